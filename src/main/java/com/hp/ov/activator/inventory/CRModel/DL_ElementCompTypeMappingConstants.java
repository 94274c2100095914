/*
 * Fixed strings for the DL_ElementCompTypeMapping pages: attribute, forward and title names shared
 * with the sibling interfaces, then a field name and message keys for each field.
 * DL_ElementCompTypeMappingForm and its search subclass implement it and pass the field names and
 * keys to ActionErrors and ActionMessage, so each key needs an entry in the message resources for
 * its error to show text. Changing a field-name constant changes the property under which that
 * field's errors are grouped.
 */
package com.hp.ov.activator.inventory.CRModel;

public interface DL_ElementCompTypeMappingConstants {

    public static final String DL_ELEMENTCOMPTYPEMAPPING_BEAN = "DL_ElementCompTypeMapping";

    /**
     * Identical in name and value to the constant in DL_ConfigurationConstants and
     * DL_ElementComponentConstants; a class implementing more than one of these interfaces must
     * qualify it.
     */
    public static final String COMMIT_ATTRIBUTE = "commit";

    public static final String ERROR = "error";

    public static final String FAILURE = "failure";

    public static final String SUCCESS = "success";

    public static final String NOT_FOUND = "not-found";

    public static final String USER = "user";

    public static final String DATASOURCE = "datasource";

    public static final String RIMID = "rimid";

    public static final String REFRESH_TREE = "___refreshTree";

    public static final String NULL_SESSION = "nullSession";

    public static final String ERROR_ACTION = "ERROR_ACTION";

    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";

    public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";

    public static final String RESULT_ACTION = "RESULT_ACTION";

    public static final String RESULT_MESSAGE = "RESULT_MESSAGE";

    public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";

    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";

    public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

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
     * Length keys are added when a field's value exceeds 200 bytes, both by the form and by its
     * search subclass.
     */
    public static final String ID____STRINGLENGTHERROR = "id.error.stringlength";

    /**
     * Field names are the property keys used in ActionErrors, so a page showing errors for the
     * property "Id" gets the messages added under this constant.
     */
    public static final String ID_FIELD = "Id";

    public static final String CARDTYPE____STRINGLENGTHERROR = "cardtype.error.stringlength";

    public static final String CARDTYPE_FIELD = "CardType";

    public static final String ELEMENTCOMPTYPE____STRINGLENGTHERROR = "elementcomptype.error.stringlength";

    public static final String ELEMENTCOMPTYPE_FIELD = "ElementCompType";

    public static final String ELEMENTTYPEGROUPNAME____STRINGLENGTHERROR = "elementtypegroupname.error.stringlength";

    public static final String ELEMENTTYPEGROUPNAME_FIELD = "ElementTypeGroupName";

    public static final String ELEMENTTYPEGROUPNAME_LABEL = "ElementTypeGroupNameShowValue";

    public static final String ELEMENTTYPEGROUPNAME_LIST_OF_VALUES = "ElementTypeGroupNameListOfValues";

    public static final String ECTYPE____STRINGLENGTHERROR = "ectype.error.stringlength";

    public static final String ECTYPE_FIELD = "ECType";

    /**
     * The form adds the EMPTY keys for CardType, ElementCompType, ElementTypeGroupName and ECType
     * when the value is null or empty; Id is checked only for length.
     */
    public static final String ID_ONLY_END_VALUE_ERROR = "id.error.onlyendvalue";

    public static final String ID_EMPTY = "id.error.empty";

    public static final String CARDTYPE_ONLY_END_VALUE_ERROR = "cardtype.error.onlyendvalue";

    public static final String CARDTYPE_EMPTY = "cardtype.error.empty";

    public static final String ELEMENTCOMPTYPE_ONLY_END_VALUE_ERROR = "elementcomptype.error.onlyendvalue";

    public static final String ELEMENTCOMPTYPE_EMPTY = "elementcomptype.error.empty";

    public static final String ELEMENTTYPEGROUPNAME_ONLY_END_VALUE_ERROR = "elementtypegroupname.error.onlyendvalue";

    public static final String ELEMENTTYPEGROUPNAME_EMPTY = "elementtypegroupname.error.empty";

    public static final String ECTYPE_ONLY_END_VALUE_ERROR = "ectype.error.onlyendvalue";

    public static final String ECTYPE_EMPTY = "ectype.error.empty";

}
