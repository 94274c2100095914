package com.hp.ov.activator.inventory.CRModel;

/**
  * NNMiConfigurationConstants interface contains some constants and structure for 
  * 	Configuration configuration. 
  * 	Constants that indicates the result of added entity, that indicates the name of the entity's fields, 
  *   and that indicates some results that have to be in Struts-config.xml file.
  */
public interface NNMiConfigurationConstants {
	
	
	/**
	 * Beans constants
	 */
	
	/**
	 * The key that corresponds to the NNMiConfiguration bean.
	 */
	public static final String NNMICONFIGURATION_BEAN = "NNMiConfiguration";
	
	/**
	 * The constant that corresponds to a commit action.
	 */
	public static final String COMMIT_ATTRIBUTE = "commit";
	
	/**
	 * The constant that corresponds to a generic error.
	 */
	public static final String ERROR = "error";
	
	/**
	 * The constant that corresponds to a failure.
	 */
	public static final String FAILURE = "failure";
	
	/**
	 * The constant that corresponds to a success.
	 */
	public static final String SUCCESS = "success";

	/**
	 * The constant that corresponds to a not found.
	 */
	public static final String NOT_FOUND = "not-found";	

	/**
	 * The key that identifies the user name attribute in the session.
	 */
	public final static String USER = "user";	
	
	/**
	 * The key that identifies the datasource attribute in the session.
	 */
	public final static String DATASOURCE = "datasource";
	
	/**
	 * The rimid parameter of the request.
	 */
	public final static String RIMID = "rimid";
	
	/**
	 * The constant that indicates that the tree have to be reloaded from root.
	 */
	public static final String REFRESH_TREE = "___refreshTree";
	
	/**
	 * The constant that indicates that the session do not exist.
	 */
	public static final String NULL_SESSION = "nullSession";

	/**
	 * The constant that identifies the forward in case of error.
	 */
	public static final String ERROR_ACTION = "ERROR_ACTION";

	/**
	 * The constant that identify the message key in case of error.
	 */
	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";

	/**
	 * The constant that identifies the forward in case of add, remove, modify
	 * or move entity.
	 */
	public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";

	/**
	 * The constant that identifies the forward in case some entity has been
	 * added modified, removed or moved correctly.
	 */
	public static final String RESULT_ACTION = "RESULT_ACTION";

	/**
	 * The constant that identifies the message key in case some entity has
	 * been added modified, removed or moved correctly.
	 */
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
	
	/**
	 * The constant that identifies the extended attributes as key in request
	 */
	public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	
	/**
	 * The constant that identifies the extended attributes description key in 
	 * 	request
	 */
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION =
		"ExtendedAttributesDescription";
		
	/**
	 * The constant that identifies the extended attribute type in request
	 */
	public static final String EXTENDED_ATTRIBUTES_TYPE =
		"ExtendedAttributeType";
	
	/**
	 * Fields constants
	 */
	
	/**
	 * The constant that identifies tab_name parameter in search criteria.
	 */
	public static final String TAB_NAME = "tab_name";
	
	/**
	 * The constant that identifies the message key in case search of entity has not success correctly.
	 */
	public static final String SEARCH_NOT_FOUND = "search.results.empty";

	/**
	 * The constant that identifies the message key in case search of entity has not tab_name correctly; for example (Hardware search but SLA tab_name)
	 */
	public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";

	/**
	 * The constant that identifies the message key in case the amount of searched entities is major that system specified.
	 */
	public static final String SEARCH_EXCEDED = "search.results.exceded";

	/**
	 * The constant that identifies the message key in case of search until all
	 * fields must be hidden.
	 */
	public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

	/**
	 * The key constant to access to the page title text to create action.
	 */
	public static final String JSP_CREATION_TITLE = "jsp.creation.title";

	/**
	 * The key constant to access to the page title text to modify action.
	 */
	public static final String JSP_UPDATE_TITLE = "jsp.update.title";

	/**
	 * The key constant to access to the page title text to delete action.
	 */
	public static final String JSP_DELETE_TITLE = "jsp.delete.title";

	/**
	 * The key constant to access to the page title text to view action.
	 */
	public static final String JSP_VIEW_TITLE = "jsp.view.title";

	/**
	 * The key constant to access to the page title text to search action.
	 */
	public static final String JSP_SEARCH_TITLE = "jsp.search.title";

	/**
	 * The key constant to access to the page title text to results action in search.
	 */
	public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";

	/**
	 * The key constant to access to the message text we'll show to inform that no fields are use to search.
	 */
	public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration String 
	 * 	Length (200 characters is the maximum) error.
	 */
	public static final String ID____STRINGLENGTHERROR = "id.error.stringlength";
	
	/**
	 * It's the NNMiConfiguration id field.
	 */
	public static final String ID_FIELD = "Id";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration String 
	 * 	Length (200 characters is the maximum) error.
	 */
	public static final String PROTOCOL____STRINGLENGTHERROR = 
		"protocol.error.stringlength";
	
	/**
	 * It's the NNMiConfiguration protocol field.
	 */
	public static final String PROTOCOL_FIELD = "Protocol";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration String 
	 * 	Length (200 characters is the maximum) error.
	 */
	public static final String HOSTNAME____STRINGLENGTHERROR = 
		"hostname.error.stringlength";
	
	/**
	 * It's the NNMiConfiguration hostname field.
	 */
	public static final String HOSTNAME_FIELD = "Hostname";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration String 
	 * 	Length (200 characters is the maximum) error.
	 */
	public static final String PORT____STRINGLENGTHERROR = 
		"port.error.stringlength";
	
	/**
	 * It's the NNMiConfiguration port field.
	 */
	public static final String PORT_FIELD = "Port";
	
	/**
	 * It's the NNMiConfiguration rediscover enable field.
	 */
	public static final String REDISCOVER_ENABLE_FIELD = "Rediscover_enable";
	
	/**
	 * It's the NNMiConfiguration custom attributes enable field.
	 */
	public static final String CUSTOMATTRIBUTES_ENABLE_FIELD = 
		"CustomAttributes_enable";
	
	/**
	 * It's the NNMiConfiguration interface group enable field.
	 */
	public static final String INTERFACEGROUP_ENABLE_FIELD = 
		"InterfaceGroup_enable";
	
	/**
	 * It's the NNMiConfiguration cross launch enable field.
	 */
	public static final String ENABLE_CL_FIELD = "enable_cl";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (Only END Value is accepted) error.
	 */
	public static final String ID_ONLY_END_VALUE_ERROR = "id.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (EMPTY feature) error.
	 */
	public static final String ID_EMPTY = "id.error.empty";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (Only END Value is accepted) error.
	 */
	public static final String PROTOCOL_ONLY_END_VALUE_ERROR = "protocol.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (EMPTY feature) error.
	 */
	public static final String PROTOCOL_EMPTY = "protocol.error.empty";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (Only END Value is accepted) error.
	 */
	public static final String HOSTNAME_ONLY_END_VALUE_ERROR = "hostname.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (EMPTY feature) error.
	 */
	public static final String HOSTNAME_EMPTY = "hostname.error.empty";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (Only END Value is accepted) error.
	 */
	public static final String PORT_ONLY_END_VALUE_ERROR = "port.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (EMPTY feature) error.
	 */
	public static final String PORT_EMPTY = "port.error.empty";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (Only END Value is accepted) error.
	 */
	public static final String REDISCOVER_ENABLE_ONLY_END_VALUE_ERROR = 
		"rediscover_enable.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (EMPTY feature) error.
	 */
	public static final String REDISCOVER_ENABLE_EMPTY = 
		"rediscover_enable.error.empty";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (Not Boolean) error.
	 */
	public static final String REDISCOVER_ENABLE_NOT_BOOLEAN_ERROR = 
		"rediscover_enable.error.notboolean";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (Only END Value is accepted) error.
	 */
	public static final String CUSTOMATTRIBUTES_ENABLE_ONLY_END_VALUE_ERROR = 
		"customattributes_enable.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (EMPTY feature) error.
	 */
	public static final String CUSTOMATTRIBUTES_ENABLE_EMPTY = 
		"customattributes_enable.error.empty";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (Not Boolean) error.
	 */
	public static final String CUSTOMATTRIBUTES_ENABLE_NOT_BOOLEAN_ERROR = 
		"customattributes_enable.error.notboolean";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (Only END Value is accepted) error.
	 */
	public static final String INTERFACEGROUP_ENABLE_ONLY_END_VALUE_ERROR = 
		"interfacegroup_enable.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (EMPTY feature) error.
	 */
	public static final String INTERFACEGROUP_ENABLE_EMPTY = 
		"interfacegroup_enable.error.empty";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (Not Boolean) error.
	 */
	public static final String INTERFACEGROUP_ENABLE_NOT_BOOLEAN_ERROR = 
		"interfacegroup_enable.error.notboolean";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (Only END Value is accepted) error.
	 */
	public static final String ENABLE_CL_ONLY_END_VALUE_ERROR = 
		"enable_cl.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (EMPTY feature) error.
	 */
	public static final String ENABLE_CL_EMPTY = "enable_cl.error.empty";
	
	/**
	 * The constant that corresponds to the NNMiConfiguration (Not Boolean) error.
	 */
	public static final String ENABLE_CL_NOT_BOOLEAN_ERROR = 
		"enable_cl.error.notboolean";
	
}
