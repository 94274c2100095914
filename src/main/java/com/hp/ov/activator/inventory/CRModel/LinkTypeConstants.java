package com.hp.ov.activator.inventory.CRModel;

/**
 * Shared names for the LinkType pages: session and request attribute names, forward names and
 * message resource keys. The values must match the forwards, JSPs and resource bundle that look
 * them up, so changing a value here alone breaks those lookups.
 */
public interface LinkTypeConstants {

	/**
	 * LocationConstants declares many of the same names. A class implementing both interfaces
	 * cannot use such a name unqualified, since Java reports the reference as ambiguous.
	 */
	String LINKTYPE_BEAN = "LinkType";	// The name of Bean

	String COMMIT_ATTRIBUTE = "commit";					// The commit parameter (Bean)
	String ERROR = "error"; 							// The name for a forwarding message for the displayMessage (JSP).
	String FAILURE = "failure"; 						// The name for a forwarding error for the displayMessage (JSP).
	String SUCCESS = "success"; 						// The name for a forwarding success for the displayMessage (JSP).

	String NOT_FOUND = "not-found";
	String USER = "user";				// The name of the current user stored in the session
	String DATASOURCE = "datasource";		// The name of the currect datasource stored in the session
	String RIMID = "rimid";		// The name of the currect RIMID stored in the session
	String REFRESH_TREE = "___refreshTree";		// The name of a boolean stored in the session that valid if the ServicesTree need to bu
												// updated when came back from the create/update/delete of the CRM.	

	String NULL_SESSION = "nullSession";// The name of a forwarding prperty for mapping in the struts-config file. If the session is 
		// null (because the user is not logged) the application will go to the login page.
		
	String ERROR_ACTION = "ERROR_ACTION"; 	//Request attribute that stores the action of the error.
	String ERROR_MESSAGE = "ERROR_MESSAGE";	//Request attribute that stores the message of the error.
	String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";	//Request attribute that stores the message of the exception.
	String RESULT_ACTION = "RESULT_ACTION"; 	//Request attribute that stores the action of the result (success).
	String RESULT_MESSAGE = "RESULT_MESSAGE";	//Request attribute that stores the message of the result.

	String EXTENDED_ATTRIBUTES = "ExtendedAttributes";	//Request attribute with extended attributes in java format
	String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";	//Request attribute with extended attributes description in java format
	String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";	//Request attribute with extended attributes type in java format
	
	// Static parameters for the ServletAction
	String TAB_NAME = "tab_name";	//Parameter with extended attribute name
	
	// Messages keys for the localeResources
	String SEARCH_NOT_FOUND = "search.results.empty";
	String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
	String SEARCH_EXCEDED = "search.results.exceded";
	String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
	
	String JSP_CREATION_TITLE = "jsp.creation.title";
	String JSP_UPDATE_TITLE = "jsp.update.title";
	String JSP_DELETE_TITLE = "jsp.delete.title";
	String JSP_VIEW_TITLE = "jsp.view.title";
	String JSP_SEARCH_TITLE = "jsp.search.title";
	String JSP_RESULTS_TITLE = "jsp.search.results.title";
	String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	
	// Static fields and errors keys
	
	String NAME____STRINGLENGTHERROR = "name.error.stringlength";
	String NAME_FIELD = "Name";
	String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";
	String DESCRIPTION_FIELD = "Description";

	String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
	String NAME_EMPTY = "name.error.empty";
	String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";
	String DESCRIPTION_EMPTY = "description.error.empty";
	
}
