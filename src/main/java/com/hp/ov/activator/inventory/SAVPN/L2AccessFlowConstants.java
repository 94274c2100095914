/*
 * Names shared by the L2 access flow forms: a bean name, status words, attribute and field names,
 * extended-attribute keys, and Struts message resource keys for page titles and validation errors.
 * As interface fields they are all implicitly public static final. Implementing classes such as
 * L2AccessFlowForm and L2AccessFlowFormSearch use them unqualified or through the interface name.
 * Constants of AccessFlowConstants are inherited as well. Each message key must match an entry in
 * the message resources exactly, since ActionMessage looks its text up by that key.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface L2AccessFlowConstants extends AccessFlowConstants {

    /**
     * Bean name for the L2 access flow; every lookup made through this constant follows a change
     * to its value.
     */
    public static final String L2ACCESSFLOW_BEAN   = "L2AccessFlow";
    /**
     * These are plain string values. Comparing against the constants rather than literals keeps
     * any change to them in one place.
     */
    public static final String COMMIT_ATTRIBUTE    = "commit";
    public static final String ERROR = "error";
    public static final String FAILURE = "failure";
    public static final String SUCCESS = "success";

    public static final String NOT_FOUND = "not-found";
    public static final String USER = "user";
    public static final String DATASOURCE = "datasource";
    public static final String RIMID = "rimid";

    /**
     * The three leading underscores are part of the value and must be kept wherever the value is
     * compared or stored.
     */
    public static final String REFRESH_TREE = "___refreshTree";
    public static final String NULL_SESSION = "nullSession";

    /** Object to relay the error ActionForward. **/
    public static final String ERROR_ACTION = "ERROR_ACTION";
    /** Object to relay the error message String. **/
    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    /** Object to relay the exception message String. **/
    public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    /** Object to relay the result ActionForward. **/
    public static final String RESULT_ACTION = "RESULT_ACTION";
    /** Object to relay the result message String. **/
    public static final String RESULT_MESSAGE = "RESULT_MESSAGE";

    // Extended attributes constants
    public static final String EXTENDED_ATTRIBUTES ="ExtendedAttributes";
    /**
     * The value of EXTENDED_ATTRIBUTES_TYPE is the singular "ExtendedAttributeType", unlike the
     * other two keys, so use the exact value rather than a naming pattern.
     */
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION="ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE ="ExtendedAttributeType";
    public static final String TAB_NAME="tab_name";

    // Search Validation Error Messages.
    public static final String SEARCH_NOT_FOUND           = "search.results.empty";
    /**
     * Search message keys; each value has to stay identical, letter for letter, to its resource
     * entry.
     */
    public static final String TAB_NAME_NOT_FOUND         = "search.results.tab_name.empty";
    public static final String SEARCH_EXCEDED             = "search.results.exceded";
    public static final String ALL_FIELDS_HIDE            = "jsp.search.hidefields.error";

    // JSP Titles.
    public static final String JSP_CREATION_TITLE    = "jsp.creation.title";
    /**
     * Page title keys resolved through the message resources. JSP_SEARCH_NO_SHOW's value must
     * likewise stay exactly as written.
     */
    public static final String JSP_UPDATE_TITLE      = "jsp.update.title";
    public static final String JSP_DELETE_TITLE      = "jsp.delete.title";
    public static final String JSP_VIEW_TITLE        = "jsp.view.title";
    public static final String JSP_SEARCH_TITLE      = "jsp.search.title";
    public static final String JSP_RESULTS_TITLE     = "jsp.search.results.title";
    public static final String JSP_SEARCH_NO_SHOW    = "jsp.search.noshow.massage";
    // String Length Validation Error Messages.
		public static final String SERVICEID____STRINGLENGTHERROR = "serviceid.error.stringlength";	
		/**
		 * Length error keys, one per form field, in the pattern field.error.stringlength.
		 * L2AccessFlowForm and L2AccessFlowFormSearch attach each key to its field when the value
		 * exceeds 200 bytes.
		 */
		public static final String CUSTOMERID____STRINGLENGTHERROR = "customerid.error.stringlength";	
		public static final String CUSTOMER____STRINGLENGTHERROR = "customer.error.stringlength";	
		public static final String SERVICENAME____STRINGLENGTHERROR = "servicename.error.stringlength";	
		public static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";	
		public static final String VPNNAME____STRINGLENGTHERROR = "vpnname.error.stringlength";	
		public static final String INITIATIONDATE____STRINGLENGTHERROR = "initiationdate.error.stringlength";	
		public static final String ACTIVATIONDATE____STRINGLENGTHERROR = "activationdate.error.stringlength";	
		public static final String MODIFICATIONDATE____STRINGLENGTHERROR = "modificationdate.error.stringlength";	
		public static final String STATE____STRINGLENGTHERROR = "state.error.stringlength";	
		public static final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";	
		public static final String CONTACTPERSON____STRINGLENGTHERROR = "contactperson.error.stringlength";	
		public static final String COMMENTS____STRINGLENGTHERROR = "comments.error.stringlength";	
		public static final String SITEID____STRINGLENGTHERROR = "siteid.error.stringlength";	
		public static final String VLANID____STRINGLENGTHERROR = "vlanid.error.stringlength";	
		public static final String PE_STATUS____STRINGLENGTHERROR = "pe_status.error.stringlength";	
		public static final String CE_STATUS____STRINGLENGTHERROR = "ce_status.error.stringlength";	
		public static final String ACCESSNW_STATUS____STRINGLENGTHERROR = "accessnw_status.error.stringlength";	
		public static final String ASBR_STATUS____STRINGLENGTHERROR = "asbr_status.error.stringlength";	
		/**
		 * Property name passed to ActionErrors.add, so that a VLANMapping message is reported
		 * against the form's VLANMapping field; the value matches that field's name.
		 */
		public static final String VLANMAPPING_FIELD = "VLANMapping";
		public static final String INTERFACETYPE____STRINGLENGTHERROR = "interfacetype.error.stringlength";	
		/**
		 * Both forms use this as the error property for the InterfaceType length check; its value
		 * equals the form field name.
		 */
		public static final String INTERFACETYPE_FIELD = "InterfaceType";
    // SearchEgde Format Error Messages.
		public static final String SERVICEID_ONLY_END_VALUE_ERROR = "serviceid.error.onlyendvalue";
		/**
		 * Keys in the field.error.onlyendvalue form, plus empty-field keys. Among the empty-field
		 * keys, L2AccessFlowForm raises SITEID_EMPTY for a null or empty SiteId.
		 */
		public static final String SERVICEID_EMPTY = "serviceid.error.empty";
		public static final String CUSTOMERID_ONLY_END_VALUE_ERROR = "customerid.error.onlyendvalue";
		public static final String CUSTOMERID_EMPTY = "customerid.error.empty";
		public static final String CUSTOMER_ONLY_END_VALUE_ERROR = "customer.error.onlyendvalue";
		public static final String SERVICENAME_ONLY_END_VALUE_ERROR = "servicename.error.onlyendvalue";
		public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
		public static final String VPNNAME_ONLY_END_VALUE_ERROR = "vpnname.error.onlyendvalue";
		public static final String INITIATIONDATE_ONLY_END_VALUE_ERROR = "initiationdate.error.onlyendvalue";
		public static final String ACTIVATIONDATE_ONLY_END_VALUE_ERROR = "activationdate.error.onlyendvalue";
		public static final String MODIFICATIONDATE_ONLY_END_VALUE_ERROR = "modificationdate.error.onlyendvalue";
		public static final String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";
		public static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
		public static final String CONTACTPERSON_ONLY_END_VALUE_ERROR = "contactperson.error.onlyendvalue";
		public static final String COMMENTS_ONLY_END_VALUE_ERROR = "comments.error.onlyendvalue";
		public static final String SITEID_ONLY_END_VALUE_ERROR = "siteid.error.onlyendvalue";
		public static final String SITEID_EMPTY = "siteid.error.empty";
		public static final String VLANID_ONLY_END_VALUE_ERROR = "vlanid.error.onlyendvalue";
		public static final String PE_STATUS_ONLY_END_VALUE_ERROR = "pe_status.error.onlyendvalue";
		public static final String CE_STATUS_ONLY_END_VALUE_ERROR = "ce_status.error.onlyendvalue";
		public static final String ACCESSNW_STATUS_ONLY_END_VALUE_ERROR = "accessnw_status.error.onlyendvalue";
		public static final String ASBR_STATUS_ONLY_END_VALUE_ERROR = "asbr_status.error.onlyendvalue";
		public static final String VLANMAPPING_ONLY_END_VALUE_ERROR = "vlanmapping.error.onlyendvalue";
		/**
		 * L2AccessFlowFormSearch raises this when VLANMapping is non-empty and is neither "true"
		 * nor "false" in any letter case.
		 */
		public static final String VLANMAPPING_NOT_BOOLEAN_ERROR = "vlanmapping.error.notboolean";
		public static final String INTERFACETYPE_ONLY_END_VALUE_ERROR = "interfacetype.error.onlyendvalue";
    // Data Base Lest Filed Format Error Messages.
    public static final String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";
    /**
     * Keys for a count field. __COUNT_NUMBER_FORMAT_ERROR and __COUNT____NUMBER_FORMAT_ERROR have
     * different values ("__count" versus "__count___"), so they resolve to different resource
     * entries.
     */
    public static final String __COUNT_EMPTY = "__count.error.empty";
    public static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";
    public static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";
    public static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";
		
		}
