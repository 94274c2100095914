/*
 * Struts form bean for the three editable ElementTypeGroup values, each stored beside a ___hide
 * companion string. Struts calls reset before copying request values into the properties, and then
 * calls validate. validate checks only the three value fields and files each failure under the
 * matching _FIELD name.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Create the Bean Form 
 */

public class ElementTypeGroupForm extends ActionForm implements ElementTypeGroupConstants {
    
	/**
	 * The fields are public and start with a capital letter, so other code can read them directly
	 * as well as through the getters.
	 */
	public String Name = null;
	public String Name___hide = null;
	public String Description = null;
	public String Description___hide = null;
	public String Vendor = null;
	public String Vendor___hide = null;


	public String getName()                      {return Name;}
	public void setName(String name)             {this.Name = name;}

	public String getName___hide()                      {return Name___hide;}
	public void setName___hide(String name___hide)      {this.Name___hide = name___hide;}


	public String getDescription()                     {return Description;}
	public void setDescription(String description)     {this.Description = description;}

	public String getDescription___hide()                      {return Description___hide;}
	public void setDescription___hide(String description___hide)      {this.Description___hide = description___hide;}


	public String getVendor()                      {return Vendor;}
	public void setVendor(String vendor)           {this.Vendor = vendor;}

	public String getVendor___hide()                      {return Vendor___hide;}
	public void setVendor___hide(String vendor___hide)     {this.Vendor___hide = vendor___hide;}


	
    public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		super.reset(mapping, request);
		// Clearing every field, the hide companions included, leaves a property that is absent
		// from the request at null rather than holding an earlier value.
		Name    = null;
		Name___hide    = null;
		Description    = null;
		Description___hide    = null;
		Vendor    = null;
		Vendor___hide    = null;
	} 

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();
		// Length is counted in bytes of the platform default charset, not in characters: a
		// 150-character name made of two-byte characters is 300 bytes and fails the 200 limit.
		if  ((Name != null) && (Name.getBytes().length>200))
			errors.add(NAME_FIELD, new ActionMessage(NAME____STRINGLENGTHERROR));
		// This check is independent of the length check. A null or empty Name gets only
		// NAME_EMPTY, and a 201-byte Name gets only the length error.
		if  ((Name == null) || (Name.equals("")))
			errors.add(NAME_FIELD, new ActionMessage(NAME_EMPTY));
			
		// Description is optional: null or empty passes, and only its length is checked.
		if  ((Description != null) && (Description.getBytes().length>200))
			errors.add(DESCRIPTION_FIELD, new ActionMessage(DESCRIPTION____STRINGLENGTHERROR));
			
		if  ((Vendor != null) && (Vendor.getBytes().length>200))
			errors.add(VENDOR_FIELD, new ActionMessage(VENDOR____STRINGLENGTHERROR));
		if  ((Vendor == null) || (Vendor.equals("")))
			errors.add(VENDOR_FIELD, new ActionMessage(VENDOR_EMPTY));
			
		return errors;
	}
 


}
