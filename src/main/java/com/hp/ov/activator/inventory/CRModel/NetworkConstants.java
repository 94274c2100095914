/*
 * Collects the names used for network records. These are a bean name, general attribute and
 * message keys whose values repeat those in NetworkAttachmentConstants, and a property name and
 * message resource keys for each of the six fields. Any class implementing it can refer to these
 * names unqualified.
 */
package com.hp.ov.activator.inventory.CRModel;

public interface NetworkConstants {
	
	// constants for the bean
	String NETWORK_BEAN = "Network";
	String COMMIT_ATTRIBUTE = "commit";
	String ERROR = "error";
	String FAILURE = "failure";
	String SUCCESS = "success";
	String NOT_FOUND = "not-found";
	String USER = "user";
	String DATASOURCE = "datasource";
	String RIMID = "rimid";  
	String REFRESH_TREE = "___refreshTree";
	String NULL_SESSION = "nullSession";
	
	// error messages and exception messages
	String ERROR_ACTION = "ERROR_ACTION";
	String ERROR_MESSAGE = "ERROR_MESSAGE";
	String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	
	// result messages
	String RESULT_ACTION = "RESULT_ACTION";
	String RESULT_MESSAGE = "RESULT_MESSAGE";
    
	// for extended attributes
	String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
	String TAB_NAME = "tab_name";
	
	// search messages
	String SEARCH_NOT_FOUND = "search.results.empty";
	String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
	/**
	 * The search entries are message resource keys, dotted in the same way as the field error keys
	 * below.
	 */
	String SEARCH_EXCEDED = "search.results.exceded";
	String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
	
	// used in the JSP pages
	String JSP_CREATION_TITLE = "jsp.creation.title";
	String JSP_UPDATE_TITLE = "jsp.update.title";
	String JSP_DELETE_TITLE = "jsp.delete.title";
	String JSP_VIEW_TITLE = "jsp.view.title";
	String JSP_SEARCH_TITLE = "jsp.search.title";
	String JSP_RESULTS_TITLE = "jsp.search.results.title";
	String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
   // constants for the fields
   String NETWORKID____STRINGLENGTHERROR = "networkid.error.stringlength";
   /**
    * Each stringlength key is the field name in lower case followed by .error.stringlength, so ASN
    * becomes asn.error.stringlength; the onlyendvalue and empty keys are built the same way.
    */
   String NETWORKID_FIELD = "NetworkId";
   String NAME____STRINGLENGTHERROR = "name.error.stringlength";
   String NAME_FIELD = "Name";
   String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
   String TYPE_FIELD = "Type";
   String ASN____STRINGLENGTHERROR = "asn.error.stringlength";
   String ASN_FIELD = "ASN";
   String REGION____STRINGLENGTHERROR = "region.error.stringlength";
   String REGION_FIELD = "Region";
   /**
    * Only Region and ParentNetworkId have a label and a list-of-values name next to their field
    * name; the other four fields have just a field name and a stringlength key.
    */
   String REGION_LABEL = "RegionShowValue";
   String REGION_LIST_OF_VALUES = "RegionListOfValues";
   String PARENTNETWORKID____STRINGLENGTHERROR = "parentnetworkid.error.stringlength";
   String PARENTNETWORKID_FIELD = "ParentNetworkId";
   String PARENTNETWORKID_LABEL = "ParentNetworkIdShowValue";
   String PARENTNETWORKID_LIST_OF_VALUES = "ParentNetworkIdListOfValues";
   
   
	// field error messages
	String NETWORKID_ONLY_END_VALUE_ERROR = "networkid.error.onlyendvalue";
	/**
	 * An empty key exists for NetworkId, Name and Region only; Type, ASN and ParentNetworkId have
	 * just the onlyendvalue key.
	 */
	String NETWORKID_EMPTY = "networkid.error.empty";
	String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
	String NAME_EMPTY = "name.error.empty";
	String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
	String ASN_ONLY_END_VALUE_ERROR = "asn.error.onlyendvalue";
	String REGION_ONLY_END_VALUE_ERROR = "region.error.onlyendvalue";
	String REGION_EMPTY = "region.error.empty";
	String PARENTNETWORKID_ONLY_END_VALUE_ERROR = "parentnetworkid.error.onlyendvalue";
	
}
