/*
 * Extends the base network form with two more text properties, isService and ASNC, and clears them
 * along with the inherited state on reset. Validation starts from the parent's errors and then
 * adds 200-byte limits and a mandatory Region.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class NetworkForm extends com.hp.ov.activator.inventory.CRModel.NetworkForm implements NetworkConstants {
	
	
	// Class Properties
	
	
	public String isService = null;
	
	/**
	 * Struts reaches these public fields through getIsservice/setAsnc, so request parameters bind
	 * to the property names "isservice" and "asnc".
	 */
	public String ASNC = null;
	
	
	// Methods to get / set field values 
	
	public String getIsservice(){
		return (isService);
	}

	public void setIsservice(String n_isService){
		isService= n_isService;
	}
	
	public String getAsnc(){
		return (ASNC);
	}

	public void setAsnc(String n_ASNC){
		ASNC= n_ASNC;
	}
	
	
	/**
	 * Method reset
	 * - Reset all properties to their default values.
	 * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		// The base properties are cleared first, then the two fields this class adds.
		super.reset(mapping, request);
				
		isService = null;
		
				
		ASNC = null;
	}
		
	
	/**
	 * Method validate
	 * 
	 * - Verifies the content of each field.
	 * 
	 * @param mapping mapping
	 * @param request request
	 * 
	 * @return ActionErrors
	 */

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// The checks below add to the parent's result instead of replacing it.
		ActionErrors errors= super.validate(mapping, request);
		
				
		if(NetworkId!= null && NetworkId.getBytes().length> 200)
			errors.add("NetworkId", new ActionMessage("networkid.error.stringlength"));
		
		if(Name!= null && Name.getBytes().length> 200)
			errors.add("Name", new ActionMessage("name.error.stringlength"));
		
		if(Type!= null && Type.getBytes().length> 200)
			errors.add("Type", new ActionMessage("type.error.stringlength"));
		
		if(ASN!= null && ASN.getBytes().length> 200)
			errors.add("ASN", new ActionMessage("asn.error.stringlength"));
				
		if(ASNC!= null && ASNC.getBytes().length> 200)
			errors.add("ASNC", new ActionMessage("asnc.error.stringlength"));
				
		if(Region!= null && Region.getBytes().length> 200)
			errors.add("Region", new ActionMessage("region.error.stringlength"));
		
		// Region is mandatory: null or "" fails, but whitespace passes. A value can fail the
		// length check or this one, never both.
		if ((Region==null) || (Region.equals("")) ){
			
			errors.add("Region", new ActionMessage("region.error.empty"));
		}
		
		if(ParentNetworkId!= null && ParentNetworkId.getBytes().length> 200)
			errors.add("ParentNetworkId", new ActionMessage("parentnetworkid.error.stringlength"));

		return errors;
	}

}
