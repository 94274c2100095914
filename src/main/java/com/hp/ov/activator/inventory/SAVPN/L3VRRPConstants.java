/*
 * Supplies the names and resource keys that L3VRRPForm and L3VRRPFormSearch reach unqualified
 * through implements. The forms check IDName's byte length and presence and VRRP's true/false
 * form, and report each failure as an ActionMessage keyed by these strings.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface L3VRRPConstants
{

	//*****************************************
	//global MTM Constants
	//*****************************************
	public static final String L3VRRP_BEAN = "L3VRRP";

	public static final String	COMMIT_ATTRIBUTE		= "commit";
	public static final String	ERROR					= "error";
	public static final String	FAILURE					= "failure";
	public static final String	SUCCESS					= "success";
	public static final String	NOT_FOUND				= "not-found";
	public static final String	USER					= "user";
	public static final String	DATASOURCE				= "datasource";
	public static final String	RIMID					= "rimid";

	public static final String	REFRESH_TREE			= "___refreshTree";
	public static final String	NULL_SESSION			= "nullSession";

	public static final String	ERROR_ACTION			= "ERROR_ACTION";
	public static final String	ERROR_MESSAGE			= "ERROR_MESSAGE";
	public static final String	EXCEPTION_MESSAGE		= "EXCEPTION_MESSAGE";
	public static final String	RESULT_ACTION			= "RESULT_ACTION";
	public static final String	RESULT_MESSAGE			= "RESULT_MESSAGE";

	public static final String	EXTENDED_ATTRIBUTES				= "ExtendedAttributes";
	public static final String	EXTENDED_ATTRIBUTES_DESCRIPTION	= "ExtendedAttributesDescription";
	public static final String	EXTENDED_ATTRIBUTES_TYPE		= "ExtendedAttributeType";

	public static final String	TAB_NAME				= "tab_name";

	public static final String	SEARCH_NOT_FOUND		= "search.results.empty";
	public static final String	TAB_NAME_NOT_FOUND		= "search.results.tab_name.empty";
	public static final String	SEARCH_EXCEDED			= "search.results.exceded";
	public static final String	ALL_FIELDS_HIDE			= "jsp.search.hidefields.error";

	public static final String	JSP_CREATION_TITLE  = "jsp.creation.title";
	public static final String	JSP_UPDATE_TITLE  	= "jsp.update.title";
	public static final String	JSP_DELETE_TITLE  	= "jsp.delete.title";
	public static final String	JSP_VIEW_TITLE  	= "jsp.view.title";
	public static final String	JSP_SEARCH_TITLE  	= "jsp.search.title";
	public static final String	JSP_RESULTS_TITLE  	= "jsp.search.results.title";
	public static final String	JSP_SEARCH_NO_SHOW  = "jsp.search.noshow.massage";


	//*****************************************
	//Field specific Constants
	//*****************************************
	public static final String	IDNAME____STRINGLENGTHERROR 			= "idname.error.stringlength";
	/**
	 * Equals the IDName form field. Both forms add the stringlength key above once IDName exceeds
	 * 200 bytes in the default charset, so 200 passes and 201 fails.
	 */
	public static final String	IDNAME_FIELD									= "IDName";
	public static final String	VRRP_FIELD									= "VRRP";

    public static final String IDNAME_ONLY_END_VALUE_ERROR = "idname.error.onlyendvalue";
    /**
     * Only L3VRRPForm reports this, for null or "". Whitespace such as " " passes, and the search
     * form leaves IDName optional.
     */
    public static final String IDNAME_EMPTY = "idname.error.empty";    
    public static final String VRRP_ONLY_END_VALUE_ERROR = "vrrp.error.onlyendvalue";
    public static final String VRRP_EMPTY = "vrrp.error.empty";
    /**
     * Only L3VRRPFormSearch raises this, when VRRP is non-null, non-empty and neither true nor
     * false ignoring case. "TRUE" passes, "yes" fails, and an empty value skips the check.
     * L3VRRPForm's validate does not look at VRRP.
     */
    public static final String VRRP_NOT_BOOLEAN_ERROR = "vrrp.error.notboolean";
}
