/*
 * Shared string constants for the work-order URL screens, implemented by WorkorderURLForm and
 * WorkorderURLFormSearch so the names can be used unqualified. It repeats the general attribute,
 * result and message keys of Wo_DistConstants with identical values. It also adds per-field keys
 * for WODistributionID, Webserver, Email, Location and Region. A class implementing both
 * interfaces could not use the shared names unqualified, since Java treats a field inherited from
 * two interfaces as ambiguous.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface WorkorderURLConstants {

  public static final String WORKORDERURL_BEAN   = "WorkorderURL";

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
   * Compile-time constant equal to "ExtendedAttributesDescription". Classes compiled against it
   * hold the inlined string until they are rebuilt.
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


  public static final String WODISTRIBUTIONID_FIELD = "WODistributionID";

  public static final String WEBSERVER____STRINGLENGTHERROR = "webserver.error.stringlength";
  /**
   * "Webserver" matches WorkorderURLForm's field spelling and differs from the "WebServer" in
   * Wo_DistConstants. The two forms therefore file web-server errors under different property keys
   * while sharing the message key "webserver.error.stringlength".
   */
  public static final String WEBSERVER_FIELD                = "Webserver";

  public static final String EMAIL____STRINGLENGTHERROR = "email.error.stringlength";
  public static final String EMAIL_FIELD                = "Email";

  public static final String LOCATION____STRINGLENGTHERROR = "location.error.stringlength";
  public static final String LOCATION_FIELD                = "Location";

  public static final String REGION____STRINGLENGTHERROR = "region.error.stringlength";
  public static final String REGION_FIELD                = "Region";

  /**
   * These keys follow the scheme that VlanRangeForm and VlanRangeFormSearch use as literals for
   * StartValue and EndValue: empty, numberformat, a ___ numberformat variant for the second value
   * of a pair, numberbetween and onlyendvalue.
   */
  public static final String WODISTRIBUTIONID_ONLY_END_VALUE_ERROR    = "wodistributionid.error.onlyendvalue";
  public static final String WODISTRIBUTIONID_EMPTY                   = "wodistributionid.error.empty";
  public static final String WODISTRIBUTIONID_NUMBER_FORMAT_ERROR     = "wodistributionid.error.numberformat";
  public static final String WODISTRIBUTIONID____NUMBER_FORMAT_ERROR  = "wodistributionid___.error.numberformat";
  public static final String WODISTRIBUTIONID_NUMBER_BETWEEN_ERROR    = "wodistributionid.error.numberbetween";

  public static final String WEBSERVER_ONLY_END_VALUE_ERROR   = "webserver.error.onlyendvalue";

  public static final String EMAIL_ONLY_END_VALUE_ERROR   = "email.error.onlyendvalue";

  public static final String LOCATION_ONLY_END_VALUE_ERROR   = "location.error.onlyendvalue";

  public static final String REGION_ONLY_END_VALUE_ERROR   = "region.error.onlyendvalue";

}
