package com.hp.ov.activator.inventory.SAVPN;

  /**
   * This interface defines all the constants used in this package
   */
  public interface ActivePoliciesConstants {

    // *********************************************************************************
    // Constants for AutoCreationAction and UpdateAction (CRUD)
    // *********************************************************************************

    public static final String ACTIVEPOLICIES_BEAN     = "ActivePolicies"; // Name of the form bean.
    /**
     * Must equal the name of the submit button on the page. The other constants interfaces in this
     * package declare the same names with equal values. A class implementing two of them must
     * qualify such names, because a simple name would be ambiguous.
     */
    public static final String COMMIT_ATTRIBUTE        = "commit";          // HTML 'submit' button name.

    // Values returned to the action mapping.
    public static final String ERROR = "error";                      // Something went wrong (technical error)
    /**
     * The action mapping uses these four values as forward names, so each must match a forward
     * declared there. Renaming one here alone leaves that outcome with no target.
     */
    public static final String FAILURE = "failure";                  // Action has been processed (controlled error)
    public static final String SUCCESS = "success";                  // Action has been processed
    /**
     * An empty result has its own outcome, separate from FAILURE, so a search with no hits can go
     * to its own page.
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
     * Error text and exception text use separate keys, so both can sit in the session at once.
     */
    public static final String ERROR_MESSAGE    = "ERROR_MESSAGE";
    public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    public static final String RESULT_ACTION      = "RESULT_ACTION";
    public static final String RESULT_MESSAGE     = "RESULT_MESSAGE";
    /**
     * The value of EXTENDED_ATTRIBUTES_TYPE is singular, 'ExtendedAttributeType'. Code that writes
     * and reads it must use the constant, not a plural spelling.
     */
    public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

    // Constants for tabbed search results
    public static final String TAB_NAME = "tab_name"; // session attribute name

    // Constants for search jsp page
    public static final String SEARCH_NOT_FOUND = "search.results.empty";
    /**
     * From here on the values are message-resource keys, not attribute names. Each must exist in
     * the message resources the pages use.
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

    /** Field error-id.error.stringlength on ActivePolicies */
    public static final String ID____STRINGLENGTHERROR = "id.error.stringlength";

    /** Field Id - ID */
    public static final String ID_FIELD = "ID";

    /** Field error-schedulingpolicyname.error.stringlength on ActivePolicies */
    public static final String SCHEDULINGPOLICYNAME____STRINGLENGTHERROR = "schedulingpolicyname.error.stringlength";

    /** Field SchedulingPolicyName - SchedulingPolicyName */
    public static final String SCHEDULINGPOLICYNAME_FIELD = "SchedulingPolicyName";

    /** Field error-retrievalpolicyname.error.stringlength on ActivePolicies */
    public static final String RETRIEVALPOLICYNAME____STRINGLENGTHERROR = "retrievalpolicyname.error.stringlength";

    /** Field RetrievalPolicyName - RetrievalPolicyName */
    public static final String RETRIEVALPOLICYNAME_FIELD = "RetrievalPolicyName";

    /** Field error-id.error.onlyendvalue on ActivePolicies */
    public static final String ID_ONLY_END_VALUE_ERROR = "id.error.onlyendvalue";

    /** Field error-id.error.empty on ActivePolicies */
    public static final String ID_EMPTY = "id.error.empty";

    /** Field error-schedulingpolicyname.error.onlyendvalue on ActivePolicies */
    public static final String SCHEDULINGPOLICYNAME_ONLY_END_VALUE_ERROR = "schedulingpolicyname.error.onlyendvalue";

    /** Field error-schedulingpolicyname.error.empty on ActivePolicies */
    public static final String SCHEDULINGPOLICYNAME_EMPTY = "schedulingpolicyname.error.empty";

    /** Field error-retrievalpolicyname.error.onlyendvalue on ActivePolicies */
    public static final String RETRIEVALPOLICYNAME_ONLY_END_VALUE_ERROR = "retrievalpolicyname.error.onlyendvalue";

    /** Field error-retrievalpolicyname.error.empty on ActivePolicies */
    public static final String RETRIEVALPOLICYNAME_EMPTY = "retrievalpolicyname.error.empty";


  }
