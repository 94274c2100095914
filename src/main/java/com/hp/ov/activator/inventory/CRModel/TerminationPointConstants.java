package com.hp.ov.activator.inventory.CRModel;

/**
 * These constants are shared by the termination point forms and actions through "implements".
 * FAILURE, SUCCESS and NULL_SESSION are passed to findForward, so they must match forward names in
 * the action mapping. The *_ERROR, *_EMPTY and similar values are message resource keys, so
 * renaming one needs the same change in the resource bundle.
 */
public interface TerminationPointConstants {
    // Name of the bean in the application Scope for the conection pooling
    static final String TERMINATIONPOINT_BEAN = "TerminationPoint";
    // Name of the parameter which tells JSP if it shall commit transaction
    static final String COMMIT_ATTRIBUTE = "commit";
    // Result in case of error
    static final String ERROR = "error";
    // Result in case of failure
    static final String FAILURE = "failure";
    // Result in case of success
    static final String SUCCESS = "success";
    // Result in case that resultset is empty
    static final String NOT_FOUND = "not-found";
    // Session user attribute name
    static final String USER = "user";
    // Datasource parameter name
    static final String DATASOURCE = "datasource";
    // Session rimid attribute name
    static final String RIMID = "rimid";
    // Attribute to refresh inventory tree
    static final String REFRESH_TREE = "___refreshTree";
    // Attribute to nullSession
    static final String NULL_SESSION = "nullSession";
    // Attribute to ERROR_ACTION
    static final String ERROR_ACTION = "ERROR_ACTION";
    /**
     * ERROR_MESSAGE receives a message key, while EXCEPTION_MESSAGE receives raw exception text,
     * as the actions set them.
     */
    static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    static final String RESULT_ACTION = "RESULT_ACTION";
    static final String RESULT_MESSAGE = "RESULT_MESSAGE";
    /** Controlling extended attributes on the page */
    static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
    /** tab name in which the field is */
    static final String TAB_NAME = "tab_name";
    static final String SEARCH_NOT_FOUND = "search.results.empty";
    static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    static final String SEARCH_EXCEDED = "search.results.exceded";
    static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
    static final String JSP_CREATION_TITLE = "jsp.creation.title";
    static final String JSP_UPDATE_TITLE = "jsp.update.title";
    static final String JSP_DELETE_TITLE = "jsp.delete.title";
    static final String JSP_VIEW_TITLE = "jsp.view.title";
    static final String JSP_SEARCH_TITLE = "jsp.search.title";
    static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
    static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
    /**
     * validate reports this key when TerminationPointId is longer than 200 bytes. The other
     * ____STRINGLENGTHERROR keys do the same for their fields.
     */
    static final String TERMINATIONPOINTID____STRINGLENGTHERROR = "terminationpointid.error.stringlength";
    /**
     * Each *_FIELD value is the property name under which errors for that field are added to
     * ActionErrors. A page that shows per-field errors must use the same name.
     */
    static final String TERMINATIONPOINTID_FIELD = "TerminationPointId";
    static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";
    static final String NAME_FIELD = "Name";
    static final String NE_ID____STRINGLENGTHERROR = "ne_id.error.stringlength";
    static final String NE_ID_FIELD = "NE_Id";
    // NE_Id Text Box
    static final String NE_ID_LABEL = "NE_IdShowValue";
    // NE_Id list of values
    static final String NE_ID_LIST_OF_VALUES = "NE_IdListOfValues";
    static final String EC_ID____STRINGLENGTHERROR = "ec_id.error.stringlength";
    static final String EC_ID_FIELD = "EC_Id";
    // EC_Id Text Box
    static final String EC_ID_LABEL = "EC_IdShowValue";
    // EC_Id list of values
    static final String EC_ID_LIST_OF_VALUES = "EC_IdListOfValues";
    static final String STATE____STRINGLENGTHERROR = "state.error.stringlength";
    static final String STATE_FIELD = "State";
    static final String __COUNT_FIELD = "__count";
    static final String TERMINATIONPOINTID_ONLY_END_VALUE_ERROR = "terminationpointid.error.onlyendvalue";
    /**
     * NAME_EMPTY and NE_ID_EMPTY are the keys TerminationPointForm.validate adds when those
     * required fields are blank.
     */
    static final String TERMINATIONPOINTID_EMPTY = "terminationpointid.error.empty";
    static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
    static final String NAME_EMPTY = "name.error.empty";
    static final String NE_ID_ONLY_END_VALUE_ERROR = "ne_id.error.onlyendvalue";
    static final String NE_ID_EMPTY = "ne_id.error.empty";
    static final String EC_ID_ONLY_END_VALUE_ERROR = "ec_id.error.onlyendvalue";
    static final String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";
    static final String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";
    static final String __COUNT_EMPTY = "__count.error.empty";
    static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";
    static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";
    static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";
}
