/*
 * Shared names for the VLAN range screens: forward names, request and session attribute names, and
 * message-resource keys. ViewFormVlanRangeAction implements this interface, so it can use these
 * names without qualifying them. The key parts are read under the *_FIELD names, and failures are
 * reported through ERROR_ACTION and ERROR_MESSAGE. The remaining keys name titles and validation
 * messages for the JSP and form layers.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface VlanRangeConstants {
    /**
     * The Bean names
     */
    public static final String VLANRANGE_BEAN = "VlanRange";

    /**
     * Misc
     */
    public static final String COMMIT_ATTRIBUTE = "commit";
    public static final String ERROR = "error";
    /**
     * Forward for an empty or unresolved datasource and for SQL errors; also the view action's
     * initial value.
     */
    public static final String FAILURE = "failure";
    /**
     * Forward chosen when the record was found and stored on the request.
     */
    public static final String SUCCESS = "success";
    /**
     * Forward chosen when findByPrimaryKey returns null.
     */
    public static final String NOT_FOUND = "not-found";
    /**
     * Session attribute that must be non-null for the view action to run.
     */
    public static final String USER = "user";
    /**
     * Request parameter that names the datasource looked up in InventoryTreeServlet.
     */
    public static final String DATASOURCE = "datasource";
    public static final String RIMID = "rimid";
    public static final String REFRESH_TREE = "___refreshTree";
    /**
     * Forward used when the session has no USER attribute.
     */
    public static final String NULL_SESSION = "nullSession";
    /**
     * The request URI is stored under this name whenever an error is reported.
     */
    public static final String ERROR_ACTION = "ERROR_ACTION";
    /**
     * Holds a message-resource key such as "jsp.sql.notfound.error", not the final text.
     */
    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    /**
     * Holds the SQLException text, flattened to a single line.
     */
    public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    public static final String RESULT_ACTION = "RESULT_ACTION";
    public static final String RESULT_MESSAGE = "RESULT_MESSAGE";

    /**
     * Names for extended-attribute data, its descriptions and its types.
     */
    public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

    /**
     * Tab name key; the search group below has a matching empty-result message key.
     */
    public static final String TAB_NAME = "tab_name";

    // For search
    public static final String SEARCH_NOT_FOUND = "search.results.empty";
    /**
     * Message key for an empty tab-name result.
     */
    public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    public static final String SEARCH_EXCEDED = "search.results.exceded";
    public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

    /**
     * JSP Constants
     */
    public static final String JSP_CREATION_TITLE = "jsp.creation.title";
    /**
     * Keys for the page titles of create, update, delete, view and search screens.
     */
    public static final String JSP_UPDATE_TITLE = "jsp.update.title";
    public static final String JSP_DELETE_TITLE = "jsp.delete.title";
    public static final String JSP_VIEW_TITLE = "jsp.view.title";
    public static final String JSP_SEARCH_TITLE = "jsp.search.title";
    public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
    public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

    /**
     * Form Validation
     */
    public static final String VLANRANGEID____STRINGLENGTHERROR = "vlanrangeid.error.stringlength";
    /**
     * The view action reads the key part from the request attribute of this name before falling
     * back to the form.
     */
    public static final String VLANRANGEID_FIELD = "VlanRangeID";
    public static final String USAGE____STRINGLENGTHERROR = "usage.error.stringlength";
    public static final String USAGE_FIELD = "Usage";
    public static final String ALLOCATION____STRINGLENGTHERROR = "allocation.error.stringlength";
    public static final String ALLOCATION_FIELD = "Allocation";
    /**
     * The start and end values are ints on the record, so they have number-format and range keys
     * instead of string-length keys.
     */
    public static final String STARTVALUE_FIELD = "StartValue";
    public static final String ENDVALUE_FIELD = "EndValue";
    public static final String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";
    public static final String DESCRIPTION_FIELD = "Description";
    public static final String REGION____STRINGLENGTHERROR = "region.error.stringlength";
    public static final String REGION_FIELD = "Region";

    /**
     * Error messages for fields
     */
    public static final String VLANRANGEID_ONLY_END_VALUE_ERROR = "vlanrangeid.error.onlyendvalue";
    /**
     * Keys for empty fields and "only end value" errors, one set for each field.
     */
    public static final String VLANRANGEID_EMPTY = "vlanrangeid.error.empty";
    public static final String USAGE_ONLY_END_VALUE_ERROR = "usage.error.onlyendvalue";
    public static final String USAGE_EMPTY = "usage.error.empty";
    public static final String ALLOCATION_ONLY_END_VALUE_ERROR = "allocation.error.onlyendvalue";
    public static final String ALLOCATION_EMPTY = "allocation.error.empty";
    public static final String STARTVALUE_ONLY_END_VALUE_ERROR = "startvalue.error.onlyendvalue";
    public static final String STARTVALUE_EMPTY = "startvalue.error.empty";
    /**
     * Number-format keys come in two variants per numeric field, the second with a "___" suffix on
     * the field name.
     */
    public static final String STARTVALUE_NUMBER_FORMAT_ERROR = "startvalue.error.numberformat";
    public static final String STARTVALUE____NUMBER_FORMAT_ERROR = "startvalue___.error.numberformat";
    /**
     * Message key for a start value that lies outside the permitted bounds.
     */
    public static final String STARTVALUE_NUMBER_BETWEEN_ERROR = "startvalue.error.numberbetween";
    public static final String ENDVALUE_ONLY_END_VALUE_ERROR = "endvalue.error.onlyendvalue";
    public static final String ENDVALUE_EMPTY = "endvalue.error.empty";
    public static final String ENDVALUE_NUMBER_FORMAT_ERROR = "endvalue.error.numberformat";
    public static final String ENDVALUE____NUMBER_FORMAT_ERROR = "endvalue___.error.numberformat";
    public static final String ENDVALUE_NUMBER_BETWEEN_ERROR = "endvalue.error.numberbetween";
    public static final String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";
    public static final String REGION_ONLY_END_VALUE_ERROR = "region.error.onlyendvalue";
    public static final String REGION_EMPTY = "region.error.empty";

    // range
    public static final String STARTVALUE_RANGE = "startvalue.error.overlapping";
    /**
     * Keys for the "overlapping", "shrink" and "both" range errors, as their values name them.
     */
    public static final String STARTVALUE_SHRINK = "startvalue.error.shrink";
    public static final String ENDVALUE_RANGE = "endvalue.error.overlapping";
    public static final String ENDVALUE_SHRINK = "endvalue.error.shrink";
    /**
     * Key "endvalue.error.both", kept separate from the overlapping and shrink keys above.
     */
    public static final String ENDVALUE_BOTH = "endvalue.error.both";
}
