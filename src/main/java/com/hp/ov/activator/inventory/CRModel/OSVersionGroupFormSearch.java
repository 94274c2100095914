/*
 * Search variant of the OS version group form: it keeps the inherited fields, accessors and reset,
 * and replaces validate with byte-length checks only.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class OSVersionGroupFormSearch extends OSVersionGroupForm implements OSVersionGroupConstants {
    
    public OSVersionGroupFormSearch() {
        super();
    }
    
    /**
     * No field is required here, so an all-null form returns an empty ActionErrors. Only values
     * over 200 bytes are reported, under the same keys and messages as the parent.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
        if (OSVersionGroupName != null) {
			if (OSVersionGroupName.getBytes().length > 200) {
				errors.add("OSVersionGroupName", new ActionMessage("osversiongroupname.error.stringlength"));
			}
		}
		if (Vendor != null) {
			if (Vendor.getBytes().length > 200) {
				errors.add("Vendor", new ActionMessage("vendor.error.stringlength"));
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
