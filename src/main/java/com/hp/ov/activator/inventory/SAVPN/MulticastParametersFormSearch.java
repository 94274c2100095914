/*
 * Replaces the inherited validate for the multicast parameters search with two checks: IDName may
 * be at most 200 bytes, and AdvancedJuniperMulticast must be null, empty, or a case-insensitive
 * true or false; super.validate is not called.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form bean for the MulticastParameters page.
 * <p>
 * 
 */

public class MulticastParametersFormSearch extends MulticastParametersForm implements MulticastParametersConstants
{

   

	public ActionErrors validate(ActionMapping mapping,
								 HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();
		
		if (IDName != null && IDName.getBytes().length > 200)
		{
		    errors.add("IDName", new ActionMessage("idname.error.stringlength"));

		}
		
		// Null or empty means no criterion; "TRUE" passes because case is ignored, while "yes"
		// adds the notboolean error.
		if (AdvancedJuniperMulticast != null && !AdvancedJuniperMulticast.equalsIgnoreCase("") &&
			!AdvancedJuniperMulticast.equalsIgnoreCase("true") && !AdvancedJuniperMulticast.equalsIgnoreCase("false"))
		{
		    errors.add("AdvancedJuniperMulticast", new ActionMessage("advancedjunipermulticast.error.notboolean"));

		}
		
		return errors;
	}   

}
