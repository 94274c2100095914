/*
 * Validates the MulticastProfile search form with only the 200-byte length checks from
 * MulticastProfileForm, so every field may be left null or empty as an open criterion. Fields,
 * accessors and reset are inherited, and this validate does not call super.validate, so none of
 * the EMPTY errors appear.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form bean for the MulticastProfile page.
 * <p>
 * 
 */

public class MulticastProfileFormSearch extends MulticastProfileForm implements MulticastProfileConstants
{

   

	public ActionErrors validate(ActionMapping mapping,
								 HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();
		
		// Each error uses the same property key and message key as the matching length check on
		// the edit form, and a null value is skipped before getBytes is called.
		if (MCastProfileId != null && MCastProfileId.getBytes().length > 200)
		{
		    errors.add("MCastProfileId", new ActionMessage(MCASTPROFILEID____STRINGLENGTHERROR));

		}
		
		if (VPNId != null && VPNId.getBytes().length > 200)
		{
		    errors.add("VPNId", new ActionMessage(VPNID____STRINGLENGTHERROR));

		}
		
		if (MulticastSource != null && MulticastSource.getBytes().length > 200)
		{
		    errors.add("MulticastSource", new ActionMessage(MULTICASTSOURCE____STRINGLENGTHERROR));

		}
		
		if (MulticastGroup != null && MulticastGroup.getBytes().length > 200)
		{
		    errors.add("MulticastGroup", new ActionMessage(MULTICASTGROUP____STRINGLENGTHERROR));

		}
		
		if (Bandwidth != null && Bandwidth.getBytes().length > 200)
		{
		    errors.add("Bandwidth", new ActionMessage(BANDWIDTH____STRINGLENGTHERROR));

		}
		
		if (CoS != null && CoS.getBytes().length > 200)
		{
		    errors.add("CoS", new ActionMessage(COS____STRINGLENGTHERROR));

		}
		
		return errors;
	}   

}
