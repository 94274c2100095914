/*
 * Carries activationName and deactivationName from a form as raw strings. Each has a ___hide
 * companion that is only stored and cleared. reset nulls all four fields before Struts copies
 * request parameters in, and validate requires both names and limits each to 25 bytes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * ActionForm bean for DeactivationMapping.
 */
public class DeactivationMappingForm extends ActionForm implements DeactivationMappingConstants {
    /**
     * Required; validate rejects a null or empty value, or one longer than 25 bytes.
     */
    public String activationName = null;

	/**
	 * Hide the activationName field
	 */
    public String activationName___hide = null;

    public String deactivationName = null;

	/**
	 * Hide the deactivationName field
	 */
    public String deactivationName___hide = null;

	/**
	 * Default Constructor
	 */
	public DeactivationMappingForm()
	{
		super();
	}
	/**
	 * The getter and setter names define the bean properties activationname and deactivationname
	 * that request parameters bind to.
	 */
	public String getActivationname()
	{
		return activationName;
	}

	public void setActivationname(String activationName)
	{
		this.activationName = activationName;
	}

	public String getActivationname___hide()
	{
		return activationName___hide;
	}

	public void setActivationname___hide(String activationName___hide)
	{
		this.activationName___hide = activationName___hide;
	}

	public String getDeactivationname()
	{
		return deactivationName;
	}

	public void setDeactivationname(String deactivationName)
	{
		this.deactivationName = deactivationName;
	}

	public String getDeactivationname___hide()
	{
		return deactivationName___hide;
	}

	public void setDeactivationname___hide(String deactivationName___hide)
	{
		this.deactivationName___hide = deactivationName___hide;
	}

	/**
	 * Reset the ActionForm fields.
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		super.reset(mapping, request);

		this.activationName=null;
		this.activationName___hide=null;

		this.deactivationName=null;
		this.deactivationName___hide=null;
	}

	/**
	 * Validate the ActionForm fields
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// Length is measured in bytes of the platform default charset, so a name of 25 characters
		// can still exceed the limit if it has non-ASCII characters. A null name skips the length
		// test and gets only the empty error.
		ActionErrors errors = new ActionErrors();

		// Automatic strings length validation

		if (activationName!=null && ((activationName).getBytes()).length> 25)
			errors.add(ACTIVATIONNAME_FIELD,new ActionMessage(ACTIVATIONNAME____STRINGLENGTHERROR));
		// If activationName it is empty
		if (activationName == null || activationName.equals(""))
			errors.add(ACTIVATIONNAME_FIELD,new ActionMessage(ACTIVATIONNAME_EMPTY));

		if (deactivationName!=null && ((deactivationName).getBytes()).length> 25)
			errors.add(DEACTIVATIONNAME_FIELD,new ActionMessage(DEACTIVATIONNAME____STRINGLENGTHERROR));
		// If deactivationName it is empty
		if (deactivationName == null || deactivationName.equals(""))
			errors.add(DEACTIVATIONNAME_FIELD,new ActionMessage(DEACTIVATIONNAME_EMPTY));

		// Both fields can add errors at once, each stored under its field's constant name.
		return(errors);
	}
}
