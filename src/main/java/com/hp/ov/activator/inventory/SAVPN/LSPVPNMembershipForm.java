package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Returns LSPVPNMembership Form For Struts
 */
public class LSPVPNMembershipForm extends ActionForm implements LSPVPNMembershipConstants {

	/**
	 * VPNId
	 */
	public String VPNId = null;

	/**
	 * Hide value of VPNId
	 */
	public String VPNId___hide = null;

	/**
	 * LSPId
	 */
	public String LSPId = null;

	/**
	 * Hide value of LSPId
	 */
	public String LSPId___hide = null;

	/**
	 * Getter of VPNId Field
	 * 
	 * @return String VPNId
	 */
	public String getVpnid() {
		return VPNId;
	}

	/**
	 * Setter of VPNId Field
	 * 
	 * @param vpnid
	 *            referencing Field
	 */
	public void setVpnid(String vpnid) {
		VPNId = vpnid;
	}

	/**
	 * Getter of VPNId___hide Field
	 * 
	 * @return String VPNId___hide
	 */
	public String getVpnid___hide() {
		return VPNId___hide;
	}

	/**
	 * Setter of VPNId___hide Field
	 * 
	 * @param vpnid___hide
	 *            referencing Field
	 */
	public void setVpnid___hide(String vpnid___hide) {
		VPNId___hide = vpnid___hide;
	}

	/**
	 * Getter of LSPId Field
	 * 
	 * @return String LSPId
	 */
	public String getLspid() {
		return LSPId;
	}

	/**
	 * Setter of LSPId Field
	 * 
	 * @param lspid
	 *            referencing Field
	 */
	public void setLspid(String lspid) {
		LSPId = lspid;
	}

	/**
	 * Getter of LSPId___hide Field
	 * 
	 * @return String LSPId___hide
	 */
	public String getLspid___hide() {
		return LSPId___hide;
	}

	/**
	 * Setter of LSPId___hide Field
	 * 
	 * @param lspid___hide
	 *            referencing Field
	 */
	public void setLspid___hide(String lspid___hide) {
		LSPId___hide = lspid___hide;
	}

	/**
	 * Reset method for fields
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// The parent reset runs first, then both values and their ___hide companions are cleared.
		// A bean reused across requests then starts empty, and an omitted id fails the empty check
		// rather than keeping an older value.
		super.reset(mapping, request);
		VPNId = null;
		VPNId___hide = null;
		LSPId = null;
		LSPId___hide = null;
	}

	/**
	 * Validation Method
	 */

public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {

		// Both ids are required and limited to 200 bytes in the default charset. Each field yields
		// at most one message, since a null or "" value cannot also be too long.
		ActionErrors errors = new ActionErrors();

		if (VPNId != null
				&& VPNId
						.getBytes().length > 200) {
			errors.add("VPNId",
					new ActionMessage("vpnid.error.stringlength"));
		}
		// Only null and "" count as empty. An id of spaces passes, because nothing is trimmed.
		if (VPNId == null
				|| VPNId.equals(""))
		{
				errors.add("VPNId",
						new ActionMessage("vpnid.error.empty"));
		}

		if (LSPId != null
				&& LSPId.getBytes().length > 200) {
			errors.add("LSPId",
					new ActionMessage("lspid.error.stringlength"));
		}
		if (LSPId == null
				|| LSPId.equals(""))
		{
				errors.add("LSPId",
						new ActionMessage("lspid.error.empty"));
		}

		return errors;
	}

}
