package com.hp.ov.activator.inventory.SAVPN;

/**
 * Constants for DLCIRange.
 */
public interface DLCIRangeConstants {
	/**
     * DLCIRange
     */
    String DLCIRANGE_BEAN = "DLCIRange";

    /**
     * Name of the request attribute that should be as true if commit is required
     */
    String COMMIT_ATTRIBUTE = "commit";

    /**
     * Error result
     */
    String ERROR = "error";

    /**
     * Failure result
     */
    String FAILURE = "failure";

    /**
     * Success result
     */
    String SUCCESS = "success";

    /**
     * Not-Found result
     */
    String NOT_FOUND = "not-found";

    /**
     * User key
     */
    String USER = "user";

    /**
     * Data source key
     */
    String DATASOURCE = "datasource";

    /**
     * ID key
     */
    String RIMID = "rimid";

    /**
     * Name of the refresh tree parameter
     */
    String REFRESH_TREE = "___refreshTree";

    /**
     * Null session
     */
    String NULL_SESSION = "nullSession";

    /**
     * HTTP request error action for the ErrorDispatchAction
     */
    String ERROR_ACTION = "ERROR_ACTION";

    /**
     * HTTP request error message attribute
     */
    String ERROR_MESSAGE = "ERROR_MESSAGE";

    /**
     * The key of the error message
     */
    String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";

    /**
     * HTTP request result action for the ResultDispatchAction
     */
    String RESULT_ACTION = "RESULT_ACTION";

    /**
     * HTTP request result message attribute
     */
    String RESULT_MESSAGE = "RESULT_MESSAGE";

    /**
     * The extended attributes value
     */
    String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    
    /**
     * The extended attributes description
     */
    String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    /**
     * The extended attribute type
     */
    String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
    
    // Search Form
    /**
     * The tab name attribute
     */
    String TAB_NAME = "tab_name";

    /**
     * The search returned no results
     */
    String SEARCH_NOT_FOUND = "search.results.empty";

    /**
     * The tab name has not been completed
     */
    String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";

    /**
     * The search result is very large
     */
    String SEARCH_EXCEDED = "search.results.exceded";

    /**
     * All fields in the search form have been hidden
     */
    String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

    // The corresponding message for every Action
    /**
     * Title shown on the create jsp page
     */
    String JSP_CREATION_TITLE = "jsp.creation.title";

    /**
     * Title shown on the update jsp page
     */
    String JSP_UPDATE_TITLE = "jsp.update.title";

    /**
     * Title shown on the delete jsp page
     */
    String JSP_DELETE_TITLE = "jsp.delete.title";

    /**
     * Title shown on the view jsp page
     */
    String JSP_VIEW_TITLE = "jsp.view.title";

    /**
     * Title shown on the search jsp page
     */
    String JSP_SEARCH_TITLE = "jsp.search.title";

    /**
     * Title shown on the results jsp page
     */
    String JSP_RESULTS_TITLE = "jsp.search.results.title";

    /**
     * Initial search massage (blank field)
     */
    String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

    /**
     * The field DLCIRangeID String length not allowed
     */
    String DLCIRANGEID____STRINGLENGTHERROR = "dlcirangeid.error.stringlength";


    /**
     * The field DLCIRangeID
     */
    String DLCIRANGEID_FIELD = "DLCIRangeID";

    /**
     * The field Usage String length not allowed
     */
    String USAGE____STRINGLENGTHERROR = "usage.error.stringlength";


    /**
     * The field Usage
     */
    String USAGE_FIELD = "Usage";

    /**
     * The field Allocation String length not allowed
     */
    String ALLOCATION____STRINGLENGTHERROR = "allocation.error.stringlength";


    /**
     * The field Allocation
     */
    String ALLOCATION_FIELD = "Allocation";

    /**
     * The field StartValue
     */
    String STARTVALUE_FIELD = "StartValue";

    /**
     * The field EndValue
     */
    String ENDVALUE_FIELD = "EndValue";

    /**
     * The field Description String length not allowed
     */
    String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";


    /**
     * The field Description
     */
    String DESCRIPTION_FIELD = "Description";

    /**
     * The field Region String length not allowed
     */
    String REGION____STRINGLENGTHERROR = "region.error.stringlength";


    /**
     * The field Region
     */
    String REGION_FIELD = "Region";

    /**
     * The field DLCIRangeID only EndValue error
     */
    String DLCIRANGEID_ONLY_END_VALUE_ERROR = "dlcirangeid.error.onlyendvalue";

    /**
     * The field DLCIRangeID empty error
     */
    String  DLCIRANGEID_EMPTY = "dlcirangeid.error.empty";

    /**
     * The field Usage only EndValue error
     */
    String USAGE_ONLY_END_VALUE_ERROR = "usage.error.onlyendvalue";

    /**
     * The field Usage empty error
     */
    String  USAGE_EMPTY = "usage.error.empty";

    /**
     * The field Allocation only EndValue error
     */
    String ALLOCATION_ONLY_END_VALUE_ERROR = "allocation.error.onlyendvalue";

    /**
     * The field Allocation empty error
     */
    String  ALLOCATION_EMPTY = "allocation.error.empty";

    /**
     * The field StartValue only EndValue error
     */
    String STARTVALUE_ONLY_END_VALUE_ERROR = "startvalue.error.onlyendvalue";

    /**
     * The field StartValue empty error
     */
    String  STARTVALUE_EMPTY = "startvalue.error.empty";

    /**
     * The field StartValue numberformat error
     */
    String STARTVALUE_NUMBER_FORMAT_ERROR = "startvalue.error.numberformat";

    /**
     * The field StartValue___ numberformat error
     */
    String STARTVALUE____NUMBER_FORMAT_ERROR = "startvalue___.error.numberformat";

    /**
     * The field StartValue not between values error
     */
    String STARTVALUE_NUMBER_BETWEEN_ERROR = "startvalue.error.numberbetween";

    /**
     * The field EndValue only EndValue error
     */
    String ENDVALUE_ONLY_END_VALUE_ERROR = "endvalue.error.onlyendvalue";

    /**
     * The field EndValue empty error
     */
    String  ENDVALUE_EMPTY = "endvalue.error.empty";

    /**
     * The field EndValue numberformat error
     */
    String ENDVALUE_NUMBER_FORMAT_ERROR = "endvalue.error.numberformat";

    /**
     * The field EndValue___ numberformat error
     */
    String ENDVALUE____NUMBER_FORMAT_ERROR = "endvalue___.error.numberformat";

    /**
     * The field EndValue not between values error
     */
    String ENDVALUE_NUMBER_BETWEEN_ERROR = "endvalue.error.numberbetween";

    /**
     * The field Description only EndValue error
     */
    String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";

    /**
     * The field Region only EndValue error
     */
    String REGION_ONLY_END_VALUE_ERROR = "region.error.onlyendvalue";

    /**
     * The field Region empty error
     */
    String  REGION_EMPTY = "region.error.empty";

    /**
     * The range start value overlapping error
     */
    String  STARTVALUE_RANGE = "startvalue.error.overlapping";

    /**
     * The range start value shrinking error
     */
    String  STARTVALUE_SHRINK = "startvalue.error.shrink";

    /**
     * The range end value overlapping error
     */
    String  ENDVALUE_RANGE = "endvalue.error.overlapping";

    /**
     * The range end value shrinking error
     */
    String  ENDVALUE_SHRINK = "endvalue.error.shrink";

    /**
     * The range error when both sides shrink
     */
    String  ENDVALUE_BOTH = "endvalue.error.both";

}
