/*
 * Validates the element component fields when they are used as search criteria, replacing the
 * parent's validate instead of calling it. It keeps the 200-byte length checks but drops the check
 * that StateName be filled in, so any criterion can be left blank. Capacity and NNMi_LastUpdate
 * become ranges: the ___ field is the end, an end without a start is reported, and the end must be
 * strictly greater than or later than the start. Fields, accessors and reset come unchanged from
 * DL_ElementComponentForm.
 */
package com.hp.ov.activator.inventory.CRModel;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class DL_ElementComponentFormSearch extends DL_ElementComponentForm implements DL_ElementComponentConstants {

  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
  {
  
    ActionErrors errors = new ActionErrors();
    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
    
    if(EC_Id != null && EC_Id.getBytes().length > 200)
      errors.add("EC_Id", new ActionMessage("ec_id.error.stringlength"));

    if(NNMi_Id != null && NNMi_Id.getBytes().length > 200)
      errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength"));

    if(NE_NNMi_Id != null && NE_NNMi_Id.getBytes().length > 200)
      errors.add("NE_NNMi_Id", new ActionMessage("ne_nnmi_id.error.stringlength"));

    if(ParentEC_Id != null && ParentEC_Id.getBytes().length > 200)
      errors.add("ParentEC_Id", new ActionMessage("parentec_id.error.stringlength"));

    if(Name != null && Name.getBytes().length > 200)
      errors.add("Name", new ActionMessage("name.error.stringlength"));

    if(Description != null && Description.getBytes().length > 200)
      errors.add("Description", new ActionMessage("description.error.stringlength"));

    if(State != null && State.getBytes().length > 200)
      errors.add("State", new ActionMessage("state.error.stringlength"));

    if(ECType != null && ECType.getBytes().length > 200)
      errors.add("ECType", new ActionMessage("ectype.error.stringlength"));

    if(Type != null && Type.getBytes().length > 200)
      errors.add("Type", new ActionMessage("type.error.stringlength"));

    if(ComponentNumber != null && ComponentNumber.getBytes().length > 200)
      errors.add("ComponentNumber", new ActionMessage("componentnumber.error.stringlength"));

    // a range end value requires a start value
    if (!(Capacity___ == null) && !(Capacity___.equals("")) &&
       ((Capacity == null) || (Capacity.equals(""))))
      errors.add("Capacity", new ActionMessage("capacity.error.onlyendvalue"));
    
    // Both ends are formatted with this instance, so here Capacity___ comes back grouped
    // ("1,000"), unlike the parent, which stores "1000".
    NumberFormat numberFormat = NumberFormat.getNumberInstance();
    // This stays 0 when the start is empty or fails to parse. An end of -3 with no start therefore
    // gets both the only-end and the between errors, while an end of 5 with a start of "abc" gets
    // only the start's format error.
    int capacityint = 0;
    int capacityint___ = 0;
     
    if (!(Capacity == null) && !(Capacity.equals(""))) {
      try {
        Number aux = NumberFormat.getInstance().parse(Capacity.trim());
        Capacity = numberFormat.format(aux.intValue());
        capacityint = aux.intValue();
      } catch (Exception e) {
        errors.add("Capacity", new ActionMessage("capacity.error.numberformat"));
      }
    }

    if (!(Capacity___ == null) && !(Capacity___.equals(""))) {
      try {
        Number aux = NumberFormat.getInstance().parse(Capacity___.trim());
        Capacity___ = numberFormat.format(aux.intValue());
        // The comparison uses truncated integers, so a start of "10.2" and an end of "10.9" both
        // become 10 and are reported as not forming a range.
        capacityint___ = aux.intValue();
        // the range end must be greater than its start
        if (capacityint___ <= capacityint)
          errors.add("Capacity", new ActionMessage("capacity.error.numberbetween"));
      } catch (Exception e) {
        errors.add("Capacity", new ActionMessage("capacity___.error.numberformat"));
      }
    }

    if(NNMi_UUId != null && NNMi_UUId.getBytes().length > 200)
      errors.add("NNMi_UUId", new ActionMessage("nnmi_uuid.error.stringlength"));

    // As with capacity, an end date with no start is reported before either string is parsed.
    if (!(NNMi_LastUpdate___ == null) && !(NNMi_LastUpdate___.equals(""))
    && ((NNMi_LastUpdate == null) || (NNMi_LastUpdate.equals("")))) {
      errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.onlyendvalue"));
    }
     
    Date nnmi_lastupdate = null;
    Date nnmi_lastupdate___ = null;

    if (NNMi_LastUpdate != null && !NNMi_LastUpdate.equals("")) {
      try {
        nnmi_lastupdate = formatter.parse(NNMi_LastUpdate.trim());
        NNMi_LastUpdate = formatter.format(nnmi_lastupdate);
      } catch (Exception e) {
        errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.dateformat"));
      }
    }
    if (NNMi_LastUpdate___ != null && !NNMi_LastUpdate___.equals("")) {
      try {
        nnmi_lastupdate___ = formatter.parse(NNMi_LastUpdate___.trim());
        NNMi_LastUpdate___ = formatter.format(nnmi_lastupdate___);
      } catch (Exception e) {
        errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate___.error.dateformat"));
      }
    }
    // The dates are compared only when both parsed. The pattern carries no time, so two equal days
    // compare equal and are rejected, because the end must be strictly later.
    if (!(nnmi_lastupdate == null) && !(nnmi_lastupdate___ == null) &&
        (nnmi_lastupdate___.getTime() <= nnmi_lastupdate.getTime())){
      errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.datebetween"));
    }

    // Only the length is checked here; a blank StateName is accepted as an empty criterion.
    if(StateName != null && StateName.getBytes().length > 200)
      errors.add("StateName", new ActionMessage("statename.error.stringlength"));
          
    return errors;
  
  }
}
