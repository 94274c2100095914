/*
 * Declares only string constants and no methods. Because they sit in an interface, every field is
 * implicitly public static final, so an implementing class can use them without qualification. The
 * values fall into a few groups: bean, attribute and outcome names; search and page-title message
 * keys; a property name for each network element field; and the validation message keys that go
 * with each property. The naming follows a regular pattern, so a new property usually needs a
 * _FIELD name plus its matching error keys.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface Sh_NetworkElementConstants {

	/**
	 * Constants declared without modifiers are exactly as public, static and final as the ones
	 * below that spell the modifiers out; the mixed style changes nothing about how they behave.
	 */
	String SH_NETWORKELEMENT_BEAN  = "Sh_NetworkElement";
    String COMMIT_ATTRIBUTE        = "commit";

    /**
     * These are plain lower-case strings compared by value, so "error" here and "ERROR_ACTION"
     * further down are separate keys, even though both names start with ERROR.
     */
    String ERROR 				   = "error";
    String FAILURE 				   = "failure";
    String SUCCESS 				   = "success";
    String NOT_FOUND 			   = "not-found";
    String USER					   = "user";
    String DATASOURCE			   = "datasource";
    String RIMID				   = "rimid";
    
	String REFRESH_TREE		   	   = "___refreshTree";
    String NULL_SESSION			   = "nullSession";
	
    /**
     * In this group each value is the constant's own name written as a string, so a name and its
     * value can be used interchangeably when searching for uses.
     */
    String ERROR_ACTION            = "ERROR_ACTION";
    String ERROR_MESSAGE           = "ERROR_MESSAGE";
    String EXCEPTION_MESSAGE       = "EXCEPTION_MESSAGE";
    String RESULT_ACTION           = "RESULT_ACTION";
    String RESULT_MESSAGE          = "RESULT_MESSAGE";   
	
	
    String EXTENDED_ATTRIBUTES	= "ExtendedAttributes";
    String EXTENDED_ATTRIBUTES_DESCRIPTION	= "ExtendedAttributesDescription";
    String EXTENDED_ATTRIBUTES_TYPE	= "ExtendedAttributeType";
    String TAB_NAME      		= "tab_name";    
	
	/**
	 * These values are message-resource keys, not display text. Any key used here needs a matching
	 * entry wherever the messages are resolved, or no readable text will be found for it.
	 */
	public static final String SEARCH_NOT_FOUND                 	= "search.results.empty";
	public static final String TAB_NAME_NOT_FOUND     = "search.results.tab_name.empty";
	public static final String SEARCH_EXCEDED                   	= "search.results.exceded";
	public static final String ALL_FIELDS_HIDE                  	= "jsp.search.hidefields.error"; 
	
	/**
	 * These are page-title and notice keys. Their values are used exactly as written, so any
	 * rename has to be made in the message resources as well.
	 */
	public static final String JSP_CREATION_TITLE  	= "jsp.creation.title";  
	public static final String JSP_UPDATE_TITLE    		= "jsp.update.title";   
	public static final String JSP_DELETE_TITLE    	= "jsp.delete.title";  
	public static final String JSP_VIEW_TITLE   		= "jsp.view.title"; 
	public static final String JSP_SEARCH_TITLE    	= "jsp.search.title";   
	public static final String JSP_RESULTS_TITLE   	= "jsp.search.results.title";
	public static final String JSP_SEARCH_NO_SHOW  	= "jsp.search.noshow.massage"; 

	/* Attributes */
	public static final String NETWORKELEMENTID____STRINGLENGTHERROR      = "networkelementid.error.stringlength";
    /**
     * Each property has a _FIELD constant holding its property name and a ____STRINGLENGTHERROR
     * key built as the lower-cased name plus ".error.stringlength". For example, "management_IP"
     * becomes "management_ip.error.stringlength". The membership forms shown here use the same
     * shape when they call errors.add("Marker", new ActionMessage("marker.error.stringlength")),
     * which matches MARKER_FIELD and MARKER____STRINGLENGTHERROR.
     */
    public static final String NETWORKELEMENTID_FIELD                     = "NetworkElementID";
	public static final String NETWORKID____STRINGLENGTHERROR      = "networkid.error.stringlength";
    public static final String NETWORKID_FIELD                     = "NetworkID";
	public static final String NAME____STRINGLENGTHERROR      = "name.error.stringlength";
    public static final String NAME_FIELD                     = "Name";
	public static final String DESCRIPTION____STRINGLENGTHERROR      = "description.error.stringlength";
    public static final String DESCRIPTION_FIELD                     = "Description";
	public static final String LOCATION____STRINGLENGTHERROR      = "location.error.stringlength";
    public static final String LOCATION_FIELD                     = "Location";
	public static final String IP____STRINGLENGTHERROR      = "ip.error.stringlength";
    public static final String IP_FIELD                     = "IP";
	public static final String MANAGEMENT_IP____STRINGLENGTHERROR      = "management_ip.error.stringlength";
    public static final String MANAGEMENT_IP_FIELD                     = "management_IP";
	public static final String MANAGEMENTINTERFACE____STRINGLENGTHERROR      = "managementinterface.error.stringlength";
    public static final String MANAGEMENTINTERFACE_FIELD                     = "ManagementInterface";
    /**
     * UsernameEnabled has no string-length key. Its only validation keys are the only-end-value
     * key and the not-boolean key further down.
     */
    public static final String USERNAMEENABLED_FIELD                     = "UsernameEnabled";
	public static final String USERNAME____STRINGLENGTHERROR      = "username.error.stringlength";
    public static final String USERNAME_FIELD                     = "Username";
	public static final String PASSWORD____STRINGLENGTHERROR      = "password.error.stringlength";
    public static final String PASSWORD_FIELD                     = "Password";
	public static final String ENABLEPASSWORD____STRINGLENGTHERROR      = "enablepassword.error.stringlength";
    public static final String ENABLEPASSWORD_FIELD                     = "EnablePassword";
	public static final String VENDOR____STRINGLENGTHERROR      = "vendor.error.stringlength";
    public static final String VENDOR_FIELD                     = "Vendor";
	public static final String OSVERSION____STRINGLENGTHERROR      = "osversion.error.stringlength";
    public static final String OSVERSION_FIELD                     = "OSversion";
	public static final String ELEMENTTYPE____STRINGLENGTHERROR      = "elementtype.error.stringlength";
    public static final String ELEMENTTYPE_FIELD                     = "ElementType";
	public static final String SERIALNUMBER____STRINGLENGTHERROR      = "serialnumber.error.stringlength";
    public static final String SERIALNUMBER_FIELD                     = "SerialNumber";
	public static final String ROLE____STRINGLENGTHERROR      = "role.error.stringlength";
    public static final String ROLE_FIELD                     = "Role";
	public static final String STATE____STRINGLENGTHERROR      = "state.error.stringlength";
    public static final String STATE_FIELD                     = "State";
	public static final String LIFECYCLESTATE____STRINGLENGTHERROR      = "lifecyclestate.error.stringlength";
    public static final String LIFECYCLESTATE_FIELD                     = "LifeCycleState";
    /**
     * Backup has no string-length key either. Like UsernameEnabled, it pairs an only-end-value key
     * with a not-boolean key.
     */
    public static final String BACKUP_FIELD                     = "Backup";
	public static final String SCHPOLICYNAME____STRINGLENGTHERROR      = "schpolicyname.error.stringlength";
    public static final String SCHPOLICYNAME_FIELD                     = "SchPolicyName";
	public static final String ROCOMMUNITY____STRINGLENGTHERROR      = "rocommunity.error.stringlength";
    public static final String ROCOMMUNITY_FIELD                     = "ROCommunity";
	public static final String RWCOMMUNITY____STRINGLENGTHERROR      = "rwcommunity.error.stringlength";
    public static final String RWCOMMUNITY_FIELD                     = "RWCommunity";
	public static final String MANAGED____STRINGLENGTHERROR      = "managed.error.stringlength";
    public static final String MANAGED_FIELD                     = "Managed";
	public static final String PRESENT____STRINGLENGTHERROR      = "present.error.stringlength";
    public static final String PRESENT_FIELD                     = "Present";
	public static final String MARKER____STRINGLENGTHERROR      = "marker.error.stringlength";
    public static final String MARKER_FIELD                     = "Marker";
	public static final String UPLOADSTATUS____STRINGLENGTHERROR      = "uploadstatus.error.stringlength";
    public static final String UPLOADSTATUS_FIELD                     = "UploadStatus";
	public static final String DBPRIMARYKEY____STRINGLENGTHERROR      = "dbprimarykey.error.stringlength";
    public static final String DBPRIMARYKEY_FIELD                     = "DBPrimaryKey";

    /**
     * "__count" is not one of the element properties listed above. Its keys cover only-end-value,
     * empty, number format and number range, which suggests a numeric field rather than a stored
     * attribute.
     */
    public static final String __COUNT_FIELD = "__count";
    /**
     * Every property gets an only-end-value key named lower-cased property plus
     * ".error.onlyendvalue". Only four fields also get an ".error.empty" key: NetworkElementID,
     * Name, Location and __count.
     */
    public static final String NETWORKELEMENTID_ONLY_END_VALUE_ERROR = "networkelementid.error.onlyendvalue";
    public static final String NETWORKELEMENTID_EMPTY = "networkelementid.error.empty";

    public static final String NETWORKID_ONLY_END_VALUE_ERROR = "networkid.error.onlyendvalue";

    public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
    public static final String NAME_EMPTY = "name.error.empty";

    public static final String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";

    public static final String LOCATION_ONLY_END_VALUE_ERROR = "location.error.onlyendvalue";
    public static final String LOCATION_EMPTY = "location.error.empty";

    public static final String IP_ONLY_END_VALUE_ERROR = "ip.error.onlyendvalue";

    public static final String MANAGEMENT_IP_ONLY_END_VALUE_ERROR = "management_ip.error.onlyendvalue";

    public static final String MANAGEMENTINTERFACE_ONLY_END_VALUE_ERROR = "managementinterface.error.onlyendvalue";

    public static final String USERNAMEENABLED_ONLY_END_VALUE_ERROR = "usernameenabled.error.onlyendvalue";
    /**
     * This key and BACKUP_NOT_BOOLEAN_ERROR are the only not-boolean keys declared here, so any
     * other property that needs a boolean check needs a new key.
     */
    public static final String USERNAMEENABLED_NOT_BOOLEAN_ERROR = "usernameenabled.error.notboolean";
    
    public static final String USERNAME_ONLY_END_VALUE_ERROR = "username.error.onlyendvalue";

    public static final String PASSWORD_ONLY_END_VALUE_ERROR = "password.error.onlyendvalue";

    public static final String ENABLEPASSWORD_ONLY_END_VALUE_ERROR = "enablepassword.error.onlyendvalue";

    public static final String VENDOR_ONLY_END_VALUE_ERROR = "vendor.error.onlyendvalue";

    public static final String OSVERSION_ONLY_END_VALUE_ERROR = "osversion.error.onlyendvalue";

    public static final String ELEMENTTYPE_ONLY_END_VALUE_ERROR = "elementtype.error.onlyendvalue";

    public static final String SERIALNUMBER_ONLY_END_VALUE_ERROR = "serialnumber.error.onlyendvalue";

    public static final String ROLE_ONLY_END_VALUE_ERROR = "role.error.onlyendvalue";

    public static final String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";

    public static final String LIFECYCLESTATE_ONLY_END_VALUE_ERROR = "lifecyclestate.error.onlyendvalue";

    public static final String BACKUP_ONLY_END_VALUE_ERROR = "backup.error.onlyendvalue";
	public static final String BACKUP_NOT_BOOLEAN_ERROR = "backup.error.notboolean";

    public static final String SCHPOLICYNAME_ONLY_END_VALUE_ERROR = "schpolicyname.error.onlyendvalue";

    public static final String ROCOMMUNITY_ONLY_END_VALUE_ERROR = "rocommunity.error.onlyendvalue";

    public static final String RWCOMMUNITY_ONLY_END_VALUE_ERROR = "rwcommunity.error.onlyendvalue";

    public static final String MANAGED_ONLY_END_VALUE_ERROR = "managed.error.onlyendvalue";

    public static final String PRESENT_ONLY_END_VALUE_ERROR = "present.error.onlyendvalue";

    public static final String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";

    public static final String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";

    public static final String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";

    public static final String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";
    public static final String __COUNT_EMPTY = "__count.error.empty";

    /**
     * The two number-format keys have different values: "__count.error.numberformat" here and
     * "__count___.error.numberformat" on the next constant. Each one needs its own resource entry.
     */
    public static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";

    public static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";
    /**
     * This is the only range key in the interface. Its message text is looked up by this exact
     * key.
     */
    public static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";

}
