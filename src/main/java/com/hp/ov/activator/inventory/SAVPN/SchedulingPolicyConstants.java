/*
 * Holds the names and message keys for a scheduling policy with five fields: SchedulingPolicyName,
 * StartingTime, Periodicity, RefreshInterval and BackupsNumber. The error keys follow one pattern:
 * the lowercase field name, then ".error.", then the kind of check.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface SchedulingPolicyConstants {
   /**
    * The block down to JSP_SEARCH_NO_SHOW matches SchJobConstants and SchSettingsConstants except
    * for the bean name.
    */
   String SCHEDULINGPOLICY_BEAN = "SchedulingPolicy";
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
    * Only SchedulingPolicyName has a string-length key; the other fields get date or number checks
    * instead.
    */
   String SCHEDULINGPOLICYNAME____STRINGLENGTHERROR = "schedulingpolicyname.error.stringlength";
   String SCHEDULINGPOLICYNAME_FIELD = "SchedulingPolicyName";
   /**
    * These hold the field names in their mixed case, while the error keys use the lowercase form.
    */
   String STARTINGTIME_FIELD = "StartingTime";
   String PERIODICITY_FIELD = "Periodicity";
   String REFRESHINTERVAL_FIELD = "RefreshInterval";
   String BACKUPSNUMBER_FIELD = "BackupsNumber";
   /**
    * Empty keys exist only for SchedulingPolicyName, Periodicity and BackupsNumber; StartingTime
    * and RefreshInterval have none.
    */
   String SCHEDULINGPOLICYNAME_ONLY_END_VALUE_ERROR = "schedulingpolicyname.error.onlyendvalue";
   String SCHEDULINGPOLICYNAME_EMPTY = "schedulingpolicyname.error.empty";
   /**
    * StartingTime is the only field with date-format and date-between keys; the other three
    * numeric fields use number-format and number-between.
    */
   String STARTINGTIME_ONLY_END_VALUE_ERROR = "startingtime.error.onlyendvalue";
   String STARTINGTIME_DATE_FORMAT_ERROR = "startingtime.error.dateformat";
   /**
    * The triple-underscore constants add "___" after the field name in the key text too, giving
    * keys apart from the plain format keys for the same field.
    */
   String STARTINGTIME____DATE_FORMAT_ERROR = "startingtime___.error.dateformat";
   String STARTINGTIME_DATE_BETWEEN_ERROR = "startingtime.error.datebetween";
   String PERIODICITY_ONLY_END_VALUE_ERROR = "periodicity.error.onlyendvalue";
   String PERIODICITY_EMPTY = "periodicity.error.empty";
   String PERIODICITY_NUMBER_FORMAT_ERROR = "periodicity.error.numberformat";
   String PERIODICITY____NUMBER_FORMAT_ERROR = "periodicity___.error.numberformat";
   String PERIODICITY_NUMBER_BETWEEN_ERROR = "periodicity.error.numberbetween";
   String REFRESHINTERVAL_ONLY_END_VALUE_ERROR = "refreshinterval.error.onlyendvalue";
   String REFRESHINTERVAL_NUMBER_FORMAT_ERROR = "refreshinterval.error.numberformat";
   String REFRESHINTERVAL____NUMBER_FORMAT_ERROR = "refreshinterval___.error.numberformat";
   String REFRESHINTERVAL_NUMBER_BETWEEN_ERROR = "refreshinterval.error.numberbetween";
   String BACKUPSNUMBER_ONLY_END_VALUE_ERROR = "backupsnumber.error.onlyendvalue";
   String BACKUPSNUMBER_EMPTY = "backupsnumber.error.empty";
   String BACKUPSNUMBER_NUMBER_FORMAT_ERROR = "backupsnumber.error.numberformat";
   String BACKUPSNUMBER____NUMBER_FORMAT_ERROR = "backupsnumber___.error.numberformat";
   String BACKUPSNUMBER_NUMBER_BETWEEN_ERROR = "backupsnumber.error.numberbetween";
}
