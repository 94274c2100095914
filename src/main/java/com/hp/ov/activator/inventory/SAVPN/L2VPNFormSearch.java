/*
 * Validates the L2VPN search form on its own. It starts from an empty ActionErrors and never calls
 * the parent validate, so no check from L2VPNForm or VPNForm runs for a search. The same 200-byte
 * caps apply to the text fields, and Fixed must also read as a boolean. The properties and reset
 * are inherited unchanged.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class L2VPNFormSearch extends L2VPNForm implements L2VPNConstants {

	public L2VPNFormSearch() {

	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// This uses a fresh collection instead of super.validate, so any rule added to a parent
		// form must be repeated here to apply to searches.
		ActionErrors errors = new ActionErrors();

		// A null field skips each test, so a search form with nothing filled in validates with no
		// errors.
		if ((this.ServiceId != null) && (this.ServiceId.getBytes().length > 200)) {
			errors.add("ServiceId", new ActionMessage("serviceid.error.stringlength"));
		}
		if ((this.CustomerId != null) && (this.CustomerId.getBytes().length > 200)) {
			errors.add("CustomerId", new ActionMessage("customerid.error.stringlength"));
		}
		if ((this.Customer != null) && (this.Customer.getBytes().length > 200)) {
			errors.add("Customer", new ActionMessage("customer.error.stringlength"));
		}
		if ((this.ContactPerson != null) && (this.ContactPerson.getBytes().length > 200)) {
			errors.add("ContactPerson", new ActionMessage("contactperson.error.stringlength"));
		}
		if ((this.ServiceName != null) && (this.ServiceName.getBytes().length > 200)) {
			errors.add("ServiceName", new ActionMessage("servicename.error.stringlength"));
		}
		if ((this.Name != null) && (this.Name.getBytes().length > 200)) {
			errors.add("Name", new ActionMessage("name.error.stringlength"));
		}
		if ((this.InitiationDate != null) && (this.InitiationDate.getBytes().length > 200)) {
			errors.add("InitiationDate", new ActionMessage("initiationdate.error.stringlength"));
		}
		if ((this.ActivationDate != null) && (this.ActivationDate.getBytes().length > 200)) {
			errors.add("ActivationDate", new ActionMessage("activationdate.error.stringlength"));
		}
		if ((this.ModificationDate != null) && (this.ModificationDate.getBytes().length > 200)) {
			errors.add("ModificationDate", new ActionMessage("modificationdate.error.stringlength"));
		}
		if ((this.State != null) && (this.State.getBytes().length > 200)) {
			errors.add("State", new ActionMessage("state.error.stringlength"));
		}
		if ((this.Type != null) && (this.Type.getBytes().length > 200)) {
			errors.add("Type", new ActionMessage("type.error.stringlength"));
		}
		if ((this.VPNTopologyType != null) && (this.VPNTopologyType.getBytes().length > 200)) {
			errors.add("VPNTopologyType", new ActionMessage("vpntopologytype.error.stringlength"));
		}
		if ((this.InterfaceType != null) && (this.InterfaceType.getBytes().length > 200)) {
			errors.add("InterfaceType", new ActionMessage("interfacetype.error.stringlength"));
		}
		if ((this.VlanId != null) && (this.VlanId.getBytes().length > 200)) {
			errors.add("VlanId", new ActionMessage("vlanid.error.stringlength"));
		}
		if ((this.QoSProfile_PE != null) && (this.QoSProfile_PE.getBytes().length > 200)) {
			errors.add("QoSProfile_PE", new ActionMessage("qosprofile_pe.error.stringlength"));
		}
		if ((this.QoSProfile_CE != null) && (this.QoSProfile_CE.getBytes().length > 200)) {
			errors.add("QoSProfile_CE", new ActionMessage("qosprofile_ce.error.stringlength"));
		}
		// Null, empty and any case of true or false pass, so "False" is accepted and "no" gets
		// notboolean. The check only reads the text and leaves the field unchanged.
		if ((this.Fixed != null) && (!this.Fixed.equalsIgnoreCase("")) && (!this.Fixed.equalsIgnoreCase("true"))
				&& (!this.Fixed.equalsIgnoreCase("false"))) {
			errors.add("Fixed", new ActionMessage("fixed.error.notboolean"));
		}

		if ((this.Comments != null) && (this.Comments.getBytes().length > 200)) {
			errors.add("Comments", new ActionMessage("comments.error.stringlength"));
		}
		return errors;
	}
}
