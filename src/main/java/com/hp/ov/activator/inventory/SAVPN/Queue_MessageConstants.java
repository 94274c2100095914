/*
 * Collects the string names shared by the Queue_Message forms and actions: Struts result names,
 * request and session attribute names, message-resource keys and field names. Classes that
 * implement the interface, such as Queue_MessageForm, can use the names without qualification.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * This is Constant class for Queue_Message tab 
 * Put standar constant for Queue_Message (Bean name, SUCCESS, FAILURE...)
 *
 *
 */

public interface Queue_MessageConstants {


	//table name
	public static final String QUEUE_MESSAGE_BEAN = "Queue_Message";
	
	
	
	//parameters name

	
	public static final String COMMIT_ATTRIBUTE = "commit";
	
	/**
	 * Result names; code that looks up a forward by these must match the text exactly, including
	 * the hyphen in not-found.
	 */
	public static final String ERROR = "error";
	public static final String FAILURE = "failure";
	public static final String SUCCESS = "success";
	public static final String NOT_FOUND = "not-found";
	
	
	public static final String USER = "user";
	public static final String DATASOURCE = "datasource";
	public static final String RIMID="rimid";
    	
    	/**
    	 * The leading underscores are part of the attribute name.
    	 */
    	public static final String REFRESH_TREE = "___refreshTree";
    	
    	public static final String NULL_SESSION = "nullSession";
        
        /**
         * Names of the request attributes that hold error and result details; each value equals
         * its constant's name.
         */
        public static final String ERROR_ACTION = "ERROR_ACTION";
	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
	public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
        
	public static final String RESULT_ACTION = "RESULT_ACTION";
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";

	//extended attributes
	public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	/**
	 * EXTENDED_ATTRIBUTES_TYPE is singular (ExtendedAttributeType), unlike the other two, so code
	 * must use the constant rather than assume a naming pattern.
	 */
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

	//parameters to compose search
        public static final String TAB_NAME = "tab_name";
	/**
	 * Keys into the message resources for search outcomes, not display text.
	 */
	public static final String SEARCH_NOT_FOUND = "search.results.empty";
	public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
	public static final String SEARCH_EXCEDED = "search.results.exceded";
	public static final String ALL_FIELDS_HIDE= "jsp.search.hidefields.error";
	
	//jsp titles
	public static final String JSP_CREATION_TITLE = "jsp.creation.title";
	/**
	 * Title keys for the create, update, delete, view, search and results pages.
	 */
	public static final String JSP_UPDATE_TITLE = "jsp.update.title";
	public static final String JSP_DELETE_TITLE = "jsp.delete.title";
	public static final String JSP_VIEW_TITLE = "jsp.view.title";
	
	public static final String JSP_SEARCH_TITLE = "jsp.search.title";
	public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
	public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	
	

	//messages keys for validating fields
	
        public static final String MESSAGEID____STRINGLENGTHERROR = "messageid.error.stringlength";
        /**
         * Each field has a length-error key equal to the literal used in
         * Queue_MessageForm.validate, and a field name equal to the property under which that form
         * files the error.
         */
        public static final String MESSAGEID_FIELD = "MessageId";
        public static final String QUEUENAME____STRINGLENGTHERROR = "queuename.error.stringlength";
        public static final String QUEUENAME_FIELD = "QueueName";
        public static final String MESSAGESTATE____STRINGLENGTHERROR = "messagestate.error.stringlength";
        public static final String MESSAGESTATE_FIELD = "MessageState";
        public static final String DESTINATION____STRINGLENGTHERROR = "destination.error.stringlength";
        public static final String DESTINATION_FIELD = "Destination";
        public static final String MESSAGENAME____STRINGLENGTHERROR = "messagename.error.stringlength";
        public static final String MESSAGENAME_FIELD = "MessageName";
        /**
         * Message has no length key, which matches the form, where Message is never checked.
         */
        public static final String MESSAGE_FIELD = "Message";
        /**
         * These end-value keys follow the same pattern as the sleeptime.error.onlyendvalue key
         * that QueueFormSearch adds when an end value comes without a start.
         */
        public static final String MESSAGEID_ONLY_END_VALUE_ERROR = "messageid.error.onlyendvalue";
        public static final String MESSAGEID_EMPTY = "messageid.error.empty";
        public static final String QUEUENAME_ONLY_END_VALUE_ERROR = "queuename.error.onlyendvalue";
        /**
         * The queuename, messagestate and messagename empty keys equal the texts
         * Queue_MessageForm.validate adds for its three required fields.
         */
        public static final String QUEUENAME_EMPTY = "queuename.error.empty";
        public static final String MESSAGESTATE_ONLY_END_VALUE_ERROR = "messagestate.error.onlyendvalue";
        public static final String MESSAGESTATE_EMPTY = "messagestate.error.empty";
        public static final String DESTINATION_ONLY_END_VALUE_ERROR = "destination.error.onlyendvalue";
        public static final String MESSAGENAME_ONLY_END_VALUE_ERROR = "messagename.error.onlyendvalue";
        public static final String MESSAGENAME_EMPTY = "messagename.error.empty";
        public static final String MESSAGE_ONLY_END_VALUE_ERROR = "message.error.onlyendvalue";
	
	
}
