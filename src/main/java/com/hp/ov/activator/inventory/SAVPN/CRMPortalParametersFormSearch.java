/*
 * Validates the CRMPortalParameters search form, replacing the creation form's rules so that
 * IDName may be blank and only its 200-byte cap applies. ReuseSitesDefault must be null, empty, or
 * true/false in any letter case.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * SearchForm to search for a CRMPortalParameters in the database 
 */

public class CRMPortalParametersFormSearch extends CRMPortalParametersForm implements CRMPortalParametersConstants {

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		
		// Uses the literal "IDName", which equals IDNAME_FIELD.
		if (this.IDName != null && this.IDName.getBytes().length > 200)
			errors.add("IDName", new ActionMessage(IDNAME____STRINGLENGTHERROR));

		if (this.ReuseSitesDefault != null && !this.ReuseSitesDefault.equalsIgnoreCase("") && !this.ReuseSitesDefault.equalsIgnoreCase("true") && !this.ReuseSitesDefault.equalsIgnoreCase("false"))
			errors.add("ReuseSitesDefault", new ActionMessage(this.REUSESITESDEFAULT_NOT_BOOLEAN_ERROR));

		return errors;
	}


}
