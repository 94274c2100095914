package com.hp.ov.activator.inventory.CRModel;

/**
 * Keys for the Termination Point form, its search form and related actions. Interface fields are
 * implicitly static, so implementing classes use them by simple name. The generic keys down to
 * JSP_SEARCH_NO_SHOW also appear, with the same values, in the Vendor Mapping constants. A class
 * implementing both interfaces must qualify these names, or referring to them is ambiguous.
 */
public interface DL_TerminationPointConstants {
  public final String DL_TERMINATIONPOINT_BEAN = "DL_TerminationPoint"; // Java bean name (that is used in JSP files).
  public final String COMMIT_ATTRIBUTE = "commit"; // request (or session) attribute name that is used to perform a commit.
  public final String ERROR = "error"; // Error identification.
  public final String FAILURE = "failure"; // Failure identification.
  public final String SUCCESS = "success"; // Success identification.
  public final String NOT_FOUND = "not-found"; // Not found identification.
  public final String USER = "user"; // Name of the user stored as session attribute.
  public final String DATASOURCE = "datasource"; // Name of the data source request parameter.
  public final String RIMID = "rimid"; // String used to identify inventory rim component.
  /**
   * Set to "true" only after a successful commit.
   */
  public final String REFRESH_TREE = "___refreshTree"; // Request attribute that can be used to reload inventory tree.
  /**
   * Name of the forward taken when the session has no USER attribute.
   */
  public final String NULL_SESSION = "nullSession"; // Struts action mapping name that is used to indicate null session.
  public final String ERROR_ACTION = "ERROR_ACTION"; // Description of action that failed.
  public final String ERROR_MESSAGE = "ERROR_MESSAGE"; // Resource key for common error message that should be displayed.
  public final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE"; // Printable exception message.
  public final String RESULT_ACTION = "RESULT_ACTION"; // Description of action that was successful.
  public final String RESULT_MESSAGE = "RESULT_MESSAGE"; // Resource key for common result message that should be displayed.
  public final String EXTENDED_ATTRIBUTES = "ExtendedAttributes"; // Extended attributes table name.
  public final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription"; // Extended attributes table column description name.
  public final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType"; // Extended attributes table column type name.
  public final String TAB_NAME = "tab_name"; // Tabulation attribute name on xml file.
  public final String SEARCH_NOT_FOUND = "search.results.empty"; // Search Not Found that is used to indicate no objects found.
  public final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty"; // Search Not Found that is used to indicate no objects found.
  public final String SEARCH_EXCEDED = "search.results.exceded"; // Search exceeded that is used to indicate number of objects found is huge.
  public final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error"; // All fields hide on Search screen.
  public final String JSP_CREATION_TITLE = "jsp.creation.title"; // Title find in JSP creation file.
  public final String JSP_UPDATE_TITLE = "jsp.update.title"; // Title find in JSP update file.
  public final String JSP_DELETE_TITLE = "jsp.delete.title"; // Title find in JSP delete file.
  public final String JSP_VIEW_TITLE = "jsp.view.title"; // Title find in JSP view file.
  public final String JSP_SEARCH_TITLE = "jsp.search.title"; // Title find in JSP search file.
  public final String JSP_RESULTS_TITLE = "jsp.search.results.title"; // Title find in JSP results file.
  public final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage"; // Constant to indicate that that not shown message has been already shown in search screen.
  /**
   * Each STRINGLENGTHERROR and EMPTY value must stay equal to the literal key the forms pass to
   * ActionMessage. The validate methods use those literals, not these constants, so renaming one
   * side alone breaks the lookup.
   */
  public final String NNMI_ID____STRINGLENGTHERROR = "nnmi_id.error.stringlength"; // Constant for String Length Error search value.
  /**
   * The FIELD values are also the property keys under which validate files its errors, for example
   * "NNMi_Id".
   */
  public final String NNMI_ID_FIELD = "NNMi_Id"; // The field in the database.
  public final String NAME____STRINGLENGTHERROR = "name.error.stringlength"; // Constant for String Length Error search value.
  public final String NAME_FIELD = "Name"; // The field in the database.
  public final String NE_NNMI_ID____STRINGLENGTHERROR = "ne_nnmi_id.error.stringlength"; // Constant for String Length Error search value.
  public final String NE_NNMI_ID_FIELD = "NE_NNMi_Id"; // The field in the database.
  public final String EC_NNMI_ID____STRINGLENGTHERROR = "ec_nnmi_id.error.stringlength"; // Constant for String Length Error search value.
  public final String EC_NNMI_ID_FIELD = "EC_NNMi_Id"; // The field in the database.
  public final String STATE____STRINGLENGTHERROR = "state.error.stringlength"; // Constant for String Length Error search value.
  public final String STATE_FIELD = "State"; // The field in the database.
  public final String STATENAME____STRINGLENGTHERROR = "statename.error.stringlength"; // Constant for String Length Error search value.
  public final String STATENAME_FIELD = "StateName"; // The field in the database.
  public final String NNMI_ID_ONLY_END_VALUE_ERROR = "nnmi_id.error.onlyendvalue"; // Constant for Only End Value Error  search value.
  /**
   * Only NNMi_Id, NE_NNMi_Id and StateName have an EMPTY key. These are the three fields the edit
   * form requires, and the search form requires none of them.
   */
  public final String NNMI_ID_EMPTY = "nnmi_id.error.empty"; // Constant for Empty  search value.
  public final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue"; // Constant for Only End Value Error  search value.
  public final String NE_NNMI_ID_ONLY_END_VALUE_ERROR = "ne_nnmi_id.error.onlyendvalue"; // Constant for Only End Value Error  search value.
  public final String NE_NNMI_ID_EMPTY = "ne_nnmi_id.error.empty"; // Constant for Empty  search value.
  public final String EC_NNMI_ID_ONLY_END_VALUE_ERROR = "ec_nnmi_id.error.onlyendvalue"; // Constant for Only End Value Error  search value.
  public final String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue"; // Constant for Only End Value Error  search value.
  public final String STATENAME_ONLY_END_VALUE_ERROR = "statename.error.onlyendvalue"; // Constant for Only End Value Error  search value.
  public final String STATENAME_EMPTY = "statename.error.empty"; // Constant for Empty  search value.
}
