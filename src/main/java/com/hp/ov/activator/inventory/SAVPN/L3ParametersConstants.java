/*
 * Shared string constants for the L3 parameter forms: forward names, attribute keys, keys passed
 * to ActionMessage for validation errors, and the property keys under which L3ParametersForm files
 * its errors. Classes get the constants by implementing the interface, as L3ParametersForm and
 * L3ParametersFormSearch do. The error keys must match entries in the message resources, and the
 * field keys must match what the pages use to look up errors.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface L3ParametersConstants
{
 
  public static final String L3PARAMETERS_BEAN = "L3Parameters";

  public static final String COMMIT_ATTRIBUTE = "commit";

  //forwards

  public final static String ERROR = "error";
  public final static String FAILURE = "failure";
  public final static String SUCCESS = "success";
  public static final String NOT_FOUND = "not-found";

  /**
   * Every field in an interface is implicitly public, static and final, so entries declared with
   * only static final are as visible to implementers as the public ones.
   */
  static final String USER = "user";
  static final String DATASOURCE="datasource";
  static final String RIMID= "rimid";
  static final String REFRESH_TREE = "___refreshTree";

  public static final String NULL_SESSION = "nullSession";

  static final String ERROR_ACTION="ERROR_ACTION";
  static final String ERROR_MESSAGE="ERROR_MESSAGE";
  static final String EXCEPTION_MESSAGE="EXCEPTION_MESSAGE";

  static final String RESULT_ACTION="RESULT_ACTION";
  static final String RESULT_MESSAGE="RESULT_MESSAGE";

  static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
  static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
  static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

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
   * Added when Name is longer than 200 bytes, by both L3ParametersForm and L3ParametersFormSearch;
   * the text shown comes from the message resources under this key.
   */
  static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";
	
	/**
	 * Property key under which Name errors are filed in ActionErrors; it matches the field name,
	 * not the JavaBean property name, which is name.
	 */
	static final String NAME_FIELD = "Name";
	

  static final String VALUE_FIELD = "Value";
	

  static final String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";
	
	static final String DESCRIPTION_FIELD = "Description";
	

  static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";

  static final String NAME_EMPTY = "name.error.empty";

  static final String VALUE_ONLY_END_VALUE_ERROR = "value.error.onlyendvalue";

  static final String VALUE_EMPTY = "value.error.empty";

  static final String VALUE_NOT_BOOLEAN_ERROR = "value.error.notboolean";

  static final String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";

  static final String DESCRIPTION_EMPTY = "description.error.empty";

  
}
