package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/** This class extends the <code>DL_NetworkAttachmentForm</code>.
    For searching, only the string length of the fields is validated. **/
public class DL_NetworkAttachmentFormSearch
	extends DL_NetworkAttachmentForm
	implements DL_NetworkAttachmentConstants
{
/** DL_NetworkAttachmentFormSearch default constructor **/
		public DL_NetworkAttachmentFormSearch()
	{
	}

	/** Validates the properties that have been set from this HTTP request,
	and returns an <code>ActionErrors</code> object that encapsulates any validation errors that have been found. **/
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// Unlike the parent there is no required check, so null or empty fields pass. Only the
		// 200-byte limit remains, counted in default-charset bytes as in the parent.
		ActionErrors errors = new ActionErrors();
				
		if ((this.NE_NNMi_Id != null) && (this.NE_NNMi_Id.getBytes().length > 200))
			errors.add("NE_NNMi_Id", new ActionMessage("ne_nnmi_id.error.stringlength"));

		if ((this.Network != null) && (this.Network.getBytes().length > 200))
			errors.add("Network", new ActionMessage("network.error.stringlength"));

		// Empty whenever both fields are within the limit, including when both are null.
		return errors;
	}
}
