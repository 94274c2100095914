/*
 * Defines the bean name, shared outcome and page keys, and per-field keys and names for LSP
 * records, with no behaviour of its own. Each of the seventeen fields gets a stringlength key, an
 * onlyendvalue key following the field.error.kind pattern, and a _FIELD string; four fields also
 * get an empty key. The global block repeats, value for value, the one in L3VPNMembershipConstants
 * and L3VRRPConstants.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface LSPConstants
{

	//*****************************************
	//global MTM Constants
	//*****************************************
	public static final String LSP_BEAN = "LSP";

	/**
	 * These values equal those in L3VRRPConstants. A class implementing both interfaces must
	 * qualify them, or the reference is ambiguous.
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

	/**
	 * These values spell the constant's own name in upper case, so ERROR ("error") and
	 * ERROR_MESSAGE hold different strings.
	 */
	public static final String	ERROR_ACTION			= "ERROR_ACTION";
	public static final String	ERROR_MESSAGE			= "ERROR_MESSAGE";
	public static final String	EXCEPTION_MESSAGE		= "EXCEPTION_MESSAGE";
	public static final String	RESULT_ACTION			= "RESULT_ACTION";
	public static final String	RESULT_MESSAGE			= "RESULT_MESSAGE";

	public static final String	EXTENDED_ATTRIBUTES				= "ExtendedAttributes";
	public static final String	EXTENDED_ATTRIBUTES_DESCRIPTION	= "ExtendedAttributesDescription";
	public static final String	EXTENDED_ATTRIBUTES_TYPE		= "ExtendedAttributeType";

	public static final String	TAB_NAME				= "tab_name";

	/**
	 * From here on, the dotted values have the same shape as the keys the L3VPN and L3VRRP forms
	 * pass to ActionMessage.
	 */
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
	public static final String	LSPID____STRINGLENGTHERROR 			= "lspid.error.stringlength";
	/**
	 * Field strings keep the mixed case written here: LSPId and TunnelId start upper case, but
	 * headPE starts lower case. Anything comparing them to property names must use that exact
	 * spelling.
	 */
	public static final String	LSPID_FIELD									= "LSPId";

	public static final String	TUNNELID____STRINGLENGTHERROR 			= "tunnelid.error.stringlength";
	public static final String	TUNNELID_FIELD									= "TunnelId";
	
	public static final String	HEADPE____STRINGLENGTHERROR 			= "headpe.error.stringlength";
	public static final String	HEADPE_FIELD									= "headPE";
	
	public static final String	HEADPENAME____STRINGLENGTHERROR 			= "headpename.error.stringlength";
	public static final String	HEADPENAME_FIELD									= "headPEName";
	
	public static final String	TAILPE____STRINGLENGTHERROR 			= "tailpe.error.stringlength";
	public static final String	TAILPE_FIELD									= "tailPE";
	
	public static final String	TAILPENAME____STRINGLENGTHERROR 			= "tailpename.error.stringlength";
	public static final String	TAILPENAME_FIELD									= "tailPEName";
	
	public static final String	HEADIP____STRINGLENGTHERROR 			= "headip.error.stringlength";
	public static final String	HEADIP_FIELD									= "headIP";
	
	public static final String	TAILIP____STRINGLENGTHERROR 			= "tailip.error.stringlength";
	public static final String	TAILIP_FIELD									= "tailIP";
	
	public static final String	HEADVPNIP____STRINGLENGTHERROR 			= "headvpnip.error.stringlength";
	public static final String	HEADVPNIP_FIELD									= "headVPNIP";
	
	public static final String	TAILVPNIP____STRINGLENGTHERROR 			= "tailvpnip.error.stringlength";
	public static final String	TAILVPNIP_FIELD									= "tailVPNIP";
	
	public static final String	BANDWIDTH____STRINGLENGTHERROR 			= "bandwidth.error.stringlength";
	public static final String	BANDWIDTH_FIELD									= "Bandwidth";
	/**
	 * Bandwidth alone carries two extra names next to its _FIELD string, BandwidthShowValue and
	 * BandwidthListOfValues; none of the other sixteen fields has a counterpart.
	 */
	public static final String	BANDWIDTH_LABEL									= "BandwidthShowValue";
	public static final String	BANDWIDTH_LIST_OF_VALUES					= "BandwidthListOfValues";

	public static final String	TERMINATIONPOINTID____STRINGLENGTHERROR 			= "terminationpointid.error.stringlength";
	public static final String	TERMINATIONPOINTID_FIELD									= "TerminationPointID";
	
	public static final String	ACTIVATIONSTATE____STRINGLENGTHERROR 			= "activationstate.error.stringlength";
	public static final String	ACTIVATIONSTATE_FIELD									= "ActivationState";
	
	public static final String	ADMINSTATE____STRINGLENGTHERROR 			= "adminstate.error.stringlength";
	public static final String	ADMINSTATE_FIELD									= "AdminState";
	
	public static final String	ACTIVATIONDATE____STRINGLENGTHERROR 			= "activationdate.error.stringlength";
	/**
	 * ActivationDate and ModificationDate get the same stringlength and _FIELD pair as text
	 * fields, and nothing here fixes a date format.
	 */
	public static final String	ACTIVATIONDATE_FIELD									= "ActivationDate";
	
	public static final String	MODIFICATIONDATE____STRINGLENGTHERROR 			= "modificationdate.error.stringlength";
	public static final String	MODIFICATIONDATE_FIELD									= "ModificationDate";
	
	public static final String	LSPPROFILENAME____STRINGLENGTHERROR 			= "lspprofilename.error.stringlength";
	public static final String	LSPPROFILENAME_FIELD									= "LSPProfileName";

    public static final String LSPID_ONLY_END_VALUE_ERROR = "lspid.error.onlyendvalue";
    /**
     * Only LSPId, headPE, headIP and headVPNIP have an empty key. Every tail field and the
     * remaining fields have none here to report a missing value with.
     */
    public static final String LSPID_EMPTY = "lspid.error.empty"; 
    
    public static final String TUNNELID_ONLY_END_VALUE_ERROR = "tunnelid.error.onlyendvalue";
    
    public static final String HEADPE_ONLY_END_VALUE_ERROR = "headpe.error.onlyendvalue";    
    public static final String HEADPE_EMPTY = "headpe.error.empty";
    
    public static final String HEADPENAME_ONLY_END_VALUE_ERROR = "headpename.error.onlyendvalue";
    
    public static final String TAILPE_ONLY_END_VALUE_ERROR = "tailpe.error.onlyendvalue";
    
    public static final String TAILPENAME_ONLY_END_VALUE_ERROR = "tailpename.error.onlyendvalue";
    
    public static final String HEADIP_ONLY_END_VALUE_ERROR = "headip.error.onlyendvalue";
    public static final String HEADIP_EMPTY = "headip.error.empty";
    
    public static final String TAILIP_ONLY_END_VALUE_ERROR = "tailip.error.onlyendvalue";
    
    public static final String HEADVPNIP_ONLY_END_VALUE_ERROR = "headvpnip.error.onlyendvalue";
    public static final String HEADVPNIP_EMPTY = "headvpnip.error.empty";
    
    public static final String TAILVPNIP_ONLY_END_VALUE_ERROR = "tailvpnip.error.onlyendvalue";    
    
    public static final String BANDWIDTH_ONLY_END_VALUE_ERROR = "bandwidth.error.onlyendvalue";
    
    public static final String TERMINATIONPOINTID_ONLY_END_VALUE_ERROR = "terminationpointid.error.onlyendvalue";
    
    public static final String ACTIVATIONSTATE_ONLY_END_VALUE_ERROR = "activationstate.error.onlyendvalue";
    
    public static final String ADMINSTATE_ONLY_END_VALUE_ERROR = "adminstate.error.onlyendvalue";
    
    public static final String ACTIVATIONDATE_ONLY_END_VALUE_ERROR = "activationdate.error.onlyendvalue";
    
    public static final String MODIFICATIONDATE_ONLY_END_VALUE_ERROR = "modificationdate.error.onlyendvalue";
    
    public static final String LSPPROFILENAME_ONLY_END_VALUE_ERROR = "lspprofilename.error.onlyendvalue";
    
    /**
     * Unlike the keys above, this one names no field; its value reuses the onlyendvalue suffix
     * under a workflow prefix.
     */
    public static final String WORKFLOW_ERROR = "workflow.error.onlyendvalue";
    
    /**
     * This is the only dotted key here with upper-case letters inside it. Properties keys match
     * case exactly, so the resource entry must spell modifyBandwidth the same way.
     */
    public static final String WORKFLOW_MODIFYBANDWIDTH_ERROR = "workflow.modifyBandwidth.error";

    

}
