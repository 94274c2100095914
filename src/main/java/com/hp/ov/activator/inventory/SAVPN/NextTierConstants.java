package com.hp.ov.activator.inventory.SAVPN;

/**
 * This interface groups the constants and parameters associated with a NextTier Bean.
 *
 */

public interface NextTierConstants {
	
	/**
	 * Each value is used as a lookup key, so changing one changes what gets found. The *_FIELD
	 * values must equal the property names NextTierForm files its errors under, or the messages no
	 * longer show against the matching input. The *.error.* and jsp.* values are message keys
	 * resolved when an ActionMessage is rendered, so they must match the resource entries exactly.
	 * Several constants go into one declaration, separated by commas and ended by the final
	 * semicolon.
	 */
	public static final String    													
		// NextTIER Bean
		NEXTTIER_BEAN	
		= "NextTier",
		// commit
		COMMIT_ATTRIBUTE
		= "commit",
		// error
		ERROR
		= "error",
		// failure
		FAILURE
		= "failure",
		// success
		SUCCESS
		= "success",
		// not-found
		NOT_FOUND
		= "not-found",
		// User
		USER
		= "user",	
		// datasource
		DATASOURCE
		= "datasource",
		// rimid
		RIMID
		= "rimid",
		// refresh tree
		REFRESH_TREE
		= "___refreshTree",
		// null session
		NULL_SESSION
		= "nullSession",
		// error action
		ERROR_ACTION
		= "ERROR_ACTION",
		// error message
		ERROR_MESSAGE
		= "ERROR_MESSAGE",
		// exception message
		EXCEPTION_MESSAGE
		= "EXCEPTION_MESSAGE",
		// result action
		RESULT_ACTION
		=	"RESULT_ACTION",
		// result message
		RESULT_MESSAGE
		= "RESULT_MESSAGE",

		// Extended Attributes
		EXTENDED_ATTRIBUTES
		=	"ExtendedAttributes",
		// Extended Attributes Description
		EXTENDED_ATTRIBUTES_DESCRIPTION
		= "ExtendedAttributesDescription",
		// Extended Attributes Type
		EXTENDED_ATTRIBUTES_TYPE
		= "ExtendedAttributeType",

		// right Tab 
		TAB_NAME
		= "tab_name",
		
		/** Constant used as return message when the search is empty */
		SEARCH_NOT_FOUND
		=	"search.results.empty",
		/** Constant used as return message when the tab_name is empty */
		TAB_NAME_NOT_FOUND
		=	"search.results.tab_name.empty",
		/** Constant used as return message when the search is exceded */
		SEARCH_EXCEDED
		=	"search.results.exceded",
		/** Constant used as return message when the search has all fields hide */
		ALL_FIELDS_HIDE
		=	"jsp.search.hidefields.error",
		
		/** Constant for JSP creation title */
		JSP_CREATION_TITLE
		=	"jsp.creation.title",
		
		/**  Constant for JSP update title */
		JSP_UPDATE_TITLE
		=	"jsp.update.title",
		
		/**  Constant for JSP delete title */
		JSP_DELETE_TITLE
		=	"jsp.delete.title",
		
		/**  Constant for JSP view title */
		JSP_VIEW_TITLE
		=	"jsp.view.title",
		
		/**  Constant for JSP search title */
		JSP_SEARCH_TITLE
		=	"jsp.search.title",
		
		/**  Constant for JSP search results title */
		JSP_RESULTS_TITLE
		=	"jsp.search.results.title",
		
		/**  Constant for JSP search no-show message */
		JSP_SEARCH_NO_SHOW
		=	"jsp.search.noshow.massage",
		
		
		// ERROR MESSAGES
		
		ORIGINNETWORKELEMENTID____STRINGLENGTHERROR
		= "originnetworkelementid.error.stringlength",
		ORIGINNETWORKELEMENTID_FIELD
		= "OriginNetworkElementId",
		NEXTTIERNETWORKELEMENTID____STRINGLENGTHERROR
		= "nexttiernetworkelementid.error.stringlength",
		NEXTTIERNETWORKELEMENTID_FIELD
		= "NextTierNetworkElementId",
		
		ORIGINNETWORKELEMENTID_ONLY_END_VALUE_ERROR   
		= "originnetworkelementid.error.onlyendvalue",
		ORIGINNETWORKELEMENTID_EMPTY
		= "originnetworkelementid.error.empty",
		NEXTTIERNETWORKELEMENTID_ONLY_END_VALUE_ERROR   
		= "nexttiernetworkelementid.error.onlyendvalue",
		NEXTTIERNETWORKELEMENTID_EMPTY
		= "nexttiernetworkelementid.error.empty";
}
