/*
 * Gathers the string keys used by the L3 VPN form classes. These are request and session attribute
 * names, outcome names, resource-bundle keys for page titles and search messages, and per-field
 * validation message keys. As interface fields they are implicitly public, static and final, and
 * Sh_L3VPNForm and Sh_L3VPNFormSearch implement the interface so they can use the keys by simple
 * name. Because it extends Sh_VPNConstants, implementers see those constants too, and any name
 * declared here hides a same-named one inherited from there.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface Sh_L3VPNConstants extends Sh_VPNConstants {

    public String SH_L3VPN_BEAN = "Sh_L3VPN";
    public String COMMIT_ATTRIBUTE = "commit";
    public String ERROR = "error";
    public String FAILURE = "failure";
    public String SUCCESS = "success";
    public String NOT_FOUND = "not-found";

    public String USER = "user";
    public String DATASOURCE = "datasource";
    public String RIMID = "rimid";
    /**
     * Its value begins with three underscores, so it can only match a name spelled with that exact
     * prefix.
     */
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
    /**
     * Search message keys: an empty result, an empty result scoped by the tab_name segment, and an
     * oversized result.
     */
    public String SEARCH_NOT_FOUND = "search.results.empty";
    public String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    public String SEARCH_EXCEDED = "search.results.exceded";

    /**
     * Page-title and search-screen message keys, all under the jsp. prefix.
     */
    public String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
    public String JSP_CREATION_TITLE = "jsp.creation.title";
    public String JSP_UPDATE_TITLE = "jsp.update.title";
    public String JSP_DELETE_TITLE = "jsp.delete.title";
    public String JSP_VIEW_TITLE = "jsp.view.title";
    public String JSP_SEARCH_TITLE = "jsp.search.title";
    public String JSP_RESULTS_TITLE = "jsp.search.results.title";
    public String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

    /**
     * String-length error keys. The forms add these under the matching property name when a
     * field's encoded bytes exceed 200; for example, a ServiceId over 200 bytes adds
     * serviceid.error.stringlength under ServiceId.
     */
    public String SERVICEID____STRINGLENGTHERROR = "serviceid.error.stringlength";
    public String CUSTOMERID____STRINGLENGTHERROR = "customerid.error.stringlength";
    public String SERVICENAME____STRINGLENGTHERROR = "servicename.error.stringlength";
    public String INITIATIONDATE____STRINGLENGTHERROR = "initiationdate.error.stringlength";
    public String ACTIVATIONDATE____STRINGLENGTHERROR = "activationdate.error.stringlength";
    public String MODIFICATIONDATE____STRINGLENGTHERROR = "modificationdate.error.stringlength";
    public String STATE____STRINGLENGTHERROR = "state.error.stringlength";
    public String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
    public String CONTACTPERSON____STRINGLENGTHERROR = "contactperson.error.stringlength";
    public String COMMENTS____STRINGLENGTHERROR = "comments.error.stringlength";
    public String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";
    public String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";
    public String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";
    public String VPNTOPOLOGYTYPE____STRINGLENGTHERROR = "vpntopologytype.error.stringlength";
    public String QOSPROFILE_PE____STRINGLENGTHERROR = "qosprofile_pe.error.stringlength";
    public String QOSPROFILE_CE____STRINGLENGTHERROR = "qosprofile_ce.error.stringlength";
    public String PARENTID____STRINGLENGTHERROR = "parentid.error.stringlength";
    /**
     * Equals the property string Sh_L3VPNForm passes to errors.add for ParentId, which is the
     * field name and not the bean property name parentid derived from its accessors.
     */
    public String PARENTID_FIELD = "ParentId";
    public String MULTICAST____STRINGLENGTHERROR = "multicast.error.stringlength";
    public String MULTICAST_FIELD = "Multicast";



    /**
     * Keys for the rule that an end value needs a start value. The __COUNT group adds numberformat
     * and numberbetween keys named the same way as the Maximum_Prefix range keys in
     * Sh_L3FlowPointFormSearch, where the ___ variant is the key raised for an unparsable start
     * value.
     */
    public String SERVICEID_ONLY_END_VALUE_ERROR = "serviceid.error.onlyendvalue";
    /**
     * Only ServiceId, CustomerId and __count have an empty-value key in this interface.
     */
    public String SERVICEID_EMPTY = "serviceid.error.empty";
    public String CUSTOMERID_ONLY_END_VALUE_ERROR = "customerid.error.onlyendvalue";
    public String CUSTOMERID_EMPTY = "customerid.error.empty";
    public String SERVICENAME_ONLY_END_VALUE_ERROR = "servicename.error.onlyendvalue";
    public String INITIATIONDATE_ONLY_END_VALUE_ERROR = "initiationdate.error.onlyendvalue";
    public String ACTIVATIONDATE_ONLY_END_VALUE_ERROR = "activationdate.error.onlyendvalue";
    public String MODIFICATIONDATE_ONLY_END_VALUE_ERROR = "modificationdate.error.onlyendvalue";
    public String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";
    public String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
    public String CONTACTPERSON_ONLY_END_VALUE_ERROR = "contactperson.error.onlyendvalue";
    public String COMMENTS_ONLY_END_VALUE_ERROR = "comments.error.onlyendvalue";
    public String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";
    public String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";
    public String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";
    public String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";
    public String __COUNT_EMPTY = "__count.error.empty";
    public String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";
    public String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";
    public String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";
    public String VPNTOPOLOGYTYPE_ONLY_END_VALUE_ERROR = "vpntopologytype.error.onlyendvalue";
    public String QOSPROFILE_PE_ONLY_END_VALUE_ERROR = "qosprofile_pe.error.onlyendvalue";
    public String QOSPROFILE_CE_ONLY_END_VALUE_ERROR = "qosprofile_ce.error.onlyendvalue";
    public String PARENTID_ONLY_END_VALUE_ERROR = "parentid.error.onlyendvalue";
    public String MULTICAST_ONLY_END_VALUE_ERROR = "multicast.error.onlyendvalue";

}
