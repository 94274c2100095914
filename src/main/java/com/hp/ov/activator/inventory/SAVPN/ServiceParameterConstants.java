/*
 * Names the request attributes, outcome words and resource-bundle message keys for the
 * ServiceParameter form classes, which implement this interface to read them as implicit static
 * final fields. Apart from the bean name, the leading block matches the other *Constants
 * interfaces in this package. The trailing block gives, for ServiceId, Attribute and Value, the
 * property key used to file errors and the message keys for length and empty failures.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Property file - Messages;
 * All the resource bundle constants for the ActivatorNextgenFW GUI - Strings
 * are here
 * and for JSP resources
 */

public interface ServiceParameterConstants
{
  String SERVICEPARAMETER_BEAN = "ServiceParameter";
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
  String SERVICEID____STRINGLENGTHERROR = "serviceid.error.stringlength";
  String SERVICEID_FIELD = "ServiceId";
  String ATTRIBUTE____STRINGLENGTHERROR = "attribute.error.stringlength";
  String ATTRIBUTE_FIELD = "Attribute";
  String VALUE____STRINGLENGTHERROR = "value.error.stringlength";
  String VALUE_FIELD = "Value";
  /**
   * Value has a length key and an ONLY_END_VALUE key but no _EMPTY key, which matches
   * ServiceParameterForm.validate not requiring Value.
   */
  String SERVICEID_ONLY_END_VALUE_ERROR = "serviceid.error.onlyendvalue";
  String SERVICEID_EMPTY = "serviceid.error.empty";
  String ATTRIBUTE_ONLY_END_VALUE_ERROR = "attribute.error.onlyendvalue";
  String ATTRIBUTE_EMPTY = "attribute.error.empty";
  String VALUE_ONLY_END_VALUE_ERROR = "value.error.onlyendvalue";
}
