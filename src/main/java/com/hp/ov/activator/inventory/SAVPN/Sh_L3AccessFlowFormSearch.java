/*
 * Validates the search form for L3 access flows. It checks that each text criterion entered is
 * within a byte limit and that the QoS flag is a boolean word. Struts calls validate after filling
 * the form's inherited fields from the request. Each entry in the returned ActionErrors is keyed
 * by the field's name and carries a message key of the form "<field>.error.<kind>", which Struts
 * resolves from its message resources.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Search variant of the access-flow form. It adds no fields and only replaces validation, so every
 * field it checks is inherited.
 */
public class Sh_L3AccessFlowFormSearch extends Sh_L3AccessFlowForm implements Sh_L3AccessFlowConstants {

  @Override
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    ActionErrors errors = new ActionErrors();



    // A null value means the criterion was not sent, and it is skipped. The limit counts bytes
    // from getBytes() in the platform default charset, not characters: in UTF-8, 100 two-byte
    // characters give 200 bytes and pass, while 101 give 202 and fail.
    if (ServiceId != null && ServiceId.getBytes().length > 200) {
      errors.add("ServiceId", new ActionMessage("serviceid.error.stringlength"));
    }
    if (CustomerId != null && CustomerId.getBytes().length > 200) {
      errors.add("CustomerId", new ActionMessage("customerid.error.stringlength"));
    }
    if (ServiceName != null && ServiceName.getBytes().length > 200) {
      errors.add("ServiceName", new ActionMessage("servicename.error.stringlength"));
    }
    if (InitiationDate != null && InitiationDate.getBytes().length > 200) {
      errors.add("InitiationDate", new ActionMessage("initiationdate.error.stringlength"));
    }
    if (ActivationDate != null && ActivationDate.getBytes().length > 200) {
      errors.add("ActivationDate", new ActionMessage("activationdate.error.stringlength"));
    }
    if (ModificationDate != null && ModificationDate.getBytes().length > 200) {
      errors.add("ModificationDate", new ActionMessage("modificationdate.error.stringlength"));
    }
    if (State != null && State.getBytes().length > 200) {
      errors.add("State", new ActionMessage("state.error.stringlength"));
    }
    if (Type != null && Type.getBytes().length > 200) {
      errors.add("Type", new ActionMessage("type.error.stringlength"));
    }
    if (ContactPerson != null && ContactPerson.getBytes().length > 200) {
      errors.add("ContactPerson", new ActionMessage("contactperson.error.stringlength"));
    }
    if (Comments != null && Comments.getBytes().length > 200) {
      errors.add("Comments", new ActionMessage("comments.error.stringlength"));
    }
    if (Marker != null && Marker.getBytes().length > 200) {
      errors.add("Marker", new ActionMessage("marker.error.stringlength"));
    }
    if (UploadStatus != null && UploadStatus.getBytes().length > 200) {
      errors.add("UploadStatus", new ActionMessage("uploadstatus.error.stringlength"));
    }
    if (DBPrimaryKey != null && DBPrimaryKey.getBytes().length > 200) {
      errors.add("DBPrimaryKey", new ActionMessage("dbprimarykey.error.stringlength"));
    }
    if (SiteId != null && SiteId.getBytes().length > 200) {
      errors.add("SiteId", new ActionMessage("siteid.error.stringlength"));
    }
    if (VlanId != null && VlanId.getBytes().length > 200) {
      errors.add("VlanId", new ActionMessage("vlanid.error.stringlength"));
    }
    if (PE_Status != null && PE_Status.getBytes().length > 200) {
      errors.add("PE_Status", new ActionMessage("pe_status.error.stringlength"));
    }
    if (CE_Status != null && CE_Status.getBytes().length > 200) {
      errors.add("CE_Status", new ActionMessage("ce_status.error.stringlength"));
    }
    if (AccessNW_Status != null && AccessNW_Status.getBytes().length > 200) {
      errors.add("AccessNW_Status", new ActionMessage("accessnw_status.error.stringlength"));
    }
    if (IPNet != null && IPNet.getBytes().length > 200) {
      errors.add("IPNet", new ActionMessage("ipnet.error.stringlength"));
    }
    if (Netmask != null && Netmask.getBytes().length > 200) {
      errors.add("Netmask", new ActionMessage("netmask.error.stringlength"));
    }
    if (Domain_id != null && Domain_id.getBytes().length > 200) {
      errors.add("Domain_id", new ActionMessage("domain_id.error.stringlength"));
    }
    if (MDTData != null && MDTData.getBytes().length > 200) {
      errors.add("MDTData", new ActionMessage("mdtdata.error.stringlength"));
    }
    if (LoopAddr != null && LoopAddr.getBytes().length > 200) {
      errors.add("LoopAddr", new ActionMessage("loopaddr.error.stringlength"));
    }
    if (RP != null && RP.getBytes().length > 200) {
      errors.add("RP", new ActionMessage("rp.error.stringlength"));
    }
    // This is not a length check. Null and the empty string are accepted as no criterion;
    // otherwise only true or false in any letter case pass, so "TRUE" passes while "yes" or "
    // true" with a leading space fail.
    if (CE_based_QoS != null && !CE_based_QoS.equalsIgnoreCase("") && 
        !CE_based_QoS.equalsIgnoreCase("true") && !CE_based_QoS.equalsIgnoreCase("false")) {
      errors.add("CE_based_QoS", new ActionMessage("ce_based_qos.error.notboolean"));
    }
    if (AddressFamily != null && AddressFamily.getBytes().length > 200) {
      errors.add("AddressFamily", new ActionMessage("addressfamily.error.stringlength"));
    }
    // An empty collection tells Struts the input passed.
    return errors;
  }
}
