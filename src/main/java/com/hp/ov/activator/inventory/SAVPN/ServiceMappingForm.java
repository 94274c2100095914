package com.hp.ov.activator.inventory.SAVPN;

/** 
 * 
 * Form Bean Model
 * 
 */

public class ServiceMappingForm extends org.apache.struts.action.ActionForm implements
		com.hp.ov.activator.inventory.SAVPN.ServiceMappingConstants
{

	// ACTION FIELD DECLARATIONS WITH HIDE PROPERTY

	public String actionName = null;

	/**
	 * Each field has a ___hide companion with its own accessors, and reset clears both.
	 */
	public String actionName___hide = null;

	public String service_name = null;

	public String service_name___hide = null;

	public String workflow_name = null;

	public String workflow_name___hide = null;

	public String autoundo = null;

	public String autoundo___hide = null;

	//  GET METHODS FOR ACTION FIELDS WITH HIDE PROPERTY

	public String getActionname() {
	
		// This binds as the bean property "actionname", derived from the accessor name, not as the
		// field name "actionName".
		return actionName;
	
	}

	// SET METHODS FOR ACTION FIELDS WITH HIDE PROPERTY


	public void setActionname(String value) {
	
		actionName = value;
	
	} 


	public String getActionname___hide() {
	
		return actionName___hide;
	
	}
	
	public void setActionname___hide(String value) {
	
		actionName___hide = value;
	
	} 


	public String getService_name() {
	
		return service_name;
	
	}

	// SET METHODS FOR ACTION FIELDS WITH HIDE PROPERTY


	public void setService_name(String value) {
	
		service_name = value;
	
	} 


	public String getService_name___hide() {
	
		return service_name___hide;
	
	}
	
	public void setService_name___hide(String value) {
	
		service_name___hide = value;
	
	} 


	public String getWorkflow_name() {
	
		return workflow_name;
	
	}

	// SET METHODS FOR ACTION FIELDS WITH HIDE PROPERTY


	public void setWorkflow_name(String value) {
	
		workflow_name = value;
	
	} 


	public String getWorkflow_name___hide() {
	
		return workflow_name___hide;
	
	}
	
	public void setWorkflow_name___hide(String value) {
	
		workflow_name___hide = value;
	
	} 


	public String getAutoundo() {
	
		return autoundo;
	
	}

	// SET METHODS FOR ACTION FIELDS WITH HIDE PROPERTY


	public void setAutoundo(String value) {
	
		autoundo = value;
	
	} 


	public String getAutoundo___hide() {
	
		return autoundo___hide;
	
	}
	
	public void setAutoundo___hide(String value) {
	
		autoundo___hide = value;
	
	} 

	/**
	 * Reset bean properties to their default state, as needed.
	 * This method is called before the properties are repopulated
	 * by the controller.  
	 * 
	 * @param mapping The mapping used to select this instance
	 * @param request The servlet request we are processing 
	 */

	 @Override
	 public void reset(org.apache.struts.action.ActionMapping mapping, javax.servlet.http.HttpServletRequest request) {

		// The superclass reset runs first, then all eight fields return to null. A parameter
		// missing from the next request therefore does not keep an earlier value.
		super.reset(mapping, request);

		// ACTION FIELD INITIALIZATION WITH HIDE PROPERTY

		actionName = null;

		actionName___hide = null;

		service_name = null;

		service_name___hide = null;

		workflow_name = null;

		workflow_name___hide = null;

		autoundo = null;

		autoundo___hide = null;

	 }

	/**  
	 * 
	 * Validates the form fields (string length and required values).
	 * Called by the controller before the form is passed to the Action.
	 * 
	 * @param mapping  The ActionMapping used to dispatch this action
	 * @param request  The servlet request we are processing
	 * @return         An ActionErrors object of any errors found
	 */

	 public org.apache.struts.action.ActionErrors validate(org.apache.struts.action.ActionMapping mapping, javax.servlet.http.HttpServletRequest request) {

		org.apache.struts.action.ActionErrors errors = new org.apache.struts.action.ActionErrors();

		// ******************* actionName FORM MODEL VALIDATION *******************

		// String length validation

		if ( actionName!=null && (actionName.getBytes()).length > 25 )
                {

			// Limits differ per field and count bytes in the platform default charset: actionName
			// 25, service_name 20, workflow_name 100, autoundo 10. Under UTF-8, a 12-character
			// service_name of two-byte characters is 24 bytes and fails the limit of 20.
			errors.add("actionName",                         


			new org.apache.struts.action.ActionMessage(ACTIONNAME____STRINGLENGTHERROR));
			
		}

		// actionName, service_name and workflow_name are required: null or "" adds the _EMPTY
		// message, but spaces pass. A field never gets both the length and the empty message.
		if ( actionName==null || actionName.equals("") ) {

			errors.add("actionName", new org.apache.struts.action.ActionMessage(ACTIONNAME_EMPTY));                

		}

		// ******************* service_name FORM MODEL VALIDATION *******************

		// String length validation

		if ( service_name!=null && (service_name.getBytes()).length > 20 )
                {

			errors.add("service_name",                         


			new org.apache.struts.action.ActionMessage(SERVICE_NAME____STRINGLENGTHERROR));
			
		}

		if ( service_name==null || service_name.equals("") ) {

			errors.add("service_name", new org.apache.struts.action.ActionMessage(SERVICE_NAME_EMPTY));                

		}

		// ******************* workflow_name FORM MODEL VALIDATION *******************

		// String length validation

		if ( workflow_name!=null && (workflow_name.getBytes()).length > 100 )
                {

			errors.add("workflow_name",                         


			new org.apache.struts.action.ActionMessage(WORKFLOW_NAME____STRINGLENGTHERROR));
			
		}

		if ( workflow_name==null || workflow_name.equals("") ) {

			errors.add("workflow_name", new org.apache.struts.action.ActionMessage(WORKFLOW_NAME_EMPTY));                

		}

		// ******************* autoundo FORM MODEL VALIDATION *******************

		// String length validation

		if ( autoundo!=null && (autoundo.getBytes()).length > 10 )
                {

			// autoundo is optional, so null or "" passes and only the 10-byte limit is checked.
			errors.add("autoundo",                         


			new org.apache.struts.action.ActionMessage(AUTOUNDO____STRINGLENGTHERROR));
			
		}


		return errors;

	 }


}
