/*
 * Search variant of the flow point form, reusing every field, accessor and reset from
 * FlowPointForm and replacing validate so any field may be left blank as a search criterion. It
 * keeps the same 200-byte limits and adds a check that QoSChildEnabled, when given, reads as a
 * boolean.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class FlowPointFormSearch
	extends FlowPointForm
	implements FlowPointConstants
{

	/**
	* Validate bean properties
	**/

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// super.validate is not called, so the TerminationPointId emptiness check does not apply
		// to searches.
		ActionErrors errors = new ActionErrors();

		if(TerminationPointId != null)
		{
			if(TerminationPointId.getBytes().length > 200)
			{
				errors.add("TerminationPointId", new ActionMessage("terminationpointid.error.stringlength"));
			}
		}
		if(AttachmentId != null)
		{
			if(AttachmentId.getBytes().length > 200)
			{
				errors.add("AttachmentId", new ActionMessage("attachmentid.error.stringlength"));
			}
		}
		if(QoSProfile_in != null)
		{
			if(QoSProfile_in.getBytes().length > 200)
			{
				errors.add("QoSProfile_in", new ActionMessage("qosprofile_in.error.stringlength"));
			}
		}
		if(QoSProfile_out != null)
		{
			if(QoSProfile_out.getBytes().length > 200)
			{
				errors.add("QoSProfile_out", new ActionMessage("qosprofile_out.error.stringlength"));
			}
		}
		// Null, "", or true/false in any case are accepted: "TRUE" and "False" pass, while "yes"
		// or "1" add the not-boolean error.
		if( QoSChildEnabled != null
			&& !QoSChildEnabled.equalsIgnoreCase("")
			&& !QoSChildEnabled.equalsIgnoreCase("true")
			&& !QoSChildEnabled.equalsIgnoreCase("false") )
		{
			errors.add("QoSChildEnabled", new ActionMessage("qoschildenabled.error.notboolean"));
		}
		if(RateLimit_in != null)
		{
			if(RateLimit_in.getBytes().length > 200)
			{
				errors.add("RateLimit_in", new ActionMessage("ratelimit_in.error.stringlength"));
			}
		}
		if(RateLimit_out != null)
		{
			if(RateLimit_out.getBytes().length > 200)
			{
				errors.add("RateLimit_out", new ActionMessage("ratelimit_out.error.stringlength"));
			}
		}
		if(UsageMode != null)
		{
			if(UsageMode.getBytes().length > 200)
			{
				errors.add("UsageMode", new ActionMessage("usagemode.error.stringlength"));
			}
		}

		return errors;
	}
}
