/*
 * Holds the string keys that InterfaceRecoveredForm and InterfaceRecoveredFormSearch get by
 * implementing this interface. The *_FIELD values name the form property under which validate()
 * files each error in ActionErrors. The dotted values are message keys wrapped in ActionMessage.
 * The search form passes several of these same keys as string literals rather than through the
 * constants, so a changed value must be changed there too.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Constants for the InterfaceRecovered forms.
 */
public interface InterfaceRecoveredConstants {

    public static final String INTERFACERECOVERED_BEAN = "InterfaceRecovered";
    
    public static final String COMMIT_ATTRIBUTE = "commit";
    
    public static final String ERROR = "error";
    
    public static final String FAILURE = "failure";
    
    public static final String SUCCESS = "success";
    
    public static final String NOT_FOUND = "not-found";
    
    public static final String USER = "user"; // Name of the User (under the session)

    public static final String DATASOURCE = "datasource"; // Name of the DataSource source key 
    
    public static final String RIMID = "rimid";
    
    public static final String REFRESH_TREE = "___refreshTree";
    
    public static final String NULL_SESSION = "nullSession";

    public static final String ERROR_ACTION = "ERROR_ACTION";

    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";

    public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";

    public static final String RESULT_ACTION = "RESULT_ACTION";
    
    public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
    
    public static final String EXTENDED_ATTRIBUTES= "ExtendedAttributes";
    
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION= "ExtendedAttributesDescription";
    
    public static final String EXTENDED_ATTRIBUTES_TYPE= "ExtendedAttributeType";
    
    public static final String TAB_NAME = "tab_name"; // Name to store JSP page tab name value

    public static final String SEARCH_NOT_FOUND = "search.results.empty";

    public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";

    public static final String SEARCH_EXCEDED= "search.results.exceded";

    public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

    public static final String JSP_CREATION_TITLE = "jsp.creation.title";
    
    public static final String JSP_UPDATE_TITLE = "jsp.update.title";
    
    public static final String JSP_DELETE_TITLE = "jsp.delete.title";
    
    public static final String JSP_VIEW_TITLE = "jsp.view.title";
    
    public static final String JSP_SEARCH_TITLE = "jsp.search.title";

    public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";

    public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

    /**
     * Both forms add this when SourceTPID is longer than 200 bytes in the platform default
     * encoding, so 150 two-byte characters (300 bytes) fail even though they are under 200
     * characters.
     */
    public static final String SOURCETPID____STRINGLENGTHERROR = "sourcetpid.error.stringlength";
    
    /**
     * Equals the form's public field name, so errors for that field are filed under the same
     * property.
     */
    public static final String SOURCETPID_FIELD = "SourceTPID";
    
    public static final String TARGETTPID____STRINGLENGTHERROR = "targettpid.error.stringlength";
    
    public static final String TARGETTPID_FIELD = "TargetTPID";
    
    public static final String TOTAL_FIELD = "Total";
    
    public static final String SUCCESS_FIELD = "Success";
    
    public static final String FAILED_FIELD = "Failed";
    
    public static final String SOURCETPID_ONLY_END_VALUE_ERROR = "sourcetpid.error.onlyendvalue";
    
    /**
     * Only the edit form adds this, for null or ""; the search form lets SourceTPID stay blank.
     */
    public static final String SOURCETPID_EMPTY = "sourcetpid.error.empty"; 
    
    public static final String TARGETTPID_ONLY_END_VALUE_ERROR = "targettpid.error.onlyendvalue";
    
    public static final String TARGETTPID_EMPTY = "targettpid.error.empty"; 
    
    /**
     * The search form adds this when Total___ is non-empty but Total is empty, e.g. Total "" and
     * Total___ "10".
     */
    public static final String TOTAL_ONLY_END_VALUE_ERROR = "total.error.onlyendvalue";
    
    public static final String TOTAL_EMPTY = "total.error.empty"; 
    
    /**
     * Added when Total does not parse; a value such as "12abc" still parses as 12, because
     * NumberFormat.parse reads only the leading number.
     */
    public static final String TOTAL_NUMBER_FORMAT_ERROR = "total.error.numberformat";
    
    public static final String TOTAL____NUMBER_FORMAT_ERROR = "total___.error.numberformat";
    
    /**
     * The search form adds this when the end value, cut to int, is not above the start value, so
     * start "5" and end "5.7" both become 5 and fail.
     */
    public static final String TOTAL_NUMBER_BETWEEN_ERROR = "total.error.numberbetween";
    
    /**
     * The Success and Failed keys below follow the same checks as the Total keys above.
     */
    public static final String SUCCESS_ONLY_END_VALUE_ERROR = "success.error.onlyendvalue";    
    
    public static final String SUCCESS_EMPTY = "success.error.empty"; 
    
    public static final String SUCCESS_NUMBER_FORMAT_ERROR = "success.error.numberformat";
    
    public static final String SUCCESS____NUMBER_FORMAT_ERROR = "success___.error.numberformat";
    
    public static final String SUCCESS_NUMBER_BETWEEN_ERROR = "success.error.numberbetween";
    
    public static final String FAILED_ONLY_END_VALUE_ERROR = "failed.error.onlyendvalue"; 
  
    public static final String FAILED_EMPTY = "failed.error.empty"; 
    
    public static final String FAILED_NUMBER_FORMAT_ERROR = "failed.error.numberformat";
    
    public static final String FAILED____NUMBER_FORMAT_ERROR = "failed___.error.numberformat";
    
    public static final String FAILED_NUMBER_BETWEEN_ERROR = "failed.error.numberbetween";
}// InterfaceRecoveredConstants
