package com.hp.ov.activator.inventory.CRModel;

/**
 * Keys for the Vendor Mapping form, its search form and related actions. The generic keys down to
 * JSP_SEARCH_NO_SHOW repeat those in the Termination Point constants with the same values. A class
 * implementing both interfaces must qualify these names by interface.
 */
public interface DL_VendorMappingConstants {
  public final String DL_VENDORMAPPING_BEAN = "DL_VendorMapping"; // Java bean name (that is used in JSP files).
  public final String COMMIT_ATTRIBUTE = "commit"; // request (or session) attribute name that is used to perform a commit.
  public final String ERROR = "error"; // Error identification.
  public final String FAILURE = "failure"; // Failure identification.
  public final String SUCCESS = "success"; // Success identification.
  public final String NOT_FOUND = "not-found"; // Not found identification.
  public final String USER = "user"; // Name of the user stored as session attribute.
  public final String DATASOURCE = "datasource"; // Name of the data source request parameter.
  public final String RIMID = "rimid"; // String used to identify inventory rim component.
  public final String REFRESH_TREE = "___refreshTree"; // Request attribute that can be used to reload inventory tree.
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
   * The STRINGLENGTHERROR and EMPTY values must match the literal keys passed to ActionMessage in
   * the Vendor Mapping forms, which do not reference these constants.
   */
  public final String NNMI_VENDOR____STRINGLENGTHERROR = "nnmi_vendor.error.stringlength"; // Constant for String Length Error search value.
  /**
   * The FIELD values are also the property keys under which validation errors are filed.
   */
  public final String NNMI_VENDOR_FIELD = "NNMi_Vendor"; // The field in the database.
  public final String HPSA_VENDOR____STRINGLENGTHERROR = "hpsa_vendor.error.stringlength"; // Constant for String Length Error search value.
  public final String HPSA_VENDOR_FIELD = "HPSA_Vendor"; // The field in the database.
  /**
   * Names a value paired with HPSA_Vendor on the page. The form has no property of this name.
   */
  public final String HPSA_VENDOR_LABEL = "HPSA_VendorShowValue"; // The field on JSP related with Label in the database.
  public final String HPSA_VENDOR_LIST_OF_VALUES = "HPSA_VendorListOfValues"; // Constant that defines list of values for Vendor field.
  public final String NNMI_VENDOR_ONLY_END_VALUE_ERROR = "nnmi_vendor.error.onlyendvalue"; // Constant for Only End Value Error  search value.
  /**
   * Both vendor fields have an EMPTY key because the edit form requires both.
   */
  public final String NNMI_VENDOR_EMPTY = "nnmi_vendor.error.empty"; // Constant for Empty  search value.
  public final String HPSA_VENDOR_ONLY_END_VALUE_ERROR = "hpsa_vendor.error.onlyendvalue"; // Constant for Only End Value Error  search value.
  public final String HPSA_VENDOR_EMPTY = "hpsa_vendor.error.empty"; // Constant for Empty  search value.
}
