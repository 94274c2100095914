/*
 * Holds string constants for the network-element entity: a bean name, outcome and attribute names,
 * page-title and search keys, and per-field validation message keys. NetworkElementForm implements
 * this interface. Its validate method files an error under a property name, using the matching
 * ____STRINGLENGTHERROR key whenever that field's value is longer than 200 bytes. The
 * onlyendvalue, empty, notboolean and date keys follow the same naming pattern, but no shown code
 * raises them.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Extending the base model's constants interface makes its names visible too. Any name redeclared
 * below hides the base field of the same name for code that refers to it through this interface or
 * its implementers.
 */
public interface NetworkElementConstants extends com.hp.ov.activator.inventory.CRModel.NetworkElementConstants {
	/**
	 * Name of the network-element bean, kept in the same style as the network constants' bean
	 * name.
	 */
	public static final String NETWORKELEMENT_BEAN="NetworkElement";
	public static final String COMMIT_ATTRIBUTE="commit";
	public static final String ERROR= "error";
	public static final String FAILURE= "failure";
	public static final String SUCCESS= "success";
	public static final String NOT_FOUND= "not-found";
	public static final String USER= "user";
	public static final String DATASOURCE= "datasource";
	public static final String RIMID= "rimid";
	public static final String REFRESH_TREE="___refreshTree";
	public static final String NULL_SESSION="nullSession";
	/**
	 * These upper-case names have a value identical to the constant name, so renaming the constant
	 * leaves the string the code uses unchanged.
	 */
	public static final String ERROR_ACTION = "ERROR_ACTION";
	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
	public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	public static final String RESULT_ACTION = "RESULT_ACTION";
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
	public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
	public static final String TAB_NAME = "tab_name";
	/**
	 * Search and page-title values are resource keys, not text. The same keys also appear in the
	 * network constants, so one bundle entry serves both entities.
	 */
	public static final String SEARCH_NOT_FOUND="search.results.empty";
	public static final String TAB_NAME_NOT_FOUND="search.results.tab_name.empty";
	public static final String SEARCH_EXCEDED="search.results.exceded";
	public static final String ALL_FIELDS_HIDE="jsp.search.hidefields.error";
	public static final String JSP_CREATION_TITLE="jsp.creation.title";
	public static final String JSP_UPDATE_TITLE="jsp.update.title";
	public static final String JSP_DELETE_TITLE="jsp.delete.title";
	public static final String JSP_VIEW_TITLE="jsp.view.title";
	public static final String JSP_SEARCH_TITLE="jsp.search.title";
	public static final String JSP_RESULTS_TITLE="jsp.search.results.title";
	public static final String JSP_SEARCH_NO_SHOW="jsp.search.noshow.massage";
	/**
	 * NetworkElementForm.validate adds each ____STRINGLENGTHERROR key when its field exceeds 200
	 * bytes. The byte count comes from String.getBytes, so multi-byte characters count more than
	 * once: in UTF-8, 100 two-byte characters give 200 bytes and pass, while 101 give 202 and
	 * fail. The value is the lower-cased field name plus ".error.stringlength".
	 */
	public static final String NETWORKID____STRINGLENGTHERROR = "networkid.error.stringlength";
	public static final String NETWORKELEMENTID____STRINGLENGTHERROR = "networkelementid.error.stringlength";
	public static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";
	public static final String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";
	public static final String REGION____STRINGLENGTHERROR = "region.error.stringlength";
	public static final String REGIONNE____STRINGLENGTHERROR = "regionne.error.stringlength";
	/**
	 * Property name the form passes to ActionErrors.add for the RegionNE length error. It equals
	 * the form field name exactly, so the error is filed under the same name as the field.
	 */
	public static final String REGIONNE_FIELD = "RegionNE";
	public static final String LOCATION____STRINGLENGTHERROR = "location.error.stringlength";
	public static final String IP____STRINGLENGTHERROR = "ip.error.stringlength";
	public static final String MANAGEMENT_IP____STRINGLENGTHERROR = "management_ip.error.stringlength";
	public static final String MANAGEMENTINTERFACE____STRINGLENGTHERROR = "managementinterface.error.stringlength";
	public static final String PWPOLICYENABLEDC____STRINGLENGTHERROR = "pwpolicyenabledc.error.stringlength";
	/**
	 * Property name for length errors on PWPolicyEnabledC. As with RegionNE, the value must keep
	 * the field's exact case.
	 */
	public static final String PWPOLICYENABLEDC_FIELD = "PWPolicyEnabledC";
	public static final String PWPOLICY____STRINGLENGTHERROR = "pwpolicy.error.stringlength";
	public static final String USERNAMEENABLEDC____STRINGLENGTHERROR = "usernameenabledc.error.stringlength";
	/**
	 * Property name for length errors on UsernameEnabledC, spelled with the same case as the form
	 * field.
	 */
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
	public static final String ROCOMMUNITY____STRINGLENGTHERROR = "rocommunity.error.stringlength";
	public static final String RWCOMMUNITY____STRINGLENGTHERROR = "rwcommunity.error.stringlength";
	public static final String NNMI_UUID____STRINGLENGTHERROR = "nnmi_uuid.error.stringlength";
	public static final String NNMI_ID____STRINGLENGTHERROR = "nnmi_id.error.stringlength";
	public static final String EFFECTIVEPASSWORD____STRINGLENGTHERROR = "effectivepassword.error.stringlength";
	public static final String EFFECTIVEUSERNAME____STRINGLENGTHERROR = "effectiveusername.error.stringlength";
	public static final String EFFECTIVEENABLEPASSWORD____STRINGLENGTHERROR = "effectiveenablepassword.error.stringlength";
	/**
	 * Rule keys below come in four kinds: onlyendvalue and empty, notboolean for boolean-valued
	 * fields, and dateformat and datebetween for the date field. Each value starts with the
	 * lower-cased field name, so a new field's keys can be derived the same way.
	 */
	public static final String NETWORKID_ONLY_END_VALUE_ERROR = "networkid.error.onlyendvalue";
	public static final String NETWORKELEMENTID_ONLY_END_VALUE_ERROR = "networkelementid.error.onlyendvalue";
	public static final String NETWORKELEMENTID_EMPTY = "networkelementid.error.empty";
	public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
	public static final String NAME_EMPTY = "name.error.empty";
	public static final String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";
	public static final String REGION_ONLY_END_VALUE_ERROR = "region.error.onlyendvalue";
	public static final String REGIONNE_ONLY_END_VALUE_ERROR = "regionne.error.onlyendvalue";
	public static final String LOCATION_ONLY_END_VALUE_ERROR = "location.error.onlyendvalue";
	public static final String LOCATION_EMPTY = "location.error.empty";
	public static final String IP_ONLY_END_VALUE_ERROR = "ip.error.onlyendvalue";
	public static final String MANAGEMENT_IP_ONLY_END_VALUE_ERROR = "management_ip.error.onlyendvalue";
	public static final String MANAGEMENTINTERFACE_ONLY_END_VALUE_ERROR = "managementinterface.error.onlyendvalue";
	/**
	 * The boolean PWPolicyEnabled field gets its own onlyendvalue and notboolean keys, separate
	 * from the PWPolicyEnabledC string field. Only the C variant has a length key, and only it is
	 * checked by the form.
	 */
	public static final String PWPOLICYENABLED_ONLY_END_VALUE_ERROR = "pwpolicyenabled.error.onlyendvalue";
	public static final String PWPOLICYENABLED_NOT_BOOLEAN_ERROR = "pwpolicyenabled.error.notboolean";
	public static final String PWPOLICYENABLEDC_ONLY_END_VALUE_ERROR = "pwpolicyenabledc.error.onlyendvalue";
	public static final String PWPOLICY_ONLY_END_VALUE_ERROR = "pwpolicy.error.onlyendvalue";
	/**
	 * UsernameEnabled follows the same split as PWPolicyEnabled: boolean keys here, and a separate
	 * set for the UsernameEnabledC string field.
	 */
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
	public static final String ROCOMMUNITY_ONLY_END_VALUE_ERROR = "rocommunity.error.onlyendvalue";
	public static final String RWCOMMUNITY_ONLY_END_VALUE_ERROR = "rwcommunity.error.onlyendvalue";
	public static final String NNMI_UUID_ONLY_END_VALUE_ERROR = "nnmi_uuid.error.onlyendvalue";
	public static final String NNMI_ID_ONLY_END_VALUE_ERROR = "nnmi_id.error.onlyendvalue";
	public static final String NNMI_LASTUPDATE_ONLY_END_VALUE_ERROR = "nnmi_lastupdate.error.onlyendvalue";
	/**
	 * NNMi_LastUpdate has no length key. It carries a date-format key, a second date-format key
	 * whose value has three underscores after the field name, and a date-between key.
	 */
	public static final String NNMI_LASTUPDATE_DATE_FORMAT_ERROR = "nnmi_lastupdate.error.dateformat";
	public static final String NNMI_LASTUPDATE____DATE_FORMAT_ERROR = "nnmi_lastupdate___.error.dateformat";
	public static final String NNMI_LASTUPDATE_DATE_BETWEEN_ERROR = "nnmi_lastupdate.error.datebetween";
	public static final String EFFECTIVEPASSWORD_ONLY_END_VALUE_ERROR = "effectivepassword.error.onlyendvalue";
	/**
	 * EffectiveUsernameEnabled is another boolean field, so besides onlyendvalue it has a
	 * notboolean key but no length key.
	 */
	public static final String EFFECTIVEUSERNAMEENABLED_ONLY_END_VALUE_ERROR = "effectiveusernameenabled.error.onlyendvalue";
	public static final String EFFECTIVEUSERNAMEENABLED_NOT_BOOLEAN_ERROR = "effectiveusernameenabled.error.notboolean";
	public static final String EFFECTIVEUSERNAME_ONLY_END_VALUE_ERROR = "effectiveusername.error.onlyendvalue";
	public static final String EFFECTIVEENABLEPASSWORD_ONLY_END_VALUE_ERROR = "effectiveenablepassword.error.onlyendvalue";
	/**
	 * These two values do not follow the field-rule pattern: one is a dotted key without an
	 * "error" segment, the other a single word.
	 */
	public static final String SERVICE_USED = "service.used.in.network";
	public static final String ASN_UPDATTE = "asnupdate";


}
