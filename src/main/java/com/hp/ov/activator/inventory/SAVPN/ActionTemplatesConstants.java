/*
 * Holds the String constants for the ActionTemplates forms: a bean name, attribute and outcome
 * names, JSP title keys, field names, and the message-bundle keys for validation errors. Unlike
 * AccessNetworkConstants it extends nothing, so the shared names such as ERROR or SEARCH_NOT_FOUND
 * are declared here again with the same values. ActionTemplatesForm and ActionTemplatesFormSearch
 * implement it, but their validate methods pass equal literals to ActionMessage rather than these
 * constants.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface ActionTemplatesConstants {     

	/**
	 * Name of the ActionTemplates bean
	 */
	static final String ACTIONTEMPLATES_BEAN = "ActionTemplates";
	
    /**
     * Name of the commit attribute
     */
    static final String COMMIT_ATTRIBUTE = "commit";
	
    static final String ERROR   = "error";
    static final String FAILURE = "failure";
    static final String SUCCESS = "success";
    static final String NOT_FOUND = "not-found";

    static final String USER = "user";
    static final String DATASOURCE = "datasource";
    static final String RIMID = "rimid";
    static final String REFRESH_TREE = "___refreshTree";
    static final String NULL_SESSION ="nullSession";

    static final String ERROR_ACTION = "ERROR_ACTION";
    static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	

    static final String RESULT_ACTION = "RESULT_ACTION";
    static final String RESULT_MESSAGE = "RESULT_MESSAGE";
	
    static final String EXTENDED_ATTRIBUTES="ExtendedAttributes";
    static final String EXTENDED_ATTRIBUTES_DESCRIPTION="ExtendedAttributesDescription";
    static final String EXTENDED_ATTRIBUTES_TYPE="ExtendedAttributeType";
    
    static final String TAB_NAME = "tab_name";


    /**
     * As with the other message keys, each value must match its resource-bundle entry exactly, so
     * keep the spelling of these values as it stands.
     */
    static final String SEARCH_NOT_FOUND = "search.results.empty";
    static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    static final String SEARCH_EXCEDED = "search.results.exceded";
    static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

    static final String JSP_CREATION_TITLE = "jsp.creation.title";
    static final String JSP_UPDATE_TITLE = "jsp.update.title";	
    static final String JSP_DELETE_TITLE = "jsp.delete.title";
    static final String JSP_VIEW_TITLE = "jsp.view.title";
    static final String JSP_SEARCH_TITLE = "jsp.search.title";
    static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
    static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";


    //------------------------  OWN ATTRIBUTES ------------------------------------------------------------------------//

    
    //	-------------------------------------- TYPE STRING ------------------------------------------------ //
    static final String ELEMENTTYPE____STRINGLENGTHERROR = "elementtype.error.stringlength";
    /**
     * Each _FIELD value equals the public field name and the property under which validate adds
     * errors; the accessors lower-case the rest of the name, as in getElementtype, so these values
     * do not match the accessor-derived property names.
     */
    static final String ELEMENTTYPE_FIELD = "ElementType";
    /**
     * The _LABEL and _LIST_OF_VALUES names are the field name with ShowValue or ListOfValues
     * appended, so ElementType becomes ElementTypeShowValue and ElementTypeListOfValues.
     */
    static final String ELEMENTTYPE_LABEL = "ElementTypeShowValue";
    static final String ELEMENTTYPE_LIST_OF_VALUES = "ElementTypeListOfValues";

    static final String OSVERSION____STRINGLENGTHERROR = "osversion.error.stringlength";
    static final String OSVERSION_FIELD = "OSversion";
    static final String OSVERSION_LABEL = "OSversionShowValue";
    static final String OSVERSION_LIST_OF_VALUES = "OSversionListOfValues";

    static final String ROLE____STRINGLENGTHERROR = "role.error.stringlength";
    static final String ROLE_FIELD = "Role";

    static final String ACTIVATIONNAME____STRINGLENGTHERROR = "activationname.error.stringlength";
    static final String ACTIVATIONNAME_FIELD = "ActivationName";

    static final String CLITEMPLATE____STRINGLENGTHERROR = "clitemplate.error.stringlength";
    static final String CLITEMPLATE_FIELD = "CLITemplate";

    // -------------------------------------- TYPE STRING CREATION ----------------------------------------------  //	

    static final String ELEMENTTYPE_ONLY_END_VALUE_ERROR = "elementtype.error.onlyendvalue";
    /**
     * ActionTemplatesForm.validate adds each _EMPTY key when its field is null or "", so a blank
     * value gets only this error while a 201-byte value gets only the string-length one;
     * ActionTemplatesFormSearch adds no _EMPTY key, which lets a search leave fields blank.
     */
    static final String ELEMENTTYPE_EMPTY = "elementtype.error.empty";

    static final String OSVERSION_ONLY_END_VALUE_ERROR = "osversion.error.onlyendvalue";
    static final String OSVERSION_EMPTY = "osversion.error.empty";

    static final String ROLE_ONLY_END_VALUE_ERROR = "role.error.onlyendvalue";
    static final String ROLE_EMPTY = "role.error.empty";

    static final String ACTIVATIONNAME_ONLY_END_VALUE_ERROR = "activationname.error.onlyendvalue";
    static final String ACTIVATIONNAME_EMPTY = "activationname.error.empty";

    static final String CLITEMPLATE_ONLY_END_VALUE_ERROR = "clitemplate.error.onlyendvalue";
    static final String CLITEMPLATE_EMPTY = "clitemplate.error.empty";

}
