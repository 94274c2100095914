/*
 * Holds and checks an OS version form: three value fields, each paired with a ___hide field,
 * exposed through lower-cased bean accessors. reset clears the fields before Struts fills them,
 * and validate checks them afterwards. Name and group are required, and all three are limited to
 * 200 bytes; OSVersionFormSearch overrides validate to keep only the length limits. Error property
 * names and message keys come from OSVersionConstants.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class OSVersionForm extends ActionForm implements OSVersionConstants
{

     /**
      * The value fields are public so the search subclass can check them directly.
      */
     public String OSVersionName = null;
     public String OSVersionName___hide = null;
     public String OSVersionGroup = null;
     public String OSVersionGroup___hide = null;
     public String Description = null;
     public String Description___hide = null;
      
     // getter-setter methods for the bean
    
     public String getOsversionname() {
          return OSVersionName;
     }
    
     public void setOsversionname(String OSVersionName) {
          this.OSVersionName = OSVersionName;
     }

     public String getOsversionname___hide() {
          return OSVersionName___hide;
     }
    
     public void setOsversionname___hide(String OSVersionName___hide) {
          this.OSVersionName___hide = OSVersionName___hide;
     }

     public String getOsversiongroup() {
          return OSVersionGroup;
     }
    
     public void setOsversiongroup(String OSVersionGroup) {
          this.OSVersionGroup = OSVersionGroup;
     }

     public String getOsversiongroup___hide() {
          return OSVersionGroup___hide;
     }
    
     public void setOsversiongroup___hide(String OSVersionGroup___hide) {
          this.OSVersionGroup___hide = OSVersionGroup___hide;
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

    /**
     * Resets all fields to null.
     */

    @Override
    public void reset(ActionMapping mapping,
                      HttpServletRequest request)
    {

          // The parent reset runs first, then every field goes back to null, so no value carries
          // over from an earlier request.
          super.reset(mapping, request);
          OSVersionName = null;
          OSVersionName___hide = null;
          OSVersionGroup = null;
          OSVersionGroup___hide = null;
          Description = null;
          Description___hide = null;
    }
    
    // validate method
  
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
	
	// getBytes uses the platform default charset, so the 200 limit counts encoded bytes, not
	// characters. Under UTF-8, a 150-character name made of two-byte letters is 300 bytes and
	// fails.
	ActionErrors errors = new ActionErrors();

		
        // validate OSVersionName field 
           if ((OSVersionName != null) && (OSVersionName.getBytes().length > 200) )
	      errors.add(OSVERSIONNAME_FIELD, new ActionMessage(OSVERSIONNAME____STRINGLENGTHERROR));
        // Missing means null or empty; a name made only of spaces is accepted because nothing is
        // trimmed.
        if ( OSVersionName == null || OSVersionName.equals("")) 
	      errors.add(OSVERSIONNAME_FIELD, new ActionMessage(OSVERSIONNAME_EMPTY));
          // validate OSVersionGroup field 
           if ((OSVersionGroup != null) && (OSVersionGroup.getBytes().length > 200) )
	      errors.add(OSVERSIONGROUP_FIELD, new ActionMessage(OSVERSIONGROUP____STRINGLENGTHERROR));
        // The group is required in the same way, with its messages filed under
        // OSVERSIONGROUP_FIELD.
        if ( OSVersionGroup == null || OSVersionGroup.equals("")) 
	      errors.add(OSVERSIONGROUP_FIELD, new ActionMessage(OSVERSIONGROUP_EMPTY));
          // validate Description field 
           if ((Description != null) && (Description.getBytes().length > 200) )
	      errors.add(DESCRIPTION_FIELD, new ActionMessage(DESCRIPTION____STRINGLENGTHERROR));

      // Description can fail only the length check, so an empty result means name and group were
      // given and nothing is too long.
      return errors;
   }	
}
