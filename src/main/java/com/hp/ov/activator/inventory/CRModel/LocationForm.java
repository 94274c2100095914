package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * LocationForm class contains Form Bean functionality for Location class
 */
public class LocationForm extends ActionForm implements LocationConstants {

	/**
	 * Every field starts as null and reset() sets it back to null, so a field the request does not
	 * carry stays null and validate() treats it as not given.
	 */
	public String Name = null;

	public String Name___hide = null;

	public String Description = null;

	public String Description___hide = null;

	public String Region = null;

	public String Region___hide = null;

	// ----------------------------------------------------- Bean Properties

	public String getName() {
		return (this.Name);
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getName___hide() {
		return (this.Name___hide);
	}

	public void setName___hide(String Name___hide) {
		this.Name___hide = Name___hide;
	}

	public String getDescription() {
		return (this.Description);
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public String getDescription___hide() {
		return (this.Description___hide);
	}

	public void setDescription___hide(String Description___hide) {
		this.Description___hide = Description___hide;
	}

	public String getRegion() {
		return (this.Region);
	}

	public void setRegion(String Region) {
		this.Region = Region;
	}

	public String getRegion___hide() {
		return (this.Region___hide);
	}

	public void setRegion___hide(String Region___hide) {
		this.Region___hide = Region___hide;
	}

	// --------------------------------------------------------- Public Methods

	/**
	 * Reset bean properties to their default state, as needed.
	 *
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// Clears every field after super.reset so values from an earlier request do not remain
		// when Struts reuses this form.
		super.reset(mapping, request);
		Name = null;
		Name___hide = null;
		Description = null;
		Description___hide = null;
		Region = null;
		Region___hide = null;

	}

	/**
	 * Validate the properties that have been set from this HTTP request, and
	 * return an <code>ActionErrors</code> object that encapsulates any
	 * validation errors that have been found. If no errors are found, return
	 * <code>null</code> or an <code>ActionErrors</code> object with no
	 * recorded error messages.
	 *
	 */
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {

		// Always returns this object, never null; with no messages in it the input passed.
		ActionErrors errors = new ActionErrors();

		if (Name != null) {
			// The limit counts bytes in the platform default charset, not characters: 100
			// characters of two bytes each make 200 and pass, while 101 make 202 and fail.
			if (Name.getBytes().length > 200) {
				errors.add("Name", new ActionMessage("name.error.stringlength"));
			}
		}
		// Name is required: null or "" fails, but whitespace such as " " passes. An over-long Name
		// is never empty, so Name gets at most one message.
		if (Name == null || (Name != null && (Name.equals("")))) {
			errors.add("Name", new ActionMessage("name.error.empty"));
		}

		if (Description != null) {
			if (Description.getBytes().length > 200) {
				errors
						.add("Description", new ActionMessage(
								"description.error.stringlength"));
			}
		}

		if (Region != null) {
			if (Region.getBytes().length > 200) {
				errors.add("Region", new ActionMessage("region.error.stringlength"));
			}
		}

		return errors;

	}
}
