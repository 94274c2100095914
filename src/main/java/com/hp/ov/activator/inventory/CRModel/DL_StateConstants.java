/*
 * String constants for the state form and its pages: attribute and forward names plus
 * message-resource keys. DL_StateForm and DL_StateFormSearch implement the interface so they can
 * use the constants unqualified.
 */
package com.hp.ov.activator.inventory.CRModel;

public interface DL_StateConstants
{

    /****************************************************************
     * Constants
     */
    public static final String DL_STATE_BEAN = "DL_State";
    /**
     * These general names match those in DL_ScopeConstants value for value; only the bean name and
     * the field-specific keys differ.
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
     * The forms add their messages under the literal property names StateName and
     * StateDescription, which match these field constants but do not refer to them.
     */
    public static final String STATENAME____STRINGLENGTHERROR = "statename.error.stringlength";
    public static final String STATENAME_FIELD = "StateName";
    public static final String STATEDESCRIPTION____STRINGLENGTHERROR = "statedescription.error.stringlength";
    public static final String STATEDESCRIPTION_FIELD = "StateDescription";

    /**
     * STATENAME_EMPTY is the only empty-value key, matching DL_StateForm, where the description is
     * optional; neither state form adds the onlyendvalue keys.
     */
    public static final String STATENAME_ONLY_END_VALUE_ERROR = "statename.error.onlyendvalue";
    public static final String STATENAME_EMPTY = "statename.error.empty";
    public static final String STATEDESCRIPTION_ONLY_END_VALUE_ERROR = "statedescription.error.onlyendvalue";

}
