/*
 * Holds the string keys for the Router Recovery forms. RouterRecoveryForm implements this
 * interface, so every name here is in scope there without qualification. Many names and values
 * repeat those in RetrievalPolicyConstants. A class implementing both interfaces would have to
 * qualify the shared names, because a simple name inherited from two interfaces is ambiguous in
 * Java. Additions include NO_INTERFACES, PREVIOUS_EXECUTION_FAILED, and field and message keys for
 * the source interface, services and target interface.
 */
package com.hp.ov.activator.inventory.SAVPN;

//Constants for the Router Recovery Bean

public interface RouterRecoveryConstants  {

	// Bean / Attributes Name Spaces

	public static final String  ROUTERRECOVERY_BEAN = "RouterRecoveryBean";
	public static final String  NO_INTERFACES = "noInterfaces";
	public static final String  COMMIT_ATTRIBUTE =  "commit";
	
	public static final String  ERROR = "error";
	public static final String  FAILURE = "failure";
	public static final String  SUCCESS = "success";
	public static final String  NOT_FOUND = "not-found";
	public static final String  USER = "user";
	public static final String  DATASOURCE = "datasource";
	public static final String  RIMID = "rimid";
	public static final String  REFRESH_TREE = "___refreshTree";
	public static final String  NULL_SESSION = "nullSession";
    /**
     * Value equals its own name, like the upper-case ERROR_ACTION group below rather than the
     * lower-case keys above.
     */
    public static final String  PREVIOUS_EXECUTION_FAILED = "PREVIOUS_EXECUTION_FAILED";
	
	public static final String  ERROR_ACTION = "ERROR_ACTION";
	public static final String  ERROR_MESSAGE = "ERROR_MESSAGE";
	public static final String  EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	public static final String  RESULT_ACTION = "RESULT_ACTION";
	public static final String  RESULT_MESSAGE = "RESULT_MESSAGE";
	
	public static final String  EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	public static final String  EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	public static final String  EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
	
	
	public static final String  TAB_NAME = "tab_name";
	public static final String  SEARCH_NOT_FOUND = "search.results.empty";
	public static final String  TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
	
	public static final String  JSP_CREATION_TITLE="jsp.creation.title";
	public static final String  JSP_UPDATE_TITLE = "jsp.update.title";
	public static final String  JSP_DELETE_TITLE = "jsp.delete.title";
	public static final String  JSP_VIEW_TITLE = "jsp.view.title";
	public static final String  JSP_SEARCH_TITLE = "jsp.search.title";
	public static final String  JSP_RESULTS_TITLE = "jsp.search.results.title";
	/**
	 * Value matches JSP_SEARCH_NO_SHOW in RetrievalPolicyConstants character for character, so
	 * both point at the same message key.
	 */
	public static final String  JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	
	
	/* String Attributes */
	public static final String  SOURCEINTERFACE____STRINGLENGTHERROR="sourceinterface.error.stringlength";
	/**
	 * The *_FIELD values match RouterRecoveryBean's field names SourceInterface, Services and
	 * TargetInterface in exact case.
	 */
	public static final String  SOURCEINTERFACE_FIELD="SourceInterface";
	public static final String  SERVICES____STRINGLENGTHERROR="services.error.stringlength";
	public static final String  SERVICES_FIELD="Services";
	public static final String  TARGETINTERFACE____STRINGLENGTHERROR="targetinterface.error.stringlength";
	public static final String  TARGETINTERFACE_FIELD="TargetInterface";

	/* pk validations */
	public static final String  SOURCEINTERFACE_ONLY_END_VALUE_ERROR = "sourceinterface.error.onlyendvalue";
	/**
	 * Only the source interface has an _EMPTY key here. Services and target interface have just
	 * the only-end-value key.
	 */
	public static final String  SOURCEINTERFACE_EMPTY = "sourceinterface.error.empty";
	public static final String  SERVICES_ONLY_END_VALUE_ERROR = "services.error.onlyendvalue";
	public static final String  TARGETINTERFACE_ONLY_END_VALUE_ERROR = "targetinterface.error.onlyendvalue";
	
	/* eof validations */
}

/* eof RouterRecoveryConstants.java */
