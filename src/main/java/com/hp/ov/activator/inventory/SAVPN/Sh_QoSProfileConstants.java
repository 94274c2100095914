/*
 * Holds the shared string constants for the QoS profile screens, laid out like
 * Sh_PolicyMappingConstants. It has the same general attribute, outcome, search and page-title
 * names with identical values, then an over-long-text key and a *_FIELD name for each of twelve
 * profile properties, then further per-property keys. Only QoSProfileName and Compliant have a
 * *_EMPTY key. As compile-time constants, the values are copied into every class that uses them,
 * so those classes must be recompiled after a change.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface Sh_QoSProfileConstants
{
	public final static String SH_QOSPROFILE_BEAN="Sh_QoSProfile";
	/**
	 * Every name from here to JSP_SEARCH_NO_SHOW is also declared in Sh_PolicyMappingConstants
	 * with the same value. A class implementing both interfaces must qualify them, as Java reports
	 * an unqualified use of a field inherited from two interfaces as ambiguous; editing a value in
	 * one interface does not change the other.
	 */
	public final static String COMMIT_ATTRIBUTE="commit";
	public final static String ERROR="error";
	public final static String FAILURE="failure";
	public final static String SUCCESS="success";
	public final static String NOT_FOUND="not-found";
	public final static String USER="user";
	public final static String DATASOURCE="datasource";
	public final static String RIMID="rimid";
	public final static String REFRESH_TREE="___refreshTree";
	public final static String NULL_SESSION = "nullSession";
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
	 * These dotted values are message-resource keys of the kind the policy-mapping form passes to
	 * ActionMessage.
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

	//QoSProfileName param validation massages
	public final static String QOSPROFILENAME____STRINGLENGTHERROR = "qosprofilename.error.stringlength";
	/**
	 * Field names keep the property spelling, including mixed case, because in the policy-mapping
	 * form the matching *_FIELD constant is the key under which ActionErrors files a field's
	 * messages.
	 */
	public final static String QOSPROFILENAME_FIELD = "QoSProfileName";

	//CustomerId param validation massages
	public final static String CUSTOMERID____STRINGLENGTHERROR = "customerid.error.stringlength";
	public final static String CUSTOMERID_FIELD = "CustomerId";

	//Prefix param validation massages
	public final static String PREFIX____STRINGLENGTHERROR = "prefix.error.stringlength";
	public final static String PREFIX_FIELD = "Prefix";

	//Layer param validation massages
	public final static String LAYER____STRINGLENGTHERROR = "layer.error.stringlength";
	public final static String LAYER_FIELD = "Layer";

	//Description param validation massages
	public final static String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";
	public final static String DESCRIPTION_FIELD = "Description";

	//PEQoSProfileName param validation massages
	public final static String PEQOSPROFILENAME____STRINGLENGTHERROR = "peqosprofilename.error.stringlength";
	public final static String PEQOSPROFILENAME_FIELD = "PEQoSProfileName";

	//Profilename_in param validation massages
	public final static String PROFILENAME_IN____STRINGLENGTHERROR = "profilename_in.error.stringlength";
	/**
	 * The lower-case suffix in Profilename_in is part of the value; its message keys keep it too,
	 * as profilename_in.error.stringlength shows.
	 */
	public final static String PROFILENAME_IN_FIELD = "Profilename_in";

	//Profilename_out param validation massages
	public final static String PROFILENAME_OUT____STRINGLENGTHERROR = "profilename_out.error.stringlength";
	public final static String PROFILENAME_OUT_FIELD = "Profilename_out";

	//UploadStatus param validation massages
	public final static String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";
	/**
	 * The UploadStatus, DBPrimaryKey and Marker keys carry the same values as in
	 * Sh_PolicyMappingConstants, so a lookup through either interface's constant asks for the same
	 * key.
	 */
	public final static String UPLOADSTATUS_FIELD = "UploadStatus";

	//DBPrimaryKey param validation massages
	public final static String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";
	public final static String DBPRIMARYKEY_FIELD = "DBPrimaryKey";

	//Marker param validation massages
	public final static String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";
	public final static String MARKER_FIELD = "Marker";

	//Compliant param validation massages
	public final static String COMPLIANT____STRINGLENGTHERROR = "compliant.error.stringlength";
	public final static String COMPLIANT_FIELD = "Compliant";
	
	/**
	 * Unlike the policy-mapping set, only two properties here, QoSProfileName and Compliant, have
	 * a *_EMPTY key; the rest have only the ONLY_END_VALUE key.
	 */
	public final static String QOSPROFILENAME_ONLY_END_VALUE_ERROR = "qosprofilename.error.onlyendvalue";
	public final static String QOSPROFILENAME_EMPTY = "qosprofilename.error.empty";
	public final static String CUSTOMERID_ONLY_END_VALUE_ERROR = "customerid.error.onlyendvalue";
	public final static String PREFIX_ONLY_END_VALUE_ERROR = "prefix.error.onlyendvalue";
	public final static String LAYER_ONLY_END_VALUE_ERROR = "layer.error.onlyendvalue";
	public final static String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";
	public final static String PEQOSPROFILENAME_ONLY_END_VALUE_ERROR = "peqosprofilename.error.onlyendvalue";
	public final static String PROFILENAME_IN_ONLY_END_VALUE_ERROR = "profilename_in.error.onlyendvalue";
	public final static String PROFILENAME_OUT_ONLY_END_VALUE_ERROR = "profilename_out.error.onlyendvalue";
	public final static String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";
	public final static String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";
	public final static String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";
	public final static String COMPLIANT_ONLY_END_VALUE_ERROR = "compliant.error.onlyendvalue";
	public final static String COMPLIANT_EMPTY = "compliant.error.empty";
		
}
