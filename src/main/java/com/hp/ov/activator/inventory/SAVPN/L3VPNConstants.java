/*
 * Constants for the L3 VPN forms: forward names, attribute keys, and message keys for validation
 * errors. There is one length-error key for each field that L3VPNForm checks, plus further error
 * keys. Field-name constants are declared here only for the six properties that L3VPNForm declares
 * itself; errors on its other fields are filed under literal strings in the form. The interface
 * extends VPNConstants, so implementers also see that interface's members.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * A name declared here hides any member with the same name in VPNConstants, for code that reaches
 * it through L3VPNConstants or through an implementer of it.
 */
public interface L3VPNConstants extends VPNConstants
{
 
  public static final String L3VPN_BEAN = "L3VPN";

  /**
   * Same values as in L3ParametersConstants, but the two interfaces are separate, so a change to
   * one is not seen through the other.
   */
  public static final String COMMIT_ATTRIBUTE = "commit";

  //forwards

  public final static String ERROR = "error";
  public final static String FAILURE = "failure";
  public final static String SUCCESS = "success";
  public static final String NOT_FOUND = "not-found";

  /**
   * Implicitly public, like every interface field, even without the modifier.
   */
  static final String USER = "user";
  static final String DATASOURCE="datasource";
  static final String RIMID= "rimid";
  static final String REFRESH_TREE = "___refreshTree";

  public static final String NULL_SESSION = "nullSession";

  static final String ERROR_ACTION="ERROR_ACTION";
  static final String ERROR_MESSAGE="ERROR_MESSAGE";
  static final String EXCEPTION_MESSAGE="EXCEPTION_MESSAGE";

  static final String RESULT_ACTION="RESULT_ACTION";
  static final String RESULT_MESSAGE="RESULT_MESSAGE";

  static final String EXTENDED_ATTRIBUTES = "ExtendedAttributes";
  static final String EXTENDED_ATTRIBUTES_DESCRIPTION = "ExtendedAttributesDescription";
  static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";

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
   * Each *____STRINGLENGTHERROR key is the message that L3VPNForm.validate adds when the matching
   * field is longer than 200 bytes.
   */
  static final String SERVICEID____STRINGLENGTHERROR = "serviceid.error.stringlength";

  static final String CUSTOMERID____STRINGLENGTHERROR = "customerid.error.stringlength";

  static final String CUSTOMER____STRINGLENGTHERROR = "customer.error.stringlength";

  static final String CONTACTPERSON____STRINGLENGTHERROR = "contactperson.error.stringlength";

  static final String SERVICENAME____STRINGLENGTHERROR = "servicename.error.stringlength";

  static final String NAME____STRINGLENGTHERROR = "name.error.stringlength";

  static final String INITIATIONDATE____STRINGLENGTHERROR = "initiationdate.error.stringlength";

  static final String ACTIVATIONDATE____STRINGLENGTHERROR = "activationdate.error.stringlength";

  static final String MODIFICATIONDATE____STRINGLENGTHERROR = "modificationdate.error.stringlength";

  static final String QOSPROFILE_PE____STRINGLENGTHERROR = "qosprofile_pe.error.stringlength";

  static final String QOSPROFILE_CE____STRINGLENGTHERROR = "qosprofile_ce.error.stringlength";

  static final String STATE____STRINGLENGTHERROR = "state.error.stringlength";

  static final String TYPE____STRINGLENGTHERROR = "type.error.stringlength";

  static final String ADDRESSFAMILY____STRINGLENGTHERROR = "addressfamily.error.stringlength";
	
	/**
	 * Error property key for AddressFamily. It equals the field name, while the bean property
	 * defined by getAddressfamily is addressfamily, so a page that looks up errors must use this
	 * capitalised key.
	 */
	static final String ADDRESSFAMILY_FIELD = "AddressFamily";
	

  static final String VPNTOPOLOGYTYPE____STRINGLENGTHERROR = "vpntopologytype.error.stringlength";

  static final String RCFLAG____STRINGLENGTHERROR = "rcflag.error.stringlength";
	
	/**
	 * RCFlag, RTExport and RTImport have field keys but, unlike AddressFamily, Multicast and
	 * ParentId, they have no ___hide companion in L3VPNForm.
	 */
	static final String RCFLAG_FIELD = "RCFlag";
	

  static final String MULTICAST____STRINGLENGTHERROR = "multicast.error.stringlength";
	
	static final String MULTICAST_FIELD = "Multicast";
	

  static final String PARENTID____STRINGLENGTHERROR = "parentid.error.stringlength";
	
	static final String PARENTID_FIELD = "ParentId";
	

  static final String RTEXPORT____STRINGLENGTHERROR = "rtexport.error.stringlength";
	
	static final String RTEXPORT_FIELD = "RTExport";
	

  static final String RTIMPORT____STRINGLENGTHERROR = "rtimport.error.stringlength";
	
	static final String RTIMPORT_FIELD = "RTImport";
	

  static final String COMMENTS____STRINGLENGTHERROR = "comments.error.stringlength";


  static final String SERVICEID_ONLY_END_VALUE_ERROR = "serviceid.error.onlyendvalue";

  static final String SERVICEID_EMPTY = "serviceid.error.empty";

  static final String CUSTOMERID_ONLY_END_VALUE_ERROR = "customerid.error.onlyendvalue";

  static final String CUSTOMERID_EMPTY = "customerid.error.empty";

  static final String CUSTOMER_ONLY_END_VALUE_ERROR = "customer.error.onlyendvalue";

  static final String CONTACTPERSON_ONLY_END_VALUE_ERROR = "contactperson.error.onlyendvalue";

  static final String SERVICENAME_ONLY_END_VALUE_ERROR = "servicename.error.onlyendvalue";

  static final String NAME_ONLY_END_VALUE_ERROR = "name.error.onlyendvalue";

  static final String INITIATIONDATE_ONLY_END_VALUE_ERROR = "initiationdate.error.onlyendvalue";

  static final String ACTIVATIONDATE_ONLY_END_VALUE_ERROR = "activationdate.error.onlyendvalue";

  static final String MODIFICATIONDATE_ONLY_END_VALUE_ERROR = "modificationdate.error.onlyendvalue";

  static final String QOSPROFILE_PE_ONLY_END_VALUE_ERROR = "qosprofile_pe.error.onlyendvalue";

  static final String QOSPROFILE_CE_ONLY_END_VALUE_ERROR = "qosprofile_ce.error.onlyendvalue";

  static final String STATE_ONLY_END_VALUE_ERROR = "state.error.onlyendvalue";

  static final String TYPE_ONLY_END_VALUE_ERROR = "type.error.onlyendvalue";

  static final String ADDRESSFAMILY_ONLY_END_VALUE_ERROR = "addressfamily.error.onlyendvalue";

  static final String VPNTOPOLOGYTYPE_ONLY_END_VALUE_ERROR = "vpntopologytype.error.onlyendvalue";

  static final String RCFLAG_ONLY_END_VALUE_ERROR = "rcflag.error.onlyendvalue";

  static final String MULTICAST_ONLY_END_VALUE_ERROR = "multicast.error.onlyendvalue";

  static final String PARENTID_ONLY_END_VALUE_ERROR = "parentid.error.onlyendvalue";

  static final String RTEXPORT_ONLY_END_VALUE_ERROR = "rtexport.error.onlyendvalue";

  static final String RTIMPORT_ONLY_END_VALUE_ERROR = "rtimport.error.onlyendvalue";

  static final String COMMENTS_ONLY_END_VALUE_ERROR = "comments.error.onlyendvalue";

  /**
   * __COUNT_NUMBER_FORMAT_ERROR maps to __count.error.numberformat and
   * __COUNT____NUMBER_FORMAT_ERROR to __count___.error.numberformat, so choose the constant by the
   * exact key it must produce.
   */
  static final String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";

  static final String __COUNT_EMPTY = "__count.error.empty";

  static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";

  static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";

  static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";

  
}
