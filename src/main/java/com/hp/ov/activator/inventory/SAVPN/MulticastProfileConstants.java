/*
 * Shared string constants for the MulticastProfile pages; as interface fields every value is
 * implicitly public, static and final, and MulticastProfileForm implements the interface to use
 * the names unqualified. The dotted lowercase values are message-resource keys resolved when an
 * ActionMessage is built, while the *_FIELD values name form properties.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Constants for the MulticastProfile.
 * <p>
 * 
 */
public interface MulticastProfileConstants
{
	//Constants
	public static final String MULTICASTPROFILE_BEAN = "MulticastProfile";
	/**
	 * The names from here to TAB_NAME have the same names and values as in MulticastSiteConstants;
	 * a class implementing both interfaces would get an ambiguity compile error on any unqualified
	 * use of a shared name.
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
	 * Each STRINGLENGTHERROR key is added by MulticastProfileForm and MulticastProfileFormSearch
	 * when the matching value is longer than 200 bytes, and each *_FIELD value is identical to the
	 * literal property key those forms pass to errors.add.
	 */
	public static final String MCASTPROFILEID____STRINGLENGTHERROR = "mcastprofileid.error.stringlength"; 
	public static final String MCASTPROFILEID_FIELD = "MCastProfileId"; 
	
	public static final String VPNID____STRINGLENGTHERROR = "vpnid.error.stringlength"; 
	public static final String VPNID_FIELD = "VPNId"; 
	
	public static final String MULTICASTSOURCE____STRINGLENGTHERROR = "multicastsource.error.stringlength"; 
	public static final String MULTICASTSOURCE_FIELD = "MulticastSource"; 
	
	public static final String MULTICASTGROUP____STRINGLENGTHERROR = "multicastgroup.error.stringlength"; 
	public static final String MULTICASTGROUP_FIELD = "MulticastGroup"; 
	
	public static final String BANDWIDTH____STRINGLENGTHERROR = "bandwidth.error.stringlength"; 
	public static final String BANDWIDTH_FIELD = "Bandwidth"; 
	/**
	 * Only Bandwidth has the extra label and list-of-values keys; no other property in this
	 * interface defines them.
	 */
	public static final String BANDWIDTH_LABEL = "BandwidthShowValue";	
	public static final String BANDWIDTH_LIST_OF_VALUES = "BandwidthListOfValues";
	
	public static final String COS____STRINGLENGTHERROR = "cos.error.stringlength"; 
	public static final String COS_FIELD = "CoS"; 
	
	/**
	 * The EMPTY keys are added by MulticastProfileForm.validate when a value is null or exactly
	 * the empty string; that method checks emptiness for VPNId, MulticastSource, MulticastGroup,
	 * Bandwidth and CoS but not for MCastProfileId, and the search form raises none of them.
	 */
	public static final String MCASTPROFILEID_ONLY_END_VALUE_ERROR = "mcastprofileid.error.onlyendvalue";
	public static final String MCASTPROFILEID_EMPTY = "mcastprofileid.error.empty";
					
	public static final String VPNID_ONLY_END_VALUE_ERROR = "vpnid.error.onlyendvalue";
	public static final String VPNID_EMPTY = "vpnid.error.empty";
					
	public static final String MULTICASTSOURCE_ONLY_END_VALUE_ERROR = "multicastsource.error.onlyendvalue";
	public static final String MULTICASTSOURCE_EMPTY = "multicastsource.error.empty";
					
	public static final String MULTICASTGROUP_ONLY_END_VALUE_ERROR = "multicastgroup.error.onlyendvalue";
	public static final String MULTICASTGROUP_EMPTY = "multicastgroup.error.empty";
					
	public static final String BANDWIDTH_ONLY_END_VALUE_ERROR = "bandwidth.error.onlyendvalue";
	public static final String BANDWIDTH_EMPTY = "bandwidth.error.empty";
					
	public static final String COS_ONLY_END_VALUE_ERROR = "cos.error.onlyendvalue";
	public static final String COS_EMPTY = "cos.error.empty";
				
}
