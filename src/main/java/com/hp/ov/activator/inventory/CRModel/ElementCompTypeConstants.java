/*
 * Shared string constants for the element component type screens: result names, request attribute
 * keys, page title keys and message resource keys for field names and validation errors.
 * ElementCompTypeForm and its search subclass implement this interface and read the field and
 * error keys from it by simple name.
 */
package com.hp.ov.activator.inventory.CRModel;

/**
* Class to give "non-changing" (across projects) constants
* Basically ApplicationResource labels
*/

public interface ElementCompTypeConstants
{
	// Bean name constants
	public static final String ELEMENTCOMPTYPE_BEAN="ElementCompType";
	public static final String COMMIT_ATTRIBUTE="commit";
	
	// Constants for returning actions
	public static final String ERROR="error";
	/**
	 * Result names are plain strings, so a changed value must also change wherever that string is
	 * configured for the action.
	 */
	public static final String FAILURE="failure";
	public static final String SUCCESS="success";
	public static final String NOT_FOUND="not-found";
	
	// Constants related to configuration attributes
	public static final String USER="user";
	public static final String DATASOURCE="datasource";
	public static final String RIMID="rimid";
		
	// Variables constants
	public static final String REFRESH_TREE="___refreshTree";
	public static final String NULL_SESSION="nullSession";
	public static final String ERROR_ACTION="ERROR_ACTION";
	public static final String ERROR_MESSAGE="ERROR_MESSAGE";
	public static final String EXCEPTION_MESSAGE="EXCEPTION_MESSAGE";
	public static final String RESULT_ACTION="RESULT_ACTION";
	public static final String RESULT_MESSAGE="RESULT_MESSAGE";
	
	// Extended attributes constants
	public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";	
	public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
	
	// AddObject Constants
	public static final String TAB_NAME="tab_name";
		
	// Struts Constants
	public static final String SEARCH_NOT_FOUND="search.results.empty";
	/**
	 * Message keys for search outcomes and for a search with every field hidden; the values must
	 * match entries in the application resources.
	 */
	public static final String TAB_NAME_NOT_FOUND="search.results.tab_name.empty";
		
	public static final String SEARCH_EXCEDED="search.results.exceded";
	public static final String ALL_FIELDS_HIDE="jsp.search.hidefields.error";	
	
	// Gui Constants
	public static final String JSP_CREATION_TITLE="jsp.creation.title";
	public static final String JSP_UPDATE_TITLE="jsp.update.title";
	public static final String JSP_DELETE_TITLE="jsp.delete.title";
	public static final String JSP_VIEW_TITLE="jsp.view.title";
	public static final String JSP_SEARCH_TITLE="jsp.search.title";
	public static final String JSP_RESULTS_TITLE="jsp.search.results.title";
	public static final String JSP_SEARCH_NO_SHOW="jsp.search.noshow.massage";	
	
	// Field names & errors constants
		
	public static final String TYPE____STRINGLENGTHERROR="type.error.stringlength";
	/**
	 * Field constants are the property names that validation errors are attached to in
	 * ActionErrors.
	 */
	public static final String TYPE_FIELD="Type";
	public static final String ELEMENTTYPEGROUPNAME____STRINGLENGTHERROR="elementtypegroupname.error.stringlength";
	public static final String ELEMENTTYPEGROUPNAME_FIELD="ElementTypeGroupName";
	/**
	 * Among the three fields only ElementTypeGroupName has label and list-of-values keys.
	 */
	public static final String ELEMENTTYPEGROUPNAME_LABEL="ElementTypeGroupNameShowValue";
	public static final String ELEMENTTYPEGROUPNAME_LIST_OF_VALUES="ElementTypeGroupNameListOfValues";
	public static final String ECTYPE____STRINGLENGTHERROR="ectype.error.stringlength";
	public static final String ECTYPE_FIELD="ECType";
	public static final String TYPE_ONLY_END_VALUE_ERROR="type.error.onlyendvalue";
	/**
	 * EMPTY keys are raised only by ElementCompTypeForm.validate; the search form never reports
	 * them.
	 */
	public static final String TYPE_EMPTY="type.error.empty";
	public static final String ELEMENTTYPEGROUPNAME_ONLY_END_VALUE_ERROR="elementtypegroupname.error.onlyendvalue";
	public static final String ELEMENTTYPEGROUPNAME_EMPTY="elementtypegroupname.error.empty";
	public static final String ECTYPE_ONLY_END_VALUE_ERROR="ectype.error.onlyendvalue";
	public static final String ECTYPE_EMPTY="ectype.error.empty";
	
} /* End of ElementCompTypeConstants class */
