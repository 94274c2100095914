/*
 * Holds the string constants for the NetworkElement screens: a bean name, status words, request
 * and message parameter names, search and JSP title message keys, and for each network element
 * field its field name and the message keys reported when that field fails a check. Every member
 * is an interface field, so it is public, static and final without saying so. A class that
 * implements the interface can use the names unqualified, as NetworkElementDataloadDataForm does
 * with its own constants interface. Renaming a constant only touches Java references, while
 * editing a value changes which parameter, attribute or message it matches at run time.
 */
package com.hp.ov.activator.inventory.CRModel;

/**
 * NetworkElementConstants interface
 * It desribes the constants used in this VRD
 */
public interface NetworkElementConstants {

	/** bean name */
	public static final String NETWORKELEMENT_BEAN = "NetworkElement";

	/** operation name */
	public static final String COMMIT_ATTRIBUTE = "commit";

	/** final status */
	public static final String ERROR = "error";
	/**
	 * The status words are plain lowercase strings. NetworkElementDataloadDataConstants declares
	 * ERROR, FAILURE, SUCCESS and NOT_FOUND with the same values, so a class implementing both
	 * interfaces gets a compile error on an unqualified use of any of these names and has to write
	 * NetworkElementConstants.FAILURE or the like.
	 */
	public static final String FAILURE = "failure";
	public static final String SUCCESS = "success";
	public static final String NOT_FOUND = "not-found";

	/** parameters from main menu */
	public static final String USER = "user";
	/**
	 * Parameter values here are lowercase apart from REFRESH_TREE, whose value keeps its three
	 * leading underscores and capital T, and NULL_SESSION, which is camel case; matching on these
	 * strings is case-sensitive.
	 */
	public static final String DATASOURCE = "datasource";
	public static final String RIMID = "rimid";
	public static final String REFRESH_TREE = "___refreshTree";
	public static final String NULL_SESSION = "nullSession";

	/** parameters for messages */
	public static final String ERROR_ACTION = "ERROR_ACTION";
	/**
	 * For the message parameters the value is spelled exactly like the constant name, unlike every
	 * other group in this interface.
	 */
	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
	public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	public static final String RESULT_ACTION = "RESULT_ACTION";
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";

	/** extended attributes */
	public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	/**
	 * This value reads ExtendedAttributeType, without the plural s of the two values above, so it
	 * does not begin with "ExtendedAttributes" and a prefix match on that string would not include
	 * it.
	 */
	public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

	/** tab name */
	public static final String TAB_NAME = "tab_name";

	/** messages */
	public static final String SEARCH_NOT_FOUND = "search.results.empty";
	/**
	 * Search message keys share the search.results prefix; ALL_FIELDS_HIDE is the exception,
	 * sitting under jsp.search.
	 */
	public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
	public static final String SEARCH_EXCEDED = "search.results.exceded";
	public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

	/** jsp labels */
	public static final String JSP_CREATION_TITLE = "jsp.creation.title";
	/**
	 * All JSP title keys have the same values in NetworkElementDataloadDataConstants, so both
	 * interfaces point at one key per title, but a value changed here is not changed there.
	 */
	public static final String JSP_UPDATE_TITLE = "jsp.update.title";
	public static final String JSP_DELETE_TITLE = "jsp.delete.title";
	public static final String JSP_VIEW_TITLE = "jsp.view.title";
	public static final String JSP_SEARCH_TITLE = "jsp.search.title";
	public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
	public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

	/** fields labels */

	// NetworkElementId
	public static final String NETWORKELEMENTID_FIELD = "NetworkElementId";
	/**
	 * Each field's length-error key is the field name in lower case followed by
	 * ".error.stringlength", and the constant name puts four underscores before STRINGLENGTHERROR.
	 */
	public static final String NETWORKELEMENTID____STRINGLENGTHERROR = "networkelementid.error.stringlength";
	// NetworkId
	public static final String NETWORKID_FIELD = "NetworkId";	
	public static final String NETWORKID____STRINGLENGTHERROR = "networkid.error.stringlength";
	/**
	 * Only six fields carry _LABEL and _LIST_OF_VALUES constants: NetworkId, Location, PWPolicy,
	 * Vendor, OSVersion and ElementType. Each value is the field name with ShowValue or
	 * ListOfValues appended.
	 */
	public static final String NETWORKID_LABEL = "NetworkIdShowValue";
	public static final String NETWORKID_LIST_OF_VALUES = "NetworkIdListOfValues";
	// Name
	public static final String NAME_FIELD = "Name";	
	/**
	 * An _EMPTY key exists for four fields only: NetworkElementId, Name, Location and __count. In
	 * NetworkElementDataloadDataForm such a key is reported when the value is null or the empty
	 * string.
	 */
	public static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";
	// Description
	public static final String DESCRIPTION_FIELD = "Description";	
	public static final String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";
	// Location
	public static final String LOCATION_FIELD = "Location";
	public static final String LOCATION____STRINGLENGTHERROR = "location.error.stringlength";
	public static final String LOCATION_LABEL = "LocationShowValue";
	public static final String LOCATION_LIST_OF_VALUES = "LocationListOfValues";
	// IP
	public static final String IP_FIELD = "IP";	
	public static final String IP____STRINGLENGTHERROR = "ip.error.stringlength";
	// Management_IP
	public static final String MANAGEMENT_IP_FIELD = "Management_IP";	
	/**
	 * The field value keeps the underscore and mixed case of Management_IP, while its message keys
	 * use the fully lowercased management_ip.
	 */
	public static final String MANAGEMENT_IP____STRINGLENGTHERROR = "management_ip.error.stringlength";
	// ManagementInterface
	public static final String MANAGEMENTINTERFACE_FIELD = "ManagementInterface";	
	public static final String MANAGEMENTINTERFACE____STRINGLENGTHERROR = "managementinterface.error.stringlength";
	// PWPolicyEnabled
	public static final String PWPOLICYENABLED_FIELD = "PWPolicyEnabled";
	// PWPolicy
	public static final String PWPOLICY_FIELD = "PWPolicy";
	/**
	 * PWPolicyEnabled, two lines up, gets no length key; its only error keys are the
	 * only-end-value and not-boolean ones, as with UsernameEnabled and EffectiveUsernameEnabled.
	 */
	public static final String PWPOLICY____STRINGLENGTHERROR = "pwpolicy.error.stringlength";
	public static final String PWPOLICY_LABEL = "PWPolicyShowValue";
	public static final String PWPOLICY_LIST_OF_VALUES = "PWPolicyListOfValues";
	// UsernameEnabled
	public static final String USERNAMEENABLED_FIELD = "UsernameEnabled";
	// Username
	public static final String USERNAME_FIELD = "Username";	
	public static final String USERNAME____STRINGLENGTHERROR = "username.error.stringlength";
	// Password
	public static final String PASSWORD_FIELD = "Password";	
	public static final String PASSWORD____STRINGLENGTHERROR = "password.error.stringlength";
	// EnablePassword
	public static final String ENABLEPASSWORD_FIELD = "EnablePassword";	
	public static final String ENABLEPASSWORD____STRINGLENGTHERROR = "enablepassword.error.stringlength";
	// EffectiveUsernameEnabled
	public static final String EFFECTIVEUSERNAMEENABLED_FIELD = "EffectiveUsernameEnabled";
	// EffectiveUsername
	public static final String EFFECTIVEUSERNAME_FIELD = "EffectiveUsername";	
	/**
	 * The Effective fields repeat the Username, Password and EnablePassword pattern under their
	 * own names and keys, with EffectiveUsernameEnabled again lacking a length key.
	 */
	public static final String EFFECTIVEUSERNAME____STRINGLENGTHERROR = "effectiveusername.error.stringlength";
	// EffectivePassword
	public static final String EFFECTIVEPASSWORD_FIELD = "EffectivePassword";	
	public static final String EFFECTIVEPASSWORD____STRINGLENGTHERROR = "effectivepassword.error.stringlength";
	// EffectiveEnablePassword
	public static final String EFFECTIVEENABLEPASSWORD_FIELD = "EffectiveEnablePassword";	
	public static final String EFFECTIVEENABLEPASSWORD____STRINGLENGTHERROR = "effectiveenablepassword.error.stringlength";
	// Vendor
	public static final String VENDOR_FIELD = "Vendor";
	public static final String VENDOR____STRINGLENGTHERROR = "vendor.error.stringlength";
	public static final String VENDOR_LABEL = "VendorShowValue";
	public static final String VENDOR_LIST_OF_VALUES = "VendorListOfValues";
	// OSVersion
	public static final String OSVERSION_FIELD = "OSVersion";
	public static final String OSVERSION____STRINGLENGTHERROR = "osversion.error.stringlength";
	public static final String OSVERSION_LABEL = "OSVersionShowValue";
	public static final String OSVERSION_LIST_OF_VALUES = "OSVersionListOfValues";
	// ElementType
	public static final String ELEMENTTYPE_FIELD = "ElementType";
	public static final String ELEMENTTYPE____STRINGLENGTHERROR = "elementtype.error.stringlength";
	public static final String ELEMENTTYPE_LABEL = "ElementTypeShowValue";
	public static final String ELEMENTTYPE_LIST_OF_VALUES = "ElementTypeListOfValues";
	// SerialNumber
	public static final String SERIALNUMBER_FIELD = "SerialNumber";
	/**
	 * SerialNumber, Role, AdminState, LifeCycleState, ROCommunity, RWCommunity, NNMi_UUId, NNMi_Id
	 * and Region each have exactly a field name, a length key and an only-end-value key, with no
	 * label, list, empty or type-specific key.
	 */
	public static final String SERIALNUMBER____STRINGLENGTHERROR = "serialnumber.error.stringlength";
	// Role
	public static final String ROLE_FIELD = "Role";
	public static final String ROLE____STRINGLENGTHERROR = "role.error.stringlength";
	// AdminState
	public static final String ADMINSTATE_FIELD = "AdminState";
	public static final String ADMINSTATE____STRINGLENGTHERROR = "adminstate.error.stringlength";
	// LifeCycleState
	public static final String LIFECYCLESTATE_FIELD = "LifeCycleState";
	public static final String LIFECYCLESTATE____STRINGLENGTHERROR = "lifecyclestate.error.stringlength";
	// ROCommunity
	public static final String ROCOMMUNITY_FIELD = "ROCommunity";
	public static final String ROCOMMUNITY____STRINGLENGTHERROR = "rocommunity.error.stringlength";
	// RWCommunity
	public static final String RWCOMMUNITY_FIELD = "RWCommunity";
	public static final String RWCOMMUNITY____STRINGLENGTHERROR = "rwcommunity.error.stringlength";
	// NNMi_UUId
	public static final String NNMI_UUID_FIELD = "NNMi_UUId";
	public static final String NNMI_UUID____STRINGLENGTHERROR = "nnmi_uuid.error.stringlength";
	// NNMi_Id
	public static final String NNMI_ID_FIELD = "NNMi_Id";
	/**
	 * NNMi_LastUpdate, declared next, has no length key. Its error keys are an only-end-value key,
	 * two date-format keys (the second with ___ inside its value) and a date-between key.
	 */
	public static final String NNMI_ID____STRINGLENGTHERROR = "nnmi_id.error.stringlength";
	// NNMi_LastUpdate
	public static final String NNMI_LASTUPDATE_FIELD = "NNMi_LastUpdate";
	// Region
	public static final String REGION_FIELD = "Region";
	/**
	 * __count, declared next, likewise has no length key. Its error keys are only-end-value,
	 * empty, two number-format variants and number-between, making it one of the four fields with
	 * an _EMPTY key.
	 */
	public static final String REGION____STRINGLENGTHERROR = "region.error.stringlength";
	// __count
	public static final String __COUNT_FIELD = "__count";

	/** error messages */

	// only_end_value
	public static final String NETWORKELEMENTID_ONLY_END_VALUE_ERROR = "networkelementid.error.onlyendvalue";
	// empty
	public static final String NETWORKELEMENTID_EMPTY = "networkelementid.error.empty";

	// only_end_value
	public static final String NETWORKID_ONLY_END_VALUE_ERROR = "networkid.error.onlyendvalue";

	// only_end_value
	public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
	// empty
	public static final String NAME_EMPTY = "name.error.empty";

	// only_end_value
	public static final String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";

	// only_end_value
	public static final String LOCATION_ONLY_END_VALUE_ERROR = "location.error.onlyendvalue";
	// empty
	public static final String LOCATION_EMPTY = "location.error.empty";

	// only_end_value
	public static final String IP_ONLY_END_VALUE_ERROR = "ip.error.onlyendvalue";

	// only_end_value
	public static final String MANAGEMENT_IP_ONLY_END_VALUE_ERROR = "management_ip.error.onlyendvalue";

	// only_end_value
	public static final String MANAGEMENTINTERFACE_ONLY_END_VALUE_ERROR = "managementinterface.error.onlyendvalue";

	// only_end_value
	public static final String PWPOLICYENABLED_ONLY_END_VALUE_ERROR = "pwpolicyenabled.error.onlyendvalue";
	// not_boolean
	public static final String PWPOLICYENABLED_NOT_BOOLEAN_ERROR = "pwpolicyenabled.error.notboolean";

	// only_end_value
	public static final String PWPOLICY_ONLY_END_VALUE_ERROR = "pwpolicy.error.onlyendvalue";

	// only_end_value
	public static final String USERNAMEENABLED_ONLY_END_VALUE_ERROR = "usernameenabled.error.onlyendvalue";
	// not_boolean
	public static final String USERNAMEENABLED_NOT_BOOLEAN_ERROR = "usernameenabled.error.notboolean";

	// only_end_value
	public static final String USERNAME_ONLY_END_VALUE_ERROR = "username.error.onlyendvalue";

	// only_end_value
	public static final String PASSWORD_ONLY_END_VALUE_ERROR = "password.error.onlyendvalue";

	// only_end_value
	public static final String ENABLEPASSWORD_ONLY_END_VALUE_ERROR = "enablepassword.error.onlyendvalue";

	// only_end_value
	public static final String EFFECTIVEUSERNAMEENABLED_ONLY_END_VALUE_ERROR = "effectiveusernameenabled.error.onlyendvalue";
	// not_boolean
	public static final String EFFECTIVEUSERNAMEENABLED_NOT_BOOLEAN_ERROR = "effectiveusernameenabled.error.notboolean";

	// only_end_value
	public static final String EFFECTIVEUSERNAME_ONLY_END_VALUE_ERROR = "effectiveusername.error.onlyendvalue";

	// only_end_value
	public static final String EFFECTIVEPASSWORD_ONLY_END_VALUE_ERROR = "effectivepassword.error.onlyendvalue";

	// only_end_value
	public static final String EFFECTIVEENABLEPASSWORD_ONLY_END_VALUE_ERROR = "effectiveenablepassword.error.onlyendvalue";

	// only_end_value
	public static final String VENDOR_ONLY_END_VALUE_ERROR = "vendor.error.onlyendvalue";

	// only_end_value
	public static final String OSVERSION_ONLY_END_VALUE_ERROR = "osversion.error.onlyendvalue";

	// only_end_value
	public static final String ELEMENTTYPE_ONLY_END_VALUE_ERROR = "elementtype.error.onlyendvalue";

	// only_end_value
	public static final String SERIALNUMBER_ONLY_END_VALUE_ERROR = "serialnumber.error.onlyendvalue";

	// only_end_value
	public static final String ROLE_ONLY_END_VALUE_ERROR = "role.error.onlyendvalue";

	// only_end_value
	public static final String ADMINSTATE_ONLY_END_VALUE_ERROR = "adminstate.error.onlyendvalue";

	// only_end_value
	public static final String LIFECYCLESTATE_ONLY_END_VALUE_ERROR = "lifecyclestate.error.onlyendvalue";

	// only_end_value
	public static final String ROCOMMUNITY_ONLY_END_VALUE_ERROR = "rocommunity.error.onlyendvalue";

	// only_end_value
	public static final String RWCOMMUNITY_ONLY_END_VALUE_ERROR = "rwcommunity.error.onlyendvalue";

	// only_end_value
	public static final String NNMI_UUID_ONLY_END_VALUE_ERROR = "nnmi_uuid.error.onlyendvalue";

	// only_end_value
	public static final String NNMI_ID_ONLY_END_VALUE_ERROR = "nnmi_id.error.onlyendvalue";

	// only_end_value
	public static final String NNMI_LASTUPDATE_ONLY_END_VALUE_ERROR = "nnmi_lastupdate.error.onlyendvalue";
	// date_format
	public static final String NNMI_LASTUPDATE_DATE_FORMAT_ERROR = "nnmi_lastupdate.error.dateformat";
	// date_format
	public static final String NNMI_LASTUPDATE____DATE_FORMAT_ERROR = "nnmi_lastupdate___.error.dateformat";
	// date_between
	public static final String NNMI_LASTUPDATE_DATE_BETWEEN_ERROR = "nnmi_lastupdate.error.datebetween";

	// only_end_value
	public static final String REGION_ONLY_END_VALUE_ERROR = "region.error.onlyendvalue";

	// only_end_value
	public static final String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";
	// empty
	public static final String __COUNT_EMPTY = "__count.error.empty";
	// number_format
	public static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";
	// number_format
	public static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";
	// number_between
	public static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";
}
