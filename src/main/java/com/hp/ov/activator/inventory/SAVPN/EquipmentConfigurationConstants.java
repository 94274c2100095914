package com.hp.ov.activator.inventory.SAVPN;

public interface EquipmentConfigurationConstants
{
    /**
     * Name to be used while storing an instance of
     * EquipmentConfigurationBean in a JSP scope.
     */
    static public final String EQUIPMENTCONFIGURATION_BEAN = "EquipmentConfiguration";

    /**
     * Name of the attribute to set when committing database changes.
     */
    static public final String COMMIT_ATTRIBUTE = "commit";

    /**
     * value of error.
     */
    static public final String ERROR = "error";
    /**
     * value of failure.
     */
    static public final String FAILURE = "failure";
    /**
     * value of success.
     */
    static public final String SUCCESS = "success";
    /**
     * value of not found.
     */
    static public final String NOT_FOUND = "not-found";
    /**
     * String with the user name.
     */
    static public final String USER = "user";
    /**
     * String with the data source information.
     */
    static public final String DATASOURCE = "datasource";
    /**
     * String with the RIM id informatin.
     */
    static public final String RIMID = "rimid";
    /**
     * name of the property to refresh the tree.
     */
    static public final String REFRESH_TREE = "___refreshTree";
    /**
     * name of the NULL property for invalid session.
     */
    static public final String NULL_SESSION = "nullSession";
    /**
     * name of the action that is the source of the errro.
     */
    static public final String ERROR_ACTION = "ERROR_ACTION";
    /**
     * error message.
     */
    static public final String ERROR_MESSAGE = "ERROR_MESSAGE";
    /**
     * Exception message id.
     */
    static public final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    /**
     * name of the action with the result.
     */
    static public final String RESULT_ACTION = "RESULT_ACTION";
    /**
     * result message.
     */
    static public final String RESULT_MESSAGE = "RESULT_MESSAGE";

    /**
     * Extended Attributes Names
     */
    static public final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";

    /**
     * Extended Attributes Description
     */
    static public final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";

    /**
     * Extended Attributes Type
     */
    static public final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

    /**
     * Name of the tab_name attribute
     */
    static public final String TAB_NAME = "tab_name";

    /**
     * Search not found error message key
     */
    static public final String SEARCH_NOT_FOUND = "search.results.empty";

    /**
     * Tab name not found error message key
     */
    static public final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";

    /**
     * Search exceded error message key
     */
    static public final String SEARCH_EXCEDED = "search.results.exceded";

    /**
     * Search All results hide message key
     */
    static public final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

    /**
     * All jsp creation title
     */
    static public final String JSP_CREATION_TITLE = "jsp.creation.title";

    /**
     * All jsp update title
     */
    static public final String JSP_UPDATE_TITLE = "jsp.update.title";

    /**
     * All jsp delete title
     */
    static public final String JSP_DELETE_TITLE = "jsp.delete.title";

    /**
     * All jsp view title
     */
    static public final String JSP_VIEW_TITLE = "jsp.view.title";

    /**
     * All jsp search title
     */
    static public final String JSP_SEARCH_TITLE = "jsp.search.title";

    /**
     * All jsp results title
     */
    static public final String JSP_RESULTS_TITLE = "jsp.search.results.title";

    /**
     * noshow title
     */
    static public final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

    /**
     * Error message key: EquipmentID max string length error
     */
    static public final String EQUIPMENTID____STRINGLENGTHERROR = "equipmentid.error.stringlength";

    /**
     * EquipmentID field name
     */
    static public final String EQUIPMENTID_FIELD = "EquipmentID";

    /**
     * Error message key: TimeStamp max string length error
     */
    static public final String TIMESTAMP____STRINGLENGTHERROR = "timestamp.error.stringlength";

    /**
     * TimeStamp field name
     */
    static public final String TIMESTAMP_FIELD = "TimeStamp";

    /**
     * Error message key: Version max string length error
     */
    static public final String VERSION____STRINGLENGTHERROR = "version.error.stringlength";

    /**
     * Version field name
     */
    static public final String VERSION_FIELD = "Version";

    /**
     * Data field name
     */
    static public final String DATA_FIELD = "Data";

    /**
     * Error message key: LastAccessTime max string length error
     */
    static public final String LASTACCESSTIME____STRINGLENGTHERROR = "lastaccesstime.error.stringlength";

    /**
     * LastAccessTime field name
     */
    static public final String LASTACCESSTIME_FIELD = "LastAccessTime";

    /**
     * Error message key: MemoryType max string length error
     */
    static public final String MEMORYTYPE____STRINGLENGTHERROR = "memorytype.error.stringlength";

    /**
     * MemoryType field name
     */
    static public final String MEMORYTYPE_FIELD = "MemoryType";

    /**
     * Error message key: CreatedBy max string length error
     */
    static public final String CREATEDBY____STRINGLENGTHERROR = "createdby.error.stringlength";

    /**
     * CreatedBy field name
     */
    static public final String CREATEDBY_FIELD = "CreatedBy";

    /**
     * Error message key: ModifiedBy max string length error
     */
    static public final String MODIFIEDBY____STRINGLENGTHERROR = "modifiedby.error.stringlength";

    /**
     * ModifiedBy field name
     */
    static public final String MODIFIEDBY_FIELD = "ModifiedBy";

    /**
     * Error message key: DirtyFlag max string length error
     */
    static public final String DIRTYFLAG____STRINGLENGTHERROR = "dirtyflag.error.stringlength";

    /**
     * DirtyFlag field name
     */
    static public final String DIRTYFLAG_FIELD = "DirtyFlag";

    /**
     * Error message key: EquipmentID only end value error
     */
    static public final String EQUIPMENTID_ONLY_END_VALUE_ERROR = "equipmentid.error.onlyendvalue";

    /**
     * Error message key: EquipmentID empty error
     */
    static public final String EQUIPMENTID_EMPTY = "equipmentid.error.empty";

    /**
     * Error message key: TimeStamp only end value error
     */
    static public final String TIMESTAMP_ONLY_END_VALUE_ERROR = "timestamp.error.onlyendvalue";

    /**
     * Error message key: TimeStamp empty error
     */
    static public final String TIMESTAMP_EMPTY = "timestamp.error.empty";

    /**
     * Error message key: Version only end value error
     */
    static public final String VERSION_ONLY_END_VALUE_ERROR = "version.error.onlyendvalue";

    /**
     * Error message key: Data only end value error
     */
    static public final String DATA_ONLY_END_VALUE_ERROR = "data.error.onlyendvalue";

    /**
     * Error message key: LastAccessTime only end value error
     */
    static public final String LASTACCESSTIME_ONLY_END_VALUE_ERROR = "lastaccesstime.error.onlyendvalue";

    /**
     * Error message key: MemoryType only end value error
     */
    static public final String MEMORYTYPE_ONLY_END_VALUE_ERROR = "memorytype.error.onlyendvalue";

    /**
     * Error message key: CreatedBy only end value error
     */
    static public final String CREATEDBY_ONLY_END_VALUE_ERROR = "createdby.error.onlyendvalue";

    /**
     * Error message key: CreatedBy empty error
     */
    static public final String CREATEDBY_EMPTY = "createdby.error.empty";

    /**
     * Error message key: ModifiedBy only end value error
     */
    static public final String MODIFIEDBY_ONLY_END_VALUE_ERROR = "modifiedby.error.onlyendvalue";

    /**
     * Error message key: DirtyFlag only end value error
     */
    static public final String DIRTYFLAG_ONLY_END_VALUE_ERROR = "dirtyflag.error.onlyendvalue";
}
