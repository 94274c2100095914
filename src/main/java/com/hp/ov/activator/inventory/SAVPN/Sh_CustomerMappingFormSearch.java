/*
 * Validates search criteria for customer mappings on the fields inherited from
 * Sh_CustomerMappingForm, keeping only the 200-byte caps on Sh_CustomerId and CustomerId. Neither
 * field is required, so null or empty criteria pass and the parent's empty-field errors never
 * appear.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class Sh_CustomerMappingFormSearch extends Sh_CustomerMappingForm
		implements Sh_CustomerMappingConstants {

	public Sh_CustomerMappingFormSearch() {
	}

	public ActionErrors validate(ActionMapping actionmapping,
			HttpServletRequest httpservletrequest) {
		ActionErrors actionerrors = new ActionErrors();			


		if (Sh_CustomerId != null && (Sh_CustomerId.getBytes()).length > 200)
			actionerrors.add("Sh_CustomerId", new ActionMessage(
					"sh_customerid.error.stringlength"));
		if (CustomerId != null && (CustomerId.getBytes()).length > 200)
			actionerrors.add("CustomerId", new ActionMessage(
					"customerid.error.stringlength"));

		return actionerrors;
	}
}
