/*
 * Shared string keys for the Service forms. ServiceForm and ServiceFormSearch implement this
 * interface so their validate methods can name message keys and field names without qualifying
 * them. Each *_FIELD value equals the property name passed to ActionErrors.add. Each
 * *____STRINGLENGTHERROR value is the message key attached when that field's default-charset byte
 * length exceeds 200. ServiceForm also attaches SERVICEID_EMPTY and CUSTOMERID_EMPTY when those
 * fields are null or empty, while the search form checks length only. These are compile-time
 * constants, so they are inlined into the classes that use them, and changing one means
 * recompiling those classes.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * ServiceMappingConstants repeats many of these names, such as ERROR and COMMIT_ATTRIBUTE. A class
 * that implements both interfaces would have to qualify such references, because Java treats the
 * simple name as ambiguous.
 */
public interface ServiceConstants {

	public static final String SERVICE_BEAN = "Service";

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

	/**  EXTENDED ATTRIBUTES */
	public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";

	/**  EXTENDED ATTRIBUTES DESCRIPTION */
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";

	/**  EXTENDED ATTRIBUTES TYPE */
	public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

	/**  TAB NAME */
	public static final String TAB_NAME = "tab_name";

	/** 
	 *  Search Message 
	 */
	public static final String SEARCH_NOT_FOUND = "search.results.empty";

	public static final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";

	public static final String SEARCH_EXCEDED = "search.results.exceded";

	public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

	/** 
	 *  JSP MESSAGES 
	 */			
	public static final String JSP_CREATION_TITLE = "jsp.creation.title";

	public static final String JSP_UPDATE_TITLE = "jsp.update.title";

	public static final String JSP_DELETE_TITLE = "jsp.delete.title";

	public static final String JSP_VIEW_TITLE = "jsp.view.title";

	public static final String JSP_SEARCH_TITLE = "jsp.search.title";

	public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";

	public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

	/** 
	 *  MODEL MESSAGES
	 */

	public static final String SERVICEID____STRINGLENGTHERROR = "serviceid.error.stringlength";

	/**
	 * Equals the property name that both validate methods pass to errors.add, so a lookup by this
	 * name finds the messages attached to ServiceId. Renaming one without the other separates
	 * them.
	 */
	public static final String SERVICEID_FIELD = "ServiceId";

	public static final String CUSTOMERID____STRINGLENGTHERROR = "customerid.error.stringlength";

	public static final String CUSTOMERID_FIELD = "CustomerId";

	public static final String CUSTOMER____STRINGLENGTHERROR = "customer.error.stringlength";

	public static final String CUSTOMER_FIELD = "Customer";

	public static final String CONTACTPERSON____STRINGLENGTHERROR = "contactperson.error.stringlength";

	public static final String CONTACTPERSON_FIELD = "ContactPerson";

	public static final String SERVICENAME____STRINGLENGTHERROR = "servicename.error.stringlength";

	public static final String SERVICENAME_FIELD = "ServiceName";

	public static final String INITIATIONDATE____STRINGLENGTHERROR = "initiationdate.error.stringlength";

	public static final String INITIATIONDATE_FIELD = "InitiationDate";

	public static final String ACTIVATIONDATE____STRINGLENGTHERROR = "activationdate.error.stringlength";

	public static final String ACTIVATIONDATE_FIELD = "ActivationDate";

	public static final String MODIFICATIONDATE____STRINGLENGTHERROR = "modificationdate.error.stringlength";

	public static final String MODIFICATIONDATE_FIELD = "ModificationDate";

	public static final String STATE____STRINGLENGTHERROR = "state.error.stringlength";

	public static final String STATE_FIELD = "State";

	public static final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";

	public static final String TYPE_FIELD = "Type";

	public static final String COMMENTS____STRINGLENGTHERROR = "comments.error.stringlength";

	public static final String COMMENTS_FIELD = "Comments";

	public static final String __COUNT_FIELD = "__count";

	public static final String SERVICEID_ONLY_END_VALUE_ERROR = "serviceid.error.onlyendvalue";

	/**
	 * Attached only by ServiceForm.validate, not by the search form, and only when ServiceId is
	 * null or "". An over-long value is neither, so a single ServiceId value never receives both
	 * this key and the length key.
	 */
	public static final String SERVICEID_EMPTY = "serviceid.error.empty";

	public static final String CUSTOMERID_ONLY_END_VALUE_ERROR = "customerid.error.onlyendvalue";

	/**
	 * Applies the same required-value rule as SERVICEID_EMPTY to CustomerId. Customer and the
	 * remaining Service fields have only the 200-byte length check.
	 */
	public static final String CUSTOMERID_EMPTY = "customerid.error.empty";

	public static final String CUSTOMER_ONLY_END_VALUE_ERROR = "customer.error.onlyendvalue";

	public static final String CONTACTPERSON_ONLY_END_VALUE_ERROR = "contactperson.error.onlyendvalue";

	public static final String SERVICENAME_ONLY_END_VALUE_ERROR = "servicename.error.onlyendvalue";

	public static final String INITIATIONDATE_ONLY_END_VALUE_ERROR = "initiationdate.error.onlyendvalue";

	public static final String ACTIVATIONDATE_ONLY_END_VALUE_ERROR = "activationdate.error.onlyendvalue";

	public static final String MODIFICATIONDATE_ONLY_END_VALUE_ERROR = "modificationdate.error.onlyendvalue";

	public static final String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";

	public static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";

	public static final String COMMENTS_ONLY_END_VALUE_ERROR = "comments.error.onlyendvalue";

	public static final String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";

	public static final String __COUNT_EMPTY = "__count.error.empty";

	public static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";

	public static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";

	public static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";

}
