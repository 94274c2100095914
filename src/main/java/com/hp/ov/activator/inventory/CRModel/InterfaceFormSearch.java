/*
 * Validates the same interface fields when they are used as search criteria, reusing
 * InterfaceForm's fields, accessors and reset. validate starts a fresh error list instead of
 * calling the parent's, so no field is required and the text fields get only their 200-byte caps.
 * The two last-update values act as the start and end of a time range. An end without a start is
 * rejected, each value is normalized as in the parent, and when both parse the end must fall
 * strictly after the start.
 */
package com.hp.ov.activator.inventory.CRModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class InterfaceFormSearch extends InterfaceForm implements InterfaceConstants {
  public InterfaceFormSearch() { super(); }


  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    SimpleDateFormat sformatter = new SimpleDateFormat ("dd-MM-yyyy HH:mm:ss");
    // Because this is a new list, neither InterfaceForm's nor TerminationPointForm's validate
    // runs. An empty Name, which InterfaceForm rejects, is therefore accepted here.
    ActionErrors errors = new ActionErrors();

    if (TerminationPointId!=null && TerminationPointId.getBytes().length>200) 
      errors.add("TerminationPointId", new ActionMessage("terminationpointid.error.stringlength"));
    if (Name!=null && Name.getBytes().length>200) 
      errors.add("Name", new ActionMessage("name.error.stringlength"));
    if (NE_Id!=null && NE_Id.getBytes().length>200) 
      errors.add("NE_Id", new ActionMessage("ne_id.error.stringlength"));
    if (EC_Id!=null && EC_Id.getBytes().length>200) 
      errors.add("EC_Id", new ActionMessage("ec_id.error.stringlength"));
    if (State!=null && State.getBytes().length>200) 
      errors.add("State", new ActionMessage("state.error.stringlength"));
    if (Type!=null && Type.getBytes().length>200) 
      errors.add("Type", new ActionMessage("type.error.stringlength"));
    if (ParentIf!=null && ParentIf.getBytes().length>200) 
      errors.add("ParentIf", new ActionMessage("parentif.error.stringlength"));
    if (IPAddr!=null && IPAddr.getBytes().length>200) 
      errors.add("IPAddr", new ActionMessage("ipaddr.error.stringlength"));
    if (Subtype!=null && Subtype.getBytes().length>200) 
      errors.add("Subtype", new ActionMessage("subtype.error.stringlength"));
    if (Encapsulation!=null && Encapsulation.getBytes().length>200) 
      errors.add("Encapsulation", new ActionMessage("encapsulation.error.stringlength"));
    if (Description!=null && Description.getBytes().length>200) 
      errors.add("Description", new ActionMessage("description.error.stringlength"));
    if (IFIndex!=null && IFIndex.getBytes().length>200) 
      errors.add("IFIndex", new ActionMessage("ifindex.error.stringlength"));
    if (ActivationState!=null && ActivationState.getBytes().length>200) 
      errors.add("ActivationState", new ActionMessage("activationstate.error.stringlength"));
    if (OriginalActivationState!=null && OriginalActivationState.getBytes().length>200) 
      errors.add("OriginalActivationState", new ActionMessage("originalactivationstate.error.stringlength"));
    if (UsageState!=null && UsageState.getBytes().length>200) 
      errors.add("UsageState", new ActionMessage("usagestate.error.stringlength"));
    if (VLANId!=null && VLANId.getBytes().length>200) 
      errors.add("VLANId", new ActionMessage("vlanid.error.stringlength"));
    if (VLANMode!=null && VLANMode.getBytes().length>200) 
      errors.add("VLANMode", new ActionMessage("vlanmode.error.stringlength"));
    if (DLCI!=null && DLCI.getBytes().length>200) 
      errors.add("DLCI", new ActionMessage("dlci.error.stringlength"));
    if (Timeslots!=null && Timeslots.getBytes().length>200) 
      errors.add("Timeslots", new ActionMessage("timeslots.error.stringlength"));
    if (NumberOfSlots!=null && NumberOfSlots.getBytes().length>200) 
      errors.add("NumberOfSlots", new ActionMessage("numberofslots.error.stringlength"));
    if (Bandwidth!=null && Bandwidth.getBytes().length>200) 
      errors.add("Bandwidth", new ActionMessage("bandwidth.error.stringlength"));
    if (LMIType!=null && LMIType.getBytes().length>200) 
      errors.add("LMIType", new ActionMessage("lmitype.error.stringlength"));
    if (IntfType!=null && IntfType.getBytes().length>200) 
      errors.add("IntfType", new ActionMessage("intftype.error.stringlength"));
    if (BundleKey!=null && BundleKey.getBytes().length>200) 
      errors.add("BundleKey", new ActionMessage("bundlekey.error.stringlength"));
    if (BundleId!=null && BundleId.getBytes().length>200) 
      errors.add("BundleId", new ActionMessage("bundleid.error.stringlength"));
    if (NNMi_UUId!=null && NNMi_UUId.getBytes().length>200) 
      errors.add("NNMi_UUId", new ActionMessage("nnmi_uuid.error.stringlength"));
    if (NNMi_Id!=null && NNMi_Id.getBytes().length>200) 
      errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength"));

	
    // This check runs on the raw text before any parsing. An end value with no start adds
    // onlyendvalue, while a start with no end is accepted. A start made only of spaces counts as
    // present here and then fails parsing below instead.
    if ( NNMi_LastUpdate___!=null && !NNMi_LastUpdate___.equals("") &&
      (NNMi_LastUpdate==null || NNMi_LastUpdate.equals("") ) ) 
      errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.onlyendvalue"));
        
    // Each date stays null when its text is empty or does not parse, and a null date turns off the
    // range comparison below.
    Date nnmi_lastupdate = null;
    Date nnmi_lastupdate___ = null;

    if ( NNMi_LastUpdate!=null && !NNMi_LastUpdate.equals("")) {
    try {
      nnmi_lastupdate = sformatter.parse(NNMi_LastUpdate.trim());
      NNMi_LastUpdate = sformatter.format(nnmi_lastupdate);
    }catch( Exception e ) {
        errors.add("NNMi_LastUpdate",new ActionMessage("nnmi_lastupdate.error.dateformat"));
    }
  }
    // As in the parent, this error is filed under NNMi_LastUpdate, using the ___ message key.
    if ( NNMi_LastUpdate___!=null && !NNMi_LastUpdate___.equals("") ) {
    try {
      nnmi_lastupdate___ = sformatter.parse(NNMi_LastUpdate___.trim());
      NNMi_LastUpdate___ = sformatter.format(nnmi_lastupdate___);
    }catch( Exception e ) {
      errors.add("NNMi_LastUpdate",new ActionMessage("nnmi_lastupdate___.error.dateformat"));
    }
  }
   // The comparison uses milliseconds and <=, so equal instants fail. A start and end both at
   // 10:00:00 on the same day add datebetween, while an end one second later passes. Both dates
   // come from the lenient parse above, so the comparison sees the rolled, normalized values.
   if (nnmi_lastupdate != null && nnmi_lastupdate___ != null && nnmi_lastupdate___.getTime() <= nnmi_lastupdate.getTime())
     errors.add("NNMi_LastUpdate",new ActionMessage("nnmi_lastupdate.error.datebetween"));

    if (States!=null && States.getBytes().length>200) 
      errors.add("States", new ActionMessage("states.error.stringlength"));

    return errors;
    }
}
