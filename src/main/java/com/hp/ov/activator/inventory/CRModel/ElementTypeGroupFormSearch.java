/*
 * Search variant of ElementTypeGroupForm that keeps the parent's properties and reset but replaces
 * validate.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Create the Bean Form Search
 */

public class ElementTypeGroupFormSearch extends ElementTypeGroupForm implements ElementTypeGroupConstants {

	public ElementTypeGroupFormSearch() {super();}

        /**
         * Only the 200-byte limits remain, so Name and Vendor may be null or empty, and a search
         * with every criterion blank produces no errors.
         */
        public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();

		if  ((Name != null) && (Name.getBytes().length>200))
			errors.add(NAME_FIELD, new ActionMessage(NAME____STRINGLENGTHERROR));
			
		if  ((Description != null) && (Description.getBytes().length>200))
			errors.add(DESCRIPTION_FIELD, new ActionMessage(DESCRIPTION____STRINGLENGTHERROR));
			
		if  ((Vendor != null) && (Vendor.getBytes().length>200))
			errors.add(VENDOR_FIELD, new ActionMessage(VENDOR____STRINGLENGTHERROR));
			return errors;
	}

}
