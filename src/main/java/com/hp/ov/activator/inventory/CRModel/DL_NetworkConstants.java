/*
 * Shared string constants for the DL_Network model: bean and attribute names, forward names,
 * reply-message names, search and page-title keys, and per-attribute message keys. Because this is
 * an interface, each field is implicitly public, static and final even where the final keyword is
 * left off, so an implementing class reads them as plain names. Message keys follow the pattern
 * lowercase attribute name plus ".error." plus a kind, so FinalId gives
 * "finalid.error.stringlength"; a Struts ActionMessage takes such a key, as the forms in this
 * package do.
 */
package com.hp.ov.activator.inventory.CRModel;

/** Interface that contains all constants used in Advanced Model DL_Network*/
public interface DL_NetworkConstants
{
	public static String DL_NETWORK_BEAN = "DL_Network";
	public static String COMMIT_ATTRIBUTE = "commit";

    public static String NULL_SESSION = "nullSession";

    /** Global forwards. **/
    public static String ERROR          =   "error";
    /**
     * The same forward names and values appear in DL_NetworkElementConstants, so a class
     * implementing both interfaces must qualify them, because Java rejects an unqualified
     * reference to a field inherited from two interfaces as ambiguous, even when the values match.
     */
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
    public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";     
    public static final String TAB_NAME =  "tab_name";
   			
    //Tab-name properties
    public static String SEARCH_NOT_FOUND = "search.results.empty";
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
		
    // Attribute Id messages
    public static String ID____STRINGLENGTHERROR = "id.error.stringlength";
    /**
     * Each _FIELD value is the attribute's property name, the same kind of string a form passes as
     * the property to errors.add, so a message built from the matching key attaches to that field.
     */
    public static String ID_FIELD = "Id";

    // Attribute FinalId messages
    public static String FINALID____STRINGLENGTHERROR = "finalid.error.stringlength";
    public static String FINALID_FIELD = "FinalId";

    // Attribute Name messages
    public static String NAME____STRINGLENGTHERROR = "name.error.stringlength";
    public static String NAME_FIELD = "Name";

    // Attribute StateName messages
    public static String STATENAME____STRINGLENGTHERROR = "statename.error.stringlength";
    public static String STATENAME_FIELD = "StateName";

    /**
     * Only Id and StateName have an ".error.empty" key here; FinalId and Name get only
     * string-length and only-end-value keys.
     */
    public static String ID_ONLY_END_VALUE_ERROR  = "id.error.onlyendvalue";
	public static String ID_EMPTY  = "id.error.empty";
    public static String FINALID_ONLY_END_VALUE_ERROR  = "finalid.error.onlyendvalue";
    public static String NAME_ONLY_END_VALUE_ERROR  = "name.error.onlyendvalue";
    public static String STATENAME_ONLY_END_VALUE_ERROR  = "statename.error.onlyendvalue";
	public static String STATENAME_EMPTY  = "statename.error.empty";

}
