/*
 * Holds the string constants for the NetworkElementDataloadData screens, with its two fields,
 * NE_Id and StateName, and their field names and message keys. It also repeats the shared groups
 * and values of NetworkElementConstants: status words, request and message parameters, search
 * messages and JSP title keys. NetworkElementDataloadDataForm implements this interface and passes
 * the length and empty keys below to ActionMessage by their unqualified names, so renaming a
 * constant here means renaming its use there.
 */
package com.hp.ov.activator.inventory.CRModel;

/**
 * NetworkElementDataloadDataConstants interface
 * It desribes the constants used in this VRD
 */
public interface NetworkElementDataloadDataConstants {

	/** bean name */
	public static final String NETWORKELEMENTDATALOADDATA_BEAN = "NetworkElementDataloadData";

	/** operation name */
	public static final String COMMIT_ATTRIBUTE = "commit";

	/** final status */
	public static final String ERROR = "error";
	/**
	 * These are identical to the NetworkElementConstants members of the same name, so a class
	 * implementing both interfaces must qualify these names.
	 */
	public static final String FAILURE = "failure";
	public static final String SUCCESS = "success";
	public static final String NOT_FOUND = "not-found";

	/** parameters from main menu */
	public static final String USER = "user";
	public static final String DATASOURCE = "datasource";
	public static final String RIMID = "rimid";
	public static final String REFRESH_TREE = "___refreshTree";
	public static final String NULL_SESSION = "nullSession";

	/** parameters for messages */
	public static final String ERROR_ACTION = "ERROR_ACTION";
	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
	public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	public static final String RESULT_ACTION = "RESULT_ACTION";
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";

	/** extended attributes */
	public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

	/** tab name */
	public static final String TAB_NAME = "tab_name";

	/** messages */
	public static final String SEARCH_NOT_FOUND = "search.results.empty";
	public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
	public static final String SEARCH_EXCEDED = "search.results.exceded";
	public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

	/** jsp labels */
	public static final String JSP_CREATION_TITLE = "jsp.creation.title";
	public static final String JSP_UPDATE_TITLE = "jsp.update.title";
	public static final String JSP_DELETE_TITLE = "jsp.delete.title";
	public static final String JSP_VIEW_TITLE = "jsp.view.title";
	public static final String JSP_SEARCH_TITLE = "jsp.search.title";
	public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
	public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

	/** fields labels */

	// NE_Id
	public static final String NE_ID_FIELD = "NE_Id";
	/**
	 * NetworkElementDataloadDataForm and its search subclass report this key for an NE_Id value
	 * over 200 bytes.
	 */
	public static final String NE_ID____STRINGLENGTHERROR = "ne_id.error.stringlength";
	public static final String NE_ID_LABEL = "NE_IdShowValue";
	/**
	 * NE_Id has _LABEL and _LIST_OF_VALUES keys, and StateName has none.
	 */
	public static final String NE_ID_LIST_OF_VALUES = "NE_IdListOfValues";
	// StateName
	public static final String STATENAME_FIELD = "StateName";	
	/**
	 * StateName also has an _EMPTY key below. The form reports both fields' empty keys when the
	 * value is null or "", while the search subclass skips that check.
	 */
	public static final String STATENAME____STRINGLENGTHERROR = "statename.error.stringlength";

	/** error messages */

	// only_end_value
	public static final String NE_ID_ONLY_END_VALUE_ERROR = "ne_id.error.onlyendvalue";
	// empty
	public static final String NE_ID_EMPTY = "ne_id.error.empty";

	// only_end_value
	public static final String STATENAME_ONLY_END_VALUE_ERROR = "statename.error.onlyendvalue";
	// empty
	public static final String STATENAME_EMPTY = "statename.error.empty";
}
