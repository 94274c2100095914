/*
 * Defines the string keys for the region forms. The common block of bean, outcome, attribute and
 * dotted message keys has the same values as PWPolicyConstants apart from the bean name. It is
 * followed by the Name and Description property names and their error keys. RegionForm and
 * RegionFormSearch implement this interface, but their validate methods spell the same keys as
 * literals.
 */
package com.hp.ov.activator.inventory.CRModel;

public interface RegionConstants {
	
	public final String REGION_BEAN = "Region";
	
	public final String COMMIT_ATTRIBUTE = "commit";
	
	public final String ERROR = "error";
	
	public final String FAILURE = "failure";
	
	public final String SUCCESS = "success";
	
	public final String NOT_FOUND = "not-found";
	
	public final String USER = "user";
	
	public final String DATASOURCE = "datasource";
	
	public final String RIMID = "rimid";
	
	public final String REFRESH_TREE = "___refreshTree";
	
	public final String NULL_SESSION = "nullSession";
	
	public final String ERROR_ACTION = "ERROR_ACTION";
    
	public final String ERROR_MESSAGE = "ERROR_MESSAGE";
    
	public final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    
	public final String RESULT_ACTION = "RESULT_ACTION";
    
	public final String RESULT_MESSAGE = "RESULT_MESSAGE";
    
	public final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    
	public final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    
    public final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
    
    public final String TAB_NAME = "tab_name";
    
    public final String SEARCH_NOT_FOUND = "search.results.empty";
    
    public final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    
    public final String SEARCH_EXCEDED = "search.results.exceded";
    
    public final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
    
	public final String JSP_CREATION_TITLE = "jsp.creation.title";

	public final String JSP_UPDATE_TITLE = "jsp.update.title";

	public final String JSP_DELETE_TITLE = "jsp.delete.title";

	public final String JSP_VIEW_TITLE = "jsp.view.title";

	public final String JSP_SEARCH_TITLE = "jsp.search.title";

	public final String JSP_RESULTS_TITLE = "jsp.search.results.title";

	public final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	/**
	 * NAME_FIELD and DESCRIPTION_FIELD equal the property keys RegionForm passes to errors.add,
	 * and the message keys equal its literals. A rename here must be mirrored there.
	 */
	public final String NAME____STRINGLENGTHERROR          = "name.error.stringlength";
	public final String NAME_FIELD = "Name";
	public final String DESCRIPTION____STRINGLENGTHERROR          = "description.error.stringlength";
	public final String DESCRIPTION_FIELD = "Description";
	public final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
	public final String NAME_EMPTY = "name.error.empty";
	/**
	 * There is no DESCRIPTION_EMPTY key, which matches RegionForm: it does not require a
	 * description.
	 */
	public final String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";
    
}
