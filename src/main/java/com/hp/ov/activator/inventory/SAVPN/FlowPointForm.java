/*
 * Struts form bean holding the eight flow point values as strings, each paired with a ___hide
 * companion string. Struts calls reset before copying request parameters in through the setters,
 * then calls validate; a non-empty ActionErrors result returns the request to the mapping's input
 * page. Accessor names lowercase everything after the first letter, so the bean property for
 * TerminationPointId is terminationpointid, and request parameters must use that spelling.
 * FlowPointFormSearch inherits the fields, accessors and reset and replaces only validate.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Fields are public as well as exposed through accessors; writing a field directly and calling its
 * setter change the same storage.
 */
public class FlowPointForm
	extends ActionForm
	implements FlowPointConstants
{
	/**
	 * Each value starts as null, which validate treats as absent: length checks skip null, and
	 * only TerminationPointId additionally rejects it.
	 */
	public  String  TerminationPointId = null;
	/**
	 * The ___hide companions are never read by validate here; this class only stores, exposes and
	 * clears them.
	 */
	public  String  TerminationPointId___hide = null;

	public  String  AttachmentId = null;
	public  String  AttachmentId___hide = null;

	public  String  QoSProfile_in = null;
	public  String  QoSProfile_in___hide = null;

	public  String  QoSProfile_out = null;
	public  String  QoSProfile_out___hide = null;

	/**
	 * Any string is accepted for QoSChildEnabled in this form; the true/false check exists only in
	 * FlowPointFormSearch.
	 */
	public  String  QoSChildEnabled = null;
	public  String  QoSChildEnabled___hide = null;

	public  String  RateLimit_in = null;
	public  String  RateLimit_in___hide = null;

	public  String  RateLimit_out = null;
	public  String  RateLimit_out___hide = null;

	public  String  UsageMode = null;
	public  String  UsageMode___hide = null;


	/**
	* Property accessor methods
	**/

	public String getTerminationpointid()
	{
		return TerminationPointId;
	}
	/**
	 * This setter name defines the bean property terminationpointid, the name Struts matches
	 * against request parameters; every accessor pair below follows the same pattern.
	 */
	public void setTerminationpointid(String terminationpointid)
	{
		this.TerminationPointId = terminationpointid;
	}

	public String getTerminationpointid___hide()
	{
		return TerminationPointId___hide;
	}
	public void setTerminationpointid___hide(String terminationpointid___hide)
	{
		this.TerminationPointId___hide = terminationpointid___hide;
	}

	public String getAttachmentid()
	{
		return AttachmentId;
	}
	public void setAttachmentid(String attachmentid)
	{
		this.AttachmentId = attachmentid;
	}

	public String getAttachmentid___hide()
	{
		return AttachmentId___hide;
	}
	public void setAttachmentid___hide(String attachmentid___hide)
	{
		this.AttachmentId___hide = attachmentid___hide;
	}

	public String getQosprofile_in()
	{
		return QoSProfile_in;
	}
	public void setQosprofile_in(String qosprofile_in)
	{
		this.QoSProfile_in = qosprofile_in;
	}

	public String getQosprofile_in___hide()
	{
		return QoSProfile_in___hide;
	}
	public void setQosprofile_in___hide(String qosprofile_in___hide)
	{
		this.QoSProfile_in___hide = qosprofile_in___hide;
	}

	public String getQosprofile_out()
	{
		return QoSProfile_out;
	}
	public void setQosprofile_out(String qosprofile_out)
	{
		this.QoSProfile_out = qosprofile_out;
	}

	public String getQosprofile_out___hide()
	{
		return QoSProfile_out___hide;
	}
	public void setQosprofile_out___hide(String qosprofile_out___hide)
	{
		this.QoSProfile_out___hide = qosprofile_out___hide;
	}

	public String getQoschildenabled()
	{
		return QoSChildEnabled;
	}
	public void setQoschildenabled(String qoschildenabled)
	{
		this.QoSChildEnabled = qoschildenabled;
	}

	public String getQoschildenabled___hide()
	{
		return QoSChildEnabled___hide;
	}
	public void setQoschildenabled___hide(String qoschildenabled___hide)
	{
		this.QoSChildEnabled___hide = qoschildenabled___hide;
	}

	public String getRatelimit_in()
	{
		return RateLimit_in;
	}
	public void setRatelimit_in(String ratelimit_in)
	{
		this.RateLimit_in = ratelimit_in;
	}

	public String getRatelimit_in___hide()
	{
		return RateLimit_in___hide;
	}
	public void setRatelimit_in___hide(String ratelimit_in___hide)
	{
		this.RateLimit_in___hide = ratelimit_in___hide;
	}

	public String getRatelimit_out()
	{
		return RateLimit_out;
	}
	public void setRatelimit_out(String ratelimit_out)
	{
		this.RateLimit_out = ratelimit_out;
	}

	public String getRatelimit_out___hide()
	{
		return RateLimit_out___hide;
	}
	public void setRatelimit_out___hide(String ratelimit_out___hide)
	{
		this.RateLimit_out___hide = ratelimit_out___hide;
	}

	public String getUsagemode()
	{
		return UsageMode;
	}
	public void setUsagemode(String usagemode)
	{
		this.UsageMode = usagemode;
	}

	public String getUsagemode___hide()
	{
		return UsageMode___hide;
	}
	public void setUsagemode___hide(String usagemode___hide)
	{
		this.UsageMode___hide = usagemode___hide;
	}


	/**
	* Reset bean properties
	**/

	public void reset(ActionMapping mapping,
						HttpServletRequest request)
	{
		// After the ActionForm reset, every value and ___hide field is nulled so a reused form
		// keeps nothing from an earlier submission, and a parameter absent from the new request
		// leaves its field null.
		super.reset(mapping,request);
		TerminationPointId = null;
		TerminationPointId___hide = null;
		AttachmentId = null;
		AttachmentId___hide = null;
		QoSProfile_in = null;
		QoSProfile_in___hide = null;
		QoSProfile_out = null;
		QoSProfile_out___hide = null;
		QoSChildEnabled = null;
		QoSChildEnabled___hide = null;
		RateLimit_in = null;
		RateLimit_in___hide = null;
		RateLimit_out = null;
		RateLimit_out___hide = null;
		UsageMode = null;
		UsageMode___hide = null;
	}

	/**
	* Validate bean properties
	**/

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// Every failure is collected rather than stopping at the first, each filed under its
		// property name so the page can show it beside that field.
		ActionErrors errors = new ActionErrors();

		if(TerminationPointId != null)
		{
			// Length is counted in bytes of the platform default encoding, not characters: under a
			// UTF-8 default, 150 Cyrillic characters count as 300 bytes and fail, while 200 ASCII
			// characters pass.
			if(TerminationPointId.getBytes().length > 200)
			{
				errors.add("TerminationPointId", new ActionMessage("terminationpointid.error.stringlength"));
			}
		}
		// This runs independently of the length check: null or "" yields only the empty error, a
		// 201-byte value only the length error, and a single space passes both.
		if(TerminationPointId == null || TerminationPointId.equals(""))
		{
			errors.add("TerminationPointId", new ActionMessage("terminationpointid.error.empty"));
		}
		// The remaining fields are optional: only the 200-byte limit applies, and null or empty
		// values pass.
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

		// An empty collection means the form passed.
		return errors;
	}
}
