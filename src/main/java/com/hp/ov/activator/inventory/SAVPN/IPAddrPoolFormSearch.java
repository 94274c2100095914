/*
 * Search variant of the IP address pool form: it inherits fields, accessors and reset from
 * IPAddrPoolForm and replaces validate with one that enforces only the 200-byte limits and a
 * boolean check on isDynamic, so blank fields are valid search criteria.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class IPAddrPoolFormSearch
	extends IPAddrPoolForm
	implements IPAddrPoolConstants
{

	/**
	* Validate bean properties
	**/

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// super.validate is not called, so neither the emptiness checks nor the ipnetaddress
		// parameter checks apply to searches.
		ActionErrors errors = new ActionErrors();

		if(Name != null)
		{
			if(Name.getBytes().length > 200)
			{
				errors.add("Name", new ActionMessage("name.error.stringlength"));
			}
		}
		if(IPNet != null)
		{
			if(IPNet.getBytes().length > 200)
			{
				errors.add("IPNet", new ActionMessage("ipnet.error.stringlength"));
			}
		}
		if(Mask != null)
		{
			if(Mask.getBytes().length > 200)
			{
				errors.add("Mask", new ActionMessage("mask.error.stringlength"));
			}
		}
		if(IPNetAddress != null)
		{
			if(IPNetAddress.getBytes().length > 200)
			{
				errors.add("IPNetAddress", new ActionMessage("ipnetaddress.error.stringlength"));
			}
		}
		if(Type != null)
		{
			if(Type.getBytes().length > 200)
			{
				errors.add("Type", new ActionMessage("type.error.stringlength"));
			}
		}
		if(AddressFamily != null)
		{
			if(AddressFamily.getBytes().length > 200)
			{
				errors.add("AddressFamily", new ActionMessage("addressfamily.error.stringlength"));
			}
		}
		// Null, "" and true/false in any case pass; "Yes" adds the not-boolean error.
		if( isDynamic != null
			&& !isDynamic.equalsIgnoreCase("")
			&& !isDynamic.equalsIgnoreCase("true")
			&& !isDynamic.equalsIgnoreCase("false") )
		{
			errors.add("isDynamic", new ActionMessage("isdynamic.error.notboolean"));
		}

		return errors;
	}
}
