/*
 * Validates the MulticastSite search form with only the 200-byte length checks, so every field,
 * including the three the edit form requires, may be null or empty as an open criterion. Fields,
 * accessors and reset come from MulticastSiteForm, and this validate does not call super.validate,
 * so no EMPTY error is raised.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form bean for the MulticastSite page.
 * <p>
 * 
 */

public class MulticastSiteFormSearch extends MulticastSiteForm implements MulticastSiteConstants
{

   

	public ActionErrors validate(ActionMapping mapping,
								 HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();
		
		// Each error uses the same property key and message key as the matching length check in
		// MulticastSiteForm.validate, and a null value is skipped before getBytes is called.
		if (AttachmentId != null && AttachmentId.getBytes().length > 200)
		{
		    errors.add("AttachmentId", new ActionMessage(ATTACHMENTID____STRINGLENGTHERROR));

		}
		
		if (MulticastLoopbackAddress != null && MulticastLoopbackAddress.getBytes().length > 200)
		{
		    errors.add("MulticastLoopbackAddress", new ActionMessage(MULTICASTLOOPBACKADDRESS____STRINGLENGTHERROR));

		}
		
		if (VirtualTunnelId != null && VirtualTunnelId.getBytes().length > 200)
		{
		    errors.add("VirtualTunnelId", new ActionMessage(VIRTUALTUNNELID____STRINGLENGTHERROR));

		}
		
		if (RPMode != null && RPMode.getBytes().length > 200)
		{
		    errors.add("RPMode", new ActionMessage(RPMODE____STRINGLENGTHERROR));

		}
		
		if (RPAddress != null && RPAddress.getBytes().length > 200)
		{
		    errors.add("RPAddress", new ActionMessage(RPADDRESS____STRINGLENGTHERROR));

		}
		
		if (MSDPLocalAddress != null && MSDPLocalAddress.getBytes().length > 200)
		{
		    errors.add("MSDPLocalAddress", new ActionMessage(MSDPLOCALADDRESS____STRINGLENGTHERROR));

		}
		
		if (MSDPPeerAddress != null && MSDPPeerAddress.getBytes().length > 200)
		{
		    errors.add("MSDPPeerAddress", new ActionMessage(MSDPPEERADDRESS____STRINGLENGTHERROR));

		}
		
		return errors;
	}   

}
