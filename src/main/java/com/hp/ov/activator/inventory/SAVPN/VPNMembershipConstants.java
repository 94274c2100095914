/*
 * Holds the string keys shared by the VPN membership forms: the property names under which
 * VPNMembershipForm and VPNMembershipFormSearch file their validation errors, the message keys
 * those errors carry, and request, result, search and page-title keys. Constants in an interface
 * are implicitly public, static and final, so each implementing form uses them without a prefix.
 * VRFConstants declares many of the same names with the same values, so a class implementing both
 * would have to qualify those names, because an unqualified reference would be ambiguous.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * This constant describe VPNMembership actions, properties, and
 * beans scope.
 */
public interface VPNMembershipConstants {

    /** RIM bean for VPNMembership */
    public static final String VPNMEMBERSHIP_BEAN = "VPNMembership";

    /** action to be commit */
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

        //----------BEGIN EXTENDED ATTRIBUTES----------

        public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
        /**
         * Built by concatenation, so its value is "ExtendedAttributesDescription" and it follows
         * any edit to EXTENDED_ATTRIBUTES; the type key below is written out in full and shares
         * only part of that prefix, so it does not follow such an edit.
         */
        public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = EXTENDED_ATTRIBUTES + "Description";
        public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

        public static final String TAB_NAME = "tab_name";
    	//----------END EXTENDED ATTRIBUTES----------

    public static final String SEARCH_NOT_FOUND = "search.results.empty";
    public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    public static final String SEARCH_EXCEDED = "search.results.exceded";
    public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
        // titles for the jsp
    public static final String JSP_CREATION_TITLE    = "jsp.creation.title";
    public static final String JSP_UPDATE_TITLE    = "jsp.update.title";
    public static final String JSP_DELETE_TITLE    = "jsp.delete.title";
    public static final String JSP_VIEW_TITLE    = "jsp.view.title";
    public static final String JSP_SEARCH_TITLE    = "jsp.search.title";
    public static final String JSP_RESULTS_TITLE    = "jsp.search.results.title";
    public static final String JSP_SEARCH_NO_SHOW    = "jsp.search.noshow.massage";

    /**
     * Each _FIELD value is the property name under which validate adds that field's messages, and
     * each ____STRINGLENGTHERROR value is the message key it adds when the value's default-charset
     * byte count is over 200; a 200-byte value passes and a 201-byte value fails.
     */
    public static final String VPNID____STRINGLENGTHERROR = "vpnid.error.stringlength";
    public static final String VPNID_FIELD = "VPNId";
    public static final String SITEID____STRINGLENGTHERROR = "siteid.error.stringlength";
    public static final String SITEID_FIELD = "SiteId";
    public static final String SITENAME____STRINGLENGTHERROR = "sitename.error.stringlength";
    public static final String SITENAME_FIELD = "SiteName";
    public static final String VPNNAME____STRINGLENGTHERROR = "vpnname.error.stringlength";
    public static final String VPNNAME_FIELD = "VPNName";
    public static final String SITENAMEID____STRINGLENGTHERROR = "sitenameid.error.stringlength";
    public static final String SITENAMEID_FIELD = "SiteNameId";
    public static final String VPNNAMEID____STRINGLENGTHERROR = "vpnnameid.error.stringlength";
    public static final String VPNNAMEID_FIELD = "VPNNameId";

    public static final String VPNID_ONLY_END_VALUE_ERROR = "vpnid.error.onlyendvalue";
    /**
     * Only the create/update form adds this key, when VPNId is null or ""; a null value gets this
     * message alone, because the length check first requires a non-null value, and the search form
     * never adds it.
     */
    public static final String VPNID_EMPTY = "vpnid.error.empty";
    public static final String SITEID_ONLY_END_VALUE_ERROR = "siteid.error.onlyendvalue";
    public static final String SITEID_EMPTY = "siteid.error.empty";
    public static final String SITENAME_ONLY_END_VALUE_ERROR = "sitename.error.onlyendvalue";
    public static final String VPNNAME_ONLY_END_VALUE_ERROR = "vpnname.error.onlyendvalue";
    public static final String SITENAMEID_ONLY_END_VALUE_ERROR = "sitenameid.error.onlyendvalue";
    public static final String VPNNAMEID_ONLY_END_VALUE_ERROR = "vpnnameid.error.onlyendvalue";



} //------------- EOF -------------
