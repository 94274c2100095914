package com.hp.ov.activator.inventory.SAVPN;

/**
 *  Constants file for Struts webtier. Define the constants used for the ___command
 */
public interface Sh_TerminationPointConstants {

	/**
	 * Bean name binds in session scope.
	 */
	static final String SH_TERMINATIONPOINT_BEAN                            = "Sh_TerminationPoint";

	/**
	 * This attribute is when the user commits the action in the ___command form.
	 */
	static final String COMMIT_ATTRIBUTE                                    = "commit";

	/**
	 * Constants used to process the returned error in the business delegates.
	 */
	static final String ERROR = "error";
	/**
	 * The business delegates return these result codes. Each is compared by its string value, so
	 * renaming a value changes behavior, while renaming the constant does not.
	 */
	static final String FAILURE = "failure";
	static final String SUCCESS = "success";
	static final String NOT_FOUND = "not-found";


	/**
	 * Constant used to get the user information from the session.
	 */
	static final String USER = "user";

	/**
	 * Constants used to know the datasource name.
	 */
	static final String DATASOURCE = "datasource";

	/**
	 * Constant used to get the rimid information from the session.
	 */
	static final String RIMID = "rimid";

	/**
	 * Like every member of this interface, this is implicitly public, static and final. Classes
	 * that implement the interface, such as the forms, use these names unqualified.
	 */
	static final String REFRESH_TREE = "___refreshTree";

	/**
	 * Constant used for a control variable to know if a error occurs.
	 */
	static final String NULL_SESSION = "nullSession";

	/**
	 * Constants used for showing actions and messages.
	 */
	static final String ERROR_ACTION = "ERROR_ACTION";
	static final String ERROR_MESSAGE = "ERROR_MESSAGE";
	static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	static final String RESULT_ACTION = "RESULT_ACTION";
	static final String RESULT_MESSAGE = "RESULT_MESSAGE";

	/**
	 * Keys for the extended attributes.
	 */
	static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

    //Defines the tab name of the form.
    static final String TAB_NAME				        = "tab_name";

	/**
	 * These are resource bundle keys, not display text. Each value must match a bundle entry
	 * exactly, spelling included.
	 */
	static final String SEARCH_NOT_FOUND				= "search.results.empty";
	static final String TAB_NAME_NOT_FOUND				= "search.results.tab_name.empty";
	static final String SEARCH_EXCEDED 					= "search.results.exceded";
	static final String ALL_FIELDS_HIDE 				= "jsp.search.hidefields.error";

	//Defines the JSP title constants
	static final String JSP_CREATION_TITLE              = "jsp.creation.title";
	static final String JSP_UPDATE_TITLE                = "jsp.update.title";
	static final String JSP_DELETE_TITLE                = "jsp.delete.title";	
	static final String JSP_VIEW_TITLE                 	= "jsp.view.title";
	static final String JSP_SEARCH_TITLE                = "jsp.search.title";
	static final String JSP_RESULTS_TITLE               = "jsp.search.results.title";
	
	/* Constants for JSP */

	static final String JSP_SEARCH_NO_SHOW             	     = "jsp.search.noshow.massage";

	/**
	 * These keys and field names match the string literals that Sh_TerminationPointForm.validate
	 * writes out directly. Editing a value here does not change what validate reports, so both
	 * places must be kept equal.
	 */
	static final String TERMINATIONPOINTID____STRINGLENGTHERROR  = "terminationpointid.error.stringlength";
	static final String TERMINATIONPOINTID_FIELD                 = "TerminationPointID";
	static final String NAME____STRINGLENGTHERROR                = "name.error.stringlength";
	static final String NAME_FIELD                               = "Name";
	static final String NE_ID____STRINGLENGTHERROR               = "ne_id.error.stringlength";
	static final String NE_ID_FIELD                              = "NE_ID";
	static final String EC_ID____STRINGLENGTHERROR               = "ec_id.error.stringlength";
	static final String EC_ID_FIELD                              = "EC_ID";
	static final String STATE____STRINGLENGTHERROR               = "state.error.stringlength";
	static final String STATE_FIELD                              = "State";
	static final String MARKER____STRINGLENGTHERROR              = "marker.error.stringlength";
	static final String MARKER_FIELD                             = "Marker";
	static final String UPLOADSTATUS____STRINGLENGTHERROR        = "uploadstatus.error.stringlength";
	static final String UPLOADSTATUS_FIELD                       = "UploadStatus";
	static final String DBPRIMARYKEY____STRINGLENGTHERROR        = "dbprimarykey.error.stringlength";
	static final String DBPRIMARYKEY_FIELD                       = "DBPrimaryKey";
	/**
	 * "__count" is not one of the fields declared in Sh_TerminationPointForm.
	 */
	static final String __COUNT_FIELD                            = "__count";

	static final String TERMINATIONPOINTID_ONLY_END_VALUE_ERROR  = "terminationpointid.error.onlyendvalue";
	static final String TERMINATIONPOINTID_EMPTY                 = "terminationpointid.error.empty";
	static final String NAME_ONLY_END_VALUE_ERROR                = "name.error.onlyendvalue";
	static final String NE_ID_ONLY_END_VALUE_ERROR               = "ne_id.error.onlyendvalue";
	static final String EC_ID_ONLY_END_VALUE_ERROR               = "ec_id.error.onlyendvalue";
	static final String STATE_ONLY_END_VALUE_ERROR               = "state.error.onlyendvalue";
	static final String MARKER_ONLY_END_VALUE_ERROR              = "marker.error.onlyendvalue";
	static final String UPLOADSTATUS_ONLY_END_VALUE_ERROR        = "uploadstatus.error.onlyendvalue";
	static final String DBPRIMARYKEY_ONLY_END_VALUE_ERROR        = "dbprimarykey.error.onlyendvalue";
	static final String __COUNT_ONLY_END_VALUE_ERROR             = "__count.error.onlyendvalue";

	/**
	 * __COUNT_NUMBER_FORMAT_ERROR and __COUNT____NUMBER_FORMAT_ERROR differ only in underscores.
	 * They name two separate bundle keys, "__count.error.numberformat" and
	 * "__count___.error.numberformat".
	 */
	static final String __COUNT_EMPTY                            = "__count.error.empty";
	static final String __COUNT_NUMBER_FORMAT_ERROR              = "__count.error.numberformat";
	static final String __COUNT____NUMBER_FORMAT_ERROR           = "__count___.error.numberformat";
	static final String __COUNT_NUMBER_BETWEEN_ERROR             = "__count.error.numberbetween";
}
