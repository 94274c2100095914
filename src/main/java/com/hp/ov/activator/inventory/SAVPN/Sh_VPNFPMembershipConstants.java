/*
 * Holds string constants for the VPN flow point membership pages: status, session-attribute and
 * page-title strings, the property names of its five attributes, and message-resource keys for
 * their length, empty and end-value errors. Unlike Sh_VPNConstants it extends nothing, so every
 * name it offers is declared here.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * The values equal those of the same names in the other constants interfaces, but they are
 * separate fields. A class that implements this interface and another one declaring a shared name
 * such as ERROR must qualify that name, or the reference is ambiguous and does not compile.
 */
public interface Sh_VPNFPMembershipConstants  {
    public static final String SH_VPNFPMEMBERSHIP_BEAN = "Sh_VPNFPMembership";
    public static final String COMMIT_ATTRIBUTE = "commit";
    public static final String ERROR    = "error";
    public static final String FAILURE  = "failure";
    public static final String SUCCESS  = "success";
    public static final String NOT_FOUND  = "not-found";
    
    public static final String USER = "user";
    public static final String DATASOURCE = "datasource";
    public static final String RIMID = "rimid";
    
    public static final String REFRESH_TREE  ="___refreshTree";
    public static final String NULL_SESSION  ="nullSession";
    public static final String ERROR_ACTION = "ERROR_ACTION";
    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    public static final String RESULT_ACTION = "RESULT_ACTION";
    public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
    public static final String EXTENDED_ATTRIBUTES= "ExtendedAttributes";
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION= "ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE= "ExtendedAttributeType";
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
    public static final String VPNID____STRINGLENGTHERROR ="vpnid.error.stringlength";
    /**
     * Property names keep the exact case "VPNId" and "FlowPointId"; ActionErrors groups messages
     * by this exact string, so a different spelling files a message under another property.
     */
    public static final String VPNID_FIELD = "VPNId";
    public static final String FLOWPOINTID____STRINGLENGTHERROR ="flowpointid.error.stringlength";
    public static final String FLOWPOINTID_FIELD = "FlowPointId";
    public static final String MARKER____STRINGLENGTHERROR ="marker.error.stringlength";
    public static final String MARKER_FIELD = "Marker";
    public static final String UPLOADSTATUS____STRINGLENGTHERROR ="uploadstatus.error.stringlength";
    public static final String UPLOADSTATUS_FIELD = "UploadStatus";
    public static final String DBPRIMARYKEY____STRINGLENGTHERROR ="dbprimarykey.error.stringlength";
    public static final String DBPRIMARYKEY_FIELD = "DBPrimaryKey";
    public static final String VPNID_ONLY_END_VALUE_ERROR ="vpnid.error.onlyendvalue";
    /**
     * Empty keys exist only for VPNId and FlowPointId; Marker, UploadStatus and DBPrimaryKey have
     * only length and end-value keys.
     */
    public static final String VPNID_EMPTY = "vpnid.error.empty";
    public static final String FLOWPOINTID_ONLY_END_VALUE_ERROR ="flowpointid.error.onlyendvalue";    
    public static final String FLOWPOINTID_EMPTY = "flowpointid.error.empty";    
    public static final String MARKER_ONLY_END_VALUE_ERROR ="marker.error.onlyendvalue";    
    public static final String UPLOADSTATUS_ONLY_END_VALUE_ERROR ="uploadstatus.error.onlyendvalue";    
    /**
     * Last key of the set; each of the five attributes has exactly one length key and one
     * end-value key.
     */
    public static final String DBPRIMARYKEY_ONLY_END_VALUE_ERROR ="dbprimarykey.error.onlyendvalue";    
    }
