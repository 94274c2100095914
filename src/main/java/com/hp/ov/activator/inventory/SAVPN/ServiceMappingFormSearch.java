package com.hp.ov.activator.inventory.SAVPN;

/** 
 * 
 * Form Bean Model
 * 
 */

public class ServiceMappingFormSearch extends ServiceMappingForm
implements com.hp.ov.activator.inventory.SAVPN.ServiceMappingConstants
{

	/**
	 * Search variant of ServiceMappingForm. It keeps the fields and reset but checks lengths only.
	 */
	public ServiceMappingFormSearch() {

		super();

	}

	/**  
	 * 
	 * Validates the search form fields (string length only).
	 * Called by the controller before the form is passed to the Action.
	 * 
	 * @param mapping  The ActionMapping used to dispatch this action
	 * @param request  The servlet request we are processing
	 * @return         An ActionErrors object of any errors found
	 */

	 @Override
	 public org.apache.struts.action.ActionErrors validate(org.apache.struts.action.ActionMapping mapping, javax.servlet.http.HttpServletRequest request) {

		// No required-field checks, so an all-empty search returns no errors. The byte limits 25,
		// 20, 100 and 10 repeat those in ServiceMappingForm.validate and reuse its message keys.
		org.apache.struts.action.ActionErrors errors = new org.apache.struts.action.ActionErrors();

		// ******************* actionName FORM FIELD VALIDATION *******************

		// String length validation

		if ( actionName!=null && (actionName.getBytes()).length > 25 )
                {

			errors.add("actionName",                         


			new org.apache.struts.action.ActionMessage(ACTIONNAME____STRINGLENGTHERROR));

		}

		// ******************* service_name FORM FIELD VALIDATION *******************

		// String length validation

		if ( service_name!=null && (service_name.getBytes()).length > 20 )
                {

			errors.add("service_name",                         


			new org.apache.struts.action.ActionMessage(SERVICE_NAME____STRINGLENGTHERROR));

		}

		// ******************* workflow_name FORM FIELD VALIDATION *******************

		// String length validation

		if ( workflow_name!=null && (workflow_name.getBytes()).length > 100 )
                {

			errors.add("workflow_name",                         


			new org.apache.struts.action.ActionMessage(WORKFLOW_NAME____STRINGLENGTHERROR));

		}

		// ******************* autoundo FORM FIELD VALIDATION *******************

		// String length validation

		if ( autoundo!=null && (autoundo.getBytes()).length > 10 )
                {

			errors.add("autoundo",                         


			new org.apache.struts.action.ActionMessage(AUTOUNDO____STRINGLENGTHERROR));

		}

		return errors;

	 }

}
