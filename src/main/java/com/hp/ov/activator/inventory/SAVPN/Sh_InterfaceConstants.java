/*
 * Message keys and attribute-name strings for the interface inventory screens, layered on the
 * termination point constants this interface extends. Sh_InterfaceForm implements this interface,
 * so its validate method can use these names without qualifying them. That method passes the
 * *____STRINGLENGTHERROR and *_NUMBER_FORMAT_ERROR keys to Struts ActionMessage, which looks each
 * one up in the message resources. It files each error under a literal property name equal to the
 * matching *_FIELD value. Every value here is matched as exact text, so changing a string only has
 * an effect if whatever looks it up changes with it.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Extending Sh_TerminationPointConstants means any class implementing this interface sees both
 * sets of names unqualified. A field declared here with the same name as one in the parent would
 * hide the parent's field for those classes.
 */
public interface Sh_InterfaceConstants extends Sh_TerminationPointConstants {

	/**
	 * Fields of an interface are implicitly public, static and final, and a String literal
	 * initializer makes each one a compile-time constant. Classes that reference these names copy
	 * the value in at compile time, so they must be recompiled after a value changes.
	 */
	public static final String SH_INTERFACE_BEAN		= "Sh_Interface";
	/**
	 * Sh_InterfaceForm does not refer to any name from here through EXCEPTION_MESSAGE. They are
	 * exact-text strings, so case matters as written: ERROR is lower case while ERROR_ACTION is
	 * upper case.
	 */
	public static final String COMMIT_ATTRIBUTE = "commit";
	public static final String ERROR = "error";
	public static final String FAILURE = "failure";
	public static final String SUCCESS = "success";	
	public static final String NOT_FOUND = "not-found";
	public static final String USER = "user";
	public static final String DATASOURCE = "datasource";
	public static final String RIMID = "rimid";
	public static final String REFRESH_TREE = "___refreshTree";
	public static final String NULL_SESSION = "nullSession";
	public static final String ERROR_ACTION = "ERROR_ACTION";
	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";
	public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";

	public static final String RESULT_ACTION = "RESULT_ACTION";
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";
	/**
	 * Three related names with different value styles: the two ExtendedAttributes strings share a
	 * prefix, while EXTENDED_ATTRIBUTES_TYPE's value starts with "ExtendedAttribute" without the
	 * trailing "s".
	 */
	public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
	public static final String TAB_NAME = "tab_name";
			
	/**
	 * Dotted lowercase values from here on have the shape ActionMessage takes as a resource key.
	 * The form's validate method hands several of the later ones to ActionMessage.
	 */
	public static final String SEARCH_NOT_FOUND = "search.results.empty";
	
	public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";

	public static final String SEARCH_EXCEDED = "search.results.exceded";
	public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

	public static final String JSP_CREATION_TITLE = "jsp.creation.title";
	public static final String JSP_UPDATE_TITLE = "jsp.update.title";
	public static final String JSP_DELETE_TITLE = "jsp.delete.title";
	public static final String JSP_VIEW_TITLE = "jsp.view.title";
	public static final String JSP_SEARCH_TITLE = "jsp.search.title";
	public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
	public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";


    /**
     * validate adds one of these length keys when the named field's getBytes() length exceeds 200.
     * The first eight cover fields inherited from the termination point form, which validate
     * checks again using this interface's copies of the keys.
     */
    public final static String TERMINATIONPOINTID____STRINGLENGTHERROR = "terminationpointid.error.stringlength";
    public final static String NAME____STRINGLENGTHERROR = "name.error.stringlength";
    public final static String NE_ID____STRINGLENGTHERROR = "ne_id.error.stringlength";
    public final static String EC_ID____STRINGLENGTHERROR = "ec_id.error.stringlength";
    public final static String STATE____STRINGLENGTHERROR = "state.error.stringlength";
    public final static String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";
    public final static String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";
    public final static String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";
    public final static String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
    /**
     * Each *_FIELD value equals the field name in Sh_InterfaceForm and the property string
     * validate passes to errors.add. For example, TYPE_FIELD is "Type" and Type errors are filed
     * under "Type", so renaming one side separates them.
     */
    public final static String TYPE_FIELD = "Type";
    public final static String PARENTIF____STRINGLENGTHERROR = "parentif.error.stringlength";
    public final static String PARENTIF_FIELD = "ParentIf";
    public final static String IPADDR____STRINGLENGTHERROR = "ipaddr.error.stringlength";
    public final static String IPADDR_FIELD = "IPAddr";
    public final static String SUBTYPE____STRINGLENGTHERROR = "subtype.error.stringlength";
    public final static String SUBTYPE_FIELD = "SubType";
    public final static String ENCAPSULATION____STRINGLENGTHERROR = "encapsulation.error.stringlength";
    public final static String ENCAPSULATION_FIELD = "Encapsulation";
    public final static String IFINDEX____STRINGLENGTHERROR = "ifindex.error.stringlength";
    public final static String IFINDEX_FIELD = "ifIndex";
    public final static String ACTIVESTATE____STRINGLENGTHERROR = "activestate.error.stringlength";
    public final static String ACTIVESTATE_FIELD = "ActiveState";
    public final static String USAGESTATE____STRINGLENGTHERROR = "usagestate.error.stringlength";
    public final static String USAGESTATE_FIELD = "UsageState";
    public final static String VLANID____STRINGLENGTHERROR = "vlanid.error.stringlength";
    public final static String VLANID_FIELD = "VlanId";
    /**
     * DLCI, SlotsNumber and Bandwidth have a field name but no string-length key. This matches
     * validate, which parses these three as numbers instead of measuring their length.
     */
    public final static String DLCI_FIELD = "DLCI";
    public final static String TIMESLOTS____STRINGLENGTHERROR = "timeslots.error.stringlength";
    public final static String TIMESLOTS_FIELD = "Timeslots";
    public final static String SLOTSNUMBER_FIELD = "SlotsNumber";
    public final static String BANDWIDTH_FIELD = "Bandwidth";
    public final static String LMITYPE____STRINGLENGTHERROR = "lmitype.error.stringlength";
    public final static String LMITYPE_FIELD = "LmiType";
    public final static String INTFTYPE____STRINGLENGTHERROR = "intftype.error.stringlength";
    public final static String INTFTYPE_FIELD = "IntfType";
    public final static String BUNDLEKEY____STRINGLENGTHERROR = "bundlekey.error.stringlength";
    public final static String BUNDLEKEY_FIELD = "BundleKey";
    public final static String BUNDLEID____STRINGLENGTHERROR = "bundleid.error.stringlength";
    public final static String BUNDLEID_FIELD = "BundleId";
    /**
     * The *_ONLY_END_VALUE_ERROR and *_EMPTY keys follow the same lowercase "<field>.error.<kind>"
     * pattern as the length keys; Sh_InterfaceForm.validate does not raise them.
     */
    public static final String TERMINATIONPOINTID_ONLY_END_VALUE_ERROR = "terminationpointid.error.onlyendvalue";
    public static final String TERMINATIONPOINTID_EMPTY = "terminationpointid.error.empty";
    public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
    public static final String NE_ID_ONLY_END_VALUE_ERROR = "ne_id.error.onlyendvalue";
    public static final String EC_ID_ONLY_END_VALUE_ERROR = "ec_id.error.onlyendvalue";
    public static final String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";
    public static final String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";
    public static final String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";
    public static final String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";
    public static final String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";
    public static final String __COUNT_EMPTY = "__count.error.empty";
    public static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";
    public static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";
    public static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";  
    public static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
    public static final String PARENTIF_ONLY_END_VALUE_ERROR = "parentif.error.onlyendvalue";
    public static final String IPADDR_ONLY_END_VALUE_ERROR = "ipaddr.error.onlyendvalue";
    public static final String SUBTYPE_ONLY_END_VALUE_ERROR = "subtype.error.onlyendvalue";
    public static final String ENCAPSULATION_ONLY_END_VALUE_ERROR = "encapsulation.error.onlyendvalue";
    public static final String IFINDEX_ONLY_END_VALUE_ERROR = "ifindex.error.onlyendvalue";
    public static final String ACTIVESTATE_ONLY_END_VALUE_ERROR = "activestate.error.onlyendvalue";
    public static final String USAGESTATE_ONLY_END_VALUE_ERROR = "usagestate.error.onlyendvalue";
    public static final String VLANID_ONLY_END_VALUE_ERROR = "vlanid.error.onlyendvalue";
    public static final String DLCI_ONLY_END_VALUE_ERROR = "dlci.error.onlyendvalue";
    /**
     * validate adds DLCI_NUMBER_FORMAT_ERROR when NumberFormat cannot parse DLCI, and adds the
     * four-underscore variant when it cannot parse the companion DLCI___ field. Both errors are
     * filed under the property "DLCI". The SLOTSNUMBER and BANDWIDTH keys below work the same way
     * for their fields.
     */
    public static final String DLCI_NUMBER_FORMAT_ERROR = "dlci.error.numberformat";
    public static final String DLCI____NUMBER_FORMAT_ERROR = "dlci___.error.numberformat";
    public static final String DLCI_NUMBER_BETWEEN_ERROR = "dlci.error.numberbetween";  
    public static final String TIMESLOTS_ONLY_END_VALUE_ERROR = "timeslots.error.onlyendvalue";
    public static final String SLOTSNUMBER_ONLY_END_VALUE_ERROR = "slotsnumber.error.onlyendvalue";
    public static final String SLOTSNUMBER_NUMBER_FORMAT_ERROR = "slotsnumber.error.numberformat";
    public static final String SLOTSNUMBER____NUMBER_FORMAT_ERROR = "slotsnumber___.error.numberformat";
    public static final String SLOTSNUMBER_NUMBER_BETWEEN_ERROR = "slotsnumber.error.numberbetween";  
    public static final String BANDWIDTH_ONLY_END_VALUE_ERROR = "bandwidth.error.onlyendvalue";
    public static final String BANDWIDTH_NUMBER_FORMAT_ERROR = "bandwidth.error.numberformat";
    public static final String BANDWIDTH____NUMBER_FORMAT_ERROR = "bandwidth___.error.numberformat";
    public static final String BANDWIDTH_NUMBER_BETWEEN_ERROR = "bandwidth.error.numberbetween";  
    public static final String LMITYPE_ONLY_END_VALUE_ERROR = "lmitype.error.onlyendvalue";
    public static final String INTFTYPE_ONLY_END_VALUE_ERROR = "intftype.error.onlyendvalue";
    public static final String BUNDLEKEY_ONLY_END_VALUE_ERROR = "bundlekey.error.onlyendvalue";
    public static final String BUNDLEID_ONLY_END_VALUE_ERROR = "bundleid.error.onlyendvalue";

}
