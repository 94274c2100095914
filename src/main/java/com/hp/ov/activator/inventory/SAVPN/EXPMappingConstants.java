/*
 * Holds the string constants for the EXPMapping screens: forward names, request and session
 * attribute keys, and message-resource keys. A class gets them by implementing the interface, as
 * the delete actions above do with their own constants interfaces, and then uses names such as
 * USER or ERROR_MESSAGE without qualification. Each value must match a forward name in the Struts
 * mapping or a key in a resource bundle, so changing a value breaks that lookup even though the
 * code still compiles.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface EXPMappingConstants {

    public static final String EXPMAPPING_BEAN    = "EXPMapping";    // Bean Name
    public static final String COMMIT_ATTRIBUTE    = "commit";

    /**
     * Forward names. In the delete actions, ERROR follows a caught exception, FAILURE a missing or
     * unknown data source, NOT_FOUND a primary key with no row, and SUCCESS a committed delete.
     */
    public static final String ERROR    = "error";
    public static final String FAILURE  = "failure";
    public static final String SUCCESS  = "success";
    public static final String NOT_FOUND= "not-found";
    /**
     * In the delete actions, a session without a USER attribute is sent to the NULL_SESSION
     * forward, and DATASOURCE is the request parameter that names the data source to look up.
     */
    public static final String USER   = "user";
    public static final String DATASOURCE = "datasource";
    public static final String RIMID	= "rimid";
    /**
     * After a successful commit, the delete actions set this request attribute to "true".
     */
    public static final String REFRESH_TREE    = "___refreshTree";
    public static final String NULL_SESSION = "nullSession";

    /**
     * Request attribute keys read by the error view: the failing request URI, a message-resource
     * key, and the exception text with newlines replaced by spaces.
     */
    public static final String ERROR_ACTION  = "ERROR_ACTION";
    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    public static final String EXCEPTION_MESSAGE  = "EXCEPTION_MESSAGE";

    public static final String RESULT_ACTION  = "RESULT_ACTION";
    public static final String RESULT_MESSAGE = "RESULT_MESSAGE";

	public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

	public static final String TAB_NAME = "tab_name";

    public static final String SEARCH_NOT_FOUND         =  "search.results.empty";
    public static final String TAB_NAME_NOT_FOUND       =  "search.results.tab_name.empty";
    public static final String SEARCH_EXCEDED           =  "search.results.exceded";
    public static final String ALL_FIELDS_HIDE          =  "jsp.search.hidefields.error";

    public static final String JSP_CREATION_TITLE   = "jsp.creation.title";
    public static final String JSP_UPDATE_TITLE     = "jsp.update.title";
    public static final String JSP_DELETE_TITLE     = "jsp.delete.title";
    public static final String JSP_VIEW_TITLE       = "jsp.view.title";
    public static final String JSP_SEARCH_TITLE     = "jsp.search.title";
    public static final String JSP_RESULTS_TITLE    = "jsp.search.results.title";
    public static final String JSP_SEARCH_NO_SHOW   = "jsp.search.noshow.massage";

    /**
     * Each field has two constants: the resource key for a string-length error and the field name
     * that goes with it.
     */
    public static final String POSITION____STRINGLENGTHERROR = "position.error.stringlength";
    public static final String POSITION_FIELD = "Position";
    public static final String CLASSNAME____STRINGLENGTHERROR = "classname.error.stringlength";
    public static final String CLASSNAME_FIELD = "ClassName";
    public static final String EXPVALUE____STRINGLENGTHERROR = "expvalue.error.stringlength";
    public static final String EXPVALUE_FIELD = "ExpValue";
    public static final String DSCPVALUE____STRINGLENGTHERROR = "dscpvalue.error.stringlength";
    public static final String DSCPVALUE_FIELD = "DSCPValue";
    public static final String PLP____STRINGLENGTHERROR = "plp.error.stringlength";
    public static final String PLP_FIELD = "PLP";
    public static final String QUEUENAME____STRINGLENGTHERROR = "queuename.error.stringlength";
    public static final String QUEUENAME_FIELD = "QueueName";

    /**
     * Resource keys named after each field. PLP and QUEUENAME have no EMPTY key here.
     */
    public static final String POSITION_ONLY_END_VALUE_ERROR = "position.error.onlyendvalue";
    public static final String POSITION_EMPTY = "position.error.empty";
    public static final String CLASSNAME_ONLY_END_VALUE_ERROR = "classname.error.onlyendvalue";
    public static final String CLASSNAME_EMPTY = "classname.error.empty";
    public static final String EXPVALUE_ONLY_END_VALUE_ERROR = "expvalue.error.onlyendvalue";
    public static final String EXPVALUE_EMPTY = "expvalue.error.empty";
    public static final String DSCPVALUE_ONLY_END_VALUE_ERROR = "dscpvalue.error.onlyendvalue";
    public static final String DSCPVALUE_EMPTY = "dscpvalue.error.empty";
    public static final String PLP_ONLY_END_VALUE_ERROR = "plp.error.onlyendvalue";
    public static final String QUEUENAME_ONLY_END_VALUE_ERROR = "queuename.error.onlyendvalue";
}
