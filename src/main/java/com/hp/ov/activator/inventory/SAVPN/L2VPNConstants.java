/*
 * Holds the shared string values for the L2VPN inventory screens as interface constants, which are
 * implicitly public, static and final, so any implementing class such as L2VPNForm can use them by
 * bare name. On top of what VPNConstants supplies, it names attributes, outcome words, resource
 * keys for page titles and search messages, and one validation message key per field and kind of
 * check. The validate methods shown pass equal string literals rather than these constants, so
 * changing a value here does not change what they report.
 */
package com.hp.ov.activator.inventory.SAVPN;

public abstract interface L2VPNConstants extends VPNConstants {

	public static final String L2VPN_BEAN = "L2VPN";
	public static final String COMMIT_ATTRIBUTE = "commit";

	public static final String ERROR = "error";
	public static final String FAILURE = "failure";
	public static final String SUCCESS = "success";

	public static final String NOT_FOUND = "not-found";

	/**
	 * REFRESH_TREE alone among these names carries a triple-underscore prefix. The same marker
	 * sets apart the ___hide companion fields in L2VPNForm.
	 */
	public static final String USER = "user";
	public static final String DATASOURCE = "datasource";
	public static final String RIMID = "rimid";
	public static final String REFRESH_TREE = "___refreshTree";
	public static final String NULL_SESSION = "nullSession";

	/**
	 * These names come in pairs, each matching an action with its message, one pair for errors and
	 * one for results. EXCEPTION_MESSAGE has no RESULT counterpart.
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
	 * Resource keys for search outcomes start with search. or jsp. and do not follow the
	 * field.error.kind pattern used further down.
	 */
	public static final String SEARCH_NOT_FOUND = "search.results.empty";
	public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
	public static final String SEARCH_EXCEDED = "search.results.exceded";
	public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

	/**
	 * Title keys exist for each page kind: creation, update, delete, view, search and search
	 * results.
	 */
	public static final String JSP_CREATION_TITLE = "jsp.creation.title";
	public static final String JSP_UPDATE_TITLE = "jsp.update.title";
	public static final String JSP_DELETE_TITLE = "jsp.delete.title";
	public static final String JSP_VIEW_TITLE = "jsp.view.title";
	public static final String JSP_SEARCH_TITLE = "jsp.search.title";
	public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
	public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

	/**
	 * Each key follows the pattern lower-case field name, then .error., then the kind of check.
	 * The literal with the same text is what L2VPNForm and L2VPNFormSearch pass to ActionMessage.
	 * stringlength is the kind they raise when a value exceeds 200 bytes.
	 */
	public static final String SERVICEID____STRINGLENGTHERROR = "serviceid.error.stringlength";
	public static final String CUSTOMERID____STRINGLENGTHERROR = "customerid.error.stringlength";
	public static final String CUSTOMER____STRINGLENGTHERROR = "customer.error.stringlength";
	public static final String CONTACTPERSON____STRINGLENGTHERROR = "contactperson.error.stringlength";
	public static final String SERVICENAME____STRINGLENGTHERROR = "servicename.error.stringlength";
	public static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";
	public static final String INITIATIONDATE____STRINGLENGTHERROR = "initiationdate.error.stringlength";
	public static final String ACTIVATIONDATE____STRINGLENGTHERROR = "activationdate.error.stringlength";
	public static final String MODIFICATIONDATE____STRINGLENGTHERROR = "modificationdate.error.stringlength";
	public static final String STATE____STRINGLENGTHERROR = "state.error.stringlength";
	public static final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
	public static final String VPNTOPOLOGYTYPE____STRINGLENGTHERROR = "vpntopologytype.error.stringlength";
	public static final String INTERFACETYPE____STRINGLENGTHERROR = "interfacetype.error.stringlength";
	/**
	 * The *_FIELD constants spell the property exactly as it is used as the ActionErrors key for
	 * the three fields that L2VPNForm adds. The other fields have no such constant here.
	 */
	public static final String INTERFACETYPE_FIELD = "InterfaceType";
	public static final String VLANID____STRINGLENGTHERROR = "vlanid.error.stringlength";
	public static final String VLANID_FIELD = "VlanId";
	public static final String QOSPROFILE_PE____STRINGLENGTHERROR = "qosprofile_pe.error.stringlength";
	public static final String QOSPROFILE_CE____STRINGLENGTHERROR = "qosprofile_ce.error.stringlength";
	public static final String FIXED_FIELD = "Fixed";
	public static final String COMMENTS____STRINGLENGTHERROR = "comments.error.stringlength";
	/**
	 * onlyendvalue keys suit range inputs where only the end value is given, the same kind that
	 * L2VCFormSearch raises for its date field. Empty keys are defined only for ServiceId,
	 * CustomerId, Fixed and __count.
	 */
	public static final String SERVICEID_ONLY_END_VALUE_ERROR = "serviceid.error.onlyendvalue";
	public static final String SERVICEID_EMPTY = "serviceid.error.empty";
	public static final String CUSTOMERID_ONLY_END_VALUE_ERROR = "customerid.error.onlyendvalue";
	public static final String CUSTOMERID_EMPTY = "customerid.error.empty";
	public static final String CUSTOMER_ONLY_END_VALUE_ERROR = "customer.error.onlyendvalue";
	public static final String CONTACTPERSON_ONLY_END_VALUE_ERROR = "contactperson.error.onlyendvalue";
	public static final String SERVICENAME_ONLY_END_VALUE_ERROR = "servicename.error.onlyendvalue";
	public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
	public static final String INITIATIONDATE_ONLY_END_VALUE_ERROR = "initiationdate.error.onlyendvalue";
	public static final String ACTIVATIONDATE_ONLY_END_VALUE_ERROR = "activationdate.error.onlyendvalue";
	public static final String MODIFICATIONDATE_ONLY_END_VALUE_ERROR = "modificationdate.error.onlyendvalue";
	public static final String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";
	public static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
	public static final String VPNTOPOLOGYTYPE_ONLY_END_VALUE_ERROR = "vpntopologytype.error.onlyendvalue";
	public static final String INTERFACETYPE_ONLY_END_VALUE_ERROR = "interfacetype.error.onlyendvalue";
	public static final String VLANID_ONLY_END_VALUE_ERROR = "vlanid.error.onlyendvalue";
	public static final String QOSPROFILE_PE_ONLY_END_VALUE_ERROR = "qosprofile_pe.error.onlyendvalue";
	public static final String QOSPROFILE_CE_ONLY_END_VALUE_ERROR = "qosprofile_ce.error.onlyendvalue";
	public static final String FIXED_ONLY_END_VALUE_ERROR = "fixed.error.onlyendvalue";
	public static final String FIXED_EMPTY = "fixed.error.empty";
	/**
	 * notboolean is the kind that L2VPNFormSearch raises when Fixed is not empty, true or false in
	 * any case.
	 */
	public static final String FIXED_NOT_BOOLEAN_ERROR = "fixed.error.notboolean";
	public static final String COMMENTS_ONLY_END_VALUE_ERROR = "comments.error.onlyendvalue";
	/**
	 * The __count keys describe a numeric range. The ___ variant of numberformat is for the end
	 * value, mirroring the nnmi_lastupdatedata___ key in L2VCFormSearch. numberbetween is named
	 * like the datebetween key that L2VCFormSearch raises when an end is not after its start.
	 */
	public static final String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";
	public static final String __COUNT_EMPTY = "__count.error.empty";
	public static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";
	public static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";
	public static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";
}
