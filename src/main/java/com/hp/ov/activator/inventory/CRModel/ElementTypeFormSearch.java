/*
 * Replaces the inherited validate for the search page. Both fields keep their 200-byte limit but
 * may be left empty, because ElementTypeForm's required checks are dropped.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form bean for the ElementType search page.
 */
public class ElementTypeFormSearch extends ElementTypeForm implements ElementTypeConstants {

	/**
	 * Validate the user input.
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

		// An empty result lets Struts go on to the action.
		ActionErrors errors = new ActionErrors();

		if ((Type != null) && (Type.getBytes().length > 200)) {
			errors.add("Type", new ActionMessage("type.error.stringlength"));
		}
		if ((ElementTypeGroupName != null)
				&& (ElementTypeGroupName.getBytes().length > 200)) {
			errors.add("ElementTypeGroupName",
					new ActionMessage("elementtypegroupname.error.stringlength"));
		}

		return errors;
	}
}
