/*
 * Adds 200-byte length checks for Name and Description on top of the model-level region form it
 * extends, and keeps that form's own reset and validation.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class RegionForm extends com.hp.ov.activator.inventory.CRModel.RegionForm
		implements RegionConstants {

	public RegionForm() {
	}

	@Override
	public void reset(ActionMapping paramActionMapping,
			HttpServletRequest paramHttpServletRequest) {
		super.reset(paramActionMapping, paramHttpServletRequest);
	}

	@Override
	public ActionErrors validate(ActionMapping paramActionMapping,
			HttpServletRequest paramHttpServletRequest) {

		// The parent's errors come first and the checks below append to the same collection, so
		// both sets are returned together.
		ActionErrors localActionErrors = super.validate(paramActionMapping,
				paramHttpServletRequest);

		// Name and Description are inherited fields; their length is measured in default-charset
		// bytes, as in the other forms.
		if (this.Name != null && this.Name.getBytes().length > 200) {
			localActionErrors.add("Name", new ActionMessage(
					"name.error.stringlength"));
		}
		if (this.Description != null && this.Description.getBytes().length > 200) {
			localActionErrors.add("Description", new ActionMessage(
					"description.error.stringlength"));
		}

		return localActionErrors;

	}

}
