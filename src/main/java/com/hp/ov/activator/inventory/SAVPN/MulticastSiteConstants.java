/*
 * Shared string constants for the MulticastSite pages, implemented by MulticastSiteForm so its
 * code can use the names unqualified; interface fields are implicitly public, static and final.
 * Dotted lowercase values are message-resource keys turned into text when an ActionMessage is
 * built, and *_FIELD values name the form properties.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Constants for the MulticastSite.
 * <p>
 * 
 */
public interface MulticastSiteConstants
{
	//Constants
	public static final String MULTICASTSITE_BEAN = "MulticastSite";
	/**
	 * The names from here to TAB_NAME have the same values as in MulticastProfileConstants;
	 * implementing both interfaces in one class would make any unqualified use of a shared name a
	 * compile error.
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
	public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
	public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
	public static final String TAB_NAME = "tab_name";

	/**
	 * These three are dotted keys of the same form as the error keys below, not literal message
	 * text.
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
	 * Each STRINGLENGTHERROR key is added by MulticastSiteForm and MulticastSiteFormSearch when
	 * the value exceeds 200 bytes, under a property key identical to the matching *_FIELD value.
	 */
	public static final String ATTACHMENTID____STRINGLENGTHERROR = "attachmentid.error.stringlength"; 
	public static final String ATTACHMENTID_FIELD = "AttachmentId"; 
	
	public static final String MULTICASTLOOPBACKADDRESS____STRINGLENGTHERROR = "multicastloopbackaddress.error.stringlength"; 
	public static final String MULTICASTLOOPBACKADDRESS_FIELD = "MulticastLoopbackAddress"; 
	
	public static final String VIRTUALTUNNELID____STRINGLENGTHERROR = "virtualtunnelid.error.stringlength"; 
	public static final String VIRTUALTUNNELID_FIELD = "VirtualTunnelId"; 
	
	public static final String RPMODE____STRINGLENGTHERROR = "rpmode.error.stringlength"; 
	public static final String RPMODE_FIELD = "RPMode"; 
	
	public static final String RPADDRESS____STRINGLENGTHERROR = "rpaddress.error.stringlength"; 
	public static final String RPADDRESS_FIELD = "RPAddress"; 
	
	public static final String MSDPLOCALADDRESS____STRINGLENGTHERROR = "msdplocaladdress.error.stringlength"; 
	public static final String MSDPLOCALADDRESS_FIELD = "MSDPLocalAddress"; 
	
	public static final String MSDPPEERADDRESS____STRINGLENGTHERROR = "msdppeeraddress.error.stringlength"; 
	public static final String MSDPPEERADDRESS_FIELD = "MSDPPeerAddress"; 
	
	/**
	 * AttachmentId has no EMPTY key, nor do RPAddress, MSDPLocalAddress or MSDPPeerAddress, which
	 * matches MulticastSiteForm.validate requiring only MulticastLoopbackAddress, VirtualTunnelId
	 * and RPMode; a new required check for another field needs a new key here.
	 */
	public static final String ATTACHMENTID_ONLY_END_VALUE_ERROR = "attachmentid.error.onlyendvalue";
					
	public static final String MULTICASTLOOPBACKADDRESS_ONLY_END_VALUE_ERROR = "multicastloopbackaddress.error.onlyendvalue";
	/**
	 * Raised by MulticastSiteForm.validate when the loopback address is null or exactly the empty
	 * string.
	 */
	public static final String MULTICASTLOOPBACKADDRESS_EMPTY = "multicastloopbackaddress.error.empty";
					
	public static final String VIRTUALTUNNELID_ONLY_END_VALUE_ERROR = "virtualtunnelid.error.onlyendvalue";
	public static final String VIRTUALTUNNELID_EMPTY = "virtualtunnelid.error.empty";
					
	public static final String RPMODE_ONLY_END_VALUE_ERROR = "rpmode.error.onlyendvalue";
	public static final String RPMODE_EMPTY = "rpmode.error.empty";
					
	public static final String RPADDRESS_ONLY_END_VALUE_ERROR = "rpaddress.error.onlyendvalue";
					
	public static final String MSDPLOCALADDRESS_ONLY_END_VALUE_ERROR = "msdplocaladdress.error.onlyendvalue";
					
	public static final String MSDPPEERADDRESS_ONLY_END_VALUE_ERROR = "msdppeeraddress.error.onlyendvalue";
				
}
