/*
 * Shared string keys for the controller-recovery screen: attribute names, result words such as
 * success and failure, and dotted message keys for titles and field errors. Fields in an interface
 * are implicitly public static final, so ControllerRecoveryForm, which implements this interface,
 * reads them without qualification. The values are the contract with whatever reads the same
 * literals, so a rename must change both sides.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface ControllerRecoveryConstants
{

    String CONTROLLERRECOVERY_BEAN = "ControllerRecoveryBean";
    String NO_INTERFACES = "noInterfaces";
    String COMMIT_ATTRIBUTE="commit";
	
	/**
	 * Result words stored as plain strings; any code that compares against them uses these exact
	 * values.
	 */
	String ERROR = "error";
	String FAILURE = "failure";
	String SUCCESS = "success";
	String NOT_FOUND = "not-found";
    
//    Session service names
    String USER = "user";
    String DATASOURCE = "datasource";
    String RIMID = "rimid";
    
//    Session attributes names
    String REFRESH_TREE = "___refreshTree";
    String NULL_SESSION = "nullSession";
    String ERROR_ACTION = "ERROR_ACTION";
    String ERROR_MESSAGE = "ERROR_MESSAGE";
    String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    String RESULT_ACTION = "RESULT_ACTION";
    String RESULT_MESSAGE = "RESULT_MESSAGE";
    String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
    
//    Session attributes values
    String TAB_NAME = "tab_name";

//    Error resource constants
    String SEARCH_NOT_FOUND = "search.results.empty";
    String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    
    String JSP_CREATION_TITLE = "jsp.creation.title";
    String JSP_UPDATE_TITLE = "jsp.update.title";
    String JSP_DELETE_TITLE = "jsp.delete.title";
    String JSP_VIEW_TITLE = "jsp.view.title";
    String JSP_SEARCH_TITLE = "jsp.search.title";
    String JSP_RESULTS_TITLE = "jsp.search.results.title";
    
    String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
    
    /**
     * Names join a field name and an error kind with four underscores; the values are dotted
     * message keys, and the *_FIELD constants hold the matching field names.
     */
    String SOURCEINTERFACE____STRINGLENGTHERROR = "sourceinterface.error.stringlength";
    String SOURCEINTERFACE_FIELD = "SourceInterface";
    
    String SERVICES____STRINGLENGTHERROR = "services.error.stringlength";
    String SERVICES_FIELD = "Services";

    String TARGETINTERFACE____STRINGLENGTHERROR = "targetinterface.error.stringlength";
    String TARGETINTERFACE_FIELD = "TargetInterface";    
    
    
    String SOURCEINTERFACE_ONLY_END_VALUE_ERROR = "sourceinterface.error.onlyendvalue";
    String SOURCEINTERFACE_EMPTY = "sourceinterface.error.empty";
    
    String SERVICES_ONLY_END_VALUE_ERROR = "services.error.onlyendvalue";
    
    String TARGETINTERFACE_ONLY_END_VALUE_ERROR = "targetinterface.error.onlyendvalue";

    /**
     * The explicit public final static modifiers change nothing here; this field is a constant
     * like the others.
     */
    public final static String PREVIOUS_EXECUTION_FAILED = "PREVIOUS_EXECUTION_FAILED";
}
