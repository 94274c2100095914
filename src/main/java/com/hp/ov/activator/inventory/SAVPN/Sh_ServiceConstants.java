/*
 * Holds the string names used by the Sh_Service form code: outcome names, parameter names,
 * page-title and error message keys, and the field names under which errors are recorded. The
 * shared names from COMMIT_ATTRIBUTE through JSP_SEARCH_NO_SHOW have the same values as in
 * Sh_RCMembershipConstants. A class implementing both interfaces must qualify these names, because
 * Java rejects a simple reference to a field inherited from two interfaces as ambiguous.
 * Sh_ServiceForm implements this interface, but its validate writes the key and field values as
 * literal strings.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface Sh_ServiceConstants

{
    public static final String SH_SERVICE_BEAN = "Sh_Service";

    public static final String COMMIT_ATTRIBUTE = "commit";

    public static final String ERROR = "error";

    public static final String FAILURE = "failure";

    public static final String SUCCESS = "success";

    public static final String NOT_FOUND = "not-found";

    // common parameters names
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

    /** extended attributes */

    public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";

    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";

    public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

    public static final String TAB_NAME = "tab_name";

    /**
     * Search outcome keys cover no results, no results for a tab name, too many results, and all
     * fields hidden. Each key is matched against the message resources exactly as spelled here.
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
     * Sh_ServiceForm.validate adds each STRINGLENGTHERROR key under the _FIELD name that follows
     * it when that field exceeds 200 bytes. For example, a 250-byte ServiceName yields
     * servicename.error.stringlength under ServiceName.
     */
    public static final String SERVICEID____STRINGLENGTHERROR = "serviceid.error.stringlength";

    public static final String SERVICEID_FIELD = "ServiceId";

    public static final String CUSTOMERID____STRINGLENGTHERROR = "customerid.error.stringlength";

    public static final String CUSTOMERID_FIELD = "CustomerId";

    public static final String SERVICENAME____STRINGLENGTHERROR = "servicename.error.stringlength";

    public static final String SERVICENAME_FIELD = "ServiceName";

    /**
     * The three date fields use the same kind of length key as the text fields. The form holds
     * dates as strings, and validate checks only their byte length, not their format.
     */
    public static final String INITIATIONDATE____STRINGLENGTHERROR = "initiationdate.error.stringlength";

    public static final String INITIATIONDATE_FIELD = "InitiationDate";

    public static final String ACTIVATIONDATE____STRINGLENGTHERROR = "activationdate.error.stringlength";

    public static final String ACTIVATIONDATE_FIELD = "ActivationDate";

    public static final String MODIFICATIONDATE____STRINGLENGTHERROR = "modificationdate.error.stringlength";

    public static final String MODIFICATIONDATE_FIELD = "ModificationDate";

    public static final String STATE____STRINGLENGTHERROR = "state.error.stringlength";

    public static final String STATE_FIELD = "State";

    public static final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";

    public static final String TYPE_FIELD = "Type";

    public static final String CONTACTPERSON____STRINGLENGTHERROR = "contactperson.error.stringlength";

    public static final String CONTACTPERSON_FIELD = "ContactPerson";

    public static final String COMMENTS____STRINGLENGTHERROR = "comments.error.stringlength";

    public static final String COMMENTS_FIELD = "Comments";

    public static final String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";

    public static final String MARKER_FIELD = "Marker";

    public static final String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";

    public static final String UPLOADSTATUS_FIELD = "UploadStatus";

    public static final String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";

    public static final String DBPRIMARYKEY_FIELD = "DBPrimaryKey";

    /**
     * Unlike the other _FIELD names, __count has no STRINGLENGTHERROR key. Its keys at the end of
     * this interface cover the empty, number-format and range cases instead.
     */
    public static final String __COUNT_FIELD = "__count";

    // Search
    public static final String SERVICEID_ONLY_END_VALUE_ERROR = "serviceid.error.onlyendvalue";

    // field can't be empty
    public static final String SERVICEID_EMPTY = "serviceid.error.empty";

    public static final String CUSTOMERID_ONLY_END_VALUE_ERROR = "customerid.error.onlyendvalue";

    // field can't be empty
    public static final String CUSTOMERID_EMPTY = "customerid.error.empty";

    public static final String SERVICENAME_ONLY_END_VALUE_ERROR = "servicename.error.onlyendvalue";

    public static final String INITIATIONDATE_ONLY_END_VALUE_ERROR = "initiationdate.error.onlyendvalue";

    public static final String ACTIVATIONDATE_ONLY_END_VALUE_ERROR = "activationdate.error.onlyendvalue";

    public static final String MODIFICATIONDATE_ONLY_END_VALUE_ERROR = "modificationdate.error.onlyendvalue";

    public static final String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";

    public static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";

    public static final String CONTACTPERSON_ONLY_END_VALUE_ERROR = "contactperson.error.onlyendvalue";

    public static final String COMMENTS_ONLY_END_VALUE_ERROR = "comments.error.onlyendvalue";

    public static final String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";

    public static final String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";

    public static final String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";

    public static final String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";

    public static final String __COUNT_EMPTY = "__count.error.empty";

    /**
     * The two number-format keys differ only in their prefixes, __count and __count___. Because
     * the values are distinct strings, each key needs its own resource entry.
     */
    public static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";

    public static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";

    public static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";
}
