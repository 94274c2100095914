/*
 * Collects the string constants shared by the IPHost form beans: bean and outcome names, request
 * parameter names, and the message-resource keys for validation errors and page titles. IPHostForm
 * and IPHostFormSearch implement this interface, so they use these constants without qualifying
 * them. The *_FIELD values match the property names that validate files its errors under.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * 
 * The interface IPHostConstants
 * 
 */
public interface IPHostConstants {

	/**
	 * Name of the IPHost bean. The values from here to NULL_SESSION are plain identifiers and
	 * labels, not dotted resource keys like the message keys further down.
	 */
	public final static String IPHOST_BEAN = "IPHost";
	public final static String COMMIT_ATTRIBUTE = "commit";
	public final static String ERROR = "error";
	public final static String FAILURE = "failure";
	public final static String SUCCESS = "success";
	public final static String NOT_FOUND = "not-found";
	public final static String USER = "user";
	/**
	 * Name of the request parameter whose value IPHostForm.validate passes to
	 * InventoryTreeServlet.getDatasource to choose the data source.
	 */
	public final static String DATASOURCE = "datasource";
	public final static String RIMID = "rimid";
	public final static String REFRESH_TREE = "___refreshTree";
	public final static String NULL_SESSION = "nullSession";
    public static final String ERROR_ACTION = "ERROR_ACTION";
    public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    public static final String RESULT_ACTION = "RESULT_ACTION";
    public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
    public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public final static String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
	public final static String TAB_NAME = "tab_name";
	//error messages
	public final static String SEARCH_NOT_FOUND = "search.results.empty";
	/**
	 * Resource keys are looked up in the message bundle, so renaming one here also needs the same
	 * key in the bundle, or the page shows no text for it.
	 */
	public final static String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
	public final static String SEARCH_EXCEDED = "search.results.exceded";
	public final static String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
	//titles
	public final static String JSP_CREATION_TITLE = "jsp.creation.title";
	public final static String JSP_UPDATE_TITLE = "jsp.update.title";
	public final static String JSP_DELETE_TITLE = "jsp.delete.title";
	public final static String JSP_VIEW_TITLE = "jsp.view.title";
	public final static String JSP_SEARCH_TITLE = "jsp.search.title";
	public final static String JSP_RESULTS_TITLE = "jsp.search.results.title";
	public final static String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	//classattributes
	public final static String IP____STRINGLENGTHERROR ="ip.error.stringlength";
	public final static String IP_FIELD ="IP";
	public final static String POOLNAME____STRINGLENGTHERROR ="poolname.error.stringlength";
	public final static String POOLNAME_FIELD ="PoolName";
	public final static String IPSTR____STRINGLENGTHERROR ="ipstr.error.stringlength";
	public final static String IPSTR_FIELD ="IPStr";
	public final static String PARENTIPNETADDR____STRINGLENGTHERROR ="parentipnetaddr.error.stringlength";
	public final static String PARENTIPNETADDR_FIELD ="ParentIPNetAddr";
	public final static String STARTADDRESS____STRINGLENGTHERROR ="startaddress.error.stringlength";
	public final static String STARTADDRESS_FIELD ="StartAddress";
	public final static String NUMBEROFENTRIES____STRINGLENGTHERROR ="numberofentries.error.stringlength";
	public final static String NUMBEROFENTRIES_FIELD ="NumberOfEntries";
	public final static String ADDRESSFAMILY____STRINGLENGTHERROR ="addressfamily.error.stringlength";
	public final static String ADDRESSFAMILY_FIELD ="AddressFamily";
	/**
	 * Names a count field that, unlike the seven fields above, has no matching property in
	 * IPHostForm.
	 */
	public final static String __COUNT_FIELD ="__count";

	//Hysteresis
	public final static String IP_ONLY_END_VALUE_ERROR = "ip.error.onlyendvalue";
	/**
	 * IP_EMPTY and POOLNAME_EMPTY hold the same keys that IPHostForm.validate passes as string
	 * literals when IP or PoolName is null or empty. Changing the value here does not change what
	 * validate reports.
	 */
	public final static String IP_EMPTY = "ip.error.empty";
	public final static String POOLNAME_ONLY_END_VALUE_ERROR = "poolname.error.onlyendvalue";
	public final static String POOLNAME_EMPTY = "poolname.error.empty";
	public final static String IPSTR_ONLY_END_VALUE_ERROR = "ipstr.error.onlyendvalue";
	public final static String PARENTIPNETADDR_ONLY_END_VALUE_ERROR = "parentipnetaddr.error.onlyendvalue";
	public final static String STARTADDRESS_ONLY_END_VALUE_ERROR = "startaddress.error.onlyendvalue";
	public final static String NUMBEROFENTRIES_ONLY_END_VALUE_ERROR = "numberofentries.error.onlyendvalue";
	public final static String ADDRESSFAMILY_ONLY_END_VALUE_ERROR = "addressfamily.error.onlyendvalue";
	
	//count
	public final static String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";
	/**
	 * Keys for the __count field. Neither validate method shown refers to any of them.
	 */
	public final static String __COUNT_EMPTY = "__count.error.empty";
	public final static String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";
	public final static String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";
	public final static String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";
	
	// new errors
	public final static String GLOBAL_PARAMS_MANDATORY = "global.error.allparameters.mandatory";
	public final static String POOLNAME_UNDEFINED = "poolname.error.notnull";
	public final static String ADDRESS_FAMILY_UNDEFINED = "addressfamily.error.notnull";
	public final static String NUMBEROFENTRIES_WRONG_FORMAT = "numberofentries.error.notinteger";
	public final static String NUMBEROFENTRIES_LESS_THAN_ONE = "numberofentries.error.lessthan1";
	public final static String STARTADDRESS_WRONG_IPV4_FORMAT = "startaddress.error.ipv4format";
	public final static String STARTADDRESS_WRONG_IPV6_FORMAT = "startaddress.error.ipv6format";
	public final static String STARTADDRESS_MASK_WRONG_IPV6_RANGE = "ipnetaddripv6mask.error.range";
	public final static String PARENTIPNETADDR_WRONG_FORMAT = "parentipnetaddr.error.format";
	public final static String PARENTIPNETADDR_WRONG_IPV4_FORMAT = "parentipnetaddr.error.ipv4format";
	public final static String PARENTIPNETADDR_WRONG_IPV6_FORMAT = "parentipnetaddr.error.ipv6format";
	public final static String PARENTIPNETADDR_MASK_WRONG_FORMAT = "parentipnetaddrmask.error.format";
	/**
	 * Reported when the prefix after '/' in the parent address falls outside 2..30 for IPv4 or
	 * 2..126 for IPv6.
	 */
	public final static String PARENTIPNETADDR_WRONG_IPV4_RANGE = "parentipnetaddripv4mask.error.range";
	public final static String PARENTIPNETADDR_WRONG_IPV6_RANGE = "parentipnetaddripv6mask.error.range";
	/**
	 * Reported under StartAddress when anything in validate's request-parameter block throws,
	 * including a missing parameter read as null.
	 */
	public final static String GLOBAL_UNKOWN_EXCEPTION = "global.unkown.exception";
	
}
