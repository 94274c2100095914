/*
 * Holds the string constants for the DL_NetworkElement model in the same layout as
 * DL_NetworkConstants: bean and attribute names, forward names, reply-message names, search and
 * page-title keys, then each attribute's property name and message-resource keys. Interface fields
 * are implicitly public static final, so an implementing class reads them as plain names. Names
 * repeated from DL_NetworkConstants hold equal values, but a class that implements both interfaces
 * must qualify any such name, because Java rejects an ambiguous unqualified field reference.
 */
package com.hp.ov.activator.inventory.CRModel;

/** Interface that contains all constants used in Advanced Model DL_NetworkElement*/
public interface DL_NetworkElementConstants
{
	/**
	 * The bean name equals the model name, as DL_NETWORK_BEAN does in DL_NetworkConstants.
	 */
	public static String DL_NETWORKELEMENT_BEAN = "DL_NetworkElement";
	public static String COMMIT_ATTRIBUTE = "commit";

    public static String NULL_SESSION = "nullSession";

    /** Global forwards. **/
    public static String ERROR          =   "error";
    public static String FAILURE        =   "failure";
    public static String SUCCESS        =   "success";
    public static String NOT_FOUND      =   "not-found";

    public static String       USER        = "user";
    public static String       DATASOURCE  = "datasource";
    public static String       RIMID       = "rimid";

    public static String       REFRESH_TREE = "___refreshTree";

/* List of possible reply messages from operations */
    public static String ERROR_ACTION      =  "ERROR_ACTION";
    public static String ERROR_MESSAGE     =  "ERROR_MESSAGE";
    public static String EXCEPTION_MESSAGE =  "EXCEPTION_MESSAGE";
    public static String RESULT_ACTION     =  "RESULT_ACTION";
    public static String RESULT_MESSAGE    =  "RESULT_MESSAGE";
    
    // Types of attributes
    public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    /**
     * The explicit final on these four changes nothing, since every field of an interface is final
     * anyway.
     */
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";     
    public static final String TAB_NAME =  "tab_name";
   			
    //Tab-name properties
    public static String SEARCH_NOT_FOUND = "search.results.empty";
    /**
     * These search and tab keys have the same values as in DL_NetworkConstants, so both models
     * look up the same resource keys for these messages.
     */
    public static String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    public static String SEARCH_EXCEDED  = "search.results.exceded";
    public static String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
		
    public static String JSP_CREATION_TITLE = "jsp.creation.title";
    public static String JSP_UPDATE_TITLE = "jsp.update.title";
    public static String JSP_DELETE_TITLE = "jsp.delete.title";
    public static String JSP_VIEW_TITLE   = "jsp.view.title";
    public static String JSP_SEARCH_TITLE   = "jsp.search.title";
    public static String JSP_RESULTS_TITLE  = "jsp.search.results.title";
    public static String JSP_SEARCH_NO_SHOW  = "jsp.search.noshow.massage";
		
    // Attribute NNMi_Id messages
    public static String NNMI_ID____STRINGLENGTHERROR = "nnmi_id.error.stringlength";
    /**
     * The attachment form checks its NE_NNMi_Id under the prefix "ne_nnmi_id", not "nnmi_id", so
     * its messages use different resource keys from these.
     */
    public static String NNMI_ID_FIELD = "NNMi_Id";

    // Attribute Network messages
    public static String NETWORK____STRINGLENGTHERROR = "network.error.stringlength";
    /**
     * The key "network.error.stringlength" is the same literal that both DL_NetworkAttachmentForm
     * validate methods add when Network is longer than 200 bytes, so the two models share that
     * message; for example, 201 ASCII characters encode to 201 bytes under getBytes with a
     * single-byte or UTF-8 default charset and produce it.
     */
    public static String NETWORK_FIELD = "Network";
    /**
     * Network is the only attribute here with a ShowValue label name and a ListOfValues name.
     */
    public static String NETWORK_LABEL = "NetworkShowValue";
    public static String NETWORK_LIST_OF_VALUES = "NetworkListOfValues";

    // Attribute Name messages
    public static String NAME____STRINGLENGTHERROR = "name.error.stringlength";
    public static String NAME_FIELD = "Name";

    // Attribute Description messages
    public static String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";
    public static String DESCRIPTION_FIELD = "Description";

    // Attribute Location messages
    public static String LOCATION____STRINGLENGTHERROR = "location.error.stringlength";
    public static String LOCATION_FIELD = "Location";

    // Attribute IP messages
    public static String IP____STRINGLENGTHERROR = "ip.error.stringlength";
    public static String IP_FIELD = "IP";

    // Attribute Management_IP messages
    public static String MANAGEMENT_IP____STRINGLENGTHERROR = "management_ip.error.stringlength";
    public static String MANAGEMENT_IP_FIELD = "Management_IP";

    // Attribute ManagementInterface messages
    public static String MANAGEMENTINTERFACE____STRINGLENGTHERROR = "managementinterface.error.stringlength";
    public static String MANAGEMENTINTERFACE_FIELD = "ManagementInterface";

    // Attribute PWPolicyEnabled messages
    public static String PWPOLICYENABLED_FIELD = "PWPolicyEnabled";

    // Attribute PWPolicy messages
    public static String PWPOLICY____STRINGLENGTHERROR = "pwpolicy.error.stringlength";
    public static String PWPOLICY_FIELD = "PWPolicy";

    // Attribute UsernameEnabled messages
    public static String USERNAMEENABLED_FIELD = "UsernameEnabled";

    // Attribute Username messages
    public static String USERNAME____STRINGLENGTHERROR = "username.error.stringlength";
    public static String USERNAME_FIELD = "Username";

    // Attribute Password messages
    public static String PASSWORD____STRINGLENGTHERROR = "password.error.stringlength";
    public static String PASSWORD_FIELD = "Password";

    // Attribute EnablePassword messages
    public static String ENABLEPASSWORD____STRINGLENGTHERROR = "enablepassword.error.stringlength";
    public static String ENABLEPASSWORD_FIELD = "EnablePassword";

    // Attribute Vendor messages
    public static String VENDOR____STRINGLENGTHERROR = "vendor.error.stringlength";
    public static String VENDOR_FIELD = "Vendor";

    // Attribute OSVersionGroup messages
    public static String OSVERSIONGROUP____STRINGLENGTHERROR = "osversiongroup.error.stringlength";
    public static String OSVERSIONGROUP_FIELD = "OSVersionGroup";

    // Attribute OSVersion messages
    public static String OSVERSION____STRINGLENGTHERROR = "osversion.error.stringlength";
    public static String OSVERSION_FIELD = "OSVersion";

    // Attribute ElementTypeGroup messages
    public static String ELEMENTTYPEGROUP____STRINGLENGTHERROR = "elementtypegroup.error.stringlength";
    public static String ELEMENTTYPEGROUP_FIELD = "ElementTypeGroup";

    // Attribute ElementType messages
    public static String ELEMENTTYPE____STRINGLENGTHERROR = "elementtype.error.stringlength";
    public static String ELEMENTTYPE_FIELD = "ElementType";

    // Attribute SerialNumber messages
    public static String SERIALNUMBER____STRINGLENGTHERROR = "serialnumber.error.stringlength";
    public static String SERIALNUMBER_FIELD = "SerialNumber";

    // Attribute Role messages
    public static String ROLE____STRINGLENGTHERROR = "role.error.stringlength";
    public static String ROLE_FIELD = "Role";

    // Attribute AdminState messages
    public static String ADMINSTATE____STRINGLENGTHERROR = "adminstate.error.stringlength";
    public static String ADMINSTATE_FIELD = "AdminState";

    // Attribute LifeCycleState messages
    public static String LIFECYCLESTATE____STRINGLENGTHERROR = "lifecyclestate.error.stringlength";
    public static String LIFECYCLESTATE_FIELD = "LifeCycleState";

    // Attribute ROCommunity messages
    public static String ROCOMMUNITY____STRINGLENGTHERROR = "rocommunity.error.stringlength";
    public static String ROCOMMUNITY_FIELD = "ROCommunity";

    // Attribute RWCommunity messages
    public static String RWCOMMUNITY____STRINGLENGTHERROR = "rwcommunity.error.stringlength";
    public static String RWCOMMUNITY_FIELD = "RWCommunity";

    // Attribute NNMi_UUId messages
    public static String NNMI_UUID____STRINGLENGTHERROR = "nnmi_uuid.error.stringlength";
    /**
     * The property name keeps its mixed case "NNMi_UUId" while the key prefix is all lowercase
     * "nnmi_uuid", so lookups by property must use the name exactly as written.
     */
    public static String NNMI_UUID_FIELD = "NNMi_UUId";

    // Attribute NNMi_LastUpdate messages
    public static String NNMI_LASTUPDATE_FIELD = "NNMi_LastUpdate";

    // Attribute StateName messages
    public static String STATENAME____STRINGLENGTHERROR = "statename.error.stringlength";
    public static String STATENAME_FIELD = "StateName";

    /**
     * Each of the 28 attributes, from NNMi_Id to StateName, has an ".error.onlyendvalue" key built
     * as its lowercase property name plus that suffix; for example, ElementTypeGroup gives
     * "elementtypegroup.error.onlyendvalue".
     */
    public static String NNMI_ID_ONLY_END_VALUE_ERROR  = "nnmi_id.error.onlyendvalue";
    /**
     * NNMi_Id is one of four attributes with an ".error.empty" key, together with NNMi_UUId,
     * NNMi_LastUpdate and StateName; in the attachment form, a key of this kind is added when the
     * value is null or equals "".
     */
    public static String NNMI_ID_EMPTY  = "nnmi_id.error.empty";
    public static String NETWORK_ONLY_END_VALUE_ERROR  = "network.error.onlyendvalue";
    public static String NAME_ONLY_END_VALUE_ERROR  = "name.error.onlyendvalue";
    public static String DESCRIPTION_ONLY_END_VALUE_ERROR  = "description.error.onlyendvalue";
    public static String LOCATION_ONLY_END_VALUE_ERROR  = "location.error.onlyendvalue";
    public static String IP_ONLY_END_VALUE_ERROR  = "ip.error.onlyendvalue";
    public static String MANAGEMENT_IP_ONLY_END_VALUE_ERROR  = "management_ip.error.onlyendvalue";
    public static String MANAGEMENTINTERFACE_ONLY_END_VALUE_ERROR  = "managementinterface.error.onlyendvalue";
    public static String PWPOLICYENABLED_ONLY_END_VALUE_ERROR  = "pwpolicyenabled.error.onlyendvalue";
    /**
     * The two not-boolean keys belong only to the two Enabled flags.
     */
    public static String PWPOLICYENABLED_NOT_BOOLEAN_ERROR  = "pwpolicyenabled.error.notboolean";
    public static String PWPOLICY_ONLY_END_VALUE_ERROR  = "pwpolicy.error.onlyendvalue";
    public static String USERNAMEENABLED_ONLY_END_VALUE_ERROR  = "usernameenabled.error.onlyendvalue";
    public static String USERNAMEENABLED_NOT_BOOLEAN_ERROR  = "usernameenabled.error.notboolean";
    public static String USERNAME_ONLY_END_VALUE_ERROR  = "username.error.onlyendvalue";
    public static String PASSWORD_ONLY_END_VALUE_ERROR  = "password.error.onlyendvalue";
    public static String ENABLEPASSWORD_ONLY_END_VALUE_ERROR  = "enablepassword.error.onlyendvalue";
    public static String VENDOR_ONLY_END_VALUE_ERROR  = "vendor.error.onlyendvalue";
    public static String OSVERSIONGROUP_ONLY_END_VALUE_ERROR  = "osversiongroup.error.onlyendvalue";
    public static String OSVERSION_ONLY_END_VALUE_ERROR  = "osversion.error.onlyendvalue";
    public static String ELEMENTTYPEGROUP_ONLY_END_VALUE_ERROR  = "elementtypegroup.error.onlyendvalue";
    public static String ELEMENTTYPE_ONLY_END_VALUE_ERROR  = "elementtype.error.onlyendvalue";
    public static String SERIALNUMBER_ONLY_END_VALUE_ERROR  = "serialnumber.error.onlyendvalue";
    public static String ROLE_ONLY_END_VALUE_ERROR  = "role.error.onlyendvalue";
    public static String ADMINSTATE_ONLY_END_VALUE_ERROR  = "adminstate.error.onlyendvalue";
    public static String LIFECYCLESTATE_ONLY_END_VALUE_ERROR  = "lifecyclestate.error.onlyendvalue";
    public static String ROCOMMUNITY_ONLY_END_VALUE_ERROR  = "rocommunity.error.onlyendvalue";
    public static String RWCOMMUNITY_ONLY_END_VALUE_ERROR  = "rwcommunity.error.onlyendvalue";
    public static String NNMI_UUID_ONLY_END_VALUE_ERROR  = "nnmi_uuid.error.onlyendvalue";
    public static String NNMI_UUID_EMPTY  = "nnmi_uuid.error.empty";
    public static String NNMI_LASTUPDATE_ONLY_END_VALUE_ERROR  = "nnmi_lastupdate.error.onlyendvalue";
    public static String NNMI_LASTUPDATE_EMPTY  = "nnmi_lastupdate.error.empty";
    /**
     * The two date-format keys differ only in the "___" after the attribute name, so they look up
     * separate resource entries; the date-between key is the only one of its kind in this
     * interface.
     */
    public static String NNMI_LASTUPDATE_DATE_FORMAT_ERROR             = "nnmi_lastupdate.error.dateformat";
    public static String NNMI_LASTUPDATE____DATE_FORMAT_ERROR             = "nnmi_lastupdate___.error.dateformat";
    public static String NNMI_LASTUPDATE_DATE_BETWEEN_ERROR="nnmi_lastupdate.error.datebetween";
    public static String STATENAME_ONLY_END_VALUE_ERROR  = "statename.error.onlyendvalue";
	public static String STATENAME_EMPTY  = "statename.error.empty";

}
