/*
 * Shared string names for the interface-type mapping forms, which implement this interface to use
 * them unqualified. The names cover request and session attribute names, outcome names, message
 * resource keys, and form property names. Each *_FIELD value equals a public field name in
 * DL_InterfaceTypeMappingForm, and validate passes it to errors.add so the message is tied to that
 * property. Each *STRINGLENGTHERROR or *_EMPTY value is the resource key for that message.
 */
package com.hp.ov.activator.inventory.CRModel;

/**
 * File constants - has general constants which are used in more than one file
 */
public interface DL_InterfaceTypeMappingConstants 
{
    /**
     * The name under which the mapping bean is stored.
     */
    String DL_INTERFACETYPEMAPPING_BEAN = "DL_InterfaceTypeMapping";
    String COMMIT_ATTRIBUTE = "commit";
    String ERROR="error";
    String FAILURE="failure";
    String SUCCESS="success";
    String NOT_FOUND="not-found";
    String USER="user";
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
    /**
     * Message keys for search outcomes: no results, no results for a tab, or a result limit
     * exceeded.
     */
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
     * Both validate methods report these length keys when a field's default-charset bytes exceed
     * 200.
     */
    String ID____STRINGLENGTHERROR = "id.error.stringlength";
    String ID_FIELD =            "Id";

    String IFTYPE____STRINGLENGTHERROR = "iftype.error.stringlength";
    String IFTYPE_FIELD =          "ifType";

    String VENDOR____STRINGLENGTHERROR = "vendor.error.stringlength";
    String VENDOR_FIELD =        "Vendor";
    /**
     * Vendor is the only property here with label and list-of-values names as well as a field
     * name.
     */
    String VENDOR_LABEL =        "VendorShowValue";
    String VENDOR_LIST_OF_VALUES = "VendorListOfValues";

    String ELEMENTTYPE_REGEXP____STRINGLENGTHERROR = "elementtype_regexp.error.stringlength";
    String ELEMENTTYPE_REGEXP_FIELD = "ElementType_Regexp";

    String OSVERSION_REGEXP____STRINGLENGTHERROR = "osversion_regexp.error.stringlength";
    String OSVERSION_REGEXP_FIELD = "OSVersion_Regexp";

    String IFDESCR_REGEXP____STRINGLENGTHERROR = "ifdescr_regexp.error.stringlength";
    String IFDESCR_REGEXP_FIELD =  "ifDescr_Regexp";

    String HPSATYPE____STRINGLENGTHERROR = "hpsatype.error.stringlength";
    String HPSATYPE_FIELD =      "HPSAType";

    String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";
    String DESCRIPTION_FIELD =   "Description";




    /**
     * DL_InterfaceTypeMappingForm.validate adds the *_EMPTY keys for ifType, Vendor,
     * ifDescr_Regexp and HPSAType when the value is null or empty.
     */
    String ID_ONLY_END_VALUE_ERROR =    "id.error.onlyendvalue";
    String ID_EMPTY =                            "id.error.empty";

    String IFTYPE_ONLY_END_VALUE_ERROR =    "iftype.error.onlyendvalue";
    String IFTYPE_EMPTY =                            "iftype.error.empty";

    String VENDOR_ONLY_END_VALUE_ERROR =    "vendor.error.onlyendvalue";
    String VENDOR_EMPTY =                            "vendor.error.empty";

    String ELEMENTTYPE_REGEXP_ONLY_END_VALUE_ERROR = "elementtype_regexp.error.onlyendvalue";
    String OSVERSION_REGEXP_ONLY_END_VALUE_ERROR =   "osversion_regexp.error.onlyendvalue";
    String IFDESCR_REGEXP_ONLY_END_VALUE_ERROR =    "ifdescr_regexp.error.onlyendvalue";
    /**
     * ifDescr_Regexp is the only regexp property with an empty-value key, because validate
     * requires it while leaving ElementType_Regexp and OSVersion_Regexp optional.
     */
    String IFDESCR_REGEXP_EMPTY =                                  "ifdescr_regexp.error.empty";

    String HPSATYPE_ONLY_END_VALUE_ERROR =    "hpsatype.error.onlyendvalue";
    String HPSATYPE_EMPTY =                            "hpsatype.error.empty";

    /**
     * Description has no empty-value key, since neither validate method requires it.
     */
    String DESCRIPTION_ONLY_END_VALUE_ERROR =    "description.error.onlyendvalue";
}
