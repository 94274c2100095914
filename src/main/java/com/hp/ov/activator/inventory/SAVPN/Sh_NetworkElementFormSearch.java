/*
 * Replaces the parent's validate for search input and keeps every field, accessor and reset from
 * Sh_NetworkElementForm, so Struts fills it the same way. No field is required here, so an empty
 * search form returns no errors. Every field the parent length-checks keeps the same 200-byte
 * limit and message key. UsernameEnabled and Backup gain a rule the parent lacks: each must be
 * empty or a case-insensitive true or false.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Action Form Search class for Sh_NetworkElement
 */
public class Sh_NetworkElementFormSearch extends Sh_NetworkElementForm implements Sh_NetworkElementConstants {
  
  /**
   * Overrides the parent validate completely and does not call it, so the parent's required-field
   * checks for NetworkElementID, Name and Location never run for a search.
   */
  @Override
  public ActionErrors validate(ActionMapping mapping,
                               HttpServletRequest request) {

    // A fresh collection; an empty result lets the search go ahead with any subset of fields left
    // blank.
    ActionErrors errors = new ActionErrors();

// no required fields on the Search form. 
if ((NetworkElementID!=null) && (NetworkElementID.getBytes().length > 200))
        errors.add("NetworkElementID", new ActionMessage("networkelementid.error.stringlength"));
if ((NetworkID!=null) && (NetworkID.getBytes().length > 200))
        errors.add("NetworkID", new ActionMessage("networkid.error.stringlength"));
if ((Name!=null) && (Name.getBytes().length > 200))
        errors.add("Name", new ActionMessage("name.error.stringlength"));
if ((Description!=null) && (Description.getBytes().length > 200))
        errors.add("Description", new ActionMessage("description.error.stringlength"));
if ((Location!=null) && (Location.getBytes().length > 200))
        errors.add("Location", new ActionMessage("location.error.stringlength"));
if ((IP!=null) && (IP.getBytes().length > 200))
        errors.add("IP", new ActionMessage("ip.error.stringlength"));
if ((management_IP!=null) && (management_IP.getBytes().length > 200))
        errors.add("management_IP", new ActionMessage("management_ip.error.stringlength"));
if ((ManagementInterface!=null) && (ManagementInterface.getBytes().length > 200))
        errors.add("ManagementInterface", new ActionMessage("managementinterface.error.stringlength"));
// Boolean rule: null, "", and true or false in any case (such as TRUE or False) pass; a value like
// yes or 1 fails with usernameenabled.error.notboolean. Whitespace is not trimmed, so " true"
// fails.
if ( (UsernameEnabled!=null) && !(UsernameEnabled.equalsIgnoreCase(""))
     && !(UsernameEnabled.equalsIgnoreCase("true")) 
     && !(UsernameEnabled.equalsIgnoreCase("false")) )
   errors.add("UsernameEnabled", new ActionMessage("usernameenabled.error.notboolean"));
if ((Username!=null) && (Username.getBytes().length > 200))
        errors.add("Username", new ActionMessage("username.error.stringlength"));
if ((Password!=null) && (Password.getBytes().length > 200))
        errors.add("Password", new ActionMessage("password.error.stringlength"));
if ((EnablePassword!=null) && (EnablePassword.getBytes().length > 200))
        errors.add("EnablePassword", new ActionMessage("enablepassword.error.stringlength"));
if ((Vendor!=null) && (Vendor.getBytes().length > 200))
        errors.add("Vendor", new ActionMessage("vendor.error.stringlength"));
if ((OSversion!=null) && (OSversion.getBytes().length > 200))
        errors.add("OSversion", new ActionMessage("osversion.error.stringlength"));
if ((ElementType!=null) && (ElementType.getBytes().length > 200))
        errors.add("ElementType", new ActionMessage("elementtype.error.stringlength"));
if ((SerialNumber!=null) && (SerialNumber.getBytes().length > 200))
        errors.add("SerialNumber", new ActionMessage("serialnumber.error.stringlength"));
if ((Role!=null) && (Role.getBytes().length > 200))
        errors.add("Role", new ActionMessage("role.error.stringlength"));
if ((State!=null) && (State.getBytes().length > 200))
        errors.add("State", new ActionMessage("state.error.stringlength"));
if ((LifeCycleState!=null) && (LifeCycleState.getBytes().length > 200))
        errors.add("LifeCycleState", new ActionMessage("lifecyclestate.error.stringlength"));
// Backup uses the same boolean rule as UsernameEnabled, with its own message key.
if ( (Backup!=null) && !(Backup.equalsIgnoreCase(""))
     && !(Backup.equalsIgnoreCase("true")) 
     && !(Backup.equalsIgnoreCase("false")) )
   errors.add("Backup", new ActionMessage("backup.error.notboolean"));
if ((SchPolicyName!=null) && (SchPolicyName.getBytes().length > 200))
        errors.add("SchPolicyName", new ActionMessage("schpolicyname.error.stringlength"));
if ((ROCommunity!=null) && (ROCommunity.getBytes().length > 200))
        errors.add("ROCommunity", new ActionMessage("rocommunity.error.stringlength"));
if ((RWCommunity!=null) && (RWCommunity.getBytes().length > 200))
        errors.add("RWCommunity", new ActionMessage("rwcommunity.error.stringlength"));
if ((Managed!=null) && (Managed.getBytes().length > 200))
        errors.add("Managed", new ActionMessage("managed.error.stringlength"));
if ((Present!=null) && (Present.getBytes().length > 200))
        errors.add("Present", new ActionMessage("present.error.stringlength"));
if ((Marker!=null) && (Marker.getBytes().length > 200))
        errors.add("Marker", new ActionMessage("marker.error.stringlength"));
if ((UploadStatus!=null) && (UploadStatus.getBytes().length > 200))
        errors.add("UploadStatus", new ActionMessage("uploadstatus.error.stringlength"));
// As in the parent, the ___hide fields are filled and reset but never checked.
if ((DBPrimaryKey!=null) && (DBPrimaryKey.getBytes().length > 200))
        errors.add("DBPrimaryKey", new ActionMessage("dbprimarykey.error.stringlength"));

    // Errors stay keyed by field spelling, as in the parent, and an empty collection means
    // success.
    return errors;
  }

}
