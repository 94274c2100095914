/*
 * Holds shared string constants for an IP network ("IPNet") inventory module; it has no methods
 * and no mutable state. The constants fall into groups: outcome markers, short identifiers,
 * message keys for page titles and search results, field names for the IPNet record, and per-field
 * validation message keys. Most message keys follow the pattern "<field>.error.<kind>", while
 * field constants hold the mixed-case names such as "IPNetAddr". Types share them by implementing
 * or referencing the interface.
 */
package com.hp.ov.activator.inventory.SAVPN;

/**
 * Every field here is implicitly public, static and final. Each is initialised with a string
 * literal, so each is a compile-time constant that Java copies into the classes that use it. Code
 * using a changed value must therefore be recompiled to see it.
 */
public interface IPNetConstants {
	/**
	 * Changing the string changes the text every user of the constant receives. Renaming the
	 * constant only affects source code.
	 */
	public final static String	IPNET_BEAN							= "IPNet";
	//
	//  VPNConstants
	//
	public final static String	COMMIT_ATTRIBUTE				= "commit";
	public final static String	ERROR									= "error";
	public final static String	FAILURE								= "failure";
	public final static String	SUCCESS								= "success";
	public final static String	NOT_FOUND							= "not-found";
	//
	//  Strings
	//
	public final static String	USER									= "user";
	public final static String	DATASOURCE						= "datasource";
	public final static String	RIMID					        	= "rimid";
	
	/**
	 * The leading underscores set this value apart from the plain names around it.
	 */
	public final static String	REFRESH_TREE  				= "___refreshTree";
	public final static String	NULL_SESSION  				= "nullSession";
	
	
	//
	//  Application resource file keys
	//
	public final static String	ERROR_ACTION 									 = "ERROR_ACTION";
	public final static String  ERROR_MESSAGE									 = "ERROR_MESSAGE";
	public final static String  EXCEPTION_MESSAGE								 = "EXCEPTION_MESSAGE";
	public final static String  RESULT_ACTION									 = "RESULT_ACTION";
	public final static String  RESULT_MESSAGE								 = "RESULT_MESSAGE";
	public final static String  EXTENDED_ATTRIBUTES							 = "ExtendedAttributes";
	public final static String  EXTENDED_ATTRIBUTES_DESCRIPTION	 = "ExtendedAttributesDescription";
	public final static String  EXTENDED_ATTRIBUTES_TYPE				 = "ExtendedAttributeType";
	
	//  
	//  Search Constants
	//
	
	public final static String TAB_NAME									= "tab_name";
	
	/**
	 * Search keys share the prefix "search.results.", except ALL_FIELDS_HIDE, which sits under
	 * "jsp.search.".
	 */
	public final static String   SEARCH_NOT_FOUND						= "search.results.empty"; 
	public final static String   TAB_NAME_NOT_FOUND      		= "search.results.tab_name.empty";
	public final static String   SEARCH_EXCEDED             = "search.results.exceded";
	public final static String   ALL_FIELDS_HIDE            = "jsp.search.hidefields.error";	
	
	//
	//  JSP TITLES
	//	
	
	public final static String JSP_CREATION_TITLE           = "jsp.creation.title";
	public final static String JSP_UPDATE_TITLE             = "jsp.update.title";
	public final static String JSP_DELETE_TITLE             = "jsp.delete.title";
	public final static String JSP_VIEW_TITLE               = "jsp.view.title";
	public final static String JSP_SEARCH_TITLE             = "jsp.search.title";
	public final static String JSP_RESULTS_TITLE            = "jsp.search.results.title";	
	public final static String JSP_SEARCH_NO_SHOW           = "jsp.search.noshow.massage";	
	
	
	//
	//  IPNet Specific
	//	
	public final static String	IPNETADDR____STRINGLENGTHERROR   	 = "ipnetaddr.error.stringlength";
	public final static String	IPNETADDR_FIELD   							 = "IPNetAddr";

	public final static String	PE1_IPADDR____STRINGLENGTHERROR   	 = "pe1_ipaddr.error.stringlength";
	public final static String	PE1_IPADDR_FIELD   							 = "PE1_IPAddr";

	public final static String	CE1_IPADDR____STRINGLENGTHERROR      = "ce1_ipaddr.error.stringlength";
	public final static String	CE1_IPADDR_FIELD   								   = "CE1_IPAddr";

	public final static String	PE2_IPADDR____STRINGLENGTHERROR      = "pe2_ipaddr.error.stringlength";
	public final static String	PE2_IPADDR_FIELD   								   = "PE2_IPAddr";

	public final static String	CE2_IPADDR____STRINGLENGTHERROR      = "ce2_ipaddr.error.stringlength";
	public final static String	CE2_IPADDR_FIELD   								   = "CE2_IPAddr";

	public final static String	NETMASK____STRINGLENGTHERROR         = "netmask.error.stringlength";
	public final static String	NETMASK_FIELD  								       = "Netmask";

	public final static String	HOSTMASK____STRINGLENGTHERROR        = "hostmask.error.stringlength";
	public final static String	HOSTMASK_FIELD  								     = "Hostmask";

	public final static String	POOLNAME____STRINGLENGTHERROR        = "poolname.error.stringlength";
	public final static String	POOLNAME_FIELD  								     = "PoolName";

	
	
	
	/**
	 * These five fields follow the same pairing as the block above. For example, "StartAddress" is
	 * paired with "startaddress.error.stringlength".
	 */
	public final static String	IPNETADDRSTR____STRINGLENGTHERROR   	 = "ipnetaddrstr.error.stringlength";
	public final static String	IPNETADDRSTR_FIELD   							 = "IPNetAddrStr";

	public final static String	PARENTIPNETADDR____STRINGLENGTHERROR   	 = "parentipnetaddr.error.stringlength";
	public final static String	PARENTIPNETADDR_FIELD   							 = "ParentIPNetAddr";

	public final static String	STARTADDRESS____STRINGLENGTHERROR   	 = "startaddress.error.stringlength";
	public final static String	STARTADDRESS_FIELD   							 = "StartAddress";

	public final static String	NUMBEROFENTRIES____STRINGLENGTHERROR   	 = "numberofentries.error.stringlength";
	public final static String	NUMBEROFENTRIES_FIELD   							 = "NumberOfEntries";

	public final static String	ADDRESSFAMILY____STRINGLENGTHERROR   	 = "addressfamily.error.stringlength";
	public final static String	ADDRESSFAMILY_FIELD   							 = "AddressFamily";

	/**
	 * The leading double underscore is part of the value, so any text compared with it must
	 * include the underscores.
	 */
	public final static String	__COUNT_FIELD   							           = "__count";





	/**
	 * Two key kinds appear per field: "onlyendvalue" and "empty". Both take the same lower-cased
	 * field prefix as the length keys, for example "ipnetaddr.error.empty".
	 */
	public final static String	IPNETADDR_ONLY_END_VALUE_ERROR        = "ipnetaddr.error.onlyendvalue";
	public final static String	IPNETADDR_EMPTY    										= "ipnetaddr.error.empty";

	public final static String	PE1_IPADDR_ONLY_END_VALUE_ERROR        = "pe1_ipaddr.error.onlyendvalue";
	public final static String	PE1_IPADDR_EMPTY    										= "pe1_ipaddr.error.empty";

	public final static String	CE1_IPADDR_ONLY_END_VALUE_ERROR        = "ce1_ipaddr.error.onlyendvalue";
	public final static String	CE1_IPADDR_EMPTY    										= "ce1_ipaddr.error.empty";

	public final static String	PE2_IPADDR_ONLY_END_VALUE_ERROR        = "pe2_ipaddr.error.onlyendvalue";
	public final static String	CE2_IPADDR_ONLY_END_VALUE_ERROR        = "ce2_ipaddr.error.onlyendvalue";

	public final static String	NETMASK_ONLY_END_VALUE_ERROR           = "netmask.error.onlyendvalue";
	public final static String	NETMASK_EMPTY    														 = "netmask.error.empty";

	public final static String	HOSTMASK_ONLY_END_VALUE_ERROR          = "hostmask.error.onlyendvalue";
	public final static String	HOSTMASK_EMPTY    													 =	"hostmask.error.empty";

	public final static String	POOLNAME_ONLY_END_VALUE_ERROR          = "poolname.error.onlyendvalue";
	public final static String	POOLNAME_EMPTY    													 = "poolname.error.empty";




	/**
	 * These four fields each have only an "onlyendvalue" key in this file.
	 */
	public final static String	IPNETADDRSTR_ONLY_END_VALUE_ERROR   	 = "ipnetaddrstr.error.onlyendvalue";


	public final static String	PARENTIPNETADDR_ONLY_END_VALUE_ERROR   	 = "parentipnetaddr.error.onlyendvalue";


	public final static String	STARTADDRESS_ONLY_END_VALUE_ERROR   	 = "startaddress.error.onlyendvalue";


	public final static String	NUMBEROFENTRIES_ONLY_END_VALUE_ERROR   	 = "numberofentries.error.onlyendvalue";


	public final static String	ADDRESSFAMILY_ONLY_END_VALUE_ERROR   	 = "addressfamily.error.onlyendvalue";


	/**
	 * The "__count" keys keep the double underscore inside the dotted key, for example
	 * "__count.error.empty".
	 */
	public final static String	__COUNT_ONLY_END_VALUE_ERROR   	       = "__count.error.onlyendvalue";
	public final static String	__COUNT_EMPTY               						 = "__count.error.empty";
	public final static String	__COUNT_NUMBER_FORMAT_ERROR         	 = "__count.error.numberformat";
	/**
	 * The value here is "__count___.error.numberformat", with three trailing underscores. It
	 * differs from "__count.error.numberformat" on the line above, so the two constants are
	 * distinct keys.
	 */
	public final static String	__COUNT____NUMBER_FORMAT_ERROR   	     = "__count___.error.numberformat";
	public final static String	__COUNT_NUMBER_BETWEEN_ERROR             = "__count.error.numberbetween";
	
  /**
   * This key uses a "global." prefix rather than a field name, as do GLOBAL_INVALID_MASK_RANGE and
   * GLOBAL_UNKOWN_EXCEPTION.
   */
  public final static String  GLOBAL_PARAMS_MANDATORY               	 = "global.error.allparameters.mandatory";

	//Validators
	
  public final static String  POOLNAME_UNDEFINED                       = "poolname.error.notnull";	
  public final static String  ADDRESS_FAMILY_UNDEFINED                 = "addressfamily.error.notnull";
  /**
   * The value ends in "notinteger" even though the constant name says WRONG_FORMAT. Callers get
   * the text of the value, not the name.
   */
  public final static String  NUMBEROFENTRIES_WRONG_FORMAT             = "numberofentries.error.notinteger";
  public final static String  NUMBEROFENTRIES_LESS_THAN_ONE            = "numberofentries.error.lessthan1";
  public final static String  STARTADDRESS_WRONG_FORMAT                = "startaddress.error.format";
  public final static String  STARTADDRESS_WRONG_IPV4_FORMAT           = "startaddress.error.ipv4format";
  public final static String  STARTADDRESS_WRONG_IPV6_FORMAT           = "startaddress.error.ipv6format";
  /**
   * The three mask keys here take the prefixes "ipnetaddrmask" and
   * "ipnetaddripv4mask"/"ipnetaddripv6mask", not "startaddress". Searching by value will not find
   * them under the start-address prefix.
   */
  public final static String  STARTADDRESS_MASK_WRONG_FORMAT           = "ipnetaddrmask.error.format";
  public final static String  STARTADDRESS_MASK_WRONG_IPV4_RANGE       = "ipnetaddripv4mask.error.range";
  public final static String  STARTADDRESS_MASK_WRONG_IPV6_RANGE       = "ipnetaddripv6mask.error.range";
  /**
   * The parent-address keys split the same way as the start-address ones: a general format key,
   * then separate IPv4 and IPv6 format keys.
   */
  public final static String  PARENTIPNETADDR_WRONG_FORMAT             = "parentipnetaddr.error.format";
  public final static String  PARENTIPNETADDR_WRONG_IPV4_FORMAT        = "parentipnetaddr.error.ipv4format";
  public final static String  PARENTIPNETADDR_WRONG_IPV6_FORMAT        = "parentipnetaddr.error.ipv6format";
  public final static String  PARENTIPNETADDR_MASK_WRONG_FORMAT        = "parentipnetaddrmask.error.format";
  /**
   * The value's prefix is "parentipnetaddripv4mask", so despite the name this key sits with the
   * mask range keys.
   */
  public final static String  PARENTIPNETADDR_WRONG_IPV4_RANGE         = "parentipnetaddripv4mask.error.range";
  public final static String  PARENTIPNETADDR_WRONG_IPV6_RANGE         = "parentipnetaddripv6mask.error.range";
  public final static String  GLOBAL_INVALID_MASK_RANGE                = "global.masks.error.range";
  
  //Exceptions
  public final static String  GLOBAL_UNKOWN_EXCEPTION                  = "global.unkown.exception";

	
	
	
}
