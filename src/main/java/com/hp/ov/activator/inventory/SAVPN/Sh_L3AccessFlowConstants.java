/*
 * Collects the string keys shared by the L3 access flow screens: a bean name, result and attribute
 * names, message keys for titles and search messages, and validation error keys.
 * Sh_L3AccessFlowForm implements this interface and passes the *STRINGLENGTHERROR keys to
 * ActionMessage when a field exceeds its length limit, so each value must match the message text
 * shown for that error. The *_FIELD constants spell form field names exactly as
 * Sh_L3AccessFlowForm declares them. Error keys follow the lower-case pattern field.error.kind.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Extends Sh_AccessFlowConstants, so implementers see both sets of names; interface fields are
 * implicitly public, static and final, and every value here is a compile-time constant.
 */
public interface Sh_L3AccessFlowConstants  extends Sh_AccessFlowConstants {
	/**
	 * The bean name every user of this constant shares; changing the string changes all of those
	 * lookups at once.
	 */
	static final String SH_L3ACCESSFLOW_BEAN = "Sh_L3AccessFlow";

	/**
	 * These values are plain strings, so any code that compares them by value depends on their
	 * exact spelling, including the hyphen in not-found.
	 */
	static final String COMMIT_ATTRIBUTE = "commit";
	static final String ERROR = "error";
	static final String FAILURE = "failure";
	static final String SUCCESS = "success";
	static final String NOT_FOUND = "not-found";
	static final String USER = "user";
	static final String DATASOURCE = "datasource";
	static final String RIMID = "rimid";
	static final String REFRESH_TREE = "___refreshTree";
	static final String NULL_SESSION = "nullSession";

	static final String ERROR_ACTION = "ERROR_ACTION";
	static final String ERROR_MESSAGE = "ERROR_MESSAGE";
	static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	static final String RESULT_ACTION = "RESULT_ACTION";
	static final String RESULT_MESSAGE = "RESULT_MESSAGE";

	// Extended attributes
	static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	/**
	 * The type key reads "ExtendedAttributeType" in the singular, while the other two
	 * extended-attribute names use the plural.
	 */
	static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

	/**
	 * Holds the name tab_name, which TAB_NAME_NOT_FOUND below pairs with a search-results message
	 * key.
	 */
	static final String TAB_NAME = "tab_name";

	/**
	 * The "" prefix does not change the value: concatenating literals is folded at compile time,
	 * so the field is still a constant equal to "search.results.empty" and can be used in switch
	 * labels and annotations.
	 */
	static final String SEARCH_NOT_FOUND = "" + "search.results.empty";
	static final String TAB_NAME_NOT_FOUND = "" + "search.results.tab_name.empty";
	static final String SEARCH_EXCEDED = "" + "search.results.exceded";
	static final String ALL_FIELDS_HIDE = "" + "jsp.search.hidefields.error";

	// MY JSP_ TITLE
	static final String JSP_CREATION_TITLE = "" + "jsp.creation.title";
	/**
	 * Page-title keys share the jsp. prefix; the search and results titles both sit under
	 * jsp.search.
	 */
	static final String JSP_UPDATE_TITLE = "" + "jsp.update.title";
	static final String JSP_DELETE_TITLE = "" + "jsp.delete.title";
	static final String JSP_VIEW_TITLE = "" + "jsp.view.title";
	static final String JSP_SEARCH_TITLE = "" + "jsp.search.title";
	static final String JSP_RESULTS_TITLE = "" + "jsp.search.results.title";

	// MY JSP_ MESSAGE
	static final String JSP_SEARCH_NO_SHOW = "" + "jsp.search.noshow.massage";



	// ERROR KEYS CONSTANTS
	static final String SERVICEID____STRINGLENGTHERROR = "serviceid.error.stringlength";
	/**
	 * Sh_L3AccessFlowForm.validate attaches each of these keys, from ServiceId through
	 * AccessNW_Status, when that field's value exceeds 200 bytes.
	 */
	static final String CUSTOMERID____STRINGLENGTHERROR = "customerid.error.stringlength";
	static final String SERVICENAME____STRINGLENGTHERROR = "servicename.error.stringlength";
	static final String INITIATIONDATE____STRINGLENGTHERROR = "initiationdate.error.stringlength";
	static final String ACTIVATIONDATE____STRINGLENGTHERROR = "activationdate.error.stringlength";
	static final String MODIFICATIONDATE____STRINGLENGTHERROR = "modificationdate.error.stringlength";
	static final String STATE____STRINGLENGTHERROR = "state.error.stringlength";
	static final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
	static final String CONTACTPERSON____STRINGLENGTHERROR = "contactperson.error.stringlength";
	static final String COMMENTS____STRINGLENGTHERROR = "comments.error.stringlength";
	static final String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";
	static final String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";
	static final String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";
	static final String SITEID____STRINGLENGTHERROR = "siteid.error.stringlength";
	static final String VLANID____STRINGLENGTHERROR = "vlanid.error.stringlength";
	static final String PE_STATUS____STRINGLENGTHERROR = "pe_status.error.stringlength";
	static final String CE_STATUS____STRINGLENGTHERROR = "ce_status.error.stringlength";
	static final String ACCESSNW_STATUS____STRINGLENGTHERROR = "accessnw_status.error.stringlength";
	static final String IPNET____STRINGLENGTHERROR = "ipnet.error.stringlength";
	/**
	 * This field-name constant must stay identical to the IPNet field and to the literal property
	 * name that Sh_L3AccessFlowForm.validate passes to errors.add.
	 */
	static final String IPNET_FIELD = "IPNet";
	static final String NETMASK____STRINGLENGTHERROR = "netmask.error.stringlength";
	static final String NETMASK_FIELD = "Netmask";
	static final String DOMAIN_ID____STRINGLENGTHERROR = "domain_id.error.stringlength";
	static final String DOMAIN_ID_FIELD = "Domain_id";
	static final String MDTDATA____STRINGLENGTHERROR = "mdtdata.error.stringlength";
	static final String MDTDATA_FIELD = "MDTData";
	static final String LOOPADDR____STRINGLENGTHERROR = "loopaddr.error.stringlength";
	static final String LOOPADDR_FIELD = "LoopAddr";
	static final String RP____STRINGLENGTHERROR = "rp.error.stringlength";
	static final String RP_FIELD = "RP";
	/**
	 * CE_based_QoS has a field-name constant but no length key; its only keys are the
	 * only-end-value key and the not-boolean key below.
	 */
	static final String CE_BASED_QOS_FIELD = "CE_based_QoS";
	static final String ADDRESSFAMILY____STRINGLENGTHERROR = "addressfamily.error.stringlength";
	static final String ADDRESSFAMILY_FIELD = "AddressFamily";

	// ERROR KEYS CONSTANTS


	static final String SERVICEID_ONLY_END_VALUE_ERROR = "serviceid.error.onlyendvalue";
	/**
	 * Only-end-value keys name the error for a range whose end is given without a start, the same
	 * shape of key the interface search form uses for DLCI.
	 */
	static final String SERVICEID_EMPTY = "serviceid.error.empty";
	static final String CUSTOMERID_ONLY_END_VALUE_ERROR = "customerid.error.onlyendvalue";
	static final String CUSTOMERID_EMPTY = "customerid.error.empty";
	static final String SERVICENAME_ONLY_END_VALUE_ERROR = "servicename.error.onlyendvalue";
	static final String INITIATIONDATE_ONLY_END_VALUE_ERROR = "initiationdate.error.onlyendvalue";
	static final String ACTIVATIONDATE_ONLY_END_VALUE_ERROR = "activationdate.error.onlyendvalue";
	static final String MODIFICATIONDATE_ONLY_END_VALUE_ERROR = "modificationdate.error.onlyendvalue";
	static final String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";
	static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
	static final String CONTACTPERSON_ONLY_END_VALUE_ERROR = "contactperson.error.onlyendvalue";
	static final String COMMENTS_ONLY_END_VALUE_ERROR = "comments.error.onlyendvalue";
	static final String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";
	static final String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";
	static final String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";
	/**
	 * The __count group carries a full range set: only-end-value, empty, two number-format keys
	 * (one with ___ in the field part) and the between key used when the end does not exceed the
	 * start.
	 */
	static final String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";
	static final String __COUNT_EMPTY = "__count.error.empty";
	static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";
	static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";
	static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";
	static final String SITEID_ONLY_END_VALUE_ERROR = "siteid.error.onlyendvalue";
	static final String SITEID_EMPTY = "siteid.error.empty";
	static final String VLANID_ONLY_END_VALUE_ERROR = "vlanid.error.onlyendvalue";
	static final String PE_STATUS_ONLY_END_VALUE_ERROR = "pe_status.error.onlyendvalue";
	static final String CE_STATUS_ONLY_END_VALUE_ERROR = "ce_status.error.onlyendvalue";
	static final String ACCESSNW_STATUS_ONLY_END_VALUE_ERROR = "accessnw_status.error.onlyendvalue";
	static final String IPNET_ONLY_END_VALUE_ERROR = "ipnet.error.onlyendvalue";
	static final String NETMASK_ONLY_END_VALUE_ERROR = "netmask.error.onlyendvalue";
	static final String DOMAIN_ID_ONLY_END_VALUE_ERROR = "domain_id.error.onlyendvalue";
	static final String MDTDATA_ONLY_END_VALUE_ERROR = "mdtdata.error.onlyendvalue";
	static final String LOOPADDR_ONLY_END_VALUE_ERROR = "loopaddr.error.onlyendvalue";
	static final String RP_ONLY_END_VALUE_ERROR = "rp.error.onlyendvalue";
	static final String CE_BASED_QOS_ONLY_END_VALUE_ERROR = "ce_based_qos.error.onlyendvalue";
	/**
	 * Adding a check for a new field means adding a key of the same field.error.kind shape here,
	 * together with the message text it names.
	 */
	static final String CE_BASED_QOS_NOT_BOOLEAN_ERROR = "ce_based_qos.error.notboolean";
	static final String ADDRESSFAMILY_ONLY_END_VALUE_ERROR = "addressfamily.error.onlyendvalue";

}
