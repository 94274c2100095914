/*
 * Holds the names and message keys for the screens that pair a Sh_CustomerId with a CustomerId.
 * The first block repeats the generic keys of Sh_CustomerConstants with identical values. The last
 * block gives each of the two fields its field name and its length, only-end-value and empty error
 * keys. Sh_CustomerMappingForm and its search subclass implement this interface but write the same
 * keys as literals, so edits here must be mirrored there.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface Sh_CustomerMappingConstants {
	
	public static final String SH_CUSTOMERMAPPING_BEAN = "Sh_CustomerMapping";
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
	  * The sh_ prefix separates Sh_CustomerId's keys from CustomerId's keys, whose values equal
	  * those in Sh_CustomerConstants.
	  */
	 public static final String SH_CUSTOMERID____STRINGLENGTHERROR = "sh_customerid.error.stringlength";
	 public static final String SH_CUSTOMERID_FIELD = "Sh_CustomerId";
	 public static final String CUSTOMERID____STRINGLENGTHERROR = "customerid.error.stringlength";
	 public static final String CUSTOMERID_FIELD = "CustomerId";
	 public static final String SH_CUSTOMERID_ONLY_END_VALUE_ERROR = "sh_customerid.error.onlyendvalue";
	 public static final String SH_CUSTOMERID_EMPTY = "sh_customerid.error.empty";
	 public static final String CUSTOMERID_ONLY_END_VALUE_ERROR = "customerid.error.onlyendvalue";
	 public static final String CUSTOMERID_EMPTY = "customerid.error.empty";
}
