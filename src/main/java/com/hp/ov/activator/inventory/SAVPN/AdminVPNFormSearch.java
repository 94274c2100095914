/*
 * Search variant of AdminVPNForm that inherits its fields, accessors and reset but checks only
 * length, so any of the five criteria may be left blank.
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
  public class AdminVPNFormSearch  extends AdminVPNForm
                                     implements AdminVPNConstants
  {
    
    public AdminVPNFormSearch()
    {
      super();
    }
    
    /**
     * Only the parent's 200-byte limit remains; null or "" never adds an error, so an empty search
     * passes while a 250-byte RD still adds rd.error.stringlength.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
    {
      ActionErrors errors = new ActionErrors();
    
      // Byte length follows the platform default charset, the same as in AdminVPNForm.
      if (VRFID != null)
      {
        if( VRFID.getBytes().length > 200 ){
          errors.add("VRFID",new ActionMessage("vrfid.error.stringlength"));
        }
      }
      if (AdminVRFName != null)
      {
        if( AdminVRFName.getBytes().length > 200 ){
          errors.add("AdminVRFName",new ActionMessage("adminvrfname.error.stringlength"));
        }
      }
      if (RD != null)
      {
        if( RD.getBytes().length > 200 ){
          errors.add("RD",new ActionMessage("rd.error.stringlength"));
        }
      }
      if (RTExport != null)
      {
        if( RTExport.getBytes().length > 200 ){
          errors.add("RTExport",new ActionMessage("rtexport.error.stringlength"));
        }
      }
      if (RTImport != null)
      {
        if( RTImport.getBytes().length > 200 ){
          errors.add("RTImport",new ActionMessage("rtimport.error.stringlength"));
        }
      }

      return errors;
    }
    
  }
