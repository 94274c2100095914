package com.hp.ov.activator.inventory.SAVPN;

/** 
 * The Sh_IdentifiersConstants interface includes all the 
 * application constants
 *
 * 	
 */
  
public interface Sh_IdentifiersConstants {

	//----------------------------- GENERAL DEFINITIONS -----------------------------//
	
	/** 
	* Name of the session scope attribute under which our user
	* bean is stored
	*/
	public static final String SH_IDENTIFIERS_BEAN  = "Sh_Identifiers";
    

    /**
     * Name of attribute containing whether bean is commited.
     */
    public static final String COMMIT_ATTRIBUTE = "commit";
    
	/** 
	* Name of token forward
	*/
	public static final String ERROR   = "error";
	/**
	 * These values are forward names looked up in the action mapping. They must match the
	 * configured forward names exactly, including the hyphen in "not-found".
	 */
	public static final String FAILURE = "failure";
	public static final String SUCCESS = "success";
	public static final String NOT_FOUND = "not-found";

    /** Name of attribute containing the user identity */
    public static final String USER = "user";

	public static final String DATASOURCE = "datasource";

    public static final String RIMID = "rimid";
	
	/** Name of session parameter to redraw tree */
	public static final String REFRESH_TREE = "___refreshTree";
	
	/** The error key to use when the session is null */
	public static final String NULL_SESSION = "nullSession";
	
    public static final String ERROR_ACTION         = "ERROR_ACTION";    
    public static final String ERROR_MESSAGE        = "ERROR_MESSAGE";    
    public static final String EXCEPTION_MESSAGE    = "EXCEPTION_MESSAGE";
    public static final String RESULT_ACTION        = "RESULT_ACTION";
    public static final String RESULT_MESSAGE       = "RESULT_MESSAGE";
	
    /**
     * The value of EXTENDED_ATTRIBUTES_TYPE is the singular "ExtendedAttributeType", unlike its
     * constant name. Anything matching this attribute must use the value, not the name.
     */
    public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription"; 
    public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

	public static final String TAB_NAME = "tab_name";

	//----------------------------- ACTION LAYER --------------------------------//
	    
    public static final String SEARCH_NOT_FOUND = "search.results.empty";
	public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    public static final String SEARCH_EXCEDED   = "search.results.exceded";
    public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
    
    //----------------------------- JSP LAYER -----------------------------------//
	public static final String JSP_CREATION_TITLE = "jsp.creation.title";
	public static final String JSP_UPDATE_TITLE = "jsp.update.title";
	public static final String JSP_DELETE_TITLE = "jsp.delete.title";
	public static final String JSP_VIEW_TITLE = "jsp.view.title";
	public static final String JSP_SEARCH_TITLE = "jsp.search.title";
	public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
	public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

    /** stringlength error */
    public static final String MAX_SERVICEID____STRINGLENGTHERROR = "max_serviceid.error.stringlength";
    
	/** MAX_SERVICEID field */
	public static final String MAX_SERVICEID_FIELD = "Max_ServiceId";

        
    /** stringlength error */
    public static final String MAX_CUSTOMERID____STRINGLENGTHERROR = "max_customerid.error.stringlength";
    
	/** MAX_CUSTOMERID field */
	public static final String MAX_CUSTOMERID_FIELD = "Max_CustomerId";

	/**
	 * These keys and the *_STRINGLENGTHERROR keys above are the same strings that
	 * Sh_IdentifiersForm passes as literals. The form does not read these constants, so changing a
	 * value here leaves the form's messages unchanged.
	 */
	public static final String MAX_SERVICEID_ONLY_END_VALUE_ERROR = "max_serviceid.error.onlyendvalue";
	public static final String MAX_SERVICEID_EMPTY = "max_serviceid.error.empty";
	public static final String MAX_CUSTOMERID_ONLY_END_VALUE_ERROR = "max_customerid.error.onlyendvalue";
	public static final String MAX_CUSTOMERID_EMPTY = "max_customerid.error.empty";
}
