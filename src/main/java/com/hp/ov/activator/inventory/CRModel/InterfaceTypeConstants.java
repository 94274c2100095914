/*
 * Holds the string names used by the interface-type form classes: a bean name, request and session
 * attribute names, and dotted message keys for page titles, search outcomes and per-field
 * validation errors. InterfaceTypeForm implements this interface, so its validate method can pass
 * keys such as INTERFACETYPENAME_EMPTY to ActionMessage without qualifying them. Fields of an
 * interface are implicitly public, static and final, so every value here is a fixed constant even
 * though the final keyword is absent.
 */
package com.hp.ov.activator.inventory.CRModel;

public interface InterfaceTypeConstants {
	
    // generic general constants usually used on action class and jsps
	public static String INTERFACETYPE_BEAN = "InterfaceType";
	// action
	public static String COMMIT_ATTRIBUTE = "commit";
	public static String ERROR = "error";
	public static String FAILURE = "failure";
    public static String SUCCESS = "success";
    public static String NOT_FOUND = "not-found";
    public static String USER = "user";
    public static String DATASOURCE = "datasource";
    public static String RIMID = "rimid";
    public static String REFRESH_TREE = "___refreshTree";
    public static String NULL_SESSION = "nullSession";
    public static String ERROR_ACTION = "ERROR_ACTION";
    public static String ERROR_MESSAGE = "ERROR_MESSAGE";
    public static String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    public static String RESULT_ACTION = "RESULT_ACTION";
    public static String RESULT_MESSAGE = "RESULT_MESSAGE";
    
    //Relation constantes
    public static String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public static String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	public static String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
    public static String TAB_NAME = "tab_name";
    public static String SEARCH_NOT_FOUND = "search.results.empty";
	public static String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    public static String SEARCH_EXCEDED = "search.results.exceded";
    
    // jsp
    public static String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
	public static String JSP_CREATION_TITLE = "jsp.creation.title";
	public static String JSP_UPDATE_TITLE = "jsp.update.title";
	public static String JSP_DELETE_TITLE = "jsp.delete.title";
	public static String JSP_VIEW_TITLE = "jsp.view.title";
	public static String JSP_SEARCH_TITLE = "jsp.search.title";
	public static String JSP_RESULTS_TITLE = "jsp.search.results.title";
	public static String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	
    // fields
    public static String INTERFACETYPENAME____STRINGLENGTHERROR = "interfacetypename.error.stringlength";
    public static String INTERFACETYPENAME_FIELD = "InterfaceTypeName";
    public static String GENERICTYPE____STRINGLENGTHERROR = "generictype.error.stringlength";
    public static String GENERICTYPE_FIELD = "GenericType";
    public static String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";
    public static String DESCRIPTION_FIELD = "Description";
    public static String VENDOR____STRINGLENGTHERROR = "vendor.error.stringlength";
    public static String VENDOR_FIELD = "Vendor";
    public static String VENDOR_LABEL = "VendorShowValue";
  public static String VENDOR_LIST_OF_VALUES = "VendorListOfValues";
    
 // fields are empties and relationships
    public static String INTERFACETYPENAME_ONLY_END_VALUE_ERROR = "interfacetypename.error.onlyendvalue";
    public static String INTERFACETYPENAME_EMPTY = "interfacetypename.error.empty";
    public static String GENERICTYPE_ONLY_END_VALUE_ERROR = "generictype.error.onlyendvalue";
    public static String GENERICTYPE_EMPTY = "generictype.error.empty";
    public static String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";
	public static String VENDOR_ONLY_END_VALUE_ERROR = "vendor.error.onlyendvalue";
}
