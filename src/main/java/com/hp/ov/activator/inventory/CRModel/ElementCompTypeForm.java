/*
 * Form bean holding three string values, Type, ElementTypeGroupName and ECType, each with a
 * ___hide companion. reset sets all six back to null for reuse, and validate checks only the three
 * values, adding a length error above 200 bytes and an empty error for null or "". The fields are
 * public so ElementCompTypeFormSearch can replace validate while reading them directly.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class ElementCompTypeForm extends ActionForm implements ElementCompTypeConstants
{
	/**
	 * Accessor names are lower-cased after the first letter, so the bean properties are type,
	 * elementtypegroupname and ectype rather than the field spelling.
	 */
	public String Type = null;
	/**
	 * The ___hide values are stored and reset but never validated.
	 */
	public String Type___hide = null;
	public String ElementTypeGroupName = null;
	public String ElementTypeGroupName___hide = null;
	public String ECType = null;
	public String ECType___hide = null;


//Getter & Setter fields
	public String getType()
	{
		return Type;
	} 

	public void setType(String value)
	{
		Type=value;
	} 
	public String getType___hide()
		{
		return Type___hide;
		} 

	public void setType___hide(String value)
		{
		Type___hide=value;
		} 
	public String getElementtypegroupname()
	{
		return ElementTypeGroupName;
	} 

	public void setElementtypegroupname(String value)
	{
		ElementTypeGroupName=value;
	} 
	public String getElementtypegroupname___hide()
		{
		return ElementTypeGroupName___hide;
		} 

	public void setElementtypegroupname___hide(String value)
		{
		ElementTypeGroupName___hide=value;
		} 
	public String getEctype()
	{
		return ECType;
	} 

	public void setEctype(String value)
	{
		ECType=value;
	} 
	public String getEctype___hide()
		{
		return ECType___hide;
		} 

	public void setEctype___hide(String value)
		{
		ECType___hide=value;
		} 

/** Reset bean properties to their default state, as needed for form bean reuse
* @param mapping The ActionMapping used to select this instance
*/
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
	super.reset(mapping,request);
		
	Type=null;
	Type___hide=null;
	ElementTypeGroupName=null;
	ElementTypeGroupName___hide=null;
	ECType=null;
	ECType___hide=null;

	} /* End of reset method */

	public ActionErrors validate(ActionMapping mapping,HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();
		// Length is counted in bytes of the platform default charset, not characters: 150
		// characters that each encode to two bytes give 300 bytes and fail.
		if ((Type!=null) && (Type.getBytes().length>200))
			{
			errors.add(TYPE_FIELD,new ActionMessage(TYPE____STRINGLENGTHERROR));
			} /* endif */
// Type cannot be empty
			if ((Type==null) || ( Type.equals("")))
				{
				errors.add(TYPE_FIELD,new ActionMessage(TYPE_EMPTY));
		
			} /* endif */ 

		
		if ((ElementTypeGroupName!=null) && (ElementTypeGroupName.getBytes().length>200))
			{
			errors.add(ELEMENTTYPEGROUPNAME_FIELD,new ActionMessage(ELEMENTTYPEGROUPNAME____STRINGLENGTHERROR));
			} /* endif */
// ElementTypeGroupName cannot be empty
			if ((ElementTypeGroupName==null) || ( ElementTypeGroupName.equals("")))
				{
				errors.add(ELEMENTTYPEGROUPNAME_FIELD,new ActionMessage(ELEMENTTYPEGROUPNAME_EMPTY));
		
			} /* endif */ 

		
		if ((ECType!=null) && (ECType.getBytes().length>200))
			{
			errors.add(ECTYPE_FIELD,new ActionMessage(ECTYPE____STRINGLENGTHERROR));
			} /* endif */
// ECType cannot be empty
			if ((ECType==null) || ( ECType.equals("")))
				{
				errors.add(ECTYPE_FIELD,new ActionMessage(ECTYPE_EMPTY));
		
			} /* endif */ 


		// An empty ActionErrors means every check passed.
		return errors;

	} /* End of validate method */

} /* End of ElementCompTypeForm class */
