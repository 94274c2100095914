/*
 * Holds the three text fields of an ActivePolicies row for a Struts form, each paired with a
 * ___hide string, and checks them before the action runs. Struts fills the public fields through
 * the accessors' lower-case bean properties (id, schedulingpolicyname, retrievalpolicyname), reset
 * first clears all six fields to null, and validate then reports errors keyed by the field names
 * ID, SchedulingPolicyName and RetrievalPolicyName. The message keys are the same strings as the
 * matching constants in ActivePoliciesConstants.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

  /**
   * This class represents the table Row as a Java Bean
   * <p>
   * It adds the validate mechanism to transfer data from/to 
   * HTML form
   * <p>
   */
  public class ActivePoliciesForm extends ActionForm
                              implements ActivePoliciesConstants
  {
    
    /**
     * Public as well as reachable through getId/setId; the bean property bound to the request is
     * id, while validate uses ID as the error key.
     */
    public String           ID = null;
    /**
     * Stored, cleared in reset and exposed through its accessors only; validate never reads it.
     */
    public String ID___hide = null;

    public String           SchedulingPolicyName = null;
    public String SchedulingPolicyName___hide = null;

    public String           RetrievalPolicyName = null;
    public String RetrievalPolicyName___hide = null;


    public String getId() {
        return ID;
    }

    public void setId(String id) {
        this.ID = id;
    }

    public String getId___hide() {
      return ID___hide;
    }

    public void setId___hide(String id___hide) {
      this.ID___hide = id___hide;
    }

    public String getSchedulingpolicyname() {
        return SchedulingPolicyName;
    }

    public void setSchedulingpolicyname(String schedulingpolicyname) {
        this.SchedulingPolicyName = schedulingpolicyname;
    }

    public String getSchedulingpolicyname___hide() {
      return SchedulingPolicyName___hide;
    }

    public void setSchedulingpolicyname___hide(String schedulingpolicyname___hide) {
      this.SchedulingPolicyName___hide = schedulingpolicyname___hide;
    }

    public String getRetrievalpolicyname() {
        return RetrievalPolicyName;
    }

    public void setRetrievalpolicyname(String retrievalpolicyname) {
        this.RetrievalPolicyName = retrievalpolicyname;
    }

    public String getRetrievalpolicyname___hide() {
      return RetrievalPolicyName___hide;
    }

    public void setRetrievalpolicyname___hide(String retrievalpolicyname___hide) {
      this.RetrievalPolicyName___hide = retrievalpolicyname___hide;
    }

    public ActivePoliciesForm()
    {
          super();
    }
    
    /**
     * Reset all properties to their default values. This method is called before
     * the populate method of the Action form.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) 
    {
      // ActionForm's own reset runs first, then every field goes back to null so a reused form
      // does not keep values from an earlier submission.
      super.reset(mapping, request);

      ID = null;
      ID___hide = null;
      SchedulingPolicyName = null;
      SchedulingPolicyName___hide = null;
      RetrievalPolicyName = null;
      RetrievalPolicyName___hide = null;
    }

    
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
    {
      ActionErrors errors = new ActionErrors();

      // Length is counted in bytes of the platform default charset, not characters: 201 ASCII
      // characters give 201 bytes and fail, and 150 characters that each encode to two bytes give
      // 300 and fail too.
      if (ID != null)
      {
        if( ID.getBytes().length > 200 ){
          errors.add("ID",new ActionMessage("id.error.stringlength"));
        }
      }
      // Required-field rule: null or "" fails, but a string of spaces passes. A value over 200
      // bytes can never also be empty, so each field adds at most one error.
      if ((ID == null) || ID.equals(""))
      {
        errors.add("ID",new ActionMessage("id.error.empty"));
      }
      if (SchedulingPolicyName != null)
      {
        if( SchedulingPolicyName.getBytes().length > 200 ){
          errors.add("SchedulingPolicyName",new ActionMessage("schedulingpolicyname.error.stringlength"));
        }
      }
      if ((SchedulingPolicyName == null) || SchedulingPolicyName.equals(""))
      {
        errors.add("SchedulingPolicyName",new ActionMessage("schedulingpolicyname.error.empty"));
      }
      if (RetrievalPolicyName != null)
      {
        if( RetrievalPolicyName.getBytes().length > 200 ){
          errors.add("RetrievalPolicyName",new ActionMessage("retrievalpolicyname.error.stringlength"));
        }
      }
      if ((RetrievalPolicyName == null) || RetrievalPolicyName.equals(""))
      {
        errors.add("RetrievalPolicyName",new ActionMessage("retrievalpolicyname.error.empty"));
      }

      // An empty ActionErrors means validation passed; any entry makes Struts return to the
      // mapping's input instead of running the action.
      return errors;
    }
    
  }
