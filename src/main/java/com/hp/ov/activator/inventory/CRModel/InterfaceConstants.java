/*
 * Collects message keys and property names for the Interface pages, layered on
 * TerminationPointConstants. It repeats the shared attribute and outcome names with the same
 * values as the other constants interfaces. It then lists a _FIELD name and a string-length key
 * for most Interface attributes, followed by input-error keys for empty, range-end, number and
 * date checks. A field declared here hides any inherited field of the same name, so code that
 * names a constant through InterfaceConstants gets the value written here.
 */
package com.hp.ov.activator.inventory.CRModel;

/**
 * Interface that contains the constants used by the Interface Strut
 */

public interface InterfaceConstants extends TerminationPointConstants
{

	public static final String INTERFACE_BEAN  = "Interface";
	
	/**
	 * These shared names repeat, character for character, the values in ElementTypeGroupConstants
	 * and IfaceUploadConfigurationConstants.
	 */
	public static final String COMMIT_ATTRIBUTE = "commit";
	public static final String ERROR             = "error";
	public static final String FAILURE           = "failure";
	public static final String SUCCESS           = "success";
	public static final String NOT_FOUND         = "not-found";
	public static final String USER                       = "user";
	public static final String DATASOURCE                 = "datasource";
	public static final String RIMID                      = "rimid";
	public static final String REFRESH_TREE               = "___refreshTree";
	public static final String NULL_SESSION               = "nullSession";
	
	public static final String ERROR_ACTION	  	= "ERROR_ACTION";
	public static final String ERROR_MESSAGE	  = "ERROR_MESSAGE";
	public static final String EXCEPTION_MESSAGE  = "EXCEPTION_MESSAGE";

	public static final String RESULT_ACTION  = "RESULT_ACTION";
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
	
	/**----------------- Start Extended Attributes Constants ----------------*/
    public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
    /**----------------- End Extended Attributes Constants ------------------*/
    
    /**----------------- Start Search Constants ----------------*/
	public static final String TAB_NAME                       = "tab_name";
	/**
	 * The search.results values and the jsp values are message keys, in the same dotted form as
	 * the error keys.
	 */
	public static final String SEARCH_NOT_FOUND               = "search.results.empty";
	public static final String TAB_NAME_NOT_FOUND             = "search.results.tab_name.empty";
	public static final String SEARCH_EXCEDED                 = "search.results.exceded";
	public static final String ALL_FIELDS_HIDE				  = "jsp.search.hidefields.error";
	/**----------------- End Search Constants ------------------*/
	
	/**----------------- Start title fileds Constants ----------------*/
	public static final String JSP_CREATION_TITLE  = "jsp.creation.title";
	public static final String JSP_UPDATE_TITLE     = "jsp.update.title";
	public static final String JSP_DELETE_TITLE     = "jsp.delete.title";
	public static final String JSP_VIEW_TITLE       = "jsp.view.title";
	public static final String JSP_SEARCH_TITLE      = "jsp.search.title";
	public static final String JSP_RESULTS_TITLE   = "jsp.search.results.title";
	/**----------------- End title fileds Constants ------------------*/
	
	/**----------------- Start No show messages Constants ----------------*/
	public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	/**----------------- End No show messages Constants ----------------*/
	
  	/**----------------- Start String Length Constants ----------------*/
	public static final String TERMINATIONPOINTID____STRINGLENGTHERROR="terminationpointid.error.stringlength";
	/**
	 * The first five length keys, terminationpointid through state, have no _FIELD partner in this
	 * interface, unlike the keys from type onward.
	 */
	public static final String NAME____STRINGLENGTHERROR="name.error.stringlength";
	public static final String NE_ID____STRINGLENGTHERROR="ne_id.error.stringlength";
	public static final String EC_ID____STRINGLENGTHERROR="ec_id.error.stringlength";
	public static final String STATE____STRINGLENGTHERROR="state.error.stringlength";
	public static final String TYPE____STRINGLENGTHERROR="type.error.stringlength";
	/**
	 * Each key is the field name in lower case plus .error.stringlength: VLANId gives
	 * vlanid.error.stringlength. Keep both strings in step if a field is renamed.
	 */
	public static final String TYPE_FIELD="Type";
	public static final String PARENTIF____STRINGLENGTHERROR="parentif.error.stringlength";
	public static final String PARENTIF_FIELD="ParentIf";
	/**
	 * ParentIf and States also get a ShowValue label and a ListOfValues name, each built by
	 * appending to the field name.
	 */
	public static final String PARENTIF_LABEL="ParentIfShowValue";
	public static final String PARENTIF_LIST_OF_VALUES="ParentIfListOfValues";
	public static final String IPADDR____STRINGLENGTHERROR="ipaddr.error.stringlength";
	public static final String IPADDR_FIELD="IPAddr";
	public static final String SUBTYPE____STRINGLENGTHERROR="subtype.error.stringlength";
	public static final String SUBTYPE_FIELD="Subtype";
	public static final String ENCAPSULATION____STRINGLENGTHERROR="encapsulation.error.stringlength";
	public static final String ENCAPSULATION_FIELD="Encapsulation";
	public static final String DESCRIPTION____STRINGLENGTHERROR="description.error.stringlength";
	public static final String DESCRIPTION_FIELD="Description";
	public static final String IFINDEX____STRINGLENGTHERROR="ifindex.error.stringlength";
	public static final String IFINDEX_FIELD="IFIndex";
	public static final String ACTIVATIONSTATE____STRINGLENGTHERROR="activationstate.error.stringlength";
	public static final String ACTIVATIONSTATE_FIELD="ActivationState";
	public static final String ORIGINALACTIVATIONSTATE____STRINGLENGTHERROR="originalactivationstate.error.stringlength";
	public static final String ORIGINALACTIVATIONSTATE_FIELD="OriginalActivationState";
	public static final String USAGESTATE____STRINGLENGTHERROR="usagestate.error.stringlength";
	public static final String USAGESTATE_FIELD="UsageState";
	public static final String VLANID____STRINGLENGTHERROR="vlanid.error.stringlength";
	public static final String VLANID_FIELD="VLANId";
	public static final String VLANMODE____STRINGLENGTHERROR="vlanmode.error.stringlength";
	public static final String VLANMODE_FIELD="VLANMode";
	public static final String DLCI____STRINGLENGTHERROR="dlci.error.stringlength";
	public static final String DLCI_FIELD="DLCI";
	public static final String TIMESLOTS____STRINGLENGTHERROR="timeslots.error.stringlength";
	public static final String TIMESLOTS_FIELD="Timeslots";
	public static final String NUMBEROFSLOTS____STRINGLENGTHERROR="numberofslots.error.stringlength";
	public static final String NUMBEROFSLOTS_FIELD="NumberOfSlots";
	public static final String BANDWIDTH____STRINGLENGTHERROR="bandwidth.error.stringlength";
	public static final String BANDWIDTH_FIELD="Bandwidth";
	public static final String LMITYPE____STRINGLENGTHERROR="lmitype.error.stringlength";
	public static final String LMITYPE_FIELD="LMIType";
	public static final String INTFTYPE____STRINGLENGTHERROR="intftype.error.stringlength";
	public static final String INTFTYPE_FIELD="IntfType";
	public static final String BUNDLEKEY____STRINGLENGTHERROR="bundlekey.error.stringlength";
	public static final String BUNDLEKEY_FIELD="BundleKey";
	public static final String BUNDLEID____STRINGLENGTHERROR="bundleid.error.stringlength";
	public static final String BUNDLEID_FIELD="BundleId";
	public static final String NNMI_UUID____STRINGLENGTHERROR="nnmi_uuid.error.stringlength";
	/**
	 * Field names keep their mixed case as written, while their keys are lower case: NNMi_UUId
	 * becomes nnmi_uuid and NNMi_Id becomes nnmi_id.
	 */
	public static final String NNMI_UUID_FIELD="NNMi_UUId";
	public static final String NNMI_ID____STRINGLENGTHERROR="nnmi_id.error.stringlength";
	public static final String NNMI_ID_FIELD="NNMi_Id";
	/**
	 * NNMi_LastUpdate has no string-length key, and its value rules are the date keys further
	 * down.
	 */
	public static final String NNMI_LASTUPDATE_FIELD="NNMi_LastUpdate";
	public static final String STATES____STRINGLENGTHERROR="states.error.stringlength";
	/**
	 * States is a separate attribute from State: State has only error keys, while States has a
	 * field name, a label and a list-of-values name.
	 */
	public static final String STATES_FIELD="States";
	public static final String STATES_LABEL="StatesShowValue";
	public static final String STATES_LIST_OF_VALUES="StatesListOfValues";
	/**----------------- End String Length Constants ------------------*/
	
  	/**----------------  Start Inputs Error Messages Constants ----------------*/
	public static final String TERMINATIONPOINTID_ONLY_END_VALUE_ERROR="terminationpointid.error.onlyendvalue";
	/**
	 * Only terminationpointid, name, ne_id, __count and type have an _EMPTY key. Every other
	 * attribute has an onlyendvalue key but no empty key.
	 */
	public static final String TERMINATIONPOINTID_EMPTY="terminationpointid.error.empty";
	public static final String NAME_ONLY_END_VALUE_ERROR="name.error.onlyendvalue";
	public static final String NAME_EMPTY="name.error.empty";
	public static final String NE_ID_ONLY_END_VALUE_ERROR="ne_id.error.onlyendvalue";
	public static final String NE_ID_EMPTY="ne_id.error.empty";
	public static final String EC_ID_ONLY_END_VALUE_ERROR="ec_id.error.onlyendvalue";
	public static final String STATE_ONLY_END_VALUE_ERROR="state.error.onlyendvalue";
	/**
	 * __count appears only among the error keys, with no _FIELD or string-length key, and its keys
	 * cover empty, number-format and number-between checks.
	 */
	public static final String __COUNT_ONLY_END_VALUE_ERROR="__count.error.onlyendvalue";
	public static final String __COUNT_EMPTY="__count.error.empty";
	public static final String __COUNT_NUMBER_FORMAT_ERROR="__count.error.numberformat";
	/**
	 * This key differs from the one above only by three underscores after __count, giving
	 * __count___.error.numberformat, so the two must not be swapped.
	 */
	public static final String __COUNT____NUMBER_FORMAT_ERROR="__count___.error.numberformat";
	public static final String __COUNT_NUMBER_BETWEEN_ERROR="__count.error.numberbetween";
	public static final String TYPE_ONLY_END_VALUE_ERROR="type.error.onlyendvalue";
	public static final String TYPE_EMPTY="type.error.empty";
	public static final String PARENTIF_ONLY_END_VALUE_ERROR="parentif.error.onlyendvalue";
	public static final String IPADDR_ONLY_END_VALUE_ERROR="ipaddr.error.onlyendvalue";
	public static final String SUBTYPE_ONLY_END_VALUE_ERROR="subtype.error.onlyendvalue";
	public static final String ENCAPSULATION_ONLY_END_VALUE_ERROR="encapsulation.error.onlyendvalue";
	public static final String DESCRIPTION_ONLY_END_VALUE_ERROR="description.error.onlyendvalue";
	public static final String IFINDEX_ONLY_END_VALUE_ERROR="ifindex.error.onlyendvalue";
	public static final String ACTIVATIONSTATE_ONLY_END_VALUE_ERROR="activationstate.error.onlyendvalue";
	public static final String ORIGINALACTIVATIONSTATE_ONLY_END_VALUE_ERROR="originalactivationstate.error.onlyendvalue";
	public static final String USAGESTATE_ONLY_END_VALUE_ERROR="usagestate.error.onlyendvalue";
	public static final String VLANID_ONLY_END_VALUE_ERROR="vlanid.error.onlyendvalue";
	public static final String VLANMODE_ONLY_END_VALUE_ERROR="vlanmode.error.onlyendvalue";
	public static final String DLCI_ONLY_END_VALUE_ERROR="dlci.error.onlyendvalue";
	public static final String TIMESLOTS_ONLY_END_VALUE_ERROR="timeslots.error.onlyendvalue";
	public static final String NUMBEROFSLOTS_ONLY_END_VALUE_ERROR="numberofslots.error.onlyendvalue";
	public static final String BANDWIDTH_ONLY_END_VALUE_ERROR="bandwidth.error.onlyendvalue";
	public static final String LMITYPE_ONLY_END_VALUE_ERROR="lmitype.error.onlyendvalue";
	public static final String INTFTYPE_ONLY_END_VALUE_ERROR="intftype.error.onlyendvalue";
	public static final String BUNDLEKEY_ONLY_END_VALUE_ERROR="bundlekey.error.onlyendvalue";
	public static final String BUNDLEID_ONLY_END_VALUE_ERROR="bundleid.error.onlyendvalue";
	public static final String NNMI_UUID_ONLY_END_VALUE_ERROR="nnmi_uuid.error.onlyendvalue";
	public static final String NNMI_ID_ONLY_END_VALUE_ERROR="nnmi_id.error.onlyendvalue";
	public static final String NNMI_LASTUPDATE_ONLY_END_VALUE_ERROR="nnmi_lastupdate.error.onlyendvalue";
	/**
	 * The NNMi_LastUpdate keys follow the same three-part pattern as the __count number keys: a
	 * format key, a ___ variant of the format key, and a between key.
	 */
	public static final String NNMI_LASTUPDATE_DATE_FORMAT_ERROR="nnmi_lastupdate.error.dateformat";
	public static final String NNMI_LASTUPDATE____DATE_FORMAT_ERROR="nnmi_lastupdate___.error.dateformat";
	public static final String NNMI_LASTUPDATE_DATE_BETWEEN_ERROR="nnmi_lastupdate.error.datebetween";
	public static final String STATES_ONLY_END_VALUE_ERROR="states.error.onlyendvalue";
	/**----------------  End Inputs Error Messages Constants ------------------*/
	
}
