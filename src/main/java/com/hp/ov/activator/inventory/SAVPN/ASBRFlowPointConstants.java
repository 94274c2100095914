/*
 * Gathers the string names used by the ASBRFlowPoint classes: the bean name, request attribute and
 * message-resource names, per-field message keys and field names. It repeats every general name of
 * ASBRAccessFlowConstants except the bean name, with the same values. A class that implements both
 * interfaces must still qualify shared names such as ERROR or ASBRSERVICEID_FIELD, because Java
 * rejects an unqualified field inherited from two interfaces as ambiguous. All values are
 * compile-time constants, which Java copies into the classes that use them.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface ASBRFlowPointConstants {

	//name of the bean
	public static final String ASBRFLOWPOINT_BEAN="ASBRFlowPoint";

	//names of request parameter used to send values to the JSP
	public static final String COMMIT_ATTRIBUTE="commit";
	/**
	 * These request attribute names are the same text as in ASBRAccessFlowConstants, so either
	 * interface's constant reads the same attribute.
	 */
	public static final String ERROR="error";
	public static final String FAILURE="failure";
	public static final String SUCCESS="success";
	public static final String NOT_FOUND="not-found";
	public static final String USER="user";
	public static final String DATASOURCE="datasource";
	public static final String RIMID = "rimid";
	public static final String REFRESH_TREE="___refreshTree";
	public static final String NULL_SESSION="nullSession";

	//names used in message request parameter to retrieve values in MessageResources
	public static final String ERROR_ACTION="ERROR_ACTION";
 	public static final String ERROR_MESSAGE="ERROR_MESSAGE";
 	public static final String EXCEPTION_MESSAGE="EXCEPTION_MESSAGE";
 	public static final String RESULT_ACTION="RESULT_ACTION";
 	public static final String RESULT_MESSAGE="RESULT_MESSAGE";

	public static final String EXTENDED_ATTRIBUTES="ExtendedAttributes"; //facades to hide extended properties
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION="ExtendedAttributesDescription"; //facades to hide extended properties description
 	public static final String EXTENDED_ATTRIBUTES_TYPE="ExtendedAttributeType"; //facades to hide extended properties type

	public static final String TAB_NAME="tab_name";

	//keys in properties file
	public static final String SEARCH_NOT_FOUND="search.results.empty";
	/**
	 * These search-page keys match those in ASBRAccessFlowConstants character for character, so
	 * one properties entry answers a lookup made through either interface.
	 */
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
	 * The per-field message keys follow one pattern: the field name in lower case, underscores
	 * kept, followed by .error.stringlength, .error.onlyendvalue or .error.empty. The *_FIELD
	 * values keep the field's mixed case, so QoSProfile_in gives the key
	 * qosprofile_in.error.stringlength.
	 */
	public static final String TERMINATIONPOINTID____STRINGLENGTHERROR="terminationpointid.error.stringlength";
	public static final String TERMINATIONPOINTID_FIELD="TerminationPointId";
	/**
	 * ASBRSERVICEID____STRINGLENGTHERROR and ASBRSERVICEID_FIELD have the same values as in
	 * ASBRAccessFlowConstants, so one resource entry under asbrserviceid.error.stringlength serves
	 * both.
	 */
	public static final String ASBRSERVICEID____STRINGLENGTHERROR="asbrserviceid.error.stringlength";
	public static final String ASBRSERVICEID_FIELD="ASBRServiceId";
	public static final String VRFNAME____STRINGLENGTHERROR="vrfname.error.stringlength";
	public static final String VRFNAME_FIELD="VRFName";
	public static final String QOSPROFILE_IN____STRINGLENGTHERROR="qosprofile_in.error.stringlength";
	public static final String QOSPROFILE_IN_FIELD="QoSProfile_in";
	public static final String QOSPROFILE_OUT____STRINGLENGTHERROR="qosprofile_out.error.stringlength";
	public static final String QOSPROFILE_OUT_FIELD="QoSProfile_out";
	public static final String RATELIMIT_IN____STRINGLENGTHERROR="ratelimit_in.error.stringlength";
	public static final String RATELIMIT_IN_FIELD="RateLimit_in";
	public static final String RATELIMIT_OUT____STRINGLENGTHERROR="ratelimit_out.error.stringlength";
	public static final String RATELIMIT_OUT_FIELD="RateLimit_out";
	public static final String PROTOCOL____STRINGLENGTHERROR="protocol.error.stringlength";
	public static final String PROTOCOL_FIELD="Protocol";
	public static final String PE_INTERFACEIP____STRINGLENGTHERROR="pe_interfaceip.error.stringlength";
	public static final String PE_INTERFACEIP_FIELD="PE_InterfaceIP";
	public static final String CE_INTERFACEIP____STRINGLENGTHERROR="ce_interfaceip.error.stringlength";
	public static final String CE_INTERFACEIP_FIELD="CE_InterfaceIP";

	/**
	 * TerminationPointId and ASBRServiceId are the only fields here with an *_EMPTY key; every
	 * other field has only its onlyendvalue key besides its length key.
	 */
	public static final String TERMINATIONPOINTID_ONLY_END_VALUE_ERROR="terminationpointid.error.onlyendvalue";
	public static final String TERMINATIONPOINTID_EMPTY="terminationpointid.error.empty";
	public static final String ASBRSERVICEID_ONLY_END_VALUE_ERROR="asbrserviceid.error.onlyendvalue";
	public static final String ASBRSERVICEID_EMPTY="asbrserviceid.error.empty";
	public static final String VRFNAME_ONLY_END_VALUE_ERROR="vrfname.error.onlyendvalue";
	public static final String QOSPROFILE_IN_ONLY_END_VALUE_ERROR="qosprofile_in.error.onlyendvalue";
	public static final String QOSPROFILE_OUT_ONLY_END_VALUE_ERROR="qosprofile_out.error.onlyendvalue";
	public static final String RATELIMIT_IN_ONLY_END_VALUE_ERROR="ratelimit_in.error.onlyendvalue";
	public static final String RATELIMIT_OUT_ONLY_END_VALUE_ERROR="ratelimit_out.error.onlyendvalue";
	public static final String PROTOCOL_ONLY_END_VALUE_ERROR="protocol.error.onlyendvalue";
	public static final String PE_INTERFACEIP_ONLY_END_VALUE_ERROR="pe_interfaceip.error.onlyendvalue";
	public static final String CE_INTERFACEIP_ONLY_END_VALUE_ERROR="ce_interfaceip.error.onlyendvalue";



}
