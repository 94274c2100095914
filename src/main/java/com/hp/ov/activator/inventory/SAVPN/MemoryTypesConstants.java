/*
 * Collects string constants for the memory-type forms: a bean name, result names, attribute and
 * parameter names, message keys for page titles and search outcomes, and field names with error
 * keys for MemoryType, TargetType, OS and Type. MemoryTypesForm and MemoryTypesFormSearch
 * implement this interface but pass the same key strings to ActionMessage as literals.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * <p>Interface containing the Form Constants, messages ans static variables.
 */
public interface MemoryTypesConstants {

    public static final String MEMORYTYPES_BEAN = "MemoryTypes";
    
    // properties command
    public static final String COMMIT_ATTRIBUTE = "commit";

    // RET results
    public static final String ERROR = "error";
    /**
     * These names and values repeat across the Constants interfaces, so implementing two such
     * interfaces makes any unqualified use ambiguous at compile time.
     */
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
     * There is one length-error key per field, matching the keys both memory-type forms add when a
     * value exceeds 200 bytes.
     */
    public static final String MEMORYTYPE____STRINGLENGTHERROR="memorytype.error.stringlength";
    public static final String MEMORYTYPE_FIELD = "MemoryType";
    public static final String TARGETTYPE____STRINGLENGTHERROR="targettype.error.stringlength";
    public static final String TARGETTYPE_FIELD = "TargetType";
    public static final String OS____STRINGLENGTHERROR="os.error.stringlength";
    public static final String OS_FIELD = "OS";
    /**
     * OS is the only field in this interface with a label name and a list-of-values name beside
     * its field name.
     */
    public static final String OS_LABEL = "OSShowValue";
    public static final String OS_LIST_OF_VALUES = "OSListOfValues";
    public static final String TYPE____STRINGLENGTHERROR="type.error.stringlength";
    public static final String TYPE_FIELD = "Type";
    /**
     * The onlyendvalue keys follow the pattern the migration search form uses for a range end
     * given without a start; the memory-type search form checks only lengths and adds none of
     * them.
     */
    public static final String MEMORYTYPE_ONLY_END_VALUE_ERROR="memorytype.error.onlyendvalue";
    /**
     * The empty keys match what MemoryTypesForm adds for a null or empty required field.
     */
    public static final String MEMORYTYPE_EMPTY="memorytype.error.empty";
    public static final String TARGETTYPE_ONLY_END_VALUE_ERROR="targettype.error.onlyendvalue";
    public static final String TARGETTYPE_EMPTY="targettype.error.empty";
    public static final String OS_ONLY_END_VALUE_ERROR="os.error.onlyendvalue";
    public static final String OS_EMPTY="os.error.empty";
    public static final String TYPE_ONLY_END_VALUE_ERROR="type.error.onlyendvalue";
    public static final String TYPE_EMPTY="type.error.empty";
}
