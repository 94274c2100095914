package com.hp.ov.activator.inventory.SAVPN;

/**
 * Constants for LSPProfile Struts Fuse
 */
public interface LSPProfileConstants
{
   /**
    * Bean
    */
   String LSPPROFILE_BEAN = "LSPProfile";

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
    * Resource Key for field LSPProfileName stringLengthError
    */
   String LSPPROFILENAME____STRINGLENGTHERROR = "lspprofilename.error.stringlength";
   /**
    * Name of field LSPProfileName
    */
   String LSPPROFILENAME_FIELD = "LSPProfileName";

   /**
    * Resource Key for field Type stringLengthError
    */
   String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
   /**
    * Name of field Type
    */
   String TYPE_FIELD = "Type";

   /**
    * Resource Key for field CT stringLengthError
    */
   String CT____STRINGLENGTHERROR = "ct.error.stringlength";
   /**
    * Name of field CT
    */
   String CT_FIELD = "CT";

   /**
    * Resource Key for field bwallocation stringLengthError
    */
   String BWALLOCATION____STRINGLENGTHERROR = "bwallocation.error.stringlength";
   /**
    * Name of field bwAllocation
    */
   String BWALLOCATION_FIELD = "bwAllocation";

   /**
    * Resource Key for field bwalgorithm stringLengthError
    */
   String BWALGORITHM____STRINGLENGTHERROR = "bwalgorithm.error.stringlength";
   /**
    * Name of field bwAlgorithm
    */
   String BWALGORITHM_FIELD = "bwAlgorithm";

   /**
    * Resource Key for field CoS stringLengthError
    */
   String COS____STRINGLENGTHERROR = "cos.error.stringlength";
   /**
    * Name of field CoS
    */
   String COS_FIELD = "CoS";

   /**
    * Resource Key for field LSPFilter stringLengthError
    */
   String LSPFILTER____STRINGLENGTHERROR = "lspfilter.error.stringlength";
   /**
    * Name of field LSPFilter
    */
   String LSPFILTER_FIELD = "LSPFilter";

   /**
    * Resource Key for field LSPProfileVersion stringLengthError
    */
   String LSPPROFILEVERSION____STRINGLENGTHERROR = "lspprofileversion.error.stringlength";
   /**
    * Name of field LSPProfileVersion
    */
   String LSPPROFILEVERSION_FIELD = "LSPProfileVersion";

   /**
    * Resource Key for field LSPProfileName onlyEndValueError
    */
   String LSPPROFILENAME_ONLY_END_VALUE_ERROR = "lspprofilename.error.onlyendvalue";
   /**
    * Resource Key for field LSPProfileName empty
    */
   String LSPPROFILENAME_EMPTY = "lspprofilename.error.empty";

   /**
    * Resource Key for field Type onlyEndValueError
    */
   String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
   /**
    * Resource Key for field Type empty
    */
   String TYPE_EMPTY = "type.error.empty";

   /**
    * Resource Key for field CT onlyEndValueError
    */
   String CT_ONLY_END_VALUE_ERROR = "ct.error.onlyendvalue";
   /**
    * Resource Key for field CT empty
    */
   String CT_EMPTY = "ct.error.empty";

   /**
    * Resource Key for field bwAllocation onlyEndValueError
    */
   String BWALLOCATION_ONLY_END_VALUE_ERROR = "bwallocation.error.onlyendvalue";
   /**
    * Resource Key for field bwAllocation empty
    */
   String BWALLOCATION_EMPTY = "bwallocation.error.empty";

   /**
    * Resource Key for field bwAlgorithm onlyEndValueError
    */
   String BWALGORITHM_ONLY_END_VALUE_ERROR = "bwalgorithm.error.onlyendvalue";


   /**
    * Resource Key for field CoS onlyEndValueError
    */
   String COS_ONLY_END_VALUE_ERROR = "cos.error.onlyendvalue";
   /**
    * Resource Key for field CoS empty
    */
   String COS_EMPTY = "cos.error.empty";

   /**
    * Resource Key for field LSPFilter onlyEndValueError
    */
   String LSPFILTER_ONLY_END_VALUE_ERROR = "lspfilter.error.onlyendvalue";


   /**
    * Resource Key for field LSPProfileVersion onlyEndValueError
    */
   String LSPPROFILEVERSION_ONLY_END_VALUE_ERROR = "lspprofileversion.error.onlyendvalue";

   /**
    * Key for CoS update
    */
   String COS_UPDATE = "COSUPDATE";

   /**
    * Resource Key for CoS not valid in EXP mapping
    */
   String COS_NOT_VALID = "cos.not.in.expmapping";

}
