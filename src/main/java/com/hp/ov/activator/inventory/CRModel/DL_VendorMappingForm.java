/*
 * Holds the NNMi_Vendor and HPSA_Vendor values of a vendor mapping Struts form, each with a
 * ___hide string, exposed through lower-case JavaBeans accessors. reset clears all four fields
 * before Struts refills them, and validate requires both vendors to be non-empty and at most 200
 * bytes, keying each error by field name.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * DL_VendorMappingForm - Vendor Mapping.
 *
 *
 */

public class DL_VendorMappingForm extends ActionForm implements DL_VendorMappingConstants {

  public String NNMi_Vendor = null;
  public String NNMi_Vendor___hide = null;
  public String HPSA_Vendor = null;
  public String HPSA_Vendor___hide = null;

  public String getNnmi_vendor() {
    return NNMi_Vendor;
  }

  public void setNnmi_vendor(String value) {

    NNMi_Vendor = value;
  }

  public String getNnmi_vendor___hide() {
    return NNMi_Vendor___hide;
  }

  public void setNnmi_vendor___hide(String value) {

    NNMi_Vendor___hide = value;
  }

  public String getHpsa_vendor() {
    return HPSA_Vendor;
  }

  public void setHpsa_vendor(String value) {

    HPSA_Vendor = value;
  }

  public String getHpsa_vendor___hide() {
    return HPSA_Vendor___hide;
  }

  public void setHpsa_vendor___hide(String value) {

    HPSA_Vendor___hide = value;
  }

  /**
   * After the superclass reset, nulls all four fields so input from an earlier request is not
   * kept.
   */
  public void reset(ActionMapping mapping, HttpServletRequest request) {
    super.reset(mapping, request);
    NNMi_Vendor = null;
    NNMi_Vendor___hide = null;
    HPSA_Vendor = null;
    HPSA_Vendor___hide = null;
  }

  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    ActionErrors errors = new ActionErrors();
    // Bytes come from the platform default charset, so the limit can be reached with fewer than
    // 200 characters. A null value skips this check and is reported as empty by the next one
    // instead.
    if (NNMi_Vendor != null && NNMi_Vendor.getBytes().length > 200)
      errors.add("NNMi_Vendor", new ActionMessage("nnmi_vendor.error.stringlength"));
    if (NNMi_Vendor == null || NNMi_Vendor.equals(""))
      errors.add("NNMi_Vendor", new ActionMessage("nnmi_vendor.error.empty"));
    if (HPSA_Vendor != null && HPSA_Vendor.getBytes().length > 200)
      errors.add("HPSA_Vendor", new ActionMessage("hpsa_vendor.error.stringlength"));
    if (HPSA_Vendor == null || HPSA_Vendor.equals(""))
      errors.add("HPSA_Vendor", new ActionMessage("hpsa_vendor.error.empty"));
    return errors;
  }
}
