/*
 * Search variant of RegionForm that keeps its fields, accessors and reset but validates byte
 * lengths only.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class RegionFormSearch extends RegionForm implements RegionConstants {
    
    public RegionFormSearch() {
        super();
    }
    
    /**
     * Unlike RegionForm, a null or empty name adds no error, so a form with nothing filled in
     * returns an empty ActionErrors.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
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
        return errors;
    }
}
