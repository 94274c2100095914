/*
 * Supplies the names and message keys used by the RCMembership form classes. It repeats the
 * general entries and values found in the other constants interfaces and adds attribute entries
 * for RCName, NE_ID and VRFName. RCMembershipForm and RCMembershipFormSearch implement it so their
 * validate methods can file each error under an attribute's *_FIELD name with its *.error.* key. A
 * class that also implemented RCConstants or RateLimitConstants would have to qualify the shared
 * names, which Java otherwise rejects as ambiguous.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface RCMembershipConstants {

    /**
     *   RCMembership constants
     */

    public static final String RCMEMBERSHIP_BEAN                    = "RCMembership";


    public static final String COMMIT_ATTRIBUTE           = "commit";
    public static final String ERROR                      = "error";
    public static final String FAILURE                    = "failure";
    public static final String SUCCESS                    = "success";
    public static final String NOT_FOUND                  = "not-found";
    public static final String USER                       = "user";
    public static final String DATASOURCE                 = "datasource";
    public static final String RIMID                      = "rimid";
    public static final String REFRESH_TREE               = "___refreshTree";
    public static final String NULL_SESSION               = "nullSession";
    public static final String ERROR_ACTION               = "ERROR_ACTION";
    public static final String ERROR_MESSAGE              = "ERROR_MESSAGE";
    public static final String EXCEPTION_MESSAGE          = "EXCEPTION_MESSAGE";
    public static final String RESULT_ACTION              = "RESULT_ACTION";
    public static final String RESULT_MESSAGE             = "RESULT_MESSAGE";

    public static final String EXTENDED_ATTRIBUTES        = "ExtendedAttributes";
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE   = "ExtendedAttributeType";

    public static final String TAB_NAME                    = "tab_name";

    public static final String SEARCH_NOT_FOUND            = "search.results.empty";
    public static final String TAB_NAME_NOT_FOUND          = "search.results.tab_name.empty";
    public static final String SEARCH_EXCEDED              = "search.results.exceded";
    public static final String ALL_FIELDS_HIDE             = "jsp.search.hidefields.error";

    // JSP constants
    public static final String JSP_CREATION_TITLE         = "jsp.creation.title";
    public static final String JSP_UPDATE_TITLE           = "jsp.update.title";
    public static final String JSP_DELETE_TITLE           = "jsp.delete.title";
    public static final String JSP_VIEW_TITLE             = "jsp.view.title";
    public static final String JSP_SEARCH_TITLE           = "jsp.search.title";
    public static final String JSP_RESULTS_TITLE          = "jsp.search.results.title";
    public static final String JSP_SEARCH_NO_SHOW         = "jsp.search.noshow.massage";

    // Attributes constants
    public static final String RCNAME____STRINGLENGTHERROR       = "rcname.error.stringlength";
    /**
     * RCNAME_FIELD and its length key carry the same values as in RCConstants, so RCName messages
     * resolve to the same bundle entries in both the RC and RCMembership forms.
     */
    public static final String RCNAME_FIELD                      = "RCName";
    public static final String NE_ID____STRINGLENGTHERROR       = "ne_id.error.stringlength";
    /**
     * The NE_ID_FIELD value equals the literal RCMembershipForm passes with its length error, so
     * both kinds of NE_ID error share one property name.
     */
    public static final String NE_ID_FIELD                      = "NE_ID";
    public static final String VRFNAME____STRINGLENGTHERROR       = "vrfname.error.stringlength";
    public static final String VRFNAME_FIELD                      = "VRFName";

    // Complex constants
    public static final String RCNAME_ONLY_END_VALUE_ERROR    = "rcname.error.onlyendvalue";
    /**
     * All three attributes have an *_EMPTY key because RCMembershipForm requires each of them.
     */
    public static final String RCNAME_EMPTY                   = "rcname.error.empty";
    public static final String NE_ID_ONLY_END_VALUE_ERROR    = "ne_id.error.onlyendvalue";
    public static final String NE_ID_EMPTY                   = "ne_id.error.empty";
    public static final String VRFNAME_ONLY_END_VALUE_ERROR    = "vrfname.error.onlyendvalue";
    public static final String VRFNAME_EMPTY                   = "vrfname.error.empty";


}
