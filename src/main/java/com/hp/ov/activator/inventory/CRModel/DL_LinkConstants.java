/*
 * Holds the string constants the DL_Link forms share: attribute names, result keys, page-title and
 * search message keys, and for each link attribute a field name plus the message keys its
 * validation reports. DL_LinkForm and DL_LinkFormSearch implement the interface, so they use these
 * names unqualified and wrap the error keys in ActionMessage objects that Struts later resolves
 * against a message resource. Most per-attribute keys follow the pattern of lower-case attribute
 * name, then ".error.", then the kind of failure. A renamed attribute therefore needs its keys and
 * resource entries renamed together. The interface holds no state and needs no call order.
 */
package com.hp.ov.activator.inventory.CRModel;

/**
 * Declares the names and message keys used by the DL_Link web forms.
 */
public interface DL_LinkConstants {
    /**
     * General keys and attribute names
     */
    public static final String DL_LINK_BEAN = "DL_Link";
    public static final String COMMIT_ATTRIBUTE = "commit";
    public static final String ERROR = "error";
    public static final String FAILURE = "failure";
    /**
     * The four outcome values are lower-case, with a hyphen in not-found, so any string comparison
     * against them has to use these exact spellings rather than the constant names.
     */
    public static final String SUCCESS = "success";
    public static final String NOT_FOUND = "not-found";
    public static final String USER = "user";
    public static final String DATASOURCE = "datasource";
    public static final String RIMID = "rimid";
    /**
     * The value starts with three underscores, the same separator the forms use for derived
     * properties such as nnmi_id___hide and nnmi_lastupdatedata___.
     */
    public static final String REFRESH_TREE = "___refreshTree";
    public static final String NULL_SESSION = "nullSession";
    /**
     * From here to RESULT_MESSAGE each value is identical to its constant's name.
     */
    public static final String ERROR_ACTION = "ERROR_ACTION";
    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    public static final String RESULT_ACTION = "RESULT_ACTION";
    public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
    
    // Extended Attributes
    public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
    
    // Search Tab
    public static final String TAB_NAME = "tab_name";
    /**
     * These are message keys, so the text a user sees is the resource entry of that name, not this
     * value.
     */
    public static final String SEARCH_NOT_FOUND = "search.results.empty";
    public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    public static final String SEARCH_EXCEDED = "search.results.exceded";
    public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
    
    // JSP
    public static final String JSP_CREATION_TITLE = "jsp.creation.title";
    public static final String JSP_UPDATE_TITLE = "jsp.update.title";
    public static final String JSP_DELETE_TITLE = "jsp.delete.title";
    public static final String JSP_VIEW_TITLE = "jsp.view.title";
    public static final String JSP_SEARCH_TITLE = "jsp.search.title";
    public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
    public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
    
    // Attributes Constrains NNMi_Id
    public static final String NNMI_ID____STRINGLENGTHERROR = "nnmi_id.error.stringlength";
    /**
     * DL_LinkForm adds the length key above when the value's getBytes() length exceeds 200 in the
     * platform default charset, so the limit counts bytes, not characters: under UTF-8, 70
     * characters of 3 bytes each make 210 bytes and fail.
     */
    public static final String NNMI_ID_FIELD = "NNMi_Id";
    // Attributes Constrains Name
    public static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";
    /**
     * Name has a length key but no empty key; neither form rejects a null or blank Name, and Type
     * below is handled the same way.
     */
    public static final String NAME_FIELD = "Name";
    // Attributes Constrains NE1_NNMi_Id
    public static final String NE1_NNMI_ID____STRINGLENGTHERROR = "ne1_nnmi_id.error.stringlength";
    /**
     * NE1_NNMi_Id, like TP1, NE2 and TP2 below, is required by DL_LinkForm, which adds
     * ne1_nnmi_id.error.empty for null or "", while DL_LinkFormSearch checks only its length.
     */
    public static final String NE1_NNMI_ID_FIELD = "NE1_NNMi_Id";
    // Attributes Constrains TP1_NNMi_Id
    public static final String TP1_NNMI_ID____STRINGLENGTHERROR = "tp1_nnmi_id.error.stringlength";
    public static final String TP1_NNMI_ID_FIELD = "TP1_NNMi_Id";
    // Attributes Constrains NE2_NNMi_Id
    public static final String NE2_NNMI_ID____STRINGLENGTHERROR = "ne2_nnmi_id.error.stringlength";
    public static final String NE2_NNMI_ID_FIELD = "NE2_NNMi_Id";
    // Attributes Constrains TP2_NNMi_Id
    public static final String TP2_NNMI_ID____STRINGLENGTHERROR = "tp2_nnmi_id.error.stringlength";
    public static final String TP2_NNMI_ID_FIELD = "TP2_NNMi_Id";
    // Attributes Constrains Type
    public static final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
    public static final String TYPE_FIELD = "Type";
    // Attributes Constrains NNMi_UUId
    public static final String NNMI_UUID____STRINGLENGTHERROR = "nnmi_uuid.error.stringlength";
    /**
     * NNMi_UUId is required by DL_LinkForm via NNMI_UUID_EMPTY, though a value of only spaces
     * passes that equals("") test; only its length is checked when searching.
     */
    public static final String NNMI_UUID_FIELD = "NNMi_UUId";
    // Attributes Constrains NNMi_LastUpdateData
    public static final String NNMI_LASTUPDATEDATA_FIELD = "NNMi_LastUpdateData";
    // Attributes Constrains StateName
    public static final String STATENAME____STRINGLENGTHERROR = "statename.error.stringlength";
    /**
     * StateName follows the same pattern: DL_LinkForm requires it through STATENAME_EMPTY, and the
     * search form checks only its 200-byte limit.
     */
    public static final String STATENAME_FIELD = "StateName";
    
    
    // Atribute Search Values
    public static final String NNMI_ID_ONLY_END_VALUE_ERROR = "nnmi_id.error.onlyendvalue";
    
    // Atribute Search Values
    public static final String NNMI_ID_EMPTY = "nnmi_id.error.empty";
    
    // Atribute Search Values
    public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
    
    // Atribute Search Values
    public static final String NE1_NNMI_ID_ONLY_END_VALUE_ERROR = "ne1_nnmi_id.error.onlyendvalue";
    
    // Atribute Search Values
    public static final String NE1_NNMI_ID_EMPTY = "ne1_nnmi_id.error.empty";
    
    // Atribute Search Values
    public static final String TP1_NNMI_ID_ONLY_END_VALUE_ERROR = "tp1_nnmi_id.error.onlyendvalue";
    
    // Atribute Search Values
    public static final String TP1_NNMI_ID_EMPTY = "tp1_nnmi_id.error.empty";
    
    // Atribute Search Values
    public static final String NE2_NNMI_ID_ONLY_END_VALUE_ERROR = "ne2_nnmi_id.error.onlyendvalue";
    
    // Atribute Search Values
    public static final String NE2_NNMI_ID_EMPTY = "ne2_nnmi_id.error.empty";
    
    // Atribute Search Values
    public static final String TP2_NNMI_ID_ONLY_END_VALUE_ERROR = "tp2_nnmi_id.error.onlyendvalue";
    
    // Atribute Search Values
    public static final String TP2_NNMI_ID_EMPTY = "tp2_nnmi_id.error.empty";
    
    // Atribute Search Values
    public static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
    
    // Atribute Search Values
    public static final String NNMI_UUID_ONLY_END_VALUE_ERROR = "nnmi_uuid.error.onlyendvalue";
    
    // Atribute Search Values
    public static final String NNMI_UUID_EMPTY = "nnmi_uuid.error.empty";
    
    // Atribute Search Values
    public static final String NNMI_LASTUPDATEDATA_ONLY_END_VALUE_ERROR = "nnmi_lastupdatedata.error.onlyendvalue";
    
    // Atribute Search Values
    public static final String NNMI_LASTUPDATEDATA_EMPTY = "nnmi_lastupdatedata.error.empty";
    
    // Atribute Search Values
    public static final String NNMI_LASTUPDATEDATA_DATE_FORMAT_ERROR = "nnmi_lastupdatedata.error.dateformat";
    
    // Atribute Search Values
    public static final String NNMI_LASTUPDATEDATA____DATE_FORMAT_ERROR = "nnmi_lastupdatedata___.error.dateformat";
    
    // Atribute Search Values
    public static final String NNMI_LASTUPDATEDATA_DATE_BETWEEN_ERROR = "nnmi_lastupdatedata.error.datebetween";
    
    // Atribute Search Values
    public static final String STATENAME_ONLY_END_VALUE_ERROR = "statename.error.onlyendvalue";
    
    // Atribute Search Values
    public static final String STATENAME_EMPTY = "statename.error.empty";
    
    
}
