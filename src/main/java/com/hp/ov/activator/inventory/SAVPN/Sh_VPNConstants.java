/*
 * Holds string constants for the VPN pages: status, session-attribute and page-title strings,
 * message-resource keys for length, empty, end-value, number-format and range errors, and the
 * property names of three VPN attributes. It extends Sh_ServiceConstants, so implementers see both
 * sets of names. Any name declared here that also exists in Sh_ServiceConstants is hidden by the
 * declaration here, so an unqualified use through this interface reads the value given in this
 * file.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * A class that implements this interface together with another constants interface that also
 * declares a name such as ERROR must qualify that name, because an unqualified reference is
 * ambiguous and does not compile.
 */
public interface Sh_VPNConstants extends Sh_ServiceConstants  {
    public static final String SH_VPN_BEAN = "Sh_VPN";
    /**
     * These status, session and title strings have the same values as those in the other constants
     * interfaces, but they are separate fields: changing a value here leaves the others unchanged.
     */
    public static final String COMMIT_ATTRIBUTE = "commit";
    public static final String ERROR    = "error";
    public static final String FAILURE  = "failure";
    public static final String SUCCESS  = "success";
    public static final String NOT_FOUND  = "not-found";
    
    public static final String USER = "user";
    public static final String DATASOURCE = "datasource";
    public static final String RIMID = "rimid";
    
    public static final String REFRESH_TREE  ="___refreshTree";
    public static final String NULL_SESSION  ="nullSession";
    public static final String ERROR_ACTION = "ERROR_ACTION";
    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    public static final String RESULT_ACTION = "RESULT_ACTION";
    public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
    public static final String EXTENDED_ATTRIBUTES= "ExtendedAttributes";
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION= "ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE= "ExtendedAttributeType";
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
     * Length-error keys are declared for the service attributes as well, but field-name constants
     * appear here only for VPNTopologyType, QoSProfile_PE and QoSProfile_CE.
     */
    public static final String SERVICEID____STRINGLENGTHERROR ="serviceid.error.stringlength";
    public static final String CUSTOMERID____STRINGLENGTHERROR ="customerid.error.stringlength";
    public static final String SERVICENAME____STRINGLENGTHERROR ="servicename.error.stringlength";
    public static final String INITIATIONDATE____STRINGLENGTHERROR ="initiationdate.error.stringlength";
    public static final String ACTIVATIONDATE____STRINGLENGTHERROR ="activationdate.error.stringlength";
    public static final String MODIFICATIONDATE____STRINGLENGTHERROR ="modificationdate.error.stringlength";
    public static final String STATE____STRINGLENGTHERROR ="state.error.stringlength";
    public static final String TYPE____STRINGLENGTHERROR ="type.error.stringlength";
    public static final String CONTACTPERSON____STRINGLENGTHERROR ="contactperson.error.stringlength";
    public static final String COMMENTS____STRINGLENGTHERROR ="comments.error.stringlength";
    public static final String MARKER____STRINGLENGTHERROR ="marker.error.stringlength";
    public static final String UPLOADSTATUS____STRINGLENGTHERROR ="uploadstatus.error.stringlength";
    public static final String DBPRIMARYKEY____STRINGLENGTHERROR ="dbprimarykey.error.stringlength";
    public static final String VPNTOPOLOGYTYPE____STRINGLENGTHERROR ="vpntopologytype.error.stringlength";
    /**
     * The property names keep the exact mixed case and underscore of the attributes, because
     * ActionErrors groups messages by this exact string.
     */
    public static final String VPNTOPOLOGYTYPE_FIELD = "VPNTopologyType";
    public static final String QOSPROFILE_PE____STRINGLENGTHERROR ="qosprofile_pe.error.stringlength";
    public static final String QOSPROFILE_PE_FIELD = "QoSProfile_PE";
    public static final String QOSPROFILE_CE____STRINGLENGTHERROR ="qosprofile_ce.error.stringlength";
    public static final String QOSPROFILE_CE_FIELD = "QoSProfile_CE";
    public static final String SERVICEID_ONLY_END_VALUE_ERROR ="serviceid.error.onlyendvalue";
    /**
     * Among the keys here, empty errors are declared only for ServiceId, CustomerId and __count.
     */
    public static final String SERVICEID_EMPTY = "serviceid.error.empty";
    public static final String CUSTOMERID_ONLY_END_VALUE_ERROR ="customerid.error.onlyendvalue";
    public static final String CUSTOMERID_EMPTY = "customerid.error.empty";
    public static final String SERVICENAME_ONLY_END_VALUE_ERROR ="servicename.error.onlyendvalue";    
    public static final String INITIATIONDATE_ONLY_END_VALUE_ERROR ="initiationdate.error.onlyendvalue";    
    public static final String ACTIVATIONDATE_ONLY_END_VALUE_ERROR ="activationdate.error.onlyendvalue";    
    public static final String MODIFICATIONDATE_ONLY_END_VALUE_ERROR ="modificationdate.error.onlyendvalue";    
    public static final String STATE_ONLY_END_VALUE_ERROR ="state.error.onlyendvalue";    
    public static final String TYPE_ONLY_END_VALUE_ERROR ="type.error.onlyendvalue";    
    public static final String CONTACTPERSON_ONLY_END_VALUE_ERROR ="contactperson.error.onlyendvalue";    
    public static final String COMMENTS_ONLY_END_VALUE_ERROR ="comments.error.onlyendvalue";    
    public static final String MARKER_ONLY_END_VALUE_ERROR ="marker.error.onlyendvalue";    
    public static final String UPLOADSTATUS_ONLY_END_VALUE_ERROR ="uploadstatus.error.onlyendvalue";    
    public static final String DBPRIMARYKEY_ONLY_END_VALUE_ERROR ="dbprimarykey.error.onlyendvalue";    
    /**
     * __count is the only name given number-format and range keys. The two number-format keys are
     * different strings, one with the prefix "__count" and one with "__count___", so each resolves
     * to its own resource entry.
     */
    public static final String __COUNT_ONLY_END_VALUE_ERROR ="__count.error.onlyendvalue";
    public static final String __COUNT_EMPTY = "__count.error.empty";
    public static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";
    public static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";
    public static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";
    public static final String VPNTOPOLOGYTYPE_ONLY_END_VALUE_ERROR ="vpntopologytype.error.onlyendvalue";    
    public static final String QOSPROFILE_PE_ONLY_END_VALUE_ERROR ="qosprofile_pe.error.onlyendvalue";    
    /**
     * Last key of the set; there is no empty key for the three QoS and topology attributes.
     */
    public static final String QOSPROFILE_CE_ONLY_END_VALUE_ERROR ="qosprofile_ce.error.onlyendvalue";    
    }
