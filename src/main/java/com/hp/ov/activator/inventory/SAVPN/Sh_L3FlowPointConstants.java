/*
 * Holds the string constants used by the L3 flow point form and its web code: bean and attribute
 * names, outcome names, message resource keys for page titles and errors, and form property names.
 * Sh_L3FlowPointForm implements this interface, so its validate method uses the
 * *____STRINGLENGTHERROR and MAXIMUM_PREFIX_*_NUMBER_FORMAT_ERROR keys unqualified when it adds
 * ActionMessage entries. Each message value is a key, not display text, so it must match an entry
 * in the Struts message resources exactly or the message cannot be shown.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Extends Sh_FlowPointConstants, so implementers see both sets of names. This set adds names for
 * the routing, VRF, interface and QoS fields of an L3 flow point.
 */
public interface Sh_L3FlowPointConstants extends Sh_FlowPointConstants{
	
	/**
	 * Name string for the L3 flow point bean; every place that stores or reads the bean must use
	 * this exact value.
	 */
	public final static String SH_L3FLOWPOINT_BEAN = "Sh_L3FlowPoint";

	public final static String COMMIT_ATTRIBUTE = "commit";

	/**
	 * ERROR through NOT_FOUND are plain outcome strings compared by value, so any configuration
	 * that refers to them must use the same text.
	 */
	public static final String ERROR = "error";

	public static final String FAILURE = "failure";

	public static final String SUCCESS = "success";

	public static final String NOT_FOUND = "not-found";

	/**
	 * USER, DATASOURCE and RIMID only fix the spelling of these key names, so the code that writes
	 * a value and the code that reads it agree.
	 */
	public static final String USER = "user";

	public static final String DATASOURCE = "datasource";

	public static final String RIMID = "rimid";
	
	public static final String REFRESH_TREE = "___refreshTree";
	
	public static final String NULL_SESSION = "nullSession";

	/**
	 * ERROR_ACTION through RESULT_MESSAGE pair an action with its message, once for errors and
	 * once for results. Each value is the constant's own name.
	 */
	public static final String ERROR_ACTION = "ERROR_ACTION";

	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";

	public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";

	public static final String RESULT_ACTION = "RESULT_ACTION";

	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";

	/**
	 * Three names for extended attributes: their values, their descriptions and their types.
	 */
	public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";

	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";

	public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

	public static final String TAB_NAME = "tab_name";

	/* ERROR MESSAGES */
	public static final String SEARCH_NOT_FOUND = "search.results.empty";

	/**
	 * Key for an empty result when searching by tab name, a narrower case than SEARCH_NOT_FOUND.
	 */
	public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";

	/**
	 * Key for a search that returns more rows than allowed. The value's spelling must stay exactly
	 * as it is, because the resource entry has to match it.
	 */
	public static final String SEARCH_EXCEDED = "search.results.exceded";

	/**
	 * Key for a search in which the user hides every field.
	 */
	public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

	/* TITLES */

	public static final String JSP_CREATION_TITLE = "jsp.creation.title";

	/**
	 * Title keys, one for each page mode: creation, update, delete, view, search and results.
	 */
	public static final String JSP_UPDATE_TITLE = "jsp.update.title";

	public static final String JSP_DELETE_TITLE = "jsp.delete.title";

	public static final String JSP_VIEW_TITLE = "jsp.view.title";

	public static final String JSP_SEARCH_TITLE = "jsp.search.title";

	public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";

	public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	
	/**
	 * Length-error keys follow the pattern "<lowercased field>.error.stringlength".
	 * Sh_L3FlowPointForm.validate adds each one when its field exceeds the byte limit: 4000 for
	 * StaticRoutes and 200 for every other field.
	 */
	public static final String TERMINATIONPOINTID____STRINGLENGTHERROR = "terminationpointid.error.stringlength";

	public static final String ATTACHMENTID____STRINGLENGTHERROR = "attachmentid.error.stringlength";

	public static final String QOSPROFILE_IN____STRINGLENGTHERROR = "qosprofile_in.error.stringlength";

	public static final String QOSPROFILE_OUT____STRINGLENGTHERROR = "qosprofile_out.error.stringlength";

	public static final String RATELIMIT_IN____STRINGLENGTHERROR = "ratelimit_in.error.stringlength";

	public static final String RATELIMIT_OUT____STRINGLENGTHERROR = "ratelimit_out.error.stringlength";

	public static final String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";

	public static final String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";

	public static final String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";

	public static final String PROTOCOL____STRINGLENGTHERROR = "protocol.error.stringlength";

	/**
	 * Each *_FIELD value is a form field name in its exact case, such as "Protocol" or "mCAR".
	 * These are the same property names validate passes to errors.add, so each message attaches to
	 * the right input.
	 */
	public static final String PROTOCOL_FIELD = "Protocol";

	public static final String MAXIMUM_PREFIX_FIELD = "Maximum_Prefix";

	public static final String STATICROUTES____STRINGLENGTHERROR = "staticroutes.error.stringlength";

	public static final String STATICROUTES_FIELD = "StaticRoutes";

	public static final String OSPF_ID____STRINGLENGTHERROR = "ospf_id.error.stringlength";

	public static final String OSPF_ID_FIELD = "OSPF_id";

	public static final String RIP_ID____STRINGLENGTHERROR = "rip_id.error.stringlength";

	public static final String RIP_ID_FIELD = "Rip_id";

	public static final String VRFNAME____STRINGLENGTHERROR = "vrfname.error.stringlength";

	public static final String VRFNAME_FIELD = "VRFName";

	public static final String PE_INTERFACEIP____STRINGLENGTHERROR = "pe_interfaceip.error.stringlength";

	public static final String PE_INTERFACEIP_FIELD = "PE_InterfaceIP";

	public static final String CE_INTERFACEIP____STRINGLENGTHERROR = "ce_interfaceip.error.stringlength";

	public static final String CE_INTERFACEIP_FIELD = "CE_InterfaceIP";

	public static final String MCAR____STRINGLENGTHERROR = "mcar.error.stringlength";

	public static final String MCAR_FIELD = "mCAR";

	public static final String MCOS____STRINGLENGTHERROR = "mcos.error.stringlength";

	public static final String MCOS_FIELD = "mCoS";

	public static final String LOOPBACKID____STRINGLENGTHERROR = "loopbackid.error.stringlength";

	public static final String LOOPBACKID_FIELD = "LoopbackId";

	public static final String SOO_CONFIGURED_FIELD = "SOO_Configured";
	
	/**
	 * The *_ONLY_END_VALUE_ERROR keys follow the same "<field>.error.<kind>" pattern.
	 * TERMINATIONPOINTID_EMPTY is the key for a missing termination point id.
	 */
	public static final String TERMINATIONPOINTID_ONLY_END_VALUE_ERROR = "terminationpointid.error.onlyendvalue";

	public static final String TERMINATIONPOINTID_EMPTY = "terminationpointid.error.empty";

	public static final String ATTACHMENTID_ONLY_END_VALUE_ERROR = "attachmentid.error.onlyendvalue";

	public static final String QOSPROFILE_IN_ONLY_END_VALUE_ERROR = "qosprofile_in.error.onlyendvalue";

	public static final String QOSPROFILE_OUT_ONLY_END_VALUE_ERROR = "qosprofile_out.error.onlyendvalue";

	public static final String RATELIMIT_IN_ONLY_END_VALUE_ERROR = "ratelimit_in.error.onlyendvalue";

	public static final String RATELIMIT_OUT_ONLY_END_VALUE_ERROR = "ratelimit_out.error.onlyendvalue";

	public static final String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";

	public static final String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";

	public static final String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";

	public static final String PROTOCOL_ONLY_END_VALUE_ERROR = "protocol.error.onlyendvalue";

	public static final String MAXIMUM_PREFIX_ONLY_END_VALUE_ERROR = "maximum_prefix.error.onlyendvalue";

	/**
	 * Two number-format keys exist for Maximum_Prefix. Validate adds this one when Maximum_Prefix
	 * does not parse, and the ___ variant below when Maximum_Prefix___ does not parse; both are
	 * filed under the "Maximum_Prefix" property.
	 */
	public static final String MAXIMUM_PREFIX_NUMBER_FORMAT_ERROR = "maximum_prefix.error.numberformat";

	public static final String MAXIMUM_PREFIX____NUMBER_FORMAT_ERROR = "maximum_prefix___.error.numberformat";

	/**
	 * Key for a Maximum_Prefix value outside a permitted range.
	 */
	public static final String MAXIMUM_PREFIX_NUMBER_BETWEEN_ERROR = "maximum_prefix.error.numberbetween";

	public static final String STATICROUTES_ONLY_END_VALUE_ERROR = "staticroutes.error.onlyendvalue";

	public static final String OSPF_ID_ONLY_END_VALUE_ERROR = "ospf_id.error.onlyendvalue";

	public static final String RIP_ID_ONLY_END_VALUE_ERROR = "rip_id.error.onlyendvalue";

	public static final String VRFNAME_ONLY_END_VALUE_ERROR = "vrfname.error.onlyendvalue";

	public static final String PE_INTERFACEIP_ONLY_END_VALUE_ERROR = "pe_interfaceip.error.onlyendvalue";

	public static final String CE_INTERFACEIP_ONLY_END_VALUE_ERROR = "ce_interfaceip.error.onlyendvalue";

	public static final String MCAR_ONLY_END_VALUE_ERROR = "mcar.error.onlyendvalue";

	public static final String MCOS_ONLY_END_VALUE_ERROR = "mcos.error.onlyendvalue";

	public static final String LOOPBACKID_ONLY_END_VALUE_ERROR = "loopbackid.error.onlyendvalue";

	public static final String SOO_CONFIGURED_ONLY_END_VALUE_ERROR = "soo_configured.error.onlyendvalue";

	/**
	 * Key for a SOO_Configured value that is not a boolean word. It matches the style of the
	 * ce_based_qos notboolean key used by the access-flow search form.
	 */
	public static final String SOO_CONFIGURED_NOT_BOOLEAN_ERROR = "soo_configured.error.notboolean";

}
