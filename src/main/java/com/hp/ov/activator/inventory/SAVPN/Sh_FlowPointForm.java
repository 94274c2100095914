package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Struts form bean holding one Sh_FlowPoint record as strings, each with a companion ___hide
 * value. Struts finds properties through the getters, so request parameters use the getter-derived
 * name, not the field name. For example, getTerminationpointid gives the property
 * "terminationpointid", not "TerminationPointID".
 */
public class Sh_FlowPointForm extends ActionForm implements Sh_FlowPointConstants
{

	public String TerminationPointID = null;

	/**
	 * The ___hide values are stored and cleared together with their field, but validate never
	 * checks them.
	 */
	public String TerminationPointID___hide = null;

	public String AttachmentId = null;

	public String AttachmentId___hide = null;

	public String QoSProfile_in = null;

	public String QoSProfile_in___hide = null;

	public String QoSProfile_out = null;

	public String QoSProfile_out___hide = null;

	public String RateLimit_in = null;

	public String RateLimit_in___hide = null;

	public String RateLimit_out = null;

	public String RateLimit_out___hide = null;

	public String Marker = null;

	public String Marker___hide = null;

	public String UploadStatus = null;

	public String UploadStatus___hide = null;

	public String DBPrimaryKey = null;

	public String DBPrimaryKey___hide = null;

	/**
	 * Constructor
	 */
	public Sh_FlowPointForm()
	{
		super();
	}

	/**
	 * This is the getter method for the TerminationPointID property.
	 * @see java.lang.String
	 */
	public String getTerminationpointid()
	{
		// Renaming this getter or its setter changes the bean property name, and every page or
		// request parameter that uses "terminationpointid" stops matching.
		return TerminationPointID;
	}

	/**
	 * This is the setter method for the TerminationPointID property.
	 * @see java.lang.String
	 */
	public void setTerminationpointid(String value)
	{
		this.TerminationPointID = value;
	}

	/**
	 * This is the getter method for the TerminationPointID___hide property.
	 * Hidden attribute
	 * @see java.lang.String
	 */
	public String getTerminationpointid___hide()
	{
		return this.TerminationPointID___hide;
	}

	/**
	 * This is the setter method for the TerminationPointID___hide property.
	 * Hidden attribute
	 * @see java.lang.String
	 */
	public void setTerminationpointid___hide(String value)
	{
		this.TerminationPointID___hide = value;
	}

	/**
	 * This is the getter method for the AttachmentId property.
	 * @see java.lang.String
	 */
	public String getAttachmentid()
	{
		return AttachmentId;
	}

	/**
	 * This is the setter method for the AttachmentId property.
	 * @see java.lang.String
	 */
	public void setAttachmentid(String value)
	{
		this.AttachmentId = value;
	}

	/**
	 * This is the getter method for the AttachmentId___hide property.
	 * Hidden attribute
	 * @see java.lang.String
	 */
	public String getAttachmentid___hide()
	{
		return this.AttachmentId___hide;
	}

	/**
	 * This is the setter method for the AttachmentId___hide property.
	 * Hidden attribute
	 * @see java.lang.String
	 */
	public void setAttachmentid___hide(String value)
	{
		this.AttachmentId___hide = value;
	}

	/**
	 * This is the getter method for the QoSProfile_in property.
	 * @see java.lang.String
	 */
	public String getQosprofile_in()
	{
		return QoSProfile_in;
	}

	/**
	 * This is the setter method for the QoSProfile_in property.
	 * @see java.lang.String
	 */
	public void setQosprofile_in(String value)
	{
		this.QoSProfile_in = value;
	}

	/**
	 * This is the getter method for the QoSProfile_in___hide property.
	 * Hidden attribute
	 * @see java.lang.String
	 */
	public String getQosprofile_in___hide()
	{
		return this.QoSProfile_in___hide;
	}

	/**
	 * This is the setter method for the QoSProfile_in___hide property.
	 * Hidden attribute
	 * @see java.lang.String
	 */
	public void setQosprofile_in___hide(String value)
	{
		this.QoSProfile_in___hide = value;
	}

	/**
	 * This is the getter method for the QoSProfile_out property.
	 * @see java.lang.String
	 */
	public String getQosprofile_out()
	{
		return QoSProfile_out;
	}

	/**
	 * This is the setter method for the QoSProfile_out property.
	 * @see java.lang.String
	 */
	public void setQosprofile_out(String value)
	{
		this.QoSProfile_out = value;
	}

	/**
	 * This is the getter method for the QoSProfile_out___hide property.
	 * Hidden attribute
	 * @see java.lang.String
	 */
	public String getQosprofile_out___hide()
	{
		return this.QoSProfile_out___hide;
	}

	/**
	 * This is the setter method for the QoSProfile_out___hide property.
	 * Hidden attribute
	 * @see java.lang.String
	 */
	public void setQosprofile_out___hide(String value)
	{
		this.QoSProfile_out___hide = value;
	}

	/**
	 * This is the getter method for the RateLimit_in property.
	 * @see java.lang.String
	 */
	public String getRatelimit_in()
	{
		return RateLimit_in;
	}

	/**
	 * This is the setter method for the RateLimit_in property.
	 * @see java.lang.String
	 */
	public void setRatelimit_in(String value)
	{
		this.RateLimit_in = value;
	}

	/**
	 * This is the getter method for the RateLimit_in___hide property.
	 * Hidden attribute
	 * @see java.lang.String
	 */
	public String getRatelimit_in___hide()
	{
		return this.RateLimit_in___hide;
	}

	/**
	 * This is the setter method for the RateLimit_in___hide property.
	 * Hidden attribute
	 * @see java.lang.String
	 */
	public void setRatelimit_in___hide(String value)
	{
		this.RateLimit_in___hide = value;
	}

	/**
	 * This is the getter method for the RateLimit_out property.
	 * @see java.lang.String
	 */
	public String getRatelimit_out()
	{
		return RateLimit_out;
	}

	/**
	 * This is the setter method for the RateLimit_out property.
	 * @see java.lang.String
	 */
	public void setRatelimit_out(String value)
	{
		this.RateLimit_out = value;
	}

	/**
	 * This is the getter method for the RateLimit_out___hide property.
	 * Hidden attribute
	 * @see java.lang.String
	 */
	public String getRatelimit_out___hide()
	{
		return this.RateLimit_out___hide;
	}

	/**
	 * This is the setter method for the RateLimit_out___hide property.
	 * Hidden attribute
	 * @see java.lang.String
	 */
	public void setRatelimit_out___hide(String value)
	{
		this.RateLimit_out___hide = value;
	}

	/**
	 * This is the getter method for the Marker property.
	 * @see java.lang.String
	 */
	public String getMarker()
	{
		return Marker;
	}

	/**
	 * This is the setter method for the Marker property.
	 * @see java.lang.String
	 */
	public void setMarker(String value)
	{
		this.Marker = value;
	}

	/**
	 * This is the getter method for the Marker___hide property.
	 * Hidden attribute
	 * @see java.lang.String
	 */
	public String getMarker___hide()
	{
		return this.Marker___hide;
	}

	/**
	 * This is the setter method for the Marker___hide property.
	 * Hidden attribute
	 * @see java.lang.String
	 */
	public void setMarker___hide(String value)
	{
		this.Marker___hide = value;
	}

	/**
	 * This is the getter method for the UploadStatus property.
	 * @see java.lang.String
	 */
	public String getUploadstatus()
	{
		return UploadStatus;
	}

	/**
	 * This is the setter method for the UploadStatus property.
	 * @see java.lang.String
	 */
	public void setUploadstatus(String value)
	{
		this.UploadStatus = value;
	}

	/**
	 * This is the getter method for the UploadStatus___hide property.
	 * Hidden attribute
	 * @see java.lang.String
	 */
	public String getUploadstatus___hide()
	{
		return this.UploadStatus___hide;
	}

	/**
	 * This is the setter method for the UploadStatus___hide property.
	 * Hidden attribute
	 * @see java.lang.String
	 */
	public void setUploadstatus___hide(String value)
	{
		this.UploadStatus___hide = value;
	}

	/**
	 * This is the getter method for the DBPrimaryKey property.
	 * @see java.lang.String
	 */
	public String getDbprimarykey()
	{
		return DBPrimaryKey;
	}

	/**
	 * This is the setter method for the DBPrimaryKey property.
	 * @see java.lang.String
	 */
	public void setDbprimarykey(String value)
	{
		this.DBPrimaryKey = value;
	}

	/**
	 * This is the getter method for the DBPrimaryKey___hide property.
	 * Hidden attribute
	 * @see java.lang.String
	 */
	public String getDbprimarykey___hide()
	{
		return this.DBPrimaryKey___hide;
	}

	/**
	 * This is the setter method for the DBPrimaryKey___hide property.
	 * Hidden attribute
	 * @see java.lang.String
	 */
	public void setDbprimarykey___hide(String value)
	{
		this.DBPrimaryKey___hide = value;
	}

	/**
	 * Reset method that automatically is called from Struts
	 * @param mapping - the actionMapping used to select this instance
	 * @param request -  the servlet request we are processing
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		// Struts calls reset before filling the form from the request. Clearing every field means
		// a value the new request omits ends up null instead of keeping an earlier request's
		// value, which matters when the form is kept in session scope.
		super.reset(mapping, request);

		// Any field added to this form must also be cleared here, or its value carries over
		// between requests.
		this.TerminationPointID = null;
		this.TerminationPointID___hide = null;
		this.AttachmentId = null;
		this.AttachmentId___hide = null;
		this.QoSProfile_in = null;
		this.QoSProfile_in___hide = null;
		this.QoSProfile_out = null;
		this.QoSProfile_out___hide = null;
		this.RateLimit_in = null;
		this.RateLimit_in___hide = null;
		this.RateLimit_out = null;
		this.RateLimit_out___hide = null;
		this.Marker = null;
		this.Marker___hide = null;
		this.UploadStatus = null;
		this.UploadStatus___hide = null;
		this.DBPrimaryKey = null;
		this.DBPrimaryKey___hide = null;
	}

	/**
	 * Validate method that automatically is called from Struts
	 * @param mapping - the actionMapping used to select this instance
	 * @param request -  the servlet request we are processing
	 * @return the Struts validation errors
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// When validation is enabled for the mapping, a non-empty result makes Struts return to
		// the mapping's input page instead of running the action. Every check runs, so one submit
		// can report errors for several fields at once.
		ActionErrors errors = new ActionErrors();

		// The limit counts bytes in the platform default charset, not characters. Under UTF-8, 100
		// two-byte characters give exactly 200 bytes and pass, while 101 give 202 and fail. A null
		// value skips the check.
		if (TerminationPointID != null && TerminationPointID.getBytes().length > 200)
		{
			errors.add(TERMINATIONPOINTID_FIELD, new ActionMessage(TERMINATIONPOINTID____STRINGLENGTHERROR));
		}

		// TerminationPointID is required: null or "" fails, but a value of only spaces passes.
		// This error and the length error above can never both be raised for the same value.
		if(TerminationPointID == null || TerminationPointID.equals(""))
		{
			errors.add(TERMINATIONPOINTID_FIELD, new ActionMessage(TERMINATIONPOINTID_EMPTY));
		}

		// The remaining fields are optional and only limited by the same 200-byte rule.
		if (AttachmentId != null && AttachmentId.getBytes().length > 200)
		{
			errors.add(ATTACHMENTID_FIELD, new ActionMessage(ATTACHMENTID____STRINGLENGTHERROR));
		}

		if (QoSProfile_in != null && QoSProfile_in.getBytes().length > 200)
		{
			errors.add(QOSPROFILE_IN_FIELD, new ActionMessage(QOSPROFILE_IN____STRINGLENGTHERROR));
		}

		if (QoSProfile_out != null && QoSProfile_out.getBytes().length > 200)
		{
			errors.add(QOSPROFILE_OUT_FIELD, new ActionMessage(QOSPROFILE_OUT____STRINGLENGTHERROR));
		}

		if (RateLimit_in != null && RateLimit_in.getBytes().length > 200)
		{
			errors.add(RATELIMIT_IN_FIELD, new ActionMessage(RATELIMIT_IN____STRINGLENGTHERROR));
		}

		if (RateLimit_out != null && RateLimit_out.getBytes().length > 200)
		{
			errors.add(RATELIMIT_OUT_FIELD, new ActionMessage(RATELIMIT_OUT____STRINGLENGTHERROR));
		}

		if (Marker != null && Marker.getBytes().length > 200)
		{
			errors.add(MARKER_FIELD, new ActionMessage(MARKER____STRINGLENGTHERROR));
		}

		if (UploadStatus != null && UploadStatus.getBytes().length > 200)
		{
			errors.add(UPLOADSTATUS_FIELD, new ActionMessage(UPLOADSTATUS____STRINGLENGTHERROR));
		}

		if (DBPrimaryKey != null && DBPrimaryKey.getBytes().length > 200)
		{
			errors.add(DBPRIMARYKEY_FIELD, new ActionMessage(DBPRIMARYKEY____STRINGLENGTHERROR));
		}

		return errors;
	}

}
