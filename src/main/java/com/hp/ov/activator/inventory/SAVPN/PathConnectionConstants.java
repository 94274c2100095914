/*
 * Holds the string keys used by the path-connection forms and their actions: attribute names,
 * outcome names, resource-bundle message keys and field names. Classes implement this interface to
 * use the names unqualified. The validate methods in PathConnectionForm and
 * PathConnectionFormSearch spell the same message and field keys as literals, so renaming a key
 * here must be matched there and in the message resources.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface PathConnectionConstants {
	
	public final String PATHCONNECTION_BEAN = "PathConnection";
	public final String COMMIT_ATTRIBUTE = "commit";
	public final String ERROR = "error";
	public final String FAILURE = "failure";
	public final String SUCCESS = "success";
	public final String NOT_FOUND =  "not-found";
	public final String USER = "user";
	public final String DATASOURCE = "datasource";
	public final String RIMID = "rimid";
	public final String REFRESH_TREE = "___refreshTree";
	public final String NULL_SESSION = "nullSession";
	public final String ERROR_ACTION = "ERROR_ACTION";
	public final String ERROR_MESSAGE = "ERROR_MESSAGE";
	public final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	public final String RESULT_ACTION = "RESULT_ACTION";
	public final String RESULT_MESSAGE = "RESULT_MESSAGE";
	public final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	public final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	public final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
	public final String TAB_NAME = "tab_name";
	public final String SEARCH_NOT_FOUND = "search.results.empty";
	public final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
	public final String SEARCH_EXCEDED = "search.results.exceded";
	public final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
	public final String JSP_CREATION_TITLE = "jsp.creation.title";
	public final String JSP_UPDATE_TITLE = "jsp.update.title";
	public final String JSP_DELETE_TITLE = "jsp.delete.title";
	public final String JSP_VIEW_TITLE = "jsp.view.title";
	public final String JSP_SEARCH_TITLE = "jsp.search.title";
	public final String JSP_RESULTS_TITLE = "jsp.search.results.title";
	public final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	/**
	 * The FIELD constants match the public field names of PathConnectionForm, case included,
	 * because those names are the property keys that errors are filed under.
	 */
	public final String CONNECTIONID____STRINGLENGTHERROR = "connectionid.error.stringlength";
	public final String CONNECTIONID_FIELD = "ConnectionID";
	public final String PATHID____STRINGLENGTHERROR = "pathid.error.stringlength";
	public final String PATHID_FIELD = "PathID";
	public final String ORDERNUMBER_FIELD = "OrderNumber";
	/**
	 * ONLY_END_VALUE keys report an end bound given without a start; EMPTY keys report a required
	 * field left blank.
	 */
	public final String CONNECTIONID_ONLY_END_VALUE_ERROR = "connectionid.error.onlyendvalue";
	public final String CONNECTIONID_EMPTY = "connectionid.error.empty";
	public final String PATHID_ONLY_END_VALUE_ERROR = "pathid.error.onlyendvalue";
	public final String PATHID_EMPTY = "pathid.error.empty";
	public final String ORDERNUMBER_ONLY_END_VALUE_ERROR = "ordernumber.error.onlyendvalue";
	public final String ORDERNUMBER_EMPTY = "ordernumber.error.empty";
	public final String ORDERNUMBER_NUMBER_FORMAT_ERROR = "ordernumber.error.numberformat";
	/**
	 * The triple-underscore key is for the end bound OrderNumber___, kept apart from the
	 * start-bound format key above.
	 */
	public final String ORDERNUMBER____NUMBER_FORMAT_ERROR = "ordernumber___.error.numberformat";
	/**
	 * Reported when the end order number is not greater than the start.
	 */
	public final String ORDERNUMBER_NUMBER_BETWEEN_ERROR = "ordernumber.error.numberbetween";
}
