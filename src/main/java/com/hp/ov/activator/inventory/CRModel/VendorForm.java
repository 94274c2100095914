/*
 * Holds the submitted vendor name plus a companion ___hide value, clears both on reset, and checks
 * the name's length and presence in validate.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class VendorForm extends ActionForm implements VendorConstants
{
  public String VendorName = null;
  public String VendorName___hide = null;

  public String getVendorname()
  {
    return this.VendorName;
  }

  public void setVendorname(String value)
  {
    this.VendorName = value;
  }

  public String getVendorname___hide()
  {
    return this.VendorName___hide;
  }

  public void setVendorname___hide(String value)
  {
    this.VendorName___hide = value;
  }

  /**
   * Clears both fields so that a form instance reused across requests does not carry over an
   * earlier value.
   */
  public void reset(ActionMapping mapping, HttpServletRequest request)
  {
    super.reset(mapping, request);
    this.VendorName = null;
    this.VendorName___hide = null;
  }

  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
  {
    ActionErrors errors = new ActionErrors();
    // The limit counts bytes in the platform default charset, not characters, so a 150-character
    // name can fail if some characters encode to more than one byte.
    if ((this.VendorName != null) && (this.VendorName.getBytes().length > 200))
    {
      errors.add("VendorName", new ActionMessage("vendorname.error.stringlength"));
    }
    
    // Both checks report under the same "VendorName" property, and an empty name can only trigger
    // this one.
    if((this.VendorName == null) || (this.VendorName.equals("")))
    {
    	errors.add("VendorName", new ActionMessage("vendorname.error.empty"));
    }
    return errors;
  }
}
