/*
 * Extends the VPN form bean with three string properties, InterfaceType, VlanId and Fixed, each
 * paired with a ___hide companion, and adds byte-length checks on top of the parent's validation.
 * The accessors expose the fields under the bean names interfacetype, vlanid and fixed, while the
 * public fields keep the capitalized spelling used as ActionErrors keys. reset clears the parent's
 * state and then these six fields, and validate appends its errors to whatever the parent's
 * validate returned.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class L2VPNForm extends VPNForm implements L2VPNConstants {
	/**
	 * The ___hide fields get neither length nor format checks in any validate method shown.
	 */
	public String InterfaceType = null;
	public String InterfaceType___hide = null;
	public String VlanId = null;
	public String VlanId___hide = null;
	public String Fixed = null;
	public String Fixed___hide = null;

	public L2VPNForm() {
	}

	/**
	 * The accessor names lower-case the t of Type, so the bean property is interfacetype, not
	 * InterfaceType. A page or tag that binds by property name has to use that spelling.
	 */
	public String getInterfacetype() {
		return this.InterfaceType;
	}

	public void setInterfacetype(String InterfaceType) {
		this.InterfaceType = InterfaceType;
	}

	public String getInterfacetype___hide() {
		return this.InterfaceType___hide;
	}

	public void setInterfacetype___hide(String InterfaceType___hide) {
		this.InterfaceType___hide = InterfaceType___hide;
	}

	public String getVlanid() {
		return this.VlanId;
	}

	public void setVlanid(String VlanId) {
		this.VlanId = VlanId;
	}

	public String getVlanid___hide() {
		return this.VlanId___hide;
	}

	public void setVlanid___hide(String VlanId___hide) {
		this.VlanId___hide = VlanId___hide;
	}

	public String getFixed() {
		return this.Fixed;
	}

	public void setFixed(String Fixed) {
		this.Fixed = Fixed;
	}

	public String getFixed___hide() {
		return this.Fixed___hide;
	}

	public void setFixed___hide(String Fixed___hide) {
		this.Fixed___hide = Fixed___hide;
	}

	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// The parent runs first so its fields are cleared too. Without these nulls, a form kept
		// across requests would carry old values into a request that omits the field.
		super.reset(mapping, request);
		this.InterfaceType = null;
		this.InterfaceType___hide = null;
		this.VlanId = null;
		this.VlanId___hide = null;
		this.Fixed = null;
		this.Fixed___hide = null;
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// This relies on the parent returning a non-null collection. Its errors come first, and
		// the checks below only add to them.
		ActionErrors errors = super.validate(mapping, request);

		// Each check counts bytes in the platform default charset against a limit of 200. In a
		// two-byte script, 100 characters make exactly 200 bytes and pass, while 101 characters
		// fail.
		if (this.ServiceId != null && this.ServiceId.getBytes().length > 200) {
			errors.add("ServiceId", new ActionMessage("serviceid.error.stringlength"));
		}
		if (this.CustomerId != null && this.CustomerId.getBytes().length > 200) {
			errors.add("CustomerId", new ActionMessage("customerid.error.stringlength"));
		}
		if (this.Customer != null && this.Customer.getBytes().length > 200) {
			errors.add("Customer", new ActionMessage("customer.error.stringlength"));
		}
		if (this.ContactPerson != null && this.ContactPerson.getBytes().length > 200) {
			errors.add("ContactPerson", new ActionMessage("contactperson.error.stringlength"));
		}
		if (this.ServiceName != null && this.ServiceName.getBytes().length > 200) {
			errors.add("ServiceName", new ActionMessage("servicename.error.stringlength"));
		}
		if (this.Name != null && this.Name.getBytes().length > 200) {
			errors.add("Name", new ActionMessage("name.error.stringlength"));
		}
		if (this.InitiationDate != null && this.InitiationDate.getBytes().length > 200) {
			errors.add("InitiationDate", new ActionMessage("initiationdate.error.stringlength"));
		}
		if (this.ActivationDate != null && this.ActivationDate.getBytes().length > 200) {
			errors.add("ActivationDate", new ActionMessage("activationdate.error.stringlength"));
		}
		if (this.ModificationDate != null && this.ModificationDate.getBytes().length > 200) {
			errors.add("ModificationDate", new ActionMessage("modificationdate.error.stringlength"));
		}
		if (this.State != null && this.State.getBytes().length > 200) {
			errors.add("State", new ActionMessage("state.error.stringlength"));
		}
		if (this.Type != null && this.Type.getBytes().length > 200) {
			errors.add("Type", new ActionMessage("type.error.stringlength"));
		}
		if (this.VPNTopologyType != null && this.VPNTopologyType.getBytes().length > 200) {
			errors.add("VPNTopologyType", new ActionMessage("vpntopologytype.error.stringlength"));
		}
		// Only length is checked for the added fields, and Fixed gets no check here at all, while
		// the search form requires Fixed to read as a boolean.
		if (this.InterfaceType != null && this.InterfaceType.getBytes().length > 200) {
			errors.add("InterfaceType", new ActionMessage("interfacetype.error.stringlength"));
		}
		if (this.VlanId != null && this.VlanId.getBytes().length > 200) {
			errors.add("VlanId", new ActionMessage("vlanid.error.stringlength"));
		}
		if (this.QoSProfile_PE != null && this.QoSProfile_PE.getBytes().length > 200) {
			errors.add("QoSProfile_PE", new ActionMessage("qosprofile_pe.error.stringlength"));
		}
		if (this.QoSProfile_CE != null && this.QoSProfile_CE.getBytes().length > 200) {
			errors.add("QoSProfile_CE", new ActionMessage("qosprofile_ce.error.stringlength"));
		}
		if (this.Comments != null && this.Comments.getBytes().length > 200) {
			errors.add("Comments", new ActionMessage("comments.error.stringlength"));
		}
		return errors;
	}
}
