package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form properties and method for search actions in ActionTemplates management
 * extends from the superclasses for disable the "required" validation on the search method
 */

public class ActionTemplatesFormSearch extends ActionTemplatesForm implements ActionTemplatesConstants {

	/**
	 * Validate the properties that have been set from this HTTP request and return an <code>ActionErrors</code>
	 * object that encapsulates any validation errors that have been found. If no errors are found, return <code>null</code> or an <code>ActionErrors</code> object with no recorded error messages.
	 *
	 * @param mapping  	The mapping used to select this instance
	 * @param request 	The servlet request we are processing
	 * @return ActionErrors : Any validation errors found
	 */


	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

		// Does not call super.validate, so the parent's required-field checks are dropped and
		// blank search fields are accepted.
		ActionErrors errors = new ActionErrors();


		// Only the 200-byte limit in the default charset is enforced. A null field means the
		// parameter was absent and passes.
		if(ElementType != null){
			if( ElementType.getBytes().length > 200 )
				errors.add("ElementType", new ActionMessage("elementtype.error.stringlength"));
		}

		if(OSversion != null){
			if( OSversion.getBytes().length > 200 )
				errors.add("OSversion", new ActionMessage("osversion.error.stringlength"));
		}

		if(Role != null){
			if( Role.getBytes().length > 200 )
				errors.add("Role", new ActionMessage("role.error.stringlength"));
		}

		if(ActivationName != null){
			if( ActivationName.getBytes().length > 200 )
				errors.add("ActivationName", new ActionMessage("activationname.error.stringlength"));
		}

		if(CLITemplate != null){
			if( CLITemplate.getBytes().length > 200 )
				errors.add("CLITemplate", new ActionMessage("clitemplate.error.stringlength"));
		}

		// Never null; an empty result means the search input passed.
		return errors;

	}
}
