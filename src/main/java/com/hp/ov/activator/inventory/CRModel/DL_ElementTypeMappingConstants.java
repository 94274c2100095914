/*
 * Gathers the string names used by the element type mapping form classes and by anything that
 * implements this interface. The values are short names such as "success", "user" and "commit",
 * dotted keys for page titles and search outcomes, and, for each field, a property name paired
 * with its error keys. Lookups elsewhere match these strings exactly, so changing a value breaks
 * any page, resource entry or caller that still uses the old text.
 */
package com.hp.ov.activator.inventory.CRModel;

public interface DL_ElementTypeMappingConstants {

   public static final String DL_ELEMENTTYPEMAPPING_BEAN = "DL_ElementTypeMapping";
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

   /**
    * These dotted values follow the same pattern as the ActionMessage keys further down, so each
    * one needs an entry under exactly this text wherever the keys are resolved.
    */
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
    * Each _FIELD value is the property name under which validate files an error, spelled like the
    * form's field, including the lower-case d of deviceModel. The paired key is the message added
    * when that field's value exceeds 200 bytes.
    */
   public static final String ID____STRINGLENGTHERROR = "id.error.stringlength";
   public static final String ID_FIELD = "Id";
   public static final String DEVICEMODEL____STRINGLENGTHERROR = "devicemodel.error.stringlength";
   public static final String DEVICEMODEL_FIELD = "deviceModel";
   public static final String ELEMENTTYPEGROUP____STRINGLENGTHERROR = "elementtypegroup.error.stringlength";
   public static final String ELEMENTTYPEGROUP_FIELD = "ElementTypeGroup";
   public static final String ELEMENTTYPE____STRINGLENGTHERROR = "elementtype.error.stringlength";
   public static final String ELEMENTTYPE_FIELD = "ElementType";

   /**
    * The EMPTY keys for deviceModel, ElementTypeGroup and ElementType are raised by
    * DL_ElementTypeMappingForm when those fields are null or "". The ONLY_END_VALUE keys follow
    * the range-end naming that the element component search form uses.
    */
   public static final String ID_ONLY_END_VALUE_ERROR = "id.error.onlyendvalue";
   public static final String ID_EMPTY = "id.error.empty";
   public static final String DEVICEMODEL_ONLY_END_VALUE_ERROR = "devicemodel.error.onlyendvalue";
   public static final String DEVICEMODEL_EMPTY = "devicemodel.error.empty";
   public static final String ELEMENTTYPEGROUP_ONLY_END_VALUE_ERROR = "elementtypegroup.error.onlyendvalue";
   public static final String ELEMENTTYPEGROUP_EMPTY = "elementtypegroup.error.empty";
   public static final String ELEMENTTYPE_ONLY_END_VALUE_ERROR = "elementtype.error.onlyendvalue";
   public static final String ELEMENTTYPE_EMPTY = "elementtype.error.empty";
}
