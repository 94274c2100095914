/*
 * Search form for Location: it inherits the fields and reset of LocationForm and replaces validate
 * so Name is no longer required, while Name, Description and Region are still rejected when longer
 * than 200 bytes in the default charset.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * LocationFormSearch class contains Search Form Bean functionality for
 * Location class
 */
public class LocationFormSearch extends LocationForm implements
		LocationConstants {

	

	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {

		ActionErrors errors = new ActionErrors();

		// A null or empty Name passes here, unlike in LocationForm, so a search can leave it out.
		if (Name != null) {
			if (Name.getBytes().length > 200) {
				errors.add("Name", new ActionMessage("name.error.stringlength"));
			}
		}

		if (Description != null) {
			if (Description.getBytes().length > 200) {
				errors.add("Description", new ActionMessage("description.error.stringlength"));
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
