/*
 * Holds the text of one LSP record as a Struts form bean, with one public String field per
 * attribute and, for most of them, a second "___hide" string beside it. Struts fills the fields
 * through the get/set pairs from the request parameters, after calling reset so that nothing
 * carries over from an earlier request. The validate method then reads the same fields and returns
 * one keyed message per problem: an over-long value in any of the eighteen data fields, or a
 * missing head PE, head IP or head VPN IP. The hide strings are stored and cleared but never
 * checked. LSPFormSearch reuses all of this and replaces only validate.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**  
	A form representing a LSP object
*/

public class LSPForm extends ActionForm implements LSPConstants
{
	// Basic information for editing
	
	
	
	//LSP ID
	public String LSPId = null;
	/**
	 * Accessor names lower-case the field name after "get"/"set", so bean introspection exposes
	 * this field as the property "lspid", and that is the name request parameters and page tags
	 * must use; the field itself stays public and is read directly by validate and reset.
	 */
	public String getLspid()
	{
		return LSPId;
	}
	public void setLspid(String value)
	{
		LSPId = value;
	}
	
	//LSP ID hide value
	public String LSPId___hide = null;
	/**
	 * Each "___hide" companion is a separate property ("lspid___hide" here) that only holds a
	 * string: no check in validate looks at it, and reset sets it back to null together with its
	 * data field.
	 */
	public String getLspid___hide()
	{
		return LSPId___hide;
	}
	public void setLspid___hide(String value)
	{
		LSPId___hide = value;
	}
	
	//Tunnel ID
	public String TunnelId = null;
	public String getTunnelid()
	{
		return TunnelId;
	}
	public void setTunnelid(String value)
	{
		TunnelId = value;
	}
	
	//Tunnel ID hide value
	public String TunnelId___hide = null;
	public String getTunnelid___hide()
	{
		return TunnelId___hide;
	}
	public void setTunnelid___hide(String value)
	{
		TunnelId___hide = value;
	}
	
	//Head PE ID
	public String headPE = null;
	public String getHeadpe()
	{
		return headPE;
	}
	public void setHeadpe(String value)
	{
		headPE = value;
	}
	
	//Head PE ID hide value
	public String headPE___hide = null;
	public String getHeadpe___hide()
	{
		return headPE___hide;
	}
	public void setHeadpe___hide(String value)
	{
		headPE___hide = value;
	}
	
	//Head PE Name
	public String headPEName = null;
	/**
	 * Unlike the PE IDs, the head and tail PE names have no "___hide" companion, so no property
	 * such as "headpename___hide" exists to be bound.
	 */
	public String getHeadpename()
	{
		return headPEName;
	}
	public void setHeadpename(String value)
	{
		headPEName = value;
	}
	
	
	//Tail PE ID
	public String tailPE = null;
	public String getTailpe()
	{
		return tailPE;
	}
	public void setTailpe(String value)
	{
		tailPE = value;
	}
	
	//Tail PE ID hide value
	public String tailPE___hide = null;
	public String getTailpe___hide()
	{
		return tailPE___hide;
	}
	public void setTailpe___hide(String value)
	{
		tailPE___hide = value;
	}
	
	//Tail PE Name
	public String tailPEName = null;
	public String getTailpename()
	{
		return tailPEName;
	}
	public void setTailpename(String value)
	{
		tailPEName = value;
	}
	
	//Head IP
	public String headIP = null;
	public String getHeadip()
	{
		return headIP;
	}
	public void setHeadip(String value)
	{
		headIP = value;
	}
	
	//Head IP hide value
	public String headIP___hide = null;
	public String getHeadip___hide()
	{
		return headIP___hide;
	}
	public void setHeadip___hide(String value)
	{
		headIP___hide = value;
	}
	
	//Tail IP
	public String tailIP = null;
	public String getTailip()
	{
		return tailIP;
	}
	public void setTailip(String value)
	{
		tailIP = value;
	}
	
	//Tail IP hide value
	public String tailIP___hide = null;
	public String getTailip___hide()
	{
		return tailIP___hide;
	}
	public void setTailip___hide(String value)
	{
		tailIP___hide = value;
	}
	
	//Head IP in a VPN
	public String headVPNIP = null;
	public String getHeadvpnip()
	{
		return headVPNIP;
	}
	public void setHeadvpnip(String value)
	{
		headVPNIP = value;
	}
	
	//Head IP in a VPN hide value
	public String headVPNIP___hide = null;
	public String getHeadvpnip___hide()
	{
		return headVPNIP___hide;
	}
	public void setHeadvpnip___hide(String value)
	{
		headVPNIP___hide = value;
	}
	
	//Tail IP in a VPN
	public String tailVPNIP = null;
	public String getTailvpnip()
	{
		return tailVPNIP;
	}
	public void setTailvpnip(String value)
	{
		tailVPNIP = value;
	}
	
	//Tail IP in a VPN hide value
	public String tailVPNIP___hide = null;
	public String getTailvpnip___hide()
	{
		return tailVPNIP___hide;
	}
	public void setTailvpnip___hide(String value)
	{
		tailVPNIP___hide = value;
	}
	
	/**
	 * Bandwidth is kept as free text; validate only limits its byte length, so a value such as
	 * "abc" passes, and any numeric parsing is left to whoever reads the field.
	 */
	public String Bandwidth = null;
	public String getBandwidth()
	{
		return Bandwidth;
	}
	public void setBandwidth(String value)
	{
		Bandwidth = value;
	}
	public String Bandwidth___hide = null;
	public String getBandwidth___hide()
	{
		return Bandwidth___hide;
	}
	public void setBandwidth___hide(String value)
	{
		Bandwidth___hide = value;
	}
	
	//TerminationPointID
	public String TerminationPointID = null;
	public String getTerminationpointid()
	{
		return TerminationPointID;
	}
	public void setTerminationpointid(String value)
	{
		TerminationPointID = value;
	}
	
	//TerminationPointID hide value
	public String TerminationPointID___hide = null;
	public String getTerminationpointid___hide()
	{
		return TerminationPointID___hide;
	}
	public void setTerminationpointid___hide(String value)
	{
		TerminationPointID___hide = value;
	}
	
	//Activation State
	public String ActivationState = null;
	public String getActivationstate()
	{
		return ActivationState;
	}
	public void setActivationstate(String value)
	{
		ActivationState = value;
	}
	
	//Activation State hide value
	public String ActivationState___hide = null;
	public String getActivationstate___hide()
	{
		return ActivationState___hide;
	}
	public void setActivationstate___hide(String value)
	{
		ActivationState___hide = value;
	}
	
	//Admin State
	public String AdminState = null;
	public String getAdminstate()
	{
		return AdminState;
	}
	public void setAdminstate(String value)
	{
		AdminState = value;
	}
	
	//Admin State hide value
	public String AdminState___hide = null;
	public String getAdminstate___hide()
	{
		return AdminState___hide;
	}
	public void setAdminstate___hide(String value)
	{
		AdminState___hide = value;
	}
	
	//Activation Date
	public String ActivationDate = null;
	/**
	 * Dates are kept as plain strings with no format check, only the same byte limit as the other
	 * fields.
	 */
	public String getActivationdate()
	{
		return ActivationDate;
	}
	public void setActivationdate(String value)
	{
		ActivationDate = value;
	}
	
	//Activation Date hide value
	public String ActivationDate___hide = null;
	public String getActivationdate___hide()
	{
		return ActivationDate___hide;
	}
	public void setActivationdate___hide(String value)
	{
		ActivationDate___hide = value;
	}
	
	//Modification Date
	public String ModificationDate = null;
	public String getModificationdate()
	{
		return ModificationDate;
	}
	public void setModificationdate(String value)
	{
		ModificationDate = value;
	}
	
	//Modification Date hide value
	public String ModificationDate___hide = null;
	public String getModificationdate___hide()
	{
		return ModificationDate___hide;
	}
	public void setModificationdate___hide(String value)
	{
		ModificationDate___hide = value;
	}
	
	//LSP Profile Name
	public String LSPProfileName = null;
	public String getLspprofilename()
	{
		return LSPProfileName;
	}
	public void setLspprofilename(String value)
	{
		LSPProfileName = value;
	}
	
	//LSP Profile Name hide value
	public String LSPProfileName___hide = null;
	public String getLspprofilename___hide()
	{
		return LSPProfileName___hide;
	}
	public void setLspprofilename___hide(String value)
	{
		LSPProfileName___hide = value;
	}
	
	//Usage Mode
	public String UsageMode = null;
	public String getUsagemode()
	{
		return UsageMode;
	}
	public void setUsagemode(String value)
	{
		UsageMode = value;
	}
	
	//Usage Mode hide value
	public String UsageMode___hide = null;
	public String getUsagemode___hide()
	{
		return UsageMode___hide;
	}
	public void setUsagemode___hide(String value)
	{
		UsageMode___hide = value;
	}
	

	/**
   * Resets all the fields to their initial state
   * @param mapping  The ActionMapping used to select this instance
   * @param request  The HttpServletRequest for this request 
   */
   
  	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		// Calling the superclass first keeps any reset work ActionForm does; the assignments that
		// follow return all thirty-four fields, data and hide alike, to null, which is also their
		// declared starting value. A field added to the form must be added here too, or a reused
		// instance can keep the previous request's value when the new request omits that
		// parameter.
		super.reset(mapping, request);
		// Reset all the fields to their initial state
			
		LSPId = null;
		LSPId___hide = null;
		TunnelId = null;
		TunnelId___hide = null;
		headPE = null;
		headPE___hide = null;
		headPEName = null;
		tailPE = null;
		tailPE___hide = null;
		tailPEName = null;
		headIP = null;
		headIP___hide = null;
		tailIP = null;
		tailIP___hide = null;
		headVPNIP = null;
		headVPNIP___hide = null;
		tailVPNIP = null;
		tailVPNIP___hide = null;
		Bandwidth = null;
		Bandwidth___hide = null;
		TerminationPointID = null;
		TerminationPointID___hide = null;
		ActivationState = null;
		ActivationState___hide = null;
		AdminState = null;
		AdminState___hide = null;
		ActivationDate = null;
		ActivationDate___hide = null;
		ModificationDate = null;
		ModificationDate___hide = null;
		LSPProfileName = null;
		LSPProfileName___hide = null;
		UsageMode = null;
		UsageMode___hide = null;
	}


  /**
   * Validate the properties that have been set for this HTTP request.
   * Return an ActionErrors object that encapsulates any
   * validation errors that have been found.
   * @param mapping  The ActionMapping used to select this instance
   * @param request  The HttpServletRequest for this request.
   * @return ActionErrors object that encapsulates any validation errors
   */

  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request )
  {
  	// Returns an ActionErrors object with an ActionMessage for each problem; empty if there are no errors.
		
		ActionErrors actionErrors = new ActionErrors();

		// The limit counts bytes in the platform default charset, not characters: under UTF-8, 80
		// characters of three bytes each give 240 bytes and fail even though they are far below
		// 200 characters, while 200 ASCII characters give exactly 200 bytes and pass because the
		// test is strictly greater than. A null field is skipped, so an absent parameter is not an
		// error here. Each message is added under the field's own spelling ("LSPId"), and that is
		// the key an error display for this field must ask for.
		if (LSPId!=null && LSPId.getBytes().length>200)
		{
			actionErrors.add("LSPId", new ActionMessage("lspid.error.stringlength"));
		}
		
		if (TunnelId!=null && TunnelId.getBytes().length>200)
		{
			actionErrors.add("TunnelId", new ActionMessage("tunnelid.error.stringlength"));
		}
		
		if (headPE!=null && headPE.getBytes().length>200)
		{
			actionErrors.add("headPE", new ActionMessage("headpe.error.stringlength"));
		}
		
		// Head PE is required: null and "" both add the empty message. For any one value at most
		// one of the two headPE checks fires, since an empty string has 0 bytes and a string over
		// 200 bytes is not empty; a string of spaces passes both, as no trimming is done.
		if (headPE==null || headPE.equals(""))
		{
			actionErrors.add("headPE", new ActionMessage("headpe.error.empty"));
		}
		
		if (headPEName!=null && headPEName.getBytes().length>200)
		{
			actionErrors.add("headPEName", new ActionMessage("headpename.error.stringlength"));
		}
		
		if (tailPE!=null && tailPE.getBytes().length>200)
		{
			actionErrors.add("tailPE", new ActionMessage("tailpe.error.stringlength"));
		}
		
		if (tailPEName!=null && tailPEName.getBytes().length>200)
		{
			actionErrors.add("tailPEName", new ActionMessage("tailpename.error.stringlength"));
		}
		
		if (headIP!=null && headIP.getBytes().length>200)
		{
			actionErrors.add("headIP", new ActionMessage("headip.error.stringlength"));
		}
		
		// Head IP gets the same required-field pair: the value must be present, non-empty and at
		// most 200 bytes, but nothing checks that it is an address, so "x" is accepted. The tail
		// IP below gets only the length check, so it may be left blank.
		if (headIP==null || headIP.equals(""))
		{
			actionErrors.add("headIP", new ActionMessage("headip.error.empty"));
		}
		
		if (tailIP!=null && tailIP.getBytes().length>200)
		{
			actionErrors.add("tailIP", new ActionMessage("tailip.error.stringlength"));
		}
		
		if (headVPNIP!=null && headVPNIP.getBytes().length>200)
		{
			actionErrors.add("headVPNIP", new ActionMessage("headvpnip.error.stringlength"));
		}
		
		// Head VPN IP is the third and last required field; tail VPN IP, tail PE and every field
		// checked after this may be null or empty without error.
		if (headVPNIP==null || headVPNIP.equals(""))
		{
			actionErrors.add("headVPNIP", new ActionMessage("headvpnip.error.empty"));
		}
		
		if (tailVPNIP!=null && tailVPNIP.getBytes().length>200)
		{
			actionErrors.add("tailVPNIP", new ActionMessage("tailvpnip.error.stringlength"));
		}
		
		if (Bandwidth!=null && Bandwidth.getBytes().length>200)
		{
			actionErrors.add("Bandwidth", new ActionMessage("bandwidth.error.stringlength"));
		}
		
		if (TerminationPointID!=null && TerminationPointID.getBytes().length>200)
		{
			actionErrors.add("TerminationPointID", new ActionMessage("terminationpointid.error.stringlength"));
		}
		
		if (ActivationState!=null && ActivationState.getBytes().length>200)
		{
			actionErrors.add("ActivationState", new ActionMessage("activationstate.error.stringlength"));
		}
		
		if (AdminState!=null && AdminState.getBytes().length>200)
		{
			actionErrors.add("AdminState", new ActionMessage("adminstate.error.stringlength"));
		}
		
		if (ActivationDate!=null && ActivationDate.getBytes().length>200)
		{
			actionErrors.add("ActivationDate", new ActionMessage("activationdate.error.stringlength"));
		}
		
		if (ModificationDate!=null && ModificationDate.getBytes().length>200)
		{
			actionErrors.add("ModificationDate", new ActionMessage("modificationdate.error.stringlength"));
		}
		
		if (LSPProfileName!=null && LSPProfileName.getBytes().length>200)
		{
			actionErrors.add("LSPProfileName", new ActionMessage("lspprofilename.error.stringlength"));
		}
		
		if (UsageMode!=null && UsageMode.getBytes().length>200)
		{
			actionErrors.add("UsageMode", new ActionMessage("usagemode.error.stringlength"));
		}
		
		// An empty ActionErrors means the input passed; when validation is enabled for the
		// mapping, Struts treats a non-empty result as failure and returns to the mapping's input
		// instead of running the action. The checks do not stop at the first problem, so one
		// submission can carry messages for several fields at once.
		return actionErrors;
	}
}
