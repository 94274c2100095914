/*
 * Struts form bean for a retrieval method, with a name, a description and a ___hide companion for
 * each. Struts calls reset, fills the fields through the setters, then calls validate. Validate
 * requires a non-empty name and limits the name and description to 200 bytes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class RetrievalMethodForm extends ActionForm implements RetrievalMethodConstants {

	public String RetrievalName = null;

	public String RetrievalName___hide = null;

	public String Description = null;

	public String Description___hide = null;

	/**
	 * The bean properties are "retrievalname" and "description", while errors are filed under
	 * "RetrievalName" and "Description".
	 */
	public String getRetrievalname() {
		return this.RetrievalName;
	}

	public void setRetrievalname(String RetrievalName) {
		this.RetrievalName = RetrievalName;
	}

	public String getRetrievalname___hide() {
		return this.RetrievalName___hide;
	}

	public void setRetrievalname___hide(String RetrievalName___hide) {
		this.RetrievalName___hide = RetrievalName___hide;
	}

	public String getDescription() {
		return this.Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public String getDescription___hide() {
		return this.Description___hide;
	}

	public void setDescription___hide(String Description___hide) {
		this.Description___hide = Description___hide;
	}

	@Override
	public void reset(ActionMapping paramActionMapping,
			HttpServletRequest paramHttpServletRequest) {
		super.reset(paramActionMapping, paramHttpServletRequest);
		// Clearing all four fields stops a reused bean from keeping a previous submit's values
		// when a parameter is absent.
		this.RetrievalName = null;
		this.RetrievalName___hide = null;
		this.Description = null;
		this.Description___hide = null;
	}

	public ActionErrors validate(ActionMapping paramActionMapping,
			HttpServletRequest paramHttpServletRequest) {
		ActionErrors localActionErrors = new ActionErrors();

		// The two name checks are independent: an over-long name gets only the length error, and a
		// null name gets only the empty error.
		if ((this.RetrievalName != null) && (this.RetrievalName.getBytes().length > 200)) {
			localActionErrors.add("RetrievalName", new ActionMessage("retrievalname.error.stringlength"));
		}

		if ((this.RetrievalName == null) || (this.RetrievalName.equals(""))) {
			localActionErrors.add("RetrievalName", new ActionMessage("retrievalname.error.empty"));
		}

		if ((this.Description != null) && (this.Description.getBytes().length > 200)) {
			localActionErrors.add("Description", new ActionMessage("description.error.stringlength"));
		}

		return localActionErrors;
	}
}
