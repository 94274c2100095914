/*
 * Names and message keys for the retrieval-method pages. Unlike RegionConstants it extends no
 * other interface, so everything its implementers get from it is declared here.
 */
package com.hp.ov.activator.inventory.SAVPN;

public abstract interface RetrievalMethodConstants
{

  public static final String RETRIEVALMETHOD_BEAN = "RetrievalMethod";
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

  /**
   * The dotted values from here on have the same form as the ActionMessage keys that the forms
   * pass.
   */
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
   * The stringlength and empty constants hold exactly the keys that RetrievalMethodForm and its
   * search subclass add. The forms use literals, so both places must change together.
   */
  public static final String RETRIEVALNAME____STRINGLENGTHERROR =
    "retrievalname.error.stringlength";
  /**
   * RETRIEVALNAME_FIELD matches the property name under which errors are filed, not the lowercase
   * bean property "retrievalname" that the getters define.
   */
  public static final String RETRIEVALNAME_FIELD = "RetrievalName";
  public static final String DESCRIPTION____STRINGLENGTHERROR =
    "description.error.stringlength";
  public static final String DESCRIPTION_FIELD = "Description";
  /**
   * The onlyendvalue keys follow the start and end range pattern used in RateLimitFormSearch.
   */
  public static final String RETRIEVALNAME_ONLY_END_VALUE_ERROR =
    "retrievalname.error.onlyendvalue";
  public static final String RETRIEVALNAME_EMPTY = "retrievalname.error.empty";
  public static final String DESCRIPTION_ONLY_END_VALUE_ERROR =
    "description.error.onlyendvalue";

}
