package com.hp.ov.activator.inventory.CRModel;

/**
  * NAConfigurationConstants interface contains some constants and structure for 
  * 	Configuration configuration. 
  * 	Constants that indicates the result of added entity, that indicates the name of the entity's fields, 
  *   and that indicates some results that have to be in Struts-config.xml file.
  */
public interface NAConfigurationConstants {
	

	/**
	 * Beans constants
	 */
	
	/**
	 * The key that corresponds to the NAConfiguration bean.
	 */
	public static final String NACONFIGURATION_BEAN = "NAConfiguration";
	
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
	 * The constant that identifies the forward in case of add, remove, modify or move
	 * entity.
	 */
	public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";

	/**
	 * The constant that identifies the forward in case some entity has been added modified, removed or
	 * moved correctly.
	 */
	public static final String RESULT_ACTION = "RESULT_ACTION";

	/**
	 * The constant that identifies the message key in case some entity has been added modified,
	 * 	removed or moved correctly.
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
	 * It's the NAConfiguration enable proxy field.
	 */
	public static final String ENABLE_PROXY_FIELD = "enable_proxy";
	
	/**
	 * The constant that corresponds to the NAConfiguration String 
	 * 	Length (200 characters is the maximum) error.
	 */
	public static final String ID____STRINGLENGTHERROR = "id.error.stringlength";
	
	/**
	 * It's the NAConfiguration id field.
	 */
	public static final String ID_FIELD = "Id";
	
	/**
	 * The constant that corresponds to the NAConfiguration String 
	 * 	Length (200 characters is the maximum) error.
	 */
	public static final String PROXY_HOSTNAME____STRINGLENGTHERROR = 
		"proxy_hostname.error.stringlength";
	
	/**
	 * It's the NAConfiguration proxy hostname field.
	 */
	public static final String PROXY_HOSTNAME_FIELD = "proxy_hostname";
	
	/**
	 * The constant that corresponds to the NAConfiguration String 
	 * 	Length (200 characters is the maximum) error.
	 */
	public static final String PROXY_PORT____STRINGLENGTHERROR = 
		"proxy_port.error.stringlength";
	
	/**
	 * It's the NAConfiguration proxy port field.
	 */
	public static final String PROXY_PORT_FIELD = "proxy_port";
	
	/**
	 * The constant that corresponds to the NAConfiguration String 
	 * 	Length (200 characters is the maximum) error.
	 */
	public static final String PROXY_USERNAME____STRINGLENGTHERROR = 
		"proxy_username.error.stringlength";
	
	/**
	 * It's the NAConfiguration proxy user name field.
	 */
	public static final String PROXY_USERNAME_FIELD = "proxy_username";
	
	/**
	 * The constant that corresponds to the NAConfiguration String 
	 * 	Length (200 characters is the maximum) error.
	 */
	public static final String PROXY_PASSWORD____STRINGLENGTHERROR = 
		"proxy_password.error.stringlength";
	
	/**
	 * It's the NAConfiguration proxy password field.
	 */
	public static final String PROXY_PASSWORD_FIELD = "proxy_password";
	
	/**
	 * It's the NAConfiguration cross launch protocol field.
	 */
	public static final String CL_PROTOCOL_FIELD = "cl_protocol";
	
	/**
	 * The constant that corresponds to the NAConfiguration String 
	 * 	Length (200 characters is the maximum) error.
	 */
	public static final String CL_HOSTNAME____STRINGLENGTHERROR = 
		"cl_hostname.error.stringlength";
	
	/**
	 * It's the NAConfiguration cross launch hostname field.
	 */
	public static final String CL_HOSTNAME_FIELD = "cl_hostname";
	
	/**
	 * The constant that corresponds to the NAConfiguration String 
	 * 	Length (200 characters is the maximum) error.
	 */
	public static final String CL_PORT____STRINGLENGTHERROR = 
		"cl_port.error.stringlength";
	
	/**
	 * It's the NAConfiguration cross launch port field.
	 */
	public static final String CL_PORT_FIELD = "cl_port";
	
	/**
	 * The constant that corresponds to the NAConfiguration String 
	 * 	Length (200 characters is the maximum) error.
	 */
	public static final String CL_USERNAME____STRINGLENGTHERROR = 
		"cl_username.error.stringlength";
	
	/**
	 * It's the NAConfiguration cross launch username field.
	 */
	public static final String CL_USERNAME_FIELD = "cl_username";
	
	/**
	 * The constant that corresponds to the NAConfiguration String 
	 * 	Length (200 characters is the maximum) error.
	 */
	public static final String CL_PASSWORD____STRINGLENGTHERROR = 
		"cl_password.error.stringlength";
	
	/**
	 * It's the NAConfiguration cross launch password field.
	 */
	public static final String CL_PASSWORD_FIELD = "cl_password";
	
	/**
	 * It's the NAConfiguration cross launch enable field.
	 */
	public static final String ENABLE_CL_FIELD = "enable_cl";
	
	/**
	 * The constant that corresponds to the NAConfiguration (Only END Value is accepted) error.
	 */
	public static final String ENABLE_PROXY_ONLY_END_VALUE_ERROR = "enable_proxy.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NAConfiguration (EMPTY feature) error.
	 */
	public static final String ENABLE_PROXY_EMPTY = "enable_proxy.error.empty";
	
	/**
	 * The constant that corresponds to the NAConfiguration (Not Boolean) error.
	 */
	public static final String ENABLE_PROXY_NOT_BOOLEAN_ERROR = 
		"enable_proxy.error.notboolean";
	
	/**
	 * The constant that corresponds to the NAConfiguration (Only END Value is accepted) error.
	 */
	public static final String ID_ONLY_END_VALUE_ERROR = "id.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NAConfiguration (EMPTY feature) error.
	 */
	public static final String ID_EMPTY = "id.error.empty";
	
	/**
	 * The constant that corresponds to the NAConfiguration (Only END Value is accepted) error.
	 */
	public static final String PROXY_HOSTNAME_ONLY_END_VALUE_ERROR = "proxy_hostname.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NAConfiguration (Only END Value is accepted) error.
	 */
	public static final String PROXY_PORT_ONLY_END_VALUE_ERROR = "proxy_port.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NAConfiguration (Only END Value is accepted) error.
	 */
	public static final String PROXY_USERNAME_ONLY_END_VALUE_ERROR = "proxy_username.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NAConfiguration (Only END Value is accepted) error.
	 */
	public static final String PROXY_PASSWORD_ONLY_END_VALUE_ERROR = "proxy_password.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NAConfiguration (Only END Value is accepted) error.
	 */
	public static final String CL_PROTOCOL_ONLY_END_VALUE_ERROR = "cl_protocol.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NAConfiguration (Not Boolean) error.
	 */
	public static final String CL_PROTOCOL_NOT_BOOLEAN_ERROR = 
		"cl_protocol.error.notboolean";
	
	/**
	 * The constant that corresponds to the NAConfiguration (Only END Value is accepted) error.
	 */
	public static final String CL_HOSTNAME_ONLY_END_VALUE_ERROR = "cl_hostname.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NAConfiguration (Only END Value is accepted) error.
	 */
	public static final String CL_PORT_ONLY_END_VALUE_ERROR = "cl_port.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NAConfiguration (Only END Value is accepted) error.
	 */
	public static final String CL_USERNAME_ONLY_END_VALUE_ERROR = "cl_username.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NAConfiguration (Only END Value is accepted) error.
	 */
	public static final String CL_PASSWORD_ONLY_END_VALUE_ERROR = "cl_password.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NAConfiguration (Only END Value is accepted) error.
	 */
	public static final String ENABLE_CL_ONLY_END_VALUE_ERROR = "enable_cl.error.onlyendvalue";
	
	/**
	 * The constant that corresponds to the NAConfiguration (EMPTY feature) error.
	 */
	public static final String ENABLE_CL_EMPTY = "enable_cl.error.empty";
	
	/**
	 * The constant that corresponds to the NAConfiguration (Not Boolean) error.
	 */
	public static final String ENABLE_CL_NOT_BOOLEAN_ERROR = 
		"enable_cl.error.notboolean";
	
}
