/*
 * Fixed strings for the DL_Configuration pages: request and session attribute names, forward
 * names, and message-resource keys. Classes implement the interface so these names read
 * unqualified, as DL_ConfigurationForm does with KEY_FIELD and the Key error keys. Many names and
 * values repeat in the sibling constants interfaces, and a class implementing two of them cannot
 * use a shared name such as FAILURE unqualified, because Java treats that reference as ambiguous.
 */
package com.hp.ov.activator.inventory.CRModel;

public interface DL_ConfigurationConstants {

    public static final String DL_CONFIGURATION_BEAN = "DL_Configuration";

    public static final String COMMIT_ATTRIBUTE = "commit";

    public static final String ERROR = "error";

    public static final String FAILURE = "failure";

    /**
     * Forward names passed to findForward; "success", "failure" and "nullSession" are the same
     * literals the vendor creation action uses, so they must match the forwards declared for the
     * action mapping.
     */
    public static final String SUCCESS = "success";

    public static final String NOT_FOUND = "not-found";

    public static final String USER = "user";

    public static final String DATASOURCE = "datasource";

    public static final String RIMID = "rimid";

    public static final String REFRESH_TREE = "___refreshTree";

    public static final String NULL_SESSION = "nullSession";

    /**
     * Request attribute names; the vendor creation action sets the same three literals, the last
     * one holding the exception message with newlines turned into spaces.
     */
    public static final String ERROR_ACTION = "ERROR_ACTION";

    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";

    public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";

    public static final String RESULT_ACTION = "RESULT_ACTION";

    public static final String RESULT_MESSAGE = "RESULT_MESSAGE";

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
     * Added under KEY_FIELD when Key is over 200 bytes; KEY_EMPTY is added when Key is null or the
     * empty string.
     */
    public static final String KEY____STRINGLENGTHERROR = "key.error.stringlength";

    public static final String KEY_FIELD = "Key";

    public static final String VALUE_FIELD = "Value";

    public static final String KEY_ONLY_END_VALUE_ERROR = "key.error.onlyendvalue";

    public static final String KEY_EMPTY = "key.error.empty";

    public static final String VALUE_ONLY_END_VALUE_ERROR = "value.error.onlyendvalue";

}
