/*
 * Struts form bean holding the submitted Customer fields as strings. Struts calls reset before
 * filling the bean through the lowercase-named setters. validate then reports byte-length and
 * empty-id problems as ActionErrors keyed by field name. CustomerFormSearch reuses the fields and
 * replaces validate.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class CustomerForm extends ActionForm implements CustomerConstants
{

	
	/**
	 * Fields are public with capitalized names, but the accessors are named getCustomerid and so
	 * on, so the bean property names are lowercase, such as customerid.
	 */
	public String			CustomerId					= null;
	/**
	 * Each ___hide field is stored and cleared alongside its value field but is never read by
	 * validate.
	 */
	public String			CustomerId___hide			= null;
	public String			CustomerName					= null;
	public String			CustomerName___hide			= null;
	/**
	 * Only CustomerNameId has no ___hide partner.
	 */
	public String			CustomerNameId					= null;
	public String			CustomerContact			= null;
	public String			CustomerContact___hide	= null;
	public String			CustomerEmail			= null;
	public String			CustomerEmail___hide	= null;



//Customer Id
	public String getCustomerid()
	{
		return CustomerId;
	}

	public void setCustomerid(String value)
	{
		this.CustomerId = value;
	}

	public String getCustomerid___hide()
	{
		return CustomerId___hide;
	}

	public void setCustomerid___hide(String value)
	{
		this.CustomerId___hide = value;
	}

	public String getCustomername()
	{
		return CustomerName;
	}
	//Customer Name
	public void setCustomername(String value)
	{
		this.CustomerName = value;
	}

	public String getCustomername___hide()
	{
		return CustomerName___hide;
	}

	public void setCustomername___hide(String value)
	{
		this.CustomerName___hide = value;
	}

	public String getCustomernameid()
	{
		return CustomerNameId;
	}
	//Customer Name Id
	public void setCustomernameid(String value)
	{
		this.CustomerNameId = value;
	}

	public String getCustomercontact()
	{
		return CustomerContact;
	}

	public void setCustomercontact(String value)
	{
		this.CustomerContact = value;
	}
	//Customer Contact
	public String getCustomercontact___hide()
	{
		return CustomerContact___hide;
	}

	public void setCustomercontact___hide(String value)
	{
		this.CustomerContact___hide = value;
	}

	public String getCustomeremail()
	{
		return CustomerEmail;
	}
	//Customer Email
	public void setCustomeremail(String value)
	{
		this.CustomerEmail = value;
	}

	public String getCustomeremail___hide()
	{
		return CustomerEmail___hide;
	}

	public void setCustomeremail___hide(String value)
	{
		this.CustomerEmail___hide = value;
	}


	/**
	 * Clearing every field means any parameter absent from the next submission stays null rather
	 * than keeping an old value.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		super.reset(mapping, request);
		CustomerId			= null;
		CustomerId___hide	= null;
		CustomerName		= null;
		CustomerName___hide	= null;
		CustomerNameId		= null;
		CustomerContact		= null;
		CustomerContact___hide	= null;
		CustomerEmail		= null;
		CustomerEmail___hide	= null;
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// An empty ActionErrors returned from here lets Struts proceed; any entry sends the
		// request back to input.
		ActionErrors errors = new ActionErrors();
		//Check input parameters
		if( (CustomerId != null) && (CustomerId.getBytes().length > 200) )
			errors.add("CustomerId", new ActionMessage(CUSTOMERID____STRINGLENGTHERROR));
		
		// Disallow null or empty value only for Customer ID
		if( (CustomerId == null) || CustomerId.equals(""))
			errors.add("CustomerId", new ActionMessage(CUSTOMERID_EMPTY));
		
		// Limits count bytes in the platform default charset, not characters, so 100 two-byte
		// UTF-8 characters (200 bytes) pass while 101 (202 bytes) fail.
		if( (CustomerName != null) && (CustomerName.getBytes().length > 200) )
			errors.add("CustomerName", new ActionMessage(CUSTOMERNAME____STRINGLENGTHERROR));
		if( (CustomerNameId != null) && (CustomerNameId.getBytes().length > 200) )
			errors.add("CustomerNameId", new ActionMessage(CUSTOMERNAMEID____STRINGLENGTHERROR));
		if( (CustomerContact != null) && (CustomerContact.getBytes().length > 200) )
			errors.add("CustomerContact", new ActionMessage(CUSTOMERCONTACT____STRINGLENGTHERROR));
		if( (CustomerEmail != null) && (CustomerEmail.getBytes().length > 200) )
			errors.add("CustomerEmail", new ActionMessage(CUSTOMEREMAIL____STRINGLENGTHERROR));
		
		return errors;
	}
}
