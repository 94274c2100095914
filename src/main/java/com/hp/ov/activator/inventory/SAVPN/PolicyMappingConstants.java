/*
 * String constants for the policy mapping screens, shared by the classes that implement this
 * interface, such as the policy mapping forms. They fall into three groups: general attribute and
 * result keys, search and page-title message keys, and per-field keys. Each field has a field
 * name, a length-error key, an only-end-value key and, for some fields, an empty-value key. The
 * dotted values have the same shape as the keys the forms pass to ActionMessage, but the forms'
 * validate methods spell those keys out as literals, so changing a value here does not change what
 * validate reports.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface PolicyMappingConstants {

	/**
	 * Of the block from here through JSP_SEARCH_NO_SHOW, only this bean name differs from
	 * PriorityMapConstants; every other key there has the same value in both interfaces.
	 */
	public static final String POLICYMAPPING_BEAN = "PolicyMapping";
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
    
    public static final String TAB_NAME = "tab_name";
    public static final String SEARCH_NOT_FOUND  = "search.results.empty";
    public static final String TAB_NAME_NOT_FOUND  = "search.results.tab_name.empty";
    public static final String SEARCH_EXCEDED  = "search.results.exceded";
    
    public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
    public static final String JSP_CREATION_TITLE = "jsp.creation.title";
    public static final String JSP_UPDATE_TITLE = "jsp.update.title";
    public static final String JSP_DELETE_TITLE = "jsp.delete.title";
    public static final String JSP_VIEW_TITLE = "jsp.view.title";
    public static final String JSP_SEARCH_TITLE = "jsp.search.title";
    public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
    public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

	/**
	 * Each *_FIELD value matches, capitals included, the field name in PolicyMappingForm and the
	 * key its validate method files errors under, e.g. "TClassName" or "queueName"; the paired
	 * length key is the one added when that field passes 200 bytes.
	 */
	public static final String TCLASSNAME____STRINGLENGTHERROR = "tclassname.error.stringlength";
	public static final String TCLASSNAME_FIELD = "TClassName";
	public static final String PROFILENAME____STRINGLENGTHERROR = "profilename.error.stringlength";
	public static final String PROFILENAME_FIELD = "ProfileName";
	public static final String EXP____STRINGLENGTHERROR = "exp.error.stringlength";
	public static final String EXP_FIELD = "Exp";
	public static final String DSCP____STRINGLENGTHERROR = "dscp.error.stringlength";
	public static final String DSCP_FIELD = "Dscp";
	public static final String PERCENTAGE____STRINGLENGTHERROR = "percentage.error.stringlength";
	public static final String PERCENTAGE_FIELD = "Percentage";
	public static final String POSITION____STRINGLENGTHERROR = "position.error.stringlength";
	public static final String POSITION_FIELD = "Position";
	public static final String PLP____STRINGLENGTHERROR = "plp.error.stringlength";
	public static final String PLP_FIELD = "PLP";
	public static final String QUEUENAME____STRINGLENGTHERROR = "queuename.error.stringlength";
	public static final String QUEUENAME_FIELD = "queueName";
	public static final String COSNAME____STRINGLENGTHERROR = "cosname.error.stringlength";
	public static final String COSNAME_FIELD = "CoSName";


	/**
	 * Empty-value keys exist only for the six fields that PolicyMappingForm.validate requires:
	 * TClassName, ProfileName, Exp, Percentage, Position and CoSName. Dscp, PLP and queueName,
	 * which validate leaves optional, have only the only-end-value key.
	 */
	public static final String TCLASSNAME_ONLY_END_VALUE_ERROR = "tclassname.error.onlyendvalue";
	public static final String TCLASSNAME_EMPTY = "tclassname.error.empty";
	public static final String PROFILENAME_ONLY_END_VALUE_ERROR = "profilename.error.onlyendvalue";
	public static final String PROFILENAME_EMPTY = "profilename.error.empty";
	public static final String EXP_ONLY_END_VALUE_ERROR = "exp.error.onlyendvalue";
	public static final String EXP_EMPTY = "exp.error.empty";
	public static final String DSCP_ONLY_END_VALUE_ERROR = "dscp.error.onlyendvalue";
	public static final String PERCENTAGE_ONLY_END_VALUE_ERROR = "percentage.error.onlyendvalue";
	public static final String PERCENTAGE_EMPTY = "percentage.error.empty";
	public static final String POSITION_ONLY_END_VALUE_ERROR = "position.error.onlyendvalue";
	public static final String POSITION_EMPTY = "position.error.empty";
	public static final String PLP_ONLY_END_VALUE_ERROR = "plp.error.onlyendvalue";
	public static final String QUEUENAME_ONLY_END_VALUE_ERROR = "queuename.error.onlyendvalue";
	public static final String COSNAME_ONLY_END_VALUE_ERROR = "cosname.error.onlyendvalue";
	public static final String COSNAME_EMPTY = "cosname.error.empty";
	
	
}
