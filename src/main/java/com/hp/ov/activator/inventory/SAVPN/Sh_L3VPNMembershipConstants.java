/*
 * Holds the key strings for the L3 VPN membership forms. These cover attribute and outcome names,
 * page-title and search-message keys, and per-field validation keys for VPN, site, customer and
 * join-date fields. As interface fields they are implicitly public, static and final. Because it
 * extends Sh_VPNMembershipConstants, implementers also see those names, and any name redeclared
 * here hides the inherited one.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface Sh_L3VPNMembershipConstants extends Sh_VPNMembershipConstants {

    public String SH_L3VPNMEMBERSHIP_BEAN = "Sh_L3VPNMembership";
    /**
     * These names and values repeat those in Sh_L3VPNConstants. A class implementing both
     * interfaces must qualify them, because a simple-name reference to a field inherited from two
     * interfaces does not compile.
     */
    public String COMMIT_ATTRIBUTE = "commit";
    public String ERROR = "error";
    public String FAILURE = "failure";
    public String SUCCESS = "success";
    public String NOT_FOUND = "not-found";

    public String USER = "user";
    public String DATASOURCE = "datasource";
    public String RIMID = "rimid";
    public String REFRESH_TREE = "___refreshTree";
    public String NULL_SESSION = "nullSession";
    public String ERROR_ACTION = "ERROR_ACTION";
    public String ERROR_MESSAGE = "ERROR_MESSAGE";
    public String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    public String RESULT_ACTION = "RESULT_ACTION";
    public String RESULT_MESSAGE = "RESULT_MESSAGE";

    public String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

    public String TAB_NAME = "tab_name";
    public String SEARCH_NOT_FOUND = "search.results.empty";
    public String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    public String SEARCH_EXCEDED = "search.results.exceded";

    public String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
    public String JSP_CREATION_TITLE = "jsp.creation.title";
    public String JSP_UPDATE_TITLE = "jsp.update.title";
    public String JSP_DELETE_TITLE = "jsp.delete.title";
    public String JSP_VIEW_TITLE = "jsp.view.title";
    public String JSP_SEARCH_TITLE = "jsp.search.title";
    public String JSP_RESULTS_TITLE = "jsp.search.results.title";
    public String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

    /**
     * String-length keys. JOINDATE_FIELD and CUSTOMERNAME_FIELD name the properties that pair with
     * the JoinDate and CustomerName keys.
     */
    public String VPNID____STRINGLENGTHERROR = "vpnid.error.stringlength";
    public String SITEID____STRINGLENGTHERROR = "siteid.error.stringlength";
    public String SITENAME____STRINGLENGTHERROR = "sitename.error.stringlength";
    public String VPNNAME____STRINGLENGTHERROR = "vpnname.error.stringlength";
    public String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";
    public String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";
    public String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";
    public String JOINDATE____STRINGLENGTHERROR = "joindate.error.stringlength";
    public String JOINDATE_FIELD = "JoinDate";
    public String CUSTOMERNAME____STRINGLENGTHERROR = "customername.error.stringlength";
    public String CUSTOMERNAME_FIELD = "CustomerName";



    /**
     * Every field has an only-end-value key, and only VPNID and SITEID also have an empty-value
     * key.
     */
    public String VPNID_ONLY_END_VALUE_ERROR = "vpnid.error.onlyendvalue";
    public String VPNID_EMPTY = "vpnid.error.empty";
    public String SITEID_ONLY_END_VALUE_ERROR = "siteid.error.onlyendvalue";
    public String SITEID_EMPTY = "siteid.error.empty";
    public String SITENAME_ONLY_END_VALUE_ERROR = "sitename.error.onlyendvalue";
    public String VPNNAME_ONLY_END_VALUE_ERROR = "vpnname.error.onlyendvalue";
    public String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";
    public String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";
    public String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";
    public String JOINDATE_ONLY_END_VALUE_ERROR = "joindate.error.onlyendvalue";
    public String CUSTOMERNAME_ONLY_END_VALUE_ERROR = "customername.error.onlyendvalue";

}
