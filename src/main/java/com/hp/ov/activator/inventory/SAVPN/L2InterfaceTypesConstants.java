/*
 * Constant strings shared by the L2 interface types form classes, which implement this interface
 * so the names can be used unqualified. The entries ending in STRINGLENGTHERROR and EMPTY are
 * passed to ActionMessage as resource-bundle message keys by L2InterfaceTypesForm.validate, and
 * its search subclass uses only the STRINGLENGTHERROR ones.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface L2InterfaceTypesConstants {

   /**
    * As interface fields, every constant here is implicitly public, static and final; the explicit
    * modifiers change nothing.
    */
   public static final String L2INTERFACETYPES_BEAN = "L2InterfaceTypes";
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

	/**
	 * Fields visible error message
	 */
	public static final String ALL_FIELDS_HIDE="jsp.search.hidefields.error";

	/**
	 * JSP group title.
	 */
	public static final String JSP_CREATION_TITLE="jsp.creation.title";

	/**
	 * JSP group title.
	 */
	public static final String JSP_UPDATE_TITLE="jsp.update.title";
	
	/**
	 * JSP group title.
	 */
	public static final String JSP_DELETE_TITLE="jsp.delete.title";
	
	/**
	 * JSP view title.
	 */
	public static final String JSP_VIEW_TITLE="jsp.view.title";

	/**
	 * JSP search title.
	 */
	public static final String JSP_SEARCH_TITLE="jsp.search.title";

	/**
	 * JSP search results title.
	 */
	public static final String JSP_RESULTS_TITLE="jsp.search.results.title";

	/**
	 * JSP search results hide title.
	 */
	public static final String JSP_SEARCH_NO_SHOW="jsp.search.noshow.massage";


	/**
	 * Message key raised by both interface type forms when Type exceeds 200 bytes.
	 */
	public static final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";
	/**
	 * Its value equals the property key the forms pass to errors.add when attaching Type messages.
	 */
	public static final String TYPE_FIELD = "Type";

	
	public static final String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";
	public static final String DESCRIPTION_FIELD = "Description";

	
	public static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";
	/**
	 * TYPE_EMPTY is raised by L2InterfaceTypesForm.validate when Type is null or the empty string;
	 * the search form never raises it.
	 */
	public static final String TYPE_EMPTY = "type.error.empty";

	
	public static final String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";
	/**
	 * DESCRIPTION_EMPTY follows the same rule for Description, so L2InterfaceTypesForm passes only
	 * when both values are non-empty and at most 200 bytes.
	 */
	public static final String DESCRIPTION_EMPTY = "description.error.empty";

}
