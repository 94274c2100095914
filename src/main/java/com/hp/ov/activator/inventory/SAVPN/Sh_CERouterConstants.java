/*
 * Shared string constants for the CE router screens, extending the network element set. Most
 * values are message-resource keys that the forms pass to ActionMessage, such as the
 * error.stringlength keys used by Sh_CERouterForm.validate. Others are short names such as
 * success, failure, user or datasource. All are compile-time constant strings, so their values are
 * copied into each class that uses them when that class is compiled. A changed value therefore
 * takes effect there only after that class is recompiled as well.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * This interface contains the constants for the Sh_CERouter
 * 
 */
public interface Sh_CERouterConstants extends Sh_NetworkElementConstants {

	/* Constants about fields value */
	
    public static final String SH_CEROUTER_BEAN = "Sh_CERouter"; 
    /**
     * Interface fields are implicitly public, static and final, and Sh_CERouterForm gets all of
     * them by implementing this interface. A name declared here hides any field of the same name
     * in Sh_NetworkElementConstants when reached through this interface, so the qualified
     * Sh_CERouterConstants form always yields the value written here.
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
     * The third value reads ExtendedAttributeType, singular, while its constant name says
     * ATTRIBUTES. Search the code for the value text, not the constant name, when tracing where it
     * is read.
     */
    public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
    
    /* Constants about errors */
    
    public static final String TAB_NAME = "tab_name";
    /**
     * These are resource keys for search outcomes and page titles. Each must match its entry in
     * the message resources character for character, spelling included, or no message text is
     * found.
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
    
    /* Constants about attributes string length error */
			
	public static final String NETWORKELEMENTID____STRINGLENGTHERROR = "networkelementid.error.stringlength";
	/**
	 * Keys for messages raised when a field exceeds 200 bytes. Each pairs with one property
	 * checked in Sh_CERouterForm.validate; for example NAME____STRINGLENGTHERROR goes with Name,
	 * and the message is stored under the property name.
	 */
	public static final String NETWORKID____STRINGLENGTHERROR = "networkid.error.stringlength";
	public static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";
	public static final String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";
	public static final String LOCATION____STRINGLENGTHERROR = "location.error.stringlength";
	public static final String IP____STRINGLENGTHERROR = "ip.error.stringlength";
	public static final String MANAGEMENT_IP____STRINGLENGTHERROR = "management_ip.error.stringlength";
	public static final String MANAGEMENTINTERFACE____STRINGLENGTHERROR = "managementinterface.error.stringlength";	
	public static final String USERNAME____STRINGLENGTHERROR = "username.error.stringlength";
	public static final String PASSWORD____STRINGLENGTHERROR = "password.error.stringlength";
	public static final String ENABLEPASSWORD____STRINGLENGTHERROR = "enablepassword.error.stringlength";
	public static final String VENDOR____STRINGLENGTHERROR = "vendor.error.stringlength";
	public static final String OSVERSION____STRINGLENGTHERROR = "osversion.error.stringlength";
	public static final String ELEMENTTYPE____STRINGLENGTHERROR = "elementtype.error.stringlength";
	public static final String SERIALNUMBER____STRINGLENGTHERROR = "serialnumber.error.stringlength";
	public static final String ROLE____STRINGLENGTHERROR = "role.error.stringlength";
	public static final String STATE____STRINGLENGTHERROR = "state.error.stringlength";
	public static final String LIFECYCLESTATE____STRINGLENGTHERROR = "lifecyclestate.error.stringlength";
	public static final String SCHPOLICYNAME____STRINGLENGTHERROR = "schpolicyname.error.stringlength";
	public static final String ROCOMMUNITY____STRINGLENGTHERROR = "rocommunity.error.stringlength";
	public static final String RWCOMMUNITY____STRINGLENGTHERROR = "rwcommunity.error.stringlength";
	public static final String MANAGED____STRINGLENGTHERROR = "managed.error.stringlength";
	public static final String PRESENT____STRINGLENGTHERROR = "present.error.stringlength";
	/**
	 * This value and the next two equal the literal keys that Sh_CEFlowPointForm and its search
	 * form use for Marker, UploadStatus and DBPrimaryKey. One resource entry per key therefore
	 * serves both the router and the flow point screens.
	 */
	public static final String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";
	public static final String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";
	public static final String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";
	
		
	/* Constants about attributes string length error */
			
	public static final String CE_LOOPBACKPOOL____STRINGLENGTHERROR = "ce_loopbackpool.error.stringlength";
	/**
	 * This is a plain property name, not a message key. It equals the CE_LoopbackPool field of
	 * Sh_CERouterForm and the property that its validate passes to errors.add. The key above it
	 * likewise equals the literal key used there.
	 */
	public static final String CE_LOOPBACKPOOL_FIELD = "CE_LoopbackPool";	
	
	/* Constants about attributes only end value errors */
	
	public static final String NETWORKELEMENTID_ONLY_END_VALUE_ERROR = "networkelementid.error.onlyendvalue";
	/**
	 * Keys in this block follow the pattern field.error.kind. Most use onlyendvalue;
	 * NetworkElementID, Name and Location also have empty keys, and UsernameEnabled and Backup
	 * have notboolean keys but no stringlength key above. Sh_CERouterForm.validate uses none of
	 * this block.
	 */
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
	
	
	/* Constants about __count attribute error */
	
	public static final String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";
	public static final String __COUNT_EMPTY = "__count.error.empty";
	/**
	 * The next constant's value ends its prefix with three underscores, __count___, so it names a
	 * different resource entry from this one, although the two constant names differ only by
	 * underscores.
	 */
	public static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";
	public static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";
	/**
	 * This key and the others in the __count block are plain keys; the range behind numberbetween
	 * is not set anywhere in this interface.
	 */
	public static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";
	

	/* Constants about attributes only end value errors */
		
	public static final String CE_LOOPBACKPOOL_ONLY_END_VALUE_ERROR = "ce_loopbackpool.error.onlyendvalue";
}
