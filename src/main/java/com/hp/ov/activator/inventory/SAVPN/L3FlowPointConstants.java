/*
 * Defines the string constants used around the L3FlowPoint inventory bean: its bean name, outcome
 * words, attribute names, resource-bundle message keys and, for many attributes, the attribute
 * name paired with the keys of its validation messages. Because it is an interface extending
 * FlowPointConstants, a class that implements it can use both sets of names unqualified. Every
 * member is a compile-time constant String, so Java copies each value into the classes that read
 * it. After changing a value, recompile those classes or they keep the old text.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface L3FlowPointConstants extends FlowPointConstants {
	/**
	 * If FlowPointConstants declares a constant with any name used here, this interface's version
	 * hides it for code that reaches the name through L3FlowPointConstants.
	 */
	public static final String L3FLOWPOINT_BEAN = "L3FlowPoint";

	// Attribute used to commit
	public static final String COMMIT_ATTRIBUTE = "commit";
	/**
	 * The outcome words are plain Strings, so compare against them with equals rather than ==,
	 * unless both sides are known to be the same literal.
	 */
	public static final String ERROR = "error";
	public static final String FAILURE = "failure";
	public static final String SUCCESS = "success";
	public static final String NOT_FOUND = "not-found";

	//General Strings
	public static final String USER = "user";
	public static final String DATASOURCE = "datasource";
	public static final String RIMID = "rimid";
	/**
	 * Unlike the other general names, this value starts with three underscores, so it cannot equal
	 * any of the plain lowercase names beside it.
	 */
	public static final String REFRESH_TREE = "___refreshTree";
	public static final String NULL_SESSION = "nullSession";
	
	//Error message variable
	public static final String ERROR_ACTION = "ERROR_ACTION";
	/**
	 * For the ERROR_, EXCEPTION_ and RESULT_ names, each value is the same uppercase text as the
	 * constant name, unlike the lowercase values above.
	 */
	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
	
	//Message Variable
	public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	
	//Result message Variable
	public static final String RESULT_ACTION = "RESULT_ACTION";
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
	
	//Extended Attributes
	public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes"; 
	/**
	 * The TYPE value uses the singular "ExtendedAttribute" while the other two use
	 * "ExtendedAttributes", so copy the literal rather than deriving it from the constant name.
	 */
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription"; 
	public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
	
	//Tabb Messages
	public static final String TAB_NAME = "tab_name";
	/**
	 * From here on, dotted lowercase values are message keys, not display text. Each must stay in
	 * step with the bundle entry of the same name.
	 */
	public static final String SEARCH_NOT_FOUND = "search.results.empty";
	public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
	public static final String SEARCH_EXCEDED = "search.results.exceded";
	public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
	
	//Tabb Titles
	public static final String JSP_CREATION_TITLE = "jsp.creation.title";
	public static final String JSP_UPDATE_TITLE = "jsp.update.title";
	public static final String JSP_DELETE_TITLE = "jsp.delete.title";
	public static final String JSP_VIEW_TITLE = "jsp.view.title";
	public static final String JSP_SEARCH_TITLE = "jsp.search.title";
	public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
	public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	
	//Fields and their corresponding truncated or translation error bundle messages
	public static final String TERMINATIONPOINTID____STRINGLENGTHERROR = "terminationpointid.error.stringlength";
	
	/**
	 * The termination point id and the attachment id have only message keys here and no _FIELD
	 * name. For the others, NAME____STRINGLENGTHERROR holds the lowercase name plus
	 * ".error.stringlength", and NAME_FIELD holds the mixed-case attribute name, e.g.
	 * "PE_InterfaceIP" for PE_INTERFACEIP.
	 */
	public static final String ATTACHMENTID____STRINGLENGTHERROR = "attachmentid.error.stringlength";
	
	public static final String VRFNAME____STRINGLENGTHERROR = "vrfname.error.stringlength";
	public static final String VRFNAME_FIELD = "VRFName";
	
	public static final String PE_INTERFACEIP____STRINGLENGTHERROR = "pe_interfaceip.error.stringlength";
	public static final String PE_INTERFACEIP_FIELD = "PE_InterfaceIP";
	
	public static final String PE_INTERFACESECONDARYIP____STRINGLENGTHERROR = "pe_interfacesecondaryip.error.stringlength";
	public static final String PE_INTERFACESECONDARYIP_FIELD = "PE_InterfaceSecondaryIP";
	
	public static final String CE_INTERFACEIP____STRINGLENGTHERROR = "ce_interfaceip.error.stringlength";
	public static final String CE_INTERFACEIP_FIELD = "CE_InterfaceIP";
	
	public static final String CE_INTERFACESECONDARYIP____STRINGLENGTHERROR = "ce_interfacesecondaryip.error.stringlength";
	public static final String CE_INTERFACESECONDARYIP_FIELD = "CE_InterfaceSecondaryIP";
	
	public static final String PROTOCOL____STRINGLENGTHERROR = "protocol.error.stringlength";
	public static final String PROTOCOL_FIELD = "Protocol";
	
	public static final String OSPF_ID____STRINGLENGTHERROR = "ospf_id.error.stringlength";
	public static final String OSPF_ID_FIELD = "OSPF_id";
	
	public static final String RIP_ID____STRINGLENGTHERROR = "rip_id.error.stringlength";
	public static final String RIP_ID_FIELD = "Rip_id";
	
	/**
	 * Maximum_Prefix, SOO_Configured, Priority and VRRP_Group_Id have a field name but no
	 * string-length key. Their checks below use number-format, range or boolean keys instead.
	 */
	public static final String MAXIMUM_PREFIX_FIELD = "Maximum_Prefix";
	
	public static final String STATICROUTES____STRINGLENGTHERROR = "staticroutes.error.stringlength";
	public static final String STATICROUTES_FIELD = "StaticRoutes";
	
	public static final String SOO_CONFIGURED_FIELD = "SOO_Configured";
	
	/**
	 * The rate-limit and QoS-profile entries, like usage mode, have length keys but no _FIELD
	 * constant.
	 */
	public static final String RATELIMIT_IN____STRINGLENGTHERROR = "ratelimit_in.error.stringlength";
	
	public static final String QOSPROFILE_IN____STRINGLENGTHERROR = "qosprofile_in.error.stringlength";
	
	public static final String RATELIMIT_OUT____STRINGLENGTHERROR = "ratelimit_out.error.stringlength";
	
	public static final String QOSPROFILE_OUT____STRINGLENGTHERROR = "qosprofile_out.error.stringlength";
	
	public static final String MCAR____STRINGLENGTHERROR = "mcar.error.stringlength";
	public static final String MCAR_FIELD = "mCAR";
	
	public static final String MCOS____STRINGLENGTHERROR = "mcos.error.stringlength";
	public static final String MCOS_FIELD = "mCoS";
	
	public static final String LOOPBACKID____STRINGLENGTHERROR = "loopbackid.error.stringlength";
	public static final String LOOPBACKID_FIELD = "LoopbackId";
	
	public static final String MASTER____STRINGLENGTHERROR = "master.error.stringlength";
	public static final String MASTER_FIELD = "Master";

	public static final String PRIORITY_FIELD = "Priority";
	
	public static final String VRRP_GROUP_ID_FIELD = "VRRP_Group_Id";
	
	public static final String USAGEMODE____STRINGLENGTHERROR = "usagemode.error.stringlength";
	
	//Fields and their corresponding onlyendvalue error bundle messages
	public static final String TERMINATIONPOINTID_ONLY_END_VALUE_ERROR = "terminationpointid.error.onlyendvalue";
	/**
	 * Only-end-value keys follow the pattern lowercase name plus ".error.onlyendvalue". The
	 * termination point id alone also has an ".error.empty" key.
	 */
	public static final String TERMINATIONPOINTID_EMPTY = "terminationpointid.error.empty";
	
	public static final String ATTACHMENTID_ONLY_END_VALUE_ERROR = "attachmentid.error.onlyendvalue";
	
	public static final String VRFNAME_ONLY_END_VALUE_ERROR = "vrfname.error.onlyendvalue";
	
	public static final String PE_INTERFACEIP_ONLY_END_VALUE_ERROR = "pe_interfaceip.error.onlyendvalue";
	
	public static final String PE_INTERFACESECONDARYIP_ONLY_END_VALUE_ERROR = "pe_interfacesecondaryip.error.onlyendvalue";
	
	public static final String CE_INTERFACEIP_ONLY_END_VALUE_ERROR = "ce_interfaceip.error.onlyendvalue";
	
	public static final String CE_INTERFACESECONDARYIP_ONLY_END_VALUE_ERROR = "ce_interfacesecondaryip.error.onlyendvalue";
	
	public static final String PROTOCOL_ONLY_END_VALUE_ERROR = "protocol.error.onlyendvalue";
	
	public static final String OSPF_ID_ONLY_END_VALUE_ERROR = "ospf_id.error.onlyendvalue";
	
	public static final String RIP_ID_ONLY_END_VALUE_ERROR = "rip_id.error.onlyendvalue";
	
	public static final String MAXIMUM_PREFIX_ONLY_END_VALUE_ERROR = "maximum_prefix.error.onlyendvalue";
	
	public static final String MAXIMUM_PREFIX_NUMBER_FORMAT_ERROR = "maximum_prefix.error.numberformat";
	/**
	 * Numeric fields get two number-format keys. The constant with four underscores maps to a
	 * value whose field part ends in three underscores ("maximum_prefix___"), so the two are
	 * separate bundle entries and each needs its own text.
	 */
	public static final String MAXIMUM_PREFIX____NUMBER_FORMAT_ERROR = "maximum_prefix___.error.numberformat";
	
	/**
	 * Only the key for the range message is kept here. The numeric bounds themselves are not
	 * defined in this interface.
	 */
	public static final String MAXIMUM_PREFIX_NUMBER_BETWEEN_ERROR = "maximum_prefix.error.numberbetween";
	
	public static final String STATICROUTES_ONLY_END_VALUE_ERROR = "staticroutes.error.onlyendvalue";
	
	public static final String SOO_CONFIGURED_ONLY_END_VALUE_ERROR = "soo_configured.error.onlyendvalue";
	/**
	 * SOO_Configured and the QoS child flag each add a not-boolean key. The QoS child flag has
	 * messages here but no _FIELD name.
	 */
	public static final String SOO_CONFIGURED_NOT_BOOLEAN_ERROR = "soo_configured.error.notboolean";
	
	public static final String RATELIMIT_IN_ONLY_END_VALUE_ERROR = "ratelimit_in.error.onlyendvalue";
	
	public static final String QOSPROFILE_IN_ONLY_END_VALUE_ERROR = "qosprofile_in.error.onlyendvalue";
	
	public static final String RATELIMIT_OUT_ONLY_END_VALUE_ERROR = "ratelimit_out.error.onlyendvalue";
	
	public static final String QOSPROFILE_OUT_ONLY_END_VALUE_ERROR = "qosprofile_out.error.onlyendvalue";
	
	/**
	 * The QoS child flag's keys sit among the inbound and outbound QoS entries even though no
	 * length key exists for it above.
	 */
	public static final String QOSCHILDENABLED_ONLY_END_VALUE_ERROR = "qoschildenabled.error.onlyendvalue";
	public static final String QOSCHILDENABLED_NOT_BOOLEAN_ERROR = "qoschildenabled.error.notboolean";
	
	public static final String MCAR_ONLY_END_VALUE_ERROR = "mcar.error.onlyendvalue";
	
	public static final String MCOS_ONLY_END_VALUE_ERROR = "mcos.error.onlyendvalue";
	
	public static final String LOOPBACKID_ONLY_END_VALUE_ERROR = "loopbackid.error.onlyendvalue";
	
	public static final String MASTER_ONLY_END_VALUE_ERROR = "master.error.onlyendvalue";
	
	public static final String PRIORITY_ONLY_END_VALUE_ERROR = "priority.error.onlyendvalue";
	public static final String PRIORITY_NUMBER_FORMAT_ERROR = "priority.error.numberformat";
	/**
	 * Priority carries the full numeric set: an only-end-value key, both number-format keys and a
	 * range key.
	 */
	public static final String PRIORITY____NUMBER_FORMAT_ERROR = "priority___.error.numberformat";
	
	public static final String PRIORITY_NUMBER_BETWEEN_ERROR = "priority.error.numberbetween";
	
	public static final String VRRP_GROUP_ID_ONLY_END_VALUE_ERROR = "vrrp_group_id.error.onlyendvalue";
	public static final String VRRP_GROUP_ID_NUMBER_FORMAT_ERROR = "vrrp_group_id.error.numberformat";
	/**
	 * The VRRP group id repeats Priority's numeric pattern, including the three-underscore value
	 * "vrrp_group_id___".
	 */
	public static final String VRRP_GROUP_ID____NUMBER_FORMAT_ERROR = "vrrp_group_id___.error.numberformat";
	public static final String VRRP_GROUP_ID_NUMBER_BETWEEN_ERROR = "vrrp_group_id.error.numberbetween";
	
	/**
	 * Usage mode pairs this only-end-value key with its string-length key, and neither has a
	 * _FIELD attribute name.
	 */
	public static final String USAGEMODE_ONLY_END_VALUE_ERROR = "usagemode.error.onlyendvalue";
}
