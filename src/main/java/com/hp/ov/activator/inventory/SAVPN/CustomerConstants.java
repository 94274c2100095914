/*
 * Shared string constants for the Customer form and search classes. They hold Struts forward
 * names, request and session attribute keys, and message resource keys. CustomerForm and
 * CustomerFormSearch take the length-error and empty-id keys from here for validation messages.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface CustomerConstants
{
	/**
	 * Attribute key under which a Customer object is stored.
	 */
	static final String CUSTOMER_BEAN		= "Customer";
	static final String COMMIT_ATTRIBUTE 	= "commit";
	static final String ERROR 				= "error";
	/**
	 * FAILURE, SUCCESS and the like are forward names passed to mapping.findForward, so they must
	 * match the forwards in the Struts configuration.
	 */
	static final String FAILURE				= "failure";
	static final String SUCCESS 			= "success";
	static final String NOT_FOUND 			= "not-found";
	static final String USER				= "user";
	static final String DATASOURCE			= "datasource";
	static final String RIMID 				= "rimid";
	static final String REFRESH_TREE		= "___refreshTree";
	/**
	 * The same "nullSession" forward name that the creation actions pass as a literal when no user
	 * is logged in.
	 */
	static final String NULL_SESSION	 	= "nullSession";
	/**
	 * Request attribute keys under which actions leave the failing URI, a message key and the
	 * exception text.
	 */
	static final String ERROR_ACTION		= "ERROR_ACTION";
	static final String ERROR_MESSAGE		= "ERROR_MESSAGE";
	static final String EXCEPTION_MESSAGE	= "EXCEPTION_MESSAGE";
	static final String RESULT_ACTION		= "RESULT_ACTION";
	static final String RESULT_MESSAGE		= "RESULT_MESSAGE";
	static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	static final String EXTENDED_ATTRIBUTES_DESCRIPTION	= "ExtendedAttributesDescription";
	static final String EXTENDED_ATTRIBUTES_TYPE		= "ExtendedAttributeType";

	static final String TAB_NAME 	= "tab_name";

	/**
	 * Message keys, not display text; the text is looked up in the resource bundle.
	 */
	static final String SEARCH_NOT_FOUND 		= "search.results.empty";
	static final String TAB_NAME_NOT_FOUND	 	= "search.results.tab_name.empty";
	static final String SEARCH_EXCEDED		 	= "search.results.exceded";

	static final String ALL_FIELDS_HIDE		 	= "jsp.search.hidefields.error";

	static final String JSP_CREATION_TITLE					= "jsp.creation.title";
	static final String JSP_UPDATE_TITLE					= "jsp.update.title";
	static final String JSP_DELETE_TITLE					= "jsp.delete.title";
	static final String JSP_VIEW_TITLE						= "jsp.view.title";
	static final String JSP_SEARCH_TITLE					= "jsp.search.title";
	static final String JSP_RESULTS_TITLE					= "jsp.search.results.title";
	static final String JSP_SEARCH_NO_SHOW					= "jsp.search.noshow.massage";

//	Customer fields names

	static final String CUSTOMERID____STRINGLENGTHERROR		= "customerid.error.stringlength";
	/**
	 * Field names used as the property keys when validation errors are added.
	 */
	static final String CUSTOMERID_FIELD 					= "CustomerId";
	static final String CUSTOMERNAME____STRINGLENGTHERROR		= "customername.error.stringlength";
	static final String CUSTOMERNAME_FIELD 					= "CustomerName";
	static final String CUSTOMERNAMEID____STRINGLENGTHERROR		= "customernameid.error.stringlength";
	static final String CUSTOMERNAMEID_FIELD 					= "CustomerNameId";
	static final String CUSTOMERCONTACT____STRINGLENGTHERROR		= "customercontact.error.stringlength";
	static final String CUSTOMERCONTACT_FIELD 					= "CustomerContact";
	static final String CUSTOMEREMAIL____STRINGLENGTHERROR		= "customeremail.error.stringlength";
	static final String CUSTOMEREMAIL_FIELD 					= "CustomerEmail";
	static final String CUSTOMERID_ONLY_END_VALUE_ERROR		= "customerid.error.onlyendvalue";

	/**
	 * Message key reported by CustomerForm.validate when the customer id is null or empty.
	 */
	static final String CUSTOMERID_EMPTY		= "customerid.error.empty";
		static final String CUSTOMERNAME_ONLY_END_VALUE_ERROR		= "customername.error.onlyendvalue";
		static final String CUSTOMERNAMEID_ONLY_END_VALUE_ERROR		= "customernameid.error.onlyendvalue";
		static final String CUSTOMERCONTACT_ONLY_END_VALUE_ERROR		= "customercontact.error.onlyendvalue";
		static final String CUSTOMEREMAIL_ONLY_END_VALUE_ERROR		= "customeremail.error.onlyendvalue";
}
