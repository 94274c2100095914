/*
 * Shared string keys for the flow point screens: bean and attribute names, outcome names, and
 * message resource keys for page titles, search results and per-field validation errors.
 * FlowPointForm and FlowPointFormSearch implement this interface, so every constant is reachable
 * unqualified in them. Their validate methods spell the same field names and error keys as
 * literals rather than referencing these constants, so a value changed here must be changed there
 * too.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Interface fields are implicitly public static final. IPAddrPoolConstants declares the same names
 * for the shared keys, so a class implementing both would get ambiguous unqualified references to
 * those names.
 */
public interface FlowPointConstants
{

	final String FLOWPOINT_BEAN = "FlowPoint";
	final String COMMIT_ATTRIBUTE = "commit";
	/**
	 * Changing one of these values changes the key that every user of the constant reads or
	 * writes, so it must stay in step with any page or configuration that spells the same string.
	 */
	final String ERROR = "error";
	final String FAILURE = "failure";
	final String SUCCESS = "success";
	final String NOT_FOUND = "not-found";
	final String USER = "user";
	final String DATASOURCE = "datasource";
	final String RIMID = "rimid";
	/**
	 * The literal starts with the same triple-underscore separator used by the ___hide form
	 * properties.
	 */
	final String REFRESH_TREE = "___refreshTree";
	final String NULL_SESSION = "nullSession";
	final String ERROR_ACTION = "ERROR_ACTION";
	final String ERROR_MESSAGE = "ERROR_MESSAGE";
	final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	final String RESULT_ACTION = "RESULT_ACTION";
	final String RESULT_MESSAGE = "RESULT_MESSAGE";

	final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

	final String TAB_NAME = "tab_name";

	/**
	 * These are message resource keys in dotted form, and the constant names differ from their
	 * values, so search by value when tracing a message on screen.
	 */
	final String SEARCH_NOT_FOUND = "search.results.empty";
	final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
	final String SEARCH_EXCEDED = "search.results.exceded";
	final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

	/**
	 * The title keys carry the same values as those in IPAddrPoolConstants, so both screens
	 * resolve to the same messages.
	 */
	final String JSP_CREATION_TITLE = "jsp.creation.title";
	final String JSP_UPDATE_TITLE = "jsp.update.title";
	final String JSP_DELETE_TITLE = "jsp.delete.title";
	final String JSP_VIEW_TITLE = "jsp.view.title";
	final String JSP_SEARCH_TITLE = "jsp.search.title";
	final String JSP_RESULTS_TITLE = "jsp.search.results.title";
	final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

	//Field: TerminationPointId
	final String TERMINATIONPOINTID____STRINGLENGTHERROR = "terminationpointid.error.stringlength";
	/**
	 * Each field block pairs a stringlength error key with the property name under which
	 * FlowPointForm.validate files its errors; the key is raised when that value is longer than
	 * 200 bytes.
	 */
	final String TERMINATIONPOINTID_FIELD = "TerminationPointId";

	//Field: AttachmentId
	final String ATTACHMENTID____STRINGLENGTHERROR = "attachmentid.error.stringlength";
	final String ATTACHMENTID_FIELD = "AttachmentId";

	//Field: QoSProfile_in
	final String QOSPROFILE_IN____STRINGLENGTHERROR = "qosprofile_in.error.stringlength";
	final String QOSPROFILE_IN_FIELD = "QoSProfile_in";

	//Field: QoSProfile_out
	final String QOSPROFILE_OUT____STRINGLENGTHERROR = "qosprofile_out.error.stringlength";
	final String QOSPROFILE_OUT_FIELD = "QoSProfile_out";

	//Field: QoSChildEnabled
	final String QOSCHILDENABLED_FIELD = "QoSChildEnabled";

	//Field: RateLimit_in
	final String RATELIMIT_IN____STRINGLENGTHERROR = "ratelimit_in.error.stringlength";
	final String RATELIMIT_IN_FIELD = "RateLimit_in";

	//Field: RateLimit_out
	final String RATELIMIT_OUT____STRINGLENGTHERROR = "ratelimit_out.error.stringlength";
	final String RATELIMIT_OUT_FIELD = "RateLimit_out";

	//Field: UsageMode
	final String USAGEMODE____STRINGLENGTHERROR = "usagemode.error.stringlength";
	final String USAGEMODE_FIELD = "UsageMode";


	//Field: TerminationPointId
	final String TERMINATIONPOINTID_ONLY_END_VALUE_ERROR = "terminationpointid.error.onlyendvalue";
	/**
	 * TERMINATIONPOINTID_EMPTY is raised by FlowPointForm.validate when TerminationPointId is null
	 * or empty, the only flow point field with such a check.
	 */
	final String TERMINATIONPOINTID_EMPTY = "terminationpointid.error.empty";

	//Field: AttachmentId
	final String ATTACHMENTID_ONLY_END_VALUE_ERROR = "attachmentid.error.onlyendvalue";

	//Field: QoSProfile_in
	final String QOSPROFILE_IN_ONLY_END_VALUE_ERROR = "qosprofile_in.error.onlyendvalue";

	//Field: QoSProfile_out
	final String QOSPROFILE_OUT_ONLY_END_VALUE_ERROR = "qosprofile_out.error.onlyendvalue";

	//Field: QoSChildEnabled
	final String QOSCHILDENABLED_ONLY_END_VALUE_ERROR = "qoschildenabled.error.onlyendvalue";
	/**
	 * QOSCHILDENABLED_NOT_BOOLEAN_ERROR is raised only by FlowPointFormSearch, for any value other
	 * than empty, true or false in any case.
	 */
	final String QOSCHILDENABLED_NOT_BOOLEAN_ERROR = "qoschildenabled.error.notboolean";

	//Field: RateLimit_in
	final String RATELIMIT_IN_ONLY_END_VALUE_ERROR = "ratelimit_in.error.onlyendvalue";

	//Field: RateLimit_out
	final String RATELIMIT_OUT_ONLY_END_VALUE_ERROR = "ratelimit_out.error.onlyendvalue";

	//Field: UsageMode
	final String USAGEMODE_ONLY_END_VALUE_ERROR = "usagemode.error.onlyendvalue";


}
