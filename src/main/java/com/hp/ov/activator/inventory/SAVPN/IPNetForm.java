/*
 * Holds the fields of an IP network form as a Struts ActionForm. Struts fills the public string
 * fields through the lower-cased setters, calls reset to clear them, and then calls validate to
 * check the submission. Validation runs in two stages. First, every form field is checked against
 * a byte-length limit. Then the generation parameters (parent net, start address, entry count,
 * pool name and address family) are read straight from the request and checked in a fixed order
 * that returns at the first failure. Message keys come from IPNetConstants, and address literals
 * are checked with IPAddressUtil.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import sun.net.util.IPAddressUtil;

/**
 * 
 * The class IPNetForm is a bean associated with the jsp IPNet
 * 
 */

public class IPNetForm extends ActionForm implements IPNetConstants{
	
	/**
	 * Each field has a ___hide companion. The accessors lower-case the name after the first
	 * letter (getIpnetaddr, getPe1_ipaddr), so the bean property names are ipnetaddr, pe1_ipaddr
	 * and so on.
	 */
	public String IPNetAddr,  IPNetAddr___hide;
	public String PE1_IPAddr,  PE1_IPAddr___hide;
	public String CE1_IPAddr,  CE1_IPAddr___hide;
	public String PE2_IPAddr,  PE2_IPAddr___hide;
	public String CE2_IPAddr,  CE2_IPAddr___hide;
	public String Netmask,  Netmask___hide;
	public String Hostmask,  Hostmask___hide;
	public String PoolName,  PoolName___hide;
	public String IPNetAddrStr,  IPNetAddrStr___hide;
	public String ParentIPNetAddr,  ParentIPNetAddr___hide;
	public String StartAddress,  StartAddress___hide;
	/**
	 * Holds the entry count as text. validate reads the count from the request and requires it to
	 * parse as a long of at least 1.
	 */
	public String NumberOfEntries,  NumberOfEntries___hide;
	/**
	 * validate compares the request value against exactly "IPv4" and "IPv6", so the match is
	 * case-sensitive.
	 */
	public String AddressFamily,  AddressFamily___hide;

	
	//Constructor 

	/**
	 * this method is used creates the constructor of IPNetForm
	 */
	public IPNetForm(){ 
		// Every field starts null, which is the same state reset leaves.
		IPNetAddr = null;
		IPNetAddr___hide = null;
		PE1_IPAddr = null;
		PE1_IPAddr___hide = null;
		CE1_IPAddr = null;
		CE1_IPAddr___hide = null;
		PE2_IPAddr = null;
		PE2_IPAddr___hide = null;
		CE2_IPAddr = null;
		CE2_IPAddr___hide = null;
		Netmask = null;
		Netmask___hide = null;
		Hostmask = null;
		Hostmask___hide = null;
		PoolName = null;
		PoolName___hide = null;
		IPNetAddrStr = null;
		IPNetAddrStr___hide = null;
		ParentIPNetAddr = null;
		ParentIPNetAddr___hide = null;
		StartAddress = null;
		StartAddress___hide = null;
		NumberOfEntries = null;
		NumberOfEntries___hide = null;
		AddressFamily = null;
		AddressFamily___hide = null;
	} 
		

	/**
	 * Struts calls these setters with request parameters named after the properties, so a
	 * parameter named ipnetaddr fills IPNetAddr.
	 */
	public String getIpnetaddr(){ 
		return this.IPNetAddr; 
	} 
	
	public void setIpnetaddr(String IPNetAddr){
		this.IPNetAddr = IPNetAddr;
	} 
	
	public String getIpnetaddr___hide(){ 
		return this.IPNetAddr___hide; 
	} 
	
	public void setIpnetaddr___hide(String IPNetAddr___hide){
		this.IPNetAddr___hide = IPNetAddr___hide;
	} 
	
	public String getPe1_ipaddr(){ 
		return this.PE1_IPAddr; 
	} 
	
	public void setPe1_ipaddr(String PE1_IPAddr){
		this.PE1_IPAddr = PE1_IPAddr;
	} 
	
	public String getPe1_ipaddr___hide(){ 
		return this.PE1_IPAddr___hide; 
	} 
	
	public void setPe1_ipaddr___hide(String PE1_IPAddr___hide){
		this.PE1_IPAddr___hide = PE1_IPAddr___hide;
	} 
	
	public String getCe1_ipaddr(){ 
		return this.CE1_IPAddr; 
	} 
	
	public void setCe1_ipaddr(String CE1_IPAddr){
		this.CE1_IPAddr = CE1_IPAddr;
	} 
	
	public String getCe1_ipaddr___hide(){ 
		return this.CE1_IPAddr___hide; 
	} 
	
	public void setCe1_ipaddr___hide(String CE1_IPAddr___hide){
		this.CE1_IPAddr___hide = CE1_IPAddr___hide;
	} 
	
	public String getPe2_ipaddr(){ 
		return this.PE2_IPAddr; 
	} 
	
	public void setPe2_ipaddr(String PE2_IPAddr){
		this.PE2_IPAddr = PE2_IPAddr;
	} 
	
	public String getPe2_ipaddr___hide(){ 
		return this.PE2_IPAddr___hide; 
	} 
	
	public void setPe2_ipaddr___hide(String PE2_IPAddr___hide){
		this.PE2_IPAddr___hide = PE2_IPAddr___hide;
	} 
	
	public String getCe2_ipaddr(){ 
		return this.CE2_IPAddr; 
	} 
	
	public void setCe2_ipaddr(String CE2_IPAddr){
		this.CE2_IPAddr = CE2_IPAddr;
	} 
	
	public String getCe2_ipaddr___hide(){ 
		return this.CE2_IPAddr___hide; 
	} 
	
	public void setCe2_ipaddr___hide(String CE2_IPAddr___hide){
		this.CE2_IPAddr___hide = CE2_IPAddr___hide;
	} 
	
	public String getNetmask(){ 
		return this.Netmask; 
	} 
	
	public void setNetmask(String Netmask){
		this.Netmask = Netmask;
	} 
	
	public String getNetmask___hide(){ 
		return this.Netmask___hide; 
	} 
	
	public void setNetmask___hide(String Netmask___hide){
		this.Netmask___hide = Netmask___hide;
	} 
	
	public String getHostmask(){ 
		return this.Hostmask; 
	} 
	
	public void setHostmask(String Hostmask){
		this.Hostmask = Hostmask;
	} 
	
	public String getHostmask___hide(){ 
		return this.Hostmask___hide; 
	} 
	
	public void setHostmask___hide(String Hostmask___hide){
		this.Hostmask___hide = Hostmask___hide;
	} 
	
	/**
	 * The property is named poolname; validate reads the request parameter of that name rather
	 * than this field.
	 */
	public String getPoolname(){ 
		return this.PoolName; 
	} 
	
	public void setPoolname(String PoolName){
		this.PoolName = PoolName;
	} 
	
	public String getPoolname___hide(){ 
		return this.PoolName___hide; 
	} 
	
	public void setPoolname___hide(String PoolName___hide){
		this.PoolName___hide = PoolName___hide;
	} 
	
	public String getIpnetaddrstr(){ 
		return this.IPNetAddrStr; 
	} 
	
	public void setIpnetaddrstr(String IPNetAddrStr){
		this.IPNetAddrStr = IPNetAddrStr;
	} 
	
	public String getIpnetaddrstr___hide(){ 
		return this.IPNetAddrStr___hide; 
	} 
	
	public void setIpnetaddrstr___hide(String IPNetAddrStr___hide){
		this.IPNetAddrStr___hide = IPNetAddrStr___hide;
	} 
	
	public String getParentipnetaddr(){ 
		return this.ParentIPNetAddr; 
	} 
	
	public void setParentipnetaddr(String ParentIPNetAddr){
		this.ParentIPNetAddr = ParentIPNetAddr;
	} 
	
	public String getParentipnetaddr___hide(){ 
		return this.ParentIPNetAddr___hide; 
	} 
	
	public void setParentipnetaddr___hide(String ParentIPNetAddr___hide){
		this.ParentIPNetAddr___hide = ParentIPNetAddr___hide;
	} 
	
	public String getStartaddress(){ 
		return this.StartAddress; 
	} 
	
	public void setStartaddress(String StartAddress){
		this.StartAddress = StartAddress;
	} 
	
	public String getStartaddress___hide(){ 
		return this.StartAddress___hide; 
	} 
	
	public void setStartaddress___hide(String StartAddress___hide){
		this.StartAddress___hide = StartAddress___hide;
	} 
	
	/**
	 * Holds the count as text, so any string can be stored; numeric checks happen only in
	 * validate, on the request parameter.
	 */
	public String getNumberofentries(){ 
		return this.NumberOfEntries; 
	} 
	
	public void setNumberofentries(String NumberOfEntries){
		this.NumberOfEntries = NumberOfEntries;
	} 
	
	public String getNumberofentries___hide(){ 
		return this.NumberOfEntries___hide; 
	} 
	
	public void setNumberofentries___hide(String NumberOfEntries___hide){
		this.NumberOfEntries___hide = NumberOfEntries___hide;
	} 
	
	public String getAddressfamily(){ 
		return this.AddressFamily; 
	} 
	
	public void setAddressfamily(String AddressFamily){
		this.AddressFamily = AddressFamily;
	} 
	
	public String getAddressfamily___hide(){ 
		return this.AddressFamily___hide; 
	} 
	
	public void setAddressfamily___hide(String AddressFamily___hide){
		this.AddressFamily___hide = AddressFamily___hide;
	} 
	

	/**
	 * Clears every field before Struts fills the form again, so a form kept across requests does
	 * not carry old values into a new submit.
	 */
	public void reset(ActionMapping actionMapping, HttpServletRequest request) {
		
		// Runs the ActionForm reset before the fields are set to null.
		super.reset(actionMapping, request);
		this.IPNetAddr = null;
		this.IPNetAddr___hide = null;
		this.PE1_IPAddr = null;
		this.PE1_IPAddr___hide = null;
		this.CE1_IPAddr = null;
		this.CE1_IPAddr___hide = null;
		this.PE2_IPAddr = null;
		this.PE2_IPAddr___hide = null;
		this.CE2_IPAddr = null;
		this.CE2_IPAddr___hide = null;
		this.Netmask = null;
		this.Netmask___hide = null;
		this.Hostmask = null;
		this.Hostmask___hide = null;
		this.PoolName = null;
		this.PoolName___hide = null;
		this.IPNetAddrStr = null;
		this.IPNetAddrStr___hide = null;
		this.ParentIPNetAddr = null;
		this.ParentIPNetAddr___hide = null;
		this.StartAddress = null;
		this.StartAddress___hide = null;
		this.NumberOfEntries = null;
		this.NumberOfEntries___hide = null;
		this.AddressFamily = null;
		this.AddressFamily___hide = null;
		
	} // reset
	
	/**
	 * this method is used to validate the strutsform
	 * 
	 * @param actionMapping
	 *            a struts ActionMapping object
	 * @param request
	 *            the HttpServletRequest object
	 * @return actionErrors a struts object
	 */
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest request) {
		
		// One collection gathers the length errors of every field and then at most one error from
		// the parameter checks. For example, a 150-character ASCII value is 150 bytes and passes.
		// With UTF-8 as the default charset, 101 characters that each take two bytes make 202
		// bytes and fail.
		ActionErrors errors = new ActionErrors();
		
		// Every field is limited to 200 bytes of the platform default charset.
		if ((this.IPNetAddr != null) && (this.IPNetAddr.getBytes().length > 200)) {
			// Each error is filed under its field name, with a message key that IPNetConstants
			// supplies through this.
			errors.add("IPNetAddr", new ActionMessage(this.IPNETADDR____STRINGLENGTHERROR));
		}
		if ((this.PE1_IPAddr != null) && (this.PE1_IPAddr.getBytes().length > 200)) {
			errors.add("PE1_IPAddr", new ActionMessage(this.PE1_IPADDR____STRINGLENGTHERROR));
		}
		if ((this.CE1_IPAddr != null) && (this.CE1_IPAddr.getBytes().length > 200)) {
			errors.add("CE1_IPAddr", new ActionMessage(this.CE1_IPADDR____STRINGLENGTHERROR));
		}
		if ((this.PE2_IPAddr != null) && (this.PE2_IPAddr.getBytes().length > 200)) {
			errors.add("PE2_IPAddr", new ActionMessage(this.PE2_IPADDR____STRINGLENGTHERROR));
		}
		if ((this.CE2_IPAddr != null) && (this.CE2_IPAddr.getBytes().length > 200)) {
			errors.add("CE2_IPAddr", new ActionMessage(this.CE2_IPADDR____STRINGLENGTHERROR));
		}
		if ((this.Netmask != null) && (this.Netmask.getBytes().length > 200)) {
			errors.add("Netmask", new ActionMessage(this.NETMASK____STRINGLENGTHERROR));
		}
		if ((this.Hostmask != null) && (this.Hostmask.getBytes().length > 200)) {
			errors.add("Hostmask", new ActionMessage(this.HOSTMASK____STRINGLENGTHERROR));
		}
		if ((this.PoolName != null) && (this.PoolName.getBytes().length > 200)) {
			errors.add("PoolName", new ActionMessage(this.POOLNAME____STRINGLENGTHERROR));
		}
		if ((this.IPNetAddrStr != null) && (this.IPNetAddrStr.getBytes().length > 200)) {
			errors.add("IPNetAddrStr", new ActionMessage(this.IPNETADDRSTR____STRINGLENGTHERROR));
		}
		if ((this.ParentIPNetAddr != null) && (this.ParentIPNetAddr.getBytes().length > 200)) {
			errors.add("ParentIPNetAddr", new ActionMessage(this.PARENTIPNETADDR____STRINGLENGTHERROR));
		}
		if ((this.StartAddress != null) && (this.StartAddress.getBytes().length > 200)) {
			errors.add("StartAddress", new ActionMessage(this.STARTADDRESS____STRINGLENGTHERROR));
		}
		if ((this.NumberOfEntries != null) && (this.NumberOfEntries.getBytes().length > 200)) {
			errors.add("NumberOfEntries", new ActionMessage(this.NUMBEROFENTRIES____STRINGLENGTHERROR));
		}
		if ((this.AddressFamily != null) && (this.AddressFamily.getBytes().length > 200)) {
			errors.add("AddressFamily", new ActionMessage(this.ADDRESSFAMILY____STRINGLENGTHERROR));
		}
		
		//generation parameters validation
		/**
		 * parentNetAddr:							parentipnetaddr		. [mandatory  - address/mask]
		 * startAddress:								startaddress		. [mandatory  - address/mask of the nets]
		 * networkSize:								numberofentries		. [mandatory  - at least 1]
		 * poolName:									poolname			. [mandatory]
		 * addressFamily:							addressfamily		. [mandatory]
		 */
		
		try{
			// From here on, validation stops at the first failed rule; the length errors found
			// above stay in the result. A missing parameter throws below and is reported as
			// GLOBAL_UNKOWN_EXCEPTION.
			String parentNetAddr =  request.getParameter("parentipnetaddr");
			// These values are read from the request by the lower-cased property names, not from
			// the form fields.
			String startAddress =  request.getParameter("startaddress");
			String networkSize =  request.getParameter("numberofentries");
			String poolName =  request.getParameter("poolname");
			String addressFamily =  request.getParameter("addressfamily");
			
			StringTokenizer stNetAddr;
			String parentNetAddrName;
			int parentMaskInt;
			String startAddressName;
			int startMaskInt;
			
			/**
			 * 1) We check that parentNetAddr, startAddress, networkSize are defined
			 */
			if(startAddress.equals("") || parentNetAddr.equals("") || networkSize.equals(""))
			{
				// If the start address, parent net or entry count is empty, one shared message is
				// reported under StartAddress, whichever of them it is.
				errors.add("StartAddress", new ActionMessage(GLOBAL_PARAMS_MANDATORY));
				return errors;
			}
			
			/**
			 * 2) We check that poolName is defined
			 */
			if(poolName.equals("")){
				// Reached only when the three values above are non-empty; a pool name made only of
				// spaces is not empty and passes.
				errors.add("PoolName", new ActionMessage(POOLNAME_UNDEFINED));
				return errors;
			}
			
			/**
			 * 3) We check that addressFamily is defined
			 */
			if(addressFamily.equals("")){
				errors.add("AddressFamily", new ActionMessage(ADDRESS_FAMILY_UNDEFINED));
				return errors;
			}
			
			/**
			 * 4) We check that networkSize is in correct format and range
			 */
			try{
				// The count is parsed as a long. "0" or "-3" gives the less-than-one error, while
				// "abc", "2.5" or a number beyond the long range throws and gives the wrong-format
				// error.
				if(Long.parseLong(networkSize) < 1){
					errors.add("NumberOfEntries", new ActionMessage(NUMBEROFENTRIES_LESS_THAN_ONE));
					return errors;
				}
			}catch(Exception e){
				errors.add("NumberOfEntries", new ActionMessage(NUMBEROFENTRIES_WRONG_FORMAT));
				return errors;
			}
			
			/**
			 * 5) We check that parentNetAddr and startAddress (address/mask) are in correct format
			 */
			stNetAddr = new StringTokenizer(parentNetAddr,"/");
			if(stNetAddr.countTokens() != 2){
				errors.add("ParentIPNetAddr", new ActionMessage(PARENTIPNETADDR_WRONG_FORMAT));
				return errors;
			}
			parentNetAddrName = stNetAddr.nextToken();
			try{
				parentMaskInt = Integer.parseInt(stNetAddr.nextToken());
			}catch(Exception e){
				errors.add("ParentIPNetAddr", new ActionMessage(PARENTIPNETADDR_MASK_WRONG_FORMAT));
				return errors;
			}
			// The start address gets the same two-token split and mask parse, with its own message
			// keys.
			stNetAddr = new StringTokenizer(startAddress,"/");
			if(stNetAddr.countTokens() != 2){
				errors.add("StartAddress", new ActionMessage(STARTADDRESS_WRONG_FORMAT));
				return errors;
			}
			startAddressName = stNetAddr.nextToken();
			try{
				startMaskInt = Integer.parseInt(stNetAddr.nextToken());
			}catch(Exception e){
				errors.add("StartAddress", new ActionMessage(STARTADDRESS_MASK_WRONG_FORMAT));
				return errors;
			}
			
			/**
			 * 6) We check the masks' ranges and the addresses of the family
			 */
			if(addressFamily.equals("IPv4")){
				if((parentMaskInt > 30) || (parentMaskInt < 2)){
					errors.add("ParentIPNetAddr", new ActionMessage(PARENTIPNETADDR_WRONG_IPV4_RANGE));
					return errors;
				}
				if((startMaskInt > 30) || (startMaskInt < 2)){
					errors.add("StartAddress", new ActionMessage(STARTADDRESS_MASK_WRONG_IPV4_RANGE));
					return errors;
				}
				// Only literal dotted addresses pass; a host name fails.
				if(!IPAddressUtil.isIPv4LiteralAddress(startAddressName)){
					errors.add("StartAddress", new ActionMessage(STARTADDRESS_WRONG_IPV4_FORMAT));
					return errors;
				}
				if(!IPAddressUtil.isIPv4LiteralAddress(parentNetAddrName)){
					errors.add("ParentIPNetAddr", new ActionMessage(PARENTIPNETADDR_WRONG_IPV4_FORMAT));
					return errors;
				}
			}
			
			// The IPv6 family allows masks 2 to 126 and IPv6 literal addresses, in the same check
			// order. Any other family value, such as "ipv4", skips both blocks and goes straight
			// to the mask comparison.
			if(addressFamily.equals("IPv6")){
				if((parentMaskInt > 126) || (parentMaskInt < 2)){
					errors.add("ParentIPNetAddr", new ActionMessage(PARENTIPNETADDR_WRONG_IPV6_RANGE));
					return errors;
				}
				if((startMaskInt > 126) || (startMaskInt < 2)){
					errors.add("StartAddress", new ActionMessage(STARTADDRESS_MASK_WRONG_IPV6_RANGE));
					return errors;
				}
				if(!IPAddressUtil.isIPv6LiteralAddress(startAddressName)){
					errors.add("StartAddress", new ActionMessage(STARTADDRESS_WRONG_IPV6_FORMAT));
					return errors;
				}
				if(!IPAddressUtil.isIPv6LiteralAddress(parentNetAddrName)){
					errors.add("ParentIPNetAddr", new ActionMessage(PARENTIPNETADDR_WRONG_IPV6_FORMAT));
					return errors;
				}
			}
			
			/**
			 * 7) The nets to generate lie in the parent net: their mask is at least as long
			 */
			if(startMaskInt < parentMaskInt){
				// A start mask shorter than the parent's is rejected: parent /16 with start /24
				// passes, parent /24 with start /16 fails, and equal masks pass. The addresses
				// themselves are not compared.
				errors.add("StartAddress", new ActionMessage(GLOBAL_INVALID_MASK_RANGE));
				return errors;
			}
			
		}catch (Exception excep)
		{
			// Catches every exception the steps above do not handle; the exception itself is
			// neither logged nor attached to the message.
			errors.add("StartAddress", new ActionMessage(GLOBAL_UNKOWN_EXCEPTION));
			return errors;
		}
		
		// Reached when all the generation checks pass. The result then holds only length errors,
		// if there are any, and an empty collection means the form is valid.
		return errors;
		
	} // validate

} // class IPNetForm
