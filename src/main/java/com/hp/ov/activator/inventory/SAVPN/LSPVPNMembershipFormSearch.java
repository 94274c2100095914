package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Returns LSPVPNMembership for Search objects Form For Struts
 */
public class LSPVPNMembershipFormSearch extends LSPVPNMembershipForm implements LSPVPNMembershipConstants {

	/**
	 * Validation Method for search results
	 * 
	 * @param mapping
	 *            action mapping
	 * @param request
	 *            referencing HttpServletRequest
	 * @return ActionErrors errors
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

		// Does not call the parent's validate, so VPNId and LSPId may be blank here. Only the
		// 200-byte limit applies.
		ActionErrors errors = new ActionErrors();

		if (VPNId != null
				&& VPNId.getBytes().length > 200) {
			errors.add("VPNId",
					new ActionMessage("vpnid.error.stringlength"));
		}

		if (LSPId != null
				&& LSPId.getBytes().length > 200) {
			errors.add("LSPId",
					new ActionMessage("lspid.error.stringlength"));
		}

		return errors;
	}

}
