/*
 * Lists the string keys for queue forms and pages. The general block comes first, with names and
 * values matching the other constants interfaces in this package. Per-field property and message
 * keys for Name, Type, State, EmailServer, NB_Service and SleepTime follow, then a few plain
 * words. Name, Type, EmailServer and SleepTime have .error.empty keys. SleepTime alone has
 * number-format and number-between keys instead of a length-error key.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface QueueConstants
{ 

		/**
		 * Like the other fields here, this is a compile-time constant inlined into the classes
		 * that use it, so changing the value means recompiling them.
		 */
		public static final String QUEUE_BEAN = "Queue";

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

		public static final String SEARCH_EXCEDED	= "search.results.exceded";

		public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

		public static final String JSP_CREATION_TITLE = "jsp.creation.title";

		public static final String JSP_UPDATE_TITLE = "jsp.update.title";

		public static final String JSP_DELETE_TITLE	= "jsp.delete.title";

		public static final String JSP_VIEW_TITLE	= "jsp.view.title";

		public static final String JSP_SEARCH_TITLE	= "jsp.search.title";

		public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";

		public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

		public static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";

		public static final String NAME_FIELD = "Name";

		public static final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";

		public static final String TYPE_FIELD = "Type";

		public static final String STATE____STRINGLENGTHERROR = "state.error.stringlength";

		public static final String STATE_FIELD = "State";

		public static final String EMAILSERVER____STRINGLENGTHERROR = "emailserver.error.stringlength";

		public static final String EMAILSERVER_FIELD = "EmailServer";

		public static final String NB_SERVICE____STRINGLENGTHERROR = "nb_service.error.stringlength";

		public static final String NB_SERVICE_FIELD = "NB_Service";

		public static final String SLEEPTIME_FIELD = "SleepTime";

		public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";

	    public static final String NAME_EMPTY = "name.error.empty";

		public static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";

	    public static final String TYPE_EMPTY = "type.error.empty";

		public static final String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";

		public static final String EMAILSERVER_ONLY_END_VALUE_ERROR = "emailserver.error.onlyendvalue";

	    public static final String EMAILSERVER_EMPTY = "emailserver.error.empty";

		public static final String NB_SERVICE_ONLY_END_VALUE_ERROR = "nb_service.error.onlyendvalue";

		public static final String SLEEPTIME_ONLY_END_VALUE_ERROR = "sleeptime.error.onlyendvalue";

	    public static final String SLEEPTIME_EMPTY = "sleeptime.error.empty";

		/**
		 * SleepTime has two number-format keys: this one and the next, whose value has ___ after
		 * the field name. They look up different resource entries, so they must not be swapped.
		 */
		public static final String SLEEPTIME_NUMBER_FORMAT_ERROR = "sleeptime.error.numberformat";

		public static final String SLEEPTIME____NUMBER_FORMAT_ERROR = "sleeptime___.error.numberformat";

		/**
		 * This key is separate from both format keys, so a between-bounds failure can have its own
		 * message.
		 */
		public static final String SLEEPTIME_NUMBER_BETWEEN_ERROR = "sleeptime.error.numberbetween";

		/**
		 * These three lowercase words have distinct values, and equals is case-sensitive, so a
		 * value such as Active matches none of them.
		 */
		public static final String ACTIVE = "active";

		public static final String SUSPENDED = "suspended";

		public static final String DISABLED = "disabled";

		/**
		 * The value is the camel-case word deleteMessages, unlike the lowercase words above, so
		 * any comparison against it needs this exact spelling.
		 */
		public static final String DELETE_MESGS = "deleteMessages";
}
