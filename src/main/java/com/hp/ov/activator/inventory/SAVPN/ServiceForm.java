package com.hp.ov.activator.inventory.SAVPN;

/** 
 * 
 * Form Bean Model
 * 
 */

public class ServiceForm extends org.apache.struts.action.ActionForm implements
		com.hp.ov.activator.inventory.SAVPN.ServiceConstants
{

	// ACTION FIELD DECLARATIONS WITH HIDE PROPERTY

	public String ServiceId = null;

	/**
	 * Every field has a ___hide companion with its own accessors and reset. Customer is the only
	 * field without one.
	 */
	public String ServiceId___hide = null;

	public String CustomerId = null;

	public String CustomerId___hide = null;

	public String Customer = null;

	public String ContactPerson = null;

	public String ContactPerson___hide = null;

	public String ServiceName = null;

	public String ServiceName___hide = null;

	public String InitiationDate = null;

	public String InitiationDate___hide = null;

	public String ActivationDate = null;

	public String ActivationDate___hide = null;

	public String ModificationDate = null;

	public String ModificationDate___hide = null;

	public String State = null;

	public String State___hide = null;

	public String Type = null;

	public String Type___hide = null;

	public String Comments = null;

	public String Comments___hide = null;

	//  GET METHODS FOR ACTION FIELDS WITH HIDE PROPERTY

	public String getServiceid() {
	
		// JavaBean property names come from the accessor names, so this value binds as
		// "serviceid", not "ServiceId". Request parameters and JSP property names must use the
		// accessor spelling. The same applies to every accessor below.
		return ServiceId;
	
	}

	// SET METHODS FOR ACTION FIELDS WITH HIDE PROPERTY


	public void setServiceid(String value) {
	
		ServiceId = value;
	
	} 


	public String getServiceid___hide() {
	
		return ServiceId___hide;
	
	}
	
	public void setServiceid___hide(String value) {
	
		ServiceId___hide = value;
	
	} 


	public String getCustomerid() {
	
		return CustomerId;
	
	}

	// SET METHODS FOR ACTION FIELDS WITH HIDE PROPERTY


	public void setCustomerid(String value) {
	
		CustomerId = value;
	
	} 


	public String getCustomerid___hide() {
	
		return CustomerId___hide;
	
	}
	
	public void setCustomerid___hide(String value) {
	
		CustomerId___hide = value;
	
	} 


	public String getCustomer() {
	
		// Customer has a plain getter and setter only, with no ___hide pair.
		return Customer;
	
	}

	// SET METHODS FOR ACTION FIELDS WITH HIDE PROPERTY


	public void setCustomer(String value) {
	
		Customer = value;
	
	} 


	public String getContactperson() {
	
		return ContactPerson;
	
	}

	// SET METHODS FOR ACTION FIELDS WITH HIDE PROPERTY


	public void setContactperson(String value) {
	
		ContactPerson = value;
	
	} 


	public String getContactperson___hide() {
	
		return ContactPerson___hide;
	
	}
	
	public void setContactperson___hide(String value) {
	
		ContactPerson___hide = value;
	
	} 


	public String getServicename() {
	
		return ServiceName;
	
	}

	// SET METHODS FOR ACTION FIELDS WITH HIDE PROPERTY


	public void setServicename(String value) {
	
		ServiceName = value;
	
	} 


	public String getServicename___hide() {
	
		return ServiceName___hide;
	
	}
	
	public void setServicename___hide(String value) {
	
		ServiceName___hide = value;
	
	} 


	public String getInitiationdate() {
	
		return InitiationDate;
	
	}

	// SET METHODS FOR ACTION FIELDS WITH HIDE PROPERTY


	public void setInitiationdate(String value) {
	
		InitiationDate = value;
	
	} 


	public String getInitiationdate___hide() {
	
		return InitiationDate___hide;
	
	}
	
	public void setInitiationdate___hide(String value) {
	
		InitiationDate___hide = value;
	
	} 


	public String getActivationdate() {
	
		return ActivationDate;
	
	}

	// SET METHODS FOR ACTION FIELDS WITH HIDE PROPERTY


	public void setActivationdate(String value) {
	
		ActivationDate = value;
	
	} 


	public String getActivationdate___hide() {
	
		return ActivationDate___hide;
	
	}
	
	public void setActivationdate___hide(String value) {
	
		ActivationDate___hide = value;
	
	} 


	public String getModificationdate() {
	
		return ModificationDate;
	
	}

	// SET METHODS FOR ACTION FIELDS WITH HIDE PROPERTY


	public void setModificationdate(String value) {
	
		ModificationDate = value;
	
	} 


	public String getModificationdate___hide() {
	
		return ModificationDate___hide;
	
	}
	
	public void setModificationdate___hide(String value) {
	
		ModificationDate___hide = value;
	
	} 


	public String getState() {
	
		return State;
	
	}

	// SET METHODS FOR ACTION FIELDS WITH HIDE PROPERTY


	public void setState(String value) {
	
		State = value;
	
	} 


	public String getState___hide() {
	
		return State___hide;
	
	}
	
	public void setState___hide(String value) {
	
		State___hide = value;
	
	} 


	public String getType() {
	
		return Type;
	
	}

	// SET METHODS FOR ACTION FIELDS WITH HIDE PROPERTY


	public void setType(String value) {
	
		Type = value;
	
	} 


	public String getType___hide() {
	
		return Type___hide;
	
	}
	
	public void setType___hide(String value) {
	
		Type___hide = value;
	
	} 


	public String getComments() {
	
		return Comments;
	
	}

	// SET METHODS FOR ACTION FIELDS WITH HIDE PROPERTY


	public void setComments(String value) {
	
		Comments = value;
	
	} 


	public String getComments___hide() {
	
		return Comments___hide;
	
	}
	
	public void setComments___hide(String value) {
	
		Comments___hide = value;
	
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

		// The superclass reset runs first, then every field, including the ___hide ones, is set
		// back to null. If the form instance is reused, a parameter missing from the next request
		// leaves null rather than the previous request's value.
		super.reset(mapping, request);

		// ACTION FIELD INITIALIZATION WITH HIDE PROPERTY

		ServiceId = null;

		ServiceId___hide = null;

		CustomerId = null;

		CustomerId___hide = null;

		Customer = null;

		ContactPerson = null;

		ContactPerson___hide = null;

		ServiceName = null;

		ServiceName___hide = null;

		InitiationDate = null;

		InitiationDate___hide = null;

		ActivationDate = null;

		ActivationDate___hide = null;

		ModificationDate = null;

		ModificationDate___hide = null;

		State = null;

		State___hide = null;

		Type = null;

		Type___hide = null;

		Comments = null;

		Comments___hide = null;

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

		// Errors from all fields collect here. An empty ActionErrors means the form passed.
		org.apache.struts.action.ActionErrors errors = new org.apache.struts.action.ActionErrors();

		// ******************* ServiceId FORM MODEL VALIDATION *******************

		// String length validation

		if ( ServiceId!=null && (ServiceId.getBytes()).length > 200 )
                {

			// The limit is on bytes from getBytes(), which encodes with the platform default
			// charset, not on characters. Under UTF-8, 150 two-byte characters make 300 bytes and
			// are rejected, while 200 ASCII characters pass. A null field skips this check.
			errors.add("ServiceId",                         


			new org.apache.struts.action.ActionMessage(SERVICEID____STRINGLENGTHERROR));
			
		}

		// ServiceId is required: null or "" adds SERVICEID_EMPTY, but a value of only spaces
		// passes. "" is 0 bytes and null skips the length check, so a field never gets both
		// messages.
		if ( ServiceId==null || ServiceId.equals("") ) {

			errors.add("ServiceId", new org.apache.struts.action.ActionMessage(SERVICEID_EMPTY));                

		}

		// ******************* CustomerId FORM MODEL VALIDATION *******************

		// String length validation

		if ( CustomerId!=null && (CustomerId.getBytes()).length > 200 )
                {

			errors.add("CustomerId",                         


			new org.apache.struts.action.ActionMessage(CUSTOMERID____STRINGLENGTHERROR));
			
		}

		// CustomerId follows the same required rule; ServiceId and CustomerId are the only
		// required fields.
		if ( CustomerId==null || CustomerId.equals("") ) {

			errors.add("CustomerId", new org.apache.struts.action.ActionMessage(CUSTOMERID_EMPTY));                

		}

		// ******************* Customer FORM MODEL VALIDATION *******************

		// String length validation

		if ( Customer!=null && (Customer.getBytes()).length > 200 )
                {

			// From here on every field is optional: null or "" passes, and only the 200-byte limit
			// applies.
			errors.add("Customer",                         


			new org.apache.struts.action.ActionMessage(CUSTOMER____STRINGLENGTHERROR));
			
		}

		// ******************* ContactPerson FORM MODEL VALIDATION *******************

		// String length validation

		if ( ContactPerson!=null && (ContactPerson.getBytes()).length > 200 )
                {

			errors.add("ContactPerson",                         


			new org.apache.struts.action.ActionMessage(CONTACTPERSON____STRINGLENGTHERROR));
			
		}

		// ******************* ServiceName FORM MODEL VALIDATION *******************

		// String length validation

		if ( ServiceName!=null && (ServiceName.getBytes()).length > 200 )
                {

			errors.add("ServiceName",                         


			new org.apache.struts.action.ActionMessage(SERVICENAME____STRINGLENGTHERROR));
			
		}

		// ******************* InitiationDate FORM MODEL VALIDATION *******************

		// String length validation

		if ( InitiationDate!=null && (InitiationDate.getBytes()).length > 200 )
                {

			errors.add("InitiationDate",                         


			new org.apache.struts.action.ActionMessage(INITIATIONDATE____STRINGLENGTHERROR));
			
		}

		// ******************* ActivationDate FORM MODEL VALIDATION *******************

		// String length validation

		if ( ActivationDate!=null && (ActivationDate.getBytes()).length > 200 )
                {

			errors.add("ActivationDate",                         


			new org.apache.struts.action.ActionMessage(ACTIVATIONDATE____STRINGLENGTHERROR));
			
		}

		// ******************* ModificationDate FORM MODEL VALIDATION *******************

		// String length validation

		if ( ModificationDate!=null && (ModificationDate.getBytes()).length > 200 )
                {

			errors.add("ModificationDate",                         


			new org.apache.struts.action.ActionMessage(MODIFICATIONDATE____STRINGLENGTHERROR));
			
		}

		// ******************* State FORM MODEL VALIDATION *******************

		// String length validation

		if ( State!=null && (State.getBytes()).length > 200 )
                {

			errors.add("State",                         


			new org.apache.struts.action.ActionMessage(STATE____STRINGLENGTHERROR));
			
		}

		// ******************* Type FORM MODEL VALIDATION *******************

		// String length validation

		if ( Type!=null && (Type.getBytes()).length > 200 )
                {

			errors.add("Type",                         


			new org.apache.struts.action.ActionMessage(TYPE____STRINGLENGTHERROR));
			
		}

		// ******************* Comments FORM MODEL VALIDATION *******************

		// String length validation

		if ( Comments!=null && (Comments.getBytes()).length > 200 )
                {

			errors.add("Comments",                         


			new org.apache.struts.action.ActionMessage(COMMENTS____STRINGLENGTHERROR));
			
		}

		return errors;

	 }


}
