/*
 * Holds the names and resource keys that L3VPNMembershipForm and L3VPNMembershipFormSearch reach
 * unqualified by implementing this interface, on top of what VPNMembershipConstants supplies. The
 * forms' validate methods pass the dotted field keys below to ActionMessage, one message per
 * failed check. The global block repeats, value for value, the one in L3VRRPConstants and
 * LSPConstants.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface L3VPNMembershipConstants extends VPNMembershipConstants
{

	//*****************************************
	//global MTM Constants
	//*****************************************
	public static final String L3VPNMEMBERSHIP_BEAN = "L3VPNMembership";

	/**
	 * A class implementing two of these interfaces must qualify these shared names, because an
	 * unqualified reference to a field declared in both would be ambiguous.
	 */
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
	public static final String	CUSTOMERNAME____STRINGLENGTHERROR 			= "customername.error.stringlength";
	/**
	 * Both forms add the stringlength key above when CustomerName's getBytes() length, in the
	 * platform default charset, exceeds 200. Exactly 200 bytes passes, and 100 characters that
	 * take two bytes each already reach the limit. The value matches the form's public field and
	 * the property name passed to errors.add.
	 */
	public static final String	CUSTOMERNAME_FIELD									= "CustomerName";
	
	public static final String	SITENAME____STRINGLENGTHERROR 			= "sitename.error.stringlength";
	
	public static final String	VPNNAME____STRINGLENGTHERROR 			= "vpnname.error.stringlength";
	
	public static final String	JOINDATE____STRINGLENGTHERROR 			= "joindate.error.stringlength";
	/**
	 * Matches the JoinDate field of L3VPNMembershipForm, not its accessor spelling getJoindate.
	 */
	public static final String	JOINDATE_FIELD 		= "JoinDate";																		

	public static final String	VPNNAMEID____STRINGLENGTHERROR 			= "vpnnameid.error.stringlength";
	
	public static final String	VPNID____STRINGLENGTHERROR 			= "vpnid.error.stringlength";
	
	public static final String	CONNECTIVITYTYPE____STRINGLENGTHERROR 			= "connectivitytype.error.stringlength";
	public static final String	CONNECTIVITYTYPE_FIELD 		= "ConnectivityType";																		
	
	public static final String	SITENAMEID____STRINGLENGTHERROR 			= "sitenameid.error.stringlength";
	
	public static final String	SITEID____STRINGLENGTHERROR 			= "siteid.error.stringlength";
	

    public static final String CUSTOMERNAME_ONLY_END_VALUE_ERROR = "customername.error.onlyendvalue";
    
    public static final String SITENAME_ONLY_END_VALUE_ERROR = "sitename.error.onlyendvalue";
    
    public static final String VPNNAME_ONLY_END_VALUE_ERROR = "vpnname.error.onlyendvalue";
    
    public static final String JOINDATE_ONLY_END_VALUE_ERROR = "joindate.error.onlyendvalue";
    
    public static final String VPNNAMEID_ONLY_END_VALUE_ERROR = "vpnnameid.error.onlyendvalue";
    
    public static final String VPNID_ONLY_END_VALUE_ERROR = "vpnid.error.onlyendvalue";
    
    /**
     * Only L3VPNMembershipForm adds this, for a VPNId that is null or exactly "". A single space
     * passes, and the search form leaves VPNId optional. This error and the stringlength error
     * never fire together, since an empty value has zero bytes.
     */
    public static final String VPNID_EMPTY = "vpnid.error.empty";  
    
    public static final String CONNECTIVITYTYPE_ONLY_END_VALUE_ERROR = "connectivitytype.error.onlyendvalue";
    
    public static final String SITENAMEID_ONLY_END_VALUE_ERROR = "sitenameid.error.onlyendvalue";
    
    public static final String SITEID_ONLY_END_VALUE_ERROR = "siteid.error.onlyendvalue";
    
    /**
     * Mirrors VPNID_EMPTY for SiteId. A SiteId of 201 bytes gets only the stringlength error.
     */
    public static final String SITEID_EMPTY = "siteid.error.empty";   

}
