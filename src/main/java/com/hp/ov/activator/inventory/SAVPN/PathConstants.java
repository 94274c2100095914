/*
 * Holds the string keys for the path forms and actions: attribute names, outcome names,
 * resource-bundle message keys, and field names for PathID, TPOrigin and TPDestination. The shared
 * entries have the same values as in PathConnectionConstants, so code that reads them through
 * either interface gets the same strings. Only the field-specific keys at the end differ between
 * the two interfaces.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface PathConstants {
	
	public final String PATH_BEAN = "Path";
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
	 * Each STRINGLENGTHERROR key names the message for a value that is too long, and each FIELD
	 * constant is the property key that message is filed under.
	 */
	public final String PATHID____STRINGLENGTHERROR = "pathid.error.stringlength";
	public final String PATHID_FIELD = "PathID";
	public final String TPORIGIN____STRINGLENGTHERROR = "tporigin.error.stringlength";
	public final String TPORIGIN_FIELD = "TPOrigin";
	public final String TPDESTINATION____STRINGLENGTHERROR = "tpdestination.error.stringlength";
	public final String TPDESTINATION_FIELD = "TPDestination";
	/**
	 * ONLY_END_VALUE keys flag an end bound given without its start; EMPTY keys flag a required
	 * field left blank.
	 */
	public final String PATHID_ONLY_END_VALUE_ERROR = "pathid.error.onlyendvalue";
	public final String PATHID_EMPTY = "pathid.error.empty";
	public final String TPORIGIN_ONLY_END_VALUE_ERROR = "tporigin.error.onlyendvalue";
	public final String TPDESTINATION_ONLY_END_VALUE_ERROR = "tpdestination.error.onlyendvalue";
	public final String TPDESTINATION_EMPTY = "tpdestination.error.empty";
}
