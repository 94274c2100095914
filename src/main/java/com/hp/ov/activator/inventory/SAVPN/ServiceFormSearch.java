package com.hp.ov.activator.inventory.SAVPN;

/** 
 * 
 * Form Bean Model
 * 
 */

public class ServiceFormSearch extends ServiceForm
implements com.hp.ov.activator.inventory.SAVPN.ServiceConstants
{

	/**
	 * Search variant of ServiceForm. It keeps the fields, accessors and reset but replaces
	 * validate.
	 */
	public ServiceFormSearch() {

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

		// There are no required-field checks here, unlike ServiceForm.validate. A search with
		// every field null or "" returns no errors, so blank criteria always reach the Action.
		org.apache.struts.action.ActionErrors errors = new org.apache.struts.action.ActionErrors();

		// ******************* ServiceId FORM FIELD VALIDATION *******************

		// String length validation

		if ( ServiceId!=null && (ServiceId.getBytes()).length > 200 )
                {

			// This uses the same 200-byte bound, counted in the platform default charset, and the
			// same message keys as ServiceForm. The limits are repeated rather than shared, so a
			// change to one validate leaves the other as it was.
			errors.add("ServiceId",                         


			new org.apache.struts.action.ActionMessage(SERVICEID____STRINGLENGTHERROR));

		}

		// ******************* CustomerId FORM FIELD VALIDATION *******************

		// String length validation

		if ( CustomerId!=null && (CustomerId.getBytes()).length > 200 )
                {

			errors.add("CustomerId",                         


			new org.apache.struts.action.ActionMessage(CUSTOMERID____STRINGLENGTHERROR));

		}

		// ******************* Customer FORM FIELD VALIDATION *******************

		// String length validation

		if ( Customer!=null && (Customer.getBytes()).length > 200 )
                {

			errors.add("Customer",                         


			new org.apache.struts.action.ActionMessage(CUSTOMER____STRINGLENGTHERROR));

		}

		// ******************* ContactPerson FORM FIELD VALIDATION *******************

		// String length validation

		if ( ContactPerson!=null && (ContactPerson.getBytes()).length > 200 )
                {

			errors.add("ContactPerson",                         


			new org.apache.struts.action.ActionMessage(CONTACTPERSON____STRINGLENGTHERROR));

		}

		// ******************* ServiceName FORM FIELD VALIDATION *******************

		// String length validation

		if ( ServiceName!=null && (ServiceName.getBytes()).length > 200 )
                {

			errors.add("ServiceName",                         


			new org.apache.struts.action.ActionMessage(SERVICENAME____STRINGLENGTHERROR));

		}

		// ******************* InitiationDate FORM FIELD VALIDATION *******************

		// String length validation

		if ( InitiationDate!=null && (InitiationDate.getBytes()).length > 200 )
                {

			errors.add("InitiationDate",                         


			new org.apache.struts.action.ActionMessage(INITIATIONDATE____STRINGLENGTHERROR));

		}

		// ******************* ActivationDate FORM FIELD VALIDATION *******************

		// String length validation

		if ( ActivationDate!=null && (ActivationDate.getBytes()).length > 200 )
                {

			errors.add("ActivationDate",                         


			new org.apache.struts.action.ActionMessage(ACTIVATIONDATE____STRINGLENGTHERROR));

		}

		// ******************* ModificationDate FORM FIELD VALIDATION *******************

		// String length validation

		if ( ModificationDate!=null && (ModificationDate.getBytes()).length > 200 )
                {

			errors.add("ModificationDate",                         


			new org.apache.struts.action.ActionMessage(MODIFICATIONDATE____STRINGLENGTHERROR));

		}

		// ******************* State FORM FIELD VALIDATION *******************

		// String length validation

		if ( State!=null && (State.getBytes()).length > 200 )
                {

			errors.add("State",                         


			new org.apache.struts.action.ActionMessage(STATE____STRINGLENGTHERROR));

		}

		// ******************* Type FORM FIELD VALIDATION *******************

		// String length validation

		if ( Type!=null && (Type.getBytes()).length > 200 )
                {

			errors.add("Type",                         


			new org.apache.struts.action.ActionMessage(TYPE____STRINGLENGTHERROR));

		}

		// ******************* Comments FORM FIELD VALIDATION *******************

		// String length validation

		if ( Comments!=null && (Comments.getBytes()).length > 200 )
                {

			errors.add("Comments",                         


			new org.apache.struts.action.ActionMessage(COMMENTS____STRINGLENGTHERROR));

		}

		return errors;

	 }

}
