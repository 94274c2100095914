/*
 * Holds an AdminVPN row for a Struts form: five text fields, VRFID, AdminVRFName, RD, RTExport and
 * RTImport, each with a ___hide companion. Struts fills them through the accessors' lower-case
 * bean properties (vrfid, adminvrfname, rd, rtexport, rtimport), reset first clears all ten fields
 * to null, and validate requires all five values and limits each to 200 bytes. Errors are keyed by
 * the field names, and the message keys are the same strings as the matching constants in
 * AdminVPNConstants.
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
  public class AdminVPNForm extends ActionForm
                              implements AdminVPNConstants
  {
    
    /**
     * The field name is the ActionErrors property key; the bean property bound to the request is
     * vrfid, through getVrfid/setVrfid.
     */
    public String           VRFID = null;
    /**
     * Stored, cleared and exposed through its accessors only; no check in this class reads it.
     */
    public String VRFID___hide = null;

    public String           AdminVRFName = null;
    public String AdminVRFName___hide = null;

    public String           RD = null;
    public String RD___hide = null;

    public String           RTExport = null;
    public String RTExport___hide = null;

    public String           RTImport = null;
    public String RTImport___hide = null;


    public String getVrfid() {
        return VRFID;
    }

    public void setVrfid(String vrfid) {
        this.VRFID = vrfid;
    }

    public String getVrfid___hide() {
      return VRFID___hide;
    }

    public void setVrfid___hide(String vrfid___hide) {
      this.VRFID___hide = vrfid___hide;
    }

    public String getAdminvrfname() {
        return AdminVRFName;
    }

    public void setAdminvrfname(String adminvrfname) {
        this.AdminVRFName = adminvrfname;
    }

    public String getAdminvrfname___hide() {
      return AdminVRFName___hide;
    }

    public void setAdminvrfname___hide(String adminvrfname___hide) {
      this.AdminVRFName___hide = adminvrfname___hide;
    }

    public String getRd() {
        return RD;
    }

    public void setRd(String rd) {
        this.RD = rd;
    }

    public String getRd___hide() {
      return RD___hide;
    }

    public void setRd___hide(String rd___hide) {
      this.RD___hide = rd___hide;
    }

    public String getRtexport() {
        return RTExport;
    }

    public void setRtexport(String rtexport) {
        this.RTExport = rtexport;
    }

    public String getRtexport___hide() {
      return RTExport___hide;
    }

    public void setRtexport___hide(String rtexport___hide) {
      this.RTExport___hide = rtexport___hide;
    }

    public String getRtimport() {
        return RTImport;
    }

    public void setRtimport(String rtimport) {
        this.RTImport = rtimport;
    }

    public String getRtimport___hide() {
      return RTImport___hide;
    }

    public void setRtimport___hide(String rtimport___hide) {
      this.RTImport___hide = rtimport___hide;
    }

    public AdminVPNForm()
    {
          super();
    }
    
    /**
     * Reset all properties to their default values. This method is called before
     * the populate method of the Action form.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) 
    {
      // ActionForm's own reset runs before the ten fields go back to null, so nothing from the
      // previous submission carries into the new one.
      super.reset(mapping, request);

      VRFID = null;
      VRFID___hide = null;
      AdminVRFName = null;
      AdminVRFName___hide = null;
      RD = null;
      RD___hide = null;
      RTExport = null;
      RTExport___hide = null;
      RTImport = null;
      RTImport___hide = null;
    }

    
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
    {
      ActionErrors errors = new ActionErrors();
      
      // The byte count uses the platform default charset, so the limit depends on the characters:
      // 200 ASCII characters pass, while 101 characters that each take two bytes make 202 and
      // fail.
      if (VRFID != null)
      {
        if( VRFID.getBytes().length > 200 ){
          errors.add("VRFID",new ActionMessage("vrfid.error.stringlength"));
        }
      }
      // Each of the five fields gets this pair of checks; null or "" adds the empty error, a
      // whitespace-only value passes, and a value long enough to fail the length check can never
      // also be empty.
      if ((VRFID == null) || VRFID.equals(""))
      {
        errors.add("VRFID",new ActionMessage("vrfid.error.empty"));
      }
      if (AdminVRFName != null)
      {
        if( AdminVRFName.getBytes().length > 200 ){
          errors.add("AdminVRFName",new ActionMessage("adminvrfname.error.stringlength"));
        }
      }
      if ((AdminVRFName == null) || AdminVRFName.equals(""))
      {
        errors.add("AdminVRFName",new ActionMessage("adminvrfname.error.empty"));
      }
      // RD, RTExport and RTImport follow the same pattern, so a form with all five fields missing
      // returns five empty errors, one per property.
      if (RD != null)
      {
        if( RD.getBytes().length > 200 ){
          errors.add("RD",new ActionMessage("rd.error.stringlength"));
        }
      }
      if ((RD == null) || RD.equals(""))
      {
        errors.add("RD",new ActionMessage("rd.error.empty"));
      }
      if (RTExport != null)
      {
        if( RTExport.getBytes().length > 200 ){
          errors.add("RTExport",new ActionMessage("rtexport.error.stringlength"));
        }
      }
      if ((RTExport == null) || RTExport.equals(""))
      {
        errors.add("RTExport",new ActionMessage("rtexport.error.empty"));
      }
      if (RTImport != null)
      {
        if( RTImport.getBytes().length > 200 ){
          errors.add("RTImport",new ActionMessage("rtimport.error.stringlength"));
        }
      }
      if ((RTImport == null) || RTImport.equals(""))
      {
        errors.add("RTImport",new ActionMessage("rtimport.error.empty"));
      }

      // Struts treats a non-empty result as failed validation and does not call the action.
      return errors;
    }
    
  }
