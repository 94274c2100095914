/*
 * Holds string constants for the network entity: a bean name, outcome and attribute names, and
 * dotted resource keys for page titles, search messages and per-field validation errors. The
 * interface has no behaviour. Any class that implements it can use these names unqualified.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Extends the base model's constants interface, so implementers also see its names. A name
 * redeclared here hides the inherited field of the same name when it is reached through this
 * interface.
 */
public interface NetworkConstants extends com.hp.ov.activator.inventory.CRModel.NetworkConstants {
	public static final String NETWORK_BEAN="Network";
	public static final String COMMIT_ATTRIBUTE="commit";
	/**
	 * Outcome words are plain strings, so the exact spelling, including the hyphen in "not-found",
	 * is what any comparison has to match.
	 */
	public static final String ERROR= "error";
	public static final String FAILURE= "failure";
	public static final String SUCCESS= "success";
	public static final String NOT_FOUND= "not-found";
	public static final String USER= "user";
	public static final String DATASOURCE= "datasource";
	public static final String RIMID= "rimid";
	public static final String REFRESH_TREE="___refreshTree";
	public static final String NULL_SESSION="nullSession";
	public static final String ERROR_ACTION = "ERROR_ACTION";
	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
	public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	public static final String RESULT_ACTION = "RESULT_ACTION";
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
	public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
	public static final String TAB_NAME = "tab_name";
	/**
	 * From here on most values are dotted keys, not display text. The element form passes keys of
	 * this shape to ActionMessage, where Struts resolves them against message resources.
	 */
	public static final String SEARCH_NOT_FOUND="search.results.empty";
	public static final String TAB_NAME_NOT_FOUND="search.results.tab_name.empty";
	public static final String SEARCH_EXCEDED="search.results.exceded";
	public static final String ALL_FIELDS_HIDE="jsp.search.hidefields.error";
	public static final String JSP_CREATION_TITLE="jsp.creation.title";
	public static final String JSP_UPDATE_TITLE="jsp.update.title";
	public static final String JSP_DELETE_TITLE="jsp.delete.title";
	public static final String JSP_VIEW_TITLE="jsp.view.title";
	public static final String JSP_SEARCH_TITLE="jsp.search.title";
	public static final String JSP_RESULTS_TITLE="jsp.search.results.title";
	public static final String JSP_SEARCH_NO_SHOW="jsp.search.noshow.massage";
	/**
	 * Length-error constants are named FIELD____STRINGLENGTHERROR, with four underscores before
	 * the suffix. The value is the lower-cased field name followed by ".error.stringlength".
	 */
	public static final String NETWORKID____STRINGLENGTHERROR = "networkid.error.stringlength";
	public static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";
	public static final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
	public static final String ASN____STRINGLENGTHERROR = "asn.error.stringlength";
	/**
	 * Constants ending in _FIELD hold a property name rather than a message key, matching the
	 * field's case exactly.
	 */
	public static final String ISSERVICE_FIELD = "isService";
	public static final String ASNC____STRINGLENGTHERROR = "asnc.error.stringlength";
	public static final String ASNC_FIELD = "ASNC";
	public static final String REGION____STRINGLENGTHERROR = "region.error.stringlength";
	public static final String REGION_LIST_OF_VALUES = "RegionListOfValues";
	public static final String PARENTNETWORKID____STRINGLENGTHERROR = "parentnetworkid.error.stringlength";
	public static final String PARENTNETWORKID_LABEL = "ParentNetworkIdShowValue";	
	public static final String PARENTNETWORKID_LIST_OF_VALUES = "ParentNetworkIdListOfValues";	
	/**
	 * Per-field rule keys come in three kinds: onlyendvalue, empty and, for the boolean-like
	 * isService, notboolean. Each takes the lower-cased field name as its prefix.
	 */
	public static final String NETWORKID_ONLY_END_VALUE_ERROR = "networkid.error.onlyendvalue";	
	public static final String NETWORKID_EMPTY = "networkid.error.empty";	
	public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";	
	public static final String NAME_EMPTY = "name.error.empty";	
	public static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";	
	public static final String ASN_ONLY_END_VALUE_ERROR = "asn.error.onlyendvalue";	
	public static final String ISSERVICE_ONLY_END_VALUE_ERROR = "isservice.error.onlyendvalue";	
	public static final String ISSERVICE_NOT_BOOLEAN_ERROR = "isservice.error.notboolean";	
	public static final String ASNC_ONLY_END_VALUE_ERROR = "asnc.error.onlyendvalue";	
	public static final String REGION_LABEL = "RegionShowValue";
	public static final String REGION_ONLY_END_VALUE_ERROR = "region.error.onlyendvalue";
	public static final String REGION_EMPTY = "region.error.empty";
	public static final String PARENTNETWORKID_ONLY_END_VALUE_ERROR = "parentnetworkid.error.onlyendvalue";
	


	
	

}
