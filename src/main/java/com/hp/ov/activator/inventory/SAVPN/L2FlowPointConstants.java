/*
 * Names for the L2 flow point, in the same layout as L2AccessFlowConstants: a bean name, status
 * words, attribute names, extended-attribute keys, page title keys, and Struts message keys for
 * per-field validation errors. It extends FlowPointConstants, so an implementing class sees both
 * sets. Each message key value must match its resource entry exactly, since ActionMessage looks
 * its text up by that key.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface L2FlowPointConstants extends FlowPointConstants {

    /**
     * Bean name for the L2 flow point. The status, attribute, extended-attribute and title values
     * below are the same strings as in L2AccessFlowConstants, so values from either interface
     * compare equal.
     */
    public static final String L2FLOWPOINT_BEAN   = "L2FlowPoint";
    public static final String COMMIT_ATTRIBUTE    = "commit";
    public static final String ERROR = "error";
    public static final String FAILURE = "failure";
    public static final String SUCCESS = "success";

    public static final String NOT_FOUND = "not-found";
    public static final String USER = "user";
    public static final String DATASOURCE = "datasource";
    public static final String RIMID = "rimid";

    /**
     * The three leading underscores are part of the value and must be kept wherever it is compared
     * or stored.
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
    public static final String JSP_UPDATE_TITLE      = "jsp.update.title";
    public static final String JSP_DELETE_TITLE      = "jsp.delete.title";
    public static final String JSP_VIEW_TITLE        = "jsp.view.title";
    public static final String JSP_SEARCH_TITLE      = "jsp.search.title";
    public static final String JSP_RESULTS_TITLE     = "jsp.search.results.title";
    public static final String JSP_SEARCH_NO_SHOW    = "jsp.search.noshow.massage";
    // String Length Validation Error Messages.
		public static final String TERMINATIONPOINTID____STRINGLENGTHERROR = "terminationpointid.error.stringlength";	
		/**
		 * Length error keys follow field.error.stringlength, with the field name in lower case.
		 */
		public static final String ATTACHMENTID____STRINGLENGTHERROR = "attachmentid.error.stringlength";	
		public static final String QOSPROFILE_IN____STRINGLENGTHERROR = "qosprofile_in.error.stringlength";	
		public static final String QOSPROFILE_OUT____STRINGLENGTHERROR = "qosprofile_out.error.stringlength";	
		public static final String RATELIMIT_IN____STRINGLENGTHERROR = "ratelimit_in.error.stringlength";	
		public static final String RATELIMIT_OUT____STRINGLENGTHERROR = "ratelimit_out.error.stringlength";	
		public static final String USAGEMODE____STRINGLENGTHERROR = "usagemode.error.stringlength";	
		public static final String CONNECTIONID____STRINGLENGTHERROR = "connectionid.error.stringlength";	
		/**
		 * Exact form property names (ConnectionId, ServiceType, Facing) for attaching the matching
		 * length messages with ActionErrors.add.
		 */
		public static final String CONNECTIONID_FIELD = "ConnectionId";
		public static final String SERVICETYPE____STRINGLENGTHERROR = "servicetype.error.stringlength";	
		public static final String SERVICETYPE_FIELD = "ServiceType";
		public static final String FACING____STRINGLENGTHERROR = "facing.error.stringlength";	
		public static final String FACING_FIELD = "Facing";
    // SearchEgde Format Error Messages.
		public static final String TERMINATIONPOINTID_ONLY_END_VALUE_ERROR = "terminationpointid.error.onlyendvalue";
		/**
		 * TERMINATIONPOINTID_EMPTY is the one empty-field key in this interface; the other keys
		 * follow field.error.onlyendvalue.
		 */
		public static final String TERMINATIONPOINTID_EMPTY = "terminationpointid.error.empty";
		public static final String ATTACHMENTID_ONLY_END_VALUE_ERROR = "attachmentid.error.onlyendvalue";
		public static final String QOSPROFILE_IN_ONLY_END_VALUE_ERROR = "qosprofile_in.error.onlyendvalue";
		public static final String QOSPROFILE_OUT_ONLY_END_VALUE_ERROR = "qosprofile_out.error.onlyendvalue";
		public static final String RATELIMIT_IN_ONLY_END_VALUE_ERROR = "ratelimit_in.error.onlyendvalue";
		public static final String RATELIMIT_OUT_ONLY_END_VALUE_ERROR = "ratelimit_out.error.onlyendvalue";
		public static final String USAGEMODE_ONLY_END_VALUE_ERROR = "usagemode.error.onlyendvalue";
		public static final String CONNECTIONID_ONLY_END_VALUE_ERROR = "connectionid.error.onlyendvalue";
		public static final String SERVICETYPE_ONLY_END_VALUE_ERROR = "servicetype.error.onlyendvalue";
		public static final String FACING_ONLY_END_VALUE_ERROR = "facing.error.onlyendvalue";
		}
