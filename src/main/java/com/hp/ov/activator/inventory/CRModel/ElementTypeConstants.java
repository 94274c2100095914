/*
 * Defines string constants for the ElementType pages, usable unqualified in any class that
 * implements this interface, as ElementTypeForm does. Most values are message-resource keys or
 * attribute and property names.
 */
package com.hp.ov.activator.inventory.CRModel;

public interface ElementTypeConstants {
	String ELEMENTTYPE_BEAN = "ElementType";
	String COMMIT_ATTRIBUTE = "commit";
	String ERROR = "error";
	String FAILURE = "failure";
	String SUCCESS = "success";
	String NOT_FOUND = "not-found";
	String USER = "user";
	String DATASOURCE = "datasource";
	String RIMID = "rimid";
	String REFRESH_TREE = "___refreshTree";
	String NULL_SESSION = "nullSession";
	String ERROR_ACTION = "ERROR_ACTION";
	String ERROR_MESSAGE = "ERROR_MESSAGE";
	String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	String RESULT_ACTION = "RESULT_ACTION";
	String RESULT_MESSAGE = "RESULT_MESSAGE";
	String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
	String TAB_NAME = "tab_name";
	String SEARCH_NOT_FOUND = "search.results.empty";
	String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
	String SEARCH_EXCEDED = "search.results.exceded";
	String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
	String JSP_CREATION_TITLE = "jsp.creation.title";
	String JSP_UPDATE_TITLE = "jsp.update.title";
	String JSP_DELETE_TITLE = "jsp.delete.title";
	String JSP_VIEW_TITLE = "jsp.view.title";
	String JSP_SEARCH_TITLE = "jsp.search.title";
	String JSP_RESULTS_TITLE = "jsp.search.results.title";
	String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	/**
	 * The stringlength and empty keys are the same strings that ElementTypeForm and
	 * ElementTypeFormSearch pass literally to ActionMessage. The _FIELD values match the keys they
	 * pass to errors.add. A change here must be repeated there, or the messages stop lining up.
	 */
	String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
	String TYPE_FIELD = "Type";
	String ELEMENTTYPEGROUPNAME____STRINGLENGTHERROR = "elementtypegroupname.error.stringlength";
	String ELEMENTTYPEGROUPNAME_FIELD = "ElementTypeGroupName";
	String ELEMENTTYPEGROUPNAME_LABEL = "ElementTypeGroupNameShowValue";
	String ELEMENTTYPEGROUPNAME_LIST_OF_VALUES = "ElementTypeGroupNameListOfValues";
	String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
	String TYPE_EMPTY = "type.error.empty";
	String ELEMENTTYPEGROUPNAME_ONLY_END_VALUE_ERROR = "elementtypegroupname.error.onlyendvalue";
	String ELEMENTTYPEGROUPNAME_EMPTY = "elementtypegroupname.error.empty";
}
