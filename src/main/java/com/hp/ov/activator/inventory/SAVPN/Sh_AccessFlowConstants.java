/*
 * Collects the string keys shared by the Sh_AccessFlow form beans: Struts message-resource keys
 * for validation errors, the property names under which those errors are filed, and general names
 * for results, attributes, searches and page titles. Sh_AccessFlowForm and Sh_AccessFlowFormSearch
 * implement this interface. They use the SiteId, VlanId, PE_Status, CE_Status and AccessNW_Status
 * keys unqualified, and qualify the keys for fields they inherit with the interface name. Because
 * the interface extends Sh_ServiceConstants, an implementing class also sees that interface's
 * constants. Message keys follow the pattern lower-case field name, then ".error.", then the kind
 * of check, and each needs a matching entry in the message resources for its text to show.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
* Constants for Sh_AccessFlow
*/

public interface Sh_AccessFlowConstants extends Sh_ServiceConstants {

	// value objects properties.

	public static final String SH_ACCESSFLOW_BEAN = "Sh_AccessFlow";

    /**
     * Interface fields are implicitly public, static and final, so these modifiers only restate
     * that. String constants are inlined where they are used at compile time, so a changed value
     * reaches a class only after that class is recompiled against this interface.
     */
    public static final String COMMIT_ATTRIBUTE = "commit";
    public static final String ERROR = "error";

    /**
     * The outcome names are plain strings compared exactly, so any lookup by these names must
     * match case and the hyphen in "not-found".
     */
    public static final String FAILURE  = "failure";
    public static final String SUCCESS  = "success";
    public static final String NOT_FOUND  = "not-found";
    /**
     * These names only define strings; code that stores a value and code that reads it back should
     * both use the constant, so the two sides cannot drift apart.
     */
    public static final String USER = "user";
 	public static final String DATASOURCE  = "datasource";
	public static final String RIMID  = "rimid";

	/**
	 * The three leading underscores are part of the value and must be kept for any exact-string
	 * match.
	 */
	public static final String REFRESH_TREE = "___refreshTree";

	public static final String NULL_SESSION = "nullSession";


	// Error action attribute key
	public static final String ERROR_ACTION = "ERROR_ACTION";
	/**
	 * The attribute keys are upper-case while the outcome names above are lower-case, so no key in
	 * this group shares a value with an outcome name such as ERROR.
	 */
	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";

    // Exception action attribute key
	public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";

    // Result action attribute key
	public static final String RESULT_ACTION = "RESULT_ACTION";
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";


	/**
	 * The third value is "ExtendedAttributeType", in the singular, though the constant name
	 * differs. Code should refer to the constant rather than retype the string.
	 */
	public static final String EXTENDED_ATTRIBUTES =  "ExtendedAttributes";
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION =  "ExtendedAttributesDescription";
	public static final String EXTENDED_ATTRIBUTES_TYPE =  "ExtendedAttributeType";

	public static final String TAB_NAME = "tab_name";

    /**
     * The search keys are not tied to one field. Sh_CEFlowPointConstants defines them with the
     * same values, so both entities read the same message texts.
     */
    public static final String SEARCH_NOT_FOUND = "search.results.empty";

   	public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";

   	public static final String SEARCH_EXCEDED = "search.results.exceded";

    public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";


   // Titles for the different action JSPs.

    public static final String JSP_CREATION_TITLE = "jsp.creation.title";
    /**
     * The title keys are identical in Sh_CEFlowPointConstants. A title specific to access flows
     * needs a new key value here and a matching resource entry, because editing the shared entry
     * changes both screens.
     */
    public static final String JSP_UPDATE_TITLE = "jsp.update.title";
    public static final String JSP_DELETE_TITLE = "jsp.delete.title";
    public static final String JSP_VIEW_TITLE = "jsp.view.title";
    public static final String JSP_SEARCH_TITLE = "jsp.search.title";
    public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";

    /**
     * The resource bundle entry must carry this key exactly as it is spelled here.
     */
    public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";



//***********************************************************************
//************ ServiceId ServiceId ServiceId ServiceId ServiceId ******************
//***********************************************************************

	public static final String SERVICEID____STRINGLENGTHERROR = "serviceid.error.stringlength";

//***********************************************************************
//************ CustomerId CustomerId CustomerId *********
//***********************************************************************

	public static final String CUSTOMERID____STRINGLENGTHERROR = "customerid.error.stringlength";

//***********************************************************************
//************ ServiceName ServiceName ************
//***********************************************************************

	public static final String SERVICENAME____STRINGLENGTHERROR = "servicename.error.stringlength";

//***********************************************************************
//************ InitiationDate InitiationDate ************
//***********************************************************************

	public static final String INITIATIONDATE____STRINGLENGTHERROR = "initiationdate.error.stringlength";

//***********************************************************************
//************ ActivationDate ActivationDate ************
//***********************************************************************

	public static final String ACTIVATIONDATE____STRINGLENGTHERROR = "activationdate.error.stringlength";

//***********************************************************************
//************ ModificationDate ModificationDate ************
//***********************************************************************

	public static final String MODIFICATIONDATE____STRINGLENGTHERROR = "modificationdate.error.stringlength";

//***********************************************************************
//************ State State ************
//***********************************************************************

	public static final String STATE____STRINGLENGTHERROR = "state.error.stringlength";

//***********************************************************************
//************ Type Type ************
//***********************************************************************

	public static final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";

//***********************************************************************
//************ ContactPerson ContactPerson ************
//***********************************************************************

	public static final String CONTACTPERSON____STRINGLENGTHERROR = "contactperson.error.stringlength";

//***********************************************************************
//************ Comments Comments ************
//***********************************************************************

	public static final String COMMENTS____STRINGLENGTHERROR = "comments.error.stringlength";

//***********************************************************************
//************ Marker Marker ************
//***********************************************************************

	public static final String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";

//***********************************************************************
//************ UploadStatus UploadStatus ************
//***********************************************************************

	public static final String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";

//***********************************************************************
//************ DBPrimaryKey DBPrimaryKey ************
//***********************************************************************

	public static final String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";

//***********************************************************************
//************ SiteId SiteId ************
//***********************************************************************

	public static final String SITEID____STRINGLENGTHERROR = "siteid.error.stringlength";
	/**
	 * The *_FIELD values equal the Java field names declared in Sh_AccessFlowForm and are passed
	 * to ActionErrors.add as the property. An html:errors tag or other lookup by property "SiteId"
	 * therefore shows only the SiteId messages.
	 */
	public static final String SITEID_FIELD = "SiteId";

//***********************************************************************
//************ VlanId VlanId ************
//***********************************************************************

	public static final String VLANID____STRINGLENGTHERROR = "vlanid.error.stringlength";
	/**
	 * This is the property under which VlanId errors are filed; both access-flow forms add only
	 * the 200-byte length error for it.
	 */
	public static final String VLANID_FIELD = "VlanId";

//***********************************************************************
//************ PE_Status PE_Status ************
//***********************************************************************

	public static final String PE_STATUS____STRINGLENGTHERROR = "pe_status.error.stringlength";
	/**
	 * This is the property under which PE_Status errors are filed; both access-flow forms check
	 * only its byte length.
	 */
	public static final String PE_STATUS_FIELD = "PE_Status";

//***********************************************************************
//************ CE_Status CE_Status ************
//***********************************************************************

	public static final String CE_STATUS____STRINGLENGTHERROR = "ce_status.error.stringlength";
	/**
	 * This is the property under which CE_Status errors are filed; both access-flow forms check
	 * only its byte length.
	 */
	public static final String CE_STATUS_FIELD = "CE_Status";

//***********************************************************************
//************ AccessNW_Status AccessNW_Status ************
//***********************************************************************

	public static final String ACCESSNW_STATUS____STRINGLENGTHERROR = "accessnw_status.error.stringlength";
	/**
	 * This is the property under which AccessNW_Status errors are filed; both access-flow forms
	 * check only its byte length.
	 */
	public static final String ACCESSNW_STATUS_FIELD = "AccessNW_Status";


// ***********************************************************************
// ********  ServiceId messages (resources) generated for validations ***********
// ***********************************************************************

public static final String SERVICEID_ONLY_END_VALUE_ERROR = "serviceid.error.onlyendvalue";

/**
 * This is the key for a blank ServiceId. The validate methods of Sh_AccessFlowForm and its search
 * form do not add it; they only check ServiceId's byte length.
 */
public static final String SERVICEID_EMPTY = "serviceid.error.empty";


// ***********************************************************************
// ********  CustomerId messages (resources) generated for validations ***********
// ***********************************************************************

public static final String CUSTOMERID_ONLY_END_VALUE_ERROR = "customerid.error.onlyendvalue";

/**
 * This is the key for a blank CustomerId. Neither access-flow validate method adds it; both apply
 * only the length limit to CustomerId.
 */
public static final String CUSTOMERID_EMPTY = "customerid.error.empty";


// ***********************************************************************
// ********  ServiceName messages (resources) generated for validations ***********
// ***********************************************************************

public static final String SERVICENAME_ONLY_END_VALUE_ERROR = "servicename.error.onlyendvalue";


// ***********************************************************************
// ********  InitiationDate messages (resources) generated for validations ***********
// ***********************************************************************

public static final String INITIATIONDATE_ONLY_END_VALUE_ERROR = "initiationdate.error.onlyendvalue";


// ***********************************************************************
// ********  ActivationDate messages (resources) generated for validations ***********
// ***********************************************************************

public static final String ACTIVATIONDATE_ONLY_END_VALUE_ERROR = "activationdate.error.onlyendvalue";


// ***********************************************************************
// ********  ModificationDate messages (resources) generated for validations ***********
// ***********************************************************************

public static final String MODIFICATIONDATE_ONLY_END_VALUE_ERROR = "modificationdate.error.onlyendvalue";


// ***********************************************************************
// ********  State messages (resources) generated for validations ***********
// ***********************************************************************

public static final String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";


// ***********************************************************************
// ********  Type messages (resources) generated for validations ***********
// ***********************************************************************

public static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";


// ***********************************************************************
// ********  ContactPerson messages (resources) generated for validations ***********
// ***********************************************************************

public static final String CONTACTPERSON_ONLY_END_VALUE_ERROR = "contactperson.error.onlyendvalue";


// ***********************************************************************
// ********  Comments messages (resources) generated for validations ***********
// ***********************************************************************

public static final String COMMENTS_ONLY_END_VALUE_ERROR = "comments.error.onlyendvalue";


// ***********************************************************************
// ********  Marker messages (resources) generated for validations ***********
// ***********************************************************************

public static final String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";


// ***********************************************************************
// ********  UploadStatus messages (resources) generated for validations ***********
// ***********************************************************************

public static final String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";


// ***********************************************************************
// ********  DBPrimaryKey messages (resources) generated for validations ***********
// ***********************************************************************

public static final String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";


// ***********************************************************************
// ********  __count messages (resources) generated for validations ***********
// ***********************************************************************

public static final String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";

/**
 * The leading double underscore is part of each __count key. The "__count___" key in the next
 * lines follows the naming SetupCE_WorkorderFormSearch uses for the end bound of a range, where
 * creationtime___ stands next to creationtime.
 */
public static final String __COUNT_EMPTY = "__count.error.empty";

/**
 * A "numberformat" key names a bound that failed to parse as a number. There is one key for each
 * bound: plain __count for the start and __count___ for the end.
 */
public static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";

public static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";

/**
 * In the range scheme of SetupCE_WorkorderFormSearch, the "between" error is added when both
 * bounds parse and the end is not after the start. Equal bounds also fail, because the test there
 * is end <= start.
 */
public static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";


// ***********************************************************************
// ********  SiteId messages (resources) generated for validations ***********
// ***********************************************************************

public static final String SITEID_ONLY_END_VALUE_ERROR = "siteid.error.onlyendvalue";

/**
 * This is the only EMPTY key for the access-flow fields. Sh_AccessFlowForm adds it when SiteId is
 * null or exactly "", so a value made only of spaces passes.
 */
public static final String SITEID_EMPTY = "siteid.error.empty";


// ***********************************************************************
// ********  VlanId messages (resources) generated for validations ***********
// ***********************************************************************

public static final String VLANID_ONLY_END_VALUE_ERROR = "vlanid.error.onlyendvalue";


// ***********************************************************************
// ********  PE_Status messages (resources) generated for validations ***********
// ***********************************************************************

public static final String PE_STATUS_ONLY_END_VALUE_ERROR = "pe_status.error.onlyendvalue";


// ***********************************************************************
// ********  CE_Status messages (resources) generated for validations ***********
// ***********************************************************************

public static final String CE_STATUS_ONLY_END_VALUE_ERROR = "ce_status.error.onlyendvalue";


// ***********************************************************************
// ********  AccessNW_Status messages (resources) generated for validations ***********
// ***********************************************************************

public static final String ACCESSNW_STATUS_ONLY_END_VALUE_ERROR = "accessnw_status.error.onlyendvalue";

}
