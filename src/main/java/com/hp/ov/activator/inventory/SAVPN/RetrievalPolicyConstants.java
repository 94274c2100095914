/*
 * Holds the string keys shared by the Retrieval Policy form classes: RetrievalPolicyForm and
 * RetrievalPolicyFormSearch implement this interface, so every name here is in scope in both.
 * Their validate methods use the *_FIELD values as the ActionErrors property a message is filed
 * under. They use the *____STRINGLENGTHERROR and *_EMPTY values as the message keys passed to
 * ActionMessage. Changing one of those values changes which property or message key the forms
 * report.
 */
package com.hp.ov.activator.inventory.SAVPN;

/* Constants for the Retrieval Policy Bean */

public interface RetrievalPolicyConstants  {
											   
	/* Bean / Attributes Name Spaces */
	
	public static final String  RETRIEVALPOLICY_BEAN = "RetrievalPolicy";
	
	public static final String  COMMIT_ATTRIBUTE =  "commit";
	
	public static final String  ERROR = "error";
	public static final String  FAILURE = "failure";
	public static final String  SUCCESS = "success";
	public static final String  NOT_FOUND = "not-found";
	public static final String  USER = "user";
	public static final String  DATASOURCE = "datasource";
	public static final String  RIMID = "rimid";
	public static final String  REFRESH_TREE = "___refreshTree";
  public static final String  NULL_SESSION = "nullSession";
  
	public static final String  ERROR_ACTION = "ERROR_ACTION";
	public static final String  ERROR_MESSAGE = "ERROR_MESSAGE";
	public static final String  EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	public static final String  RESULT_ACTION = "RESULT_ACTION";
	public static final String  RESULT_MESSAGE = "RESULT_MESSAGE";
	
	public static final String  EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	public static final String  EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	public static final String  EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
	
	
	public static final String  TAB_NAME = "tab_name";
	public static final String  SEARCH_NOT_FOUND = "search.results.empty";
	public static final String  TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
  public static final String  SEARCH_EXCEDED = "search.results.exceded";
	public static final String  ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
	
	public static final String  JSP_CREATION_TITLE="jsp.creation.title";
	public static final String  JSP_UPDATE_TITLE = "jsp.update.title";
	public static final String  JSP_DELETE_TITLE = "jsp.delete.title";
	public static final String  JSP_VIEW_TITLE = "jsp.view.title";
	public static final String  JSP_SEARCH_TITLE = "jsp.search.title";
	public static final String  JSP_RESULTS_TITLE = "jsp.search.results.title";
	public static final String  JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	
	/* String Attributes */
	public static final String  RETRIEVALPOLICYNAME____STRINGLENGTHERROR="retrievalpolicyname.error.stringlength";
	/**
	 * The four *_FIELD values match the form's public field names exactly, including case, while
	 * the form's accessors use lower-cased names such as getRetrievalpolicyname.
	 */
	public static final String  RETRIEVALPOLICYNAME_FIELD="RetrievalPolicyName";
	/**
	 * Each ____STRINGLENGTHERROR key is reported by both validate methods when its field's value
	 * encodes to more than 200 bytes.
	 */
	public static final String  FIRSTMETHOD____STRINGLENGTHERROR="firstmethod.error.stringlength";
	public static final String  FIRSTMETHOD_FIELD="FirstMethod";
	public static final String  SECONDMETHOD____STRINGLENGTHERROR="secondmethod.error.stringlength";
	public static final String  SECONDMETHOD_FIELD="SecondMethod";
	public static final String  THIRDMETHOD____STRINGLENGTHERROR="thirdmethod.error.stringlength";
	public static final String  THIRDMETHOD_FIELD="ThirdMethod";
	

	/* pk validations */
	public static final String  RETRIEVALPOLICYNAME_ONLY_END_VALUE_ERROR = "retrievalpolicyname.error.onlyendvalue";
	/**
	 * The *_EMPTY keys are reported only by RetrievalPolicyForm.validate, for a null or "" field.
	 * RetrievalPolicyFormSearch overrides validate without them.
	 */
	public static final String  RETRIEVALPOLICYNAME_EMPTY = "retrievalpolicyname.error.empty";
	public static final String  FIRSTMETHOD_ONLY_END_VALUE_ERROR = "firstmethod.error.onlyendvalue";
	public static final String  FIRSTMETHOD_EMPTY = "firstmethod.error.empty";
	public static final String  SECONDMETHOD_ONLY_END_VALUE_ERROR = "secondmethod.error.onlyendvalue";
	public static final String  SECONDMETHOD_EMPTY = "secondmethod.error.empty";
	public static final String  THIRDMETHOD_ONLY_END_VALUE_ERROR = "thirdmethod.error.onlyendvalue";
	public static final String  THIRDMETHOD_EMPTY = "thirdmethod.error.empty";
	
	/* eof validations */
}

/* eof RetrievalPolicyConstants.java */
