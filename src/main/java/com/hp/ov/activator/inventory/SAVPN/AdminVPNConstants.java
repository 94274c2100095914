package com.hp.ov.activator.inventory.SAVPN;

  /**
   * This interface defines all the constants used in this package
   */
  public interface AdminVPNConstants {

    // *********************************************************************************
    // Constants for AutoCreationAction and UpdateAction (CRUD)
    // *********************************************************************************

    public static final String ADMINVPN_BEAN     = "AdminVPN"; // Name of the form bean.
    /**
     * Must equal the name of the submit button on the page. These shared names appear with equal
     * values in the sibling constants interfaces, so implementing two of them forces qualified
     * references.
     */
    public static final String COMMIT_ATTRIBUTE        = "commit";          // HTML 'submit' button name.

    // Values returned to the action mapping.
    public static final String ERROR = "error";                      // Something went wrong (technical error)
    /**
     * Each value is a forward name for the action mapping. A forward with the same name must
     * exist, or that outcome has nowhere to go.
     */
    public static final String FAILURE = "failure";                  // Action has been processed (controlled error)
    public static final String SUCCESS = "success";                  // Action has been processed
    /**
     * No results is its own outcome, kept apart from FAILURE.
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
     * Separate keys let the user message and the exception text be stored side by side.
     */
    public static final String ERROR_MESSAGE    = "ERROR_MESSAGE";
    public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    public static final String RESULT_ACTION      = "RESULT_ACTION";
    public static final String RESULT_MESSAGE     = "RESULT_MESSAGE";
    /**
     * The type key's value is singular, 'ExtendedAttributeType', unlike the plural of the first
     * key. Refer to it through the constant.
     */
    public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

    // Constants for tabbed search results
    public static final String TAB_NAME = "tab_name"; // session attribute name

    // Constants for search jsp page
    public static final String SEARCH_NOT_FOUND = "search.results.empty";
    /**
     * These and the per-field error keys below are looked up in the message resources, so each key
     * must be present there exactly as written.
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

    /** Field error-vrfid.error.stringlength on AdminVPN */
    public static final String VRFID____STRINGLENGTHERROR = "vrfid.error.stringlength";

    /** Field VRFID - VRFID */
    public static final String VRFID_FIELD = "VRFID";

    /** Field error-adminvrfname.error.stringlength on AdminVPN */
    public static final String ADMINVRFNAME____STRINGLENGTHERROR = "adminvrfname.error.stringlength";

    /** Field AdminVRFName - AdminVRFName */
    public static final String ADMINVRFNAME_FIELD = "AdminVRFName";

    /** Field error-rd.error.stringlength on AdminVPN */
    public static final String RD____STRINGLENGTHERROR = "rd.error.stringlength";

    /** Field RD - RD */
    public static final String RD_FIELD = "RD";

    /** Field error-rtexport.error.stringlength on AdminVPN */
    public static final String RTEXPORT____STRINGLENGTHERROR = "rtexport.error.stringlength";

    /** Field RTExport - RTExport */
    public static final String RTEXPORT_FIELD = "RTExport";

    /** Field error-rtimport.error.stringlength on AdminVPN */
    public static final String RTIMPORT____STRINGLENGTHERROR = "rtimport.error.stringlength";

    /** Field RTImport - RTImport */
    public static final String RTIMPORT_FIELD = "RTImport";

    /** Field error-vrfid.error.onlyendvalue on AdminVPN */
    public static final String VRFID_ONLY_END_VALUE_ERROR = "vrfid.error.onlyendvalue";

    /** Field error-vrfid.error.empty on AdminVPN */
    public static final String VRFID_EMPTY = "vrfid.error.empty";

    /** Field error-adminvrfname.error.onlyendvalue on AdminVPN */
    public static final String ADMINVRFNAME_ONLY_END_VALUE_ERROR = "adminvrfname.error.onlyendvalue";

    /** Field error-adminvrfname.error.empty on AdminVPN */
    public static final String ADMINVRFNAME_EMPTY = "adminvrfname.error.empty";

    /** Field error-rd.error.onlyendvalue on AdminVPN */
    public static final String RD_ONLY_END_VALUE_ERROR = "rd.error.onlyendvalue";

    /** Field error-rd.error.empty on AdminVPN */
    public static final String RD_EMPTY = "rd.error.empty";

    /** Field error-rtexport.error.onlyendvalue on AdminVPN */
    public static final String RTEXPORT_ONLY_END_VALUE_ERROR = "rtexport.error.onlyendvalue";

    /** Field error-rtexport.error.empty on AdminVPN */
    public static final String RTEXPORT_EMPTY = "rtexport.error.empty";

    /** Field error-rtimport.error.onlyendvalue on AdminVPN */
    public static final String RTIMPORT_ONLY_END_VALUE_ERROR = "rtimport.error.onlyendvalue";

    /** Field error-rtimport.error.empty on AdminVPN */
    public static final String RTIMPORT_EMPTY = "rtimport.error.empty";

    /**
     * The constant's name and its value differ. Code comparing strings sees 'adminupdate', so
     * change the value only together with whatever produces or matches it.
     */
    public static final String ADMINVPN_UPDATTE = "adminupdate";

    public static final String MANAGED_SERVICE = "managed.service.used";


  }
