/*
 * Search variant of the Sh_FlowPoint form: it inherits every property, getter, setter and reset of
 * Sh_FlowPointForm and replaces only validate, which keeps the 200-byte length limits but never
 * requires TerminationPointID to be filled.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class Sh_FlowPointFormSearch extends Sh_FlowPointForm implements Sh_FlowPointConstants
{


	/**
	 * Constructor
	 */
	public Sh_FlowPointFormSearch()
	{
		super();
	}

	/**
     * Overrides validate method from base class; the TerminationPointID field may be empty here
     * @see Sh_FlowPointForm
     */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// Builds its own error set instead of calling super.validate, so a rule later added to the
		// base validate does not apply to searches unless it is copied here too.
		ActionErrors errors = new ActionErrors();

		// The limit counts bytes from getBytes() in the platform default charset, not characters:
		// 150 characters of two bytes each give 300 bytes and are rejected, while 200 one-byte
		// characters pass.
		if (TerminationPointID != null && TerminationPointID.getBytes().length > 200)
		{
			errors.add(TERMINATIONPOINTID_FIELD, new ActionMessage(TERMINATIONPOINTID____STRINGLENGTHERROR));
		}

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




		// An empty ActionErrors tells Struts the input passed.
		return errors;
	}

}
