/*
 * Search variant of L3ParametersForm that inherits its fields and reset but replaces validate
 * without calling it. Blank Name and Description therefore pass, only the length limits apply, and
 * Value must be empty or a boolean word.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class L3ParametersFormSearch extends L3ParametersForm implements L3ParametersConstants 
{
   public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
   {
	 ActionErrors errors = new ActionErrors();


     //obj.Name is not a collection
		if (Name!=null)
			if (Name.getBytes().length > 200)
			{
			  errors.add(NAME_FIELD, new ActionMessage(NAME____STRINGLENGTHERROR));
			}


      //obj.Value is not a collection

     if(Value!=null)
     { 
       // Case is ignored, so "TRUE", "False" and "" pass, while "yes" adds VALUE_NOT_BOOLEAN_ERROR
       // under the Value key.
       if (!(Value.equalsIgnoreCase("") || Value.equalsIgnoreCase("true") || Value.equalsIgnoreCase("false")))
       {
         errors.add(VALUE_FIELD, new ActionMessage(VALUE_NOT_BOOLEAN_ERROR));
       }         	
     }

     //obj.Description is not a collection
		if (Description!=null)
			if (Description.getBytes().length > 200)
			{
			  errors.add(DESCRIPTION_FIELD, new ActionMessage(DESCRIPTION____STRINGLENGTHERROR));
			}

	return errors;
  }
}
