package com.hp.ov.activator.inventory.SAVPN;

/**
  Contains constants used by the LSPParameters application processing.
*/

public interface LSPParametersConstants
{

  /**
  Name of the bean containing a LSPParameters object
  */

	public static final String LSPPARAMETERS_BEAN = "LSPParameters";


  /**  
  The name of the commit attribute
  */

	public static final String COMMIT_ATTRIBUTE = "commit";

  /**
  Names of the action forwards
  */

	public static final String ERROR="error";
	/**
	 * Forwards are found by their string value, so the value here must match the forward name
	 * declared for the action. The constant name can change freely.
	 */
	public static final String FAILURE="failure";
	public static final String SUCCESS="success";
	public static final String NOT_FOUND="not-found";

  /**
  The name of the attribute that tells the session bean which user the session belongs to
  */

	public static final String USER = "user";

  /**
  The name of the attribute that tells the session bean which datasource the session belongs to
  */

	public static final String DATASOURCE = "datasource";

  /**
  The name of the attribute that tells the session bean which RIM should be used
  */
  
	public static final String RIMID = "rimid";

 /**  
  The name of the attribute that tells the session bean the Tree should be rebuilt
  */

	public static final String REFRESH_TREE = "___refreshTree";

  /**
  The name of the action that forward to an user session error page 
  */
  
  public static final String NULL_SESSION = "nullSession";
  
  
  /**
   The attributes used by the bag defined in the session scope
   * and used only for the results information. 
   */
	
	//Action which produced the error
	public static final String ERROR_ACTION = "ERROR_ACTION";
	//Formated error message
	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
	//Exception message
	public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	//The action which produced the result
	public static final String RESULT_ACTION = "RESULT_ACTION";
	//Formated result message
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
	
  //Name of the Extended Attributte parameter
	public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";

	//Descrition of the Extended Attributte parameter
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";

  //Type of the Extended Attributte parameter
	public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

	// Represent the name of the html:select from the search page
	public static final String TAB_NAME = "tab_name";

  // Represent the Error Massage when no results found
	public static final String SEARCH_NOT_FOUND = "search.results.empty";

  // Represent the Error Massage when no results found on a specific tab
	public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";

  // Represent the Error Massage when you got to many results
	public static final String SEARCH_EXCEDED = "search.results.exceded";
	
	// Represent the Error Massage when all the fields are hidden from the search page
	public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
  
  
  // Key to get the java strings
	//----------------------------------------------------	
	
	public static final String JSP_CREATION_TITLE                = "jsp.creation.title";
	/**
	 * These values are resource keys, looked up by exact string. A value changed here needs the
	 * matching key in the message resources, or the lookup finds no text.
	 */
	public static final String JSP_UPDATE_TITLE                  = "jsp.update.title";
	public static final String JSP_DELETE_TITLE                  = "jsp.delete.title";
	public static final String JSP_VIEW_TITLE                    = "jsp.view.title";
	public static final String JSP_SEARCH_TITLE                  = "jsp.search.title";
	public static final String JSP_RESULTS_TITLE                 = "jsp.search.results.title";
	public static final String JSP_SEARCH_NO_SHOW                = "jsp.search.noshow.massage";
	/**
	 * LSPParametersForm.validate uses this same key as a literal and does not reference this
	 * constant. A change here must be made there too.
	 */
	public static final String IDNAME____STRINGLENGTHERROR       = "idname.error.stringlength";
	/**
	 * The *_FIELD values equal the property names under which LSPParametersForm stores errors,
	 * such as "IDName". Those are its field names, not the lower-case parameter names such as
	 * "idname".
	 */
	public static final String IDNAME_FIELD                      = "IDName";
	public static final String LSPENABLED_FIELD                  = "LSPEnabled";
	public static final String LSPTIERENABLED_FIELD              = "LSPTierEnabled";
	public static final String MULTICASTLSPENABLED_FIELD         = "MulticastLSPEnabled";
	public static final String AGGREGATELSPENABLED_FIELD         = "AggregateLSPEnabled";
	public static final String AGGREGATELSPTIERENABLED_FIELD     = "AggregateLSPTierEnabled";
	public static final String IDNAME_ONLY_END_VALUE_ERROR       = "idname.error.onlyendvalue";
	/**
	 * Same as IDNAME____STRINGLENGTHERROR: LSPParametersForm.validate writes "idname.error.empty"
	 * as a literal, so both must change together.
	 */
	public static final String IDNAME_EMPTY                      = "idname.error.empty";
	/**
	 * Each enabled flag has three keys: one for only an end value, one for empty and one for a
	 * non-boolean value. They follow the same pattern from LSPENABLED to AGGREGATELSPTIERENABLED.
	 */
	public static final String LSPENABLED_ONLY_END_VALUE_ERROR   = "lspenabled.error.onlyendvalue";
	public static final String LSPENABLED_EMPTY                  = "lspenabled.error.empty";
	public static final String LSPENABLED_NOT_BOOLEAN_ERROR      = "lspenabled.error.notboolean";
	public static final String LSPTIERENABLED_ONLY_END_VALUE_ERROR = "lsptierenabled.error.onlyendvalue";
	public static final String LSPTIERENABLED_EMPTY              = "lsptierenabled.error.empty";
	public static final String LSPTIERENABLED_NOT_BOOLEAN_ERROR  = "lsptierenabled.error.notboolean";
	public static final String MULTICASTLSPENABLED_ONLY_END_VALUE_ERROR = "multicastlspenabled.error.onlyendvalue";
	public static final String MULTICASTLSPENABLED_EMPTY         = "multicastlspenabled.error.empty";
	public static final String MULTICASTLSPENABLED_NOT_BOOLEAN_ERROR = "multicastlspenabled.error.notboolean";
	public static final String AGGREGATELSPENABLED_ONLY_END_VALUE_ERROR = "aggregatelspenabled.error.onlyendvalue";
	public static final String AGGREGATELSPENABLED_EMPTY         = "aggregatelspenabled.error.empty";
	public static final String AGGREGATELSPENABLED_NOT_BOOLEAN_ERROR = "aggregatelspenabled.error.notboolean";
	public static final String AGGREGATELSPTIERENABLED_ONLY_END_VALUE_ERROR = "aggregatelsptierenabled.error.onlyendvalue";
	public static final String AGGREGATELSPTIERENABLED_EMPTY     = "aggregatelsptierenabled.error.empty";
	public static final String AGGREGATELSPTIERENABLED_NOT_BOOLEAN_ERROR = "aggregatelsptierenabled.error.notboolean";
}
