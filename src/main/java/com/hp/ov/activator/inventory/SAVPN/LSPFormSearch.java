/*
 * Loosens LSPForm's validation for search use: this class inherits every field, accessor and reset
 * from LSPForm and overrides only validate. The override repeats the 200-byte limit for the same
 * eighteen data fields with the same message keys, but drops the three required-field checks, so a
 * search with head PE, head IP and head VPN IP all blank yields an empty ActionErrors.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**  
	A search form for LSP objects
*/

public class LSPFormSearch extends LSPForm implements LSPConstants
{	

  /**
   * Validate the properties that have been set for this HTTP request.
   * Return an ActionErrors object that encapsulates any
   * validation errors that have been found.
   * @param mapping  The ActionMapping used to select this instance
   * @param request  The HttpServletRequest for this request.
   * @return ActionErrors object that encapsulates any validation errors
   */
  @Override
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request )
  {
  	// Only length limits are checked; search fields may be left empty.
		
		ActionErrors actionErrors = new ActionErrors();

		// Same rule as the edit form: a value over 200 bytes in the default charset fails, so 201
		// ASCII characters give one "lspid.error.stringlength" message under "LSPId", while null
		// or "" is skipped.
		if (LSPId!=null && LSPId.getBytes().length>200)
		{
			actionErrors.add("LSPId", new ActionMessage("lspid.error.stringlength"));
		}
		
		if (TunnelId!=null && TunnelId.getBytes().length>200)
		{
			actionErrors.add("TunnelId", new ActionMessage("tunnelid.error.stringlength"));
		}
		
		// Here headPE has only the length check; the empty check that LSPForm runs right after it
		// is left out, so a blank head PE passes.
		if (headPE!=null && headPE.getBytes().length>200)
		{
			actionErrors.add("headPE", new ActionMessage("headpe.error.stringlength"));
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
		
		// Head IP and, below, head VPN IP likewise lose their empty checks; they and every field
		// checked after them are only length-limited.
		if (headIP!=null && headIP.getBytes().length>200)
		{
			actionErrors.add("headIP", new ActionMessage("headip.error.stringlength"));
		}
		
		if (tailIP!=null && tailIP.getBytes().length>200)
		{
			actionErrors.add("tailIP", new ActionMessage("tailip.error.stringlength"));
		}
		
		if (headVPNIP!=null && headVPNIP.getBytes().length>200)
		{
			actionErrors.add("headVPNIP", new ActionMessage("headvpnip.error.stringlength"));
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
		
		// Because this override does not call super.validate, a rule later added to
		// LSPForm.validate does not reach searches unless it is repeated here.
		return actionErrors;
	}
}
