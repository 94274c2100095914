/*
 * Holds an OS version group's name, vendor and description as a Struts form bean, each value
 * paired with a ___hide companion. Struts finds the properties by the lower-cased getter and
 * setter names, such as osversiongroupname. The framework calls reset, which clears every field to
 * null, before it fills the bean from the request, and then calls validate. Validate requires a
 * non-empty name and vendor, caps all three values at 200 bytes, and returns ActionErrors keyed by
 * field name.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class OSVersionGroupForm extends ActionForm implements OSVersionGroupConstants {
	
	public String OSVersionGroupName=null;
	/**
	 * Reset stores and clears the ___hide companions like the values, but validate does not read
	 * them.
	 */
	public String OSVersionGroupName___hide=null;
	
	public String Vendor=null;
	public String Vendor___hide=null;
	
	public String Description=null;
	public String Description___hide=null;
	
	
	public String getOsversiongroupname() {
		return this.OSVersionGroupName;
	}
	public void setOsversiongroupname(String OSVersionGroupName) {
		this.OSVersionGroupName = OSVersionGroupName;
	}
	public String getOsversiongroupname___hide() {
		return this.OSVersionGroupName___hide;
	}
	public void setOsversiongroupname___hide(String OSVersionGroupName___hide) {
		this.OSVersionGroupName___hide = OSVersionGroupName___hide;
	}
	
	public String getVendor() {
		return this.Vendor;
	}
	public void setVendor(String Vendor) {
		this.Vendor = Vendor;
	}
	public String getVendor___hide() {
		return this.Vendor___hide;
	}
	public void setVendor___hide(String Vendor___hide) {
		this.Vendor___hide = Vendor___hide;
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
        OSVersionGroupName=null;
				OSVersionGroupName___hide=null;
				Vendor=null;
				Vendor___hide=null;
				Description=null;
				Description___hide=null;
    }
    
	
	
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
		if (OSVersionGroupName != null) {
			// Length counts bytes in the platform default charset, not characters, so non-ASCII
			// text can pass 200 with fewer than 200 characters.
			if (OSVersionGroupName.getBytes().length > 200) {
				errors.add("OSVersionGroupName", new ActionMessage("osversiongroupname.error.stringlength"));
			}
		}
		// A null value fails only here, since the length check above skips null. An empty string
		// is 0 bytes, so each field gets at most one error.
		if ((OSVersionGroupName == null) || (OSVersionGroupName.equals(""))) {
				errors.add("OSVersionGroupName", new ActionMessage("osversiongroupname.error.empty"));
		}
		if (Vendor != null) {
			if (Vendor.getBytes().length > 200) {
				errors.add("Vendor", new ActionMessage("vendor.error.stringlength"));
			}
		}
		if ((Vendor == null) || (Vendor.equals(""))) {
				errors.add("Vendor", new ActionMessage("vendor.error.empty"));
		}
		if (Description != null) {
			if (Description.getBytes().length > 200) {
				errors.add("Description", new ActionMessage("description.error.stringlength"));
			}
		}
        return errors;
    }
}
