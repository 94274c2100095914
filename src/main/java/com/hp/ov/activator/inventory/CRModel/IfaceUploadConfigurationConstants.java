/*
 * Collects the fixed strings used around the IfaceUploadConfiguration forms: shared attribute and
 * outcome names, message keys for titles and search results, and field names and error keys for
 * Id, Demo_mode and Message_queue. The shared constants at the top have the same values as those
 * in ElementTypeGroupConstants. Only the bean name and the field-specific keys differ.
 * IfaceUploadConfigurationForm and its search subclass implement the interface, and each validate
 * files a failure under a _FIELD name with one of these keys.
 */
package com.hp.ov.activator.inventory.CRModel;

/**
 * Interface that contains the constants used by the IfaceUploadConfiguration Strut
 */

public interface IfaceUploadConfigurationConstants 
{

	public static final String IFACEUPLOADCONFIGURATION_BEAN  = "IfaceUploadConfiguration";
	
	public static final String COMMIT_ATTRIBUTE = "commit";
	public static final String ERROR             = "error";
	public static final String FAILURE           = "failure";
	public static final String SUCCESS           = "success";
	public static final String NOT_FOUND         = "not-found";
	public static final String USER                       = "user";
	public static final String DATASOURCE                 = "datasource";
	public static final String RIMID                      = "rimid";
	public static final String REFRESH_TREE               = "___refreshTree";
	public static final String NULL_SESSION               = "nullSession";
	
	public static final String ERROR_ACTION	  	= "ERROR_ACTION";
	public static final String ERROR_MESSAGE	  = "ERROR_MESSAGE";
	public static final String EXCEPTION_MESSAGE  = "EXCEPTION_MESSAGE";

	public static final String RESULT_ACTION  = "RESULT_ACTION";
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
	
	/**----------------- Start Extended Attributes Constants ----------------*/
    public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
    /**----------------- End Extended Attributes Constants ------------------*/
    
    /**----------------- Start Search Constants ----------------*/
	public static final String TAB_NAME                       = "tab_name";
	public static final String SEARCH_NOT_FOUND               = "search.results.empty";
	public static final String TAB_NAME_NOT_FOUND             = "search.results.tab_name.empty";
	public static final String SEARCH_EXCEDED                 = "search.results.exceded";
	public static final String ALL_FIELDS_HIDE				  = "jsp.search.hidefields.error";
	/**----------------- End Search Constants ------------------*/
	
	/**----------------- Start title fileds Constants ----------------*/
	public static final String JSP_CREATION_TITLE  = "jsp.creation.title";
	public static final String JSP_UPDATE_TITLE     = "jsp.update.title";
	public static final String JSP_DELETE_TITLE     = "jsp.delete.title";
	public static final String JSP_VIEW_TITLE       = "jsp.view.title";
	public static final String JSP_SEARCH_TITLE      = "jsp.search.title";
	public static final String JSP_RESULTS_TITLE   = "jsp.search.results.title";
	/**----------------- End title fileds Constants ------------------*/
	
	/**----------------- Start No show messages Constants ----------------*/
	public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	/**----------------- End No show messages Constants ----------------*/
	
  	/**----------------- Start String Length Constants ----------------*/
	public static final String ID____STRINGLENGTHERROR="id.error.stringlength";
	/**
	 * Each _FIELD value equals the form's property name, for example Message_queue, because
	 * validate adds errors under that property.
	 */
	public static final String ID_FIELD="Id";
	/**
	 * Demo_mode has no string-length key, and its value is checked only as a boolean, by the
	 * search form.
	 */
	public static final String DEMO_MODE_FIELD="Demo_mode";
	/**
	 * Both forms add this key when Message_queue is longer than 200 bytes.
	 */
	public static final String MESSAGE_QUEUE____STRINGLENGTHERROR="message_queue.error.stringlength";
	public static final String MESSAGE_QUEUE_FIELD="Message_queue";
	/**----------------- End String Length Constants ------------------*/
	
  	/**----------------  Start Inputs Error Messages Constants ----------------*/
	public static final String ID_ONLY_END_VALUE_ERROR="id.error.onlyendvalue";
	/**
	 * The full form adds ID_EMPTY and MESSAGE_QUEUE_EMPTY when the value is null or empty.
	 */
	public static final String ID_EMPTY="id.error.empty";
	public static final String DEMO_MODE_ONLY_END_VALUE_ERROR="demo_mode.error.onlyendvalue";
	public static final String DEMO_MODE_EMPTY="demo_mode.error.empty";
	/**
	 * The search form adds this key when Demo_mode holds anything other than empty, true or false,
	 * in any letter case.
	 */
	public static final String DEMO_MODE_NOT_BOOLEAN_ERROR="demo_mode.error.notboolean";
	public static final String MESSAGE_QUEUE_ONLY_END_VALUE_ERROR="message_queue.error.onlyendvalue";
	public static final String MESSAGE_QUEUE_EMPTY="message_queue.error.empty";
	/**----------------  End Inputs Error Messages Constants ------------------*/
	
}
