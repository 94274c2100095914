/*
 * Holds the string keys shared by the VPN pages: forward names passed to mapping.findForward,
 * request and session attribute names, and message-resource keys attached to validation errors.
 * Each value is looked up elsewhere by its exact text. Renaming a constant is harmless, but a
 * changed value must be matched in the Struts mapping, the JSPs or the resource bundle. The
 * interface extends ServiceConstants, so implementors see both sets of names.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * This interface defines the constants used by the automatically generated SA entity
 */

public interface VPNConstants extends ServiceConstants {
    /**
     * Name under which the VPN bean is stored as an attribute, in the same way the update actions
     * store "Wo_Dist" and "WorkorderURL" in the request and the session.
     */
    public final static String VPN_BEAN = "VPN";
    
    /* Constants used by the related ActionMappings to indicate that a transaction has to be done */
    
    public final static String COMMIT_ATTRIBUTE = "commit";
    
    /* Constants used in the Action to pass to a JSP */
    
    public final static String ERROR = "error";
    /**
     * The update actions hold one of these values in result and return
     * mapping.findForward(result), so each must match a forward name in the action mapping.
     * FAILURE is the starting value, and it is what is returned after an SQLException or an
     * unknown datasource.
     */
    public final static String FAILURE = "failure";
    public final static String SUCCESS = "success";
    public final static String NOT_FOUND = "not-found";
    /**
     * Session attribute checked before any work. When it or the session is absent, the update
     * actions forward to NULL_SESSION instead.
     */
    public final static String USER = "user";
    /**
     * Request parameter naming the datasource. A null or empty value makes the update actions fail
     * with the datasource.empty.errorMessage key before any connection is opened.
     */
    public final static String DATASOURCE = "datasource";
    public final static String RIMID = "rimid";
    public final static String REFRESH_TREE = "___refreshTree";
    public final static String NULL_SESSION = "nullSession";
    
    /* Constants used in the Action to pass information to the next page */
    
    public final static String ERROR_ACTION = "ERROR_ACTION";
    /**
     * ERROR_MESSAGE carries a resource key, not text. EXCEPTION_MESSAGE carries the SQLException
     * message with newlines replaced by spaces, so it fits on one line of the error page.
     */
    public final static String ERROR_MESSAGE = "ERROR_MESSAGE";
    public final static String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    public final static String RESULT_ACTION = "RESULT_ACTION";
    public final static String RESULT_MESSAGE = "RESULT_MESSAGE";
    
    /* Constants used in relation with the Extended Attributes facility */
    
    public final static String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public final static String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public final static String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
    public final static String TAB_NAME = "tab_name";
    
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
    public final static String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
    
     /**
      * Keys for values that exceed a field's length limit. A validate method adds them under the
      * field's property name, as VPNFPMembershipForm does with its 200-byte limit.
      */
     public final static String SERVICEID____STRINGLENGTHERROR = "serviceid.error.stringlength";
    public final static String CUSTOMERID____STRINGLENGTHERROR = "customerid.error.stringlength";
    public final static String CUSTOMER____STRINGLENGTHERROR = "customer.error.stringlength";
    public final static String CONTACTPERSON____STRINGLENGTHERROR = "contactperson.error.stringlength";
    public final static String SERVICENAME____STRINGLENGTHERROR = "servicename.error.stringlength";
    
    public final static String NAME____STRINGLENGTHERROR = "name.error.stringlength";
    /**
     * Property name used as the ActionErrors key, so a page can show the message beside the
     * matching input.
     */
    public final static String NAME_FIELD = "Name";
    public final static String INITIATIONDATE____STRINGLENGTHERROR = "initiationdate.error.stringlength";
    public final static String ACTIVATIONDATE____STRINGLENGTHERROR = "activationdate.error.stringlength";
    public final static String MODIFICATIONDATE____STRINGLENGTHERROR = "modificationdate.error.stringlength";
    public final static String STATE____STRINGLENGTHERROR = "state.error.stringlength";
    public final static String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
    
    public final static String QOSPROFILE_PE____STRINGLENGTHERROR = "qosprofile_pe.error.stringlength";
    public final static String QOSPROFILE_PE_FIELD = "QoSProfile_PE";
    public final static String QOSPROFILE_CE____STRINGLENGTHERROR = "qosprofile_ce.error.stringlength";
    public final static String QOSPROFILE_CE_FIELD = "QoSProfile_CE";
    
    public final static String VPNTOPOLOGYTYPE____STRINGLENGTHERROR = "vpntopologytype.error.stringlength";
    public final static String VPNTOPOLOGYTYPE_FIELD = "VPNTopologyType";
    public final static String COMMENTS____STRINGLENGTHERROR = "comments.error.stringlength";
     
                public final static String SERVICEID_ONLY_END_VALUE_ERROR = "serviceid.error.onlyendvalue";
    /**
     * Only serviceid and customerid have an EMPTY key in this interface; the other fields have no
     * emptiness message of their own.
     */
    public final static String SERVICEID_EMPTY = "serviceid.error.empty";
    
    public final static String CUSTOMERID_ONLY_END_VALUE_ERROR = "customerid.error.onlyendvalue";
    public final static String CUSTOMERID_EMPTY = "customerid.error.empty";
    
    public final static String CUSTOMER_ONLY_END_VALUE_ERROR = "customer.error.onlyendvalue";
    
    public final static String CONTACTPERSON_ONLY_END_VALUE_ERROR = "contactperson.error.onlyendvalue";
    
    public final static String SERVICENAME_ONLY_END_VALUE_ERROR = "servicename.error.onlyendvalue";
    
    public final static String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
    
    public final static String INITIATIONDATE_ONLY_END_VALUE_ERROR = "initiationdate.error.onlyendvalue";
    
    public final static String ACTIVATIONDATE_ONLY_END_VALUE_ERROR = "activationdate.error.onlyendvalue";
    
    public final static String MODIFICATIONDATE_ONLY_END_VALUE_ERROR = "modificationdate.error.onlyendvalue";
    
    public final static String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";
    
    public final static String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
    
    public final static String QOSPROFILE_PE_ONLY_END_VALUE_ERROR = "qosprofile_pe.error.onlyendvalue";
    
    public final static String QOSPROFILE_CE_ONLY_END_VALUE_ERROR = "qosprofile_ce.error.onlyendvalue";
    
    public final static String VPNTOPOLOGYTYPE_ONLY_END_VALUE_ERROR = "vpntopologytype.error.onlyendvalue";
    
    public final static String COMMENTS_ONLY_END_VALUE_ERROR = "comments.error.onlyendvalue";
    
      
    /**
     * Message keys for a __count input, covering a missing value, text that is not a number, and a
     * number outside the allowed range.
     */
    public final static String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";
    public final static String __COUNT_EMPTY = "__count.error.empty";
    public final static String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";
    public final static String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";
    public final static String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";    
}
