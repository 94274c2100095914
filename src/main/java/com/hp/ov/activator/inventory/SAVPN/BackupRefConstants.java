/*
 * Holds the string constants shared by the BackupRef form classes, and each is compared or looked
 * up by its exact text. They fall into three groups: request and session attribute names,
 * page-title keys, and validation keys. The validation group pairs each form property name (the
 * *_FIELD values) with the message keys that validate attaches to that property through
 * ActionErrors. Changing a value changes the key every user of the constant reads, so the text and
 * any resource entry must change together.
 */
package com.hp.ov.activator.inventory.SAVPN;

/** A constants interface of BackupRef */
public interface BackupRefConstants {

   // Here the beans are assigned

   public static final String BACKUPREF_BEAN = "BackupRef";

   // Parameters used in all pages.
   public static final String COMMIT_ATTRIBUTE = "commit";
   /**
    * None of the keys from here through RESULT_MESSAGE is read by either form's validate method;
    * they are plain names with no behaviour of their own.
    */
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


   // Extended Attributes Response columns
   public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
   public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
   public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";


   // Parameters Used in only some jsp pages

   public static final String TAB_NAME = "tab_name";
   /**
    * Dotted values like these are message-resource keys, not displayed text; the wording comes
    * from the resource bundle entry with the same key.
    */
   public static final String SEARCH_NOT_FOUND = "search.results.empty";
   public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
   public static final String SEARCH_EXCEDED = "search.results.exceded";
   public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

   // Page titles
   public static final String JSP_CREATION_TITLE = "jsp.creation.title";
   /**
    * Page-title keys follow the same rule: the value must match an entry in the message resources.
    */
   public static final String JSP_UPDATE_TITLE = "jsp.update.title";
   public static final String JSP_DELETE_TITLE = "jsp.delete.title";
   public static final String JSP_VIEW_TITLE = "jsp.view.title";
   public static final String JSP_SEARCH_TITLE = "jsp.search.title";
   public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
   public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

   // Java Resources for Validations
   public static final String EQID____STRINGLENGTHERROR = "eqid.error.stringlength";
   /**
    * Each *_FIELD value equals the form property name and is passed as the property to
    * ActionErrors.add, so every message for a field is grouped under that name.
    */
   public static final String EQID_FIELD = "eqid";
   public static final String CREATIONTIME_FIELD = "creationtime";
   public static final String CREATEDBY____STRINGLENGTHERROR = "createdby.error.stringlength";
   public static final String CREATEDBY_FIELD = "createdby";
   public static final String CONFIGTIME_FIELD = "configtime";
   public static final String RETRIEVALNAME____STRINGLENGTHERROR = "retrievalname.error.stringlength";
   public static final String RETRIEVALNAME_FIELD = "retrievalname";
   public static final String COMMENTS____STRINGLENGTHERROR = "comments.error.stringlength";
   public static final String COMMENTS_FIELD = "comments";
   /**
    * ONLY_END_VALUE keys are raised by BackupRefFormSearch when the end-of-range value is filled
    * in but the start value is blank.
    */
   public static final String EQID_ONLY_END_VALUE_ERROR = "eqid.error.onlyendvalue";
   /**
    * EMPTY keys are raised only by BackupRefForm.validate, for the four required fields eqid,
    * creationtime, createdby and configtime.
    */
   public static final String EQID_EMPTY = "eqid.error.empty";
   public static final String CREATIONTIME_ONLY_END_VALUE_ERROR = "creationtime.error.onlyendvalue";
   public static final String CREATIONTIME_EMPTY = "creationtime.error.empty";
   /**
    * The plain DATE_FORMAT key reports a parse failure of the start date, creationtime.
    */
   public static final String CREATIONTIME_DATE_FORMAT_ERROR = "creationtime.error.dateformat";
   /**
    * The "___" variant reports a parse failure of the second date, creationtime___; it is still
    * added under CREATIONTIME_FIELD, so both messages group under one property.
    */
   public static final String CREATIONTIME____DATE_FORMAT_ERROR = "creationtime___.error.dateformat";
   /**
    * Raised by the search form when both dates parse and the end date is not strictly later than
    * the start date.
    */
   public static final String CREATIONTIME_DATE_BETWEEN_ERROR = "creationtime.error.datebetween";
   public static final String CREATEDBY_ONLY_END_VALUE_ERROR = "createdby.error.onlyendvalue";
   public static final String CREATEDBY_EMPTY = "createdby.error.empty";
   /**
    * The configtime keys mirror the creationtime ones one for one and are raised under the same
    * conditions for the configtime pair.
    */
   public static final String CONFIGTIME_ONLY_END_VALUE_ERROR = "configtime.error.onlyendvalue";
   public static final String CONFIGTIME_EMPTY = "configtime.error.empty";
   public static final String CONFIGTIME_DATE_FORMAT_ERROR = "configtime.error.dateformat";
   public static final String CONFIGTIME____DATE_FORMAT_ERROR = "configtime___.error.dateformat";
   public static final String CONFIGTIME_DATE_BETWEEN_ERROR = "configtime.error.datebetween";
   public static final String RETRIEVALNAME_ONLY_END_VALUE_ERROR = "retrievalname.error.onlyendvalue";
   public static final String COMMENTS_ONLY_END_VALUE_ERROR = "comments.error.onlyendvalue";
}
