/*
 * String keys shared by the ASBR rate limit form code: the bean name, status words, attribute
 * names, JSP title message keys, and error message keys with their field names. Interface fields
 * are implicitly public static final, so implementers such as ASBRRateLimitForm read them
 * unqualified.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface ASBRRateLimitConstants {

    /**
     * Interface fields need no modifiers; static here is redundant, and each constant is also
     * final.
     */
    static String ASBRRATELIMIT_BEAN = "ASBRRateLimit";

	static String COMMIT_ATTRIBUTE = "commit";
	static String ERROR = "error";
	static String FAILURE = "failure";
	static String SUCCESS = "success";
	static String NOT_FOUND = "not-found";

	static String USER = "user";
	static String DATASOURCE = "datasource";
	static String RIMID = "rimid";

	static String REFRESH_TREE = "___refreshTree";
	static String NULL_SESSION = "nullSession";


	static String ERROR_ACTION = "ERROR_ACTION";
	static String ERROR_MESSAGE = "ERROR_MESSAGE";
	static String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	static String RESULT_ACTION = "RESULT_ACTION";
	static String RESULT_MESSAGE = "RESULT_MESSAGE";

	static String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	static String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	static String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
	static String TAB_NAME = "tab_name";

	static String SEARCH_NOT_FOUND = "search.results.empty";
	static String TAB_NAME_NOT_FOUND ="search.results.tab_name.empty";

	static String JSP_CREATION_TITLE = "jsp.creation.title";
	static String JSP_UPDATE_TITLE = "jsp.update.title";
	static String JSP_DELETE_TITLE = "jsp.delete.title";
	static String JSP_VIEW_TITLE = "jsp.view.title";
	static String JSP_SEARCH_TITLE = "jsp.search.title";
	static String JSP_RESULTS_TITLE = "jsp.search.results.title";
	static String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

	/**
	 * This key and ASBRSERVICEID_FIELD match the literals that ASBRRateLimitForm.validate passes
	 * to ActionMessage and ActionErrors.add. Those literals are written out rather than
	 * referencing these constants, so a change here does not reach the form.
	 */
	static String ASBRSERVICEID____STRINGLENGTHERROR = "asbrserviceid.error.stringlength";
	static String ASBRSERVICEID_FIELD = "ASBRServiceId";


	/**
	 * Same pairing for RateLimit: the "ratelimit.error.stringlength" key and the "RateLimit" field
	 * name are also written as literals in the form's validate.
	 */
	static String RATELIMIT____STRINGLENGTHERROR = "ratelimit.error.stringlength";
	static String RATELIMIT_FIELD = "RateLimit";

	/**
	 * Only ASBRSERVICEID_EMPTY among these keys is used by the form's validate, and only as a
	 * literal; the onlyendvalue keys have no user in the form's validate.
	 */
	static String ASBRSERVICEID_ONLY_END_VALUE_ERROR = "asbrserviceid.error.onlyendvalue";
	static String ASBRSERVICEID_EMPTY = "asbrserviceid.error.empty";


	static String RATELIMIT_ONLY_END_VALUE_ERROR = "ratelimit.error.onlyendvalue";


	static String WF_EXCEPTION = "workflow.error.onlyendvalue";

	static String MODIFY_TITLE = "ModifyRateLimit";

}
