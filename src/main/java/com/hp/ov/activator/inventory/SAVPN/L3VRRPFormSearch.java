package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class L3VRRPFormSearch extends L3VRRPForm implements L3VRRPConstants 
{

	/**
	 * Validate the properties that have been set from this HTTP request,
	 * and return an <code>ActionError</code> object containing any
	 * validation errors that have been discovered.  If no errors are 
	 * discovered, return <code>null</code> or an <code>ActionError</code>
	 * object with no recorded error messages.
	 *
	 * @param mapping The mapping used to select this instance
	 * @param request The servlet request we are processing
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
	{

		// IDName is optional here, unlike in L3VRRPForm.
		ActionErrors errors = new ActionErrors();					
		if (IDName != null && this.IDName.getBytes().length > 200) 
		{
			errors.add("IDName",new ActionMessage(IDNAME____STRINGLENGTHERROR));
		}
		
		// Accepts null, "", "true" or "false" in any case. "TRUE" passes, while "yes" or "1"
		// fails.
		if (VRRP != null && !this.VRRP.equalsIgnoreCase("") && !VRRP.equalsIgnoreCase("true") && !VRRP.equalsIgnoreCase("false")) 
		{
			errors.add("VRRP",new ActionMessage(VRRP_NOT_BOOLEAN_ERROR));
		}
		
		return errors;

	}

}
