/*
 * Holds the shared string keys for the PE router screens: attribute names, outcome words,
 * message-resource keys for page titles and search notices, and per-field validation message keys.
 * PERouterForm implements this interface, so its validate method uses these constants without
 * qualification. For fields the form declares itself, validate files errors under the matching
 * *_FIELD name; for fields from the parent form it passes a literal property name. Because this
 * interface extends the network element constants interface, every key defined there can also be
 * reached through this type.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * This Interface contains all the Action-Form constants used by the PERouter package
 */

public interface PERouterConstants extends com.hp.ov.activator.inventory.CRModel.NetworkElementConstants{

	/**
	 * Paired with COMMIT_ATTRIBUTE below; both are plain names, so a reader and a writer of the
	 * same attribute must use the same constant rather than retyping the text.
	 */
	public static final String PEROUTER_BEAN     = "PERouter";
	public static final String COMMIT_ATTRIBUTE = "commit";	
		
	/**
	 * These outcome words are lowercase and separate from the uppercase ERROR_ACTION and
	 * ERROR_MESSAGE keys further down, so confusing ERROR with ERROR_MESSAGE looks up a different
	 * name.
	 */
	public final static String ERROR     = "error";
	public final static String FAILURE   = "failure";
	public final static String SUCCESS   = "success";
	public final static String NOT_FOUND = "not-found";
	public final static String USER = "user";
	public final static String DATASOURCE = "datasource";
	
	
	/**
	 * RIMID, REFRESH_TREE and NULL_SESSION have no common pattern in their values; REFRESH_TREE
	 * starts with three underscores, and those underscores must be matched exactly wherever the
	 * name is read.
	 */
	public final static String RIMID = "rimid";
	public final static String REFRESH_TREE = "___refreshTree";
	public static final String NULL_SESSION = "nullSession";	
	
	/**
	 * Each value here is the identifier itself, in upper case, so these keys cannot collide with
	 * the lowercase outcome words declared above.
	 */
	public final static String ERROR_ACTION = "ERROR_ACTION";
	public final static String ERROR_MESSAGE = "ERROR_MESSAGE";
	public final static String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	public final static String RESULT_ACTION = "RESULT_ACTION";
	public final static String RESULT_MESSAGE = "RESULT_MESSAGE";
	
	
	/**
	 * The third value reads ExtendedAttributeType, without the s used in the other two, and any
	 * lookup must use that exact text.
	 */
	public final static String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	public final static String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	public final static String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
		
	//************* Constants used by the JSP's	
	public final static String TAB_NAME = "tab_name";
	/**
	 * From here on the values are dotted keys into a message resource bundle, so each needs a
	 * matching entry there or the text cannot be resolved.
	 */
	public final static String SEARCH_NOT_FOUND = "search.results.empty";
	public final static String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
	public final static String SEARCH_EXCEDED = "search.results.exceded";
	public final static String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
	public final static String JSP_CREATION_TITLE = "jsp.creation.title";
	public final static String JSP_UPDATE_TITLE = "jsp.update.title";
	public final static String JSP_DELETE_TITLE = "jsp.delete.title";
	public final static String JSP_VIEW_TITLE = "jsp.view.title";
	public final static String JSP_SEARCH_TITLE = "jsp.search.title";
	public final static String JSP_RESULTS_TITLE = "jsp.search.results.title";
	/**
	 * The bundle entry must carry this key text exactly as written, including the word massage.
	 */
	public final static String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

	

		
	// Error pages	
	//NetworkId
	public static final String NETWORKID____STRINGLENGTHERROR = "networkid.error.stringlength";		
	//NetworkElementId
	public static final String NETWORKELEMENTID____STRINGLENGTHERROR = "networkelementid.error.stringlength";		
	//Name
	public static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";		
	//Description
	public static final String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";		
	//Region
	public static final String REGION____STRINGLENGTHERROR = "region.error.stringlength";		
	//RegionPE
	public static final String REGIONPE____STRINGLENGTHERROR = "regionpe.error.stringlength";		
	/**
	 * validate files a RegionPE error under this name, so it has to equal the form's RegionPE
	 * property for the message to show beside that field; for example, a value of 201 bytes adds
	 * REGIONPE____STRINGLENGTHERROR under RegionPE.
	 */
	public static final String REGIONPE_FIELD = "RegionPE";			
	//Location
	public static final String LOCATION____STRINGLENGTHERROR = "location.error.stringlength";		
	//IP
	public static final String IP____STRINGLENGTHERROR = "ip.error.stringlength";		
	//Management_IP
	public static final String MANAGEMENT_IP____STRINGLENGTHERROR = "management_ip.error.stringlength";		
	//ManagementInterface
	public static final String MANAGEMENTINTERFACE____STRINGLENGTHERROR = "managementinterface.error.stringlength";		
	//PWPolicyEnabledC
	public static final String PWPOLICYENABLEDC____STRINGLENGTHERROR = "pwpolicyenabledc.error.stringlength";		
	/**
	 * Like REGIONPE_FIELD, this is the property name validate files the PWPolicyEnabledC length
	 * error under when the value exceeds 200 bytes.
	 */
	public static final String PWPOLICYENABLEDC_FIELD = "PWPolicyEnabledC";			
	//PWPolicy
	public static final String PWPOLICY____STRINGLENGTHERROR = "pwpolicy.error.stringlength";		
	//UsernameEnabledC
	public static final String USERNAMEENABLEDC____STRINGLENGTHERROR = "usernameenabledc.error.stringlength";		
	/**
	 * Same pattern as the field names above, used for the UsernameEnabledC length check.
	 */
	public static final String USERNAMEENABLEDC_FIELD = "UsernameEnabledC";			
	//Username
	public static final String USERNAME____STRINGLENGTHERROR = "username.error.stringlength";		
	//Password
	public static final String PASSWORD____STRINGLENGTHERROR = "password.error.stringlength";		
	//EnablePassword
	public static final String ENABLEPASSWORD____STRINGLENGTHERROR = "enablepassword.error.stringlength";		
	//Vendor
	public static final String VENDOR____STRINGLENGTHERROR = "vendor.error.stringlength";		
	//OSVersion
	public static final String OSVERSION____STRINGLENGTHERROR = "osversion.error.stringlength";		
	//ElementType
	public static final String ELEMENTTYPE____STRINGLENGTHERROR = "elementtype.error.stringlength";		
	//BGPDiscovery
	public static final String BGPDISCOVERY_FIELD = "BGPDiscovery";			
	//BGPDiscoveryC
	public static final String BGPDISCOVERYC____STRINGLENGTHERROR = "bgpdiscoveryc.error.stringlength";		
	/**
	 * validate checks BGPDiscoveryC for length only; BGPDiscovery itself has a field name and
	 * boolean and end-value keys but no length key.
	 */
	public static final String BGPDISCOVERYC_FIELD = "BGPDiscoveryC";			
	//Tier
	public static final String TIER____STRINGLENGTHERROR = "tier.error.stringlength";		
	/**
	 * The length test counts getBytes() in the platform default charset, not characters: 70
	 * characters that each take three bytes in UTF-8 give 210 bytes and fail the 200 limit.
	 */
	public static final String TIER_FIELD = "Tier";		
	//SerialNumber
	public static final String SERIALNUMBER____STRINGLENGTHERROR = "serialnumber.error.stringlength";		
	//Role
	public static final String ROLE____STRINGLENGTHERROR = "role.error.stringlength";		
	//AdminState
	public static final String ADMINSTATE____STRINGLENGTHERROR = "adminstate.error.stringlength";		
	//LifeCycleState
	public static final String LIFECYCLESTATE____STRINGLENGTHERROR = "lifecyclestate.error.stringlength";		
	//Backup
	public static final String BACKUP_FIELD = "Backup";		
	//BackupC
	public static final String BACKUPC____STRINGLENGTHERROR = "backupc.error.stringlength";		
	/**
	 * Backup, like BGPDiscovery, gets no length key; only BackupC is length-checked under this
	 * name.
	 */
	public static final String BACKUPC_FIELD = "BackupC";		

	/* Using a list of values */
	//SchPolicyName
	public static final String SCHPOLICYNAME____STRINGLENGTHERROR = "schpolicyname.error.stringlength";		
	/**
	 * Three keys for one attribute: the stored value, the label shown for it and its list of
	 * values, so each can be held under its own name.
	 */
	public static final String SCHPOLICYNAME_FIELD = "SchPolicyName";		
	/**
	 * The label key differs from the field key only by the ShowValue suffix, so the two never
	 * overwrite each other.
	 */
	public static final String SCHPOLICYNAME_LABEL = "SchPolicyNameShowValue";		
	public static final String SCHPOLICYNAME_LIST_OF_VALUES = "SchPolicyNameListOfValues";		

	//SkipActivation
	public static final String SKIPACTIVATION_FIELD = "SkipActivation";		
	//ROCommunity
	public static final String ROCOMMUNITY____STRINGLENGTHERROR = "rocommunity.error.stringlength";		
	//RWCommunity
	public static final String RWCOMMUNITY____STRINGLENGTHERROR = "rwcommunity.error.stringlength";		
	//NNMi_UUId
	public static final String NNMI_UUID____STRINGLENGTHERROR = "nnmi_uuid.error.stringlength";		
	//NNMi_Id
	public static final String NNMI_ID____STRINGLENGTHERROR = "nnmi_id.error.stringlength";		
	//Count
	public static final String COUNT____STRINGLENGTHERROR = "count.error.stringlength";		
	/**
	 * Count is length-checked under this name, while the number-format and range keys further down
	 * belong to the separate __count attribute.
	 */
	public static final String COUNT_FIELD = "Count";		
	//EffectivePassword
	public static final String EFFECTIVEPASSWORD____STRINGLENGTHERROR = "effectivepassword.error.stringlength";		
	//EffectiveUsername
	public static final String EFFECTIVEUSERNAME____STRINGLENGTHERROR = "effectiveusername.error.stringlength";		
	//EffectiveEnablePassword
	public static final String EFFECTIVEENABLEPASSWORD____STRINGLENGTHERROR = "effectiveenablepassword.error.stringlength";		
	//isDynamic
	public static final String ISDYNAMIC_FIELD = "isDynamic";		
			
			
	// Simple Validation
	//NetworkId
	public static final String NETWORKID_ONLY_END_VALUE_ERROR = "networkid.error.onlyendvalue";		
	//NetworkElementId
	public static final String NETWORKELEMENTID_ONLY_END_VALUE_ERROR = "networkelementid.error.onlyendvalue";		
	/**
	 * Only four attributes in this interface have an empty-value key: NetworkElementId, Name,
	 * Location and __count.
	 */
	public static final String NETWORKELEMENTID_EMPTY = "networkelementid.error.empty";		
	//Name
	public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";		
	/**
	 * Name has both an end-value key and an empty key, so each message needs its own bundle entry.
	 */
	public static final String NAME_EMPTY = "name.error.empty";		
	//Description
	public static final String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";		
	//Region
	public static final String REGION_ONLY_END_VALUE_ERROR = "region.error.onlyendvalue";		
	//RegionPE
	public static final String REGIONPE_ONLY_END_VALUE_ERROR = "regionpe.error.onlyendvalue";		
	//Location
	public static final String LOCATION_ONLY_END_VALUE_ERROR = "location.error.onlyendvalue";		
	/**
	 * Location joins NetworkElementId and Name as an attribute that has its own empty-value
	 * message.
	 */
	public static final String LOCATION_EMPTY = "location.error.empty";		
	//IP
	public static final String IP_ONLY_END_VALUE_ERROR = "ip.error.onlyendvalue";		
	//Management_IP
	public static final String MANAGEMENT_IP_ONLY_END_VALUE_ERROR = "management_ip.error.onlyendvalue";		
	//ManagementInterface
	public static final String MANAGEMENTINTERFACE_ONLY_END_VALUE_ERROR = "managementinterface.error.onlyendvalue";		
	//PWPolicyEnabled
	public static final String PWPOLICYENABLED_ONLY_END_VALUE_ERROR = "pwpolicyenabled.error.onlyendvalue";		
	/**
	 * The not-boolean keys exist for PWPolicyEnabled, UsernameEnabled, BGPDiscovery, Backup,
	 * SkipActivation, EffectiveUsernameEnabled and isDynamic; the first two are named without the
	 * trailing C used by the length-checked fields.
	 */
	public static final String PWPOLICYENABLED_NOT_BOOLEAN_ERROR = "pwpolicyenabled.error.notboolean";		
	//PWPolicyEnabledC
	public static final String PWPOLICYENABLEDC_ONLY_END_VALUE_ERROR = "pwpolicyenabledc.error.onlyendvalue";		
	//PWPolicy
	public static final String PWPOLICY_ONLY_END_VALUE_ERROR = "pwpolicy.error.onlyendvalue";		
	//UsernameEnabled
	public static final String USERNAMEENABLED_ONLY_END_VALUE_ERROR = "usernameenabled.error.onlyendvalue";		
	/**
	 * Same not-boolean pattern as PWPolicyEnabled, again on the name without the C.
	 */
	public static final String USERNAMEENABLED_NOT_BOOLEAN_ERROR = "usernameenabled.error.notboolean";		
	//UsernameEnabledC
	public static final String USERNAMEENABLEDC_ONLY_END_VALUE_ERROR = "usernameenabledc.error.onlyendvalue";		
	//Username
	public static final String USERNAME_ONLY_END_VALUE_ERROR = "username.error.onlyendvalue";		
	//Password
	public static final String PASSWORD_ONLY_END_VALUE_ERROR = "password.error.onlyendvalue";		
	//EnablePassword
	public static final String ENABLEPASSWORD_ONLY_END_VALUE_ERROR = "enablepassword.error.onlyendvalue";		
	//Vendor
	public static final String VENDOR_ONLY_END_VALUE_ERROR = "vendor.error.onlyendvalue";		
	//OSVersion
	public static final String OSVERSION_ONLY_END_VALUE_ERROR = "osversion.error.onlyendvalue";		
	//ElementType
	public static final String ELEMENTTYPE_ONLY_END_VALUE_ERROR = "elementtype.error.onlyendvalue";		
	//BGPDiscovery
	public static final String BGPDISCOVERY_ONLY_END_VALUE_ERROR = "bgpdiscovery.error.onlyendvalue";		
	/**
	 * BGPDiscovery has a boolean key, while BGPDiscoveryC has only length and end-value keys.
	 */
	public static final String BGPDISCOVERY_NOT_BOOLEAN_ERROR = "bgpdiscovery.error.notboolean";		
	//BGPDiscoveryC
	public static final String BGPDISCOVERYC_ONLY_END_VALUE_ERROR = "bgpdiscoveryc.error.onlyendvalue";		
	//Tier
	public static final String TIER_ONLY_END_VALUE_ERROR = "tier.error.onlyendvalue";		
	//SerialNumber
	public static final String SERIALNUMBER_ONLY_END_VALUE_ERROR = "serialnumber.error.onlyendvalue";		
	//Role
	public static final String ROLE_ONLY_END_VALUE_ERROR = "role.error.onlyendvalue";		
	//AdminState
	public static final String ADMINSTATE_ONLY_END_VALUE_ERROR = "adminstate.error.onlyendvalue";		
	//LifeCycleState
	public static final String LIFECYCLESTATE_ONLY_END_VALUE_ERROR = "lifecyclestate.error.onlyendvalue";		
	//Backup
	public static final String BACKUP_ONLY_END_VALUE_ERROR = "backup.error.onlyendvalue";		
	/**
	 * Backup follows the same boolean pattern as BGPDiscovery.
	 */
	public static final String BACKUP_NOT_BOOLEAN_ERROR = "backup.error.notboolean";		
	//BackupC
	public static final String BACKUPC_ONLY_END_VALUE_ERROR = "backupc.error.onlyendvalue";		
	//SchPolicyName
	public static final String SCHPOLICYNAME_ONLY_END_VALUE_ERROR = "schpolicyname.error.onlyendvalue";		
	//SkipActivation
	public static final String SKIPACTIVATION_ONLY_END_VALUE_ERROR = "skipactivation.error.onlyendvalue";		
	/**
	 * SkipActivation has end-value and boolean keys but no length key, which fits validate not
	 * checking its length.
	 */
	public static final String SKIPACTIVATION_NOT_BOOLEAN_ERROR = "skipactivation.error.notboolean";		
	//ROCommunity
	public static final String ROCOMMUNITY_ONLY_END_VALUE_ERROR = "rocommunity.error.onlyendvalue";		
	//RWCommunity
	public static final String RWCOMMUNITY_ONLY_END_VALUE_ERROR = "rwcommunity.error.onlyendvalue";		
	//NNMi_UUId
	public static final String NNMI_UUID_ONLY_END_VALUE_ERROR = "nnmi_uuid.error.onlyendvalue";		
	//NNMi_Id
	public static final String NNMI_ID_ONLY_END_VALUE_ERROR = "nnmi_id.error.onlyendvalue";		
	//NNMi_LastUpdate
	public static final String NNMI_LASTUPDATE_ONLY_END_VALUE_ERROR = "nnmi_lastupdate.error.onlyendvalue";		
	/**
	 * This key and the next differ only by three underscores in both the name and the value, so
	 * they are two separate bundle entries.
	 */
	public static final String NNMI_LASTUPDATE_DATE_FORMAT_ERROR = "nnmi_lastupdate.error.dateformat";		
	public static final String NNMI_LASTUPDATE____DATE_FORMAT_ERROR = "nnmi_lastupdate___.error.dateformat";		
	/**
	 * A third date key, separate from the two format keys above, for a between-range message on
	 * the same attribute.
	 */
	public static final String NNMI_LASTUPDATE_DATE_BETWEEN_ERROR = "nnmi_lastupdate.error.datebetween";		
	//Count
	public static final String COUNT_ONLY_END_VALUE_ERROR = "count.error.onlyendvalue";		
	//EffectivePassword
	public static final String EFFECTIVEPASSWORD_ONLY_END_VALUE_ERROR = "effectivepassword.error.onlyendvalue";		
	//EffectiveUsernameEnabled
	public static final String EFFECTIVEUSERNAMEENABLED_ONLY_END_VALUE_ERROR = "effectiveusernameenabled.error.onlyendvalue";		
	/**
	 * This key is on EffectiveUsernameEnabled, while the length keys above are on
	 * EffectiveUsername, a different attribute.
	 */
	public static final String EFFECTIVEUSERNAMEENABLED_NOT_BOOLEAN_ERROR = "effectiveusernameenabled.error.notboolean";		
	//EffectiveUsername
	public static final String EFFECTIVEUSERNAME_ONLY_END_VALUE_ERROR = "effectiveusername.error.onlyendvalue";		
	//EffectiveEnablePassword
	public static final String EFFECTIVEENABLEPASSWORD_ONLY_END_VALUE_ERROR = "effectiveenablepassword.error.onlyendvalue";		
	//__count
	public static final String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";		
	/**
	 * __count is the only attribute here with empty, number-format and number-range keys together.
	 */
	public static final String __COUNT_EMPTY = "__count.error.empty";		
	public static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";		
	/**
	 * As with the date keys, the underscore-suffixed name maps to a value with ___ before .error,
	 * so it must be kept apart from the plain number-format key.
	 */
	public static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";		
	public static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";		
	//isDynamic
	public static final String ISDYNAMIC_ONLY_END_VALUE_ERROR = "isdynamic.error.onlyendvalue";		
	/**
	 * isDynamic closes the list with a boolean key; its field name ISDYNAMIC_FIELD is the only one
	 * of the *_FIELD names that starts in lower case.
	 */
	public static final String ISDYNAMIC_NOT_BOOLEAN_ERROR = "isdynamic.error.notboolean";		
}
