package com.hp.ov.activator.inventory.SAVPN;

/**
 * Constants for LSPConnection Struts Fuse
 */
public interface LSPConnectionConstants
{
   /**
    * Bean
    */
   String LSPCONNECTION_BEAN = "LSPConnection";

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
    * Resource Key for field headPE stringLengthError
    */
   String HEADPE____STRINGLENGTHERROR = "headpe.error.stringlength";
   /**
    * Name of field headPE
    */
   String HEADPE_FIELD = "headPE";

   /**
    * Resource Key for field tailPE stringLengthError
    */
   String TAILPE____STRINGLENGTHERROR = "tailpe.error.stringlength";
   /**
    * Name of field tailPE
    */
   String TAILPE_FIELD = "tailPE";

   /**
    * Resource Key for field UsageMode stringLengthError
    */
   String USAGEMODE____STRINGLENGTHERROR = "usagemode.error.stringlength";
   /**
    * Name of field UsageMode
    */
   String USAGEMODE_FIELD = "UsageMode";

   /**
    * Resource Key for field VpnId stringLengthError
    */
   String VPNID____STRINGLENGTHERROR = "vpnid.error.stringlength";
   /**
    * Name of field VpnId
    */
   String VPNID_FIELD = "VpnId";

   /**
    * Resource Key for field headPE empty
    */
   String HEADPE_EMPTY = "headpe.error.empty";

   /**
    * Resource Key for field VpnId empty
    */
   String VPNID_EMPTY = "vpnid.error.empty";

}
