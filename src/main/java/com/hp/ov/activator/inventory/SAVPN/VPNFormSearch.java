package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This form allow to operate on VPN SEARCH
 */
public class VPNFormSearch  extends VPNForm   implements VPNConstants {

    //----   validate   ------------------------------------------------------

	/**
	 * This method will validate this ActionForms properties.
	 * The validation assmble the following rules:<br>
     * <table border="1">
     * <tr><td>ServiceId</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>CustomerId</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>Customer</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>ContactPerson</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>ServiceName</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>Name</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>InitiationDate</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>ActivationDate</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>ModificationDate</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>State</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>Type</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>QoSProfile_PE</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>QoSProfile_CE</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>VPNTopologyType</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * <tr><td>Comments</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
     * </table>
	 * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping,
	 *      javax.servlet.http.HttpServletRequest)
	 * @param mapping The ActionMapping used to select instance
	 * 	 * @param request The HTTP request we are processing
	 */
         @Override
public ActionErrors validate(ActionMapping mapping,
				 HttpServletRequest request) {

		// This starts from an empty list instead of calling the parent validate, so neither
		// VPNForm.validate nor the validation it inherits runs for searches. Only the length
		// checks below apply.
		ActionErrors errors = new ActionErrors();

		// This is the same 200-byte limit VPNForm uses as a literal. The two are separate, so
		// changing one leaves the other at 200.
		int maxSearchStringLength = 200;

		/**
		 * ServiceId accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((ServiceId != null) && (ServiceId.getBytes().length > maxSearchStringLength) ) {
			// No field is required here. Null and empty criteria pass, so a search with every
			// field blank returns no errors.
			errors.add( "ServiceId",
			new ActionMessage("serviceid.error.stringlength") );
		}
		/**
		 * CustomerId accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((CustomerId != null) && (CustomerId.getBytes().length > maxSearchStringLength) ) {
			errors.add( "CustomerId",
			new ActionMessage("customerid.error.stringlength") );
		}
		/**
		 * Customer accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((Customer != null) && (Customer.getBytes().length > maxSearchStringLength) ) {
			errors.add( "Customer",
			new ActionMessage("customer.error.stringlength") );
		}
		/**
		 * ContactPerson accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((ContactPerson != null) && (ContactPerson.getBytes().length > maxSearchStringLength) ) {
			errors.add( "ContactPerson",
			new ActionMessage("contactperson.error.stringlength") );
		}
		/**
		 * ServiceName accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((ServiceName != null) && (ServiceName.getBytes().length > maxSearchStringLength) ) {
			errors.add( "ServiceName",
			new ActionMessage("servicename.error.stringlength") );
		}
		/**
		 * Name accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((Name != null) && (Name.getBytes().length > maxSearchStringLength) ) {
			// Length is counted in bytes of the platform default charset. For example, 67
			// three-byte UTF-8 characters make 201 bytes and are rejected.
			errors.add( "Name",
			new ActionMessage("name.error.stringlength") );
		}
		/**
		 * InitiationDate accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((InitiationDate != null) && (InitiationDate.getBytes().length > maxSearchStringLength) ) {
			errors.add( "InitiationDate",
			new ActionMessage("initiationdate.error.stringlength") );
		}
		/**
		 * ActivationDate accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((ActivationDate != null) && (ActivationDate.getBytes().length > maxSearchStringLength) ) {
			errors.add( "ActivationDate",
			new ActionMessage("activationdate.error.stringlength") );
		}
		/**
		 * ModificationDate accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((ModificationDate != null) && (ModificationDate.getBytes().length > maxSearchStringLength) ) {
			errors.add( "ModificationDate",
			new ActionMessage("modificationdate.error.stringlength") );
		}
		/**
		 * State accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((State != null) && (State.getBytes().length > maxSearchStringLength) ) {
			errors.add( "State",
			new ActionMessage("state.error.stringlength") );
		}
		/**
		 * Type accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((Type != null) && (Type.getBytes().length > maxSearchStringLength) ) {
			errors.add( "Type",
			new ActionMessage("type.error.stringlength") );
		}
		/**
		 * QoSProfile_PE accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((QoSProfile_PE != null) && (QoSProfile_PE.getBytes().length > maxSearchStringLength) ) {
			errors.add( "QoSProfile_PE",
			new ActionMessage("qosprofile_pe.error.stringlength") );
		}
		/**
		 * QoSProfile_CE accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((QoSProfile_CE != null) && (QoSProfile_CE.getBytes().length > maxSearchStringLength) ) {
			errors.add( "QoSProfile_CE",
			new ActionMessage("qosprofile_ce.error.stringlength") );
		}
		/**
		 * VPNTopologyType accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((VPNTopologyType != null) && (VPNTopologyType.getBytes().length > maxSearchStringLength) ) {
			errors.add( "VPNTopologyType",
			new ActionMessage("vpntopologytype.error.stringlength") );
		}
		/**
		 * Comments accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
		if ((Comments != null) && (Comments.getBytes().length > maxSearchStringLength) ) {
			errors.add( "Comments",
			new ActionMessage("comments.error.stringlength") );
		}

		// An empty list means the search request goes on to its action.
		return errors;
	}

} //----------  EOF  --------------
