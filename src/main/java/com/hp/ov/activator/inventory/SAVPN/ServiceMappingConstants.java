/*
 * Message keys and field names for the service-mapping forms. ServiceMappingForm and its search
 * subclass implement this interface so their validate methods can use the keys unqualified. Unlike
 * the Service forms, each field has its own byte limit: actionName 25, service_name 20,
 * workflow_name 100 and autoundo 10. The full form also requires actionName, service_name and
 * workflow_name to be non-null and non-empty, while the search form checks only the limits.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface ServiceMappingConstants {

	public static final String SERVICEMAPPING_BEAN = "ServiceMapping";

	public static final String COMMIT_ATTRIBUTE = "commit";

	public static final String ERROR = "error";

	public static final String FAILURE = "failure";

	public static final String SUCCESS = "success";

	public static final String NOT_FOUND = "not-found";

	public static final String USER = "user";

	public static final String DATASOURCE = "datasource";

	public static final String RIMID = "rimid";

	public static final String REFRESH_TREE = "___refreshTree";

	public static final String NULL_SESSION = "nullSession";

	public static final String ERROR_ACTION = "ERROR_ACTION";

	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";

	public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";

	public static final String RESULT_ACTION = "RESULT_ACTION";

	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";

	/**  EXTENDED ATTRIBUTES */
	public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";

	/**  EXTENDED ATTRIBUTES DESCRIPTION */
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";

	/**  EXTENDED ATTRIBUTES TYPE */
	public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

	/**  TAB NAME */
	public static final String TAB_NAME = "tab_name";

	/** 
	 *  Search Message 
	 */
	public static final String SEARCH_NOT_FOUND = "search.results.empty";

	public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";

	public static final String SEARCH_EXCEDED = "search.results.exceded";

	public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

	/** 
	 *  JSP MESSAGES 
	 */			
	public static final String JSP_CREATION_TITLE = "jsp.creation.title";

	public static final String JSP_UPDATE_TITLE = "jsp.update.title";

	public static final String JSP_DELETE_TITLE = "jsp.delete.title";

	public static final String JSP_VIEW_TITLE = "jsp.view.title";

	public static final String JSP_SEARCH_TITLE = "jsp.search.title";

	public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";

	public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

	/** 
	 *  MODEL MESSAGES
	 */

	public static final String ACTIONNAME____STRINGLENGTHERROR = "actionname.error.stringlength";

	/**
	 * Spelled with a capital N to equal the actionName property used in errors.add, even though
	 * its getter and setter are named getActionname and setActionname.
	 */
	public static final String ACTIONNAME_FIELD = "actionName";

	/**
	 * Attached when service_name exceeds 20 bytes. For example, a 21-character ASCII name gives 21
	 * bytes and fails in both the full and the search form, since both use the same limit.
	 */
	public static final String SERVICE_NAME____STRINGLENGTHERROR = "service_name.error.stringlength";

	public static final String SERVICE_NAME_FIELD = "service_name";

	public static final String WORKFLOW_NAME____STRINGLENGTHERROR = "workflow_name.error.stringlength";

	public static final String WORKFLOW_NAME_FIELD = "workflow_name";

	public static final String AUTOUNDO____STRINGLENGTHERROR = "autoundo.error.stringlength";

	/**
	 * autoundo has no EMPTY key and neither form requires it, so null or "" passes. Only a value
	 * over 10 bytes is rejected.
	 */
	public static final String AUTOUNDO_FIELD = "autoundo";

	public static final String ACTIONNAME_ONLY_END_VALUE_ERROR = "actionname.error.onlyendvalue";

	public static final String ACTIONNAME_EMPTY = "actionname.error.empty";

	public static final String SERVICE_NAME_ONLY_END_VALUE_ERROR = "service_name.error.onlyendvalue";

	public static final String SERVICE_NAME_EMPTY = "service_name.error.empty";

	public static final String WORKFLOW_NAME_ONLY_END_VALUE_ERROR = "workflow_name.error.onlyendvalue";

	public static final String WORKFLOW_NAME_EMPTY = "workflow_name.error.empty";

	public static final String AUTOUNDO_ONLY_END_VALUE_ERROR = "autoundo.error.onlyendvalue";

}
