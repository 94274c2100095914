/*
 * Defines the string keys shared by the password policy forms: a common block of bean, outcome,
 * attribute and dotted message keys, then per-field property names with their error message keys.
 * Interface fields are implicitly public static final, so PWPolicyForm and PWPolicyFormSearch,
 * which implement this interface, can use them unqualified. The validate methods in those forms
 * write the same keys as string literals, so changing a value here does not change what they
 * report.
 */
package com.hp.ov.activator.inventory.CRModel;

public interface PWPolicyConstants {
	
	public final String PWPOLICY_BEAN = "PWPolicy";
	
	public final String COMMIT_ATTRIBUTE = "commit";
	
	public final String ERROR = "error";
	
	public final String FAILURE = "failure";
	
	public final String SUCCESS = "success";
	
	public final String NOT_FOUND = "not-found";
	
	public final String USER = "user";
	
	public final String DATASOURCE = "datasource";
	
	public final String RIMID = "rimid";
	
	public final String REFRESH_TREE = "___refreshTree";
	
	public final String NULL_SESSION = "nullSession";
	
	public final String ERROR_ACTION = "ERROR_ACTION";
    
	public final String ERROR_MESSAGE = "ERROR_MESSAGE";
    
	public final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
    
	public final String RESULT_ACTION = "RESULT_ACTION";
    
	public final String RESULT_MESSAGE = "RESULT_MESSAGE";
    
	public final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
    
	public final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
    
    public final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
    
    public final String TAB_NAME = "tab_name";
    
    public final String SEARCH_NOT_FOUND = "search.results.empty";
    
    public final String TAB_NAME_NOT_FOUND = "search.results.tab_name.empty";
    
    public final String SEARCH_EXCEDED = "search.results.exceded";
    
    public final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";
    
	public final String JSP_CREATION_TITLE = "jsp.creation.title";

	public final String JSP_UPDATE_TITLE = "jsp.update.title";

	public final String JSP_DELETE_TITLE = "jsp.delete.title";

	public final String JSP_VIEW_TITLE = "jsp.view.title";

	public final String JSP_SEARCH_TITLE = "jsp.search.title";

	public final String JSP_RESULTS_TITLE = "jsp.search.results.title";

	/**
	 * Each field-specific key below follows one pattern. X_FIELD equals the property key passed to
	 * errors.add in validate, for example "PWPolicyId". X____STRINGLENGTHERROR is the message for
	 * a value over 200 bytes.
	 */
	public final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";
	public final String PWPOLICYID____STRINGLENGTHERROR          = "pwpolicyid.error.stringlength";
	public final String PWPOLICYID_FIELD = "PWPolicyId";
	public final String NAME____STRINGLENGTHERROR          = "name.error.stringlength";
	public final String NAME_FIELD = "Name";
	public final String DESCRIPTION____STRINGLENGTHERROR          = "description.error.stringlength";
	public final String DESCRIPTION_FIELD = "Description";
	/**
	 * UsernameEnabled has no string-length key. The search form checks it as a boolean instead,
	 * reporting the notboolean key defined further down.
	 */
	public final String USERNAMEENABLED_FIELD = "UsernameEnabled";
	public final String USERNAME____STRINGLENGTHERROR          = "username.error.stringlength";
	public final String USERNAME_FIELD = "Username";
	public final String PASSWORD____STRINGLENGTHERROR          = "password.error.stringlength";
	public final String PASSWORD_FIELD = "Password";
	public final String ENABLEPASSWORD____STRINGLENGTHERROR          = "enablepassword.error.stringlength";
	public final String ENABLEPASSWORD_FIELD = "EnablePassword";
	/**
	 * Of the ONLY_END_VALUE, EMPTY and NOT_BOOLEAN keys that follow, the forms' validate methods
	 * write name.error.empty and description.error.empty (PWPolicyForm) and
	 * usernameenabled.error.notboolean (PWPolicyFormSearch).
	 */
	public final String PWPOLICYID_ONLY_END_VALUE_ERROR = "pwpolicyid.error.onlyendvalue";
	public final String PWPOLICYID_EMPTY = "pwpolicyid.error.empty";
	public final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";
	public final String NAME_EMPTY = "name.error.empty";
	public final String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";
	public final String DESCRIPTION_EMPTY = "description.error.empty";
	public final String USERNAMEENABLED_ONLY_END_VALUE_ERROR = "usernameenabled.error.onlyendvalue";
	public final String USERNAMEENABLED_EMPTY = "usernameenabled.error.empty";
	public final String USERNAMEENABLED_NOT_BOOLEAN_ERROR = "usernameenabled.error.notboolean";
	public final String USERNAME_ONLY_END_VALUE_ERROR = "username.error.onlyendvalue";
	public final String PASSWORD_ONLY_END_VALUE_ERROR = "password.error.onlyendvalue";
	public final String ENABLEPASSWORD_ONLY_END_VALUE_ERROR = "enablepassword.error.onlyendvalue";
    
}
