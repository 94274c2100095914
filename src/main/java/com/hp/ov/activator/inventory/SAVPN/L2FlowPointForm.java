/*
 * Struts form bean for an L2 flow point: it extends FlowPointForm with ConnectionId, ServiceType
 * and Facing, plus the ConnectionId___hide and Facing___hide companions. Struts calls reset before
 * copying request parameters into the fields through the accessors, then calls validate, whose
 * returned errors decide whether the request goes on. Both reset and validate run the
 * FlowPointForm version first and then extend its work, so the fields this class does not declare
 * and its own fields are handled together.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class L2FlowPointForm extends FlowPointForm implements L2FlowPointConstants {

    public String ConnectionId = null; 
	public String ConnectionId___hide = null; 
	public String ServiceType = null; 
	public String Facing = null; 
	public String Facing___hide = null; 

	/**
	 * JavaBeans introspection turns getConnectionid/setConnectionid into the property name
	 * connectionid, so request parameters must use that lower-case name to reach the ConnectionId
	 * field.
	 */
	public String getConnectionid() { 
		return ConnectionId; 
	} 
	public void setConnectionid(String ConnectionId) { 
		this.ConnectionId = ConnectionId; 
	} 
	public String getConnectionid___hide() { 
		return ConnectionId___hide; 
	} 
	public void setConnectionid___hide(String ConnectionId___hide) { 
		this.ConnectionId___hide = ConnectionId___hide; 
	} 

	public String getServicetype() { 
		return ServiceType; 
	} 
	public void setServicetype(String ServiceType) { 
		this.ServiceType = ServiceType; 
	} 

	public String getFacing() { 
		return Facing; 
	} 
	public void setFacing(String Facing) { 
		this.Facing = Facing; 
	} 
	public String getFacing___hide() { 
		return Facing___hide; 
	} 
	public void setFacing___hide(String Facing___hide) { 
		this.Facing___hide = Facing___hide; 
	} 

    public void reset(ActionMapping mapping, HttpServletRequest request) {

		// FlowPointForm's own reset work is kept by running it first; the five fields below are
		// then set to null so no value from an earlier request survives into the next population.
		super.reset(mapping, request);

		ConnectionId = null; 
		ConnectionId___hide = null; 
		ServiceType = null; 
		Facing = null; 
		Facing___hide = null; 

    }


	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

        // Errors reported by FlowPointForm.validate are collected first, and every check below
        // adds to that same ActionErrors object.
        ActionErrors errors = super.validate(mapping, request);

		// The limit counts bytes in the platform default encoding, not characters: 100 characters
		// that each encode to 3 bytes give 300 bytes and fail, while 200 single-byte characters
		// pass. A null field is skipped by the short-circuit, so an absent value never raises an
		// error here.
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

		// None of the three fields declared in this class is required; only the 200-byte limit
		// applies to them.
		if (ConnectionId != null && ConnectionId.getBytes().length > 200) {
			errors.add("ConnectionId", new ActionMessage("connectionid.error.stringlength"));
		}

		if (ServiceType != null && ServiceType.getBytes().length > 200) {
			errors.add("ServiceType", new ActionMessage("servicetype.error.stringlength"));
		}

		if (Facing != null && Facing.getBytes().length > 200) {
			errors.add("Facing", new ActionMessage("facing.error.stringlength"));
		}


		return errors;
	}
}
