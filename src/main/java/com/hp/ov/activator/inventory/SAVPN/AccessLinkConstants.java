/*
 * Gathers the string constants for the access-link code, among them the error keys that the link
 * form passes to ActionMessage. Because it extends LinkConstants, any class implementing it, as
 * AccessLinkForm does, sees both sets of names without qualification. Each member is a
 * compile-time String constant, so code compiled against it holds its own copy of the value, and
 * changing a value means recompiling the code that uses it.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.LinkConstants;

public interface AccessLinkConstants extends LinkConstants
{
    public static final String ACCESSLINK_BEAN = "AccessLink";

    /**
     * These short values are plain strings. Any code comparing against them must match the exact
     * spelling, including case and the dash in not-found.
     */
    public static final String COMMIT_ATTRIBUTE = "commit";
    public static final String ERROR = "error";
    public static final String FAILURE = "failure";
    public static final String SUCCESS = "success";
    public static final String NOT_FOUND = "not-found";
    public static final String USER = "user";
    public static final String DATASOURCE = "datasource";
    public static final String RIMID = "rimid";
    /**
     * The value begins with three underscores, the same separator the forms use in their ___hide
     * property names.
     */
    public static final String REFRESH_TREE = "___refreshTree";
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

    //Fields JSP error message
    public static final String LINKID____STRINGLENGTHERROR = "linkid.error.stringlength";
    /**
     * Each stringlength value here is the same literal that AccessLinkForm.validate passes to
     * ActionMessage. The form uses the literal rather than the constant, so the two must be
     * changed together.
     */
    public static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";
    public static final String N1____STRINGLENGTHERROR = "n1.error.stringlength";
    public static final String NE1____STRINGLENGTHERROR = "ne1.error.stringlength";
    public static final String TP1____STRINGLENGTHERROR = "tp1.error.stringlength";
    public static final String N2____STRINGLENGTHERROR = "n2.error.stringlength";
    public static final String NE2____STRINGLENGTHERROR = "ne2.error.stringlength";
    public static final String TP2____STRINGLENGTHERROR = "tp2.error.stringlength";
    public static final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
    public static final String ATTACHMENTID____STRINGLENGTHERROR = "attachmentid.error.stringlength";
    /**
     * This matches the property key AccessLinkForm uses when adding AttachmentId errors: the field
     * name exactly as declared, with its capitals.
     */
    public static final String ATTACHMENTID_FIELD = "AttachmentId";
    public static final String PORTMODE____STRINGLENGTHERROR = "portmode.error.stringlength";
    public static final String NETWORK____STRINGLENGTHERROR = "network.error.stringlength";
    public static final String ROLES____STRINGLENGTHERROR = "roles.error.stringlength";
    public static final String OLDTYPE____STRINGLENGTHERROR = "oldtype.error.stringlength";
    public static final String NNMI_UUID____STRINGLENGTHERROR = "nnmi_uuid.error.stringlength";
    public static final String NNMI_ID____STRINGLENGTHERROR = "nnmi_id.error.stringlength";
    /**
     * Keys follow a fixed pattern: the lowercase field name, then .error., then the rule, as in
     * tp1.error.onlyendvalue. New fields should follow the same pattern so their keys line up with
     * the literals the form uses.
     */
    public static final String LINKID_ONLY_END_VALUE_ERROR = "linkid.error.onlyendvalue";
    public static final String LINKID_EMPTY = "linkid.error.empty";
    public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
    public static final String NAME_EMPTY = "name.error.empty";
    public static final String N1_ONLY_END_VALUE_ERROR = "n1.error.onlyendvalue";
    public static final String NE1_ONLY_END_VALUE_ERROR = "ne1.error.onlyendvalue";
    public static final String TP1_ONLY_END_VALUE_ERROR = "tp1.error.onlyendvalue";
    public static final String N2_ONLY_END_VALUE_ERROR = "n2.error.onlyendvalue";
    public static final String NE2_ONLY_END_VALUE_ERROR = "ne2.error.onlyendvalue";
    public static final String TP2_ONLY_END_VALUE_ERROR = "tp2.error.onlyendvalue";
    public static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
    public static final String ATTACHMENTID_ONLY_END_VALUE_ERROR = "attachmentid.error.onlyendvalue";
    public static final String ATTACHMENTID_EMPTY = "attachmentid.error.empty";

    public static final String ATTACH_ONLY_END_VALUE_ERROR = "attach.error.onlyendvalue";
    public static final String ATTACH_NOT_BOOLEAN_ERROR = "attach.error.notboolean";
    public static final String PORTMODE_ONLY_END_VALUE_ERROR = "portmode.error.onlyendvalue";
    public static final String NETWORK_ONLY_END_VALUE_ERROR = "network.error.onlyendvalue";
    public static final String ROLES_ONLY_END_VALUE_ERROR = "roles.error.onlyendvalue";
    public static final String OLDTYPE_ONLY_END_VALUE_ERROR = "oldtype.error.onlyendvalue";
    public static final String NNMI_UUID_ONLY_END_VALUE_ERROR = "nnmi_uuid.error.onlyendvalue";
    public static final String NNMI_ID_ONLY_END_VALUE_ERROR = "nnmi_id.error.onlyendvalue";

    /**
     * The two date-format constants hold distinct keys that differ only by three underscores after
     * the field name. Picking the wrong constant selects a different message.
     */
    public static final String NNMI_LASTUPDATEDATA_ONLY_END_VALUE_ERROR = "nnmi_lastupdatedata.error.onlyendvalue";
    public static final String NNMI_LASTUPDATEDATA_DATE_FORMAT_ERROR = "nnmi_lastupdatedata.error.dateformat";
    public static final String NNMI_LASTUPDATEDATA____DATE_FORMAT_ERROR = "nnmi_lastupdatedata___.error.dateformat";
    public static final String NNMI_LASTUPDATEDATA_DATE_BETWEEN_ERROR = "nnmi_lastupdatedata.error.datebetween";
}
