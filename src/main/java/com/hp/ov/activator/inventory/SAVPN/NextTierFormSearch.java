/*
 * Search variant of the next-tier form that overrides validate to keep only the 200-byte limits.
 * Either id may be left blank to widen the search, so no empty-value errors are raised.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This class holds the field values returned in response to a search request form.
 *
 */

public class NextTierFormSearch extends NextTierForm implements NextTierConstants{
	
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
 		ActionErrors errors= new ActionErrors();

		if(OriginNetworkElementId!= null && OriginNetworkElementId.getBytes().length> 200)
			errors.add(ORIGINNETWORKELEMENTID_FIELD, new ActionMessage(ORIGINNETWORKELEMENTID____STRINGLENGTHERROR));

		if(NextTierNetworkElementId!= null && NextTierNetworkElementId.getBytes().length> 200)
			errors.add(NEXTTIERNETWORKELEMENTID_FIELD, new ActionMessage(NEXTTIERNETWORKELEMENTID____STRINGLENGTHERROR));

		
		return errors;
	}
	

}
