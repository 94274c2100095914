/*
 * Holds the string constants shared by the traffic classifier form beans, which implement this
 * interface and so use the names unqualified. Sh_TrafficClassifierForm passes each *_FIELD value
 * as the property under which ActionErrors stores a message, and each *.error.* value as the
 * ActionMessage key that Struts looks up in the message resources. The shown forms read only the
 * field names and the length and empty error keys; the status, session-attribute and page-title
 * strings are plain values that neither form reads.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Every field of an interface is implicitly public, static and final, so these are compile-time
 * constants that the compiler inlines into each class that uses them; after changing a value,
 * those classes must be recompiled to see it.
 */
public interface Sh_TrafficClassifierConstants {
    public static final String SH_TRAFFICCLASSIFIER_BEAN = "Sh_TrafficClassifier";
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
    /**
     * Search and page-title message keys; neither shown form reads them.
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
     * Sh_TrafficClassifierForm adds this key when Name encodes to more than 200 bytes: a 201-byte
     * Name gives property "Name" with key "name.error.stringlength", while exactly 200 bytes
     * passes.
     */
    public static final String NAME____STRINGLENGTHERROR ="name.error.stringlength";
    /**
     * Property names keep the exact case of the form's fields, such as "DSCPs" and "CoSs", because
     * ActionErrors groups messages by this exact string; a different spelling files the message
     * under another property.
     */
    public static final String NAME_FIELD = "Name";
    public static final String CUSTOMERID____STRINGLENGTHERROR ="customerid.error.stringlength";
    public static final String CUSTOMERID_FIELD = "CustomerId";
    public static final String DSCPS____STRINGLENGTHERROR ="dscps.error.stringlength";
    public static final String DSCPS_FIELD = "DSCPs";
    public static final String FILTER____STRINGLENGTHERROR ="filter.error.stringlength";
    public static final String FILTER_FIELD = "Filter";
    public static final String COSS____STRINGLENGTHERROR ="coss.error.stringlength";
    public static final String COSS_FIELD = "CoSs";
    public static final String LAYER____STRINGLENGTHERROR ="layer.error.stringlength";
    public static final String LAYER_FIELD = "Layer";
    public static final String COMPLIANT____STRINGLENGTHERROR ="compliant.error.stringlength";
    public static final String COMPLIANT_FIELD = "Compliant";
    public static final String MARKER____STRINGLENGTHERROR ="marker.error.stringlength";
    public static final String MARKER_FIELD = "Marker";
    public static final String UPLOADSTATUS____STRINGLENGTHERROR ="uploadstatus.error.stringlength";
    public static final String UPLOADSTATUS_FIELD = "UploadStatus";
    public static final String DBPRIMARYKEY____STRINGLENGTHERROR ="dbprimarykey.error.stringlength";
    public static final String DBPRIMARYKEY_FIELD = "DBPrimaryKey";
    /**
     * The *_ONLY_END_VALUE_ERROR keys are read by neither shown form.
     */
    public static final String NAME_ONLY_END_VALUE_ERROR ="name.error.onlyendvalue";
    /**
     * Empty keys exist only for Name, Layer and Compliant, the three fields that
     * Sh_TrafficClassifierForm.validate rejects when they are null or equal to ""; the search form
     * never adds them.
     */
    public static final String NAME_EMPTY = "name.error.empty";
    public static final String CUSTOMERID_ONLY_END_VALUE_ERROR ="customerid.error.onlyendvalue";    
    public static final String DSCPS_ONLY_END_VALUE_ERROR ="dscps.error.onlyendvalue";
    public static final String FILTER_ONLY_END_VALUE_ERROR ="filter.error.onlyendvalue";
    public static final String COSS_ONLY_END_VALUE_ERROR ="coss.error.onlyendvalue";
    public static final String LAYER_ONLY_END_VALUE_ERROR ="layer.error.onlyendvalue";
    public static final String LAYER_EMPTY = "layer.error.empty";    
    public static final String COMPLIANT_ONLY_END_VALUE_ERROR ="compliant.error.onlyendvalue";    
    public static final String COMPLIANT_EMPTY = "compliant.error.empty";
    public static final String MARKER_ONLY_END_VALUE_ERROR ="marker.error.onlyendvalue";
    public static final String UPLOADSTATUS_ONLY_END_VALUE_ERROR ="uploadstatus.error.onlyendvalue";
    /**
     * Last key of the set; each of the ten attributes has a length key and an end-value key, but
     * only three have an empty key.
     */
    public static final String DBPRIMARYKEY_ONLY_END_VALUE_ERROR ="dbprimarykey.error.onlyendvalue";
    }
