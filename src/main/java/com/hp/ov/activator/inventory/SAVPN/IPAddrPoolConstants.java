/*
 * String keys for the IP address pool screens: bean and attribute names, outcome names, title and
 * search message keys equal in value to those in FlowPointConstants, and per-field validation
 * keys. IPAddrPoolForm and IPAddrPoolFormSearch implement this interface; their validate methods
 * write the same field names and error keys as literals, so a value changed here must be changed
 * there as well.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface IPAddrPoolConstants
{

	/**
	 * IPADDRPOOL_BEAN is the one constant in this shared block whose name and value differ from
	 * FlowPointConstants, which has FLOWPOINT_BEAN instead.
	 */
	final String IPADDRPOOL_BEAN = "IPAddrPool";
	final String COMMIT_ATTRIBUTE = "commit";
	final String ERROR = "error";
	final String FAILURE = "failure";
	final String SUCCESS = "success";
	final String NOT_FOUND = "not-found";
	final String USER = "user";
	final String DATASOURCE = "datasource";
	final String RIMID = "rimid";
	final String REFRESH_TREE = "___refreshTree";
	final String NULL_SESSION = "nullSession";
	final String ERROR_ACTION = "ERROR_ACTION";
	final String ERROR_MESSAGE = "ERROR_MESSAGE";
	final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	final String RESULT_ACTION = "RESULT_ACTION";
	final String RESULT_MESSAGE = "RESULT_MESSAGE";

	final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

	final String TAB_NAME = "tab_name";

	final String SEARCH_NOT_FOUND = "search.results.empty";
	final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
	final String SEARCH_EXCEDED = "search.results.exceded";
	final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

	final String JSP_CREATION_TITLE = "jsp.creation.title";
	final String JSP_UPDATE_TITLE = "jsp.update.title";
	final String JSP_DELETE_TITLE = "jsp.delete.title";
	final String JSP_VIEW_TITLE = "jsp.view.title";
	final String JSP_SEARCH_TITLE = "jsp.search.title";
	final String JSP_RESULTS_TITLE = "jsp.search.results.title";
	final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

	//Field: Name
	final String NAME____STRINGLENGTHERROR = "name.error.stringlength";
	/**
	 * Each *_FIELD value is the property name under which IPAddrPoolForm.validate files its
	 * errors, and each stringlength key is raised when that field exceeds 200 bytes.
	 */
	final String NAME_FIELD = "Name";

	//Field: IPNet
	final String IPNET____STRINGLENGTHERROR = "ipnet.error.stringlength";
	final String IPNET_FIELD = "IPNet";

	//Field: Mask
	final String MASK____STRINGLENGTHERROR = "mask.error.stringlength";
	final String MASK_FIELD = "Mask";

	//Field: IPNetAddress
	final String IPNETADDRESS____STRINGLENGTHERROR = "ipnetaddress.error.stringlength";
	final String IPNETADDRESS_FIELD = "IPNetAddress";

	//Field: Type
	final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
	final String TYPE_FIELD = "Type";

	//Field: AddressFamily
	final String ADDRESSFAMILY____STRINGLENGTHERROR = "addressfamily.error.stringlength";
	final String ADDRESSFAMILY_FIELD = "AddressFamily";

	//Field: isDynamic
	final String ISDYNAMIC_FIELD = "isDynamic";


	//Field: Name
	final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
	/**
	 * Name, IPNet, Mask, Type and AddressFamily each have an empty key, matching the five fields
	 * that IPAddrPoolForm.validate rejects when null or empty.
	 */
	final String NAME_EMPTY = "name.error.empty";

	//Field: IPNet
	final String IPNET_ONLY_END_VALUE_ERROR = "ipnet.error.onlyendvalue";
	final String IPNET_EMPTY = "ipnet.error.empty";

	//Field: Mask
	final String MASK_ONLY_END_VALUE_ERROR = "mask.error.onlyendvalue";
	final String MASK_EMPTY = "mask.error.empty";

	//Field: IPNetAddress
	final String IPNETADDRESS_ONLY_END_VALUE_ERROR = "ipnetaddress.error.onlyendvalue";

	//Field: Type
	final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
	final String TYPE_EMPTY = "type.error.empty";

	//Field: AddressFamily
	final String ADDRESSFAMILY_ONLY_END_VALUE_ERROR = "addressfamily.error.onlyendvalue";
	final String ADDRESSFAMILY_EMPTY = "addressfamily.error.empty";

	//Field: isDynamic
	final String ISDYNAMIC_ONLY_END_VALUE_ERROR = "isdynamic.error.onlyendvalue";
	/**
	 * ISDYNAMIC_NOT_BOOLEAN_ERROR is raised only by IPAddrPoolFormSearch, when isDynamic holds
	 * anything other than empty, true or false in any case.
	 */
	final String ISDYNAMIC_NOT_BOOLEAN_ERROR = "isdynamic.error.notboolean";


}
