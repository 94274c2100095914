/*
 * Holds the shared string keys for the SAVPN ISP screens: session and request attribute names,
 * outcome values, and message-resource keys. ISPForm and ISPFormSearch implement this interface so
 * their validate methods can use the constants without qualification. Each check pairs a *_FIELD
 * property name, under which errors.add files the message, with a lowercase dotted key passed to
 * ActionMessage. That dotted key is resolved against the Struts message resources, so it must
 * match an entry there for the message to show.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Fields declared in an interface are implicitly public, static and final, so the modifiers below
 * add nothing. Every value is a compile-time constant inlined into each class that reads it, so
 * changing a value means recompiling those classes.
 */
public interface ISPConstants {
	  /** Name of the ISP Bean in the session*/
	String ISP_BEAN  = "ISP";  

  /** Name and value of the Commit attribute in the request*/
  static final String COMMIT_ATTRIBUTE = "commit";
  
  /** Request Attributes values*/
  static final String ERROR   = "error";
  static final String FAILURE = "failure";
  static final String SUCCESS = "success";
  static final String NOT_FOUND = "not-found";
  
  /** Session Attributes names*/
  static final String USER       = "user";
  static final String DATASOURCE = "datasource";
  static final String RIMID      = "rimid";   
  static final String REFRESH_TREE = "___refreshTree";
  static final String NULL_SESSION = "nullSession";
    
  /** Parameter Attributes names */
  static final String ERROR_ACTION      = "ERROR_ACTION";
  static final String ERROR_MESSAGE     = "ERROR_MESSAGE";
  static final String EXCEPTION_MESSAGE = "EXCEPTION_MESSAGE";
  static final String RESULT_ACTION     = "RESULT_ACTION";
  static final String RESULT_MESSAGE    = "RESULT_MESSAGE";
  static final String EXTENDED_ATTRIBUTES         = "ExtendedAttributes";
  /**
   * Built by concatenation, so it equals "ExtendedAttributesDescription" and follows any change to
   * EXTENDED_ATTRIBUTES, while EXTENDED_ATTRIBUTES_TYPE is a separate literal.
   */
  static final String EXTENDED_ATTRIBUTES_DESCRIPTION = EXTENDED_ATTRIBUTES + "Description";
  static final String EXTENDED_ATTRIBUTES_TYPE = "ExtendedAttributeType";
  static final String TAB_NAME = "tab_name";
    
  /** Form attributes names */     
  static final String SEARCH_NOT_FOUND      = "search.results.empty";
  static final String TAB_NAME_NOT_FOUND   = "search.results.tab_name.empty";
  static final String SEARCH_EXCEDED       = "search.results.exceded";
  static final String ALL_FIELDS_HIDE   = "jsp.search.hidefields.error";
  static final String JSP_CREATION_TITLE    = "jsp.creation.title";
  static final String JSP_UPDATE_TITLE      = "jsp.update.title";
  static final String JSP_DELETE_TITLE      = "jsp.delete.title";
  static final String JSP_VIEW_TITLE      = "jsp.view.title";
  static final String JSP_SEARCH_TITLE      = "jsp.search.title";
  static final String JSP_RESULTS_TITLE     = "jsp.search.results.title";
  static final String JSP_SEARCH_NO_SHOW    = "jsp.search.noshow.massage";
  
    /**
     * Each *____STRINGLENGTHERROR key is added when the field's getBytes() length exceeds 200.
     * That counts bytes in the platform default charset, not characters: under a UTF-8 default,
     * 150 two-byte characters make 300 bytes and fail. Each *_FIELD value is the property name the
     * error is filed under.
     */
    static final String IDNAME____STRINGLENGTHERROR           = "idname.error.stringlength";
    static final String IDNAME_FIELD                          = "IDName";
    static final String SPNAME____STRINGLENGTHERROR           = "spname.error.stringlength";
    static final String SPNAME_FIELD                          = "SPName";
    static final String IP____STRINGLENGTHERROR               = "ip.error.stringlength";
    static final String IP_FIELD                              = "IP";
    static final String BACKUPDIRECTORY____STRINGLENGTHERROR  = "backupdirectory.error.stringlength";
    static final String BACKUPDIRECTORY_FIELD                 = "BackupDirectory";
    static final String ASN____STRINGLENGTHERROR              = "asn.error.stringlength";
    static final String ASN_FIELD                             = "ASN";
    /**
     * AdminVPNEnabled and DemoMode have no length key; the search form only checks them for a
     * boolean value.
     */
    static final String ADMINVPNENABLED_FIELD                 = "AdminVPNEnabled";
    static final String ERRORQUEUE____STRINGLENGTHERROR       = "errorqueue.error.stringlength";
    static final String ERRORQUEUE_FIELD                      = "ErrorQueue";
    static final String NOTIFICATIONQUEUE____STRINGLENGTHERROR = "notificationqueue.error.stringlength";
    static final String NOTIFICATIONQUEUE_FIELD                = "NotificationQueue";
    static final String CONFIRMATIONQUEUE____STRINGLENGTHERROR = "confirmationqueue.error.stringlength";
    static final String CONFIRMATIONQUEUE_FIELD                = "ConfirmationQueue";
    static final String TIMEDSERVICEQUEUE____STRINGLENGTHERROR = "timedservicequeue.error.stringlength";
    static final String TIMEDSERVICEQUEUE_FIELD                = "TimedServiceQueue";
    /**
     * Timeout has no length key because it is parsed as a number instead. Every Timeout error,
     * whether for the start value or the end value Timeout___, is filed under this one field name.
     */
    static final String TIMEOUT_FIELD                         = "Timeout";
    static final String VERSION____STRINGLENGTHERROR          = "version.error.stringlength";
    static final String VERSION_FIELD                         = "Version";
    static final String DEMOMODE_FIELD                        = "DemoMode";
    static final String NAPARENTGROUPNAME____STRINGLENGTHERROR = "naparentgroupname.error.stringlength";
    static final String NAPARENTGROUPNAME_FIELD                = "NAParentGroupName";
    /**
     * The *_ONLY_END_VALUE_ERROR keys cover a search range that has an end value but no start
     * value. ISPFormSearch adds TIMEOUT_ONLY_END_VALUE_ERROR when Timeout___ is non-empty and
     * Timeout is null or empty.
     */
    static final String IDNAME_ONLY_END_VALUE_ERROR           = "idname.error.onlyendvalue";
    /**
     * ISPForm.validate adds the *_EMPTY keys when the field is null or exactly ""; a value of only
     * spaces passes.
     */
    static final String IDNAME_EMPTY                          = "idname.error.empty";
    static final String SPNAME_ONLY_END_VALUE_ERROR           = "spname.error.onlyendvalue";
    static final String SPNAME_EMPTY                          = "spname.error.empty";
    static final String IP_ONLY_END_VALUE_ERROR               = "ip.error.onlyendvalue";
    static final String BACKUPDIRECTORY_ONLY_END_VALUE_ERROR  = "backupdirectory.error.onlyendvalue";
    static final String ASN_ONLY_END_VALUE_ERROR              = "asn.error.onlyendvalue";
    static final String ASN_EMPTY                             = "asn.error.empty";
    static final String ADMINVPNENABLED_ONLY_END_VALUE_ERROR  = "adminvpnenabled.error.onlyendvalue";
    static final String ADMINVPNENABLED_EMPTY                 = "adminvpnenabled.error.empty";
    /**
     * ISPFormSearch adds this when the value is non-empty and is neither "true" nor "false",
     * ignoring case. So "TRUE" passes and "yes" fails.
     */
    static final String ADMINVPNENABLED_NOT_BOOLEAN_ERROR     = "adminvpnenabled.error.notboolean";
    static final String ERRORQUEUE_ONLY_END_VALUE_ERROR       = "errorqueue.error.onlyendvalue";
    static final String ERRORQUEUE_EMPTY                      = "errorqueue.error.empty";
    static final String NOTIFICATIONQUEUE_ONLY_END_VALUE_ERROR = "notificationqueue.error.onlyendvalue";
    static final String NOTIFICATIONQUEUE_EMPTY                = "notificationqueue.error.empty";
    static final String CONFIRMATIONQUEUE_ONLY_END_VALUE_ERROR = "confirmationqueue.error.onlyendvalue";
    static final String CONFIRMATIONQUEUE_EMPTY                = "confirmationqueue.error.empty";
    static final String TIMEDSERVICEQUEUE_ONLY_END_VALUE_ERROR = "timedservicequeue.error.onlyendvalue";
    static final String TIMEDSERVICEQUEUE_EMPTY                = "timedservicequeue.error.empty";
    static final String TIMEOUT_ONLY_END_VALUE_ERROR          = "timeout.error.onlyendvalue";
    static final String TIMEOUT_EMPTY                         = "timeout.error.empty";
    /**
     * Filed under TIMEOUT_FIELD. ISPForm reports it for an unparsable start value Timeout, and
     * ISPFormSearch for an unparsable end value Timeout___.
     */
    static final String TIMEOUT_NUMBER_FORMAT_ERROR           = "timeout.error.numberformat";
    /**
     * Also filed under TIMEOUT_FIELD, the other way round: ISPForm reports it for an unparsable
     * Timeout___, and ISPFormSearch for an unparsable Timeout.
     */
    static final String TIMEOUT____NUMBER_FORMAT_ERROR         = "timeout___.error.numberformat";
    /**
     * ISPFormSearch adds this when the end value, truncated to int, is not greater than the start
     * value. With start 10, an end of 10 fails and an end of 11 passes.
     */
    static final String TIMEOUT_NUMBER_BETWEEN_ERROR          = "timeout.error.numberbetween";
    static final String VERSION_ONLY_END_VALUE_ERROR          = "version.error.onlyendvalue";
    static final String VERSION_EMPTY                         = "version.error.empty";
    static final String DEMOMODE_ONLY_END_VALUE_ERROR         = "demomode.error.onlyendvalue";
    static final String DEMOMODE_EMPTY                        = "demomode.error.empty";
    static final String DEMOMODE_NOT_BOOLEAN_ERROR            = "demomode.error.notboolean";
    static final String NAPARENTGROUPNAME_ONLY_END_VALUE_ERROR = "naparentgroupname.error.onlyendvalue";

}
