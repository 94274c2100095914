/*
 * Holds the string constants for the site screens. These are general names such as "success" and
 * "commit", message keys for search results and page titles, and for each field an error key and,
 * for the site-only fields, its field name. It extends Sh_ServiceConstants, so a site class sees
 * both sets. Sh_SiteForm and Sh_SiteFormSearch reach the keys below as
 * Sh_SiteForm.REMOTEASN____STRINGLENGTHERROR and the like through that inheritance. Every value is
 * a plain literal, so a change must be matched in whatever resource bundle or configuration holds
 * the same text.
 */
package com.hp.ov.activator.inventory.SAVPN;

/*====================================================================
 Constants Interface
====================================================================*/
public interface Sh_SiteConstants 
    extends Sh_ServiceConstants
{
    /*--------------------------------------------------------------------
     Action Constants definitions
    --------------------------------------------------------------------*/
    String SH_SITE_BEAN = "Sh_Site";
    /**
     * If Sh_ServiceConstants declares a constant with one of the names below, this declaration
     * hides it for any reference made through Sh_SiteConstants or a class implementing it. The
     * value seen then depends on which interface the reference goes through.
     */
    String COMMIT_ATTRIBUTE = "commit";
    String ERROR = "error";
    String FAILURE = "failure";
    /**
     * The hyphen in "not-found" is part of the value and must appear in every place that matches
     * this outcome string.
     */
    String SUCCESS = "success";
    String NOT_FOUND = "not-found";
    String USER = "user";
    String DATASOURCE = "datasource";
    String RIMID = "rimid";
    /**
     * The three leading underscores belong to the value, so a lookup under "refreshTree" would not
     * find it.
     */
    String REFRESH_TREE = "___refreshTree";
    String NULL_SESSION = "nullSession";
    /**
     * String keys are case-sensitive, so "ERROR_MESSAGE" and "error_message" are different keys
     * even though they read alike.
     */
    String ERROR_ACTION = "ERROR_ACTION";
    String ERROR_MESSAGE = "ERROR_MESSAGE";
    String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    String RESULT_ACTION = "RESULT_ACTION";
    String RESULT_MESSAGE = "RESULT_MESSAGE";
    /**
     * The three extended-attribute values differ in shape: "ExtendedAttributeType" is singular,
     * while the other two start with "ExtendedAttributes". Copying one value by pattern from
     * another gives a wrong key.
     */
    String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
    /*--------------------------------------------------------------------
     Search Constants definitions
    --------------------------------------------------------------------*/
    String TAB_NAME = "tab_name";
    /**
     * Search and page-title values are message-resource keys, so each must equal its resource
     * entry exactly as written.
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
     ServiceId String
    --------------------------------------------------------------------*/
    String SERVICEID____STRINGLENGTHERROR = "serviceid.error.stringlength";
    /*--------------------------------------------------------------------
     CustomerId String
    --------------------------------------------------------------------*/
    String CUSTOMERID____STRINGLENGTHERROR = "customerid.error.stringlength";
    /*--------------------------------------------------------------------
     ServiceName String
    --------------------------------------------------------------------*/
    String SERVICENAME____STRINGLENGTHERROR = "servicename.error.stringlength";
    /*--------------------------------------------------------------------
     InitiationDate String
    --------------------------------------------------------------------*/
    String INITIATIONDATE____STRINGLENGTHERROR = "initiationdate.error.stringlength";
    /*--------------------------------------------------------------------
     ActivationDate String
    --------------------------------------------------------------------*/
    String ACTIVATIONDATE____STRINGLENGTHERROR = "activationdate.error.stringlength";
    /*--------------------------------------------------------------------
     ModificationDate String
    --------------------------------------------------------------------*/
    String MODIFICATIONDATE____STRINGLENGTHERROR = "modificationdate.error.stringlength";
    /*--------------------------------------------------------------------
     State String
    --------------------------------------------------------------------*/
    String STATE____STRINGLENGTHERROR = "state.error.stringlength";
    /*--------------------------------------------------------------------
     Type String
    --------------------------------------------------------------------*/
    String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
    /*--------------------------------------------------------------------
     ContactPerson String
    --------------------------------------------------------------------*/
    String CONTACTPERSON____STRINGLENGTHERROR = "contactperson.error.stringlength";
    /*--------------------------------------------------------------------
     Comments String
    --------------------------------------------------------------------*/
    String COMMENTS____STRINGLENGTHERROR = "comments.error.stringlength";
    /*--------------------------------------------------------------------
     Marker String
    --------------------------------------------------------------------*/
    String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";
    /*--------------------------------------------------------------------
     UploadStatus String
    --------------------------------------------------------------------*/
    String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";
    /*--------------------------------------------------------------------
     DBPrimaryKey String
    --------------------------------------------------------------------*/
    String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";
    /*--------------------------------------------------------------------
     RemoteASN  String
    --------------------------------------------------------------------*/
    String REMOTEASN____STRINGLENGTHERROR = "remoteasn.error.stringlength";
    /**
     * Each extra site field has a length-error key and a _FIELD name. The name equals the property
     * string that Sh_SiteForm.validate passes to errors.add, so "RemoteASN" here and there must
     * stay the same for messages to show against the right field.
     */
    String REMOTEASN_FIELD = "RemoteASN";
    /*--------------------------------------------------------------------
     OSPF_Area String
    --------------------------------------------------------------------*/
    String OSPF_AREA____STRINGLENGTHERROR = "ospf_area.error.stringlength";
    String OSPF_AREA_FIELD = "OSPF_Area";
    /*--------------------------------------------------------------------
     SiteOfOrigin String
    --------------------------------------------------------------------*/
    String SITEOFORIGIN____STRINGLENGTHERROR = "siteoforigin.error.stringlength";
    String SITEOFORIGIN_FIELD = "SiteOfOrigin";
    /*--------------------------------------------------------------------
     Managed Boolean
    --------------------------------------------------------------------*/
    String MANAGED_FIELD = "Managed";
    /*--------------------------------------------------------------------
     Multicast String
    --------------------------------------------------------------------*/
    String MULTICAST____STRINGLENGTHERROR = "multicast.error.stringlength";
    /**
     * Managed, just above, has a field name but no length-error key, matching the forms.
     * Sh_SiteForm.validate has no length check for it, and Sh_SiteFormSearch.validate only checks
     * it as empty, true or false.
     */
    String MULTICAST_FIELD = "Multicast";
    /*--------------------------------------------------------------------
     PostalAddress String
    --------------------------------------------------------------------*/
    String POSTALADDRESS____STRINGLENGTHERROR = "postaladdress.error.stringlength";
    String POSTALADDRESS_FIELD = "PostalAddress";
    /*--------------------------------------------------------------------
     Messages Constants
    --------------------------------------------------------------------*/
    String SERVICEID_ONLY_END_VALUE_ERROR = "serviceid.error.onlyendvalue";
    /**
     * Every field has an "onlyendvalue" key, while "empty" keys exist only for ServiceId,
     * CustomerId and __count.
     */
    String SERVICEID_EMPTY = "serviceid.error.empty";
    String CUSTOMERID_ONLY_END_VALUE_ERROR = "customerid.error.onlyendvalue";
    String CUSTOMERID_EMPTY = "customerid.error.empty";
    String SERVICENAME_ONLY_END_VALUE_ERROR = "servicename.error.onlyendvalue";
    String INITIATIONDATE_ONLY_END_VALUE_ERROR = "initiationdate.error.onlyendvalue";
    String ACTIVATIONDATE_ONLY_END_VALUE_ERROR = "activationdate.error.onlyendvalue";
    String MODIFICATIONDATE_ONLY_END_VALUE_ERROR = "modificationdate.error.onlyendvalue";
    String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";
    String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
    String CONTACTPERSON_ONLY_END_VALUE_ERROR = "contactperson.error.onlyendvalue";
    String COMMENTS_ONLY_END_VALUE_ERROR = "comments.error.onlyendvalue";
    String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";
    String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";
    String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";
    /**
     * The __count keys are the only ones here with number-format and between-range variants
     * besides the only-end-value and empty ones.
     */
    String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";
    String __COUNT_EMPTY = "__count.error.empty";
    String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";
    /**
     * This value differs from __COUNT_NUMBER_FORMAT_ERROR only by the "___" after "__count", so
     * the two constants select separate resource entries.
     */
    String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";
    String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";
    String REMOTEASN_ONLY_END_VALUE_ERROR = "remoteasn.error.onlyendvalue";
    String OSPF_AREA_ONLY_END_VALUE_ERROR = "ospf_area.error.onlyendvalue";
    String SITEOFORIGIN_ONLY_END_VALUE_ERROR = "siteoforigin.error.onlyendvalue";
    String MANAGED_ONLY_END_VALUE_ERROR = "managed.error.onlyendvalue";
    /**
     * MANAGED_NOT_BOOLEAN_ERROR is the key Sh_SiteFormSearch.validate adds when Managed is neither
     * empty nor "true" or "false" in any letter case.
     */
    String MANAGED_NOT_BOOLEAN_ERROR = "managed.error.notboolean";
    String MULTICAST_ONLY_END_VALUE_ERROR = "multicast.error.onlyendvalue";
    String POSTALADDRESS_ONLY_END_VALUE_ERROR = "postaladdress.error.onlyendvalue";
}
