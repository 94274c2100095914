/*
 * Holds the string constants for the DL_NetworkAttachment forms: general attribute and result
 * names, page-title and search message keys, and the names and keys for the NE_NNMi_Id and Network
 * attributes. Each of the two attributes has a field name, a display-label name, a list-of-values
 * name and validation message keys. Its general, search and page-title values match those of
 * DL_LinkConstants name for name, and its error keys follow the same pattern of lower-case
 * attribute, ".error.", then failure kind. The interface carries no state.
 */
package com.hp.ov.activator.inventory.CRModel;

/**
 * Declares the names and message keys used by the DL_NetworkAttachment web forms.
 */
public interface DL_NetworkAttachmentConstants {
    /**
     * General keys and attribute names
     */
    public static final String DL_NETWORKATTACHMENT_BEAN = "DL_NetworkAttachment";
    /**
     * Because these names and values repeat DL_LinkConstants, a class implementing both interfaces
     * could not use a shared name such as ERROR unqualified, since Java reports the reference as
     * ambiguous; it would need to write DL_NetworkAttachmentConstants.ERROR.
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
    
    // Extended Attributes
    public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
    
    // Search Tab
    public static final String TAB_NAME = "tab_name";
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
    
    // Attribute NE_NNMi_Id label
    public static final String NE_NNMI_ID_LABEL = "NE_NNMi_IdShowValue";
    
    // Attribute Network label
    public static final String NETWORK_LABEL = "NetworkShowValue";
    
    // Attributes Constrains NE_NNMi_Id
    public static final String NE_NNMI_ID____STRINGLENGTHERROR = "ne_nnmi_id.error.stringlength";
    /**
     * Unlike DL_Link's attributes, these two also have list-of-values and label names; the label
     * values end in ShowValue and the list names in ListOfValues, so they stay distinct from the
     * field names NE_NNMi_Id and Network.
     */
    public static final String NE_NNMI_ID_FIELD = "NE_NNMi_Id";
    // Attributes LovFinder NE_NNMi_Id
    public static final String NE_NNMI_ID_LIST_OF_VALUES = "NE_NNMi_IdListOfValues";
    // Attributes Constrains Network
    public static final String NETWORK____STRINGLENGTHERROR = "network.error.stringlength";
    /**
     * Network has both a length key and an empty key declared below, while no date or range keys
     * exist for this entity.
     */
    public static final String NETWORK_FIELD = "Network";
    // Attributes LovFinder Network
    public static final String NETWORK_LIST_OF_VALUES = "NetworkListOfValues";
    
    
    // Atribute Search Values
    public static final String NE_NNMI_ID_ONLY_END_VALUE_ERROR = "ne_nnmi_id.error.onlyendvalue";
    
    // Atribute Search Values
    public static final String NE_NNMI_ID_EMPTY = "ne_nnmi_id.error.empty";
    
    // Atribute Search Values
    public static final String NETWORK_ONLY_END_VALUE_ERROR = "network.error.onlyendvalue";
    
    // Atribute Search Values
    public static final String NETWORK_EMPTY = "network.error.empty";
    
    
}
