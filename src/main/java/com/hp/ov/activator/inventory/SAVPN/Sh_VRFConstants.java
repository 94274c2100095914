package com.hp.ov.activator.inventory.SAVPN;

/**
 * Keys shared by the Sh_VRF form and its actions. The *_FIELD values are the property names under
 * which Sh_VRFForm files its validation errors. The dotted values are message resource keys passed
 * to ActionMessage. Renaming either kind means renaming the matching bundle entry or page
 * reference as well.
 */
public interface Sh_VRFConstants {
    
    public static final String SH_VRF_BEAN                       = "Sh_VRF";
    
    /**
     * COMMIT_ATTRIBUTE through JSP_SEARCH_NO_SHOW repeat the same names and values declared in
     * SiteConstants. A class implementing both interfaces must qualify them, because an
     * unqualified use is an ambiguous-reference compile error.
     */
    public static final String COMMIT_ATTRIBUTE       = "commit";
    
    public static final String ERROR               = "error";
    
    public static final String FAILURE             = "failure";
    
    public static final String SUCCESS             = "success";
    
    public static final String NOT_FOUND            = "not-found";
    
    public static final String USER                = "user";
    
    public static final String DATASOURCE          = "datasource";
    
    public static final String RIMID               = "rimid";
    
    public static final String REFRESH_TREE       = "___refreshTree";
    
    public static final String NULL_SESSION       = "nullSession";
    
    /**
     * error info in case of error.
     */
    public static final String ERROR_ACTION            = "ERROR_ACTION";
    
    public static final String ERROR_MESSAGE   = "ERROR_MESSAGE";
    
    public static final String EXCEPTION_MESSAGE       = "EXCEPTION_MESSAGE";
    
    /**
     * result info in case of done create/update/... .
     */
    public static final String RESULT_ACTION            = "RESULT_ACTION";
    
    public static final String RESULT_MESSAGE   = "RESULT_MESSAGE";
    
    public static final String EXTENDED_ATTRIBUTES   = "ExtendedAttributes";
    
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION   = "ExtendedAttributesDescription";
    
    public static final String EXTENDED_ATTRIBUTES_TYPE   = "ExtendedAttributeType";
    
    public static final String TAB_NAME = "tab_name";
    
    /**
     * SEARCH_NOT_FOUND, TAB_NAME_NOT_FOUND and SEARCH_EXCEDED are bundle keys, so each value must
     * match its properties entry character for character.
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
     * Property concstant for field: VRFName
     */
    public static final String VRFNAME____STRINGLENGTHERROR = "vrfname.error.stringlength";
    
    /**
     * Errors for VRFName are filed under "VRFName", the field name. That differs from the bean
     * property "vrfname" that the setters expose, so an error tag for this field must ask for
     * "VRFName".
     */
    public static final String VRFNAME_FIELD = "VRFName";
    
    /**
     * Property concstant for field: NE_ID
     */
    public static final String NE_ID____STRINGLENGTHERROR = "ne_id.error.stringlength";
    
    public static final String NE_ID_FIELD = "NE_ID";
    
    /**
     * Property concstant for field: RD
     */
    public static final String RD____STRINGLENGTHERROR = "rd.error.stringlength";
    
    public static final String RD_FIELD = "RD";
    
    /**
     * Property concstant for field: Marker
     */
    public static final String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";
    
    /**
     * VRFName, NE_ID and RD have an _EMPTY key because Sh_VRFForm requires them. Marker,
     * UploadStatus and DBPrimaryKey have none, since only their length is checked.
     */
    public static final String MARKER_FIELD = "Marker";
    
    /**
     * Property concstant for field: UploadStatus
     */
    public static final String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";
    
    public static final String UPLOADSTATUS_FIELD = "UploadStatus";
    
    /**
     * Property concstant for field: DBPrimaryKey
     */
    public static final String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";
    
    public static final String DBPRIMARYKEY_FIELD = "DBPrimaryKey";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: VRFName
     */
    public static final String VRFNAME_ONLY_END_VALUE_ERROR = "vrfname.error.onlyendvalue";
    
    /**
     * Property concstant for /__errManMsgNullPlaceHolderError UserMessage for field: VRFName
     */
    public static final String VRFNAME_EMPTY = "vrfname.error.empty";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: NE_ID
     */
    public static final String NE_ID_ONLY_END_VALUE_ERROR = "ne_id.error.onlyendvalue";
    
    /**
     * Property concstant for /__errManMsgNullPlaceHolderError UserMessage for field: NE_ID
     */
    public static final String NE_ID_EMPTY = "ne_id.error.empty";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: RD
     */
    public static final String RD_ONLY_END_VALUE_ERROR = "rd.error.onlyendvalue";
    
    /**
     * Property concstant for /__errManMsgNullPlaceHolderError UserMessage for field: RD
     */
    public static final String RD_EMPTY = "rd.error.empty";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: Marker
     */
    public static final String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: UploadStatus
     */
    public static final String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";
    
    /**
     * Property concstant for /__errUnspOnlyEndPlaceHolderError UserMessage for field: DBPrimaryKey
     */
    public static final String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";

}//class
