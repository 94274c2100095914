package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Returns LSPConnection Form For Struts
 */
public class LSPConnectionForm extends ActionForm implements LSPConnectionConstants {

	/**
	 * headPE
	 */
	public String headPE = null;

	/**
	 * Hide value of headPE
	 */
	public String headPE___hide = null;

	/**
	 * tailPE
	 */
	public String tailPE = null;

	/**
	 * Hide value of tailPE
	 */
	public String tailPE___hide = null;

	/**
	 * UsageMode
	 */
	public String UsageMode = null;

	/**
	 * Hide value of UsageMode
	 */
	public String UsageMode___hide = null;

	/**
	 * VpnId
	 */
	public String VpnId = null;

	/**
	 * Hide value of VpnId
	 */
	public String VpnId___hide = null;

	/**
	 * Getter of headPE Field
	 * 
	 * @return String headPE
	 */
	public String getHeadpe() {
		return headPE;
	}

	/**
	 * Setter of headPE Field
	 * 
	 * @param headpe
	 *            referencing Field
	 */
	public void setHeadpe(String headpe) {
		headPE = headpe;
	}

	/**
	 * Getter of headPE___hide Field
	 * 
	 * @return String headPE___hide
	 */
	public String getHeadpe___hide() {
		return headPE___hide;
	}

	/**
	 * Setter of headPE___hide Field
	 * 
	 * @param headpe___hide
	 *            referencing Field
	 */
	public void setHeadpe___hide(String headpe___hide) {
		headPE___hide = headpe___hide;
	}

	/**
	 * Getter of tailPE Field
	 * 
	 * @return String tailPE
	 */
	public String getTailpe() {
		return tailPE;
	}

	/**
	 * Setter of tailPE Field
	 * 
	 * @param tailpe
	 *            referencing Field
	 */
	public void setTailpe(String tailpe) {
		tailPE = tailpe;
	}

	/**
	 * Getter of tailPE___hide Field
	 * 
	 * @return String tailPE___hide
	 */
	public String getTailpe___hide() {
		return tailPE___hide;
	}

	/**
	 * Setter of tailPE___hide Field
	 * 
	 * @param tailpe___hide
	 *            referencing Field
	 */
	public void setTailpe___hide(String tailpe___hide) {
		tailPE___hide = tailpe___hide;
	}

	/**
	 * Getter of UsageMode Field
	 * 
	 * @return String UsageMode
	 */
	public String getUsagemode() {
		return UsageMode;
	}

	/**
	 * Setter of UsageMode Field
	 * 
	 * @param usagemode
	 *            referencing Field
	 */
	public void setUsagemode(String usagemode) {
		UsageMode = usagemode;
	}

	/**
	 * Getter of UsageMode___hide Field
	 * 
	 * @return String UsageMode___hide
	 */
	public String getUsagemode___hide() {
		return UsageMode___hide;
	}

	/**
	 * Setter of UsageMode___hide Field
	 * 
	 * @param usagemode___hide
	 *            referencing Field
	 */
	public void setUsagemode___hide(String usagemode___hide) {
		UsageMode___hide = usagemode___hide;
	}

	/**
	 * Getter of VpnId Field
	 * 
	 * @return String VpnId
	 */
	public String getVpnid() {
		return VpnId;
	}

	/**
	 * Setter of VpnId Field
	 * 
	 * @param vpnid
	 *            referencing Field
	 */
	public void setVpnid(String vpnid) {
		VpnId = vpnid;
	}

	/**
	 * Getter of VpnId___hide Field
	 * 
	 * @return String VpnId___hide
	 */
	public String getVpnid___hide() {
		return VpnId___hide;
	}

	/**
	 * Setter of VpnId___hide Field
	 * 
	 * @param vpnid___hide
	 *            referencing Field
	 */
	public void setVpnid___hide(String vpnid___hide) {
		VpnId___hide = vpnid___hide;
	}

	/**
	 * Reset method for fields
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		headPE = null;
		headPE___hide = null;
		tailPE = null;
		tailPE___hide = null;
		UsageMode = null;
		UsageMode___hide = null;
		VpnId = null;
		VpnId___hide = null;
	}

	/**
	 * Validation Method: every field is limited to 200 bytes; the head PE and the VPN id are
	 * required.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();

		if (headPE != null && headPE.getBytes().length > 200) {
			errors.add(HEADPE_FIELD, new ActionMessage(HEADPE____STRINGLENGTHERROR));
		}
		if (headPE == null || headPE.equals("")) {
			errors.add(HEADPE_FIELD, new ActionMessage(HEADPE_EMPTY));
		}

		if (tailPE != null && tailPE.getBytes().length > 200) {
			errors.add(TAILPE_FIELD, new ActionMessage(TAILPE____STRINGLENGTHERROR));
		}

		if (UsageMode != null && UsageMode.getBytes().length > 200) {
			errors.add(USAGEMODE_FIELD, new ActionMessage(USAGEMODE____STRINGLENGTHERROR));
		}

		if (VpnId != null && VpnId.getBytes().length > 200) {
			errors.add(VPNID_FIELD, new ActionMessage(VPNID____STRINGLENGTHERROR));
		}
		if (VpnId == null || VpnId.equals("")) {
			errors.add(VPNID_FIELD, new ActionMessage(VPNID_EMPTY));
		}

		return errors;
	}

}
