/*
 * String constants for the element component screens: the same result names, attribute keys and
 * page title keys as ElementCompTypeConstants with equal values, plus field names and message keys
 * for fifteen fields. Per field it lists string-length, only-end-value, empty, number-format,
 * number-between or date keys, and NE_Id, ParentEC_Id and Type also get label and list-of-values
 * keys.
 */
package com.hp.ov.activator.inventory.CRModel;

/**
* Class to give "non-changing" (across projects) constants
* Basically ApplicationResource labels
*/

public interface ElementComponentConstants
{
	// Bean name constants
	public static final String ELEMENTCOMPONENT_BEAN="ElementComponent";
	/**
	 * Same value as ElementCompTypeConstants.COMMIT_ATTRIBUTE; a class implementing both
	 * interfaces cannot use such a shared name unqualified, because Java rejects the ambiguous
	 * field reference.
	 */
	public static final String COMMIT_ATTRIBUTE="commit";
	
	// Constants for returning actions
	public static final String ERROR="error";
	/**
	 * Result names are plain strings, so a changed value must also change wherever that string is
	 * configured for an action.
	 */
	public static final String FAILURE="failure";
	public static final String SUCCESS="success";
	public static final String NOT_FOUND="not-found";
	
	// Constants related to configuration attributes
	public static final String USER="user";
	public static final String DATASOURCE="datasource";
	public static final String RIMID="rimid";
		
	// Variables constants
	public static final String REFRESH_TREE="___refreshTree";
	public static final String NULL_SESSION="nullSession";
	public static final String ERROR_ACTION="ERROR_ACTION";
	public static final String ERROR_MESSAGE="ERROR_MESSAGE";
	public static final String EXCEPTION_MESSAGE="EXCEPTION_MESSAGE";
	public static final String RESULT_ACTION="RESULT_ACTION";
	public static final String RESULT_MESSAGE="RESULT_MESSAGE";
	
	// Extended attributes constants
	public static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
	public static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";	
	public static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
	
	// AddObject Constants
	public static final String TAB_NAME="tab_name";
		
	// Struts Constants
	public static final String SEARCH_NOT_FOUND="search.results.empty";
	/**
	 * Message keys for search outcomes and for a search with every field hidden; the values must
	 * match entries in the application resources.
	 */
	public static final String TAB_NAME_NOT_FOUND="search.results.tab_name.empty";
		
	public static final String SEARCH_EXCEDED="search.results.exceded";
	public static final String ALL_FIELDS_HIDE="jsp.search.hidefields.error";	
	
	// Gui Constants
	public static final String JSP_CREATION_TITLE="jsp.creation.title";
	public static final String JSP_UPDATE_TITLE="jsp.update.title";
	public static final String JSP_DELETE_TITLE="jsp.delete.title";
	public static final String JSP_VIEW_TITLE="jsp.view.title";
	public static final String JSP_SEARCH_TITLE="jsp.search.title";
	public static final String JSP_RESULTS_TITLE="jsp.search.results.title";
	public static final String JSP_SEARCH_NO_SHOW="jsp.search.noshow.massage";	
	
	// Field names & errors constants
		
	public static final String ELEMENTCOMPONENTID____STRINGLENGTHERROR="elementcomponentid.error.stringlength";
	/**
	 * Each FIELD value is the property name that errors for that field are keyed under, following
	 * the pattern ElementCompTypeForm uses.
	 */
	public static final String ELEMENTCOMPONENTID_FIELD="ElementComponentId";
	public static final String NE_ID____STRINGLENGTHERROR="ne_id.error.stringlength";
	public static final String NE_ID_FIELD="NE_Id";
	/**
	 * NE_Id, ParentEC_Id and Type are the only fields here with LABEL and LIST_OF_VALUES keys.
	 */
	public static final String NE_ID_LABEL="NE_IdShowValue";
	public static final String NE_ID_LIST_OF_VALUES="NE_IdListOfValues";
	public static final String PARENTEC_ID____STRINGLENGTHERROR="parentec_id.error.stringlength";
	public static final String PARENTEC_ID_FIELD="ParentEC_Id";
	public static final String PARENTEC_ID_LABEL="ParentEC_IdShowValue";
	public static final String PARENTEC_ID_LIST_OF_VALUES="ParentEC_IdListOfValues";
	public static final String NAME____STRINGLENGTHERROR="name.error.stringlength";
	public static final String NAME_FIELD="Name";
	public static final String DESCRIPTION____STRINGLENGTHERROR="description.error.stringlength";
	public static final String DESCRIPTION_FIELD="Description";
	public static final String STATE____STRINGLENGTHERROR="state.error.stringlength";
	public static final String STATE_FIELD="State";
	/**
	 * ECTYPE and TYPE constants carry the same names and values as in ElementCompTypeConstants, so
	 * messages for these fields use the same resource keys.
	 */
	public static final String ECTYPE____STRINGLENGTHERROR="ectype.error.stringlength";
	public static final String ECTYPE_FIELD="ECType";
	public static final String TYPE____STRINGLENGTHERROR="type.error.stringlength";
	public static final String TYPE_FIELD="Type";
	public static final String TYPE_LABEL="TypeShowValue";
	public static final String TYPE_LIST_OF_VALUES="TypeListOfValues";
	public static final String OTHERTYPE____STRINGLENGTHERROR="othertype.error.stringlength";
	public static final String OTHERTYPE_FIELD="OtherType";
	public static final String COMPONENTNUMBER____STRINGLENGTHERROR="componentnumber.error.stringlength";
	public static final String COMPONENTNUMBER_FIELD="ComponentNumber";
	/**
	 * Capacity has no string-length key; its checks use only-end-value, number-format and
	 * number-between keys instead.
	 */
	public static final String CAPACITY_FIELD="Capacity";
	public static final String NNMI_UUID____STRINGLENGTHERROR="nnmi_uuid.error.stringlength";
	public static final String NNMI_UUID_FIELD="NNMi_UUId";
	public static final String NNMI_ID____STRINGLENGTHERROR="nnmi_id.error.stringlength";
	public static final String NNMI_ID_FIELD="NNMi_Id";
	/**
	 * NNMi_LastUpdate likewise has no string-length key and uses date-format and date-between
	 * keys.
	 */
	public static final String NNMI_LASTUPDATE_FIELD="NNMi_LastUpdate";
	/**
	 * __count has a field name plus empty and number keys, but no string-length key.
	 */
	public static final String __COUNT_FIELD="__count";
	public static final String ELEMENTCOMPONENTID_ONLY_END_VALUE_ERROR="elementcomponentid.error.onlyendvalue";
	/**
	 * Empty-value keys exist only for ElementComponentId, NE_Id, Name, ECType and __count; the
	 * other fields have none.
	 */
	public static final String ELEMENTCOMPONENTID_EMPTY="elementcomponentid.error.empty";
	public static final String NE_ID_ONLY_END_VALUE_ERROR="ne_id.error.onlyendvalue";
	public static final String NE_ID_EMPTY="ne_id.error.empty";
	public static final String PARENTEC_ID_ONLY_END_VALUE_ERROR="parentec_id.error.onlyendvalue";
	public static final String NAME_ONLY_END_VALUE_ERROR="name.error.onlyendvalue";
	public static final String NAME_EMPTY="name.error.empty";
	public static final String DESCRIPTION_ONLY_END_VALUE_ERROR="description.error.onlyendvalue";
	public static final String STATE_ONLY_END_VALUE_ERROR="state.error.onlyendvalue";
	public static final String ECTYPE_ONLY_END_VALUE_ERROR="ectype.error.onlyendvalue";
	public static final String ECTYPE_EMPTY="ectype.error.empty";
	public static final String TYPE_ONLY_END_VALUE_ERROR="type.error.onlyendvalue";
	public static final String OTHERTYPE_ONLY_END_VALUE_ERROR="othertype.error.onlyendvalue";
	public static final String COMPONENTNUMBER_ONLY_END_VALUE_ERROR="componentnumber.error.onlyendvalue";
	public static final String CAPACITY_ONLY_END_VALUE_ERROR="capacity.error.onlyendvalue";
	/**
	 * Capacity has two number-format keys whose values differ only by ___ after the field name;
	 * each needs its own resource entry.
	 */
	public static final String CAPACITY_NUMBER_FORMAT_ERROR="capacity.error.numberformat";
	public static final String CAPACITY____NUMBER_FORMAT_ERROR="capacity___.error.numberformat";
	public static final String CAPACITY_NUMBER_BETWEEN_ERROR="capacity.error.numberbetween";
	public static final String NNMI_UUID_ONLY_END_VALUE_ERROR="nnmi_uuid.error.onlyendvalue";
	public static final String NNMI_ID_ONLY_END_VALUE_ERROR="nnmi_id.error.onlyendvalue";
	public static final String NNMI_LASTUPDATE_ONLY_END_VALUE_ERROR="nnmi_lastupdate.error.onlyendvalue";
	/**
	 * The same pair pattern for dates: one key with and one without ___ after the field name.
	 */
	public static final String NNMI_LASTUPDATE_DATE_FORMAT_ERROR="nnmi_lastupdate.error.dateformat";
	public static final String NNMI_LASTUPDATE____DATE_FORMAT_ERROR="nnmi_lastupdate___.error.dateformat";
	public static final String NNMI_LASTUPDATE_DATE_BETWEEN_ERROR="nnmi_lastupdate.error.datebetween";
	public static final String __COUNT_ONLY_END_VALUE_ERROR="__count.error.onlyendvalue";
	public static final String __COUNT_EMPTY="__count.error.empty";
	/**
	 * __count repeats the pair of number-format keys and adds a number-between key.
	 */
	public static final String __COUNT_NUMBER_FORMAT_ERROR="__count.error.numberformat";
	public static final String __COUNT____NUMBER_FORMAT_ERROR="__count___.error.numberformat";
	public static final String __COUNT_NUMBER_BETWEEN_ERROR="__count.error.numberbetween";
	
} /* End of ElementComponentConstants class */
