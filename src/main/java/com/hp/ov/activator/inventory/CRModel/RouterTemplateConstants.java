/*
 * Defines the string keys for router template forms. It starts with the same common block of bean,
 * outcome, attribute and dotted message keys as the other constants interfaces here, then adds
 * keys for five fields: ElementTypeGroupName, OSVersionGroup, Name, Parser and CLITemplate. Each
 * field has a FIELD property name, a stringlength key, an onlyendvalue key and an empty key. The
 * first two fields also get LABEL and LIST_OF_VALUES names.
 */
package com.hp.ov.activator.inventory.CRModel;

public interface RouterTemplateConstants {
	
	/**
	 * ROUTERTEMPLATE_BEAN is the only common-block value that differs from PWPolicyConstants and
	 * RegionConstants; the rest repeat them value for value.
	 */
	public final String ROUTERTEMPLATE_BEAN = "RouterTemplate";
	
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
	public final String ELEMENTTYPEGROUPNAME____STRINGLENGTHERROR          = "elementtypegroupname.error.stringlength";
	public final String ELEMENTTYPEGROUPNAME_FIELD = "ElementTypeGroupName";
	/**
	 * Each LABEL or LIST_OF_VALUES value is the FIELD value with ShowValue or ListOfValues
	 * appended. For example, ElementTypeGroupName gives ElementTypeGroupNameShowValue.
	 */
	public final String ELEMENTTYPEGROUPNAME_LABEL = "ElementTypeGroupNameShowValue";
	public final String ELEMENTTYPEGROUPNAME_LIST_OF_VALUES = "ElementTypeGroupNameListOfValues";
	public final String OSVERSIONGROUP____STRINGLENGTHERROR          = "osversiongroup.error.stringlength";
	public final String OSVERSIONGROUP_FIELD = "OSVersionGroup";
	public final String OSVERSIONGROUP_LABEL = "OSVersionGroupShowValue";
	public final String OSVERSIONGROUP_LIST_OF_VALUES = "OSVersionGroupListOfValues";
	public final String NAME____STRINGLENGTHERROR          = "name.error.stringlength";
	public final String NAME_FIELD = "Name";
	public final String PARSER____STRINGLENGTHERROR          = "parser.error.stringlength";
	public final String PARSER_FIELD = "Parser";
	public final String CLITEMPLATE____STRINGLENGTHERROR          = "clitemplate.error.stringlength";
	public final String CLITEMPLATE_FIELD = "CLITemplate";
	/**
	 * Unlike RegionConstants, which has no description key of this kind, every field here has an
	 * EMPTY key, so each of the five fields has a required-value message.
	 */
	public final String ELEMENTTYPEGROUPNAME_ONLY_END_VALUE_ERROR = "elementtypegroupname.error.onlyendvalue";
	public final String ELEMENTTYPEGROUPNAME_EMPTY = "elementtypegroupname.error.empty";
	public final String OSVERSIONGROUP_ONLY_END_VALUE_ERROR = "osversiongroup.error.onlyendvalue";
	public final String OSVERSIONGROUP_EMPTY = "osversiongroup.error.empty";
	public final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
	public final String NAME_EMPTY = "name.error.empty";
	public final String PARSER_ONLY_END_VALUE_ERROR = "parser.error.onlyendvalue";
	public final String PARSER_EMPTY = "parser.error.empty";
	public final String CLITEMPLATE_ONLY_END_VALUE_ERROR = "clitemplate.error.onlyendvalue";
	public final String CLITEMPLATE_EMPTY = "clitemplate.error.empty";
    
}
