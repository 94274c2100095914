/*
 * Holds the string keys shared by the ServiceMultiplex form classes. These are request and session
 * attribute names, outcome words, resource-bundle message keys, and the property names under which
 * validation errors are filed. Fields of an interface are implicitly public static final, so
 * ServiceMultiplexForm and its search subclass implement this interface to use the names
 * unqualified. Apart from the bean name and the per-field block at the end, the values are
 * identical to those in the other *Constants interfaces of this package.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Property file - Messages;
 * All the resource bundle constants for the ActivatorNextgenFW GUI - Strings
 * are here
 * and for JSP resources
 */

public interface ServiceMultiplexConstants
{
  String SERVICEMULTIPLEX_BEAN = "ServiceMultiplex";
  String COMMIT_ATTRIBUTE = "commit";
  String ERROR = "error";
  String FAILURE = "failure";
  String SUCCESS = "success";
  String NOT_FOUND = "not-found";
  String USER = "user";
  String DATASOURCE = "datasource";
  String RIMID = "rimid";
  String REFRESH_TREE = "___refreshTree";
  String NULL_SESSION = "nullSession";
  String ERROR_ACTION = "ERROR_ACTION";
  String ERROR_MESSAGE = "ERROR_MESSAGE";
  String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
  String RESULT_ACTION = "RESULT_ACTION";
  String RESULT_MESSAGE = "RESULT_MESSAGE";
  String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
  String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
  String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
  String TAB_NAME = "tab_name";
  String SEARCH_NOT_FOUND = "search.results.empty";
  String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
  String SEARCH_EXCEDED = "search.results.exceded";
  String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
  String JSP_CREATION_TITLE = "jsp.creation.title";
  String JSP_UPDATE_TITLE = "jsp.update.title";
  String JSP_DELETE_TITLE = "jsp.delete.title";
  String JSP_VIEW_TITLE = "jsp.view.title";
  String JSP_SEARCH_TITLE = "jsp.search.title";
  String JSP_RESULTS_TITLE = "jsp.search.results.title";
  String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
  /**
   * Keys ending in ____STRINGLENGTHERROR are reported by validate when a field exceeds 200 bytes.
   * The matching _FIELD value is the property key the error is filed under, so ActionMessages can
   * be looked up per field; it must stay in step with the form field it names.
   */
  String SERVICEMULTIPLEXID____STRINGLENGTHERROR = "servicemultiplexid.error.stringlength";
  String SERVICEMULTIPLEXID_FIELD = "ServiceMultiplexId";
  String VENDOR____STRINGLENGTHERROR = "vendor.error.stringlength";
  String VENDOR_FIELD = "Vendor";
  /**
   * Among the five fields, only Vendor and CardType have _LABEL and _LIST_OF_VALUES names.
   */
  String VENDOR_LABEL = "VendorShowValue";
  String VENDOR_LIST_OF_VALUES = "VendorListOfValues";
  String CARDTYPE____STRINGLENGTHERROR = "cardtype.error.stringlength";
  String CARDTYPE_FIELD = "CardType";
  String CARDTYPE_LABEL = "CardTypeShowValue";
  String CARDTYPE_LIST_OF_VALUES = "CardTypeListOfValues";
  String EXISTINGSERVICETYPE____STRINGLENGTHERROR = "existingservicetype.error.stringlength";
  String EXISTINGSERVICETYPE_FIELD = "ExistingServiceType";
  String REQUESTEDSERVICETYPE____STRINGLENGTHERROR = "requestedservicetype.error.stringlength";
  String REQUESTEDSERVICETYPE_FIELD = "RequestedServiceType";
  String SERVICEMULTIPLEXID_ONLY_END_VALUE_ERROR = "servicemultiplexid.error.onlyendvalue";
  /**
   * ServiceMultiplexForm.validate reports the _EMPTY keys for Vendor, CardType,
   * ExistingServiceType and RequestedServiceType when the value is null or the empty string.
   */
  String SERVICEMULTIPLEXID_EMPTY = "servicemultiplexid.error.empty";
  String VENDOR_ONLY_END_VALUE_ERROR = "vendor.error.onlyendvalue";
  String VENDOR_EMPTY = "vendor.error.empty";
  String CARDTYPE_ONLY_END_VALUE_ERROR = "cardtype.error.onlyendvalue";
  String CARDTYPE_EMPTY = "cardtype.error.empty";
  String EXISTINGSERVICETYPE_ONLY_END_VALUE_ERROR = "existingservicetype.error.onlyendvalue";
  String EXISTINGSERVICETYPE_EMPTY = "existingservicetype.error.empty";
  String REQUESTEDSERVICETYPE_ONLY_END_VALUE_ERROR = "requestedservicetype.error.onlyendvalue";
  String REQUESTEDSERVICETYPE_EMPTY = "requestedservicetype.error.empty";
}
