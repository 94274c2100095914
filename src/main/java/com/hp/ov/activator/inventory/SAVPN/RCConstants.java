/*
 * Declares the string keys used by the RC form classes: a bean name, result words, attribute
 * names, message-resource keys for page titles and search outcomes, and per-attribute field names
 * paired with error-message keys. RCForm and RCFormSearch implement the interface so their
 * validate methods can use these names unqualified. Each error is filed under an attribute's
 * *_FIELD name with the matching *.error.* key. The same general names, with the same values, also
 * appear in RCMembershipConstants and RateLimitConstants. A class implementing two of these
 * interfaces must therefore qualify those names, because Java rejects an unqualified reference
 * that two inherited interfaces both supply.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Holds only constants. As interface fields they are implicitly public, static and final, and
 * their String values are compile-time constants. Classes compiled against them inline the text,
 * so those classes need recompiling after a value changes.
 */
public interface RCConstants {

    /**
     *   RC constants
     */

    public static final String RC_BEAN                    = "RC";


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

    /**
     * Dotted values from here on are message-resource keys. Renaming one needs the same key in the
     * resource bundle, or the message lookup for it fails.
     */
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
     * Each attribute has a *_FIELD value, which is the property that errors are filed under, and a
     * *____STRINGLENGTHERROR key that RCForm reports when the value exceeds 200 bytes. The FIELD
     * values equal the literal names RCForm passes with its length errors, so both kinds of error
     * for an attribute land under one property.
     */
    public static final String RCNAME_FIELD                      = "RCName";
    public static final String VPNNAME____STRINGLENGTHERROR       = "vpnname.error.stringlength";
    public static final String VPNNAME_FIELD                      = "VPNName";
    public static final String L3VPNID____STRINGLENGTHERROR       = "l3vpnid.error.stringlength";
    public static final String L3VPNID_FIELD                      = "L3VPNId";
    public static final String ASN____STRINGLENGTHERROR       = "asn.error.stringlength";
    public static final String ASN_FIELD                      = "ASN";
    public static final String RTEXPORT____STRINGLENGTHERROR       = "rtexport.error.stringlength";
    public static final String RTEXPORT_FIELD                      = "RTExport";
    public static final String RTIMPORT____STRINGLENGTHERROR       = "rtimport.error.stringlength";
    public static final String RTIMPORT_FIELD                      = "RTImport";
    public static final String TYPE____STRINGLENGTHERROR       = "type.error.stringlength";
    public static final String TYPE_FIELD                      = "Type";

    // Complex constants
    public static final String RCNAME_ONLY_END_VALUE_ERROR    = "rcname.error.onlyendvalue";
    /**
     * *_EMPTY keys exist only for RCName, L3VPNId, RTExport, RTImport and Type, the attributes
     * RCForm rejects when null or empty. VPNName and ASN have only the end-value key.
     */
    public static final String RCNAME_EMPTY                   = "rcname.error.empty";
    public static final String VPNNAME_ONLY_END_VALUE_ERROR    = "vpnname.error.onlyendvalue";
    public static final String L3VPNID_ONLY_END_VALUE_ERROR    = "l3vpnid.error.onlyendvalue";
    public static final String L3VPNID_EMPTY                   = "l3vpnid.error.empty";
    public static final String ASN_ONLY_END_VALUE_ERROR    = "asn.error.onlyendvalue";
    public static final String RTEXPORT_ONLY_END_VALUE_ERROR    = "rtexport.error.onlyendvalue";
    public static final String RTEXPORT_EMPTY                   = "rtexport.error.empty";
    public static final String RTIMPORT_ONLY_END_VALUE_ERROR    = "rtimport.error.onlyendvalue";
    public static final String RTIMPORT_EMPTY                   = "rtimport.error.empty";
    public static final String TYPE_ONLY_END_VALUE_ERROR    = "type.error.onlyendvalue";
    public static final String TYPE_EMPTY                   = "type.error.empty";


}
