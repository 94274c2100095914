/*
 * Holds the string constants shared by the VPNMembership pages. Sh_VPNMembershipForm and its
 * search subclass implement the interface and use names such as VPNID_EMPTY unqualified in
 * validate. The values are attribute and outcome names, message resource keys, and field names,
 * and each must match exactly the key or name used where it is looked up.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * This interface Sh_VPNMembershipConstants defines the general constants to all of the VPNMembership pages.
 */
public interface Sh_VPNMembershipConstants {
	/**
	 * Properties SH_VPNMEMBERSHIP_BEAN, COMMIT_ATTRIBUTE, ERROR, SUCCESS, NOT_FOUND,
	 * USER, DATASOURCE, RIMID, REFRESH_TREE, NULL_SESSION, ERROR_ACTION, ERROR_MESSAGE, EXCEPTION_MESSAGE,
	 * EXTENDED_ATTRIBUTES, EXTENDED_ATTRIBUTES_DESCRIPTION, EXTENDED_ATTRIBUTES_TYPE,
	 * RESULT_ACTION,RESULT_MESSAGE.
	 */
	static final String SH_VPNMEMBERSHIP_BEAN = "Sh_VPNMembership";
	/**
	 * Interface fields are implicitly public, static and final, and String constants like these
	 * are inlined at compile time, so a changed value only takes effect in classes recompiled
	 * against this interface.
	 */
	static final String COMMIT_ATTRIBUTE = "commit";
	static final String ERROR = "error";
	static final String FAILURE = "failure";
	static final String SUCCESS = "success";
	static final String NOT_FOUND = "not-found";
	static final String USER = "user";
	static final String DATASOURCE = "datasource";
	static final String RIMID = "rimid";
	static final String REFRESH_TREE = "___refreshTree";
	static final String NULL_SESSION = "nullSession";
	/**
	 * These five names use their own upper-case names as their values.
	 */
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
	 * From here to JSP_SEARCH_NO_SHOW the values are message resource keys, written as dotted
	 * lowercase paths, not displayed text.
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
	/**
	 * Each field gets a pair: a length-error key that validate adds when the value is over 200
	 * bytes, and a _FIELD value equal to the property name passed to err.add.
	 */
	static final String VPNID____STRINGLENGTHERROR = "vpnid.error.stringlength";
	static final String VPNID_FIELD = "VPNId";
	static final String SITEID____STRINGLENGTHERROR = "siteid.error.stringlength";
	static final String SITEID_FIELD = "SiteId";
	static final String SITENAME____STRINGLENGTHERROR = "sitename.error.stringlength";
	static final String SITENAME_FIELD = "SiteName";
	static final String VPNNAME____STRINGLENGTHERROR = "vpnname.error.stringlength";
	static final String VPNNAME_FIELD = "VPNName";
	static final String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";
	static final String MARKER_FIELD = "Marker";
	static final String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";
	static final String UPLOADSTATUS_FIELD = "UploadStatus";
	static final String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";
	static final String DBPRIMARYKEY_FIELD = "DBPrimaryKey";
	/**
	 * These keys follow the pattern field.error.onlyendvalue, one for each of the seven fields
	 * above.
	 */
	static final String VPNID_ONLY_END_VALUE_ERROR = "vpnid.error.onlyendvalue";
	/**
	 * Only VPNId and SiteId have an empty-value key, matching the two fields
	 * Sh_VPNMembershipForm.validate rejects when null or ""; the search form does not use these.
	 */
	static final String VPNID_EMPTY = "vpnid.error.empty";
	static final String SITEID_ONLY_END_VALUE_ERROR = "siteid.error.onlyendvalue";
	static final String SITEID_EMPTY = "siteid.error.empty";
	static final String SITENAME_ONLY_END_VALUE_ERROR = "sitename.error.onlyendvalue";
	static final String VPNNAME_ONLY_END_VALUE_ERROR = "vpnname.error.onlyendvalue";
	static final String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";
	static final String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";
	static final String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";
}
