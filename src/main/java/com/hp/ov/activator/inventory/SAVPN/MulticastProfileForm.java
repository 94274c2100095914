/*
 * Holds the six MulticastProfile properties from a submitted form, each as a String with a
 * companion ___hide String, and checks them before the action runs. Struts calls reset to null
 * every field, fills the fields through the setters from request parameters, then calls validate,
 * and a non-empty result sends the request back to the mapping's input instead of the action. The
 * fields are public, so MulticastProfileFormSearch reads them directly and supplies its own looser
 * validate.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form bean for the MulticastProfile page.
 * <p>
 * 
 */

public class MulticastProfileForm extends ActionForm implements MulticastProfileConstants
{

//*************************************************************************
// MCastProfileId
//*************************************************************************

	public String MCastProfileId = null;

	/**
	 * The bean property name comes from the accessors, not the field: getMcastprofileid and
	 * setMcastprofileid define property mcastprofileid, which request parameters must use, while
	 * the field and the error property key keep the spelling MCastProfileId; the same holds for
	 * every property below.
	 */
	public String getMcastprofileid()
	{
		return MCastProfileId;		
	}

	public void setMcastprofileid(String MCastProfileId)
	{
		this.MCastProfileId = MCastProfileId;
	}

	/**
	 * Every property has a ___hide companion with its own accessors; reset clears it together with
	 * the value, but neither validate method in these forms reads it.
	 */
	public String MCastProfileId___hide = null;

	public String getMcastprofileid___hide()
	{
		return MCastProfileId___hide;		
	}

	public void setMcastprofileid___hide(String MCastProfileId___hide)
	{
		this.MCastProfileId___hide = MCastProfileId___hide;
	}


//*************************************************************************
// VPNId
//*************************************************************************

	public String VPNId = null;

	public String getVpnid()
	{
		return VPNId;		
	}

	public void setVpnid(String VPNId)
	{
		this.VPNId = VPNId;
	}

	public String VPNId___hide = null;

	public String getVpnid___hide()
	{
		return VPNId___hide;		
	}

	public void setVpnid___hide(String VPNId___hide)
	{
		this.VPNId___hide = VPNId___hide;
	}


//*************************************************************************
// MulticastSource
//*************************************************************************

	public String MulticastSource = null;

	public String getMulticastsource()
	{
		return MulticastSource;		
	}

	public void setMulticastsource(String MulticastSource)
	{
		this.MulticastSource = MulticastSource;
	}

	public String MulticastSource___hide = null;

	public String getMulticastsource___hide()
	{
		return MulticastSource___hide;		
	}

	public void setMulticastsource___hide(String MulticastSource___hide)
	{
		this.MulticastSource___hide = MulticastSource___hide;
	}


//*************************************************************************
// MulticastGroup
//*************************************************************************

	public String MulticastGroup = null;

	public String getMulticastgroup()
	{
		return MulticastGroup;		
	}

	public void setMulticastgroup(String MulticastGroup)
	{
		this.MulticastGroup = MulticastGroup;
	}

	public String MulticastGroup___hide = null;

	public String getMulticastgroup___hide()
	{
		return MulticastGroup___hide;		
	}

	public void setMulticastgroup___hide(String MulticastGroup___hide)
	{
		this.MulticastGroup___hide = MulticastGroup___hide;
	}


//*************************************************************************
// Bandwidth
//*************************************************************************

	public String Bandwidth = null;

	public String getBandwidth()
	{
		return Bandwidth;		
	}

	public void setBandwidth(String Bandwidth)
	{
		this.Bandwidth = Bandwidth;
	}

	public String Bandwidth___hide = null;

	public String getBandwidth___hide()
	{
		return Bandwidth___hide;		
	}

	public void setBandwidth___hide(String Bandwidth___hide)
	{
		this.Bandwidth___hide = Bandwidth___hide;
	}


//*************************************************************************
// CoS
//*************************************************************************

	public String CoS = null;

	public String getCos()
	{
		return CoS;		
	}

	public void setCos(String CoS)
	{
		this.CoS = CoS;
	}

	public String CoS___hide = null;

	public String getCos___hide()
	{
		return CoS___hide;		
	}

	public void setCos___hide(String CoS___hide)
	{
		this.CoS___hide = CoS___hide;
	}


	/**
	 * Reset all properties to their default values.
	 * 
	 * @param mapping The mapping used to select this instance.
	 * @param request The HTTP request we are processing.
	 */
	public void reset(ActionMapping mapping,
					  HttpServletRequest request)
	{
		// The ActionForm reset runs first, then all twelve fields are nulled, so a form instance
		// reused across requests starts empty and a parameter missing from a new submission stays
		// null instead of keeping an old value.
		super.reset(mapping, request);

		MCastProfileId = null;
		
		MCastProfileId___hide = null;
		
		VPNId = null;
		
		VPNId___hide = null;
		
		MulticastSource = null;
		
		MulticastSource___hide = null;
		
		MulticastGroup = null;
		
		MulticastGroup___hide = null;
		
		Bandwidth = null;
		
		Bandwidth___hide = null;
		
		CoS = null;
		
		CoS___hide = null;
		
	}

	/**
	 * Validate the properties that have been set from this HTTP request,
	 * and return an <code>ActionErrors</code> object that encapsulates any
	 * validation errors that have been found. If no errors are found, return
	 * an <code>ActionErrors</code> object with no recorded error messages.
	 * 
	 * @param mapping The mapping used to select this instance.
	 * @param request The HTTP request we are processing.
	 */
	public ActionErrors validate(ActionMapping mapping,
								 HttpServletRequest request)
	{
		// Each check runs independently and adds into one ActionErrors, so a single submission
		// reports all failing properties together; a required property collects at most one of its
		// two messages, since a value over 200 bytes is never null or empty.
		ActionErrors errors = new ActionErrors();
		
		// getBytes uses the platform default charset, so the limit is in bytes: under UTF-8, 150
		// characters of two bytes each make 300 bytes and fail. MCastProfileId gets only this
		// length check, so null or empty passes.
		if (MCastProfileId != null && MCastProfileId.getBytes().length > 200)
		{
		    errors.add("MCastProfileId", new ActionMessage(MCASTPROFILEID____STRINGLENGTHERROR));

		}
		
		if (VPNId != null && VPNId.getBytes().length > 200)
		{
		    errors.add("VPNId", new ActionMessage(VPNID____STRINGLENGTHERROR));

		}
		
		// Only null and exactly "" count as empty; a single space passes, and the same rule holds
		// for the four required fields below.
		if (VPNId == null || VPNId.equals(""))
		{
			errors.add("VPNId", new ActionMessage(VPNID_EMPTY));
		}
		
		if (MulticastSource != null && MulticastSource.getBytes().length > 200)
		{
		    errors.add("MulticastSource", new ActionMessage(MULTICASTSOURCE____STRINGLENGTHERROR));

		}
		
		if (MulticastSource == null || MulticastSource.equals(""))
		{
			errors.add("MulticastSource", new ActionMessage(MULTICASTSOURCE_EMPTY));
		}
		
		if (MulticastGroup != null && MulticastGroup.getBytes().length > 200)
		{
		    errors.add("MulticastGroup", new ActionMessage(MULTICASTGROUP____STRINGLENGTHERROR));

		}
		
		if (MulticastGroup == null || MulticastGroup.equals(""))
		{
			errors.add("MulticastGroup", new ActionMessage(MULTICASTGROUP_EMPTY));
		}
		
		if (Bandwidth != null && Bandwidth.getBytes().length > 200)
		{
		    errors.add("Bandwidth", new ActionMessage(BANDWIDTH____STRINGLENGTHERROR));

		}
		
		if (Bandwidth == null || Bandwidth.equals(""))
		{
			errors.add("Bandwidth", new ActionMessage(BANDWIDTH_EMPTY));
		}
		
		if (CoS != null && CoS.getBytes().length > 200)
		{
		    errors.add("CoS", new ActionMessage(COS____STRINGLENGTHERROR));

		}
		
		if (CoS == null || CoS.equals(""))
		{
			errors.add("CoS", new ActionMessage(COS_EMPTY));
		}
		
		// An empty ActionErrors means every check passed.
		return errors;
	}

}
