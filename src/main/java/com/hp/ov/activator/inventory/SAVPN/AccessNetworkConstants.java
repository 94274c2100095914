/*
 * Holds the String constants shared by the Access Network form classes: a bean name, attribute
 * names, outcome names, JSP title keys and the message-bundle keys for validation errors.
 * AccessNetworkForm and AccessNetworkFormSearch implement it, yet their validate methods pass
 * literal keys to ActionMessage that equal the values here, so editing a value here alone leaves
 * the messages those forms report unchanged.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface AccessNetworkConstants extends com.hp.ov.activator.inventory.CRModel.NetworkConstants {     

	/**
	 * Name of the Access Network bean
	 */
	static final String ACCESSNETWORK_BEAN = "AccessNetwork";
	
    /**
     * Name of the commit attribute
     */
    static final String COMMIT_ATTRIBUTE = "commit";
	
    static final String ERROR   = "error";
    static final String FAILURE = "failure";
    static final String SUCCESS = "success";
    static final String NOT_FOUND = "not-found";

    static final String USER = "user";
    static final String DATASOURCE = "datasource";
    static final String RIMID = "rimid";
    static final String REFRESH_TREE = "___refreshTree";
    static final String NULL_SESSION ="nullSession";

    static final String ERROR_ACTION = "ERROR_ACTION";
    static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
	

    static final String RESULT_ACTION = "RESULT_ACTION";
    static final String RESULT_MESSAGE = "RESULT_MESSAGE";
	
    static final String EXTENDED_ATTRIBUTES="ExtendedAttributes";
    static final String EXTENDED_ATTRIBUTES_DESCRIPTION="ExtendedAttributesDescription";
    static final String EXTENDED_ATTRIBUTES_TYPE="ExtendedAttributeType";
    
    static final String TAB_NAME = "tab_name";

    /**
     * These are message keys, not message texts: each value has to match a resource-bundle entry
     * character for character, so keep the spelling of the value exactly as it is.
     */
    static final String SEARCH_NOT_FOUND = "search.results.empty";
    static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    static final String SEARCH_EXCEDED = "search.results.exceded";
    static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

    static final String JSP_CREATION_TITLE = "jsp.creation.title";
    static final String JSP_UPDATE_TITLE = "jsp.update.title";	
    static final String JSP_DELETE_TITLE = "jsp.delete.title";
    static final String JSP_VIEW_TITLE = "jsp.view.title";
    static final String JSP_SEARCH_TITLE = "jsp.search.title";
    static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
    static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";


    //------------------------  OWN ATTRIBUTES ------------------------------------------------------------------------//


    //	-------------------------------------- TYPE STRING ------------------------------------------------ //

    static final String NETWORKID____STRINGLENGTHERROR = "networkid.error.stringlength";
    /**
     * The forms raise these string-length keys when a value's getBytes() length exceeds 200,
     * counted in the platform default charset: with UTF-8, 101 two-byte characters give 202 bytes
     * and fail although the string is only 101 characters long.
     */
    static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";
    static final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
    static final String ASN____STRINGLENGTHERROR = "asn.error.stringlength";
    static final String REGION____STRINGLENGTHERROR = "region.error.stringlength";
    static final String PARENTNETWORKID____STRINGLENGTHERROR = "parentnetworkid.error.stringlength";
    static final String STATE____STRINGLENGTHERROR = "state.error.stringlength";
    /**
     * Equals both the public field State in AccessNetworkForm and the property name under which
     * its validate method adds errors.
     */
    static final String STATE_FIELD = "State";
    static final String MANAGEMENTVLANS____STRINGLENGTHERROR = "managementvlans.error.stringlength";
    /**
     * The value keeps the field's capitalisation, ManagementVlans, while the accessors are
     * getManagementvlans and setManagementvlans, so this names the error property rather than the
     * accessor-derived property name.
     */
    static final String MANAGEMENTVLANS_FIELD = "ManagementVlans";

    // -------------------------------------- TYPE STRING CREATION -------------------------------------------------- //
	
    static final String NETWORKID_ONLY_END_VALUE_ERROR = "networkid.error.onlyendvalue";
    static final String NETWORKID_EMPTY = "networkid.error.empty";

    /**
     * Named like the key AccessLinkFormSearch raises when an end-of-range value, the field ending
     * in three underscores, is filled while its start value is empty.
     */
    static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
    static final String NAME_EMPTY = "name.error.empty";

    static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";

    static final String ASN_ONLY_END_VALUE_ERROR = "asn.error.onlyendvalue";

    static final String REGION_ONLY_END_VALUE_ERROR = "region.error.onlyendvalue";
    static final String REGION_EMPTY = "region.error.empty";

    static final String PARENTNETWORKID_ONLY_END_VALUE_ERROR = "parentnetworkid.error.onlyendvalue";

    static final String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";

    static final String MANAGEMENTVLANS_ONLY_END_VALUE_ERROR = "managementvlans.error.onlyendvalue";
    static final String MANAGEMENTVLANS____RANGE = "managementvlans.error.range";
    static final String MANAGEMENTVLANS____EMPTY = "managementvlans.error.empty";

    /**
     * The value is USAGE and ALLOCATION joined by two vertical bars, "Management" + "||" +
     * "Internal"; if either part changes, this constant has to change with it.
     */
    static final String PK = "Management||Internal";

    static final String USAGE = "Management";

    static final String ALLOCATION =  "Internal";

    static final String DEFAULT_REGION = "Provider";


}
