/*
 * Holds the six termination point values of a Struts form, each with a matching ___hide string, as
 * public fields that lower-case JavaBeans accessors read and write. Struts calls reset before it
 * fills the fields from the request, so any field absent from the request stays null. validate
 * then checks every value against a 200-byte limit and requires NNMi_Id, NE_NNMi_Id and StateName
 * to be non-empty, with errors keyed by field name. The search subclass reuses the fields,
 * accessors and reset but replaces validate.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * DL_TerminationPointForm - Termination Point.
 *
 *
 */

public class DL_TerminationPointForm extends ActionForm implements DL_TerminationPointConstants {

  /**
   * Fields are public and also reached through accessors whose property names are lower case, such
   * as nnmi_id for NNMi_Id, so both routes share one value.
   */
  public String NNMi_Id = null;
  /**
   * The ___hide companions are only stored, read and reset here; validate never looks at them.
   */
  public String NNMi_Id___hide = null;
  public String Name = null;
  public String Name___hide = null;
  public String NE_NNMi_Id = null;
  public String NE_NNMi_Id___hide = null;
  public String EC_NNMi_Id = null;
  public String EC_NNMi_Id___hide = null;
  public String State = null;
  public String State___hide = null;
  public String StateName = null;
  public String StateName___hide = null;

  public String getNnmi_id() {
    return NNMi_Id;
  }

  public void setNnmi_id(String value) {

    NNMi_Id = value;
  }

  public String getNnmi_id___hide() {
    return NNMi_Id___hide;
  }

  public void setNnmi_id___hide(String value) {

    NNMi_Id___hide = value;
  }

  public String getName() {
    return Name;
  }

  public void setName(String value) {

    Name = value;
  }

  public String getName___hide() {
    return Name___hide;
  }

  public void setName___hide(String value) {

    Name___hide = value;
  }

  public String getNe_nnmi_id() {
    return NE_NNMi_Id;
  }

  public void setNe_nnmi_id(String value) {

    NE_NNMi_Id = value;
  }

  public String getNe_nnmi_id___hide() {
    return NE_NNMi_Id___hide;
  }

  public void setNe_nnmi_id___hide(String value) {

    NE_NNMi_Id___hide = value;
  }

  public String getEc_nnmi_id() {
    return EC_NNMi_Id;
  }

  public void setEc_nnmi_id(String value) {

    EC_NNMi_Id = value;
  }

  public String getEc_nnmi_id___hide() {
    return EC_NNMi_Id___hide;
  }

  public void setEc_nnmi_id___hide(String value) {

    EC_NNMi_Id___hide = value;
  }

  public String getState() {
    return State;
  }

  public void setState(String value) {

    State = value;
  }

  public String getState___hide() {
    return State___hide;
  }

  public void setState___hide(String value) {

    State___hide = value;
  }

  public String getStatename() {
    return StateName;
  }

  public void setStatename(String value) {

    StateName = value;
  }

  public String getStatename___hide() {
    return StateName___hide;
  }

  public void setStatename___hide(String value) {

    StateName___hide = value;
  }

  /**
   * Clears all twelve fields after the superclass reset, so a reused form keeps no earlier input;
   * a required field left out of the next request is then null and fails validate.
   */
  public void reset(ActionMapping mapping, HttpServletRequest request) {
    super.reset(mapping, request);
    NNMi_Id = null;
    NNMi_Id___hide = null;
    Name = null;
    Name___hide = null;
    NE_NNMi_Id = null;
    NE_NNMi_Id___hide = null;
    EC_NNMi_Id = null;
    EC_NNMi_Id___hide = null;
    State = null;
    State___hide = null;
    StateName = null;
    StateName___hide = null;
  }

  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    ActionErrors errors = new ActionErrors();
    // Length is counted in bytes of the platform default charset, not characters, so 150
    // characters of two bytes each (300 bytes) exceed the 200 limit.
    if (NNMi_Id != null && NNMi_Id.getBytes().length > 200)
      errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength"));
    // Only null or empty fails; a value of spaces passes. An empty value is 0 bytes, so one field
    // never gets both a length and an empty error.
    if (NNMi_Id == null || NNMi_Id.equals(""))
      errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.empty"));
    // Name, EC_NNMi_Id and State have only the length check, so they may be left empty.
    if (Name != null && Name.getBytes().length > 200)
      errors.add("Name", new ActionMessage("name.error.stringlength"));
    if (NE_NNMi_Id != null && NE_NNMi_Id.getBytes().length > 200)
      errors.add("NE_NNMi_Id", new ActionMessage("ne_nnmi_id.error.stringlength"));
    if (NE_NNMi_Id == null || NE_NNMi_Id.equals(""))
      errors.add("NE_NNMi_Id", new ActionMessage("ne_nnmi_id.error.empty"));
    if (EC_NNMi_Id != null && EC_NNMi_Id.getBytes().length > 200)
      errors.add("EC_NNMi_Id", new ActionMessage("ec_nnmi_id.error.stringlength"));
    if (State != null && State.getBytes().length > 200)
      errors.add("State", new ActionMessage("state.error.stringlength"));
    if (StateName != null && StateName.getBytes().length > 200)
      errors.add("StateName", new ActionMessage("statename.error.stringlength"));
    if (StateName == null || StateName.equals(""))
      errors.add("StateName", new ActionMessage("statename.error.empty"));
    return errors;
  }
}
