/*
 * Shared string constants for the PE access network inventory screens: a bean name, status and
 * request attribute names, field names, message keys and a SQL filter. A class uses the names
 * without qualification by implementing this interface, as PEAccessNetworkForm does. Every value
 * is a compile-time constant that Java copies into each class using it, so a change here takes
 * effect only after those classes are recompiled.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface PEAccessNetworkConstants {

	//bean name
	public static final String PEACCESSNETWORK_BEAN = "PEAccessNetwork";

	//status field
	public static final String COMMIT_ATTRIBUTE = "commit";

	/**
	 * Status words kept lowercase, with NOT_FOUND hyphenated; code that compares them must use
	 * exactly this spelling.
	 */
	public static final String ERROR = "error";
	public static final String FAILURE = "failure";
	public static final String SUCCESS = "success";
	public static final String NOT_FOUND = "not-found";

	/**
	 * Plain attribute keys; REFRESH_TREE keeps its three leading underscores as part of the key.
	 */
	public static final String USER = "user";
	public static final String DATASOURCE = "datasource";
	public static final String RIMID = "rimid";
	public static final String REFRESH_TREE = "___refreshTree";
	public static final String NULL_SESSION = "nullSession";


	/**
	 * Upper-case keys in action and message pairs, one pair for errors and one for results, with
	 * EXCEPTION_MESSAGE as a third error key.
	 */
	public static final String ERROR_ACTION = "ERROR_ACTION";
	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
	public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";

	public static final String RESULT_ACTION = "RESULT_ACTION";
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";

    public static final String EXTENDED_ATTRIBUTES             = "ExtendedAttributes";
    /**
     * Joined at compile time, so the value is ExtendedAttributesDescription and follows any change
     * to EXTENDED_ATTRIBUTES; EXTENDED_ATTRIBUTES_TYPE stands alone and uses the singular
     * Attribute.
     */
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = EXTENDED_ATTRIBUTES + "Description";
    public static final String EXTENDED_ATTRIBUTES_TYPE        = "ExtendedAttributeType";

	/**
	 * Dotted message keys, except TAB_NAME, whose value has no dots; each value must be matched
	 * exactly as spelled here.
	 */
	public static final String TAB_NAME							 = "tab_name";
	public static final String SEARCH_NOT_FOUND                  = "search.results.empty";
	public static final String TAB_NAME_NOT_FOUND                = "search.results.tab_name.empty";
	public static final String JSP_CREATION_TITLE                = "jsp.creation.title";
	public static final String JSP_UPDATE_TITLE                  = "jsp.update.title";
	public static final String JSP_DELETE_TITLE                  = "jsp.delete.title";
	public static final String JSP_VIEW_TITLE                    = "jsp.view.title";
	public static final String JSP_SEARCH_TITLE                  = "jsp.search.title";
	public static final String JSP_RESULTS_TITLE			     = "jsp.search.results.title";
	public static final String JSP_SEARCH_NO_SHOW				 = "jsp.search.noshow.massage";

    //connectionid
    
    public static final String CONNECTIONID____STRINGLENGTHERROR = "connectionid.error.stringlength";
    
    /**
     * The _FIELD constants hold the mixed-case property names, for example ConnectionID, which is
     * the same spelling PEAccessNetworkHelperBean.getAlias returns, while the error keys use the
     * lowercase form connectionid.
     */
    public static final String CONNECTIONID_FIELD = "ConnectionID";
    
    
    
    
	
	//networkid1
	

	public static final String NETWORKID1____STRINGLENGTHERROR = "networkid1.error.stringlength";
	public static final String NETWORKID1_FIELD = "NetworkID1";
	

	
	
	
    //networkname1
    
    public static final String NETWORKNAME1____STRINGLENGTHERROR = "networkname1.error.stringlength";
    
    public static final String NETWORKNAME1_FIELD = "NetworkName1";
    
    
	
	//pe
	

	public static final String PE____STRINGLENGTHERROR = "pe.error.stringlength";
	public static final String PE_FIELD = "PE";
	

	
	
	
    //neid1
    
    public static final String NEID1____STRINGLENGTHERROR = "neid1.error.stringlength";
    
    public static final String NEID1_FIELD = "NeID1";
    
    
	
	//terminationpoint1
	

	public static final String TERMINATIONPOINT1____STRINGLENGTHERROR = "terminationpoint1.error.stringlength";
	public static final String TERMINATIONPOINT1_FIELD = "TerminationPoint1";
	

	
	
	
    //accessnetwork
    
    public static final String ACCESSNETWORK____STRINGLENGTHERROR = "accessnetwork.error.stringlength";
    
    public static final String ACCESSNETWORK_FIELD = "AccessNetwork";
    
    
	
	//aggregationswitch
	
	
	public static final String AGGREGATIONSWITCH_FIELD = "AggregationSwitch";
	
	
	
	
	
    //terminationpoint2
    
    public static final String TERMINATIONPOINT2____STRINGLENGTHERROR = "terminationpoint2.error.stringlength";
    
    public static final String TERMINATIONPOINT2_FIELD = "TerminationPoint2";
    
    


    //__count
    
    public static final String __COUNT_FIELD = "__count";
    
    


	/**
	 * Per-field keys of the form field.error.kind; only ConnectionID and __count have an
	 * empty-value key.
	 */
	public static final String CONNECTIONID_ONLY_END_VALUE_ERROR = "connectionid.error.onlyendvalue";
	public static final String CONNECTIONID_EMPTY = "connectionid.error.empty";
	public static final String NETWORKID1_ONLY_END_VALUE_ERROR = "networkid1.error.onlyendvalue";
	public static final String NETWORKNAME1_ONLY_END_VALUE_ERROR = "networkname1.error.onlyendvalue";
	public static final String PE_ONLY_END_VALUE_ERROR = "pe.error.onlyendvalue";
	public static final String NEID1_ONLY_END_VALUE_ERROR = "neid1.error.onlyendvalue";
	public static final String TERMINATIONPOINT1_ONLY_END_VALUE_ERROR = "terminationpoint1.error.onlyendvalue";
	public static final String ACCESSNETWORK_ONLY_END_VALUE_ERROR = "accessnetwork.error.onlyendvalue";
	public static final String AGGREGATIONSWITCH_ONLY_END_VALUE_ERROR = "aggregationswitch.error.onlyendvalue";
	
	/**
	 * AggregationSwitch and __count are the only fields with number-format and range keys; each
	 * ___ variant differs only by the triple underscore after the field part of the key.
	 */
	public static final String AGGREGATIONSWITCH_NUMBER_FORMAT_ERROR = "aggregationswitch.error.numberformat";
	public static final String AGGREGATIONSWITCH____NUMBER_FORMAT_ERROR = "aggregationswitch___.error.numberformat";
	public static final String AGGREGATIONSWITCH_NUMBER_BETWEEN_ERROR = "aggregationswitch.error.numberbetween";

	public static final String TERMINATIONPOINT2_ONLY_END_VALUE_ERROR = "terminationpoint2.error.onlyendvalue";
	public static final String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";
	
	public static final String __COUNT_EMPTY = "__count.error.empty";
	public static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";
	public static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";
	public static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";
	
	/**
	 * Lookup-failure keys come in pe and ag pairs for four failure kinds; the last two keys carry
	 * neither prefix.
	 */
	public static final String PE_NOT_FOUND_ERROR = "pe.error.not_found";
	public static final String AG_NOT_FOUND_ERROR = "ag.error.not_found";
	public static final String PE_NOTPS_FOUND_ERROR = "pe.error.no_tps_found";
	public static final String AG_NOTPS_FOUND_ERROR = "ag.error.no_tps_found";
	public static final String PE_NONW_FOUND_ERROR = "pe.error.no_nws_found";
	public static final String AG_NONW_FOUND_ERROR = "ag.error.no_nws_found";
	public static final String PE_NONE_FOUND_ERROR = "pe.error.no_nes_found";
	public static final String AG_NONE_FOUND_ERROR = "ag.error.no_nes_found";
	public static final String NO_TP2_FOUND_ERROR = "error.no_tp2s_found";
	public static final String NO_NWOBJ_FOUND_ERROR = "error.no_nwobj_found";
	
	public static final String INPUT_FORM = "CreationPEAccessNetworkInput";
	
	/**
	 * SQL condition with no leading WHERE and no trailing and, so it can be placed after WHERE. It
	 * keeps CRModel#Interface rows whose terminationpointid is neither tp1 nor tp2 of any CR_Link
	 * joined to V_accesstrunk by linkid, whose usagestate is one of four values, whose
	 * activationstate is Ready and Type is Ethernet, and which have no parentif.
	 */
	public static final String INTERFACES_WHERE_CLUASE = "CRModel#Interface.terminationpointid not in (select CR_Link.tp1 from V_accesstrunk,CR_Link where V_accesstrunk.linkid=CR_Link.linkid) and " + 
			"CRModel#Interface.terminationpointid not in (select CR_Link.tp2 from V_accesstrunk,CR_Link where V_accesstrunk.linkid=CR_Link.linkid) and " + 
			"(usagestate='Available' or usagestate='Trunk' or usagestate='SwitchPort' or usagestate='SubIfPresent') and " + 
			"activationstate='Ready' and Type='Ethernet' and parentif is null";

}
