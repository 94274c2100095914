/*
 * Fixed strings for the DL_ElementComponent pages: the same attribute, forward and page-title
 * names as the sibling interfaces, then field names and message keys for fourteen fields. Twelve
 * text fields get a string-length key, while Capacity gets number-format and range keys and
 * NNMI_LASTUPDATE_FIELD gets date-format and range keys instead. Only EC_Id and StateName have an
 * EMPTY key.
 */
package com.hp.ov.activator.inventory.CRModel;

public interface DL_ElementComponentConstants {

    public static final String DL_ELEMENTCOMPONENT_BEAN = "DL_ElementComponent";

    /**
     * COMMIT_ATTRIBUTE through JSP_SEARCH_NO_SHOW repeat the names and values of
     * DL_ConfigurationConstants and DL_ElementCompTypeMappingConstants exactly; changing one
     * interface alone would make the same name mean different strings depending on which interface
     * a class implements.
     */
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

    /**
     * Message keys are the lowercase field name followed by a fixed suffix, for example
     * ec_id.error.stringlength for EC_Id, the same pattern the mapping form's keys follow.
     */
    public static final String EC_ID____STRINGLENGTHERROR = "ec_id.error.stringlength";

    public static final String EC_ID_FIELD = "EC_Id";

    public static final String NNMI_ID____STRINGLENGTHERROR = "nnmi_id.error.stringlength";

    public static final String NNMI_ID_FIELD = "NNMi_Id";

    public static final String NE_NNMI_ID____STRINGLENGTHERROR = "ne_nnmi_id.error.stringlength";

    public static final String NE_NNMI_ID_FIELD = "NE_NNMi_Id";

    public static final String PARENTEC_ID____STRINGLENGTHERROR = "parentec_id.error.stringlength";

    public static final String PARENTEC_ID_FIELD = "ParentEC_Id";

    public static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";

    public static final String NAME_FIELD = "Name";

    public static final String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";

    public static final String DESCRIPTION_FIELD = "Description";

    public static final String STATE____STRINGLENGTHERROR = "state.error.stringlength";

    public static final String STATE_FIELD = "State";

    /**
     * ECTYPE_FIELD and its length key have the same values as in
     * DL_ElementCompTypeMappingConstants, so both beans report ECType errors under the same
     * property name and resource key.
     */
    public static final String ECTYPE____STRINGLENGTHERROR = "ectype.error.stringlength";

    public static final String ECTYPE_FIELD = "ECType";

    public static final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";

    public static final String TYPE_FIELD = "Type";

    public static final String COMPONENTNUMBER____STRINGLENGTHERROR = "componentnumber.error.stringlength";

    public static final String COMPONENTNUMBER_FIELD = "ComponentNumber";

    /**
     * Capacity has no length key; CAPACITY_NUMBER_FORMAT_ERROR, CAPACITY____NUMBER_FORMAT_ERROR
     * and CAPACITY_NUMBER_BETWEEN_ERROR cover it instead, the middle one differing from the first
     * only by three underscores in its resource key.
     */
    public static final String CAPACITY_FIELD = "Capacity";

    public static final String NNMI_UUID____STRINGLENGTHERROR = "nnmi_uuid.error.stringlength";

    public static final String NNMI_UUID_FIELD = "NNMi_UUId";

    /**
     * Like Capacity, this field has no length key and relies on the date-format,
     * underscore-suffixed date-format and date-between keys further down.
     */
    public static final String NNMI_LASTUPDATE_FIELD = "NNMi_LastUpdate";

    public static final String STATENAME____STRINGLENGTHERROR = "statename.error.stringlength";

    public static final String STATENAME_FIELD = "StateName";

    /**
     * Every one of the fourteen fields has an ONLY_END_VALUE key, but only EC_Id and StateName
     * also have an EMPTY key.
     */
    public static final String EC_ID_ONLY_END_VALUE_ERROR = "ec_id.error.onlyendvalue";

    public static final String EC_ID_EMPTY = "ec_id.error.empty";

    public static final String NNMI_ID_ONLY_END_VALUE_ERROR = "nnmi_id.error.onlyendvalue";

    public static final String NE_NNMI_ID_ONLY_END_VALUE_ERROR = "ne_nnmi_id.error.onlyendvalue";

    public static final String PARENTEC_ID_ONLY_END_VALUE_ERROR = "parentec_id.error.onlyendvalue";

    public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";

    public static final String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";

    public static final String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";

    public static final String ECTYPE_ONLY_END_VALUE_ERROR = "ectype.error.onlyendvalue";

    public static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";

    public static final String COMPONENTNUMBER_ONLY_END_VALUE_ERROR = "componentnumber.error.onlyendvalue";

    public static final String CAPACITY_ONLY_END_VALUE_ERROR = "capacity.error.onlyendvalue";

    public static final String CAPACITY_NUMBER_FORMAT_ERROR = "capacity.error.numberformat";

    public static final String CAPACITY____NUMBER_FORMAT_ERROR = "capacity___.error.numberformat";

    public static final String CAPACITY_NUMBER_BETWEEN_ERROR = "capacity.error.numberbetween";

    public static final String NNMI_UUID_ONLY_END_VALUE_ERROR = "nnmi_uuid.error.onlyendvalue";

    public static final String NNMI_LASTUPDATE_ONLY_END_VALUE_ERROR = "nnmi_lastupdate.error.onlyendvalue";

    public static final String NNMI_LASTUPDATE_DATE_FORMAT_ERROR = "nnmi_lastupdate.error.dateformat";

    public static final String NNMI_LASTUPDATE____DATE_FORMAT_ERROR = "nnmi_lastupdate___.error.dateformat";

    /**
     * Range keys exist only for the two non-text fields; the text fields are bounded by their
     * length keys instead.
     */
    public static final String NNMI_LASTUPDATE_DATE_BETWEEN_ERROR = "nnmi_lastupdate.error.datebetween";

    public static final String STATENAME_ONLY_END_VALUE_ERROR = "statename.error.onlyendvalue";

    public static final String STATENAME_EMPTY = "statename.error.empty";

}
