/*
 * Search variant of Sh_IdentifiersForm that keeps its fields and reset and overrides validate
 * without calling the parent, so both values may be blank and only the 200-byte limit applies.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Sh_IdentifiersFormSearch class
 * Search form: only string lengths are validated, no field is required.
 *
 */

public class Sh_IdentifiersFormSearch extends Sh_IdentifiersForm implements Sh_IdentifiersConstants {

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		if (Max_ServiceId != null) {
			if (Max_ServiceId.getBytes().length > 200) {
				errors.add("Max_ServiceId", new ActionMessage("max_serviceid.error.stringlength"));
			}
		}
		if (Max_CustomerId != null) {
			if (Max_CustomerId.getBytes().length > 200) {
				errors.add("Max_CustomerId", new ActionMessage("max_customerid.error.stringlength"));
			}
		}
		// An entirely empty search form returns an empty, non-null ActionErrors.
		return errors;
	}
}
