/*
 * Holds the string keys for the VRF forms: the property names under which VRFForm and
 * VRFFormSearch file their validation errors and the message keys those errors carry. It also
 * holds request, result, search and page-title keys that repeat, value for value, the ones in
 * VPNMembershipConstants.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * This constant describe VRF actions, properties, and
 * beans scope.
 */
public interface VRFConstants {

    /** RIM bean for VRF */
    public static final String VRF_BEAN = "VRF";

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
         * Equals "ExtendedAttributesDescription", derived from the line above; as in the
         * membership constants, the type key is a separate literal.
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
     * VRFForm and VRFFormSearch add these length keys under the matching _FIELD names when a
     * value's default-charset byte count exceeds 200; because getBytes counts bytes, a character
     * that encodes to several bytes counts once per byte, so fewer than 200 characters can fail.
     */
    public static final String VRFNAME____STRINGLENGTHERROR = "vrfname.error.stringlength";
    public static final String VRFNAME_FIELD = "VRFName";
    public static final String NE_ID____STRINGLENGTHERROR = "ne_id.error.stringlength";
    public static final String NE_ID_FIELD = "NE_ID";
    public static final String RD____STRINGLENGTHERROR = "rd.error.stringlength";
    public static final String RD_FIELD = "RD";
    public static final String RD_ASN____STRINGLENGTHERROR = "rd_asn.error.stringlength";
    public static final String RD_ASN_FIELD = "RD_ASN";

    public static final String VRFNAME_ONLY_END_VALUE_ERROR = "vrfname.error.onlyendvalue";
    /**
     * VRFName, NE_ID and RD each have an _EMPTY key, which VRFForm adds when the value is null or
     * ""; RD_ASN has none, so VRFForm accepts it empty, and VRFFormSearch adds none of these empty
     * keys.
     */
    public static final String VRFNAME_EMPTY = "vrfname.error.empty";
    public static final String NE_ID_ONLY_END_VALUE_ERROR = "ne_id.error.onlyendvalue";
    public static final String NE_ID_EMPTY = "ne_id.error.empty";
    public static final String RD_ONLY_END_VALUE_ERROR = "rd.error.onlyendvalue";
    public static final String RD_EMPTY = "rd.error.empty";
    public static final String RD_ASN_ONLY_END_VALUE_ERROR = "rd_asn.error.onlyendvalue";



} //------------- EOF -------------
