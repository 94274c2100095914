/*
 * Declares the string keys shared by the execution-state forms; DL_ExecutionStateForm and its
 * search subclass implement this interface and refer to these names without qualification. The
 * general keys repeat DL_EnrichmentConstants name for name and value for value, and only the
 * StateName and StateDescription keys differ.
 */
package com.hp.ov.activator.inventory.CRModel;

public interface DL_ExecutionStateConstants {

     public static final String DL_EXECUTIONSTATE_BEAN = "DL_ExecutionState";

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
      * Both execution-state validators add this when StateName is longer than 200 bytes in the
      * platform default charset.
      */
     public static final String STATENAME____STRINGLENGTHERROR = "statename.error.stringlength";
     /**
      * These values match the property names that the validators pass as literals to
      * ActionErrors.add. The form's getters, getStatename and getStatedescription, expose the
      * properties as "statename" and "statedescription", which differ in case.
      */
     public static final String STATENAME_FIELD = "StateName";
     /**
      * Added by both validators when StateDescription is longer than 200 bytes; StateDescription
      * is never required.
      */
     public static final String STATEDESCRIPTION____STRINGLENGTHERROR = "statedescription.error.stringlength";
     public static final String STATEDESCRIPTION_FIELD = "StateDescription";

     public static final String STATENAME_ONLY_END_VALUE_ERROR = "statename.error.onlyendvalue";
     /**
      * Only DL_ExecutionStateForm raises this, when StateName is null or ""; the search form
      * accepts an empty StateName.
      */
     public static final String STATENAME_EMPTY = "statename.error.empty";
     public static final String STATEDESCRIPTION_ONLY_END_VALUE_ERROR = "statedescription.error.onlyendvalue";
	
}
