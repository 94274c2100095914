/*
 * Names shared by the OS version form classes: the bean name, result and attribute keys, and
 * message-resource keys for page titles and search outcomes. Each form field also gets its
 * property name and the keys of its validation messages. OSVersionForm and OSVersionFormSearch
 * implement this interface and pass the FIELD and error constants to ActionErrors, so a key
 * changed here must change in the message resources as well.
 */
package com.hp.ov.activator.inventory.CRModel;

public interface OSVersionConstants {

	public static final String OSVERSION_BEAN = "OSVersion";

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

	/**
	 * Each field has a STRINGLENGTHERROR key, raised when its value exceeds 200 bytes, and a FIELD
	 * constant naming the property the message is filed under. The FIELD values match the form's
	 * public field names, not its lower-case bean property names.
	 */
	public static final String OSVERSIONNAME____STRINGLENGTHERROR = "osversionname.error.stringlength";
	public static final String OSVERSIONNAME_FIELD = "OSVersionName";
	public static final String OSVERSIONGROUP____STRINGLENGTHERROR = "osversiongroup.error.stringlength";
	public static final String OSVERSIONGROUP_FIELD = "OSVersionGroup";
	/**
	 * OSVersionGroup is the only field here that also has LABEL and LIST_OF_VALUES attribute
	 * names.
	 */
	public static final String OSVERSIONGROUP_LABEL = "OSVersionGroupShowValue";
	public static final String OSVERSIONGROUP_LIST_OF_VALUES = "OSVersionGroupListOfValues";
	public static final String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";
	public static final String DESCRIPTION_FIELD = "Description";

     /**
      * OSVersionForm raises only the two EMPTY keys, for name and group. Description has no EMPTY
      * key, matching its optional status in that form.
      */
     public static final String OSVERSIONNAME_ONLY_END_VALUE_ERROR = "osversionname.error.onlyendvalue";
     public static final String OSVERSIONNAME_EMPTY = "osversionname.error.empty";
     public static final String OSVERSIONGROUP_ONLY_END_VALUE_ERROR = "osversiongroup.error.onlyendvalue";
     public static final String OSVERSIONGROUP_EMPTY = "osversiongroup.error.empty";
     public static final String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";

}
