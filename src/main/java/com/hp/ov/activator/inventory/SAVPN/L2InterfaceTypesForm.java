/*
 * Struts form bean holding the Type and Description of an L2 interface type, each with a ___hide
 * companion. reset clears all four fields before Struts copies request parameters in, and validate
 * then requires Type and Description to be non-empty and at most 200 bytes each, reporting under
 * the property keys "Type" and "Description".
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class L2InterfaceTypesForm extends ActionForm implements L2InterfaceTypesConstants {

	public String Type = null; 
	public String Type___hide = null; 
	public String Description = null; 
	public String Description___hide = null; 

	public String getType() { 
		return Type; 
	} 
	public void setType(String Type) { 
		this.Type = Type; 
	} 
	public String getType___hide() { 
		return Type___hide; 
	} 
	public void setType___hide(String Type___hide) { 
		this.Type___hide = Type___hide; 
	} 

	public String getDescription() { 
		return Description; 
	} 
	public void setDescription(String Description) { 
		this.Description = Description; 
	} 
	public String getDescription___hide() { 
		return Description___hide; 
	} 
	public void setDescription___hide(String Description___hide) { 
		this.Description___hide = Description___hide; 
	} 

    public void reset(ActionMapping mapping, HttpServletRequest request) {

		super.reset(mapping, request);

		Type = null; 
		Type___hide = null; 
		Description = null; 
		Description___hide = null; 

    }


	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

		ActionErrors errors = new ActionErrors();

		// Length and emptiness are separate checks, but at most one fires per field: a null skips
		// this test and fails the next, and an over-long value is never empty.
		if (Type != null && Type.getBytes().length > 200) {
			errors.add("Type", new ActionMessage(TYPE____STRINGLENGTHERROR));
		}

		// Only null and "" count as empty; a single space is 1 byte and passes both checks.
		if ((Type == null) || (Type.equals(""))) {
			errors.add("Type", new ActionMessage(TYPE_EMPTY));
		}

		if (Description != null && Description.getBytes().length > 200) {
			errors.add("Description", new ActionMessage(DESCRIPTION____STRINGLENGTHERROR));
		}

		if ((Description == null) || (Description.equals(""))) {
			errors.add("Description", new ActionMessage(DESCRIPTION_EMPTY));
		}

		return errors;
	}
}
