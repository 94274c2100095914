/*
 * Carries the four text fields of an interface-type entry between an HTML form and a Struts
 * action, and pairs each field with a ___hide string. Struts calls reset before it fills the bean
 * from request parameters through the setters, then calls validate. An empty ActionErrors from
 * validate means the input passed. Validation caps each value at 200 bytes and requires
 * InterfaceTypeName and GenericType to be non-empty; the ___hide fields are stored and cleared but
 * never checked.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class InterfaceTypeForm extends ActionForm implements InterfaceTypeConstants
{

	public String InterfaceTypeName = null;
	public String InterfaceTypeName___hide = null;
	public String GenericType = null;
	public String GenericType___hide = null;
	public String Description = null;
	public String Description___hide = null;
	// Relations
	public String Vendor = null;
	public String Vendor___hide = null;



	/**
	 * JavaBeans introspection derives the property name interfacetypename from this getter and
	 * setter, so request parameters and page references must use that lower-case name rather than
	 * the field name.
	 */
	public String getInterfacetypename()
	{
		return InterfaceTypeName;
	}

	public void setInterfacetypename(String InterfaceTypeName)
	{
		this.InterfaceTypeName = InterfaceTypeName;
	}

	public String getInterfacetypename___hide()
	{
		return InterfaceTypeName___hide;
	}

	public void setInterfacetypename___hide(String InterfaceTypeName___hide)
	{
		this.InterfaceTypeName___hide = InterfaceTypeName___hide;
	}

	public String getGenerictype()
	{
		return GenericType;
	}

	public void setGenerictype(String GenericType)
	{
		this.GenericType = GenericType;
	}

	public String getGenerictype___hide()
	{
		return GenericType___hide;
	}

	public void setGenerictype___hide(String GenericType___hide)
	{
		this.GenericType___hide = GenericType___hide;
	}

	public String getDescription()
	{
		return Description;
	}

	public void setDescription(String Description)
	{
		this.Description = Description;
	}

	public String getDescription___hide()
	{
		return Description___hide;
	}

	public void setDescription___hide(String Description___hide)
	{
		this.Description___hide = Description___hide;
	}

	
	public String getVendor()
	{
		return Vendor;
	}

	public void setVendor(String Vendor)
	{
		this.Vendor = Vendor;
	}

	public String getVendor___hide()
	{
		return Vendor___hide;
	}

	public void setVendor___hide(String Vendor___hide)
	{
		this.Vendor___hide = Vendor___hide;
	}

	
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
        // Setting every field to null keeps values from an earlier request out of a form instance
        // that Struts reuses, such as one kept in session scope.
        super.reset(mapping, request);

		InterfaceTypeName = null;
		InterfaceTypeName___hide = null;
		GenericType = null;
		GenericType___hide = null;
		Description = null;
		Description___hide = null;
		Vendor = null;
		Vendor___hide = null;
	}

	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
	    ActionErrors errors = new ActionErrors();

		// The limit counts bytes in the platform default charset, not characters. Under UTF-8, 120
		// characters that each encode to two bytes give 240 bytes and fail, even though the text
		// is under 200 characters.
		if ((InterfaceTypeName != null) && (InterfaceTypeName.getBytes().length > 200)) {
	    	errors.add("InterfaceTypeName", new ActionMessage(INTERFACETYPENAME____STRINGLENGTHERROR));
	    }
	    
		// Both null and the empty string fail, while a value made only of spaces passes. At most
		// one of the two checks on a field can fire, since an empty value has zero bytes.
		if ((InterfaceTypeName == null) || (InterfaceTypeName.equals(""))) {
	    	errors.add("InterfaceTypeName", new ActionMessage(INTERFACETYPENAME_EMPTY));
	    }
	    
		if ((GenericType != null) && (GenericType.getBytes().length > 200)) {
	    	errors.add("GenericType", new ActionMessage(GENERICTYPE____STRINGLENGTHERROR));
	    }
	    
		if ((GenericType == null) || (GenericType.equals(""))) {
	    	errors.add("GenericType", new ActionMessage(GENERICTYPE_EMPTY));
	    }
	    
		if ((Description != null) && (Description.getBytes().length > 200)) {
	    	errors.add("Description", new ActionMessage(DESCRIPTION____STRINGLENGTHERROR));
	    }
	    
		//Relations
		if ((Vendor != null) && (Vendor.getBytes().length > 200)) {
	    	errors.add("Vendor", new ActionMessage(VENDOR____STRINGLENGTHERROR));
	    }
	    
  return errors;
	}
}
