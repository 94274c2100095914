/*
 * Holds and checks the pair of identifiers that links one Sh_CustomerId to one CustomerId. Struts
 * resets both fields and their ___hide partners, fills them through the lower-case-named setters,
 * and then runs validate. Both identifiers are required and each is capped at 200 bytes. The
 * search subclass reuses these fields but drops the required checks.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class Sh_CustomerMappingForm extends ActionForm implements
		Sh_CustomerMappingConstants {

	
	public String Sh_CustomerId;
	public String Sh_CustomerId___hide;
	public String CustomerId;
	public String CustomerId___hide;

	public Sh_CustomerMappingForm() {

		Sh_CustomerId = null;
		Sh_CustomerId___hide = null;
		CustomerId = null;
		CustomerId___hide = null;
	}	
	
	public String getSh_customerid() {
		return Sh_CustomerId;
	}

	public void setSh_customerid(String sh_customerid) {
		Sh_CustomerId = sh_customerid;
	}

	public String getSh_customerid___hide() {
		return Sh_CustomerId___hide;
	}

	public void setSh_customerid___hide(String sh_customerid___hide) {
		Sh_CustomerId___hide = sh_customerid___hide;
	}	
	
	public String getCustomerid() {
		return CustomerId;
	}

	public void setCustomerid(String customerid) {
		CustomerId = customerid;
	}

	public String getCustomerid___hide() {
		return CustomerId___hide;
	}

	public void setCustomerid___hide(String customerid___hide) {
		CustomerId___hide = customerid___hide;
	}

	public void reset(ActionMapping actionmapping,
			HttpServletRequest httpservletrequest) {
		super.reset(actionmapping, httpservletrequest);

		Sh_CustomerId = null;
		Sh_CustomerId___hide = null;
		CustomerId = null;
		CustomerId___hide = null;
	}

	/**
	 * The two fields are checked separately, so a request missing both gets two messages, one
	 * under each field name. As in Sh_CustomerForm, an empty value triggers only the empty message
	 * and an overlong one only the length message.
	 */
	public ActionErrors validate(ActionMapping actionmapping,
			HttpServletRequest httpservletrequest) {
		ActionErrors actionerrors = new ActionErrors();

		if (Sh_CustomerId != null && (Sh_CustomerId.getBytes()).length > 200)
			actionerrors.add("Sh_CustomerId", new ActionMessage(
					"sh_customerid.error.stringlength"));
		if (Sh_CustomerId == null || Sh_CustomerId.equals("")) {
			actionerrors.add("Sh_CustomerId", new ActionMessage(
					"sh_customerid.error.empty"));
		}

		if (CustomerId != null && (CustomerId.getBytes()).length > 200)
			actionerrors.add("CustomerId", new ActionMessage(
					"customerid.error.stringlength"));
		if (CustomerId == null || CustomerId.equals("")) {
			actionerrors.add("CustomerId", new ActionMessage(
					"customerid.error.empty"));
		}

		return actionerrors;
	}
}
