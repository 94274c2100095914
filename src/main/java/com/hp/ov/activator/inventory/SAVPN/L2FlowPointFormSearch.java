/*
 * Search variant of the L2 flow point form: it keeps the fields, accessors and reset of
 * L2FlowPointForm but replaces validate with length-only checks. Because it starts from an empty
 * ActionErrors instead of calling super.validate, neither L2FlowPointForm's nor FlowPointForm's
 * validation runs for this form.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class L2FlowPointFormSearch extends L2FlowPointForm implements L2FlowPointConstants {

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

		ActionErrors errors = new ActionErrors();

		// Each field, including those not declared in the L2 classes, gets the same 200-byte cap
		// as in L2FlowPointForm; a null or empty value passes every check here.
		if (TerminationPointId != null && TerminationPointId.getBytes().length > 200) {
			errors.add("TerminationPointId", new ActionMessage("terminationpointid.error.stringlength"));
		}


		if (AttachmentId != null && AttachmentId.getBytes().length > 200) {
			errors.add("AttachmentId", new ActionMessage("attachmentid.error.stringlength"));
		}


		if (QoSProfile_in != null && QoSProfile_in.getBytes().length > 200) {
			errors.add("QoSProfile_in", new ActionMessage("qosprofile_in.error.stringlength"));
		}


		if (QoSProfile_out != null && QoSProfile_out.getBytes().length > 200) {
			errors.add("QoSProfile_out", new ActionMessage("qosprofile_out.error.stringlength"));
		}


		if (RateLimit_in != null && RateLimit_in.getBytes().length > 200) {
			errors.add("RateLimit_in", new ActionMessage("ratelimit_in.error.stringlength"));
		}


		if (RateLimit_out != null && RateLimit_out.getBytes().length > 200) {
			errors.add("RateLimit_out", new ActionMessage("ratelimit_out.error.stringlength"));
		}


		if (UsageMode != null && UsageMode.getBytes().length > 200) {
			errors.add("UsageMode", new ActionMessage("usagemode.error.stringlength"));
		}


		if (ConnectionId != null && ConnectionId.getBytes().length > 200) {
			errors.add("ConnectionId", new ActionMessage("connectionid.error.stringlength"));
		}


		if (ServiceType != null && ServiceType.getBytes().length > 200) {
			errors.add("ServiceType", new ActionMessage("servicetype.error.stringlength"));
		}


		if (Facing != null && Facing.getBytes().length > 200) {
			errors.add("Facing", new ActionMessage("facing.error.stringlength"));
		}

		// An empty list lets Struts continue to the action; any entry sends the request back with
		// the messages keyed by field name.
		return errors;
	}
}
