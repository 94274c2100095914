package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * 
 * The class IPHostFormSearch is a bean associated with the jsp IPHostFormSearch
 * 
 */

public class IPHostFormSearch extends IPHostForm implements IPHostConstants{


	//Constructor of IPHostFormSearch
	/**
	 * this method is used creates the constructor of IPHostFormSearch
	 */
	public IPHostFormSearch(){ 
		
		
	} //constructor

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
		
		// Keeps only the 200-byte length checks. Empty or missing criteria pass here, and no
		// datasource is looked up.
		ActionErrors errors = new ActionErrors();
		
	  		// Uses the default-charset byte count, like IPHostForm, so multi-byte input reaches
	  		// the limit in fewer characters.
	  		if ((this.IP != null) && (this.IP.getBytes().length > 200)) {
			errors.add("IP", new ActionMessage(this.IP____STRINGLENGTHERROR));
		}
		
			  		if ((this.PoolName != null) && (this.PoolName.getBytes().length > 200)) {
			errors.add("PoolName", new ActionMessage(this.POOLNAME____STRINGLENGTHERROR));
		}
		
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
		
		// Errors for several fields can be returned together, since nothing here stops early.
		return errors;
			
	} // validate
	

} // class IPHostFormSearch
