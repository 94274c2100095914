/*
 * Search form for L2 interface types that reuses L2InterfaceTypesForm's fields and reset but
 * overrides validate to keep only the 200-byte limits, dropping the required-value checks so Type
 * and Description may be null or empty.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class L2InterfaceTypesFormSearch extends L2InterfaceTypesForm implements L2InterfaceTypesConstants {

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

		ActionErrors errors = new ActionErrors();

		if (Type != null && Type.getBytes().length > 200) {
			errors.add("Type", new ActionMessage(TYPE____STRINGLENGTHERROR));
		}


		if (Description != null && Description.getBytes().length > 200) {
			errors.add("Description", new ActionMessage(DESCRIPTION____STRINGLENGTHERROR));
		}

		return errors;
	}
}
