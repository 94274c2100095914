/*
 * Struts form bean for an IP address pool: seven string fields, six with a ___hide companion,
 * filled through setters whose property names lowercase everything after the first letter, such as
 * ipnet and ipnetaddress. reset clears every field before population. validate then checks byte
 * lengths, requires five fields to be non-empty, and checks the pool address by reading the raw
 * ipnetaddress request parameter and requiring exactly two parts around '/'. IPAddrPoolFormSearch
 * inherits the fields, accessors and reset and replaces validate.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class IPAddrPoolForm
	extends ActionForm
	implements IPAddrPoolConstants
{
	public  String  Name = null;
	public  String  Name___hide = null;

	public  String  IPNet = null;
	public  String  IPNet___hide = null;

	public  String  Mask = null;
	public  String  Mask___hide = null;

	/**
	 * IPNetAddress has no ___hide companion, so reset and the accessors handle only its value.
	 */
	public  String  IPNetAddress = null;

	public  String  Type = null;
	public  String  Type___hide = null;

	public  String  AddressFamily = null;
	public  String  AddressFamily___hide = null;

	/**
	 * The property name of isDynamic through its accessors is isdynamic; this form never checks
	 * its value.
	 */
	public  String  isDynamic = null;
	public  String  isDynamic___hide = null;


	/**
	* Property accessor methods
	**/

	public String getName()
	{
		return Name;
	}
	public void setName(String name)
	{
		this.Name = name;
	}

	public String getName___hide()
	{
		return Name___hide;
	}
	public void setName___hide(String name___hide)
	{
		this.Name___hide = name___hide;
	}

	public String getIpnet()
	{
		return IPNet;
	}
	public void setIpnet(String ipnet)
	{
		this.IPNet = ipnet;
	}

	public String getIpnet___hide()
	{
		return IPNet___hide;
	}
	public void setIpnet___hide(String ipnet___hide)
	{
		this.IPNet___hide = ipnet___hide;
	}

	public String getMask()
	{
		return Mask;
	}
	public void setMask(String mask)
	{
		this.Mask = mask;
	}

	public String getMask___hide()
	{
		return Mask___hide;
	}
	public void setMask___hide(String mask___hide)
	{
		this.Mask___hide = mask___hide;
	}

	public String getIpnetaddress()
	{
		return IPNetAddress;
	}
	public void setIpnetaddress(String ipnetaddress)
	{
		this.IPNetAddress = ipnetaddress;
	}

	public String getType()
	{
		return Type;
	}
	public void setType(String type)
	{
		this.Type = type;
	}

	public String getType___hide()
	{
		return Type___hide;
	}
	public void setType___hide(String type___hide)
	{
		this.Type___hide = type___hide;
	}

	public String getAddressfamily()
	{
		return AddressFamily;
	}
	public void setAddressfamily(String addressfamily)
	{
		this.AddressFamily = addressfamily;
	}

	public String getAddressfamily___hide()
	{
		return AddressFamily___hide;
	}
	public void setAddressfamily___hide(String addressfamily___hide)
	{
		this.AddressFamily___hide = addressfamily___hide;
	}

	public String getIsdynamic()
	{
		return isDynamic;
	}
	public void setIsdynamic(String isdynamic)
	{
		this.isDynamic = isdynamic;
	}

	public String getIsdynamic___hide()
	{
		return isDynamic___hide;
	}
	public void setIsdynamic___hide(String isdynamic___hide)
	{
		this.isDynamic___hide = isdynamic___hide;
	}


	/**
	* Reset bean properties
	**/

	public void reset(ActionMapping mapping,
							HttpServletRequest request)
	{
		super.reset(mapping,
						request);
		// Clearing every field means a parameter missing from the next request leaves its field
		// null rather than the previous value.
		Name = null;
		Name___hide = null;
		IPNet = null;
		IPNet___hide = null;
		Mask = null;
		Mask___hide = null;
		IPNetAddress = null;
		Type = null;
		Type___hide = null;
		AddressFamily = null;
		AddressFamily___hide = null;
		isDynamic = null;
		isDynamic___hide = null;
	}

	/**
	* Validate bean properties
	**/

	public ActionErrors validate(ActionMapping mapping,
							HttpServletRequest request)
	{
		// Each mandatory field gets two independent checks, length then emptiness: a null or empty
		// value fails only the second, and a value over 200 bytes only the first.
		ActionErrors errors = new ActionErrors();

		if(Name != null)
		{
			if(Name.getBytes().length > 200)
			{
				errors.add("Name", new ActionMessage("name.error.stringlength"));
			}
		}
		if(Name == null || Name.equals(""))
		{
			errors.add("Name", new ActionMessage("name.error.empty"));
		}
		if(IPNet != null)
		{
			if(IPNet.getBytes().length > 200)
			{
				errors.add("IPNet", new ActionMessage("ipnet.error.stringlength"));
			}
		}
		if(IPNet == null || IPNet.equals(""))
		{
			errors.add("IPNet", new ActionMessage("ipnet.error.empty"));
		}
		if(Mask != null)
		{
			if(Mask.getBytes().length > 200)
			{
				errors.add("Mask", new ActionMessage("mask.error.stringlength"));
			}
		}
		if(Mask == null || Mask.equals(""))
		{
			errors.add("Mask", new ActionMessage("mask.error.empty"));
		}
		// Only the length of the IPNetAddress field is checked; the required and format checks
		// below work on the request parameter instead.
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
		if(Type == null || Type.equals(""))
		{
			errors.add("Type", new ActionMessage("type.error.empty"));
		}
		if(AddressFamily != null)
		{
			if(AddressFamily.getBytes().length > 200)
			{
				errors.add("AddressFamily", new ActionMessage("addressfamily.error.stringlength"));
			}
		}
		if(AddressFamily == null || AddressFamily.equals(""))
		{
			errors.add("AddressFamily", new ActionMessage("addressfamily.error.empty"));
		}

		// Read from the raw request rather than from the IPNetAddress field. The parameter name
		// matches the property served by setIpnetaddress.
		String ipnetaddress = request.getParameter("ipnetaddress");

		// Returning at once keeps the format check off a missing value, while errors already
		// collected above stay in the returned list.
		if(ipnetaddress == null || ipnetaddress.equals(""))
		{
			errors.add("IPNetAddress", new ActionMessage("ipnetaddress.error.mandatory"));
			return errors;
		}

		StringTokenizer tokenizerIPNetAddress = new StringTokenizer(ipnetaddress,"/");

		// Only the number of parts is checked; neither part is parsed as an address or prefix
		// length.
		if (tokenizerIPNetAddress.countTokens() != 2)
		{
			errors.add("IPNetAddress", new ActionMessage("ipnetaddress.error.invalid.format"));
			return errors;
		}

		return errors;
	}
}
