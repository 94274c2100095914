/*
 * Holds the string constants for a data-link interface record. They cover a bean name, request and
 * outcome words, message-resource keys for page titles, searches and validation errors, and the
 * property names under which the form files its errors. DL_InterfaceForm implements this
 * interface, so its validate method uses the keys and field names without qualification. A key is
 * passed to ActionMessage, which looks up the message text in the resources, and a _FIELD value
 * names the form property the message appears against. Changing a value here therefore changes
 * what text is found or where it is shown.
 */
package com.hp.ov.activator.inventory.CRModel;

/**
 * Extending DL_TerminationPointConstants gives any implementer both sets of constants through this
 * one interface.
 */
public interface DL_InterfaceConstants extends DL_TerminationPointConstants
{
	public static final String DL_INTERFACE_BEAN = "DL_Interface";
	/**
	 * Plain lower-case words, compared or stored as written, so their exact text matters more than
	 * the constant names.
	 */
	public static final String COMMIT_ATTRIBUTE = "commit";
	public static final String ERROR = "error";
	public static final String FAILURE = "failure";
	public static final String SUCCESS = "success";
	public static final String NOT_FOUND = "not-found";
	public static final String USER = "user";
	public static final String DATASOURCE = "datasource";
    public static final String RIMID = "rimid";

	/**
	 * Its value starts with three underscores, the same separator the form uses in its ___hide and
	 * NNMi_LastUpdate___ property names.
	 */
	public static final String REFRESH_TREE = "___refreshTree";
	public static final String NULL_SESSION = "nullSession";

	/**
	 * In these five constants the value equals the constant's own name, in upper case, unlike the
	 * dotted lower-case resource keys further down.
	 */
	public static final String ERROR_ACTION = "ERROR_ACTION";
	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
	public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	public static final String RESULT_ACTION = "RESULT_ACTION";
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
	
	/**
	 * The type constant's value is the singular "ExtendedAttributeType", so any code matching on
	 * the value must use that spelling rather than the plural in the other two.
	 */
	public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";			
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

	/**
	 * The value "tab_name" also appears inside the key TAB_NAME_NOT_FOUND below.
	 */
	public static final String TAB_NAME = "tab_name";
	
	//Search forms		
	public static final String SEARCH_NOT_FOUND = "search.results.empty";
	/**
	 * The search keys share the search.results. prefix, except ALL_FIELDS_HIDE, which is under
	 * jsp.search.
	 */
	public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
	public static final String SEARCH_EXCEDED = "search.results.exceded";
	public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
		
	//Form titles
  public static final String JSP_CREATION_TITLE = "jsp.creation.title";
	/**
	 * The title keys, with JSP_CREATION_TITLE above them, all start with jsp.; they cover the
	 * update, delete, view, search and results pages.
	 */
	public static final String JSP_UPDATE_TITLE = "jsp.update.title";
	public static final String JSP_DELETE_TITLE = "jsp.delete.title";
	public static final String JSP_VIEW_TITLE = "jsp.view.title";
	public static final String JSP_SEARCH_TITLE = "jsp.search.title";
	public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
	public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
				       
	//String length error keys and field names
	public static final String NNMI_ID____STRINGLENGTHERROR = "nnmi_id.error.stringlength";
	
	/**
	 * The first six length keys, nnmi_id through statename, have no _FIELD partner. validate pairs
	 * them with literal property names such as "NNMi_Id" for the fields the form inherits.
	 */
	public static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";
	
	public static final String NE_NNMI_ID____STRINGLENGTHERROR = "ne_nnmi_id.error.stringlength";
	
	public static final String EC_NNMI_ID____STRINGLENGTHERROR = "ec_nnmi_id.error.stringlength";
	
	public static final String STATE____STRINGLENGTHERROR = "state.error.stringlength";
	
	public static final String STATENAME____STRINGLENGTHERROR = "statename.error.stringlength";
	
	public static final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
	/**
	 * From here on, each length key is followed by the exact name of the matching form property.
	 * For example, an IPAddr longer than the limit adds IPADDR____STRINGLENGTHERROR under
	 * "IPAddr".
	 */
	public static final String TYPE_FIELD = "Type";
	public static final String PARENTIF____STRINGLENGTHERROR = "parentif.error.stringlength";
	public static final String PARENTIF_FIELD = "ParentIf";
	public static final String IPADDR____STRINGLENGTHERROR = "ipaddr.error.stringlength";
	public static final String IPADDR_FIELD = "IPAddr";
	public static final String SUBTYPE____STRINGLENGTHERROR = "subtype.error.stringlength";
	public static final String SUBTYPE_FIELD = "Subtype";
	public static final String ENCAPSULATION____STRINGLENGTHERROR = "encapsulation.error.stringlength";
	public static final String ENCAPSULATION_FIELD = "Encapsulation";
	public static final String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";
	public static final String DESCRIPTION_FIELD = "Description";
	public static final String IFINDEX____STRINGLENGTHERROR = "ifindex.error.stringlength";
	public static final String IFINDEX_FIELD = "IFIndex";
	public static final String ACTIVATIONSTATE____STRINGLENGTHERROR = "activationstate.error.stringlength";
	public static final String ACTIVATIONSTATE_FIELD = "ActivationState";
	public static final String USAGESTATE____STRINGLENGTHERROR = "usagestate.error.stringlength";
	public static final String USAGESTATE_FIELD = "UsageState";
	public static final String VLANID____STRINGLENGTHERROR = "vlanid.error.stringlength";
	public static final String VLANID_FIELD = "VLANId";
	public static final String VLANMODE____STRINGLENGTHERROR = "vlanmode.error.stringlength";
	public static final String VLANMODE_FIELD = "VLANMode";
	public static final String DLCI____STRINGLENGTHERROR = "dlci.error.stringlength";
	public static final String DLCI_FIELD = "DLCI";
	public static final String TIMESLOTS____STRINGLENGTHERROR = "timeslots.error.stringlength";
	public static final String TIMESLOTS_FIELD = "Timeslots";
	public static final String NUMBEROFSLOTS____STRINGLENGTHERROR = "numberofslots.error.stringlength";
	public static final String NUMBEROFSLOTS_FIELD = "NumberOfSlots";
	public static final String BANDWIDTH____STRINGLENGTHERROR = "bandwidth.error.stringlength";
	public static final String BANDWIDTH_FIELD = "Bandwidth";
	public static final String LMITYPE____STRINGLENGTHERROR = "lmitype.error.stringlength";
	public static final String LMITYPE_FIELD = "LMIType";
	public static final String INTFTYPE____STRINGLENGTHERROR = "intftype.error.stringlength";
	public static final String INTFTYPE_FIELD = "IntfType";
	public static final String BUNDLEKEY____STRINGLENGTHERROR = "bundlekey.error.stringlength";
	public static final String BUNDLEKEY_FIELD = "BundleKey";
	public static final String BUNDLEID____STRINGLENGTHERROR = "bundleid.error.stringlength";
	public static final String BUNDLEID_FIELD = "BundleId";
	public static final String NNMI_UUID____STRINGLENGTHERROR = "nnmi_uuid.error.stringlength";
	public static final String NNMI_UUID_FIELD = "NNMi_UUId";
	/**
	 * NNMi_LastUpdate has a field name but no length key, because validate checks it as a date
	 * instead of by byte count.
	 */
	public static final String NNMI_LASTUPDATE_FIELD = "NNMi_LastUpdate";
	                                                  
	//Value error keys
	public static final String NNMI_ID_ONLY_END_VALUE_ERROR = "nnmi_id.error.onlyendvalue";
	/**
	 * Of the _EMPTY keys, the form's own validate adds only NNMI_UUID_EMPTY and
	 * NNMI_LASTUPDATE_EMPTY. It adds them when the value is null or exactly "".
	 */
	public static final String NNMI_ID_EMPTY = "nnmi_id.error.empty";
	public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
	public static final String NE_NNMI_ID_ONLY_END_VALUE_ERROR = "ne_nnmi_id.error.onlyendvalue";
	public static final String NE_NNMI_ID_EMPTY = "ne_nnmi_id.error.empty";
	public static final String EC_NNMI_ID_ONLY_END_VALUE_ERROR = "ec_nnmi_id.error.onlyendvalue";
	public static final String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";
	public static final String STATENAME_ONLY_END_VALUE_ERROR = "statename.error.onlyendvalue";
	public static final String STATENAME_EMPTY = "statename.error.empty";
	public static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
	public static final String PARENTIF_ONLY_END_VALUE_ERROR = "parentif.error.onlyendvalue";
	public static final String IPADDR_ONLY_END_VALUE_ERROR = "ipaddr.error.onlyendvalue";
	public static final String SUBTYPE_ONLY_END_VALUE_ERROR = "subtype.error.onlyendvalue";
	public static final String ENCAPSULATION_ONLY_END_VALUE_ERROR = "encapsulation.error.onlyendvalue";
	public static final String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";
	public static final String IFINDEX_ONLY_END_VALUE_ERROR = "ifindex.error.onlyendvalue";
	public static final String ACTIVATIONSTATE_ONLY_END_VALUE_ERROR = "activationstate.error.onlyendvalue";
	public static final String USAGESTATE_ONLY_END_VALUE_ERROR = "usagestate.error.onlyendvalue";
	public static final String VLANID_ONLY_END_VALUE_ERROR = "vlanid.error.onlyendvalue";
	public static final String VLANMODE_ONLY_END_VALUE_ERROR = "vlanmode.error.onlyendvalue";
	public static final String DLCI_ONLY_END_VALUE_ERROR = "dlci.error.onlyendvalue";
	public static final String TIMESLOTS_ONLY_END_VALUE_ERROR = "timeslots.error.onlyendvalue";
	public static final String NUMBEROFSLOTS_ONLY_END_VALUE_ERROR = "numberofslots.error.onlyendvalue";
	public static final String BANDWIDTH_ONLY_END_VALUE_ERROR = "bandwidth.error.onlyendvalue";
	public static final String LMITYPE_ONLY_END_VALUE_ERROR = "lmitype.error.onlyendvalue";
	public static final String INTFTYPE_ONLY_END_VALUE_ERROR = "intftype.error.onlyendvalue";
	public static final String BUNDLEKEY_ONLY_END_VALUE_ERROR = "bundlekey.error.onlyendvalue";
	public static final String BUNDLEID_ONLY_END_VALUE_ERROR = "bundleid.error.onlyendvalue";
	public static final String NNMI_UUID_ONLY_END_VALUE_ERROR = "nnmi_uuid.error.onlyendvalue";
	public static final String NNMI_UUID_EMPTY = "nnmi_uuid.error.empty";
	public static final String NNMI_LASTUPDATE_ONLY_END_VALUE_ERROR = "nnmi_lastupdate.error.onlyendvalue";
	public static final String NNMI_LASTUPDATE_EMPTY = "nnmi_lastupdate.error.empty";
	/**
	 * This key is added when NNMi_LastUpdate fails to parse.
	 */
	public static final String NNMI_LASTUPDATE_DATE_FORMAT_ERROR = "nnmi_lastupdate.error.dateformat";
	/**
	 * This key differs from the one above only by the underscores after the field name. It is
	 * added when NNMi_LastUpdate___ fails to parse, but under the same NNMi_LastUpdate property.
	 */
	public static final String NNMI_LASTUPDATE____DATE_FORMAT_ERROR = "nnmi_lastupdate___.error.dateformat";
	/**
	 * A third NNMi_LastUpdate date key, next to the two format keys; its text also comes from the
	 * message resources.
	 */
	public static final String NNMI_LASTUPDATE_DATE_BETWEEN_ERROR = "nnmi_lastupdate.error.datebetween";
	
	                                                  
}
