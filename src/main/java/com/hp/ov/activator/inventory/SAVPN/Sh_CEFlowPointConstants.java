/*
 * Defines the string keys for the CE flow point screens. They cover the same general result,
 * attribute, search and title names as Sh_AccessFlowConstants, plus validation message keys for
 * the flow point fields. The interface extends Sh_FlowPointConstants, so an implementing class
 * sees that interface's constants too. Message keys follow the pattern lower-case field name,
 * ".error.", kind of check, and only NE_ID has a property-name constant for filing errors.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
* Constants for Sh_CEFlowPoint
*/

public interface Sh_CEFlowPointConstants extends Sh_FlowPointConstants {

	// value objects properties.

	public static final String SH_CEFLOWPOINT_BEAN = "Sh_CEFlowPoint";

    /**
     * This general block matches Sh_AccessFlowConstants name for name and value for value. A class
     * implementing both interfaces would find each simple name ambiguous and must qualify it with
     * the interface name.
     */
    public static final String COMMIT_ATTRIBUTE = "commit";
    public static final String ERROR = "error";

    /**
     * The outcome names are compared as exact strings, including case and the hyphen in
     * "not-found".
     */
    public static final String FAILURE  = "failure";
    public static final String SUCCESS  = "success";
    public static final String NOT_FOUND  = "not-found";
    public static final String USER = "user";
 	/**
 	 * Any code that stores and reads values under these names should use the constants, so the
 	 * writer and the reader agree on the spelling.
 	 */
 	public static final String DATASOURCE  = "datasource";
	public static final String RIMID  = "rimid";

	/**
	 * This value is identical to the access-flow one, three leading underscores included.
	 */
	public static final String REFRESH_TREE = "___refreshTree";

	public static final String NULL_SESSION = "nullSession";


	// Error action attribute key
	public static final String ERROR_ACTION = "ERROR_ACTION";
	/**
	 * The attribute keys are upper-case and the outcome names above are lower-case, so no
	 * attribute key shares a value with an outcome name.
	 */
	public static final String ERROR_MESSAGE = "ERROR_MESSAGE";

    // Exception action attribute key
	public static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";

    // Result action attribute key
	public static final String RESULT_ACTION = "RESULT_ACTION";
	public static final String RESULT_MESSAGE = "RESULT_MESSAGE";


	/**
	 * The third value is "ExtendedAttributeType", in the singular; refer to the constant rather
	 * than retyping the string.
	 */
	public static final String EXTENDED_ATTRIBUTES =  "ExtendedAttributes";
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION =  "ExtendedAttributesDescription";
	public static final String EXTENDED_ATTRIBUTES_TYPE =  "ExtendedAttributeType";

	public static final String TAB_NAME = "tab_name";

    /**
     * The search message keys are identical to the access-flow ones, so both entities read the
     * same texts from the resources.
     */
    public static final String SEARCH_NOT_FOUND = "search.results.empty";

   	public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";

   	public static final String SEARCH_EXCEDED = "search.results.exceded";

    /**
     * This is the same key as in the access-flow interface, so both search screens share one
     * message for this case.
     */
    public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";


   // Titles for the different action JSPs.

    public static final String JSP_CREATION_TITLE = "jsp.creation.title";
    /**
     * The title keys are shared with Sh_AccessFlowConstants. A title specific to CE flow points
     * needs a new key value and its own resource entry.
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
//************ TerminationPointId TerminationPointId ******************
//***********************************************************************

	public static final String TERMINATIONPOINTID____STRINGLENGTHERROR = "terminationpointid.error.stringlength";
//***********************************************************************
//************ AttachmentId AttachmentId *****************
//***********************************************************************

	public static final String ATTACHMENTID____STRINGLENGTHERROR = "attachmentid.error.stringlength";
//***********************************************************************
//************ QoSProfile_In QoSProfile_In ************
//***********************************************************************

	public static final String QOSPROFILE_IN____STRINGLENGTHERROR = "qosprofile_in.error.stringlength";
//***********************************************************************
//************ QoSProfile_Out QoSProfile_Out ************
//***********************************************************************

	public static final String QOSPROFILE_OUT____STRINGLENGTHERROR = "qosprofile_out.error.stringlength";
//***********************************************************************
//************ RateLimit_In RateLimit_In ************
//***********************************************************************

	public static final String RATELIMIT_IN____STRINGLENGTHERROR = "ratelimit_in.error.stringlength";
//***********************************************************************
//************ RateLimit_Out RateLimit_Out ************
//***********************************************************************

	public static final String RATELIMIT_OUT____STRINGLENGTHERROR = "ratelimit_out.error.stringlength";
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
//************ NE_ID NE_ID ************
//***********************************************************************

	public static final String NE_ID____STRINGLENGTHERROR = "ne_id.error.stringlength";
	/**
	 * This is the only *_FIELD constant in this interface. Its value is the property name for
	 * filing NE_ID errors with ActionErrors.add, in the way Sh_AccessFlowForm files SiteId errors
	 * under SITEID_FIELD.
	 */
	public static final String NE_ID_FIELD = "NE_ID";


// ***********************************************************************
// ********  TerminationPointId messages (resources) generated for validations ***********
// ***********************************************************************

public static final String TERMINATIONPOINTID_ONLY_END_VALUE_ERROR = "terminationpointid.error.onlyendvalue";

/**
 * This is the only EMPTY key here, for a blank TerminationPointId. The other flow point fields
 * have only length and onlyendvalue keys.
 */
public static final String TERMINATIONPOINTID_EMPTY = "terminationpointid.error.empty";


// ***********************************************************************
// ********  AttachmentId messages (resources) generated for validations ***********
// ***********************************************************************

public static final String ATTACHMENTID_ONLY_END_VALUE_ERROR = "attachmentid.error.onlyendvalue";


// ***********************************************************************
// ********  QoSProfile_In messages (resources) generated for validations ***********
// ***********************************************************************

public static final String QOSPROFILE_IN_ONLY_END_VALUE_ERROR = "qosprofile_in.error.onlyendvalue";


// ***********************************************************************
// ********  QoSProfile_Out messages (resources) generated for validations ***********
// ***********************************************************************

public static final String QOSPROFILE_OUT_ONLY_END_VALUE_ERROR = "qosprofile_out.error.onlyendvalue";


// ***********************************************************************
// ********  RateLimit_In messages (resources) generated for validations ***********
// ***********************************************************************

public static final String RATELIMIT_IN_ONLY_END_VALUE_ERROR = "ratelimit_in.error.onlyendvalue";


// ***********************************************************************
// ********  RateLimit_Out messages (resources) generated for validations ***********
// ***********************************************************************

public static final String RATELIMIT_OUT_ONLY_END_VALUE_ERROR = "ratelimit_out.error.onlyendvalue";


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
// ********  NE_ID messages (resources) generated for validations ***********
// ***********************************************************************

public static final String NE_ID_ONLY_END_VALUE_ERROR = "ne_id.error.onlyendvalue";

}
