/*
 * Collects the fixed strings used around the ElementTypeGroup forms: attribute and outcome names,
 * message keys for page titles and search results, input-error keys, and the property names that
 * errors are filed under. ElementTypeGroupForm and ElementTypeGroupFormSearch implement the
 * interface, so their validate methods can use NAME_FIELD, VENDOR_EMPTY and the other keys without
 * qualification. Each error key pairs with a field name: a failed rule builds an ActionMessage
 * from the key and files it under the field's name. Both strings must therefore stay in step with
 * the form's property names and the message resources.
 */
package com.hp.ov.activator.inventory.CRModel;

/**
 * Interface that contains the constants used by the ElementTypeGroup Strut
 */

public interface ElementTypeGroupConstants 
{

	public static final String ELEMENTTYPEGROUP_BEAN  = "ElementTypeGroup";
	
	public static final String COMMIT_ATTRIBUTE = "commit";
	public static final String ERROR             = "error";
	public static final String FAILURE           = "failure";
	public static final String SUCCESS           = "success";
	public static final String NOT_FOUND         = "not-found";
	public static final String USER                       = "user";
	public static final String DATASOURCE                 = "datasource";
	public static final String RIMID                      = "rimid";
	public static final String REFRESH_TREE               = "___refreshTree";
	public static final String NULL_SESSION               = "nullSession";
	
	public static final String ERROR_ACTION	  	= "ERROR_ACTION";
	public static final String ERROR_MESSAGE	  = "ERROR_MESSAGE";
	public static final String EXCEPTION_MESSAGE  = "EXCEPTION_MESSAGE";

	public static final String RESULT_ACTION  = "RESULT_ACTION";
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
	
	/**----------------- Start Extended Attributes Constants ----------------*/
    public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
    /**----------------- End Extended Attributes Constants ------------------*/
    
    /**----------------- Start Search Constants ----------------*/
	public static final String TAB_NAME                       = "tab_name";
	/**
	 * Dotted values from here on are message keys, in the same form as the error keys the forms
	 * pass to ActionMessage.
	 */
	public static final String SEARCH_NOT_FOUND               = "search.results.empty";
	public static final String TAB_NAME_NOT_FOUND             = "search.results.tab_name.empty";
	public static final String SEARCH_EXCEDED                 = "search.results.exceded";
	public static final String ALL_FIELDS_HIDE				  = "jsp.search.hidefields.error";
	/**----------------- End Search Constants ------------------*/
	
	/**----------------- Start title fileds Constants ----------------*/
	public static final String JSP_CREATION_TITLE  = "jsp.creation.title";
	public static final String JSP_UPDATE_TITLE     = "jsp.update.title";
	public static final String JSP_DELETE_TITLE     = "jsp.delete.title";
	public static final String JSP_VIEW_TITLE       = "jsp.view.title";
	public static final String JSP_SEARCH_TITLE      = "jsp.search.title";
	public static final String JSP_RESULTS_TITLE   = "jsp.search.results.title";
	/**----------------- End title fileds Constants ------------------*/
	
	/**----------------- Start No show messages Constants ----------------*/
	public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	/**----------------- End No show messages Constants ----------------*/
	
  	/**----------------- Start String Length Constants ----------------*/
	public static final String NAME____STRINGLENGTHERROR="name.error.stringlength";
	/**
	 * NAME_FIELD and the other _FIELD values match the form property names exactly, leading
	 * capital included, because validate uses them as the ActionErrors property; a length error on
	 * Name is stored under "Name".
	 */
	public static final String NAME_FIELD="Name";
	public static final String DESCRIPTION____STRINGLENGTHERROR="description.error.stringlength";
	public static final String DESCRIPTION_FIELD="Description";
	public static final String VENDOR____STRINGLENGTHERROR="vendor.error.stringlength";
	public static final String VENDOR_FIELD="Vendor";
	/**
	 * VENDOR_LABEL and VENDOR_LIST_OF_VALUES are built by appending ShowValue and ListOfValues to
	 * the field name, and Vendor is the only field here that has them.
	 */
	public static final String VENDOR_LABEL="VendorShowValue";
	public static final String VENDOR_LIST_OF_VALUES="VendorListOfValues";
	/**----------------- End String Length Constants ------------------*/
	
  	/**----------------  Start Inputs Error Messages Constants ----------------*/
	public static final String NAME_ONLY_END_VALUE_ERROR="name.error.onlyendvalue";
	/**
	 * NAME_EMPTY and VENDOR_EMPTY are added by the full form when Name or Vendor is null or empty,
	 * and the search form never adds them.
	 */
	public static final String NAME_EMPTY="name.error.empty";
	public static final String DESCRIPTION_ONLY_END_VALUE_ERROR="description.error.onlyendvalue";
	public static final String VENDOR_ONLY_END_VALUE_ERROR="vendor.error.onlyendvalue";
	public static final String VENDOR_EMPTY="vendor.error.empty";
	/**----------------  End Inputs Error Messages Constants ------------------*/
	
}
