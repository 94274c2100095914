/*
 * Shared string constants for the scope form and its pages: request and session attribute names,
 * forward names and message-resource keys. Classes get them by implementing the interface, as
 * DL_ScopeForm and DL_ScopeFormSearch do.
 */
package com.hp.ov.activator.inventory.CRModel;

public interface DL_ScopeConstants
{
    /****************************************************************
     * Constants
     */
    public static final String DL_SCOPE_BEAN = "DL_Scope";
    /**
     * Each value is a literal used as a lookup name, so changing one must be matched wherever that
     * name is defined, for example in the message resources for the dotted keys.
     */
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
    public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

    public static final String TAB_NAME = "tab_name";
    /**
     * Dotted values such as these are message-resource keys, the form of key an ActionMessage is
     * built from.
     */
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
     * DL_ScopeForm reports an over-length Name with this key and a null or empty Name with
     * NAME_EMPTY; the search form uses only the length key.
     */
    public static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";
    public static final String NAME_FIELD = "Name";
    public static final String CONTENTS_FIELD = "Contents";

    /**
     * CONTENTS_EMPTY is what DL_ScopeForm adds when Contents is null; neither scope form adds the
     * onlyendvalue keys.
     */
    public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
    public static final String NAME_EMPTY = "name.error.empty";

    public static final String CONTENTS_ONLY_END_VALUE_ERROR = "contents.error.onlyendvalue";
    public static final String CONTENTS_EMPTY = "contents.error.empty";
	
}
