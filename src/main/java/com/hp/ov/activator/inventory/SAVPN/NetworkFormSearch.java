/*
 * Validates the network search form with optional fields only. It does not call the parent's
 * validate, so Region is no longer required and none of the inherited checks run. Text fields are
 * held to 200 bytes, and isService must read as a boolean.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class NetworkFormSearch extends NetworkForm implements NetworkConstants {

	
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
 		ActionErrors errors= new ActionErrors();

 			
		if(NetworkId!= null && NetworkId.getBytes().length> 200)
			errors.add("NetworkId", new ActionMessage("networkid.error.stringlength"));

		if(Name!= null && Name.getBytes().length> 200)
			errors.add("Name", new ActionMessage("name.error.stringlength"));
				
		if(Type!= null && Type.getBytes().length> 200)
			errors.add("Type", new ActionMessage("type.error.stringlength"));
				
		if(ASN!= null && ASN.getBytes().length> 200)
			errors.add("ASN", new ActionMessage("asn.error.stringlength"));
				
		// Empty means the flag is not searched on. Otherwise only true or false in any letter case
		// passes.
		if(isService!= null && !isService.equalsIgnoreCase("") && !isService.equalsIgnoreCase("true")
				&& !isService.equalsIgnoreCase("false"))
			errors.add("isService", new ActionMessage("isservice.error.notboolean"));
			
		if(ASNC!= null && ASNC.getBytes().length> 200)
			errors.add("ASNC", new ActionMessage("asnc.error.stringlength"));
				
		if(Region!= null && Region.getBytes().length> 200)
			errors.add("Region", new ActionMessage("region.error.stringlength"));
				
		if(ParentNetworkId!= null && ParentNetworkId.getBytes().length> 200)
			errors.add("ParentNetworkId", new ActionMessage("parentnetworkid.error.stringlength"));

		// An empty collection means the search form passed.
		return errors;
	}

}
