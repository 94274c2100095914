/*
 * Shared string keys for the vendor screens: forward names, request and session attribute names,
 * request parameter names, and message-resource keys for page titles, search results and vendor
 * name validation. Classes implement the interface to use these names unqualified. The update
 * action and the form also spell several of the same strings out as literals, so any change here
 * must be matched in those places.
 */
package com.hp.ov.activator.inventory.CRModel;

public abstract interface VendorConstants
{
  /**
   * Attribute name under which the update action stores the loaded vendor in both the request and
   * the session.
   */
  public static final String VENDOR_BEAN = "Vendor";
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
   * Message key added by both validate methods when the name is longer than 200 bytes.
   */
  public static final String VENDORNAME____STRINGLENGTHERROR = "vendorname.error.stringlength";
  /**
   * Property that the validation errors are attached to; it matches the form's public field name.
   */
  public static final String VENDORNAME_FIELD = "VendorName";
  public static final String VENDORNAME_ONLY_END_VALUE_ERROR = "vendorname.error.onlyendvalue";
  /**
   * Added only by the form's own validate, not by the search form's, when the name is null or
   * empty.
   */
  public static final String VENDORNAME_EMPTY = "vendorname.error.empty";
}
