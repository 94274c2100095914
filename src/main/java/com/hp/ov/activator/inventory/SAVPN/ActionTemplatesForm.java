package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form properties and method for ActionTemplates on inventory
 */

public class ActionTemplatesForm extends ActionForm implements ActionTemplatesConstants{

	//-----------------------------------------------------------------------------------------------------------//
	/**
 	   * Specific attributes/getters/setters for ActionTemplates
	 */

	public String 	ElementType = null; 
	/**
	 * Each value field has a ___hide companion, and reset clears both.
	 */
	public String ElementType___hide = null;

	public String  OSversion = null;
	public String OSversion___hide = null;

	public String  Role = null;
	public String Role___hide = null;

	public String  ActivationName = null;
	public String ActivationName___hide = null;

	public String  CLITemplate = null;
	public String CLITemplate___hide = null;



	/**
	 * Constructor.
	 */
	public ActionTemplatesForm() {
		super();
	}

	/**
	 * ElementType
	 * @return the ElementType
	 */
	public   String  getElementtype()	{
		return  ElementType;
	}

	/**
	 * @param  ElementType the ElementType to set
	 */
	public   void  setElementtype(String  ElementType)	{
		this.ElementType = ElementType;
	}
	
	/**
	 * ElementType Hide attribute
	 * @return the ElementType___hide
	 */
	public   String  getElementtype___hide()	{
		return  ElementType___hide;
	}

	/**
	 * @param  ElementType___hide the ElementType___hide to set
	 */
	public   void  setElementtype___hide(String  ElementType___hide)	{
		this.ElementType___hide = ElementType___hide;
	}

	/**
	 * OSversion
	 * @return the OSversion
	 */
	public   String  getOsversion()	{
		return  OSversion;
	}

	/**
	 * @param  OSversion the OSversion to set
	 */
	public   void  setOsversion(String  OSversion)	{
		this.OSversion = OSversion;
	}
	
	/**
	 * OSversion Hide attribute
	 * @return the OSversion___hide
	 */
	public   String  getOsversion___hide()	{
		return  OSversion___hide;
	}

	/**
	 * @param  OSversion___hide the OSversion___hide to set
	 */
	public   void  setOsversion___hide(String  OSversion___hide)	{
		this.OSversion___hide = OSversion___hide;
	}

	/**
	 * Role
	 * @return the Role
	 */
	public   String  getRole()	{
		return  Role;
	}

	/**
	 * @param  Role the Role to set
	 */
	public   void  setRole(String  Role)	{
		this.Role = Role;
	}
	
	/**
	 * Role Hide attribute
	 * @return the Role___hide
	 */
	public   String  getRole___hide()	{
		return  Role___hide;
	}

	/**
	 * @param  Role___hide the Role___hide to set
	 */
	public   void  setRole___hide(String  Role___hide)	{
		this.Role___hide = Role___hide;
	}

	/**
	 * ActivationName
	 * @return the ActivationName
	 */
	public   String  getActivationname()	{
		return  ActivationName;
	}

	/**
	 * @param  ActivationName the ActivationName to set
	 */
	public   void  setActivationname(String  ActivationName)	{
		this.ActivationName = ActivationName;
	}

	/**
	 * ActivationName Hide attribute
	 * @return the ActivationName___hide
	 */
	public   String  getActivationname___hide()	{
		return  ActivationName___hide;
	}

	/**
	 * @param  ActivationName___hide the ActivationName___hide to set
	 */
	public   void  setActivationname___hide(String  ActivationName___hide)	{
		this.ActivationName___hide = ActivationName___hide;
	}

	/**
	 * CLITemplate
	 * @return the CLITemplate
	 */
	public   String  getClitemplate()	{
		return  CLITemplate;
	}

	/**
	 * @param  CLITemplate the CLITemplate to set
	 */
	public   void  setClitemplate(String  CLITemplate)	{
		this.CLITemplate = CLITemplate;
	}

	/**
	 * CLITemplate Hide attribute
	 * @return the CLITemplate___hide
	 */
	public   String  getClitemplate___hide()	{
		return  CLITemplate___hide;
	}

	/**
	 * @param  CLITemplate___hide the CLITemplate___hide to set
	 */
	public   void  setClitemplate___hide(String  CLITemplate___hide)	{
		this.CLITemplate___hide = CLITemplate___hide;
	}





	/**
	 * Reset all properties to their default values.
	 *
	 * @param mapping         	The mapping used to select this instance
	 * @param request       	The servlet request we are processing
	 *
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// The parent reset runs first. Struts calls reset before it fills the form from the
		// request, so every field starts as null.
		super.reset(mapping, request);

		this.ElementType = null;
		this.ElementType___hide = null;

		this.OSversion = null;
		this.OSversion___hide = null;

		this.Role = null;
		this.Role___hide = null;

		this.ActivationName = null;
		this.ActivationName___hide = null;

		this.CLITemplate = null;
		this.CLITemplate___hide = null;
	}


	/**
	 * Validate the properties that have been set from this HTTP request, and return an <code>ActionErrors</code> object that encapsulates any
	 * validation errors that have been found. If no errors are found, return <code>null</code> or an <code>ActionErrors</code> object with no recorded error messages.
	 *
	 * MAXIMUM SIZE STRING 200
	 *
	 * @param mapping 	The mapping used to select this instance
	 * @param request 	The servlet request we are processing
	 * @return ActionErrors : Any validation errors found
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {


		// Starts fresh instead of from super.validate, because Struts' ActionForm.validate returns
		// null by default.
		ActionErrors errors = new ActionErrors();

		// The limit is 200 bytes in the default charset. Multi-byte characters reach it with fewer
		// than 200 characters.
		if(ElementType != null){
			if( ElementType.getBytes().length > 200 )
				errors.add("ElementType", new ActionMessage("elementtype.error.stringlength"));
		}
		// Null and "" are both treated as missing. A field yields at most one error, since an
		// empty value never exceeds the length limit. Whitespace-only input passes this check.
		if( (ElementType == null) || (ElementType.equals("")) )
			errors.add("ElementType", new ActionMessage("elementtype.error.empty"));

		if(OSversion != null){
			if( OSversion.getBytes().length > 200 )
				errors.add("OSversion", new ActionMessage("osversion.error.stringlength"));
		}
		// Required like ElementType; the same single-error rule holds.
		if( (OSversion == null) || (OSversion.equals("")) )
			errors.add("OSversion", new ActionMessage("osversion.error.empty"));

		if(Role != null){
			if( Role.getBytes().length > 200 )
				errors.add("Role", new ActionMessage("role.error.stringlength"));
		}
		// Required; the same single-error rule holds.
		if( (Role == null) || (Role.equals("")) )
			errors.add("Role", new ActionMessage("role.error.empty"));

		if(ActivationName != null){
			if( ActivationName.getBytes().length > 200 )
				errors.add("ActivationName", new ActionMessage("activationname.error.stringlength"));
		}
		// Required; the same single-error rule holds.
		if( (ActivationName == null) || (ActivationName.equals("")) )
			errors.add("ActivationName", new ActionMessage("activationname.error.empty"));

		if(CLITemplate != null){
			if( CLITemplate.getBytes().length > 200 )
				errors.add("CLITemplate", new ActionMessage("clitemplate.error.stringlength"));
		}
		// Required; the same single-error rule holds.
		if( (CLITemplate == null) || (CLITemplate.equals("")) )
			errors.add("CLITemplate", new ActionMessage("clitemplate.error.empty"));
 


		// Never null. All five fields must be present and within 200 bytes for the result to be
		// empty.
		return  errors; 
	}

}
