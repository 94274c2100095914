/*
 * Gathers the string keys shared by the SAVPN interface forms: bean and attribute names, result
 * and error attribute names, page titles, and the message keys that validation wraps in
 * ActionMessage objects. The interface extends the CRModel constants interface, so any class
 * implementing it, such as InterfaceForm and InterfaceFormSearch, sees both sets of names
 * unqualified. This is why InterfaceForm can write NE____STRINGLENGTHERROR without a prefix. The
 * constants hold no logic. Each validation branch in the forms picks one key by field and by the
 * kind of failure: too long, empty, end value only, bad date format or bad range.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
* Contains global constants for the SAVPN Inventory Open View.
**/
public interface InterfaceConstants extends  com.hp.ov.activator.inventory.CRModel.InterfaceConstants {
	
	//Beans
	public static final String INTERFACE_BEAN = "Interface";
	public static final String COMMIT_ATTRIBUTE = "commit";
	public static final String ERROR = "error";
	public static final String FAILURE = "failure";
	public static final String SUCCESS = "success";
	public static final String NOT_FOUND = "not-found";
    public static final String USER = "user";
	
	  public static final String DATASOURCE="datasource";
	  public static final String RIMID="rimid";
	
	  public static final String REFRESH_TREE = "___refreshTree";    
	  public static final String NULL_SESSION = "nullSession";

	
	// Attributes properties
	public static final String ERROR_ACTION = "ERROR_ACTION";
	/**
	 * In each of these attribute-name constants the value is spelled exactly like the constant
	 * name, so code using either the constant or the literal refers to the same attribute.
	 */
	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
	public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	public static final String RESULT_ACTION = "RESULT_ACTION";
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
	
	/**
	 * The type key's value is ExtendedAttributeType, while the other two start with
	 * ExtendedAttributes, so code matching these names must use the exact values rather than a
	 * shared prefix.
	 */
	public static final String  EXTENDED_ATTRIBUTES = "ExtendedAttributes";        	
	public static final String  EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";    	
	public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType"; 
	
	public static final String TAB_NAME = "tab_name";
	
	//Properties of the errors
	public static final String SEARCH_NOT_FOUND = "search.results.empty";
	public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
	public static final String SEARCH_EXCEDED = "search.results.exceded";
	public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";			
	
	//Resourse Titles
	public static final String JSP_CREATION_TITLE = "jsp.creation.title";
	public static final String JSP_UPDATE_TITLE = "jsp.update.title";
	public static final String JSP_DELETE_TITLE = "jsp.delete.title";
	public static final String JSP_VIEW_TITLE = "jsp.view.title";
	public static final String JSP_SEARCH_TITLE = "jsp.search.title";
	public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
	public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	
	//Start Error Properties	
	public static final String TERMINATIONPOINTID____STRINGLENGTHERROR ="terminationpointid.error.stringlength";
	public static final String NAME____STRINGLENGTHERROR ="name.error.stringlength";
	public static final String NE_ID____STRINGLENGTHERROR ="ne_id.error.stringlength";
    /**
     * NE_Id, EC_Id and ParentIf each get a ShowValue label key and a ListOfValues key. NE, EC and
     * ParentIfC instead get a FIELD constant whose value is the exact property name the forms pass
     * to errors.add, for example "NE".
     */
    public static final String NE_ID_LABEL = "NE_IdShowValue";
    public static final String NE_ID_LIST_OF_VALUES = "NE_IdListOfValues";
	public static final String NE____STRINGLENGTHERROR ="ne.error.stringlength";
    public static final String NE_FIELD = "NE";
	public static final String EC_ID____STRINGLENGTHERROR ="ec_id.error.stringlength";
    public static final String EC_ID_LABEL = "EC_IdShowValue";
    public static final String EC_ID_LIST_OF_VALUES = "EC_IdListOfValues";
	public static final String EC____STRINGLENGTHERROR ="ec.error.stringlength";
    public static final String EC_FIELD = "EC";
	public static final String STATE____STRINGLENGTHERROR ="state.error.stringlength";
	public static final String TYPE____STRINGLENGTHERROR ="type.error.stringlength";
	public static final String PARENTIF____STRINGLENGTHERROR ="parentif.error.stringlength";
    public static final String PARENTIF_LABEL = "ParentIfShowValue";
    public static final String PARENTIF_LIST_OF_VALUES = "ParentIfListOfValues";
	public static final String PARENTIFC____STRINGLENGTHERROR ="parentifc.error.stringlength";
    public static final String PARENTIFC_FIELD = "ParentIfC";
	public static final String IPADDR____STRINGLENGTHERROR ="ipaddr.error.stringlength";
	public static final String SUBTYPE____STRINGLENGTHERROR ="subtype.error.stringlength";
	public static final String ENCAPSULATION____STRINGLENGTHERROR ="encapsulation.error.stringlength";
	public static final String DESCRIPTION____STRINGLENGTHERROR ="description.error.stringlength";
	public static final String IFINDEX____STRINGLENGTHERROR ="ifindex.error.stringlength";
	public static final String ACTIVATIONSTATE____STRINGLENGTHERROR ="activationstate.error.stringlength";
	public static final String USAGESTATE____STRINGLENGTHERROR ="usagestate.error.stringlength";
	public static final String VLANID____STRINGLENGTHERROR ="vlanid.error.stringlength";
	public static final String VLANMODE____STRINGLENGTHERROR ="vlanmode.error.stringlength";
	public static final String DLCI____STRINGLENGTHERROR ="dlci.error.stringlength";
	public static final String BUNDLEKEY____STRINGLENGTHERROR ="bundlekey.error.stringlength";
	public static final String BUNDLEID____STRINGLENGTHERROR ="bundleid.error.stringlength";
	public static final String TIMESLOTS____STRINGLENGTHERROR ="timeslots.error.stringlength";
	public static final String NUMBEROFSLOTS____STRINGLENGTHERROR ="numberofslots.error.stringlength";
	public static final String BANDWIDTH____STRINGLENGTHERROR ="bandwidth.error.stringlength";
	public static final String LMITYPE____STRINGLENGTHERROR ="lmitype.error.stringlength";
	public static final String INTFTYPE____STRINGLENGTHERROR ="intftype.error.stringlength";
	public static final String STATES____STRINGLENGTHERROR ="states.error.stringlength";
	public static final String ORIGINALACTIVATIONSTATE____STRINGLENGTHERROR ="originalactivationstate.error.stringlength";
	public static final String NNMI_UUID____STRINGLENGTHERROR ="nnmi_uuid.error.stringlength";
	public static final String NNMI_ID____STRINGLENGTHERROR ="nnmi_id.error.stringlength";
	
	/**
	 * ONLY_END_VALUE keys report a range search where only the upper bound was filled in.
	 * InterfaceFormSearch raises the NNMi_LastUpdate one when NNMi_LastUpdate___ is set but
	 * NNMi_LastUpdate is null or empty.
	 */
	public static final String TERMINATIONPOINTID_ONLY_END_VALUE_ERROR = "terminationpointid.error.onlyendvalue";
	/**
	 * EMPTY keys mark required fields. InterfaceForm.validate raises NE_ID_EMPTY when NE_Id is
	 * null or the empty string.
	 */
	public static final String TERMINATIONPOINTID_EMPTY = "terminationpointid.error.empty";
	public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
	public static final String NAME_EMPTY = "name.error.empty";
	public static final String NE_ID_ONLY_END_VALUE_ERROR = "ne_id.error.onlyendvalue";
	public static final String NE_ID_EMPTY = "ne_id.error.empty";
	public static final String NE_ONLY_END_VALUE_ERROR = "ne.error.onlyendvalue";
	public static final String EC_ID_ONLY_END_VALUE_ERROR = "ec_id.error.onlyendvalue";
	public static final String EC_ONLY_END_VALUE_ERROR = "ec.error.onlyendvalue";
	public static final String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";
	public static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
	public static final String TYPE_EMPTY = "type.error.empty";
	public static final String PARENTIF_ONLY_END_VALUE_ERROR = "parentif.error.onlyendvalue";
	public static final String PARENTIFC_ONLY_END_VALUE_ERROR = "parentifc.error.onlyendvalue";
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
	public static final String BUNDLEKEY_ONLY_END_VALUE_ERROR = "bundlekey.error.onlyendvalue";
	public static final String BUNDLEID_ONLY_END_VALUE_ERROR = "bundleid.error.onlyendvalue";
	public static final String TIMESLOTS_ONLY_END_VALUE_ERROR = "timeslots.error.onlyendvalue";
	public static final String NUMBEROFSLOTS_ONLY_END_VALUE_ERROR = "numberofslots.error.onlyendvalue";
	public static final String BANDWIDTH_ONLY_END_VALUE_ERROR = "bandwidth.error.onlyendvalue";
	public static final String LMITYPE_ONLY_END_VALUE_ERROR = "lmitype.error.onlyendvalue";
	public static final String INTFTYPE_ONLY_END_VALUE_ERROR = "intftype.error.onlyendvalue";
	public static final String STATES_ONLY_END_VALUE_ERROR = "states.error.onlyendvalue";
	public static final String ORIGINALACTIVATIONSTATE_ONLY_END_VALUE_ERROR = "originalactivationstate.error.onlyendvalue";
	public static final String NNMI_UUID_ONLY_END_VALUE_ERROR = "nnmi_uuid.error.onlyendvalue";
	public static final String NNMI_ID_ONLY_END_VALUE_ERROR = "nnmi_id.error.onlyendvalue";
	public static final String NNMI_LASTUPDATE_ONLY_END_VALUE_ERROR = "nnmi_lastupdate.error.onlyendvalue";
	
	/**
	 * These three keys cover the date range pair NNMi_LastUpdate (start) and NNMi_LastUpdate___
	 * (end). The first reports a start value that will not parse, the one with extra underscores
	 * reports an end value that will not parse, and DATE_BETWEEN reports an end that is not
	 * strictly after the start.
	 */
	public static final String NNMI_LASTUPDATE_DATE_FORMAT_ERROR = "nnmi_lastupdate.error.dateformat";
	public static final String NNMI_LASTUPDATE____DATE_FORMAT_ERROR = "nnmi_lastupdate___.error.dateformat";
	public static final String NNMI_LASTUPDATE_DATE_BETWEEN_ERROR = "nnmi_lastupdate.error.datebetween";
	
	/**
	 * The __count keys follow the same naming pattern for a numeric range, with NUMBER_FORMAT and
	 * NUMBER_BETWEEN in place of the date variants.
	 */
	public static final String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";
	public static final String __COUNT_EMPTY = "__count.error.empty";
	public static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";
	public static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";
	public static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";
	//End Error Properties
}
