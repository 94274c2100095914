/*
 * Form bean for a region's name and description, each with a ___hide companion. Struts clears them
 * in reset before populating and checks them in validate afterwards. Validate requires a non-empty
 * name, caps both values at 200 bytes of the default charset, and returns ActionErrors keyed Name
 * or Description. RegionFormSearch keeps the fields and reset but drops the name requirement.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class RegionForm extends ActionForm implements RegionConstants {
	
	public String Name=null;
	public String Name___hide=null;
	
	public String Description=null;
	public String Description___hide=null;
	
	
	public String getName() {
		return this.Name;
	}
	public void setName(String Name) {
		this.Name = Name;
	}
	public String getName___hide() {
		return this.Name___hide;
	}
	public void setName___hide(String Name___hide) {
		this.Name___hide = Name___hide;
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
	
	 public void reset(ActionMapping mapping, HttpServletRequest request) {
        super.reset(mapping,request);
        Name=null;
				Name___hide=null;
				Description=null;
				Description___hide=null;
    }
    
	
	
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
		if (Name != null) {
			if (Name.getBytes().length > 200) {
				errors.add("Name", new ActionMessage("name.error.stringlength"));
			}
		}
		// A null name is caught only here, since the length check above skips null. A null or
		// empty description passes validation.
		if ((Name == null) || (Name.equals(""))) {
				errors.add("Name", new ActionMessage("name.error.empty"));
		}
		if (Description != null) {
			if (Description.getBytes().length > 200) {
				errors.add("Description", new ActionMessage("description.error.stringlength"));
			}
		}
        return errors;
    }
}
