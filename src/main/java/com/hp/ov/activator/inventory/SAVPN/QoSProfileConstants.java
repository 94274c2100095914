/*
 * Collects the string keys used by the QoS profile forms, which implement this interface and refer
 * to the names unqualified. Each form field has a property key equal to its Java field name, under
 * which validation messages are filed. Each also has a length-error message key of the form
 * lowercase-name.error.stringlength. The two fields the edit form requires, QoSProfileName and
 * Compliant, also have .error.empty keys. The leading block has the same names and values as the
 * general keys in the other constants interfaces of this package.
 */
package com.hp.ov.activator.inventory.SAVPN;

public interface QoSProfileConstants
{ 

		public static final String QOSPROFILE_BEAN = "QoSProfile";

		/**
		 * These names and values match ProtocolTypesConstants and QueueConstants. A class
		 * implementing more than one of those interfaces gets a compile error on an unqualified
		 * use of a shared name such as ERROR, because the reference is ambiguous, so it must
		 * prefix the interface name.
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

		public static final String SEARCH_EXCEDED	= "search.results.exceded";

		public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

		public static final String JSP_CREATION_TITLE = "jsp.creation.title";

		public static final String JSP_UPDATE_TITLE = "jsp.update.title";

		public static final String JSP_DELETE_TITLE	= "jsp.delete.title";

		public static final String JSP_VIEW_TITLE	= "jsp.view.title";

		public static final String JSP_SEARCH_TITLE	= "jsp.search.title";

		public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";

		public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

		public static final String CUSTOMERID____STRINGLENGTHERROR = "customerid.error.stringlength";

		/**
		 * This key equals the public field name CustomerId, while the bean property filled from
		 * the request is customerid, through setCustomerid; validation messages are filed under
		 * this key, not under the parameter name.
		 */
		public static final String CUSTOMERID_FIELD = "CustomerId";

		public static final String QOSPROFILENAME____STRINGLENGTHERROR = "qosprofilename.error.stringlength";

		/**
		 * QoSProfileName and PEQoSProfileName have separate keys, so a message added for one never
		 * appears under the other's property.
		 */
		public static final String QOSPROFILENAME_FIELD = "QoSProfileName";

		public static final String PREFIX____STRINGLENGTHERROR = "prefix.error.stringlength";

		public static final String PREFIX_FIELD = "Prefix";

		public static final String LAYER____STRINGLENGTHERROR = "layer.error.stringlength";

		public static final String LAYER_FIELD = "Layer";

		public static final String PEQOSPROFILENAME____STRINGLENGTHERROR = "peqosprofilename.error.stringlength";

		public static final String PEQOSPROFILENAME_FIELD = "PEQoSProfileName";

		public static final String PROFILENAME_IN____STRINGLENGTHERROR = "profilename_in.error.stringlength";

		public static final String PROFILENAME_IN_FIELD = "Profilename_in";

		public static final String PROFILENAME_OUT____STRINGLENGTHERROR = "profilename_out.error.stringlength";

		public static final String PROFILENAME_OUT_FIELD = "Profilename_out";

		public static final String COMPLIANT____STRINGLENGTHERROR = "compliant.error.stringlength";

		public static final String COMPLIANT_FIELD = "Compliant";

		public static final String DESCRIPTION____STRINGLENGTHERROR = "description.error.stringlength";

		public static final String DESCRIPTION_FIELD = "Description";

		public static final String ADDRESSFAMILY____STRINGLENGTHERROR = "addressfamily.error.stringlength";

		/**
		 * AddressFamily has no ___hide field in the form, but it still gets a property key and a
		 * length-error key like the others.
		 */
		public static final String ADDRESSFAMILY_FIELD = "AddressFamily";

		public static final String CUSTOMERID_ONLY_END_VALUE_ERROR = "customerid.error.onlyendvalue";

		public static final String QOSPROFILENAME_ONLY_END_VALUE_ERROR = "qosprofilename.error.onlyendvalue";

	    /**
	     * Empty keys exist only for QoSProfileName and Compliant, the two fields
	     * QoSProfileForm.validate rejects when they are null or "".
	     */
	    public static final String QOSPROFILENAME_EMPTY = "qosprofilename.error.empty";

		public static final String PREFIX_ONLY_END_VALUE_ERROR = "prefix.error.onlyendvalue";

		public static final String LAYER_ONLY_END_VALUE_ERROR = "layer.error.onlyendvalue";

		public static final String PEQOSPROFILENAME_ONLY_END_VALUE_ERROR = "peqosprofilename.error.onlyendvalue";

		public static final String PROFILENAME_IN_ONLY_END_VALUE_ERROR = "profilename_in.error.onlyendvalue";

		public static final String PROFILENAME_OUT_ONLY_END_VALUE_ERROR = "profilename_out.error.onlyendvalue";

		public static final String COMPLIANT_ONLY_END_VALUE_ERROR = "compliant.error.onlyendvalue";

	    public static final String COMPLIANT_EMPTY = "compliant.error.empty";

		public static final String DESCRIPTION_ONLY_END_VALUE_ERROR = "description.error.onlyendvalue";

		public static final String ADDRESSFAMILY_ONLY_END_VALUE_ERROR = "addressfamily.error.onlyendvalue";
}
