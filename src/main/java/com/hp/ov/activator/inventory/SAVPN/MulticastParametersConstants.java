/*
 * Collects string constants for the multicast-parameter forms: a bean name, result names,
 * attribute and parameter names, message keys for titles and search outcomes, and field names with
 * error keys for IDName and AdvancedJuniperMulticast. The IDName keys have the same values as the
 * keys MCASTMigrationParamForm adds, so both forms look up the same messages.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * <p>Interface containing the Form Constants, messages ans static variables.
 */
public interface MulticastParametersConstants {

    public static final String MULTICASTPARAMETERS_BEAN = "MulticastParameters";
    
    // properties command
    public static final String COMMIT_ATTRIBUTE = "commit";

    // RET results
    public static final String ERROR = "error";
    public static final String FAILURE = "failure";
    public static final String SUCCESS = "success";
    public static final String NOT_FOUND = "not-found";

    public static final String USER = "user";

    // datasource searched
    public static final String DATASOURCE = "datasource";

    // RIMID
    public static final String RIMID = "rimid";

    // refresh tree
    public static final String REFRESH_TREE = "___refreshTree";

    // session null
    public static final String NULL_SESSION = "nullSession";

    /**
     * These attribute names are shared, in both name and value, with the other Constants
     * interfaces, so a class implementing two of them must qualify each use.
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

    // search messages
    public static final String SEARCH_NOT_FOUND = "search.results.empty";
    public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    public static final String SEARCH_EXCEDED = "search.results.exceded";
    public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

    // jsp titles
    public static final String JSP_CREATION_TITLE = "jsp.creation.title";
    public static final String JSP_UPDATE_TITLE   = "jsp.update.title";
    public static final String JSP_DELETE_TITLE   = "jsp.delete.title";
    public static final String JSP_VIEW_TITLE     = "jsp.view.title";
    public static final String JSP_SEARCH_TITLE   = "jsp.search.title";
    public static final String JSP_RESULTS_TITLE  = "jsp.search.results.title";
    public static final String JSP_SEARCH_NO_SHOW  = "jsp.search.noshow.massage";


    /**
     * Matches the key MulticastParametersForm adds when IDName exceeds 200 bytes.
     */
    public static final String IDNAME____STRINGLENGTHERROR="idname.error.stringlength";
    public static final String IDNAME_FIELD = "IDName";
    /**
     * Unlike IDName, AdvancedJuniperMulticast has no string-length key; its keys cover the empty,
     * end-only and non-boolean cases.
     */
    public static final String ADVANCEDJUNIPERMULTICAST_FIELD = "AdvancedJuniperMulticast";
    public static final String IDNAME_ONLY_END_VALUE_ERROR="idname.error.onlyendvalue";
    /**
     * Matches the key MulticastParametersForm adds when IDName is null or empty.
     */
    public static final String IDNAME_EMPTY="idname.error.empty";
    public static final String ADVANCEDJUNIPERMULTICAST_ONLY_END_VALUE_ERROR="advancedjunipermulticast.error.onlyendvalue";
    public static final String ADVANCEDJUNIPERMULTICAST_EMPTY="advancedjunipermulticast.error.empty";
    /**
     * Follows the lowercase field name, .error., kind pattern; MulticastParametersForm's validate
     * adds only IDName keys, so nothing shown adds this one.
     */
    public static final String ADVANCEDJUNIPERMULTICAST_NOT_BOOLEAN_ERROR="advancedjunipermulticast.error.notboolean";
}
