/*
 * Shared string constants for the RC forms: a bean name, attribute names and outcome tokens,
 * message keys for the resource bundle, and property names. Sh_RCForm and Sh_RCFormSearch
 * implement this interface, so they use these names without qualification. Fields in an interface
 * are always public, static and final, so the written modifiers change nothing. Each value is a
 * compile-time constant that the compiler copies into the classes that use it, so changing one
 * means recompiling those classes.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface Sh_RCConstants
{
	 /**
	  * Plain strings with no logic attached. Their meaning comes only from the code that compares
	  * against or stores them.
	  */
	 static final String SH_RC_BEAN = "Sh_RC";
	 static final String COMMIT_ATTRIBUTE = "commit";

	 static final String ERROR = "error";
	 static final String FAILURE = "failure";
	 static final String SUCCESS = "success";
	 static final String NOT_FOUND = "not-found";

	 static final String USER = "user";
	 static final String DATASOURCE = "datasource";
	 static final String RIMID = "rimid";

	 /**
	  * The leading underscores are part of the value, so any code that matches this name must
	  * include them.
	  */
	 static final String REFRESH_TREE = "___refreshTree";
	 static final String NULL_SESSION = "nullSession";

	 static final String ERROR_ACTION = "ERROR_ACTION";
	 static final String ERROR_MESSAGE = "ERROR_MESSAGE";
	 static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	 static final String RESULT_ACTION = "RESULT_ACTION";
	 static final String RESULT_MESSAGE = "RESULT_MESSAGE";


	 static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	 static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	 static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

	 static final String TAB_NAME = "tab_name";

	 /**
	  * From this line on, the values are keys looked up in the application resources, not display
	  * text. Renaming a key needs a matching change to the resource entry.
	  */
	 static final String SEARCH_NOT_FOUND = "search.results.empty";
	 static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
	 static final String SEARCH_EXCEDED = "search.results.exceded";
	 static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

	 static final String JSP_CREATION_TITLE = "jsp.creation.title";
	 static final String JSP_UPDATE_TITLE = "jsp.update.title";
	 static final String JSP_DELETE_TITLE = "jsp.delete.title";
	 static final String JSP_VIEW_TITLE = "jsp.view.title";
	 static final String JSP_SEARCH_TITLE = "jsp.search.title";
	 static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
	 static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";




	//error messages for all fields translation
	static final String RCNAME____STRINGLENGTHERROR = "rcname.error.stringlength";
	/**
	 * Each _FIELD value equals the property key under which Sh_RCForm files that field's errors.
	 * Each stringlength key is the message its 200-byte check reports.
	 */
	static final String RCNAME_FIELD = "RCName";
	static final String L3VPNID____STRINGLENGTHERROR = "l3vpnid.error.stringlength";
	static final String L3VPNID_FIELD = "L3VPNId";
	static final String RTEXPORT____STRINGLENGTHERROR = "rtexport.error.stringlength";
	static final String RTEXPORT_FIELD = "RTExport";
	static final String RTIMPORT____STRINGLENGTHERROR = "rtimport.error.stringlength";
	static final String RTIMPORT_FIELD = "RTImport";
	static final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
	static final String TYPE_FIELD = "Type";
	static final String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";
	static final String MARKER_FIELD = "Marker";
	static final String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";
	static final String UPLOADSTATUS_FIELD = "UploadStatus";
	static final String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";
	static final String DBPRIMARYKEY_FIELD = "DBPrimaryKey";



	//error messages for end-value and empty checks
	static final String RCNAME_ONLY_END_VALUE_ERROR = "rcname.error.onlyendvalue";
	/**
	 * _EMPTY keys exist only for the five fields that Sh_RCForm.validate requires: RCName,
	 * L3VPNId, RTExport, RTImport and Type.
	 */
	static final String RCNAME_EMPTY = "rcname.error.empty"; 
	static final String L3VPNID_ONLY_END_VALUE_ERROR = "l3vpnid.error.onlyendvalue";
	static final String L3VPNID_EMPTY = "l3vpnid.error.empty"; 
	static final String RTEXPORT_ONLY_END_VALUE_ERROR = "rtexport.error.onlyendvalue";
	static final String RTEXPORT_EMPTY = "rtexport.error.empty"; 
	static final String RTIMPORT_ONLY_END_VALUE_ERROR = "rtimport.error.onlyendvalue";
	static final String RTIMPORT_EMPTY = "rtimport.error.empty"; 
	static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
	static final String TYPE_EMPTY = "type.error.empty"; 
	/**
	 * Marker, UploadStatus and DBPrimaryKey have an onlyendvalue key but no _EMPTY key, which
	 * matches their being optional in Sh_RCForm.validate.
	 */
	static final String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";
	static final String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";
	static final String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";
}
