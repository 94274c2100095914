/*
 * Collects the string keys used by the L3 access flow forms. These are message-resource keys
 * passed to Struts ActionMessage when a field fails validation, the property names those errors
 * are filed under, and general keys for outcomes, screen titles and search results. Every member
 * is an implicitly public static final String, and classes that implement the interface, such as
 * L3AccessFlowForm and its search subclass, use the members unqualified. The error keys follow a
 * pattern of lowercase field name, then error, then a reason, so each pairing of a field and a
 * rule maps to its own message entry.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Extending AccessFlowConstants means an implementing class sees both sets of keys as if declared
 * locally. A name declared here hides a member of the same name in the parent interface.
 */
public interface L3AccessFlowConstants extends AccessFlowConstants 
{

    /**
     * Values in this block are matched by exact string wherever they are used, so editing a value
     * changes what every user of the constant reads or writes. The names alone do not show where
     * that happens.
     */
    String L3ACCESSFLOW_BEAN        = "L3AccessFlow";
    String COMMIT_ATTRIBUTE         = "commit";
    String ERROR                    = "error";
    String FAILURE                  = "failure";
    String SUCCESS                  = "success";
    String NOT_FOUND                = "not-found";
    String USER                     = "user";
    String DATASOURCE               = "datasource";
    String RIMID                    = "rimid";
    String REFRESH_TREE             = "___refreshTree";
    String NULL_SESSION             = "nullSession";
    String ERROR_ACTION             = "ERROR_ACTION";
    String ERROR_MESSAGE            = "ERROR_MESSAGE";
    String EXCEPTION_MESSAGE        = "EXCEPTION_MESSAGE";
    String RESULT_ACTION            = "RESULT_ACTION";
    String RESULT_MESSAGE           = "RESULT_MESSAGE";
    String EXTENDED_ATTRIBUTES      = "ExtendedAttributes";
    String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

    /**
     * Dotted keys like these are the form Struts resolves through its message resources when they
     * are wrapped in an ActionMessage. The form classes do exactly that with the error keys
     * further down.
     */
    String TAB_NAME                 = "tab_name";
    String SEARCH_NOT_FOUND         = "search.results.empty";
    String TAB_NAME_NOT_FOUND       = "search.results.tab_name.empty";
    String SEARCH_EXCEDED           = "search.results.exceded";
    String ALL_FIELDS_HIDE          = "jsp.search.hidefields.error";

    String JSP_CREATION_TITLE       = "jsp.creation.title";
    String JSP_UPDATE_TITLE         = "jsp.update.title";
    String JSP_DELETE_TITLE         = "jsp.delete.title";
    String JSP_VIEW_TITLE           = "jsp.view.title";
    String JSP_SEARCH_TITLE         = "jsp.search.title";
    String JSP_RESULTS_TITLE        = "jsp.search.results.title";
    
    String JSP_SEARCH_NO_SHOW       = "jsp.search.noshow.massage";
  
    /* Below are the keys which express that the length of field value in requester is larger than 200. */

    String SERVICEID____STRINGLENGTHERROR           = "serviceid.error.stringlength";
    /**
     * The form validators compare String.getBytes().length against 200, so the limit is in bytes
     * of the platform default charset, not in characters. For example, a 150-character value made
     * of two-byte characters measures 300 bytes and draws this key.
     */
    String CUSTOMERID____STRINGLENGTHERROR          = "customerid.error.stringlength";
    String CUSTOMER____STRINGLENGTHERROR            = "customer.error.stringlength";
    String SERVICENAME____STRINGLENGTHERROR         = "servicename.error.stringlength";
    String NAME____STRINGLENGTHERROR                = "name.error.stringlength";
    String VPNNAME____STRINGLENGTHERROR             = "vpnname.error.stringlength";
    String INITIATIONDATE____STRINGLENGTHERROR      = "initiationdate.error.stringlength";
    String ACTIVATIONDATE____STRINGLENGTHERROR      = "activationdate.error.stringlength";
    String MODIFICATIONDATE____STRINGLENGTHERROR    = "modificationdate.error.stringlength";
    String STATE____STRINGLENGTHERROR               = "state.error.stringlength";
    String TYPE____STRINGLENGTHERROR                = "type.error.stringlength";
    String ADDRESSFAMILY____STRINGLENGTHERROR       = "addressfamily.error.stringlength";
    /**
     * The *_FIELD constants are the first argument to ActionErrors.add in L3AccessFlowForm. Their
     * values equal that class's public field names, such as AddressFamily, which differ in case
     * from the bean property names its accessors expose, such as addressfamily.
     */
    String ADDRESSFAMILY_FIELD       		    = "AddressFamily";
    String CONTACTPERSON____STRINGLENGTHERROR       = "contactperson.error.stringlength";
    String COMMENTS____STRINGLENGTHERROR            = "comments.error.stringlength";
    String SITEID____STRINGLENGTHERROR              = "siteid.error.stringlength";
    String VLANID____STRINGLENGTHERROR              = "vlanid.error.stringlength";
    String PE_STATUS____STRINGLENGTHERROR           = "pe_status.error.stringlength";
    String CE_STATUS____STRINGLENGTHERROR           = "ce_status.error.stringlength";
    String ACCESSNW_STATUS____STRINGLENGTHERROR     = "accessnw_status.error.stringlength";
    String ASBR_STATUS____STRINGLENGTHERROR         = "asbr_status.error.stringlength";
    String IPNET____STRINGLENGTHERROR               = "ipnet.error.stringlength";
    String IPNET_FIELD       		 	    = "IPNet";
    String NETMASK____STRINGLENGTHERROR             = "netmask.error.stringlength";
    String NETMASK_FIELD       		 	    = "Netmask";
    String SECONDARYIPNET____STRINGLENGTHERROR      = "secondaryipnet.error.stringlength";
    String SECONDARYIPNET_FIELD       		    = "SecondaryIPNet";
    String SECONDARYNETMASK____STRINGLENGTHERROR    = "secondarynetmask.error.stringlength";
    String SECONDARYNETMASK_FIELD 		    = "SecondaryNetmask";
    String DOMAIN_ID____STRINGLENGTHERROR           = "domain_id.error.stringlength";
    String DOMAIN_ID_FIELD                          = "Domain_id";
    String MDTDATA____STRINGLENGTHERROR             = "mdtdata.error.stringlength";
    String MDTDATA_FIELD                            = "MDTData";
    String LOOPADDR____STRINGLENGTHERROR            = "loopaddr.error.stringlength";
    String LOOPADDR_FIELD                           = "LoopAddr";
    String RP____STRINGLENGTHERROR                  = "rp.error.stringlength";
    String RP_FIELD                                 = "RP";
    /**
     * No string-length key pairs with this field. Instead, the search form checks the value
     * against true and false and reports CE_BASED_QOS_NOT_BOOLEAN_ERROR.
     */
    String CE_BASED_QOS_FIELD                       = "CE_based_QoS";

    /* Below are the keys, which express that the first field value contains wild card but second is null. */
    String SERVICEID_ONLY_END_VALUE_ERROR                   = "serviceid.error.onlyendvalue";
    /**
     * Among the *_EMPTY keys, SITEID_EMPTY is the one L3AccessFlowForm.validate raises, when
     * SiteId is null or the empty string.
     */
    String SERVICEID_EMPTY                                  = "serviceid.error.empty";
    String CUSTOMERID_ONLY_END_VALUE_ERROR                  = "customerid.error.onlyendvalue";
    String CUSTOMERID_EMPTY                                 = "customerid.error.empty";
    String CUSTOMER_ONLY_END_VALUE_ERROR                   = "customer.error.onlyendvalue";
    String SERVICENAME_ONLY_END_VALUE_ERROR                   = "servicename.error.onlyendvalue";
    String NAME_ONLY_END_VALUE_ERROR                   = "name.error.onlyendvalue";
    String VPNNAME_ONLY_END_VALUE_ERROR                   = "vpnname.error.onlyendvalue";
    String INITIATIONDATE_ONLY_END_VALUE_ERROR                   = "initiationdate.error.onlyendvalue";
    String ACTIVATIONDATE_ONLY_END_VALUE_ERROR                   = "activationdate.error.onlyendvalue";
    /**
     * This line holds two declarations, the modification-date key and STATE_ONLY_END_VALUE_ERROR.
     * The second is an ordinary interface member even though it shares the line.
     */
    String MODIFICATIONDATE_ONLY_END_VALUE_ERROR                   = "modificationdate.error.onlyendvalue";    String STATE_ONLY_END_VALUE_ERROR                   = "state.error.onlyendvalue";
    String TYPE_ONLY_END_VALUE_ERROR                   = "type.error.onlyendvalue";
    String ADDRESSFAMILY_ONLY_END_VALUE_ERROR                   = "addressfamily.error.onlyendvalue";
    String CONTACTPERSON_ONLY_END_VALUE_ERROR                   = "contactperson.error.onlyendvalue";
    String COMMENTS_ONLY_END_VALUE_ERROR                   = "comments.error.onlyendvalue";
    String SITEID_ONLY_END_VALUE_ERROR                   = "siteid.error.onlyendvalue";
    String SITEID_EMPTY = "siteid.error.empty";
    String VLANID_ONLY_END_VALUE_ERROR                   = "vlanid.error.onlyendvalue";
    String PE_STATUS_ONLY_END_VALUE_ERROR                   = "pe_status.error.onlyendvalue";
    String CE_STATUS_ONLY_END_VALUE_ERROR                   = "ce_status.error.onlyendvalue";
    String ACCESSNW_STATUS_ONLY_END_VALUE_ERROR                   = "accessnw_status.error.onlyendvalue";
    String ASBR_STATUS_ONLY_END_VALUE_ERROR                   = "asbr_status.error.onlyendvalue";
    String IPNET_ONLY_END_VALUE_ERROR                   = "ipnet.error.onlyendvalue";
    String NETMASK_ONLY_END_VALUE_ERROR                   = "netmask.error.onlyendvalue";
    String SECONDARYIPNET_ONLY_END_VALUE_ERROR                   = "secondaryipnet.error.onlyendvalue";
    String SECONDARYNETMASK_ONLY_END_VALUE_ERROR                   = "secondarynetmask.error.onlyendvalue";
    String DOMAIN_ID_ONLY_END_VALUE_ERROR                   = "domain_id.error.onlyendvalue";
    String MDTDATA_ONLY_END_VALUE_ERROR                   = "mdtdata.error.onlyendvalue";
    String LOOPADDR_ONLY_END_VALUE_ERROR                   = "loopaddr.error.onlyendvalue";
    String RP_ONLY_END_VALUE_ERROR                   = "rp.error.onlyendvalue";
    String CE_BASED_QOS_ONLY_END_VALUE_ERROR                   = "ce_based_qos.error.onlyendvalue";
    /**
     * L3AccessFlowFormSearch.validate raises this key when CE_based_QoS is non-empty and is not
     * true or false in any letter case.
     */
    String CE_BASED_QOS_NOT_BOOLEAN_ERROR                   = "ce_based_qos.error.notboolean";
    
    String __COUNT_ONLY_END_VALUE_ERROR                   = "__count.error.onlyendvalue";
    /* Below are the keys, which express that the first field value is null but second is not. */
    String __COUNT_EMPTY                                  = "__count.error.empty";
    /*Below are the keys which express that second field not a number. */

    String __COUNT_NUMBER_FORMAT_ERROR                                  = "__count.error.numberformat";
    /**
     * The extra underscores make this a distinct key, __count___.error.numberformat. It therefore
     * resolves to a separate message entry from __COUNT_NUMBER_FORMAT_ERROR.
     */
    String __COUNT____NUMBER_FORMAT_ERROR                                  = "__count___.error.numberformat";
    String __COUNT_NUMBER_BETWEEN_ERROR                                  = "__count.error.numberbetween";

}
