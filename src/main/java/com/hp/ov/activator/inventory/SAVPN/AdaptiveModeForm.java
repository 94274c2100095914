/*
 * Holds an AdaptiveMode row for a Struts form: the IDName text and two mode flags kept as strings,
 * each with a ___hide companion. Struts binds request parameters through the accessors' lower-case
 * bean properties (idname, adaptivemodeenabled, dynamicmodeenabled), reset clears every field to
 * null beforehand, and validate checks only IDName.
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
  public class AdaptiveModeForm extends ActionForm
                              implements AdaptiveModeConstants
  {
    
    public String                     IDName = null;
    public String         IDName___hide = null;

    /**
     * Kept as a String, not a boolean, so the submitted text is stored as given; this form's
     * validate does not check it, and only AdaptiveModeFormSearch tests it for true or false.
     */
    public String    AdaptiveModeEnabled = null;
    public String AdaptiveModeEnabled___hide = null;

    public String       DynamicModeEnabled = null;
    public String DynamicModeEnabled___hide = null;


    public String getIdname() {
        return IDName;
    }

    public void setIdname(String idname) {
        this.IDName = idname;
    }

    public String getIdname___hide() {
      return IDName___hide;
    }

    public void setIdname___hide(String idname___hide) {
      this.IDName___hide = idname___hide;
    }

    public String getAdaptivemodeenabled() {
        return AdaptiveModeEnabled;
    }

    public void setAdaptivemodeenabled(String adaptivemodeenabled) {
        this.AdaptiveModeEnabled = adaptivemodeenabled;
    }

    public String getAdaptivemodeenabled___hide() {
      return AdaptiveModeEnabled___hide;
    }

    public void setAdaptivemodeenabled___hide(String adaptivemodeenabled___hide) {
      this.AdaptiveModeEnabled___hide = adaptivemodeenabled___hide;
    }

    public String getDynamicmodeenabled() {
        return DynamicModeEnabled;
    }

    public void setDynamicmodeenabled(String dynamicmodeenabled) {
        this.DynamicModeEnabled = dynamicmodeenabled;
    }

    public String getDynamicmodeenabled___hide() {
      return DynamicModeEnabled___hide;
    }

    public void setDynamicmodeenabled___hide(String dynamicmodeenabled___hide) {
      this.DynamicModeEnabled___hide = dynamicmodeenabled___hide;
    }

    public AdaptiveModeForm()
    {
          super();
    }
    
    /**
     * Reset all properties to their default values. This method is called before
     * the populate method of the Action form.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) 
    {
      // The parent reset runs first, then all six fields return to null so values from an earlier
      // request are not kept.
      super.reset(mapping, request);

      IDName = null;
      IDName___hide = null;
      AdaptiveModeEnabled = null;
      AdaptiveModeEnabled___hide = null;
      DynamicModeEnabled = null;
      DynamicModeEnabled___hide = null;
    }

    
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
    {
      ActionErrors errors = new ActionErrors();

      // Same byte-length rule as the other forms: the platform default charset decides the count,
      // so 200 ASCII characters pass and 201 fail.
      if (IDName != null)
      {
        if( IDName.getBytes().length > 200 ){
          errors.add("IDName",new ActionMessage("idname.error.stringlength"));
        }
      }
      // IDName is the only required field here; null or "" adds idname.error.empty, while a string
      // of spaces is accepted.
      if ((IDName == null) || IDName.equals(""))
      {
        errors.add("IDName",new ActionMessage("idname.error.empty"));
      }

      // Neither mode flag is examined, so any text in AdaptiveModeEnabled or DynamicModeEnabled
      // passes this validation.
      return errors;
    }
    
  }
