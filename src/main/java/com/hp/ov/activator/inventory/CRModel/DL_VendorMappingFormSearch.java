/*
 * Search variant of the vendor mapping form that inherits fields, accessors and reset and
 * overrides validate to apply only the 200-byte limits, so both vendors may be left empty.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * DL_VendorMappingFormSearch - Vendor Mapping.
 *
 *
 */

public class DL_VendorMappingFormSearch extends DL_VendorMappingForm implements DL_VendorMappingConstants {

  /**
   * Returns an empty ActionErrors when both fields are null.
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    ActionErrors errors = new ActionErrors();
    if (NNMi_Vendor != null && NNMi_Vendor.getBytes().length > 200)
      errors.add("NNMi_Vendor", new ActionMessage("nnmi_vendor.error.stringlength"));
    if (HPSA_Vendor != null && HPSA_Vendor.getBytes().length > 200)
      errors.add("HPSA_Vendor", new ActionMessage("hpsa_vendor.error.stringlength"));
    return errors;
  }
}
