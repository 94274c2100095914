/*
 * Holds the string keys for the VPN flow-point membership pages: forward names, attribute names,
 * and the message keys that VPNFPMembershipForm and its search subclass attach to validation
 * errors. Unlike VPNConstants, it extends nothing, so every name these forms use is declared here.
 * The shared values are repeated rather than inherited, so a value changed in one interface is not
 * seen by the other.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * This interface defines the constants used by the automatically generated SA entity
 */

public interface VPNFPMembershipConstants {
    /**
     * Attribute name for a membership bean.
     */
    public final static String VPNFPMEMBERSHIP_BEAN = "VPNFPMembership";
    
    /* Constants used by the related ActionMappings to indicate that a transaction has to be done */
    
    public final static String COMMIT_ATTRIBUTE = "commit";
    
    /* Constants used in the Action to pass to a JSP */
    
    public final static String ERROR = "error";
    /**
     * Forward names. Each must exist in the action mapping that a membership action returns
     * through.
     */
    public final static String FAILURE = "failure";
    public final static String SUCCESS = "success";
    public final static String NOT_FOUND = "not-found";
    public final static String USER = "user";
    public final static String DATASOURCE = "datasource";
    public final static String RIMID = "rimid";
    public final static String REFRESH_TREE = "___refreshTree";
    public final static String NULL_SESSION = "nullSession";
    
    /* Constants used in the Action to pass information to the next page */
    
    public final static String ERROR_ACTION = "ERROR_ACTION";
    /**
     * Request attribute names read by the error page: the resource key of the message and, after a
     * database failure, the exception text.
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
      * The two length keys pair with VPNID_FIELD and FLOWPOINTID_FIELD, which validate uses as the
      * property under which each error is filed.
      */
     public final static String VPNID____STRINGLENGTHERROR = "vpnid.error.stringlength";
    public final static String VPNID_FIELD = "VPNId";
    public final static String FLOWPOINTID____STRINGLENGTHERROR = "flowpointid.error.stringlength";
    public final static String FLOWPOINTID_FIELD = "FlowPointId";
    
                public final static String VPNID_ONLY_END_VALUE_ERROR = "vpnid.error.onlyendvalue";
    /**
     * Raised by VPNFPMembershipForm.validate for a null or empty value. The search form never uses
     * these keys, so blank criteria pass there.
     */
    public final static String VPNID_EMPTY = "vpnid.error.empty";
    
    public final static String FLOWPOINTID_ONLY_END_VALUE_ERROR = "flowpointid.error.onlyendvalue";
    public final static String FLOWPOINTID_EMPTY = "flowpointid.error.empty";
    
    
        
}
