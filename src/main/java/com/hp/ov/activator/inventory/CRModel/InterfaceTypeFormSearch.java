/*
 * Validates search criteria for interface types and reuses the fields, accessors and reset of
 * InterfaceTypeForm.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class InterfaceTypeFormSearch extends InterfaceTypeForm implements InterfaceTypeConstants    		
{

	/**
	 * This method does not call the inherited validate, so only the 200-byte caps apply. Blank
	 * criteria, such as an empty InterfaceTypeName or GenericType, are accepted, and an empty
	 * ActionErrors counts as passing.
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
	    ActionErrors errors = new ActionErrors();

		if ((InterfaceTypeName != null) && (InterfaceTypeName.getBytes().length > 200)) {
	   		errors.add("InterfaceTypeName", new ActionMessage(INTERFACETYPENAME____STRINGLENGTHERROR)); 
		}
		if ((GenericType != null) && (GenericType.getBytes().length > 200)) {
	   		errors.add("GenericType", new ActionMessage(GENERICTYPE____STRINGLENGTHERROR)); 
		}
		if ((Description != null) && (Description.getBytes().length > 200)) {
	   		errors.add("Description", new ActionMessage(DESCRIPTION____STRINGLENGTHERROR)); 
		}
		if ((Vendor != null) && (Vendor.getBytes().length > 200)) {
	   		errors.add("Vendor", new ActionMessage(VENDOR____STRINGLENGTHERROR)); 
		}

	  return errors;
	}
}
