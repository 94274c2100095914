/*
 * Holds the names shared by the network attachment forms and their pages. These are a bean name,
 * short names such as success, failure and not-found, attribute names for messages and extended
 * attributes, message resource keys for search results and page titles, and per-field names and
 * error keys. Implementing it, as NetworkAttachmentForm does, lets code use these names
 * unqualified.
 */
package com.hp.ov.activator.inventory.CRModel;

public interface NetworkAttachmentConstants {
	
	// constants for the bean
	String NETWORKATTACHMENT_BEAN = "NetworkAttachment";
	/**
	 * The general constants from here down to JSP_SEARCH_NO_SHOW carry the same values as those in
	 * NetworkConstants.
	 */
	String COMMIT_ATTRIBUTE       = "commit";
	String ERROR                  = "error";
	String FAILURE                = "failure";
	String SUCCESS                = "success";
	String NOT_FOUND              = "not-found";
	String USER                   = "user";
	String DATASOURCE             = "datasource";
	String RIMID                  = "rimid";  
	String REFRESH_TREE           = "___refreshTree";
	String NULL_SESSION           = "nullSession";
	
	// error messages and exception messages
	String ERROR_ACTION  = "ERROR_ACTION";
	String ERROR_MESSAGE = "ERROR_MESSAGE";
	String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	
	// result messages
	String RESULT_ACTION  = "RESULT_ACTION";
	String RESULT_MESSAGE = "RESULT_MESSAGE";
    
    // for extended attributes
	String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
	String TAB_NAME = "tab_name";
	
	// search messages
	String SEARCH_NOT_FOUND     = "search.results.empty";
	String TAB_NAME_NOT_FOUND   = "search.results.tab_name.empty";
	String SEARCH_EXCEDED       = "search.results.exceded";
	String ALL_FIELDS_HIDE      = "jsp.search.hidefields.error";
	
	// used in the JSP pages
	String JSP_CREATION_TITLE     = "jsp.creation.title";
	String JSP_UPDATE_TITLE       = "jsp.update.title";
	String JSP_DELETE_TITLE       = "jsp.delete.title";
	String JSP_VIEW_TITLE         = "jsp.view.title";
	String JSP_SEARCH_TITLE       = "jsp.search.title";
	String JSP_RESULTS_TITLE      = "jsp.search.results.title";
	String JSP_SEARCH_NO_SHOW     = "jsp.search.noshow.massage";
   // constants for the fields
   String NETWORKELEMENTID____STRINGLENGTHERROR = "networkelementid.error.stringlength";
   /**
    * These field names match the property names under which NetworkAttachmentForm.validate files
    * its errors. The stringlength keys match the messages it adds when a value exceeds 200 bytes.
    */
   String NETWORKELEMENTID_FIELD = "NetworkElementId";
   String NETWORKELEMENTID_LABEL = "NetworkElementIdShowValue";
   String NETWORKELEMENTID_LIST_OF_VALUES = "NetworkElementIdListOfValues";
   
   String NETWORKID____STRINGLENGTHERROR = "networkid.error.stringlength";
   String NETWORKID_FIELD = "NetworkId";
   String NETWORKID_LABEL = "NetworkIdShowValue";
   String NETWORKID_LIST_OF_VALUES = "NetworkIdListOfValues";
   
   
	// field error messages
	String NETWORKELEMENTID_ONLY_END_VALUE_ERROR = "networkelementid.error.onlyendvalue";
	/**
	 * The empty keys are the ones NetworkAttachmentForm.validate adds when a field is null or an
	 * empty string; NetworkAttachmentFormSearch never adds them.
	 */
	String NETWORKELEMENTID_EMPTY = "networkelementid.error.empty";
	
	String NETWORKID_ONLY_END_VALUE_ERROR = "networkid.error.onlyendvalue";
	String NETWORKID_EMPTY = "networkid.error.empty";

	
}
