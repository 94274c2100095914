/*
 * Holds the shared string names and message keys for the customer screens. These include status
 * words such as success and failure, result and error message slots, page-title keys and
 * validation-error keys. Sh_CustomerForm and Sh_CustomerFormSearch implement this interface, but
 * their validate methods write the same message keys and field names as literals. A key changed
 * here must therefore also be changed there. Every entry is a compile-time constant, so classes
 * that read one copy its value in when compiled and need recompiling after an edit.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface Sh_CustomerConstants {

	public static final String SH_CUSTOMER_BEAN = "Sh_Customer";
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
	 * These are dotted message keys rather than display text.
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
	 * Each data field has a pair of entries: its length-error key and its field name. The field
	 * name is the property under which the forms' validate methods file that field's messages.
	 */
	public static final String CUSTOMERID____STRINGLENGTHERROR = "customerid.error.stringlength";
	public static final String CUSTOMERID_FIELD = "CustomerId";
	public static final String CUSTOMERNAME____STRINGLENGTHERROR = "customername.error.stringlength";
	public static final String CUSTOMERNAME_FIELD = "CustomerName";
	public static final String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";
	public static final String MARKER_FIELD = "Marker";
	public static final String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";
	public static final String UPLOADSTATUS_FIELD = "UploadStatus";
	public static final String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";
	public static final String DBPRIMARYKEY_FIELD = "DBPrimaryKey";
	/**
	 * The only-end-value keys and CUSTOMERID_EMPTY follow the same per-field naming.
	 * CUSTOMERID_EMPTY equals the key Sh_CustomerForm reports when CustomerId is null or empty.
	 */
	public static final String CUSTOMERID_ONLY_END_VALUE_ERROR = "customerid.error.onlyendvalue";
	public static final String CUSTOMERID_EMPTY = "customerid.error.empty";
	public static final String CUSTOMERNAME_ONLY_END_VALUE_ERROR = "customername.error.onlyendvalue";
	public static final String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";
	public static final String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";
	public static final String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";
}
