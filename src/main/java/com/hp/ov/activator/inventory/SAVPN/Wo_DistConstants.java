/*
 * Shared string constants for the Wo_Dist screens. Wo_DistForm and Wo_DistFormSearch implement
 * this interface so they can use the names without qualification. The values are attribute and
 * result names, message-resource keys such as "search.results.empty", and per-field pairs of an
 * ActionErrors property key and its message key. Changing a message key here means the message
 * resources must define the new key, or Struts finds no text for it.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface Wo_DistConstants {

  public static final String WO_DIST_BEAN        = "Wo_Dist";

  public static final String COMMIT_ATTRIBUTE    = "commit";
  public static final String ERROR               = "error";
  public static final String FAILURE             = "failure";
  public static final String SUCCESS             = "success";
  public static final String NOT_FOUND           = "not-found";
  public static final String USER                = "user";
  public static final String DATASOURCE          = "datasource";
  public static final String RIMID               = "rimid";
  public static final String REFRESH_TREE        = "___refreshTree";

  public static final String NULL_SESSION        = "nullSession";
  public static final String ERROR_ACTION        = "ERROR_ACTION";
  public static final String ERROR_MESSAGE       = "ERROR_MESSAGE";
  public static final String EXCEPTION_MESSAGE   = "EXCEPTION_MESSAGE";
  public static final String RESULT_ACTION       = "RESULT_ACTION";
  public static final String RESULT_MESSAGE      = "RESULT_MESSAGE";

  public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
  /**
   * Built by concatenation but still a compile-time constant equal to
   * "ExtendedAttributesDescription", so it is inlined into every class that uses it.
   */
  public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = EXTENDED_ATTRIBUTES + "Description";
  public static final String EXTENDED_ATTRIBUTES_TYPE        = "ExtendedAttributeType";
  public static final String TAB_NAME = "tab_name";
  public static final String SEARCH_NOT_FOUND     = "search.results.empty";
  public static final String TAB_NAME_NOT_FOUND   = "search.results.tab_name.empty";
  public static final String SEARCH_EXCEDED       = "search.results.exceded";

  public static final String ALL_FIELDS_HIDE      = "jsp.search.hidefields.error";

  public static final String JSP_CREATION_TITLE   = "jsp.creation.title";
  public static final String JSP_UPDATE_TITLE     = "jsp.update.title";
  public static final String JSP_DELETE_TITLE     = "jsp.delete.title";
  public static final String JSP_VIEW_TITLE       = "jsp.view.title";
  public static final String JSP_SEARCH_TITLE     = "jsp.search.title";
  public static final String JSP_RESULTS_TITLE    = "jsp.search.results.title";

  public static final String JSP_SEARCH_NO_SHOW   = "jsp.search.noshow.massage";


  /**
   * Each *_FIELD value is the key under which Wo_DistForm files its length error; the keys follow
   * the fields' own spelling, e.g. "WebServer", rather than the lowercase bean property names.
   */
  public static final String MANUAL____STRINGLENGTHERROR = "manual.error.stringlength";
  public static final String MANUAL_FIELD                = "Manual";

  public static final String EMAIL____STRINGLENGTHERROR = "email.error.stringlength";
  public static final String EMAIL_FIELD                = "Email";

  public static final String WEBSERVER____STRINGLENGTHERROR = "webserver.error.stringlength";
  public static final String WEBSERVER_FIELD                = "WebServer";

  public static final String MANUAL_ONLY_END_VALUE_ERROR   = "manual.error.onlyendvalue";

  public static final String EMAIL_ONLY_END_VALUE_ERROR   = "email.error.onlyendvalue";

  public static final String WEBSERVER_ONLY_END_VALUE_ERROR   = "webserver.error.onlyendvalue";

}
