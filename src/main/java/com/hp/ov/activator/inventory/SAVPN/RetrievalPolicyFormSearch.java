/*
 * Search variant of the Retrieval Policy form: it inherits all fields, accessors and reset from
 * RetrievalPolicyForm and overrides only validate. The override keeps the 200-byte length checks
 * but drops the null or empty checks, so blank search fields are accepted.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/* Struts Based class to drive the interactions between the different functions of the Retrieval Policy Bean
 * Search variant: only string length validations, no pk validations. */

public class RetrievalPolicyFormSearch extends RetrievalPolicyForm implements RetrievalPolicyConstants
{
	/**
	 * Does not call super.validate, so no *_EMPTY error can appear. With all four fields null it
	 * returns an empty ActionErrors.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
	{
		ActionErrors errors = new ActionErrors();
		
		/* String Length Validations */
		
		if ( this.RetrievalPolicyName != null ) { 
			// Same default-charset byte count as the parent form, so multi-byte characters reach
			// the limit sooner.
			if (this.RetrievalPolicyName.getBytes().length > 200) {
				errors.add(RetrievalPolicyConstants.RETRIEVALPOLICYNAME_FIELD, new ActionMessage(RetrievalPolicyConstants.RETRIEVALPOLICYNAME____STRINGLENGTHERROR));
			}
		}
		
		if ( this.FirstMethod != null ) { 
			if (this.FirstMethod.getBytes().length > 200) {
				errors.add(RetrievalPolicyConstants.FIRSTMETHOD_FIELD, new ActionMessage(RetrievalPolicyConstants.FIRSTMETHOD____STRINGLENGTHERROR));
			}
		}
		
		if ( this.SecondMethod != null ) { 
			if (this.SecondMethod.getBytes().length > 200) {
				errors.add(RetrievalPolicyConstants.SECONDMETHOD_FIELD, new ActionMessage(RetrievalPolicyConstants.SECONDMETHOD____STRINGLENGTHERROR));
			}
		}
		
		if ( this.ThirdMethod != null ) { 
			if (this.ThirdMethod.getBytes().length > 200) {
				errors.add(RetrievalPolicyConstants.THIRDMETHOD_FIELD, new ActionMessage(RetrievalPolicyConstants.THIRDMETHOD____STRINGLENGTHERROR));
			}
		}
		
		
		
		return errors;
	}
}

/* eof RetrievalPolicyFormSearch.java */
