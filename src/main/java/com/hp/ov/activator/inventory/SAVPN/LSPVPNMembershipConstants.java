package com.hp.ov.activator.inventory.SAVPN;

/**
 * Constants for LSPVPNMembership Struts Fuse
 */
public interface LSPVPNMembershipConstants
{
   /**
    * Bean
    */
   String LSPVPNMEMBERSHIP_BEAN = "LSPVPNMembership";

   /**
    * Attribute
    */
   String COMMIT_ATTRIBUTE = "commit";

   /**
    * Mapping Forwards
    */
   String ERROR = "error";

   /**
    * Mapping Forwards
    */
   String FAILURE = "failure";

   /**
    * Mapping Forwards
    */
   String SUCCESS = "success";

   /**
    * Mapping Forwards
    */
   String NOT_FOUND = "not-found";

   /**
    * Session Control Variables
    */
   String USER = "user";

   /**
    * Session Control Variables
    */
   String DATASOURCE = "datasource";

   /**
    * Session Control Variables
    */
   String RIMID = "rimid";

   /**
    * Session Control Variables
    */
   String REFRESH_TREE = "___refreshTree";

   /**
    * Session Control Variables
    */
   String NULL_SESSION = "nullSession";

   /**
    * Request Control Variables
    */
   String ERROR_ACTION = "ERROR_ACTION";

   /**
    * Request Control Variables
    */
   String ERROR_MESSAGE = "ERROR_MESSAGE";

   /**
    * Request Control Variables
    */
   String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";

   /**
    * Request Control Variables
    */
   String RESULT_ACTION = "RESULT_ACTION";

   /**
    * Request Control Variables
    */
   String RESULT_MESSAGE = "RESULT_MESSAGE";

   /**
    * Request Control Variables
    */
   String EXTENDED_ATTRIBUTES = "ExtendedAttributes";

   /**
    * Request Control Variables
    */
   String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";

   /**
    * Request Control Variables
    */
   String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

   /**
    * Request Control Variables
    */
   String TAB_NAME = "tab_name";

   /**
    * error message when search not found elements;
    */
   String SEARCH_NOT_FOUND = "search.results.empty";

   /**
    * error message when tab not found
    */
   String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";

   /**
    * error message when search return to many elements
    */
   String SEARCH_EXCEDED = "search.results.exceded";

   /**
    * error message when search when  all fields are hidden
    */
   String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

   /**
    * Resource Key for Creation Title
    */
   String JSP_CREATION_TITLE = "jsp.creation.title";

   /**
    * Resource Key for Update Title
    */
   String JSP_UPDATE_TITLE = "jsp.update.title";

   /**
    * Resource Key for Delete Title
    */
   String JSP_DELETE_TITLE = "jsp.delete.title";

   /**
    * Resource Key for View Title
    */
   String JSP_VIEW_TITLE = "jsp.view.title";

   /**
    * Resource Key for Search Title
    */
   String JSP_SEARCH_TITLE = "jsp.search.title";

   /**
    * Resource Key for result page Title
    */
   String JSP_RESULTS_TITLE = "jsp.search.results.title";

   /**
    * Resource Key for hidden field Title
    */
   String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";


   /**
    * Resource Key for field VPNId stringLengthError
    */
   String VPNID____STRINGLENGTHERROR = "vpnid.error.stringlength";
   /**
    * Name of field VPNId
    */
   String VPNID_FIELD = "VPNId";

   /**
    * Resource Key for field LSPId stringLengthError
    */
   String LSPID____STRINGLENGTHERROR = "lspid.error.stringlength";
   /**
    * Name of field LSPId
    */
   String LSPID_FIELD = "LSPId";

   /**
    * Resource Key for field VPNId onlyEndValueError
    */
   String VPNID_ONLY_END_VALUE_ERROR = "vpnid.error.onlyendvalue";
   /**
    * Resource Key for field VPNId empty
    */
   String VPNID_EMPTY = "vpnid.error.empty";

   /**
    * Resource Key for field LSPId onlyEndValueError
    */
   String LSPID_ONLY_END_VALUE_ERROR = "lspid.error.onlyendvalue";
   /**
    * Resource Key for field LSPId empty
    */
   String LSPID_EMPTY = "lspid.error.empty";

}
