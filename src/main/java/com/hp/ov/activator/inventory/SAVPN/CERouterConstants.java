/*
 * Gathers the string constants that the CE router screens share. These are outcome and
 * request-attribute names, message keys for page titles and validation errors, and the names of
 * the form fields that CERouterForm adds on top of the network-element set. Because this interface
 * extends NetworkElementConstants, any class implementing it sees both sets by simple name, which
 * is how CERouterForm.validate can write REGIONCE____STRINGLENGTHERROR without qualifying it. The
 * values act as keys, so changing one changes what every reader of that constant looks up or
 * matches.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.NetworkElementConstants;

/**
 * Fields declared in an interface are implicitly public, static and final, so the modifiers
 * repeated below change nothing. Adding a constant here also makes it visible by simple name in
 * every implementing class, where it could clash with a local name.
 */
public interface CERouterConstants extends NetworkElementConstants {
	/**
	 * Holds the bean name as the exact text "CERouter"; its capitalisation differs from the
	 * package's lowercase resource keys further down.
	 */
	public static final String CEROUTER_BEAN = "CERouter";
	
	public static final String COMMIT_ATTRIBUTE = "commit";
	
	/**
	 * Outcome words. Only NOT_FOUND holds a hyphen, so none of these values can be produced by
	 * lowercasing the constant's own name.
	 */
	public static final String ERROR = "error";
	public static final String FAILURE = "failure";
	public static final String SUCCESS = "success";
	public static final String NOT_FOUND = "not-found";
	/**
	 * Short lowercase attribute names. REFRESH_TREE's value keeps its leading underscores as part
	 * of the text.
	 */
	public static final  String USER = "user";
    public static final  String DATASOURCE = "datasource";
    public static final  String RIMID="rimid";
    public static final  String REFRESH_TREE = "___refreshTree";
    public static final  String NULL_SESSION = "nullSession";
    /**
     * In these five constants the value is exactly the constant's name, unlike the lowercase
     * values above.
     */
    public static final String ERROR_ACTION="ERROR_ACTION";
    public static final String ERROR_MESSAGE="ERROR_MESSAGE";
    public static final String EXCEPTION_MESSAGE="EXCEPTION_MESSAGE";
    public static final String RESULT_ACTION="RESULT_ACTION";
    public static final String RESULT_MESSAGE="RESULT_MESSAGE";

    /**
     * The first two values begin with "ExtendedAttributes", but EXTENDED_ATTRIBUTES_TYPE uses the
     * singular "ExtendedAttributeType", so the three cannot be derived from one shared prefix.
     */
    public static final  String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public static final  String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";     
    public static final  String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
    
    /**
     * TAB_NAME is a plain name. The rest are dotted message-resource keys for search results and
     * page titles. Keys are looked up verbatim, so any resource entry must carry the exact
     * spelling, including "exceded" and "massage".
     */
    public static final  String TAB_NAME = "tab_name";
    public static final  String SEARCH_NOT_FOUND = "search.results.empty";
    public static final  String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    public static final  String SEARCH_EXCEDED = "search.results.exceded";
    public static final  String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
    public static final  String JSP_CREATION_TITLE = "jsp.creation.title";
    public static final  String JSP_UPDATE_TITLE = "jsp.update.title";
    public static final  String JSP_DELETE_TITLE = "jsp.delete.title";
    public static final  String JSP_VIEW_TITLE = "jsp.view.title";
    public static final  String JSP_SEARCH_TITLE = "jsp.search.title";
    public static final  String JSP_RESULTS_TITLE = "jsp.search.results.title";
    public static final  String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
    /**
     * Length-error message keys of the form "<lowercased field>.error.stringlength", e.g.
     * MANAGEMENT_IP gives "management_ip.error.stringlength". CERouterForm.validate wraps each of
     * these in an ActionMessage when its field exceeds 200 bytes.
     */
    public static final String NETWORKID____STRINGLENGTHERROR = "networkid.error.stringlength";
	public static final String NETWORKELEMENTID____STRINGLENGTHERROR = "networkelementid.error.stringlength";
	public static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";
	public static final String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";
	public static final String REGION____STRINGLENGTHERROR = "region.error.stringlength";
	public static final String REGIONCE____STRINGLENGTHERROR = "regionce.error.stringlength";
	/**
	 * The *_FIELD constants placed among the keys hold the exact name of a CERouterForm field,
	 * e.g. "RegionCE". The same text is the property name passed to actionerrors.add, so errors
	 * for that field are grouped under it.
	 */
	public static final String REGIONCE_FIELD = "RegionCE";
	public static final String LOCATION____STRINGLENGTHERROR = "location.error.stringlength";
	public static final String IP____STRINGLENGTHERROR = "ip.error.stringlength";
	public static final String MANAGEMENT_IP____STRINGLENGTHERROR = "management_ip.error.stringlength";
	public static final String MANAGEMENTINTERFACE____STRINGLENGTHERROR = "managementinterface.error.stringlength";
	public static final String PWPOLICYENABLEDC____STRINGLENGTHERROR = "pwpolicyenabledc.error.stringlength";
	/**
	 * Ends in C like the form field PWPolicyEnabledC. The boolean-error keys further down use the
	 * name without the C ("pwpolicyenabled").
	 */
	public static final String PWPOLICYENABLEDC_FIELD = "PWPolicyEnabledC";
	public static final String PWPOLICY____STRINGLENGTHERROR = "pwpolicy.error.stringlength";
	public static final String USERNAMEENABLEDC____STRINGLENGTHERROR = "usernameenabledc.error.stringlength";
	public static final String USERNAMEENABLEDC_FIELD = "UsernameEnabledC";
	public static final String USERNAME____STRINGLENGTHERROR = "username.error.stringlength";
	public static final String PASSWORD____STRINGLENGTHERROR = "password.error.stringlength";
	public static final String ENABLEPASSWORD____STRINGLENGTHERROR = "enablepassword.error.stringlength";
	public static final String VENDOR____STRINGLENGTHERROR = "vendor.error.stringlength";
	public static final String OSVERSION____STRINGLENGTHERROR = "osversion.error.stringlength";
	public static final String ELEMENTTYPE____STRINGLENGTHERROR = "elementtype.error.stringlength";
	public static final String SERIALNUMBER____STRINGLENGTHERROR = "serialnumber.error.stringlength";
	public static final String ROLE____STRINGLENGTHERROR = "role.error.stringlength";
	public static final String ADMINSTATE____STRINGLENGTHERROR = "adminstate.error.stringlength";
	public static final String LIFECYCLESTATE____STRINGLENGTHERROR = "lifecyclestate.error.stringlength";
	/**
	 * BACKUP_FIELD and BACKUPC_FIELD name two separate form fields. Only BackupC has a
	 * length-error key, matching the form's validate, which checks BackupC but not Backup.
	 */
	public static final String BACKUP_FIELD = "Backup";
	public static final String BACKUPC____STRINGLENGTHERROR = "backupc.error.stringlength";
	public static final String BACKUPC_FIELD = "BackupC";
	public static final String SCHPOLICYNAME____STRINGLENGTHERROR = "schpolicyname.error.stringlength";
	public static final String SCHPOLICYNAME_FIELD = "SchPolicyName";
	/**
	 * These two values match no field declared in CERouterForm, so they are separate names and not
	 * form properties.
	 */
	public static final String SCHPOLICYNAME_LABEL = "SchPolicyNameShowValue";
	public static final String SCHPOLICYNAME_LIST_OF_VALUES = "SchPolicyNameListOfValues";
	/**
	 * SkipActivation has a field-name constant but no length-error key. Its only error keys are
	 * the onlyendvalue and notboolean ones below.
	 */
	public static final String SKIPACTIVATION_FIELD = "SkipActivation";
	public static final String ROCOMMUNITY____STRINGLENGTHERROR = "rocommunity.error.stringlength";
	public static final String RWCOMMUNITY____STRINGLENGTHERROR = "rwcommunity.error.stringlength";
	public static final String MANAGED____STRINGLENGTHERROR = "managed.error.stringlength";
	public static final String MANAGED_FIELD = "Managed";
	public static final String MANAGEDC____STRINGLENGTHERROR = "managedc.error.stringlength";
	public static final String MANAGEDC_FIELD = "ManagedC";
	public static final String CE_LOOPBACKPOOL____STRINGLENGTHERROR = "ce_loopbackpool.error.stringlength";
	public static final String CE_LOOPBACKPOOL_FIELD = "CE_LoopbackPool";
	public static final String NNMI_UUID____STRINGLENGTHERROR = "nnmi_uuid.error.stringlength";
	public static final String NNMI_ID____STRINGLENGTHERROR = "nnmi_id.error.stringlength";
	public static final String EFFECTIVEPASSWORD____STRINGLENGTHERROR = "effectivepassword.error.stringlength";
	public static final String EFFECTIVEUSERNAME____STRINGLENGTHERROR = "effectiveusername.error.stringlength";
	public static final String EFFECTIVEENABLEPASSWORD____STRINGLENGTHERROR = "effectiveenablepassword.error.stringlength";
	/**
	 * Keeps the lowercase leading "is" of the form field isDynamic, unlike the other *_FIELD
	 * values, which start uppercase.
	 */
	public static final String ISDYNAMIC_FIELD = "isDynamic";
    /**
     * Second family of keys, "<lowercased field>.error.onlyendvalue", mixed with *_EMPTY keys of
     * the form "<field>.error.empty". Empty keys exist only for NetworkElementId, Name, Location
     * and __count.
     */
    public static final String NETWORKID_ONLY_END_VALUE_ERROR = "networkid.error.onlyendvalue";
	public static final String NETWORKELEMENTID_ONLY_END_VALUE_ERROR = "networkelementid.error.onlyendvalue";
    public static final String NETWORKELEMENTID_EMPTY = "networkelementid.error.empty";
	public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
    public static final String NAME_EMPTY = "name.error.empty";
	public static final String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";
	public static final String REGION_ONLY_END_VALUE_ERROR = "region.error.onlyendvalue";
	public static final String REGIONCE_ONLY_END_VALUE_ERROR = "regionce.error.onlyendvalue";
	public static final String LOCATION_ONLY_END_VALUE_ERROR = "location.error.onlyendvalue";
    public static final String LOCATION_EMPTY = "location.error.empty";
	public static final String IP_ONLY_END_VALUE_ERROR = "ip.error.onlyendvalue";
	public static final String MANAGEMENT_IP_ONLY_END_VALUE_ERROR = "management_ip.error.onlyendvalue";
	public static final String MANAGEMENTINTERFACE_ONLY_END_VALUE_ERROR = "managementinterface.error.onlyendvalue";
	public static final String PWPOLICYENABLED_ONLY_END_VALUE_ERROR = "pwpolicyenabled.error.onlyendvalue";
	/**
	 * Boolean-error keys ("<field>.error.notboolean") are defined for PWPolicyEnabled,
	 * UsernameEnabled, Backup, SkipActivation, EffectiveUsernameEnabled and isDynamic. Where a C
	 * variant exists they use the name without the C.
	 */
	public static final String PWPOLICYENABLED_NOT_BOOLEAN_ERROR = "pwpolicyenabled.error.notboolean";
	public static final String PWPOLICYENABLEDC_ONLY_END_VALUE_ERROR = "pwpolicyenabledc.error.onlyendvalue";
	public static final String PWPOLICY_ONLY_END_VALUE_ERROR = "pwpolicy.error.onlyendvalue";
	public static final String USERNAMEENABLED_ONLY_END_VALUE_ERROR = "usernameenabled.error.onlyendvalue";
	public static final String USERNAMEENABLED_NOT_BOOLEAN_ERROR = "usernameenabled.error.notboolean";
	public static final String USERNAMEENABLEDC_ONLY_END_VALUE_ERROR = "usernameenabledc.error.onlyendvalue";
	public static final String USERNAME_ONLY_END_VALUE_ERROR = "username.error.onlyendvalue";
	public static final String PASSWORD_ONLY_END_VALUE_ERROR = "password.error.onlyendvalue";
	public static final String ENABLEPASSWORD_ONLY_END_VALUE_ERROR = "enablepassword.error.onlyendvalue";
	public static final String VENDOR_ONLY_END_VALUE_ERROR = "vendor.error.onlyendvalue";
	public static final String OSVERSION_ONLY_END_VALUE_ERROR = "osversion.error.onlyendvalue";
	public static final String ELEMENTTYPE_ONLY_END_VALUE_ERROR = "elementtype.error.onlyendvalue";
	public static final String SERIALNUMBER_ONLY_END_VALUE_ERROR = "serialnumber.error.onlyendvalue";
	public static final String ROLE_ONLY_END_VALUE_ERROR = "role.error.onlyendvalue";
	public static final String ADMINSTATE_ONLY_END_VALUE_ERROR = "adminstate.error.onlyendvalue";
	public static final String LIFECYCLESTATE_ONLY_END_VALUE_ERROR = "lifecyclestate.error.onlyendvalue";
	public static final String BACKUP_ONLY_END_VALUE_ERROR = "backup.error.onlyendvalue";
	public static final String BACKUP_NOT_BOOLEAN_ERROR = "backup.error.notboolean";
	public static final String BACKUPC_ONLY_END_VALUE_ERROR = "backupc.error.onlyendvalue";
	public static final String SCHPOLICYNAME_ONLY_END_VALUE_ERROR = "schpolicyname.error.onlyendvalue";
	public static final String SKIPACTIVATION_ONLY_END_VALUE_ERROR = "skipactivation.error.onlyendvalue";
	public static final String SKIPACTIVATION_NOT_BOOLEAN_ERROR = "skipactivation.error.notboolean";
	public static final String ROCOMMUNITY_ONLY_END_VALUE_ERROR = "rocommunity.error.onlyendvalue";
	public static final String RWCOMMUNITY_ONLY_END_VALUE_ERROR = "rwcommunity.error.onlyendvalue";
	public static final String MANAGED_ONLY_END_VALUE_ERROR = "managed.error.onlyendvalue";
	public static final String MANAGEDC_ONLY_END_VALUE_ERROR = "managedc.error.onlyendvalue";
	public static final String CE_LOOPBACKPOOL_ONLY_END_VALUE_ERROR = "ce_loopbackpool.error.onlyendvalue";
	public static final String NNMI_UUID_ONLY_END_VALUE_ERROR = "nnmi_uuid.error.onlyendvalue";
	public static final String NNMI_ID_ONLY_END_VALUE_ERROR = "nnmi_id.error.onlyendvalue";
	/**
	 * NNMi_LastUpdate has date-related keys instead of a length key: onlyendvalue, two date-format
	 * keys and a date-between key.
	 */
	public static final String NNMI_LASTUPDATE_ONLY_END_VALUE_ERROR = "nnmi_lastupdate.error.onlyendvalue";
    public static final String NNMI_LASTUPDATE_DATE_FORMAT_ERROR = "nnmi_lastupdate.error.dateformat";
    /**
     * Differs from the key above only by "___" before ".error", so
     * "nnmi_lastupdate.error.dateformat" and "nnmi_lastupdate___.error.dateformat" are two
     * separate resource entries.
     */
    public static final String NNMI_LASTUPDATE____DATE_FORMAT_ERROR = "nnmi_lastupdate___.error.dateformat";
    public static final String NNMI_LASTUPDATE_DATE_BETWEEN_ERROR = "nnmi_lastupdate.error.datebetween";
	public static final String EFFECTIVEPASSWORD_ONLY_END_VALUE_ERROR = "effectivepassword.error.onlyendvalue";
	public static final String EFFECTIVEUSERNAMEENABLED_ONLY_END_VALUE_ERROR = "effectiveusernameenabled.error.onlyendvalue";
	public static final String EFFECTIVEUSERNAMEENABLED_NOT_BOOLEAN_ERROR = "effectiveusernameenabled.error.notboolean";
	public static final String EFFECTIVEUSERNAME_ONLY_END_VALUE_ERROR = "effectiveusername.error.onlyendvalue";
	public static final String EFFECTIVEENABLEPASSWORD_ONLY_END_VALUE_ERROR = "effectiveenablepassword.error.onlyendvalue";
	/**
	 * Keys for __count follow the numeric pattern. Like the date keys, the "___" in
	 * __COUNT____NUMBER_FORMAT_ERROR makes "__count___.error.numberformat" a separate key from
	 * "__count.error.numberformat".
	 */
	public static final String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";
    public static final String __COUNT_EMPTY = "__count.error.empty";
    public static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";
    public static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";
    public static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";
	public static final String ISDYNAMIC_ONLY_END_VALUE_ERROR = "isdynamic.error.onlyendvalue";
	/**
	 * Lowercased to "isdynamic" even though the form field and ISDYNAMIC_FIELD use "isDynamic".
	 */
	public static final String ISDYNAMIC_NOT_BOOLEAN_ERROR = "isdynamic.error.notboolean";
}
