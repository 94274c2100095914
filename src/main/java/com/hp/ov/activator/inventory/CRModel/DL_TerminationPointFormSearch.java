/*
 * Search variant of the termination point form that keeps the inherited fields, accessors and
 * reset but overrides validate so that only the 200-byte length limits apply.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * DL_TerminationPointFormSearch - Termination Point.
 *
 *
 */

public class DL_TerminationPointFormSearch extends DL_TerminationPointForm implements DL_TerminationPointConstants {

  /**
   * Leaves out the parent's empty checks, so criteria not entered produce no error; for example,
   * all six fields null give an empty ActionErrors.
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    ActionErrors errors = new ActionErrors();
    if (NNMi_Id != null && NNMi_Id.getBytes().length > 200)
      errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength"));
    if (Name != null && Name.getBytes().length > 200)
      errors.add("Name", new ActionMessage("name.error.stringlength"));
    if (NE_NNMi_Id != null && NE_NNMi_Id.getBytes().length > 200)
      errors.add("NE_NNMi_Id", new ActionMessage("ne_nnmi_id.error.stringlength"));
    if (EC_NNMi_Id != null && EC_NNMi_Id.getBytes().length > 200)
      errors.add("EC_NNMi_Id", new ActionMessage("ec_nnmi_id.error.stringlength"));
    if (State != null && State.getBytes().length > 200)
      errors.add("State", new ActionMessage("state.error.stringlength"));
    if (StateName != null && StateName.getBytes().length > 200)
      errors.add("StateName", new ActionMessage("statename.error.stringlength"));
    return errors;
  }
}
