/*
 * Search variant of AdaptiveModeForm that reuses its fields and reset and checks the search
 * criteria: IDName only for length, and the two flags only for being true or false when given.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

  /**
   * This class represents the table Row as a Java Bean
   * <p>
   * It adds the validate mechanism to transfer data from/to 
   * HTML form
   * <p>
   */
  public class AdaptiveModeFormSearch  extends AdaptiveModeForm
                                     implements AdaptiveModeConstants
  {
    
    public AdaptiveModeFormSearch()
    {
      super();
    }
    
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
    {
      ActionErrors errors = new ActionErrors();
    
      if (IDName != null)
      {
        if( IDName.getBytes().length > 200 ){
          errors.add("IDName",new ActionMessage("idname.error.stringlength"));
        }
      }

      // A null or empty flag means no criterion and passes; any other value must equal true or
      // false ignoring case, so "TRUE" passes and "yes" adds the notboolean error.
      if ((AdaptiveModeEnabled != null) && !AdaptiveModeEnabled.equalsIgnoreCase("")
          && !AdaptiveModeEnabled.equalsIgnoreCase("true")
          && !AdaptiveModeEnabled.equalsIgnoreCase("false"))
      {
    	errors.add("AdaptiveModeEnabled",new ActionMessage("adaptivemodeenabled.error.notboolean"));
      }

      // Same rule as the flag above, keyed to DynamicModeEnabled, so both flags can fail in one
      // call.
      if ((DynamicModeEnabled != null) && !DynamicModeEnabled.equalsIgnoreCase("")
          && !DynamicModeEnabled.equalsIgnoreCase("true")
          && !DynamicModeEnabled.equalsIgnoreCase("false"))
      {
    	errors.add("DynamicModeEnabled",new ActionMessage("dynamicmodeenabled.error.notboolean"));
      }

      return errors;
    }
    
  }
