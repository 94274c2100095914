/*
 * Holds the seven MulticastSite properties from a submitted form as Strings, each paired with a
 * ___hide String, and checks them before the action runs. Struts calls reset to null every field,
 * populates the fields through the setters from request parameters, and then calls validate; a
 * non-empty result sends the request back to the mapping's input. MulticastLoopbackAddress,
 * VirtualTunnelId and RPMode are required, the other four only length-limited, and the public
 * fields let MulticastSiteFormSearch replace validate with a looser one.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form bean for the MulticastSite page.
 * <p>
 * 
 */

public class MulticastSiteForm extends ActionForm implements MulticastSiteConstants
{

//*************************************************************************
// AttachmentId
//*************************************************************************

	public String AttachmentId = null;

	/**
	 * Accessor names fix the bean property name: getAttachmentid and setAttachmentid expose
	 * property attachmentid, which request parameters must use, while the field and the error
	 * property key keep the spelling AttachmentId; the same holds for every property below.
	 */
	public String getAttachmentid()
	{
		return AttachmentId;		
	}

	public void setAttachmentid(String AttachmentId)
	{
		this.AttachmentId = AttachmentId;
	}

	/**
	 * Each property has a ___hide String with its own accessors; reset nulls it together with the
	 * value, and neither validate method in these forms reads it.
	 */
	public String AttachmentId___hide = null;

	public String getAttachmentid___hide()
	{
		return AttachmentId___hide;		
	}

	public void setAttachmentid___hide(String AttachmentId___hide)
	{
		this.AttachmentId___hide = AttachmentId___hide;
	}


//*************************************************************************
// MulticastLoopbackAddress
//*************************************************************************

	public String MulticastLoopbackAddress = null;

	public String getMulticastloopbackaddress()
	{
		return MulticastLoopbackAddress;		
	}

	public void setMulticastloopbackaddress(String MulticastLoopbackAddress)
	{
		this.MulticastLoopbackAddress = MulticastLoopbackAddress;
	}

	public String MulticastLoopbackAddress___hide = null;

	public String getMulticastloopbackaddress___hide()
	{
		return MulticastLoopbackAddress___hide;		
	}

	public void setMulticastloopbackaddress___hide(String MulticastLoopbackAddress___hide)
	{
		this.MulticastLoopbackAddress___hide = MulticastLoopbackAddress___hide;
	}


//*************************************************************************
// VirtualTunnelId
//*************************************************************************

	public String VirtualTunnelId = null;

	public String getVirtualtunnelid()
	{
		return VirtualTunnelId;		
	}

	public void setVirtualtunnelid(String VirtualTunnelId)
	{
		this.VirtualTunnelId = VirtualTunnelId;
	}

	public String VirtualTunnelId___hide = null;

	public String getVirtualtunnelid___hide()
	{
		return VirtualTunnelId___hide;		
	}

	public void setVirtualtunnelid___hide(String VirtualTunnelId___hide)
	{
		this.VirtualTunnelId___hide = VirtualTunnelId___hide;
	}


//*************************************************************************
// RPMode
//*************************************************************************

	public String RPMode = null;

	/**
	 * RPMode is held as free text; validate checks only its byte length and that it is not empty,
	 * not that it belongs to any set of modes.
	 */
	public String getRpmode()
	{
		return RPMode;		
	}

	public void setRpmode(String RPMode)
	{
		this.RPMode = RPMode;
	}

	public String RPMode___hide = null;

	public String getRpmode___hide()
	{
		return RPMode___hide;		
	}

	public void setRpmode___hide(String RPMode___hide)
	{
		this.RPMode___hide = RPMode___hide;
	}


//*************************************************************************
// RPAddress
//*************************************************************************

	public String RPAddress = null;

	public String getRpaddress()
	{
		return RPAddress;		
	}

	public void setRpaddress(String RPAddress)
	{
		this.RPAddress = RPAddress;
	}

	public String RPAddress___hide = null;

	public String getRpaddress___hide()
	{
		return RPAddress___hide;		
	}

	public void setRpaddress___hide(String RPAddress___hide)
	{
		this.RPAddress___hide = RPAddress___hide;
	}


//*************************************************************************
// MSDPLocalAddress
//*************************************************************************

	public String MSDPLocalAddress = null;

	public String getMsdplocaladdress()
	{
		return MSDPLocalAddress;		
	}

	public void setMsdplocaladdress(String MSDPLocalAddress)
	{
		this.MSDPLocalAddress = MSDPLocalAddress;
	}

	public String MSDPLocalAddress___hide = null;

	public String getMsdplocaladdress___hide()
	{
		return MSDPLocalAddress___hide;		
	}

	public void setMsdplocaladdress___hide(String MSDPLocalAddress___hide)
	{
		this.MSDPLocalAddress___hide = MSDPLocalAddress___hide;
	}


//*************************************************************************
// MSDPPeerAddress
//*************************************************************************

	public String MSDPPeerAddress = null;

	public String getMsdppeeraddress()
	{
		return MSDPPeerAddress;		
	}

	public void setMsdppeeraddress(String MSDPPeerAddress)
	{
		this.MSDPPeerAddress = MSDPPeerAddress;
	}

	public String MSDPPeerAddress___hide = null;

	public String getMsdppeeraddress___hide()
	{
		return MSDPPeerAddress___hide;		
	}

	public void setMsdppeeraddress___hide(String MSDPPeerAddress___hide)
	{
		this.MSDPPeerAddress___hide = MSDPPeerAddress___hide;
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
		// The ActionForm reset runs first; nulling all fourteen fields afterwards makes a reused
		// form instance start empty, so a field absent from the new request stays null rather than
		// showing an earlier submission.
		super.reset(mapping, request);

		AttachmentId = null;
		
		AttachmentId___hide = null;
		
		MulticastLoopbackAddress = null;
		
		MulticastLoopbackAddress___hide = null;
		
		VirtualTunnelId = null;
		
		VirtualTunnelId___hide = null;
		
		RPMode = null;
		
		RPMode___hide = null;
		
		RPAddress = null;
		
		RPAddress___hide = null;
		
		MSDPLocalAddress = null;
		
		MSDPLocalAddress___hide = null;
		
		MSDPPeerAddress = null;
		
		MSDPPeerAddress___hide = null;
		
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
		// All checks run and add into one ActionErrors, so a submission reports every failing
		// property at once; a required property gets at most one message, as a value over 200
		// bytes is never empty.
		ActionErrors errors = new ActionErrors();
		
		// getBytes uses the platform default charset, so the 200 limit is in bytes: under UTF-8,
		// 120 characters of two bytes each give 240 bytes and fail. AttachmentId is only
		// length-checked, so null or empty passes.
		if (AttachmentId != null && AttachmentId.getBytes().length > 200)
		{
		    errors.add("AttachmentId", new ActionMessage(ATTACHMENTID____STRINGLENGTHERROR));

		}
		
		if (MulticastLoopbackAddress != null && MulticastLoopbackAddress.getBytes().length > 200)
		{
		    errors.add("MulticastLoopbackAddress", new ActionMessage(MULTICASTLOOPBACKADDRESS____STRINGLENGTHERROR));

		}
		
		// Only null and exactly "" count as empty; a single space passes, and the same rule
		// applies to VirtualTunnelId and RPMode below.
		if (MulticastLoopbackAddress == null || MulticastLoopbackAddress.equals(""))
		{
			errors.add("MulticastLoopbackAddress", new ActionMessage(MULTICASTLOOPBACKADDRESS_EMPTY));
		}
		
		if (VirtualTunnelId != null && VirtualTunnelId.getBytes().length > 200)
		{
		    errors.add("VirtualTunnelId", new ActionMessage(VIRTUALTUNNELID____STRINGLENGTHERROR));

		}
		
		if (VirtualTunnelId == null || VirtualTunnelId.equals(""))
		{
			errors.add("VirtualTunnelId", new ActionMessage(VIRTUALTUNNELID_EMPTY));
		}
		
		if (RPMode != null && RPMode.getBytes().length > 200)
		{
		    errors.add("RPMode", new ActionMessage(RPMODE____STRINGLENGTHERROR));

		}
		
		if (RPMode == null || RPMode.equals(""))
		{
			errors.add("RPMode", new ActionMessage(RPMODE_EMPTY));
		}
		
		// RPAddress, MSDPLocalAddress and MSDPPeerAddress get only length checks, so any of them
		// may be left null or empty, whatever RPMode holds.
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
		
		// An empty ActionErrors means every check passed.
		return errors;
	}

}
