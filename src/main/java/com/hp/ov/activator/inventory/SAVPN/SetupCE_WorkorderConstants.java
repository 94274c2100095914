/*
 * Defines the attribute names, outcome words and resource-bundle keys used by
 * SetupCE_WorkorderForm, which implements this interface to refer to them unqualified. The leading
 * block matches the other *Constants interfaces in this package. The rest covers ServiceId,
 * WOName, WO_Content and the creationtime date fields.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Property file - Messages;
 * All the resource bundle constants for the ActivatorNextgenFW GUI - Strings
 * are here
 * and for JSP resources
 */

public interface SetupCE_WorkorderConstants
{
  String SETUPCE_WORKORDER_BEAN = "SetupCE_Workorder";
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
  String WONAME____STRINGLENGTHERROR = "woname.error.stringlength";
  String WONAME_FIELD = "WOName";
  /**
   * WO_Content and creationtime have a property key but no length-error key, and WO_Content has no
   * _EMPTY key. Correspondingly, the form's validate does not length-check either of them and does
   * not require WO_Content.
   */
  String WO_CONTENT_FIELD = "WO_Content";
  String CREATIONTIME_FIELD = "creationtime";
  String SERVICEID_ONLY_END_VALUE_ERROR = "serviceid.error.onlyendvalue";
  String SERVICEID_EMPTY = "serviceid.error.empty";
  String WONAME_ONLY_END_VALUE_ERROR = "woname.error.onlyendvalue";
  String WONAME_EMPTY = "woname.error.empty";
  String WO_CONTENT_ONLY_END_VALUE_ERROR = "wo_content.error.onlyendvalue";
  String CREATIONTIME_ONLY_END_VALUE_ERROR = "creationtime.error.onlyendvalue";
  String CREATIONTIME_EMPTY = "creationtime.error.empty";
  /**
   * There are two date-format keys: the first for a bad creationtime, the second for a bad
   * creationtime___. validate files both under CREATIONTIME_FIELD, so only the message key tells
   * them apart.
   */
  String CREATIONTIME_DATE_FORMAT_ERROR = "creationtime.error.dateformat";
  String CREATIONTIME____DATE_FORMAT_ERROR = "creationtime___.error.dateformat";
  String CREATIONTIME_DATE_BETWEEN_ERROR = "creationtime.error.datebetween";
}
