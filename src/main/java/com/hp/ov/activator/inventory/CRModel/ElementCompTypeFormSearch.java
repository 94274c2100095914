/*
 * Search variant of the form that keeps the 200-byte limits on the three inherited values but
 * drops the empty checks, so any of them may be null or "".
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

 /*
  * Overrides validate so that empty fields are not checked.
  */
public class ElementCompTypeFormSearch extends ElementCompTypeForm implements ElementCompTypeConstants
{

	/**
	 * Does not call super.validate, which would add the empty errors; with all three fields null
	 * the result is an empty ActionErrors.
	 */
	public ActionErrors validate(ActionMapping mapping,HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();
		if ((Type!=null) && (Type.getBytes().length>200))
			{
			errors.add(TYPE_FIELD,new ActionMessage(TYPE____STRINGLENGTHERROR));
			} /* endif */
		if ((ElementTypeGroupName!=null) && (ElementTypeGroupName.getBytes().length>200))
			{
			errors.add(ELEMENTTYPEGROUPNAME_FIELD,new ActionMessage(ELEMENTTYPEGROUPNAME____STRINGLENGTHERROR));
			} /* endif */
		if ((ECType!=null) && (ECType.getBytes().length>200))
			{
			errors.add(ECTYPE_FIELD,new ActionMessage(ECTYPE____STRINGLENGTHERROR));
			} /* endif */

		return errors;
	} /* End of validate method */
} /* End of ElementCompTypeFormSearch class */
