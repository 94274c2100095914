/*
 * Struts form bean for an L2VC that extends LinkForm with two string properties, L2VPN and
 * BPDUTunnel, each with a ___hide companion. reset chains to LinkForm before clearing the four
 * fields here. validate takes LinkForm's error list and adds a 200-byte cap on fifteen fields it
 * does not declare, the same cap on L2VPN and BPDUTunnel, and a required-value check on L2VPN
 * alone.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.LinkForm;


import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class L2VCForm extends LinkForm implements L2VCConstants {

	public String L2VPN = null; 
	public String L2VPN___hide = null; 
	public String BPDUTunnel = null; 
	public String BPDUTunnel___hide = null; 

	/**
	 * The accessor names give Struts the properties l2vpn and bpdutunnel; request parameters must
	 * use those lower-case names to reach the capitalised fields.
	 */
	public String getL2vpn() { 
		return L2VPN; 
	} 
	public void setL2vpn(String L2VPN) { 
		this.L2VPN = L2VPN; 
	} 
	public String getL2vpn___hide() { 
		return L2VPN___hide; 
	} 
	public void setL2vpn___hide(String L2VPN___hide) { 
		this.L2VPN___hide = L2VPN___hide; 
	} 

	public String getBpdutunnel() { 
		return BPDUTunnel; 
	} 
	public void setBpdutunnel(String BPDUTunnel) { 
		this.BPDUTunnel = BPDUTunnel; 
	} 
	public String getBpdutunnel___hide() { 
		return BPDUTunnel___hide; 
	} 
	public void setBpdutunnel___hide(String BPDUTunnel___hide) { 
		this.BPDUTunnel___hide = BPDUTunnel___hide; 
	} 

    public void reset(ActionMapping mapping, HttpServletRequest request) {

	// LinkForm's own reset work is kept by running it first; the four fields here are then set to
	// null.
	super.reset(mapping, request);

		L2VPN = null; 
		L2VPN___hide = null; 
		BPDUTunnel = null; 
		BPDUTunnel___hide = null; 

    }


	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

		// Starting from the superclass result rather than a new ActionErrors keeps any errors
		// LinkForm reports; the checks below only add to it.
		ActionErrors errors = super.validate(mapping, request);

		if (LinkId != null && LinkId.getBytes().length > 200) {
			// Keys are qualified with L2VCConstants so the value declared there is used even if a
			// same-named constant is reachable through LinkForm's hierarchy; an unqualified name
			// inherited from two different declarations is ambiguous to the compiler.
			errors.add("LinkId", new ActionMessage(L2VCConstants.LINKID____STRINGLENGTHERROR));
		}

		if (Name != null && Name.getBytes().length > 200) {
			errors.add("Name", new ActionMessage(L2VCConstants.NAME____STRINGLENGTHERROR));
		}

		if (N1 != null && N1.getBytes().length > 200) {
			errors.add("N1", new ActionMessage(L2VCConstants.N1____STRINGLENGTHERROR));
		}

		if (NE1 != null && NE1.getBytes().length > 200) {
			errors.add("NE1", new ActionMessage(L2VCConstants.NE1____STRINGLENGTHERROR));
		}

		if (TP1 != null && TP1.getBytes().length > 200) {
			errors.add("TP1", new ActionMessage(L2VCConstants.TP1____STRINGLENGTHERROR));
		}

		if (OldType != null && OldType.getBytes().length > 200) {
			errors.add("OldType", new ActionMessage(L2VCConstants.OLDTYPE____STRINGLENGTHERROR));
		}

		if (Type != null && Type.getBytes().length > 200) {
			errors.add("Type", new ActionMessage(L2VCConstants.TYPE____STRINGLENGTHERROR));
		}

		if (Network != null && Network.getBytes().length > 200) {
			errors.add("Network", new ActionMessage(L2VCConstants.NETWORK____STRINGLENGTHERROR));
		}

		if (N2 != null && N2.getBytes().length > 200) {
			errors.add("N2", new ActionMessage(L2VCConstants.N2____STRINGLENGTHERROR));
		}

		if (NE2 != null && NE2.getBytes().length > 200) {
			errors.add("NE2", new ActionMessage(L2VCConstants.NE2____STRINGLENGTHERROR));
		}

		if (TP2 != null && TP2.getBytes().length > 200) {
			errors.add("TP2", new ActionMessage(L2VCConstants.TP2____STRINGLENGTHERROR));
		}

		if (PortMode != null && PortMode.getBytes().length > 200) {
			errors.add("PortMode", new ActionMessage(L2VCConstants.PORTMODE____STRINGLENGTHERROR));
		}

		if (Roles != null && Roles.getBytes().length > 200) {
			errors.add("Roles", new ActionMessage(L2VCConstants.ROLES____STRINGLENGTHERROR));
		}

		if (NNMi_UUId != null && NNMi_UUId.getBytes().length > 200) {
			errors.add("NNMi_UUId", new ActionMessage(L2VCConstants.NNMI_UUID____STRINGLENGTHERROR));
		}

		if (NNMi_Id != null && NNMi_Id.getBytes().length > 200) {
			errors.add("NNMi_Id", new ActionMessage(L2VCConstants.NNMI_ID____STRINGLENGTHERROR));
		}

		if (L2VPN != null && L2VPN.getBytes().length > 200) {
			errors.add("L2VPN", new ActionMessage(L2VPN____STRINGLENGTHERROR));
		}

		// L2VPN is required: a null skips the short-circuited length test and fails here, and ""
		// (0 bytes) also fails, while a single space passes. An over-200-byte value triggers only
		// the length error.
		if ((L2VPN == null) || (L2VPN.equals(""))) {
			errors.add("L2VPN", new ActionMessage(L2VPN_EMPTY));
		}

		// BPDUTunnel is optional; only its byte length is limited.
		if (BPDUTunnel != null && BPDUTunnel.getBytes().length > 200) {
			errors.add("BPDUTunnel", new ActionMessage(BPDUTUNNEL____STRINGLENGTHERROR));
		}

		// A non-empty list makes Struts return to the mapping's input instead of running the
		// action.
		return errors;
	}
}
