package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This form extends ActionForm directly. validate therefore starts from a fresh ActionErrors and
 * returns it non-null even when empty.
 */
public class L3VRRPForm extends ActionForm implements L3VRRPConstants
{

	public String IDName			= null;
	public String IDName___hide	= null;
	public String VRRP			= null;
	public String VRRP___hide	= null;


	/**
	 * The bean properties are "idname" and "vrrp", as spelled by the getters.
	 */
	public String getIdname()
	{
		return IDName;
	}
	public void setIdname(String value)
	{
		this.IDName = value;
	}
	public String getIdname___hide()
	{
		return this.IDName___hide;
	}
	public void setIdname___hide(String value)
	{
		this.IDName___hide = value;
	}
	
	public String getVrrp()
	{
		return VRRP;
	}
	public void setVrrp(String value)
	{
		this.VRRP = value;
	}
	public String getVrrp___hide()
	{
		return this.VRRP___hide;
	}
	public void setVrrp___hide(String value)
	{
		this.VRRP___hide = value;
	}



	/**
	 * Reset bean properties to their default state, as needed.
	 *
	 * @param mapping The mapping used to select this instance
	 * @param request The servlet request we are processing
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		super.reset(mapping,request);

		this.IDName = null;			
		this.IDName___hide = null;	
		this.VRRP = null;			
		this.VRRP___hide = null;	
	
	}

	/**
	 * Validate the properties that have been set from this HTTP request,
	 * and return an <code>ActionError</code> object containing any
	 * validation errors that have been discovered.  If no errors are 
	 * discovered, return <code>null</code> or an <code>ActionError</code>
	 * object with no recorded error messages.
	 *
	 * @param mapping The mapping used to select this instance
	 * @param request The servlet request we are processing
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
	{		

		ActionErrors errors = new ActionErrors();
		
		// The limit is 200 bytes in the platform default charset, so a multi-byte character counts
		// more than once.
		if (IDName != null && this.IDName.getBytes().length > 200) 
		{
			errors.add("IDName",new ActionMessage(IDNAME____STRINGLENGTHERROR));
		}
		
		// IDName is required: null or "" fails. VRRP is not checked in this form.
		if(IDName == null || this.IDName.equals(""))
		{
			errors.add("IDName",new ActionMessage(IDNAME_EMPTY));
		}
																					
		return errors;

	}


}
