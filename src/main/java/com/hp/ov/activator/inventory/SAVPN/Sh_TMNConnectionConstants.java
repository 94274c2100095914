/*
 * Holds the string constants for the TMN connection screens: general names, search and page-title
 * message keys, and for each connection field a length-error key, a field name and an
 * only-end-value key. Unlike Sh_SiteConstants it extends no other interface, so it repeats the
 * shared names and search values itself. A change to one of those shared values has to be made
 * here as well as in the other constants interfaces.
 */
package com.hp.ov.activator.inventory.SAVPN;

/*====================================================================
 Constants Interface
====================================================================*/
public interface Sh_TMNConnectionConstants 
{
    /*--------------------------------------------------------------------
     Action Constants definitions
    --------------------------------------------------------------------*/
    String SH_TMNCONNECTION_BEAN = "Sh_TMNConnection";
    /**
     * These values equal the ones of the same names in Sh_SiteConstants. A class implementing both
     * interfaces cannot use such a name unqualified, because the reference is ambiguous and does
     * not compile.
     */
    String COMMIT_ATTRIBUTE = "commit";
    String ERROR = "error";
    String FAILURE = "failure";
    String SUCCESS = "success";
    String NOT_FOUND = "not-found";
    String USER = "user";
    String DATASOURCE = "datasource";
    String RIMID = "rimid";
    /**
     * As in Sh_SiteConstants, the three leading underscores are part of the value.
     */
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
    /*--------------------------------------------------------------------
     Search Constants definitions
    --------------------------------------------------------------------*/
    String TAB_NAME = "tab_name";
    /**
     * These search and title keys are the same strings as in Sh_SiteConstants, so both sets of
     * screens resolve them to the same resource entries.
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
    /*--------------------------------------------------------------------
     ConnectionID String
    --------------------------------------------------------------------*/
    String CONNECTIONID____STRINGLENGTHERROR = "connectionid.error.stringlength";
    /**
     * Each _FIELD value is the field name with its capitals, following the site forms, where
     * errors.add takes that capitalised name as the property key. The length-error key is the same
     * name in lower case followed by ".error.stringlength".
     */
    String CONNECTIONID_FIELD = "ConnectionID";
    /*--------------------------------------------------------------------
     NetworkID1 String
    --------------------------------------------------------------------*/
    String NETWORKID1____STRINGLENGTHERROR = "networkid1.error.stringlength";
    String NETWORKID1_FIELD = "NetworkID1";
    /*--------------------------------------------------------------------
     NetworkID2 String
    --------------------------------------------------------------------*/
    String NETWORKID2____STRINGLENGTHERROR = "networkid2.error.stringlength";
    String NETWORKID2_FIELD = "NetworkID2";
    /*--------------------------------------------------------------------
     NE1 String
    --------------------------------------------------------------------*/
    String NE1____STRINGLENGTHERROR = "ne1.error.stringlength";
    /**
     * NE1 with TP1 and NE2 with TP2 form two parallel groups whose keys differ only in the digit,
     * so a swapped digit selects the other group's message without any error.
     */
    String NE1_FIELD = "NE1";
    /*--------------------------------------------------------------------
     TP1 String
    --------------------------------------------------------------------*/
    String TP1____STRINGLENGTHERROR = "tp1.error.stringlength";
    String TP1_FIELD = "TP1";
    /*--------------------------------------------------------------------
     NE2 String
    --------------------------------------------------------------------*/
    String NE2____STRINGLENGTHERROR = "ne2.error.stringlength";
    String NE2_FIELD = "NE2";
    /*--------------------------------------------------------------------
     TP2 String
    --------------------------------------------------------------------*/
    String TP2____STRINGLENGTHERROR = "tp2.error.stringlength";
    String TP2_FIELD = "TP2";
    /*--------------------------------------------------------------------
     Marker String
    --------------------------------------------------------------------*/
    String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";
    /**
     * The Marker, UploadStatus and DBPrimaryKey keys have the same values as in Sh_SiteConstants,
     * so a length error on these fields resolves to the same resource entry on both sets of
     * screens.
     */
    String MARKER_FIELD = "Marker";
    /*--------------------------------------------------------------------
     UploadStatus String
    --------------------------------------------------------------------*/
    String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";
    String UPLOADSTATUS_FIELD = "UploadStatus";
    /*--------------------------------------------------------------------
     DBPrimaryKey String
    --------------------------------------------------------------------*/
    String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";
    String DBPRIMARYKEY_FIELD = "DBPrimaryKey";
    /*--------------------------------------------------------------------
     Messages Constants
    --------------------------------------------------------------------*/
    String CONNECTIONID_ONLY_END_VALUE_ERROR = "connectionid.error.onlyendvalue";
    /**
     * Only ConnectionID has an _EMPTY key; every other field has just an only-end-value key.
     */
    String CONNECTIONID_EMPTY = "connectionid.error.empty";
    String NETWORKID1_ONLY_END_VALUE_ERROR = "networkid1.error.onlyendvalue";
    String NETWORKID2_ONLY_END_VALUE_ERROR = "networkid2.error.onlyendvalue";
    String NE1_ONLY_END_VALUE_ERROR = "ne1.error.onlyendvalue";
    String TP1_ONLY_END_VALUE_ERROR = "tp1.error.onlyendvalue";
    String NE2_ONLY_END_VALUE_ERROR = "ne2.error.onlyendvalue";
    String TP2_ONLY_END_VALUE_ERROR = "tp2.error.onlyendvalue";
    String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";
    String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";
    String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";
}
