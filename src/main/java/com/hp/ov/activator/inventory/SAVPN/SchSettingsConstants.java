/*
 * Holds the names and message keys that SchSettingsForm and SchSettingsFormSearch take in by
 * implementing this interface; their validate methods pass the key and value error texts as
 * matching literals.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface SchSettingsConstants {
   /**
    * Apart from the bean name, these entries down to JSP_SEARCH_NO_SHOW repeat SchJobConstants and
    * SchedulingPolicyConstants value for value.
    */
   String SCHSETTINGS_BEAN = "SchSettings";
   String COMMIT_ATTRIBUTE = "commit";
   String ERROR = "error";
   String FAILURE = "failure";
   String SUCCESS = "success";
   String NOT_FOUND = "not-found";
   String USER = "user";
   String DATASOURCE = "datasource";
   String RIMID = "rimid";
   String REFRESH_TREE = "___refreshTree";
   String NULL_SESSION = "nullSession";
   String ERROR_ACTION = "ERROR_ACTION";
   String ERROR_MESSAGE = "ERROR_MESSAGE";
   String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
   String RESULT_ACTION = "RESULT_ACTION";
   String RESULT_MESSAGE = "RESULT_MESSAGE";
   String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
   String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
   String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
   String TAB_NAME = "tab_name";
   String SEARCH_NOT_FOUND = "search.results.empty";
   String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
   String SEARCH_EXCEDED = "search.results.exceded";
   String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
   String JSP_CREATION_TITLE = "jsp.creation.title";
   String JSP_UPDATE_TITLE = "jsp.update.title";
   String JSP_DELETE_TITLE = "jsp.delete.title";
   String JSP_VIEW_TITLE = "jsp.view.title";
   String JSP_SEARCH_TITLE = "jsp.search.title";
   String JSP_RESULTS_TITLE = "jsp.search.results.title";
   String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
   /**
    * key has length, end-value and empty keys, while value has no empty key, which matches value
    * being optional in SchSettingsForm.validate.
    */
   String KEY____STRINGLENGTHERROR = "key.error.stringlength";
   String KEY_FIELD = "key";
   String VALUE____STRINGLENGTHERROR = "value.error.stringlength";
   String VALUE_FIELD = "value";
   String KEY_ONLY_END_VALUE_ERROR = "key.error.onlyendvalue";
   String KEY_EMPTY = "key.error.empty";
   String VALUE_ONLY_END_VALUE_ERROR = "value.error.onlyendvalue";
}
