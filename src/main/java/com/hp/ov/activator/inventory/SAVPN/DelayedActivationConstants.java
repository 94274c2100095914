/*
 * Gathers the string keys shared by the delayed-activation forms and actions: Struts forward
 * names, request attribute names, the form field names under which validation errors are filed,
 * and message-resource keys for those errors and for page titles. DelayedActivationForm and
 * DelayedActivationFormSearch implement this interface so they can use the names unqualified.
 * Changing a value here changes what those classes report. It must still match the resource bundle
 * entries, forward definitions and page lookups that use the same text.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface DelayedActivationConstants {
	public static final String DELAYEDACTIVATION_BEAN = "DelayedActivation";
	public static final String COMMIT_ATTRIBUTE = "commit";
    /**
     * Outcome names passed to mapping.findForward. Each one leads somewhere only if the action
     * mapping defines a forward with the same name.
     */
    public static final String ERROR = "error";
    public static final String FAILURE = "failure";
    public static final String SUCCESS = "success";
    public static final String NOT_FOUND = "not-found";
    public static final String USER = "user";
    public static final String DATASOURCE = "datasource";
    public static final String RIMID = "rimid";
    /**
     * Request attribute name. DeleteCommitASBRAccessFlowAction sets an attribute with this same
     * literal name to "true" after a committed deletion.
     */
    public static final String REFRESH_TREE = "___refreshTree";    
    public static final String NULL_SESSION = "nullSession";
    /**
     * Request attribute names read by the error page. The delete action stores the request URI
     * under ERROR_ACTION, a message key under ERROR_MESSAGE and the exception text under
     * EXCEPTION_MESSAGE.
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
    /**
     * Message-resource keys for search outcomes and page titles, resolved against the
     * application's bundle rather than shown as literal text.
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
     * Reported by both validate methods when the name is longer than 200 bytes.
     */
    public static final String DANAME____STRINGLENGTHERROR = "daname.error.stringlength";
    /**
     * Property names under which validate files its errors. They match the capitalised data
     * members of DelayedActivationForm, so each field's messages can be looked up by that field's
     * name.
     */
    public static final String DANAME_FIELD = "DAName";
    public static final String NUMBEROFRETRIES_FIELD = "NumberOfRetries";
    public static final String DAYS_FIELD = "Days";
    public static final String HOURS_FIELD = "Hours";
    public static final String MINUTES_FIELD = "Minutes";
	/**
	 * Per-field error keys. ONLY_END_VALUE is used by the search form when an end bound has no
	 * start. EMPTY marks a required value that is missing. The plain and ___ NUMBER_FORMAT keys
	 * mark parse failures. NUMBER_BETWEEN marks an end bound that is not above its start.
	 */
	public static final String DANAME_ONLY_END_VALUE_ERROR = "daname.error.onlyendvalue";
	public static final String DANAME_EMPTY = "daname.error.empty";
	public static final String NUMBEROFRETRIES_ONLY_END_VALUE_ERROR = "numberofretries.error.onlyendvalue";
	public static final String NUMBEROFRETRIES_EMPTY = "numberofretries.error.empty";
	public static final String NUMBEROFRETRIES_NUMBER_FORMAT_ERROR = "numberofretries.error.numberformat";
	public static final String NUMBEROFRETRIES____NUMBER_FORMAT_ERROR = "numberofretries___.error.numberformat";
	public static final String NUMBEROFRETRIES_NUMBER_BETWEEN_ERROR = "numberofretries.error.numberbetween";
	public static final String DAYS_ONLY_END_VALUE_ERROR = "days.error.onlyendvalue";
	public static final String DAYS_EMPTY = "days.error.empty";
	public static final String DAYS_NUMBER_FORMAT_ERROR = "days.error.numberformat";
	public static final String DAYS____NUMBER_FORMAT_ERROR = "days___.error.numberformat";
	public static final String DAYS_NUMBER_BETWEEN_ERROR = "days.error.numberbetween";
	public static final String HOURS_ONLY_END_VALUE_ERROR = "hours.error.onlyendvalue";
	public static final String HOURS_EMPTY = "hours.error.empty";
	public static final String HOURS_NUMBER_FORMAT_ERROR = "hours.error.numberformat";
	public static final String HOURS____NUMBER_FORMAT_ERROR = "hours___.error.numberformat";
	public static final String HOURS_NUMBER_BETWEEN_ERROR = "hours.error.numberbetween";
	public static final String MINUTES_ONLY_END_VALUE_ERROR = "minutes.error.onlyendvalue";
	public static final String MINUTES_EMPTY = "minutes.error.empty";
	public static final String MINUTES_NUMBER_FORMAT_ERROR = "minutes.error.numberformat";
	public static final String MINUTES____NUMBER_FORMAT_ERROR = "minutes___.error.numberformat";
	public static final String MINUTES_NUMBER_BETWEEN_ERROR = "minutes.error.numberbetween";
}
