/*
 * Holds the string constants shared by the traffic classifier form classes: request and session
 * attribute names, outcome names, message-resource keys for page titles and search messages, and
 * the error keys and field names used to build validation errors. TrafficClassifierForm and
 * TrafficClassifierFormSearch implement this interface, so their validate methods use these keys
 * unqualified.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface TrafficClassifierConstants {
	/**
	 * These values are matched as plain strings wherever they are read. Changing a value, rather
	 * than only the constant's name, changes what is looked up.
	 */
	public static final String TRAFFICCLASSIFIER_BEAN = "TrafficClassifier";
	public static final String COMMIT_ATTRIBUTE = "commit";
	public static final String ERROR = "error"; 
	public static final String FAILURE = "failure"; 
	public static final String SUCCESS = "success";
	public static final String NOT_FOUND = "not-found";
	public static final String USER = "user";
	public static final String DATASOURCE = "datasource";
	public static final String RIMID = "rimid";
	public static final String REFRESH_TREE = "___refreshTree";
	public static final String NULL_SESSION = "nullSession";
	public static final String ERROR_ACTION = "ERROR_ACTION";
	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
	public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	public static final String RESULT_ACTION = "RESULT_ACTION";
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
	public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

	/**
	 * These are keys looked up in the message resources, not the text that is displayed.
	 */
	public static final String TAB_NAME = "tab_name";
	public static final String SEARCH_NOT_FOUND = "search.results.empty";
	public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
	public static final String SEARCH_EXCEDED = "search.results.exceded";
	public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

	/**
	 * Message-resource keys for the titles of the creation, update, delete, view, search and
	 * results pages.
	 */
	public static final String JSP_CREATION_TITLE = "jsp.creation.title";
	public static final String JSP_UPDATE_TITLE = "jsp.update.title";
	public static final String JSP_DELETE_TITLE = "jsp.delete.title";
	public static final String JSP_VIEW_TITLE = "jsp.view.title";
	public static final String JSP_SEARCH_TITLE = "jsp.search.title";
	public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
	public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	/**
	 * Each field has a length-error key and a field-name constant. The forms add the key when that
	 * field exceeds 200 bytes, and the field name is used as the ActionErrors property. Each key
	 * is prefixed with the lowercased field name, so DSCPs maps to dscps.error.stringlength.
	 */
	public static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";
	public static final String NAME_FIELD = "Name";
	public static final String CUSTOMERID____STRINGLENGTHERROR = "customerid.error.stringlength";
	public static final String CUSTOMERID_FIELD = "CustomerId";
	public static final String LAYER____STRINGLENGTHERROR = "layer.error.stringlength";
	public static final String LAYER_FIELD = "Layer";
	public static final String DSCPS____STRINGLENGTHERROR = "dscps.error.stringlength";
	public static final String DSCPS_FIELD = "DSCPs";
	public static final String FILTER____STRINGLENGTHERROR = "filter.error.stringlength";
	public static final String FILTER_FIELD = "Filter";
	public static final String COSS____STRINGLENGTHERROR = "coss.error.stringlength";
	public static final String COSS_FIELD = "CoSs";
	public static final String COMPLIANT____STRINGLENGTHERROR = "compliant.error.stringlength";
	public static final String COMPLIANT_FIELD = "Compliant";
	public static final String ADDRESSFAMILY____STRINGLENGTHERROR = "addressfamily.error.stringlength";
	public static final String ADDRESSFAMILY_FIELD = "AddressFamily";
	/**
	 * Empty-value keys exist only for Name, Layer and Compliant, matching the three fields that
	 * TrafficClassifierForm requires. The onlyendvalue keys use the same suffix that
	 * SwitchFormSearch reports when only the end of a range is given.
	 */
	public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
	public static final String NAME_EMPTY = "name.error.empty";
	public static final String CUSTOMERID_ONLY_END_VALUE_ERROR = "customerid.error.onlyendvalue";
	public static final String LAYER_ONLY_END_VALUE_ERROR = "layer.error.onlyendvalue";
	public static final String LAYER_EMPTY = "layer.error.empty";
	public static final String DSCPS_ONLY_END_VALUE_ERROR = "dscps.error.onlyendvalue";
	public static final String FILTER_ONLY_END_VALUE_ERROR = "filter.error.onlyendvalue";
	public static final String COSS_ONLY_END_VALUE_ERROR = "coss.error.onlyendvalue";
	public static final String COMPLIANT_ONLY_END_VALUE_ERROR = "compliant.error.onlyendvalue";
	public static final String COMPLIANT_EMPTY = "compliant.error.empty";
	public static final String ADDRESSFAMILY_ONLY_END_VALUE_ERROR = "addressfamily.error.onlyendvalue";

}
