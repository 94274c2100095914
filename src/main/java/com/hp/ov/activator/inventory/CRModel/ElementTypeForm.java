/*
 * Holds the Type and ElementTypeGroupName text for an element type, each with a ___hide companion
 * that is only stored and cleared. reset nulls all four fields before Struts fills them. validate
 * requires both values to be non-empty and at most 200 bytes in the platform default charset.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form bean for the ElementType pages.
 */
public class ElementTypeForm extends ActionForm implements ElementTypeConstants {
	/**
	 * Type value
	 */
	public String Type = null;

	public String Type___hide = null;

	/**
	 * ElementTypeGroupName value
	 */
	public String ElementTypeGroupName = null;

	public String ElementTypeGroupName___hide = null;

	/**
	 * Accessor names lower-case all but the first letter, so the bound properties are "type" and
	 * "elementtypegroupname".
	 */
	public String getType() {
		return Type;
	}

	public void setType(String value) {
		this.Type = value;
	}

	public String getType___hide() {
		return Type___hide;
	}

	public void setType___hide(String value) {
		this.Type___hide = value;
	}

	public String getElementtypegroupname() {
		return ElementTypeGroupName;
	}

	public void setElementtypegroupname(String value) {
		this.ElementTypeGroupName = value;
	}

	public String getElementtypegroupname___hide() {
		return ElementTypeGroupName___hide;
	}

	public void setElementtypegroupname___hide(String value) {
		this.ElementTypeGroupName___hide = value;
	}

	/**
	 * Clearing every field before population keeps a session-scoped form from carrying values into
	 * the next request.
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		Type = null;
		Type___hide = null;
		ElementTypeGroupName = null;
		ElementTypeGroupName___hide = null;
	}

	/**
	 * Validate the user input.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();

		// The limit counts bytes, not characters, so multi-byte text reaches it sooner.
		if ((Type != null) && (Type.getBytes().length > 200)) {
			errors.add("Type", new ActionMessage("type.error.stringlength"));
		}
		// A null or empty Type gets only this error, since the length check skips null. A string
		// of spaces counts as filled.
		if ((Type == null) || Type.equals("")) {
			errors.add("Type", new ActionMessage("type.error.empty"));
		}
		if ((ElementTypeGroupName != null)
				&& (ElementTypeGroupName.getBytes().length > 200)) {
			errors.add("ElementTypeGroupName",
					new ActionMessage("elementtypegroupname.error.stringlength"));
		}
		if ((ElementTypeGroupName == null) || ElementTypeGroupName.equals("")) {
			errors.add("ElementTypeGroupName", new ActionMessage("elementtypegroupname.error.empty"));
		}

		return errors;
	}
}
