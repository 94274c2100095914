/*
 * Struts form bean for a QoS profile: nine string fields each paired with a ___hide string, plus
 * AddressFamily with no companion. Lowercase-named getters and setters expose them, so request
 * parameters fill them by bean property name. reset sets every field to null before population.
 * validate collects field-keyed messages in an ActionErrors, and Struts counts a non-empty result
 * as failed validation. QoSProfileName and Compliant are required, and every field is capped at
 * 200 bytes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class QoSProfileForm extends ActionForm implements QoSProfileConstants
{
	/**
	 * The setters below write these public fields; by JavaBeans naming the property here is
	 * customerid, so a request parameter spelled CustomerId would not reach it.
	 */
	public String CustomerId = null;

	/**
	 * Each ___hide companion is only stored, returned and cleared by this class; validate never
	 * checks it.
	 */
	public String CustomerId___hide = null;


	public String QoSProfileName = null;

	public String QoSProfileName___hide = null;


	public String Prefix = null;

	public String Prefix___hide = null;


	public String Layer = null;

	public String Layer___hide = null;


	public String PEQoSProfileName = null;

	public String PEQoSProfileName___hide = null;


	public String Profilename_in = null;

	public String Profilename_in___hide = null;


	public String Profilename_out = null;

	public String Profilename_out___hide = null;


	public String Compliant = null;

	public String Compliant___hide = null;


	public String Description = null;

	public String Description___hide = null;


	/**
	 * This field has no ___hide companion, unlike the nine above, yet reset still clears it and
	 * validate applies the same 200-byte cap.
	 */
	public String AddressFamily = null;


	public String getCustomerid()
	{
		return this.CustomerId;
	}

	public void setCustomerid(String v)
	{
		this.CustomerId = v;
	}

	public String getCustomerid___hide()
	{
		return this.CustomerId___hide;
	}

	public void setCustomerid___hide(String v)
	{
		this.CustomerId___hide = v;
	}

	public String getQosprofilename()
	{
		return this.QoSProfileName;
	}

	public void setQosprofilename(String v)
	{
		this.QoSProfileName = v;
	}

	public String getQosprofilename___hide()
	{
		return this.QoSProfileName___hide;
	}

	public void setQosprofilename___hide(String v)
	{
		this.QoSProfileName___hide = v;
	}

	public String getPrefix()
	{
		return this.Prefix;
	}

	public void setPrefix(String v)
	{
		this.Prefix = v;
	}

	public String getPrefix___hide()
	{
		return this.Prefix___hide;
	}

	public void setPrefix___hide(String v)
	{
		this.Prefix___hide = v;
	}

	public String getLayer()
	{
		return this.Layer;
	}

	public void setLayer(String v)
	{
		this.Layer = v;
	}

	public String getLayer___hide()
	{
		return this.Layer___hide;
	}

	public void setLayer___hide(String v)
	{
		this.Layer___hide = v;
	}

	public String getPeqosprofilename()
	{
		return this.PEQoSProfileName;
	}

	public void setPeqosprofilename(String v)
	{
		this.PEQoSProfileName = v;
	}

	public String getPeqosprofilename___hide()
	{
		return this.PEQoSProfileName___hide;
	}

	public void setPeqosprofilename___hide(String v)
	{
		this.PEQoSProfileName___hide = v;
	}

	public String getProfilename_in()
	{
		return this.Profilename_in;
	}

	public void setProfilename_in(String v)
	{
		this.Profilename_in = v;
	}

	public String getProfilename_in___hide()
	{
		return this.Profilename_in___hide;
	}

	public void setProfilename_in___hide(String v)
	{
		this.Profilename_in___hide = v;
	}

	public String getProfilename_out()
	{
		return this.Profilename_out;
	}

	public void setProfilename_out(String v)
	{
		this.Profilename_out = v;
	}

	public String getProfilename_out___hide()
	{
		return this.Profilename_out___hide;
	}

	public void setProfilename_out___hide(String v)
	{
		this.Profilename_out___hide = v;
	}

	public String getCompliant()
	{
		return this.Compliant;
	}

	public void setCompliant(String v)
	{
		this.Compliant = v;
	}

	public String getCompliant___hide()
	{
		return this.Compliant___hide;
	}

	public void setCompliant___hide(String v)
	{
		this.Compliant___hide = v;
	}

	public String getDescription()
	{
		return this.Description;
	}

	public void setDescription(String v)
	{
		this.Description = v;
	}

	public String getDescription___hide()
	{
		return this.Description___hide;
	}

	public void setDescription___hide(String v)
	{
		this.Description___hide = v;
	}

	public String getAddressfamily()
	{
		return this.AddressFamily;
	}

	public void setAddressfamily(String v)
	{
		this.AddressFamily = v;
	}


	/**
	 * Struts calls reset before it copies request parameters in, so a field missing from the
	 * current request ends up null rather than keeping an earlier value, which matters when the
	 * bean is reused, as in session scope.
	 */
	public void reset( ActionMapping mapping, HttpServletRequest request ) 
	{
		super.reset(mapping, request);
		this.CustomerId = null;

		this.CustomerId___hide = null;

		this.QoSProfileName = null;

		this.QoSProfileName___hide = null;

		this.Prefix = null;

		this.Prefix___hide = null;

		this.Layer = null;

		this.Layer___hide = null;

		this.PEQoSProfileName = null;

		this.PEQoSProfileName___hide = null;

		this.Profilename_in = null;

		this.Profilename_in___hide = null;

		this.Profilename_out = null;

		this.Profilename_out___hide = null;

		this.Compliant = null;

		this.Compliant___hide = null;

		this.Description = null;

		this.Description___hide = null;

		this.AddressFamily = null;

	}

	/**
	 * Runs every check without stopping early, so one submission can report several fields at
	 * once. Each message is filed under its FIELD key so the page can show it next to that field.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();

		// The cap counts bytes from getBytes, which uses the platform default charset, not
		// characters. Under UTF-8, 200 ASCII letters give 200 bytes and pass, while 101 two-byte
		// characters give 202 and fail. A null value skips the check.
		if (this.CustomerId != null && this.CustomerId.getBytes().length > 200){
			errors.add(CUSTOMERID_FIELD, new ActionMessage(CUSTOMERID____STRINGLENGTHERROR));
		}

		if (this.QoSProfileName != null && this.QoSProfileName.getBytes().length > 200){
			errors.add(QOSPROFILENAME_FIELD, new ActionMessage(QOSPROFILENAME____STRINGLENGTHERROR));
		}

		// Required field: null or "" adds the empty error, while a string of spaces is not equal
		// to "" and passes. A value over 200 bytes is never empty, so this field gets at most one
		// of its two messages.
		if (QoSProfileName == null || QoSProfileName.equals("")){
			errors.add(QOSPROFILENAME_FIELD, new ActionMessage(QOSPROFILENAME_EMPTY));
		}		
		if (this.Prefix != null && this.Prefix.getBytes().length > 200){
			errors.add(PREFIX_FIELD, new ActionMessage(PREFIX____STRINGLENGTHERROR));
		}

		if (this.Layer != null && this.Layer.getBytes().length > 200){
			errors.add(LAYER_FIELD, new ActionMessage(LAYER____STRINGLENGTHERROR));
		}

		if (this.PEQoSProfileName != null && this.PEQoSProfileName.getBytes().length > 200){
			errors.add(PEQOSPROFILENAME_FIELD, new ActionMessage(PEQOSPROFILENAME____STRINGLENGTHERROR));
		}

		if (this.Profilename_in != null && this.Profilename_in.getBytes().length > 200){
			errors.add(PROFILENAME_IN_FIELD, new ActionMessage(PROFILENAME_IN____STRINGLENGTHERROR));
		}

		if (this.Profilename_out != null && this.Profilename_out.getBytes().length > 200){
			errors.add(PROFILENAME_OUT_FIELD, new ActionMessage(PROFILENAME_OUT____STRINGLENGTHERROR));
		}

		if (this.Compliant != null && this.Compliant.getBytes().length > 200){
			errors.add(COMPLIANT_FIELD, new ActionMessage(COMPLIANT____STRINGLENGTHERROR));
		}

		// Compliant is the second required field, with the same null-or-empty rule and the same
		// at-most-one-message outcome as QoSProfileName.
		if (Compliant == null || Compliant.equals("")){
			errors.add(COMPLIANT_FIELD, new ActionMessage(COMPLIANT_EMPTY));
		}		
		if (this.Description != null && this.Description.getBytes().length > 200){
			errors.add(DESCRIPTION_FIELD, new ActionMessage(DESCRIPTION____STRINGLENGTHERROR));
		}

		if (this.AddressFamily != null && this.AddressFamily.getBytes().length > 200){
			errors.add(ADDRESSFAMILY_FIELD, new ActionMessage(ADDRESSFAMILY____STRINGLENGTHERROR));
		}

		// An empty ActionErrors lets the request go on to the action; any entry makes Struts
		// return to the input page named by the mapping.
		return errors;
	}
}
