/*
 * String keys for the access flow screens: the bean name, status words, attribute names, JSP title
 * keys, and message keys built as <field>.error.<kind>, where kind is stringlength, onlyendvalue,
 * empty, numberformat or numberbetween. Some fields also have a _FIELD constant giving their
 * property spelling. Declarations here hide any constant of the same name inherited from
 * ServiceConstants.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Extending ServiceConstants makes its constants visible to any class that implements this
 * interface.
 */
public interface AccessFlowConstants  extends ServiceConstants{

    /**
     * Bean name for the access flow.
     */
    static String ACCESSFLOW_BEAN = "AccessFlow";

	/**
	 * Same names and values as the matching constants in ASBRRateLimitConstants, but declared
	 * separately in each interface.
	 */
	static String COMMIT_ATTRIBUTE = "commit";
	static String ERROR = "error";
	static String FAILURE = "failure";
	static String SUCCESS = "success";
	static String NOT_FOUND = "not-found";

	static String USER = "user";
	static String DATASOURCE = "datasource";
	static String RIMID = "rimid";

	static String REFRESH_TREE = "___refreshTree";
	static String NULL_SESSION = "nullSession";


	/**
	 * Upper-case keys used as attribute names for error and result data.
	 */
	static String ERROR_ACTION = "ERROR_ACTION";
	static String ERROR_MESSAGE = "ERROR_MESSAGE";
	static String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	static String RESULT_ACTION = "RESULT_ACTION";
	static String RESULT_MESSAGE = "RESULT_MESSAGE";

	static String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	static String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	static String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
	static String TAB_NAME = "tab_name";

	static String SEARCH_NOT_FOUND = "search.results.empty";
	static String TAB_NAME_NOT_FOUND ="search.results.tab_name.empty";
	/**
	 * SEARCH_EXCEDED and ALL_FIELDS_HIDE appear here but not in ASBRRateLimitConstants.
	 */
	static String SEARCH_EXCEDED ="search.results.exceded";
	static String ALL_FIELDS_HIDE ="jsp.search.hidefields.error";
	static String JSP_CREATION_TITLE = "jsp.creation.title";
	static String JSP_UPDATE_TITLE = "jsp.update.title";
	static String JSP_DELETE_TITLE = "jsp.delete.title";
	static String JSP_VIEW_TITLE = "jsp.view.title";
	static String JSP_SEARCH_TITLE = "jsp.search.title";
	static String JSP_RESULTS_TITLE = "jsp.search.results.title";
	static String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

	/**
	 * Length-error keys for the service-level fields, SERVICEID through COMMENTS; these fields
	 * have no _FIELD constant here.
	 */
	static String SERVICEID____STRINGLENGTHERROR = "serviceid.error.stringlength";


	static String CUSTOMERID____STRINGLENGTHERROR = "customerid.error.stringlength";


	static String CUSTOMER____STRINGLENGTHERROR = "customer.error.stringlength";


	static String CONTACTPERSON____STRINGLENGTHERROR = "contactperson.error.stringlength";


	static String SERVICENAME____STRINGLENGTHERROR = "servicename.error.stringlength";


	static String INITIATIONDATE____STRINGLENGTHERROR = "initiationdate.error.stringlength";


	static String ACTIVATIONDATE____STRINGLENGTHERROR = "activationdate.error.stringlength";


	static String MODIFICATIONDATE____STRINGLENGTHERROR = "modificationdate.error.stringlength";


	static String STATE____STRINGLENGTHERROR = "state.error.stringlength";


	static String TYPE____STRINGLENGTHERROR = "type.error.stringlength";


	static String COMMENTS____STRINGLENGTHERROR = "comments.error.stringlength";


	/**
	 * From NAME onward, each length-error key is paired with a _FIELD constant holding the
	 * property spelling, such as "Name" or "VPNName", for use as an ActionErrors key.
	 */
	static String NAME____STRINGLENGTHERROR = "name.error.stringlength";
	static String NAME_FIELD = "Name";

	static String VPNNAME____STRINGLENGTHERROR = "vpnname.error.stringlength";
	static String VPNNAME_FIELD = "VPNName";


	static String SITEID____STRINGLENGTHERROR = "siteid.error.stringlength";
	static String SITEID_FIELD = "SiteId";


	static String VLANID____STRINGLENGTHERROR = "vlanid.error.stringlength";
	static String VLANID_FIELD = "VlanId";


	static String PE_STATUS____STRINGLENGTHERROR = "pe_status.error.stringlength";
	static String PE_STATUS_FIELD = "PE_Status";

	static String CE_STATUS____STRINGLENGTHERROR = "ce_status.error.stringlength";
	static String CE_STATUS_FIELD = "CE_Status";


	static String ACCESSNW_STATUS____STRINGLENGTHERROR = "accessnw_status.error.stringlength";
	static String ACCESSNW_STATUS_FIELD = "AccessNW_Status";


	static String ASBR_STATUS____STRINGLENGTHERROR = "asbr_status.error.stringlength";
	static String ASBR_STATUS_FIELD = "ASBR_Status";


	/**
	 * SERVICEID, CUSTOMERID and SITEID have an _EMPTY key beside their onlyendvalue key; no other
	 * field here has one.
	 */
	static String SERVICEID_ONLY_END_VALUE_ERROR = "serviceid.error.onlyendvalue";
	static String SERVICEID_EMPTY = "serviceid.error.empty";


	static String CUSTOMERID_ONLY_END_VALUE_ERROR = "customerid.error.onlyendvalue";
	static String CUSTOMERID_EMPTY = "customerid.error.empty";


	static String CUSTOMER_ONLY_END_VALUE_ERROR = "customer.error.onlyendvalue";


	static String CONTACTPERSON_ONLY_END_VALUE_ERROR = "contactperson.error.onlyendvalue";


	static String SERVICENAME_ONLY_END_VALUE_ERROR = "servicename.error.onlyendvalue";


	static String INITIATIONDATE_ONLY_END_VALUE_ERROR = "initiationdate.error.onlyendvalue";


	static String ACTIVATIONDATE_ONLY_END_VALUE_ERROR = "activationdate.error.onlyendvalue";


	static String MODIFICATIONDATE_ONLY_END_VALUE_ERROR = "modificationdate.error.onlyendvalue";


	static String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";


	static String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";


	static String COMMENTS_ONLY_END_VALUE_ERROR = "comments.error.onlyendvalue";


	/**
	 * Keys for __count cover onlyendvalue, empty, numberformat and numberbetween, so __count is
	 * the one numeric field among these keys.
	 */
	static String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";


	static String __COUNT_EMPTY = "__count.error.empty";

	static String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";

	/**
	 * Differs from __COUNT_NUMBER_FORMAT_ERROR only in its key, "__count___" with trailing
	 * underscores, so the two are separate message entries.
	 */
	static String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";

	/**
	 * Message key for a __count value outside an allowed range; the range itself is not defined in
	 * this interface.
	 */
	static String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";


	static String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";


	static String VPNNAME_ONLY_END_VALUE_ERROR = "vpnname.error.onlyendvalue";


	/**
	 * SiteId is the only field from NAME onward with an _EMPTY key.
	 */
	static String SITEID_ONLY_END_VALUE_ERROR = "siteid.error.onlyendvalue";
	static String SITEID_EMPTY = "siteid.error.empty";


	static String VLANID_ONLY_END_VALUE_ERROR = "vlanid.error.onlyendvalue";


	static String PE_STATUS_ONLY_END_VALUE_ERROR = "pe_status.error.onlyendvalue";

	static String CE_STATUS_ONLY_END_VALUE_ERROR = "ce_status.error.onlyendvalue";

	static String ACCESSNW_STATUS_ONLY_END_VALUE_ERROR = "accessnw_status.error.onlyendvalue";

	/**
	 * The four status fields, PE, CE, AccessNW and ASBR, have only onlyendvalue keys here, plus
	 * their stringlength and _FIELD constants above.
	 */
	static String ASBR_STATUS_ONLY_END_VALUE_ERROR = "asbr_status.error.onlyendvalue";

}
