/*
 * Names for the OS version group forms: the bean name, result and attribute keys, and
 * message-resource keys for titles and search outcomes. Per-field property names and validation
 * message keys cover OSVersionGroupName, Vendor and Description. The shared entries, such as
 * ERROR, SUCCESS and TAB_NAME, hold the same strings as in OSVersionConstants.
 */
package com.hp.ov.activator.inventory.CRModel;

public interface OSVersionGroupConstants {

	/**
	 * This bean name is the same string as OSVERSIONGROUP_FIELD in OSVersionConstants.
	 */
	public static final String OSVERSIONGROUP_BEAN = "OSVersionGroup";

	public static final String COMMIT_ATTRIBUTE = "commit";

	/**
	 * A class implementing both this interface and OSVersionConstants cannot use shared names such
	 * as ERROR unqualified, because Java reports the reference as ambiguous. It must write
	 * OSVersionGroupConstants.ERROR instead.
	 */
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

	// tab names
	public final static String TAB_NAME = "tab_name";

	// other jsp fields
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

	public static final String OSVERSIONGROUPNAME____STRINGLENGTHERROR = "osversiongroupname.error.stringlength";
	public static final String OSVERSIONGROUPNAME_FIELD = "OSVersionGroupName";
	public static final String VENDOR____STRINGLENGTHERROR = "vendor.error.stringlength";
	public static final String VENDOR_FIELD = "Vendor";
	/**
	 * Vendor is the field here with LABEL and LIST_OF_VALUES attribute names, as OSVersionGroup is
	 * in OSVersionConstants.
	 */
	public static final String VENDOR_LABEL = "VendorShowValue";
	public static final String VENDOR_LIST_OF_VALUES = "VendorListOfValues";
	public static final String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";
	public static final String DESCRIPTION_FIELD = "Description";

     /**
      * Name and Vendor have EMPTY keys and Description does not. This is the same split as in
      * OSVersionConstants, whose form raises EMPTY only for its two fields other than Description.
      */
     public static final String OSVERSIONGROUPNAME_ONLY_END_VALUE_ERROR = "osversiongroupname.error.onlyendvalue";
     public static final String OSVERSIONGROUPNAME_EMPTY = "osversiongroupname.error.empty";
     public static final String VENDOR_ONLY_END_VALUE_ERROR = "vendor.error.onlyendvalue";
     public static final String VENDOR_EMPTY = "vendor.error.empty";
     public static final String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";

}
