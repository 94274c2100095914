package com.hp.ov.activator.inventory.SAVPN;

/**
 * Constants for DeactivationMapping.
 */
public interface DeactivationMappingConstants {
	/**
     * DeactivationMapping
     */
    String DEACTIVATIONMAPPING_BEAN = "DeactivationMapping";

    /**
     * Name of the request attribute that should be as true if commit is required
     */
    String COMMIT_ATTRIBUTE = "commit";

    /**
     * Error result
     */
    String ERROR = "error";

    /**
     * Failure result
     */
    String FAILURE = "failure";

    /**
     * Success result
     */
    String SUCCESS = "success";

    /**
     * Not-Found result
     */
    String NOT_FOUND = "not-found";

    /**
     * User key
     */
    String USER = "user";

    /**
     * Data source key
     */
    String DATASOURCE = "datasource";

    /**
     * ID key
     */
    String RIMID = "rimid";

    /**
     * Name of the refresh tree parameter
     */
    String REFRESH_TREE = "___refreshTree";

    /**
     * Null session
     */
    String NULL_SESSION = "nullSession";

    /**
     * HTTP request error action for the ErrorDispatchAction
     */
    String ERROR_ACTION = "ERROR_ACTION";

    /**
     * HTTP request error message attribute
     */
    String ERROR_MESSAGE = "ERROR_MESSAGE";

    /**
     * The key of the error message
     */
    String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";

    /**
     * HTTP request result action for the ResultDispatchAction
     */
    String RESULT_ACTION = "RESULT_ACTION";

    /**
     * HTTP request result message attribute
     */
    String RESULT_MESSAGE = "RESULT_MESSAGE";

    /**
     * The extended attributes value
     */
    String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    
    /**
     * The extended attributes description
     */
    String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    /**
     * The extended attribute type
     */
    String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
    
    // Search Form
    /**
     * The tab name attribute
     */
    String TAB_NAME = "tab_name";

    /**
     * The search returned no results
     */
    String SEARCH_NOT_FOUND = "search.results.empty";

    /**
     * The tab name has not been completed
     */
    String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";

    /**
     * The search result is very large
     */
    String SEARCH_EXCEDED = "search.results.exceded";

    /**
     * All fields in the search form have been hidden
     */
    String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

    // The corresponding message for every Action
    /**
     * Title shown on the create jsp page
     */
    String JSP_CREATION_TITLE = "jsp.creation.title";

    /**
     * Title shown on the update jsp page
     */
    String JSP_UPDATE_TITLE = "jsp.update.title";

    /**
     * Title shown on the delete jsp page
     */
    String JSP_DELETE_TITLE = "jsp.delete.title";

    /**
     * Title shown on the view jsp page
     */
    String JSP_VIEW_TITLE = "jsp.view.title";

    /**
     * Title shown on the search jsp page
     */
    String JSP_SEARCH_TITLE = "jsp.search.title";

    /**
     * Title shown on the results jsp page
     */
    String JSP_RESULTS_TITLE = "jsp.search.results.title";

    /**
     * Initial search massage (blank field)
     */
    String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

    /**
     * The field activationName String length not allowed
     */
    String ACTIVATIONNAME____STRINGLENGTHERROR = "activationname.error.stringlength";


    /**
     * The field activationName
     */
    String ACTIVATIONNAME_FIELD = "activationName";

    /**
     * The field deactivationName String length not allowed
     */
    String DEACTIVATIONNAME____STRINGLENGTHERROR = "deactivationname.error.stringlength";


    /**
     * The field deactivationName
     */
    String DEACTIVATIONNAME_FIELD = "deactivationName";

    /**
     * The field activationName only EndValue error
     */
    String ACTIVATIONNAME_ONLY_END_VALUE_ERROR = "activationname.error.onlyendvalue";

    /**
     * The field activationName empty error
     */
    String  ACTIVATIONNAME_EMPTY = "activationname.error.empty";

    /**
     * The field deactivationName only EndValue error
     */
    String DEACTIVATIONNAME_ONLY_END_VALUE_ERROR = "deactivationname.error.onlyendvalue";

    /**
     * The field deactivationName empty error
     */
    String  DEACTIVATIONNAME_EMPTY = "deactivationname.error.empty";

}
