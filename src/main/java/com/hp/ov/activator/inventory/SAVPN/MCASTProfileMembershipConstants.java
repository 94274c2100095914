/*
 * Collects string constants for the profile-membership forms: a bean name, result names, attribute
 * and parameter names, message keys for page titles and search outcomes, and field names with
 * error keys for MCastProfileId and AttachmentId. MCASTProfileMembershipForm and its search
 * subclass implement this interface but write the same key strings inline instead of using these
 * constants.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * <p>Interface containing the Form Constants, messages ans static variables.
 */
public interface MCASTProfileMembershipConstants {

    public static final String MCASTPROFILEMEMBERSHIP_BEAN = "MCASTProfileMembership";
    
    // properties command
    public static final String COMMIT_ATTRIBUTE = "commit";

    // RET results
    public static final String ERROR = "error";
    /**
     * These result names repeat, with the same values, in the other Constants interfaces, so a
     * class implementing two of them must qualify each use, because Java treats a field inherited
     * from two interfaces as ambiguous.
     */
    public static final String FAILURE = "failure";
    public static final String SUCCESS = "success";
    public static final String NOT_FOUND = "not-found";

    public static final String USER = "user";

    // datasource searched
    public static final String DATASOURCE = "datasource";

    // RIMID
    public static final String RIMID = "rimid";

    // refresh tree
    public static final String REFRESH_TREE = "___refreshTree";

    // session null
    public static final String NULL_SESSION = "nullSession";

    public static final String ERROR_ACTION = "ERROR_ACTION";
    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    public static final String RESULT_ACTION = "RESULT_ACTION";
    public static final String RESULT_MESSAGE = "RESULT_MESSAGE";

    public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

    public static final String TAB_NAME = "tab_name";

    // search messages
    public static final String SEARCH_NOT_FOUND = "search.results.empty";
    public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    public static final String SEARCH_EXCEDED = "search.results.exceded";
    public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

    // jsp titles
    public static final String JSP_CREATION_TITLE = "jsp.creation.title";
    public static final String JSP_UPDATE_TITLE   = "jsp.update.title";
    public static final String JSP_DELETE_TITLE   = "jsp.delete.title";
    public static final String JSP_VIEW_TITLE     = "jsp.view.title";
    public static final String JSP_SEARCH_TITLE   = "jsp.search.title";
    public static final String JSP_RESULTS_TITLE  = "jsp.search.results.title";
    public static final String JSP_SEARCH_NO_SHOW  = "jsp.search.noshow.massage";


    /**
     * Error keys follow the pattern lowercase field name, then .error., then the kind; this one
     * matches the key both membership forms add when MCastProfileId exceeds 200 bytes.
     */
    public static final String MCASTPROFILEID____STRINGLENGTHERROR="mcastprofileid.error.stringlength";
    public static final String MCASTPROFILEID_FIELD = "MCastProfileId";
    public static final String ATTACHMENTID____STRINGLENGTHERROR="attachmentid.error.stringlength";
    public static final String ATTACHMENTID_FIELD = "AttachmentId";
    public static final String MCASTPROFILEID_ONLY_END_VALUE_ERROR="mcastprofileid.error.onlyendvalue";
    /**
     * Matches the key MCASTProfileMembershipForm adds when MCastProfileId is null or empty; the
     * search form never adds it.
     */
    public static final String MCASTPROFILEID_EMPTY="mcastprofileid.error.empty";
    public static final String ATTACHMENTID_ONLY_END_VALUE_ERROR="attachmentid.error.onlyendvalue";
    public static final String ATTACHMENTID_EMPTY="attachmentid.error.empty";
}
