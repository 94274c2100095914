package com.hp.ov.activator.inventory.SAVPN;

  /**
   * This interface defines all the constants used in this package
   */
  public interface AdaptiveModeConstants {

    // *********************************************************************************
    // Constants for AutoCreationAction and UpdateAction (CRUD)
    // *********************************************************************************

    public static final String ADAPTIVEMODE_BEAN     = "AdaptiveMode"; // Name of the form bean.
    /**
     * Must equal the name of the submit button on the page. The other constants interfaces here
     * repeat these names with equal values, so a class implementing two of them must qualify them.
     */
    public static final String COMMIT_ATTRIBUTE        = "commit";          // HTML 'submit' button name.

    // Values returned to the action mapping.
    public static final String ERROR = "error";                      // Something went wrong (technical error)
    /**
     * These values are used as forward names, so each must match a forward declared for the
     * action. Changing one here alone leaves that outcome without a target.
     */
    public static final String FAILURE = "failure";                  // Action has been processed (controlled error)
    public static final String SUCCESS = "success";                  // Action has been processed
    /**
     * A search with no hits gets its own outcome instead of FAILURE.
     */
    public static final String NOT_FOUND = "not-found";              // Action has been processed (no results)

    /*
     *  Constants for session attributes
     */
    public static final String USER         = "user";    // person using this request.
    // 1) HttpRequest Attributes
    public static final String DATASOURCE   = "datasource";  // Data source (HashMap)
    public static final String RIMID        = "rimid";       // Each managed object have an unique identifier
    // Value when cancel search and go to tree_main.jsp
    public static final String REFRESH_TREE = "___refreshTree";
    public static final String NULL_SESSION = "nullSession";
    // 2) Session Attributes (for logged in user)
    public static final String ERROR_ACTION     = "ERROR_ACTION";
    /**
     * Error text and exception text are stored under separate keys, so both can be present at
     * once.
     */
    public static final String ERROR_MESSAGE    = "ERROR_MESSAGE";
    public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    public static final String RESULT_ACTION      = "RESULT_ACTION";
    public static final String RESULT_MESSAGE     = "RESULT_MESSAGE";
    /**
     * EXTENDED_ATTRIBUTES_TYPE holds the singular 'ExtendedAttributeType'. Use the constant rather
     * than retyping the string.
     */
    public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

    // Constants for tabbed search results
    public static final String TAB_NAME = "tab_name"; // session attribute name

    // Constants for search jsp page
    public static final String SEARCH_NOT_FOUND = "search.results.empty";
    /**
     * These and the per-field keys below are message-resource keys and must exist in the bundle.
     * Field keys are the lower-cased field name plus a suffix, for example 'idname.error.empty'
     * for IDName.
     */
    public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    public static final String SEARCH_EXCEDED = "search.results.exceded";
    public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

    // Messages fields for TableComponent header
    public static final String JSP_CREATION_TITLE = "jsp.creation.title";
    public static final String JSP_UPDATE_TITLE   = "jsp.update.title";
    public static final String JSP_DELETE_TITLE   = "jsp.delete.title";
    public static final String JSP_VIEW_TITLE     = "jsp.view.title";
    public static final String JSP_SEARCH_TITLE   = "jsp.search.title";
    public static final String JSP_RESULTS_TITLE  = "jsp.search.results.title";

    // Message for jsp when there are not results error in Search and a message if columns are hidden
    public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

    // Keys message error

    /** Field error-idname.error.stringlength on AdaptiveMode */
    public static final String IDNAME____STRINGLENGTHERROR = "idname.error.stringlength";

    /** Field IDName - IDName */
    public static final String IDNAME_FIELD = "IDName";

    /** Field AdaptiveModeEnabled - AdaptiveModeEnabled */
    public static final String ADAPTIVEMODEENABLED_FIELD = "AdaptiveModeEnabled";

    /** Field DynamicModeEnabled - DynamicModeEnabled */
    public static final String DYNAMICMODEENABLED_FIELD = "DynamicModeEnabled";

    /** Field error-idname.error.onlyendvalue on AdaptiveMode */
    public static final String IDNAME_ONLY_END_VALUE_ERROR = "idname.error.onlyendvalue";

    /** Field error-idname.error.empty on AdaptiveMode */
    public static final String IDNAME_EMPTY = "idname.error.empty";

    /** Field error-adaptivemodeenabled.error.onlyendvalue on AdaptiveMode */
    public static final String ADAPTIVEMODEENABLED_ONLY_END_VALUE_ERROR = "adaptivemodeenabled.error.onlyendvalue";

    /** Field error-adaptivemodeenabled.error.empty on AdaptiveMode */
    public static final String ADAPTIVEMODEENABLED_EMPTY = "adaptivemodeenabled.error.empty";

    /** Field error-adaptivemodeenabled.error.notboolean on AdaptiveMode */
    public static final String ADAPTIVEMODEENABLED_NOT_BOOLEAN_ERROR = "adaptivemodeenabled.error.notboolean";

    /** Field error-dynamicmodeenabled.error.onlyendvalue on AdaptiveMode */
    public static final String DYNAMICMODEENABLED_ONLY_END_VALUE_ERROR = "dynamicmodeenabled.error.onlyendvalue";

    /** Field error-dynamicmodeenabled.error.empty on AdaptiveMode */
    public static final String DYNAMICMODEENABLED_EMPTY = "dynamicmodeenabled.error.empty";

    /** Field error-dynamicmodeenabled.error.notboolean on AdaptiveMode */
    public static final String DYNAMICMODEENABLED_NOT_BOOLEAN_ERROR = "dynamicmodeenabled.error.notboolean";


  }
