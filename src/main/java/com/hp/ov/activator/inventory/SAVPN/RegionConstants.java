/*
 * Shared string names and message keys for the region pages, added to the model-level
 * RegionConstants interface that this one extends. Implementing classes such as RegionForm can
 * refer to these names without qualification.
 */
package com.hp.ov.activator.inventory.SAVPN;

public abstract interface RegionConstants extends
		com.hp.ov.activator.inventory.CRModel.RegionConstants {

	public static final String REGION_BEAN = "Region";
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

	/**
	 * The dotted values from here on have the same form as the message keys that the forms pass to
	 * ActionMessage.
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
	 * These two hold the same keys that RegionForm and RegionFormSearch add when Name or
	 * Description is over 200 bytes. The forms pass the literal strings, so a change here must be
	 * repeated there.
	 */
	public static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";
	public static final String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";

	/**
	 * NAME_EMPTY follows the empty-value key pattern of the other forms, and the onlyendvalue keys
	 * follow the range error pattern that RateLimitFormSearch uses for its numeric fields.
	 */
	public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
	public static final String NAME_EMPTY = "name.error.empty";
	public static final String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";
}
