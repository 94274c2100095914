package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

//------------------------------------
// this class is used in searching OSVersion
// it extends OSVersionForm class but the difference from it:
// every field is optional. All that is validated is the length of the strings.

public class OSVersionFormSearch extends OSVersionForm implements OSVersionConstants
{

        // validate method
  
    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

	// Only length limits apply. Empty name and group are accepted, so any field can be left out of
	// a search.
	ActionErrors errors = new ActionErrors();



          // validate OSVersionName field 
           if ((OSVersionName != null) && (OSVersionName.getBytes().length > 200) )
	      errors.add(OSVERSIONNAME_FIELD, new ActionMessage(OSVERSIONNAME____STRINGLENGTHERROR));
          // validate OSVersionGroup field 
           if ((OSVersionGroup != null) && (OSVersionGroup.getBytes().length > 200) )
	      errors.add(OSVERSIONGROUP_FIELD, new ActionMessage(OSVERSIONGROUP____STRINGLENGTHERROR));
          // validate Description field 
           if ((Description != null) && (Description.getBytes().length > 200) )
	      errors.add(DESCRIPTION_FIELD, new ActionMessage(DESCRIPTION____STRINGLENGTHERROR));

      // Messages use the same keys and properties as OSVersionForm.
      return errors;
   }
  
}
