/*
 * Holds the shared string constants for the policy-mapping screens: general attribute and outcome
 * names, dotted message keys for page titles and search results, and, for each of twelve mapped
 * properties, an error key for over-long text plus a *_FIELD name. Sh_PolicyMappingForm and its
 * search subclass implement this interface so they can use these names unqualified. They file each
 * ActionMessage error under a *_FIELD key, with a dotted key as the message. The values are
 * compile-time constants, so Java copies them into each class that uses them; after changing one,
 * recompile every user or stale copies remain.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface Sh_PolicyMappingConstants
{
	public final static String SH_POLICYMAPPING_BEAN="Sh_PolicyMapping";
	/**
	 * These outcome and attribute names also appear, with identical values, in
	 * Sh_QoSProfileConstants. A class implementing both interfaces would have to qualify them,
	 * because Java rejects an unqualified reference to a field inherited from two interfaces as
	 * ambiguous.
	 */
	public final static String COMMIT_ATTRIBUTE="commit";
	public final static String ERROR="error";
	public final static String FAILURE="failure";
	public final static String SUCCESS="success";
	public final static String NOT_FOUND="not-found";
	public final static String USER="user";
	public final static String DATASOURCE="datasource";
	public final static String RIMID="rimid";
	/**
	 * The three leading underscores are part of the value, so any code matching against this name
	 * must include them exactly.
	 */
	public final static String REFRESH_TREE="___refreshTree";
	public final static String NULL_SESSION = "nullSession";
	/**
	 * The upper-case values below equal their own constant names, so code reading the attribute by
	 * the literal string and code using the constant ask for the same key.
	 */
	public final static String ERROR_ACTION = "ERROR_ACTION";
	public final static String ERROR_MESSAGE = "ERROR_MESSAGE";
	public final static String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	public final static String RESULT_ACTION = "RESULT_ACTION";
	public final static String RESULT_MESSAGE = "RESULT_MESSAGE";
	public final static String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	public final static String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	public final static String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
	public final static String TAB_NAME = "tab_name";
	
	/**
	 * These dotted values are message-resource keys of the same kind as the validation keys the
	 * form passes to ActionMessage.
	 */
	public final static String SEARCH_NOT_FOUND ="search.results.empty";
	public final static String TAB_NAME_NOT_FOUND ="search.results.tab_name.empty";
	public final static String SEARCH_EXCEDED ="search.results.exceded";
	public final static String  ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
	
	public final static String JSP_CREATION_TITLE ="jsp.creation.title";
	public final static String JSP_UPDATE_TITLE ="jsp.update.title";
	public final static String JSP_DELETE_TITLE ="jsp.delete.title";
	public final static String JSP_VIEW_TITLE ="jsp.view.title";
	public final static String JSP_SEARCH_TITLE ="jsp.search.title";
	public final static String JSP_RESULTS_TITLE ="jsp.search.results.title";
	public final static String JSP_SEARCH_NO_SHOW ="jsp.search.noshow.massage";

	//TClassName param validation massages
	public final static String TCLASSNAME____STRINGLENGTHERROR = "tclassname.error.stringlength";
	/**
	 * The *_FIELD values match the Java field names in Sh_PolicyMappingForm, not the lower-case
	 * bean property names its getters imply (getTclassname gives tclassname), so error lookups
	 * must use this spelling.
	 */
	public final static String TCLASSNAME_FIELD = "TClassName";

	//ProfileName param validation massages
	public final static String PROFILENAME____STRINGLENGTHERROR = "profilename.error.stringlength";
	public final static String PROFILENAME_FIELD = "ProfileName";

	//Exp param validation massages
	public final static String EXP____STRINGLENGTHERROR = "exp.error.stringlength";
	public final static String EXP_FIELD = "Exp";

	//Dscp param validation massages
	public final static String DSCP____STRINGLENGTHERROR = "dscp.error.stringlength";
	public final static String DSCP_FIELD = "Dscp";

	//Percentage param validation massages
	public final static String PERCENTAGE____STRINGLENGTHERROR = "percentage.error.stringlength";
	public final static String PERCENTAGE_FIELD = "Percentage";

	//Position param validation massages
	public final static String POSITION____STRINGLENGTHERROR = "position.error.stringlength";
	public final static String POSITION_FIELD = "Position";

	//PLP param validation massages
	public final static String PLP____STRINGLENGTHERROR = "plp.error.stringlength";
	public final static String PLP_FIELD = "PLP";

	//queueName param validation massages
	public final static String QUEUENAME____STRINGLENGTHERROR = "queuename.error.stringlength";
	public final static String QUEUENAME_FIELD = "queueName";

	//CoSName param validation massages
	public final static String COSNAME____STRINGLENGTHERROR = "cosname.error.stringlength";
	public final static String COSNAME_FIELD = "CoSName";

	//Marker param validation massages
	public final static String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";
	public final static String MARKER_FIELD = "Marker";

	//UploadStatus param validation massages
	public final static String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";
	public final static String UPLOADSTATUS_FIELD = "UploadStatus";

	//DBPrimaryKey param validation massages
	public final static String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";
	public final static String DBPRIMARYKEY_FIELD = "DBPrimaryKey";
	
	/**
	 * The *_EMPTY keys are the messages Sh_PolicyMappingForm.validate files when a required
	 * property is null or ""; there are eight, one for each property it requires.
	 */
	public final static String TCLASSNAME_ONLY_END_VALUE_ERROR = "tclassname.error.onlyendvalue";
	public final static String TCLASSNAME_EMPTY = "tclassname.error.empty";
	public final static String PROFILENAME_ONLY_END_VALUE_ERROR = "profilename.error.onlyendvalue";
	public final static String PROFILENAME_EMPTY = "profilename.error.empty";
	public final static String EXP_ONLY_END_VALUE_ERROR = "exp.error.onlyendvalue";
	public final static String EXP_EMPTY = "exp.error.empty";
	public final static String DSCP_ONLY_END_VALUE_ERROR = "dscp.error.onlyendvalue";
	/**
	 * Dscp has a length key but no *_EMPTY key, matching a validate that checks only its length;
	 * Marker, UploadStatus and DBPrimaryKey below are the same.
	 */
	public final static String PERCENTAGE_ONLY_END_VALUE_ERROR = "percentage.error.onlyendvalue";
	public final static String PERCENTAGE_EMPTY = "percentage.error.empty";
	public final static String POSITION_ONLY_END_VALUE_ERROR = "position.error.onlyendvalue";
	public final static String POSITION_EMPTY = "position.error.empty";
	public final static String PLP_ONLY_END_VALUE_ERROR = "plp.error.onlyendvalue";
	public final static String PLP_EMPTY = "plp.error.empty";
	public final static String QUEUENAME_ONLY_END_VALUE_ERROR = "queuename.error.onlyendvalue";
	public final static String QUEUENAME_EMPTY = "queuename.error.empty";
	public final static String COSNAME_ONLY_END_VALUE_ERROR = "cosname.error.onlyendvalue";
	public final static String COSNAME_EMPTY = "cosname.error.empty";
	public final static String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";
	public final static String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";
	public final static String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";	
		
}
