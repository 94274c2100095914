/*
 * Holds the string keys for the Sh_IPNet pages: a block of general names whose constant names and
 * values match those in Sh_FlowPointConstants, then property names and message-resource keys for
 * twelve address, mask, pool and status fields plus a __count field. Each field's message keys are
 * its lower-cased name followed by the error kind, for example "netmask.error.empty" for Netmask.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Names such as ERROR and COMMIT_ATTRIBUTE are also declared in Sh_FlowPointConstants, so a class
 * implementing both interfaces cannot use them by simple name; the compiler rejects that reference
 * as ambiguous, and it must be qualified with the interface name.
 */
public interface Sh_IPNetConstants {

  public static final String SH_IPNET_BEAN = "Sh_IPNet";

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
  public static final String ALL_FIELDS_HIDE = "jsp.search.hidefields.error";

  public static final String JSP_CREATION_TITLE = "jsp.creation.title";
  public static final String JSP_UPDATE_TITLE = "jsp.update.title";
  public static final String JSP_DELETE_TITLE = "jsp.delete.title";
  public static final String JSP_VIEW_TITLE = "jsp.view.title";
  public static final String JSP_SEARCH_TITLE = "jsp.search.title";
  public static final String JSP_RESULTS_TITLE = "jsp.search.results.title";
  public static final String JSP_SEARCH_NO_SHOW = "jsp.search.noshow.massage";

  // IPNetAddr Field constants
  public static final String IPNETADDR____STRINGLENGTHERROR = "ipnetaddr.error.stringlength";
  /**
   * Each *_FIELD value keeps the property's mixed-case name while its error keys use the
   * lower-cased form, so renaming a field means changing both strings.
   */
  public static final String IPNETADDR_FIELD = "IPNetAddr";

  // PE1_IPAddr Field constants
  public static final String PE1_IPADDR____STRINGLENGTHERROR = "pe1_ipaddr.error.stringlength";
  public static final String PE1_IPADDR_FIELD = "PE1_IPAddr";

  // CE1_IPAddr Field constants
  public static final String CE1_IPADDR____STRINGLENGTHERROR = "ce1_ipaddr.error.stringlength";
  public static final String CE1_IPADDR_FIELD = "CE1_IPAddr";

  // PE2_IPAddr Field constants
  public static final String PE2_IPADDR____STRINGLENGTHERROR = "pe2_ipaddr.error.stringlength";
  public static final String PE2_IPADDR_FIELD = "PE2_IPAddr";

  // CE2_IPAddr Field constants
  public static final String CE2_IPADDR____STRINGLENGTHERROR = "ce2_ipaddr.error.stringlength";
  public static final String CE2_IPADDR_FIELD = "CE2_IPAddr";

  // Netmask Field constants
  public static final String NETMASK____STRINGLENGTHERROR = "netmask.error.stringlength";
  public static final String NETMASK_FIELD = "Netmask";

  // Hostmask Field constants
  public static final String HOSTMASK____STRINGLENGTHERROR = "hostmask.error.stringlength";
  public static final String HOSTMASK_FIELD = "Hostmask";

  // PoolName Field constants
  public static final String POOLNAME____STRINGLENGTHERROR = "poolname.error.stringlength";
  public static final String POOLNAME_FIELD = "PoolName";

  // IPNetAddrStr Field constants
  public static final String IPNETADDRSTR____STRINGLENGTHERROR = "ipnetaddrstr.error.stringlength";
  public static final String IPNETADDRSTR_FIELD = "IPNetAddrStr";

  // Marker Field constants
  public static final String MARKER____STRINGLENGTHERROR = "marker.error.stringlength";
  public static final String MARKER_FIELD = "Marker";

  // UploadStatus Field constants
  public static final String UPLOADSTATUS____STRINGLENGTHERROR = "uploadstatus.error.stringlength";
  public static final String UPLOADSTATUS_FIELD = "UploadStatus";

  // DBPrimaryKey Field constants
  public static final String DBPRIMARYKEY____STRINGLENGTHERROR = "dbprimarykey.error.stringlength";
  public static final String DBPRIMARYKEY_FIELD = "DBPrimaryKey";

  // __count Field constants
  public static final String __COUNT_FIELD = "__count";

  /**
   * Empty-value keys exist only for IPNetAddr, PE1_IPAddr, CE1_IPAddr, Netmask, Hostmask, PoolName
   * and __count; PE2_IPAddr, CE2_IPAddr, IPNetAddrStr, Marker, UploadStatus and DBPrimaryKey have
   * just a string-length and an only-end-value key.
   */
  public static final String IPNETADDR_ONLY_END_VALUE_ERROR = "ipnetaddr.error.onlyendvalue";
  public static final String IPNETADDR_EMPTY = "ipnetaddr.error.empty";
  public static final String PE1_IPADDR_ONLY_END_VALUE_ERROR = "pe1_ipaddr.error.onlyendvalue";
  public static final String PE1_IPADDR_EMPTY = "pe1_ipaddr.error.empty";
  public static final String CE1_IPADDR_ONLY_END_VALUE_ERROR = "ce1_ipaddr.error.onlyendvalue";
  public static final String CE1_IPADDR_EMPTY = "ce1_ipaddr.error.empty";
  public static final String PE2_IPADDR_ONLY_END_VALUE_ERROR = "pe2_ipaddr.error.onlyendvalue";
  public static final String CE2_IPADDR_ONLY_END_VALUE_ERROR = "ce2_ipaddr.error.onlyendvalue";
  public static final String NETMASK_ONLY_END_VALUE_ERROR = "netmask.error.onlyendvalue";
  public static final String NETMASK_EMPTY = "netmask.error.empty";
  public static final String HOSTMASK_ONLY_END_VALUE_ERROR = "hostmask.error.onlyendvalue";
  public static final String HOSTMASK_EMPTY = "hostmask.error.empty";
  public static final String POOLNAME_ONLY_END_VALUE_ERROR = "poolname.error.onlyendvalue";
  public static final String POOLNAME_EMPTY = "poolname.error.empty";
  public static final String IPNETADDRSTR_ONLY_END_VALUE_ERROR = "ipnetaddrstr.error.onlyendvalue";
  public static final String MARKER_ONLY_END_VALUE_ERROR = "marker.error.onlyendvalue";
  public static final String UPLOADSTATUS_ONLY_END_VALUE_ERROR = "uploadstatus.error.onlyendvalue";
  public static final String DBPRIMARYKEY_ONLY_END_VALUE_ERROR = "dbprimarykey.error.onlyendvalue";

  /**
   * __count is the only field here with numeric keys: beside its only-end-value and empty keys it
   * has number-format and number-between keys, and it has no string-length key.
   */
  public static final String __COUNT_ONLY_END_VALUE_ERROR = "__count.error.onlyendvalue";
  public static final String __COUNT_EMPTY = "__count.error.empty";
  public static final String __COUNT_NUMBER_FORMAT_ERROR = "__count.error.numberformat";
  /**
   * Differs from __COUNT_NUMBER_FORMAT_ERROR both in its name, which has four underscores, and in
   * its value, whose prefix is "__count___" rather than "__count", so the two resolve to different
   * message entries.
   */
  public static final String __COUNT____NUMBER_FORMAT_ERROR = "__count___.error.numberformat";
  public static final String __COUNT_NUMBER_BETWEEN_ERROR = "__count.error.numberbetween";

}
