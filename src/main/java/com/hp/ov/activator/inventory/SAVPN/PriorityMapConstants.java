/*
 * String constants for the priority map screens, implemented by the priority map forms. The
 * general and page keys carry the same values as in PolicyMappingConstants. The rest are field
 * names and message keys for PriorityName and Priority, including number-format and range keys
 * that the priority forms add as literal strings.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface PriorityMapConstants {

	public static final String PRIORITYMAP_BEAN = "PriorityMap";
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
    public static final String SEARCH_NOT_FOUND  = "search.results.empty";
    public static final String TAB_NAME_NOT_FOUND  = "search.results.tab_name.empty";
    public static final String SEARCH_EXCEDED  = "search.results.exceded";
    
    public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
    public static final String JSP_CREATION_TITLE = "jsp.creation.title";
    public static final String JSP_UPDATE_TITLE = "jsp.update.title";
    public static final String JSP_DELETE_TITLE = "jsp.delete.title";
    public static final String JSP_VIEW_TITLE = "jsp.view.title";
    public static final String JSP_SEARCH_TITLE = "jsp.search.title";
    public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
    public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

	/**
	 * PriorityName has a length key but Priority has none, matching the forms, which check
	 * Priority as a number rather than by byte length.
	 */
	public static final String PRIORITYNAME____STRINGLENGTHERROR = "priorityname.error.stringlength";
	public static final String PRIORITYNAME_FIELD = "PriorityName";
	public static final String PRIORITY_FIELD = "Priority";


	/**
	 * The Priority only-end-value key is what PriorityMapFormSearch adds when Priority___ is given
	 * but Priority is empty.
	 */
	public static final String PRIORITYNAME_ONLY_END_VALUE_ERROR = "priorityname.error.onlyendvalue";
	public static final String PRIORITYNAME_EMPTY = "priorityname.error.empty";
	public static final String PRIORITY_ONLY_END_VALUE_ERROR = "priority.error.onlyendvalue";
	public static final String PRIORITY_EMPTY = "priority.error.empty";

	/**
	 * The two number-format keys differ only by the three underscores after "priority" in the
	 * value; the between key is added by PriorityMapFormSearch when the end value is not greater
	 * than the start.
	 */
	public static final String PRIORITY_NUMBER_FORMAT_ERROR = "priority.error.numberformat";
	public static final String PRIORITY____NUMBER_FORMAT_ERROR = "priority___.error.numberformat";
	public static final String PRIORITY_NUMBER_BETWEEN_ERROR = "priority.error.numberbetween";


}
