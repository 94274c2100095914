/*
 * Declares the string keys shared by the enrichment forms; DL_EnrichmentForm and its search
 * subclass implement this interface, so they use these names without qualification. Those forms
 * pass the field-specific keys to ActionMessage, so Struts resolves them as message resources and
 * reports them against the Name, Precedence or Contents property.
 */
package com.hp.ov.activator.inventory.CRModel;

public interface DL_EnrichmentConstants {

     public static final String DL_ENRICHMENT_BEAN = "DL_Enrichment";

     /**
      * The keys from here through JSP_SEARCH_NO_SHOW have the same names and values as in
      * DL_ExecutionStateConstants, so code written against either interface sees identical
      * strings.
      */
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
      * Added by both enrichment validators when Name is longer than 200 bytes in the platform
      * default charset.
      */
     public static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";
     /**
      * These values equal the property names that the validators use as error keys in
      * ActionErrors.add, although the validators write those names as literals.
      */
     public static final String NAME_FIELD = "Name";
     public static final String PRECEDENCE_FIELD = "Precedence";
     public static final String CONTENTS_FIELD = "Contents";

     public static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
     /**
      * Only the create/update form raises this, when Name is null or ""; the search form does not
      * require Name.
      */
     public static final String NAME_EMPTY = "name.error.empty";
     /**
      * Raised by the search form when Precedence___ has a value but Precedence is null or "".
      */
     public static final String PRECEDENCE_ONLY_END_VALUE_ERROR = "precedence.error.onlyendvalue";
     public static final String PRECEDENCE_EMPTY = "precedence.error.empty";
     /**
      * DL_EnrichmentForm raises this when Precedence fails to parse, but DL_EnrichmentFormSearch
      * raises it when Precedence___ fails to parse.
      */
     public static final String PRECEDENCE_NUMBER_FORMAT_ERROR = "precedence.error.numberformat";
     /**
      * Used the other way round from the key above: for Precedence___ in DL_EnrichmentForm and for
      * Precedence in the search form, always under the "Precedence" property.
      */
     public static final String PRECEDENCE____NUMBER_FORMAT_ERROR = "precedence___.error.numberformat";
     /**
      * Raised by the search form when the parsed end value is not strictly greater than the start
      * value.
      */
     public static final String PRECEDENCE_NUMBER_BETWEEN_ERROR = "precedence.error.numberbetween";
     public static final String CONTENTS_ONLY_END_VALUE_ERROR = "contents.error.onlyendvalue";
     /**
      * Raised only for a null Contents; an empty string gets past this check and is then rejected
      * by the XML parse as error.xml.format.
      */
     public static final String CONTENTS_EMPTY = "contents.error.empty";
	
}
