/*
 * Holds the string names used by the Sh_RCMembership form code: outcome names, parameter names,
 * page-title keys, error message keys, and the field names under which errors are recorded.
 * Sh_RCMembershipForm and its search subclass implement this interface, so these names are in
 * scope there without qualification. Their validate methods, however, write the key and field
 * values as literal strings, so a value changed here must also be changed there.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface Sh_RCMembershipConstants

{
    public static final String SH_RCMEMBERSHIP_BEAN = "Sh_RCMembership";

    public static final String COMMIT_ATTRIBUTE = "commit";

    public static final String ERROR = "error";

    public static final String FAILURE = "failure";

    public static final String SUCCESS = "success";

    public static final String NOT_FOUND = "not-found";

    // common parameters names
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

    /** extended attributes */

    public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";

    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";

    public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

    public static final String TAB_NAME = "tab_name";

    public static final String SEARCH_NOT_FOUND = "search.results.empty";

    public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";

    public static final String SEARCH_EXCEDED = "search.results.exceded";

    public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

    public static final String JSP_CREATION_TITLE = "jsp.creation.title";

    public static final String JSP_UPDATE_TITLE = "jsp.update.title";

    public static final String JSP_DELETE_TITLE = "jsp.delete.title";

    public static final String JSP_VIEW_TITLE = "jsp.view.title";

    public static final String JSP_SEARCH_TITLE = "jsp.search.title";

    public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";

    public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

    /**
     * Each STRINGLENGTHERROR key pairs with the _FIELD name after it. validate adds the key's
     * message under that field name when the value is over 200 bytes; for example, an RCName of
     * 201 bytes gets rcname.error.stringlength under RCName.
     */
    public static final String RCNAME____STRINGLENGTHERROR = "rcname.error.stringlength";

    /**
     * Each _FIELD value is the exact property key passed to errors.add. Error lookups for a field
     * must use this spelling, which differs from the lower-case bean property name such as rcname.
     */
    public static final String RCNAME_FIELD = "RCName";

    public static final String NE_ID____STRINGLENGTHERROR = "ne_id.error.stringlength";

    public static final String NE_ID_FIELD = "NE_ID";

    public static final String VRFNAME____STRINGLENGTHERROR = "vrfname.error.stringlength";

    public static final String VRFNAME_FIELD = "VRFName";

    public static final String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";

    public static final String MARKER_FIELD = "Marker";

    public static final String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";

    public static final String UPLOADSTATUS_FIELD = "UploadStatus";

    public static final String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";

    public static final String DBPRIMARYKEY_FIELD = "DBPrimaryKey";

    // Search
    public static final String RCNAME_ONLY_END_VALUE_ERROR = "rcname.error.onlyendvalue";

    // field can't be empty
    public static final String RCNAME_EMPTY = "rcname.error.empty";

    public static final String NE_ID_ONLY_END_VALUE_ERROR = "ne_id.error.onlyendvalue";

    // field can't be empty
    public static final String NE_ID_EMPTY = "ne_id.error.empty";

    public static final String VRFNAME_ONLY_END_VALUE_ERROR = "vrfname.error.onlyendvalue";

    // field can't be empty
    public static final String VRFNAME_EMPTY = "vrfname.error.empty";

    public static final String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";

    public static final String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";

    public static final String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";
}
