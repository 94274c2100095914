/*
 * Region search validation that replaces RegionForm's checks instead of extending them. It starts
 * from an empty collection without calling the parent, so only the two length limits apply and
 * empty fields pass.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class RegionFormSearch extends RegionForm implements RegionConstants {

	public ActionErrors validate(ActionMapping paramActionMapping,
			HttpServletRequest paramHttpServletRequest) {

		ActionErrors localActionErrors = new ActionErrors();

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
