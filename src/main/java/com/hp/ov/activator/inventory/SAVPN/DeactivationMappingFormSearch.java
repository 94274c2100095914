/*
 * Search variant of the DeactivationMapping form: validate keeps the 25-byte limits but drops the
 * required checks, so either name may be left blank.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Search ActionForm bean for DeactivationMapping.
 */
public class DeactivationMappingFormSearch extends DeactivationMappingForm implements DeactivationMappingConstants {

	/**
	 * Validate the search form fields
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();
		// Automatic strings length validation

		if (activationName!=null && ((activationName).getBytes()).length> 25)
			errors.add(ACTIVATIONNAME_FIELD,new ActionMessage(ACTIVATIONNAME____STRINGLENGTHERROR));

		if (deactivationName!=null && ((deactivationName).getBytes()).length> 25)
			errors.add(DEACTIVATIONNAME_FIELD,new ActionMessage(DEACTIVATIONNAME____STRINGLENGTHERROR));

		// An empty result, including when both names are null, lets the search go on.
		return(errors);
	}
}
