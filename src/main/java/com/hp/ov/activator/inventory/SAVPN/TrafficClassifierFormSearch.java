/*
 * The search variant of the traffic classifier form keeps the parent's fields and reset but
 * overrides validate, so every criterion is optional. Only the 200-byte cap is applied to each of
 * the eight values, and the required checks for Name, Layer and Compliant are dropped.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class TrafficClassifierFormSearch extends TrafficClassifierForm implements TrafficClassifierConstants {
	/**
	 * Values are neither trimmed nor parsed here, and a form with every field empty or null
	 * returns no errors.
	 */
	public ActionErrors validate(ActionMapping mapping,  HttpServletRequest request){ 
		ActionErrors errors = new ActionErrors();
		if (Name != null && Name.getBytes().length > 200)
			errors.add("Name",  new ActionMessage(NAME____STRINGLENGTHERROR));
		if (CustomerId != null && CustomerId.getBytes().length > 200)
			errors.add("CustomerId",  new ActionMessage(CUSTOMERID____STRINGLENGTHERROR));
		if (Layer != null && Layer.getBytes().length > 200)
			errors.add("Layer",  new ActionMessage(LAYER____STRINGLENGTHERROR));
		if (DSCPs != null && DSCPs.getBytes().length > 200)
			errors.add("DSCPs",  new ActionMessage(DSCPS____STRINGLENGTHERROR));
		if (Filter != null && Filter.getBytes().length > 200)
			errors.add("Filter",  new ActionMessage(FILTER____STRINGLENGTHERROR));
		if (CoSs != null && CoSs.getBytes().length > 200)
			errors.add("CoSs",  new ActionMessage(COSS____STRINGLENGTHERROR));
		if (Compliant != null && Compliant.getBytes().length > 200)
			errors.add("Compliant",  new ActionMessage(COMPLIANT____STRINGLENGTHERROR));
		if (AddressFamily != null && AddressFamily.getBytes().length > 200)
			errors.add("AddressFamily",  new ActionMessage(ADDRESSFAMILY____STRINGLENGTHERROR));
		return errors;
	}
}
