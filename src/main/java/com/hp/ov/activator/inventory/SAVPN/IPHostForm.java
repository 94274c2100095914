/*
 * Holds the values of the IPHost page as a Struts form bean and checks them before the action
 * runs. Struts calls reset to null every field, fills the fields through the setters, then calls
 * validate, which returns ActionErrors keyed by field name. Validation has two stages. First come
 * byte-length and emptiness checks on the bean's own fields; all of them run and can add several
 * errors. Then come checks on raw request parameters (parentipnetaddr, startaddress,
 * numberofentries, poolname, addressfamily), which are read from the request rather than from the
 * fields and stop at the first failure.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.sql.Connection;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.sql.DataSource;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import sun.net.util.IPAddressUtil;

/**
 * 
 * The class IPHostForm is a bean associated with the jsp IPHost
 * 
 */

public class IPHostForm extends ActionForm implements IPHostConstants{
	
	/**
	 * Each value has a ___hide companion. Both start null, and validate never reads the
	 * companions.
	 */
	public String IP,  IP___hide;
	public String PoolName,  PoolName___hide;
	public String IPStr,  IPStr___hide;
	public String ParentIPNetAddr,  ParentIPNetAddr___hide;
	public String StartAddress,  StartAddress___hide;
	public String NumberOfEntries,  NumberOfEntries___hide;
	public String AddressFamily,  AddressFamily___hide;

	
	//Constructor 

	/**
	 * this method is used creates the constructor of IPHostForm
	 */
	public IPHostForm(){ 
		IP = null;
		IP___hide = null;
		PoolName = null;
		PoolName___hide = null;
		IPStr = null;
		IPStr___hide = null;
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
	 * Accessor names are lower-case after the first letter (getIp, getPoolname). So the bean
	 * properties Struts binds are ip, poolname and so on, while the fields and error keys use IP,
	 * PoolName.
	 */
	public String getIp(){ 
		return this.IP; 
	} 
	
	public void setIp(String IP){
		this.IP = IP;
	} 
	
	public String getIp___hide(){ 
		return this.IP___hide; 
	} 
	
	public void setIp___hide(String IP___hide){
		this.IP___hide = IP___hide;
	} 
	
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
	
	public String getIpstr(){ 
		return this.IPStr; 
	} 
	
	public void setIpstr(String IPStr){
		this.IPStr = IPStr;
	} 
	
	public String getIpstr___hide(){ 
		return this.IPStr___hide; 
	} 
	
	public void setIpstr___hide(String IPStr___hide){
		this.IPStr___hide = IPStr___hide;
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
	 * Clears every value and hide flag, so a form reused across requests keeps nothing from the
	 * last submission before Struts fills it again.
	 */
	public void reset(ActionMapping actionMapping, HttpServletRequest request) {
		
		super.reset(actionMapping, request);
		this.IP = null;
		this.IP___hide = null;
		this.PoolName = null;
		this.PoolName___hide = null;
		this.IPStr = null;
		this.IPStr___hide = null;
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
		
		// Errors collect here. Several adds under the same key, such as two for "IP", are kept
		// side by side rather than replacing one another.
		ActionErrors errors = new ActionErrors();
		
			  		// Length is counted in bytes of the platform default charset, not characters.
			  		// A value of 150 characters that encode to 2 bytes each (300 bytes) fails the
			  		// 200 limit.
			  		if ((this.IP != null) && (this.IP.getBytes().length > 200)) {
			errors.add("IP", new ActionMessage(this.IP____STRINGLENGTHERROR));
		}
		// A null or empty IP gets the empty-key error. Only a non-null value can be over-long, so
		// each value gets at most one of these two errors.
		if ((this.IP == null) || (this.IP.equals(""))){
			errors.add("IP", new ActionMessage("ip.error.empty"));
		}
			  		if ((this.PoolName != null) && (this.PoolName.getBytes().length > 200)) {
			errors.add("PoolName", new ActionMessage(this.POOLNAME____STRINGLENGTHERROR));
		}
		if ((this.PoolName == null) || (this.PoolName.equals(""))){
			errors.add("PoolName", new ActionMessage("poolname.error.empty"));
		}
			  		// IPStr is only length-checked; neither stage has an emptiness or format rule
			  		// for it.
			  		if ((this.IPStr != null) && (this.IPStr.getBytes().length > 200)) {
			errors.add("IPStr", new ActionMessage(this.IPSTR____STRINGLENGTHERROR));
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
		
		

		
		//new parameters validation
		/**
		 * parentNetAddr:							parentipnetaddr		. [mandatory  - can't be empty]
		 * startAddress:								startaddress		. [mandatory  - can't be empty]
		 * networkSize:								numberofentries		. [mandatory  - can't be empty]
		 * poolName:									poolname			. [mandatory]
		 * addressFamily:							addressfamily		. [mandatory]
		 */
		
		DataSource dsDLI =  InventoryTreeServlet.getDatasource(request.getParameter(DATASOURCE));
		// A null data source, a failed getConnection, or a missing parameter all throw here.
		// Calling equals on a null parameter throws NullPointerException. The catch at the end
		// turns any of these into the single global error.
		try{
			Connection conDLI = null;  
							
			String parentNetAddr =  request.getParameter("parentipnetaddr");
			String startAddress =  request.getParameter("startaddress");
			String networkSize =  request.getParameter("numberofentries");
			String poolName =  request.getParameter("poolname");
			
			StringTokenizer stNetAddr;
			String parentNetAddrName;
			String parentNetAddrMask;
		    int maskInt;
		    String addressFamily;
			
			//getting the connection from dataSource
			conDLI = dsDLI.getConnection();
			// If getConnection throws, control jumps to the catch before any parameter check runs.
			addressFamily =  request.getParameter("addressfamily");

			//closing the connection
			if(conDLI != null)
				conDLI.close();
			
			/**
			 * 1) We check that parentNetAddr, startAddress, networkSize are defined
			 */
			
			if(startAddress.equals("") || parentNetAddr.equals("") || networkSize.equals(""))
			{
				// A missing value is filed under StartAddress, whichever of the three is empty,
				// and validation stops so no later check runs.
				errors.add("StartAddress", new ActionMessage(GLOBAL_PARAMS_MANDATORY));
				return errors;
			}
			
			/**
			 * 2) We check that poolName is defined
			 */
			if(poolName.equals("")){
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
				long networkSizeInt = 0;
				// Long.parseLong accepts a leading sign. "-5" parses and is then rejected by the <
				// 1 test, while "5.0", "abc" or a value beyond the long range throws and is
				// reported as wrong format.
				networkSizeInt = Long.parseLong(networkSize);
				if(networkSizeInt < 1){
					errors.add("NumberOfEntries", new ActionMessage(NUMBEROFENTRIES_LESS_THAN_ONE));
					return errors;
				}
			}catch(Exception e){
				errors.add("NumberOfEntries", new ActionMessage(NUMBEROFENTRIES_WRONG_FORMAT));
				return errors;
			}
			
			/**
			 * 5) We check that parentNetAddr (mask) is in correct format and range
			 */
			
			stNetAddr = new StringTokenizer(parentNetAddr,"/");
			if(stNetAddr.countTokens() != 2){				 					
				errors.add("ParentIPNetAddr", new ActionMessage(PARENTIPNETADDR_WRONG_FORMAT));
				return errors;
			}
			parentNetAddrName = stNetAddr.nextToken();
			parentNetAddrMask = stNetAddr.nextToken();
			
			try{
				// The prefix is parsed before the family is checked, so a non-numeric prefix fails
				// here for any address family.
				maskInt = Integer.parseInt(parentNetAddrMask);
			}catch(Exception e){
				errors.add("ParentIPNetAddr", new ActionMessage(PARENTIPNETADDR_MASK_WRONG_FORMAT));
				return errors;
			}
			// Only the exact, case-sensitive values "IPv4" and "IPv6" get the range and literal
			// checks. Any other non-empty family passes with only the earlier checks.
			if(addressFamily.equals("IPv4")){
				if((maskInt > 30) || (maskInt < 2)){
					errors.add("ParentIPNetAddr", new ActionMessage(PARENTIPNETADDR_WRONG_IPV4_RANGE));
					return errors;
				}
				// The start address is tested before the parent address, so when both are
				// malformed only the StartAddress error is reported.
				if(!IPAddressUtil.isIPv4LiteralAddress(startAddress)){
					errors.add("StartAddress", new ActionMessage(STARTADDRESS_WRONG_IPV4_FORMAT));
					return errors;
				}
				if(!IPAddressUtil.isIPv4LiteralAddress(parentNetAddrName)){
					errors.add("ParentIPNetAddr", new ActionMessage(PARENTIPNETADDR_WRONG_IPV4_FORMAT));
					return errors;
				}
			}
			
			if(addressFamily.equals("IPv6")){
				// IPv6 prefixes must be 2..126. For "2001:db8::/64", maskInt is 64 and passes.
				if((maskInt > 126) || (maskInt < 2)){
					errors.add("ParentIPNetAddr", new ActionMessage(PARENTIPNETADDR_WRONG_IPV6_RANGE));
					return errors;
				}
				if(!IPAddressUtil.isIPv6LiteralAddress(startAddress)){
					errors.add("StartAddress", new ActionMessage(STARTADDRESS_WRONG_IPV6_FORMAT));
					return errors;
				}
				if(!IPAddressUtil.isIPv6LiteralAddress(parentNetAddrName)){
					errors.add("ParentIPNetAddr", new ActionMessage(PARENTIPNETADDR_WRONG_IPV6_FORMAT));
					return errors;
				}								
			}
			
		}catch (Exception excep)
		{
			// Errors added in the first stage stay in the result alongside this one.
			errors.add("StartAddress", new ActionMessage(GLOBAL_UNKOWN_EXCEPTION));
			return errors;
		}															
								

		// Reached when every request-parameter check passes, or when the family is neither IPv4
		// nor IPv6. An empty result lets Struts go on to the action.
		return errors;


	} // validate

} // class IPHostForm
