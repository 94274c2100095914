/*
 * Search variant of the vendor form that keeps the 200-byte length check but drops the empty-name
 * check, so a search can be submitted without a name.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class VendorFormSearch extends VendorForm
  implements VendorConstants
{
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
  {
    ActionErrors errors = new ActionErrors();
    if ((this.VendorName != null) && (this.VendorName.getBytes().length > 200))
    {
      errors.add("VendorName", new ActionMessage("vendorname.error.stringlength"));
    }
    return errors;
  }
}
