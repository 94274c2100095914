/*
 * Search-page variant whose validate replaces the parent's without calling it, so the name may be
 * left empty and only the 200-byte limits on name and description are enforced.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class RetrievalMethodFormSearch extends RetrievalMethodForm implements RetrievalMethodConstants {

	public ActionErrors validate(ActionMapping paramActionMapping,
			HttpServletRequest paramHttpServletRequest) {
		ActionErrors localActionErrors = new ActionErrors();

		if ((this.RetrievalName != null) && (this.RetrievalName.getBytes().length > 200)) {
			localActionErrors.add("RetrievalName", new ActionMessage("retrievalname.error.stringlength"));
		}

		if ((this.Description != null) && (this.Description.getBytes().length > 200)) {
			localActionErrors.add("Description", new ActionMessage("description.error.stringlength"));
		}

		// A blank form returns no errors.
		return localActionErrors;
	}
}
