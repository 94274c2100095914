/*
 * Holds the string names that the ASBRAccessFlow Struts classes share: the bean name, request
 * attribute names, message-resource keys, field names and per-field validation message keys.
 * Because these are interface fields, they are implicitly public static final. ASBRAccessFlowForm
 * implements this interface so that its validate method can use keys such as
 * ASBRSERVICEID____STRINGLENGTHERROR without qualification. Each value is a compile-time constant,
 * so Java copies it into every class that uses it, and changing a value means recompiling those
 * classes as well.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface ASBRAccessFlowConstants {

	//name of the bean
	public static final String ASBRACCESSFLOW_BEAN="ASBRAccessFlow";

	//names of request parameter used to send values to the JSP
	public static final String COMMIT_ATTRIBUTE="commit";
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
 	/**
 	 * Each key in this group has the same text as its constant name, so the identifier and the
 	 * looked-up key can be read interchangeably.
 	 */
 	public static final String ERROR_MESSAGE="ERROR_MESSAGE";
 	public static final String EXCEPTION_MESSAGE="EXCEPTION_MESSAGE";
 	public static final String RESULT_ACTION="RESULT_ACTION";
 	public static final String RESULT_MESSAGE="RESULT_MESSAGE";

	public static final String EXTENDED_ATTRIBUTES="ExtendedAttributes"; //facades to hide extended properties
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION="ExtendedAttributesDescription"; //facades to hide extended properties description
 	/**
 	 * Unlike the two names above, this value is the singular ExtendedAttributeType, so it does not
 	 * follow the constant's name; a lookup must use this exact text.
 	 */
 	public static final String EXTENDED_ATTRIBUTES_TYPE="ExtendedAttributeType"; //facades to hide extended properties type

	public static final String TAB_NAME="tab_name";

	//keys in properties file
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
	 * Each field has a pair of names. The *____STRINGLENGTHERROR message key is passed to
	 * ActionMessage by both forms' validate methods when a value is longer than 200 bytes. The
	 * *_FIELD value is spelled the same as the form's field and the property name given to
	 * errors.add, for example VlanId.
	 */
	public static final String ASBRSERVICEID____STRINGLENGTHERROR="asbrserviceid.error.stringlength";
	public static final String ASBRSERVICEID_FIELD="ASBRServiceId";
	public static final String CONNECTIONID____STRINGLENGTHERROR="connectionid.error.stringlength";
	public static final String CONNECTIONID_FIELD="ConnectionID";
	public static final String VPNID____STRINGLENGTHERROR="vpnid.error.stringlength";
	public static final String VPNID_FIELD="VPNId";
	public static final String NETWORKID1____STRINGLENGTHERROR="networkid1.error.stringlength";
	public static final String NETWORKID1_FIELD="NetworkId1";
	public static final String NETWORK1NAME____STRINGLENGTHERROR="network1name.error.stringlength";
	public static final String NETWORK1NAME_FIELD="Network1Name";
	public static final String TOPOLOGY1____STRINGLENGTHERROR="topology1.error.stringlength";
	public static final String TOPOLOGY1_FIELD="Topology1";
	public static final String NETWORKID2____STRINGLENGTHERROR="networkid2.error.stringlength";
	public static final String NETWORKID2_FIELD="NetworkId2";
	public static final String NETWORK2NAME____STRINGLENGTHERROR="network2name.error.stringlength";
	public static final String NETWORK2NAME_FIELD="Network2Name";
	public static final String TOPOLOGY2____STRINGLENGTHERROR="topology2.error.stringlength";
	public static final String TOPOLOGY2_FIELD="Topology2";
	public static final String VLANID____STRINGLENGTHERROR="vlanid.error.stringlength";
	public static final String VLANID_FIELD="VlanId";
	public static final String IPNET____STRINGLENGTHERROR="ipnet.error.stringlength";
	public static final String IPNET_FIELD="IPNet";
	public static final String NETMASK____STRINGLENGTHERROR="netmask.error.stringlength";
	public static final String NETMASK_FIELD="Netmask";
	public static final String STATUS____STRINGLENGTHERROR="status.error.stringlength";
	public static final String STATUS_FIELD="Status";

	/**
	 * The *_EMPTY keys exist only for ASBRServiceId, ConnectionID, VPNId and Status. These are the
	 * four fields that ASBRAccessFlowForm.validate requires to be neither null nor empty;
	 * ASBRAccessFlowFormSearch never adds these keys.
	 */
	public static final String ASBRSERVICEID_ONLY_END_VALUE_ERROR="asbrserviceid.error.onlyendvalue";
	public static final String ASBRSERVICEID_EMPTY="asbrserviceid.error.empty";
	public static final String CONNECTIONID_ONLY_END_VALUE_ERROR="connectionid.error.onlyendvalue";
	public static final String CONNECTIONID_EMPTY="connectionid.error.empty";
	public static final String VPNID_ONLY_END_VALUE_ERROR="vpnid.error.onlyendvalue";
	public static final String VPNID_EMPTY="vpnid.error.empty";
	public static final String NETWORKID1_ONLY_END_VALUE_ERROR="networkid1.error.onlyendvalue";
	public static final String NETWORK1NAME_ONLY_END_VALUE_ERROR="network1name.error.onlyendvalue";
	public static final String TOPOLOGY1_ONLY_END_VALUE_ERROR="topology1.error.onlyendvalue";
	public static final String NETWORKID2_ONLY_END_VALUE_ERROR="networkid2.error.onlyendvalue";
	public static final String NETWORK2NAME_ONLY_END_VALUE_ERROR="network2name.error.onlyendvalue";
	public static final String TOPOLOGY2_ONLY_END_VALUE_ERROR="topology2.error.onlyendvalue";
	public static final String VLANID_ONLY_END_VALUE_ERROR="vlanid.error.onlyendvalue";
	public static final String IPNET_ONLY_END_VALUE_ERROR="ipnet.error.onlyendvalue";
	public static final String NETMASK_ONLY_END_VALUE_ERROR="netmask.error.onlyendvalue";
	public static final String STATUS_ONLY_END_VALUE_ERROR="status.error.onlyendvalue";
	public static final String STATUS_EMPTY="status.error.empty";



}
