package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Search variant that applies only the 200-byte limits. It does not call super.validate, so
 * StateName may be empty here.
 */
public class DL_ExecutionStateFormSearch extends DL_ExecutionStateForm implements DL_ExecutionStateConstants {

    /**
     * Validate the properties that have been set from this HTTP request,
     * and return an <code>ActionErrors</code> object that encapsulates any
     * validation errors that have been found.  If no errors are found, return
     * <code>null</code> or an <code>ActionErrors</code> object with no
     * recorded error messages.
     *
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
     public ActionErrors validate(ActionMapping mapping,
                                  HttpServletRequest request) {
	  ActionErrors errors = new ActionErrors();
	/* StateName Character String */
	if( (this.StateName != null)&&(this.StateName.getBytes().length > 200) ){
	   errors.add("StateName", new ActionMessage(STATENAME____STRINGLENGTHERROR));
	}
	/* StateDescription Character String */
	if( (this.StateDescription != null)&&(this.StateDescription.getBytes().length > 200) ){
	   errors.add("StateDescription", new ActionMessage(STATEDESCRIPTION____STRINGLENGTHERROR));
	}


	return errors;
     }


}
