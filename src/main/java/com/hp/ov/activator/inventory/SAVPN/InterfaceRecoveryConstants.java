/*
 * Holds the string keys that InterfaceRecoveryForm gets by implementing this interface. Many names
 * and values repeat those of InterfaceRecoveredConstants, so a class implementing both must
 * qualify a shared name such as SUCCESS with its interface, or the reference will not compile.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Constants for the InterfaceRecovery forms.
 */
public interface InterfaceRecoveryConstants {

    public static final String INTERFACERECOVERY_BEAN = "InterfaceRecoveryBean";
    public static final String NO_INTERFACES = "noInterfaces";
    
    public static final String COMMIT_ATTRIBUTE = "commit";
    
    public static final String ERROR = "error";
    
    public static final String FAILURE = "failure";
    
    public static final String SUCCESS = "success";
    
    public static final String NOT_FOUND = "not-found";
    
    public static final String USER = "user"; // Name of the User (under the session)

    public static final String DATASOURCE = "datasource"; // Name of the DataSource source key 
    
    public static final String RIMID = "rimid";
    
    public static final String REFRESH_TREE = "___refreshTree";
    
    public static final String NULL_SESSION = "nullSession";

    public static final String ERROR_ACTION = "ERROR_ACTION";

    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";

    public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";

    public static final String RESULT_ACTION = "RESULT_ACTION";
    
    public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
    
    public static final String EXTENDED_ATTRIBUTES= "ExtendedAttributes";
    
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION= "ExtendedAttributesDescription";
    
    public static final String EXTENDED_ATTRIBUTES_TYPE= "ExtendedAttributeType";
    
    public static final String TAB_NAME = "tab_name"; // Name to store JSP page tab name value

    public static final String SEARCH_NOT_FOUND = "search.results.empty";

    public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";

    public static final String JSP_CREATION_TITLE = "jsp.creation.title";
    
    public static final String JSP_UPDATE_TITLE = "jsp.update.title";
    
    public static final String JSP_DELETE_TITLE = "jsp.delete.title";
    
    public static final String JSP_VIEW_TITLE = "jsp.view.title";
    
    public static final String JSP_SEARCH_TITLE = "jsp.search.title";

    public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";

    public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

    public static final String SOURCEINTERFACE____STRINGLENGTHERROR = "sourceinterface.error.stringlength";
    
    /**
     * Matches the SourceInterface field of InterfaceRecoveryForm and InterfaceRecoveryBean,
     * following the *_FIELD pattern that InterfaceRecoveredForm uses to file errors in
     * ActionErrors under the property's name.
     */
    public static final String SOURCEINTERFACE_FIELD = "SourceInterface";
    
    public static final String SERVICES____STRINGLENGTHERROR = "services.error.stringlength";
    
    /**
     * Matches the bean's Services list, while InterfaceRecoveryForm holds the same data as
     * ServicesList.
     */
    public static final String SERVICES_FIELD = "Services";
    
    public static final String TARGETINTERFACE____STRINGLENGTHERROR = "targetinterface.error.stringlength";
    
    /**
     * Matches the TargetInterface field of both InterfaceRecoveryForm and InterfaceRecoveryBean.
     */
    public static final String TARGETINTERFACE_FIELD = "TargetInterface";
    
    public static final String SOURCEINTERFACE_ONLY_END_VALUE_ERROR = "sourceinterface.error.onlyendvalue";
    
    public static final String SOURCEINTERFACE_EMPTY = "sourceinterface.error.empty"; 
    
    public static final String SERVICES_ONLY_END_VALUE_ERROR = "services.error.onlyendvalue";
    
    public static final String TARGETINTERFACE_ONLY_END_VALUE_ERROR = "targetinterface.error.onlyendvalue";
    
    public static final String PREVIOUS_EXECUTION_FAILED = "PREVIOUS_EXECUTION_FAILED";
    
    
    
}// InterfaceRecoveryConstants
