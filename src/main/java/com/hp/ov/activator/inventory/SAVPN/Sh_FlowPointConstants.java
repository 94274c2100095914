/*
 * Holds the string keys shared by the Sh_FlowPoint form classes: the nine form field names, which
 * the forms use as ActionErrors property keys, and the Struts message-resource keys for their
 * validation errors, plus general names such as status strings and JSP title keys. Classes reach
 * these by simple name through "implements Sh_FlowPointConstants", so changing a value silently
 * changes the key used at runtime with no compile error.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Every field in an interface is implicitly public static final, and these String literals are
 * compile-time constants inlined into the classes that read them, so after changing a value those
 * classes must be recompiled to pick it up.
 */
public interface Sh_FlowPointConstants {

  public static final String SH_FLOWPOINT_BEAN = "Sh_FlowPoint";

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

  /**
   * These values name entries in the message resources rather than holding display text, so
   * renaming one means renaming the matching resource entry as well.
   */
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

  // TerminationPointID Field constants
  public static final String TERMINATIONPOINTID____STRINGLENGTHERROR = "terminationpointid.error.stringlength";
  /**
   * Each *_FIELD value is the property under which the forms' validate methods file that field's
   * errors, so error display filtered by property must match this exact mixed-case string.
   */
  public static final String TERMINATIONPOINTID_FIELD = "TerminationPointID";

  // AttachmentId Field constants
  public static final String ATTACHMENTID____STRINGLENGTHERROR = "attachmentid.error.stringlength";
  public static final String ATTACHMENTID_FIELD = "AttachmentId";

  // QoSProfile_in Field constants
  public static final String QOSPROFILE_IN____STRINGLENGTHERROR = "qosprofile_in.error.stringlength";
  public static final String QOSPROFILE_IN_FIELD = "QoSProfile_in";

  // QoSProfile_out Field constants
  public static final String QOSPROFILE_OUT____STRINGLENGTHERROR = "qosprofile_out.error.stringlength";
  public static final String QOSPROFILE_OUT_FIELD = "QoSProfile_out";

  // RateLimit_in Field constants
  public static final String RATELIMIT_IN____STRINGLENGTHERROR = "ratelimit_in.error.stringlength";
  public static final String RATELIMIT_IN_FIELD = "RateLimit_in";

  // RateLimit_out Field constants
  public static final String RATELIMIT_OUT____STRINGLENGTHERROR = "ratelimit_out.error.stringlength";
  public static final String RATELIMIT_OUT_FIELD = "RateLimit_out";

  // Marker Field constants
  public static final String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";
  public static final String MARKER_FIELD = "Marker";

  // UploadStatus Field constants
  public static final String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";
  public static final String UPLOADSTATUS_FIELD = "UploadStatus";

  // DBPrimaryKey Field constants
  public static final String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";
  public static final String DBPRIMARYKEY_FIELD = "DBPrimaryKey";

  /**
   * The onlyendvalue keys reuse the lower-cased field-name prefix of the stringlength keys;
   * TERMINATIONPOINTID_EMPTY is the only empty-value key here, and only Sh_FlowPointForm.validate
   * adds it, when TerminationPointID is null or "".
   */
  public static final String TERMINATIONPOINTID_ONLY_END_VALUE_ERROR = "terminationpointid.error.onlyendvalue";
  public static final String TERMINATIONPOINTID_EMPTY = "terminationpointid.error.empty";
  public static final String ATTACHMENTID_ONLY_END_VALUE_ERROR = "attachmentid.error.onlyendvalue";
  public static final String QOSPROFILE_IN_ONLY_END_VALUE_ERROR = "qosprofile_in.error.onlyendvalue";
  public static final String QOSPROFILE_OUT_ONLY_END_VALUE_ERROR = "qosprofile_out.error.onlyendvalue";
  public static final String RATELIMIT_IN_ONLY_END_VALUE_ERROR = "ratelimit_in.error.onlyendvalue";
  public static final String RATELIMIT_OUT_ONLY_END_VALUE_ERROR = "ratelimit_out.error.onlyendvalue";
  public static final String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";
  public static final String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";
  public static final String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";

}
