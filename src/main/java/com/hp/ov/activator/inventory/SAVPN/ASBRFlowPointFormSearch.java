/*
 * Search variant of the ASBR flow point form, taking its properties and reset from
 * ASBRFlowPointForm and replacing only validate. Its validate keeps the 200-byte cap on all ten
 * main values but has no required-field checks, so any field may be left blank.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Redeclaring ASBRFlowPointConstants adds nothing, since the parent class already implements it.
 */
public class ASBRFlowPointFormSearch extends ASBRFlowPointForm
	implements ASBRFlowPointConstants {


	/**
	 * Overrides the parent validate without calling super, so the parent's empty checks on
	 * TerminationPointId and ASBRServiceId do not run for this form.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request){
		ActionErrors errors = new ActionErrors();


		// Same byte cap and message key as the parent; here a null or "" TerminationPointId
		// produces no error.
		if (TerminationPointId != null) {
			if (TerminationPointId.getBytes().length > 200 ){
				errors.add("TerminationPointId", new ActionMessage("terminationpointid.error.stringlength"));
			}
		}



		// ASBRServiceId likewise drops its required check and keeps only the length cap.
		if (ASBRServiceId != null) {
			if (ASBRServiceId.getBytes().length > 200 ){
				errors.add("ASBRServiceId", new ActionMessage("asbrserviceid.error.stringlength"));
			}
		}



		if (VRFName != null) {
			if (VRFName.getBytes().length > 200 ){
				errors.add("VRFName", new ActionMessage("vrfname.error.stringlength"));
			}
		}



		if (QoSProfile_in != null) {
			if (QoSProfile_in.getBytes().length > 200 ){
				errors.add("QoSProfile_in", new ActionMessage("qosprofile_in.error.stringlength"));
			}
		}



		if (QoSProfile_out != null) {
			if (QoSProfile_out.getBytes().length > 200 ){
				errors.add("QoSProfile_out", new ActionMessage("qosprofile_out.error.stringlength"));
			}
		}



		if (RateLimit_in != null) {
			if (RateLimit_in.getBytes().length > 200 ){
				errors.add("RateLimit_in", new ActionMessage("ratelimit_in.error.stringlength"));
			}
		}



		if (RateLimit_out != null) {
			if (RateLimit_out.getBytes().length > 200 ){
				errors.add("RateLimit_out", new ActionMessage("ratelimit_out.error.stringlength"));
			}
		}



		if (Protocol != null) {
			if (Protocol.getBytes().length > 200 ){
				errors.add("Protocol", new ActionMessage("protocol.error.stringlength"));
			}
		}



		if (PE_InterfaceIP != null) {
			if (PE_InterfaceIP.getBytes().length > 200 ){
				errors.add("PE_InterfaceIP", new ActionMessage("pe_interfaceip.error.stringlength"));
			}
		}



		if (CE_InterfaceIP != null) {
			if (CE_InterfaceIP.getBytes().length > 200 ){
				errors.add("CE_InterfaceIP", new ActionMessage("ce_interfaceip.error.stringlength"));
			}
		}



		// An empty ActionErrors comes back whenever no value is over 200 bytes, including when
		// every field is blank.
		return( errors );
	}

}
