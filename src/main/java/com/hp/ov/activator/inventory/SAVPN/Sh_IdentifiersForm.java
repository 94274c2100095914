/*
 * Struts form bean for two text values, Max_ServiceId and Max_CustomerId, each with a ___hide
 * companion string. Struts fills them through the lowercase-named setters after reset clears all
 * four to null, and validate then requires both values to be non-empty and at most 200 bytes,
 * while the ___hide strings are never checked. Sh_IdentifiersForm's search subclass inherits the
 * fields and reset but relaxes validate.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class Sh_IdentifiersForm extends ActionForm implements Sh_IdentifiersConstants {

	//------------------------- Max_ServiceId Begin Field Definition ---------------------------

	/** max_serviceid property */
	public String Max_ServiceId = null;

	/** max_serviceid___hide property */
	public String Max_ServiceId___hide = null;

	/**
	* Return Max_ServiceId
	*/
	public String getMax_serviceid() {
		return Max_ServiceId;
	}

	/**
	* Set Max_serviceid
	*/
	public void setMax_serviceid(String max_serviceid) {
		// Kept as text, with no numeric check anywhere in this form, so a non-numeric value passes
		// validate.
		Max_ServiceId = max_serviceid;
	}

	/**
	* Return Max_ServiceId___hide
	*/
	public String getMax_serviceid___hide() {
		return Max_ServiceId___hide;
	}

	/**
	* Set Max_serviceid___hide
	*/
	public void setMax_serviceid___hide(String max_serviceid___hide) {
		Max_ServiceId___hide = max_serviceid___hide;
	}

	//------------------------- Max_ServiceId End Field Definition ----------------------------
	//------------------------- Max_CustomerId Begin Field Definition ---------------------------

	/** max_customerid property */
	public String Max_CustomerId = null;

	/** max_customerid___hide property */
	public String Max_CustomerId___hide = null;

	/**
	* Return Max_CustomerId
	*/
	public String getMax_customerid() {
		return Max_CustomerId;
	}

	/**
	* Set Max_customerid
	*/
	public void setMax_customerid(String max_customerid) {
		Max_CustomerId = max_customerid;
	}

	/**
	* Return Max_CustomerId___hide
	*/
	public String getMax_customerid___hide() {
		return Max_CustomerId___hide;
	}

	/**
	* Set Max_customerid___hide
	*/
	public void setMax_customerid___hide(String max_customerid___hide) {
		Max_CustomerId___hide = max_customerid___hide;
	}

	//------------------------- Max_CustomerId End Field Definition ----------------------------
	/**
	* Reset bean properties to their default state, as needed.
	*/
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// All four fields are cleared after the parent reset, so a parameter absent from the
		// request reads as null and trips the empty check.
		super.reset(mapping, request);
		Max_ServiceId = null;
		Max_ServiceId___hide = null;
		Max_CustomerId = null;
		Max_CustomerId___hide = null;
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();

		if (Max_ServiceId != null) {
			if (Max_ServiceId.getBytes().length > 200) {
				errors.add("Max_ServiceId", new ActionMessage("max_serviceid.error.stringlength"));
			}
		}
		// Null gives only the empty error and a value over 200 bytes gives only the length error,
		// so each field adds at most one message; "" passes the length test but fails here.
		if (Max_ServiceId == null || Max_ServiceId.equals("")) {
			errors.add("Max_ServiceId", new ActionMessage("max_serviceid.error.empty"));
		}
		if (Max_CustomerId != null) {
			if (Max_CustomerId.getBytes().length > 200) {
				errors.add("Max_CustomerId", new ActionMessage("max_customerid.error.stringlength"));
			}
		}
		if (Max_CustomerId == null || Max_CustomerId.equals("")) {
			errors.add("Max_CustomerId", new ActionMessage("max_customerid.error.empty"));
		}
		return errors;
	}
}
