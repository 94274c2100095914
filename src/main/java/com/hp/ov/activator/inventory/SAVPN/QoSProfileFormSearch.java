/*
 * Search variant of the QoS profile form: it inherits all fields, accessors and reset, and
 * replaces validate so that only the 200-byte caps remain. Without the QoSProfileName and
 * Compliant empty checks, a search can be submitted with any field blank or absent.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class QoSProfileFormSearch extends QoSProfileForm implements QoSProfileConstants
{
	/**
	 * super.validate is not called, so none of the parent's required-field messages can appear
	 * here, and a rule added to QoSProfileForm.validate does not apply to searches unless it is
	 * repeated here.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();

		// Same byte-based cap as the edit form: a null field is skipped, and a value of exactly
		// 200 bytes still passes because the test is strictly greater than 200.
		if (this.CustomerId != null && this.CustomerId.getBytes().length > 200){
			errors.add(CUSTOMERID_FIELD, new ActionMessage(CUSTOMERID____STRINGLENGTHERROR));
		}

		if (this.QoSProfileName != null && this.QoSProfileName.getBytes().length > 200){
			errors.add(QOSPROFILENAME_FIELD, new ActionMessage(QOSPROFILENAME____STRINGLENGTHERROR));
		}

		if (this.Prefix != null && this.Prefix.getBytes().length > 200){
			errors.add(PREFIX_FIELD, new ActionMessage(PREFIX____STRINGLENGTHERROR));
		}

		if (this.Layer != null && this.Layer.getBytes().length > 200){
			errors.add(LAYER_FIELD, new ActionMessage(LAYER____STRINGLENGTHERROR));
		}

		if (this.PEQoSProfileName != null && this.PEQoSProfileName.getBytes().length > 200){
			errors.add(PEQOSPROFILENAME_FIELD, new ActionMessage(PEQOSPROFILENAME____STRINGLENGTHERROR));
		}

		if (this.Profilename_in != null && this.Profilename_in.getBytes().length > 200){
			errors.add(PROFILENAME_IN_FIELD, new ActionMessage(PROFILENAME_IN____STRINGLENGTHERROR));
		}

		if (this.Profilename_out != null && this.Profilename_out.getBytes().length > 200){
			errors.add(PROFILENAME_OUT_FIELD, new ActionMessage(PROFILENAME_OUT____STRINGLENGTHERROR));
		}

		if (this.Compliant != null && this.Compliant.getBytes().length > 200){
			errors.add(COMPLIANT_FIELD, new ActionMessage(COMPLIANT____STRINGLENGTHERROR));
		}

		if (this.Description != null && this.Description.getBytes().length > 200){
			errors.add(DESCRIPTION_FIELD, new ActionMessage(DESCRIPTION____STRINGLENGTHERROR));
		}

		if (this.AddressFamily != null && this.AddressFamily.getBytes().length > 200){
			errors.add(ADDRESSFAMILY_FIELD, new ActionMessage(ADDRESSFAMILY____STRINGLENGTHERROR));
		}

		return errors;
	}
}
