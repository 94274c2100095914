/*
 * Gathers the string constants shared by the CRMPortalParameters forms. It holds a bean name,
 * short outcome and attribute tokens, dotted keys for page titles and search results, the two
 * field property names, and the validation error keys. Classes that implement the interface, such
 * as CRMPortalParametersForm and its search subclass, refer to these constants without
 * qualification. An example is IDNAME____STRINGLENGTHERROR in the search form's validate.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Constants used by the CRMPortalParameters forms.
 */
 
 public interface CRMPortalParametersConstants {

	//
	// Bean Name
	//
	public static final String CRMPORTALPARAMETERS_BEAN			= "CRMPortalParameters";
	/**
	 * These are plain string tokens. Any code matching on them depends on the exact text, so
	 * changing a value changes every comparison made against it.
	 */
	public static final String COMMIT_ATTRIBUTE		 			= "commit";
	public static final String ERROR			 				= "error";
	public static final String FAILURE	 						= "failure";
    public static final String SUCCESS                  		= "success";
	public static final String NOT_FOUND						= "not-found";
	public static final String USER	 		 					= "user";
	public static final String DATASOURCE	 					= "datasource";
	public static final String RIMID	 						= "rimid";
	public static final String REFRESH_TREE	 					= "___refreshTree";
	public static final String NULL_SESSION	 					= "nullSession";
	public static final String ERROR_ACTION						= "ERROR_ACTION";
	public static final String ERROR_MESSAGE	  				= "ERROR_MESSAGE";
	public static final String EXCEPTION_MESSAGE				= "EXCEPTION_MESSAGE";
	public static final String RESULT_ACTION	   				= "RESULT_ACTION";
	public static final String RESULT_MESSAGE	 				= "RESULT_MESSAGE";
	public static final String EXTENDED_ATTRIBUTES	 			= "ExtendedAttributes";
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION 	= "ExtendedAttributesDescription";	
	public static final String EXTENDED_ATTRIBUTES_TYPE	   		= "ExtendedAttributeType";
	public static final String TAB_NAME						   	= "tab_name";	
	/**
	 * From here on the values are dotted keys in the same style as the ActionMessage keys passed
	 * to errors.add in the forms' validate methods.
	 */
	public static final String SEARCH_NOT_FOUND					= "search.results.empty";
	public static final String TAB_NAME_NOT_FOUND				= "search.results.tab_name.empty";
	public static final String SEARCH_EXCEDED	 				= "search.results.exceded";	
	public static final String ALL_FIELDS_HIDE	 				= "jsp.search.hidefields.error";	
	public static final String JSP_CREATION_TITLE 				= "jsp.creation.title";
	public static final String JSP_UPDATE_TITLE	  				= "jsp.update.title";
	public static final String JSP_DELETE_TITLE		  			= "jsp.delete.title";
	public static final String JSP_VIEW_TITLE	 				= "jsp.view.title";
	public static final String JSP_SEARCH_TITLE	 				= "jsp.search.title";
	public static final String JSP_RESULTS_TITLE 				= "jsp.search.results.title";
	public static final String JSP_SEARCH_NO_SHOW				= "jsp.search.noshow.massage";
	
	
	//
	// Resources Field Name
	//
	public static final String IDNAME____STRINGLENGTHERROR = "idname.error.stringlength";
    /**
     * This is the property name under which IDName errors are filed. It equals the literal
     * "IDName" used by the search form, so both forms report to the same property.
     */
    public static final String IDNAME_FIELD = "IDName";
    public static final String REUSESITESDEFAULT_FIELD = "ReuseSitesDefault";
	
	//
	//Errors
	//
	public static final String IDNAME_ONLY_END_VALUE_ERROR = "idname.error.onlyendvalue";
	/**
	 * Added by CRMPortalParametersForm when IDName is null or empty.
	 */
	public static final String IDNAME_EMPTY = "idname.error.empty";
	public static final String REUSESITESDEFAULT_ONLY_END_VALUE_ERROR = "reusesitesdefault.error.onlyendvalue";
	public static final String REUSESITESDEFAULT_EMPTY = "reusesitesdefault.error.empty";
	/**
	 * Added by the search form when ReuseSitesDefault is anything other than null, empty, or
	 * true/false in any case.
	 */
	public static final String REUSESITESDEFAULT_NOT_BOOLEAN_ERROR = "reusesitesdefault.error.notboolean";
	
}
