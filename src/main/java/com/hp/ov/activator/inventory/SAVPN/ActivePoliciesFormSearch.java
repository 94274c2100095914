/*
 * Search variant of ActivePoliciesForm that inherits its fields, accessors and reset and replaces
 * validate so that search criteria may be left out.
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
  public class ActivePoliciesFormSearch  extends ActivePoliciesForm
                                     implements ActivePoliciesConstants
  {
    
    public ActivePoliciesFormSearch()
    {
      super();
    }
    
    /**
     * Keeps only the parent's 200-byte length limits and drops the empty checks, so a null or ""
     * field passes; with all three fields blank the result has no errors.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
    {
      ActionErrors errors = new ActionErrors();
    
      if (ID != null)
      {
        if( ID.getBytes().length > 200 ){
          errors.add("ID",new ActionMessage("id.error.stringlength"));
        }
      }
      if (SchedulingPolicyName != null)
      {
        if( SchedulingPolicyName.getBytes().length > 200 ){
          errors.add("SchedulingPolicyName",new ActionMessage("schedulingpolicyname.error.stringlength"));
        }
      }
      if (RetrievalPolicyName != null)
      {
        if( RetrievalPolicyName.getBytes().length > 200 ){
          errors.add("RetrievalPolicyName",new ActionMessage("retrievalpolicyname.error.stringlength"));
        }
      }

      return errors;
    }
    
  }
