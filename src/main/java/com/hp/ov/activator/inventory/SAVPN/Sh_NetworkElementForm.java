/*
 * Holds the submitted values of a network element form as public String fields that Struts fills
 * through the JavaBean accessors, then checks them in validate. Nearly every value field has a
 * ___hide companion field with its own getter and setter; Password and EnablePassword do not.
 * reset clears every field to null so that an instance reused across requests starts empty before
 * it is filled again. validate returns an ActionErrors collection keyed by field name, and an
 * empty collection is how a caller sees that every rule passed. The Search subclass reuses the
 * fields, accessors and reset and replaces only validate.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Action Form class for Sh_NetworkElement
 */
public class Sh_NetworkElementForm extends ActionForm implements Sh_NetworkElementConstants {
  
  // Field declarations
  public String NetworkElementID = null;
  /**
   * Each value field is paired with a ___hide field of the same stem; reset clears the pair
   * together, but validate never reads the ___hide half, so no length or presence rule applies to
   * it.
   */
  public String NetworkElementID___hide = null;

  public String NetworkID = null;
  public String NetworkID___hide = null;

  public String Name = null;
  public String Name___hide = null;

  public String Description = null;
  public String Description___hide = null;

  public String Location = null;
  public String Location___hide = null;

  public String IP = null;
  public String IP___hide = null;

  /**
   * Unlike the other fields, this one starts with a lowercase letter. Its accessors still follow
   * the same pattern (getManagement_ip), and validate reports its errors under the key
   * management_IP, spelled exactly as the field is.
   */
  public String management_IP = null;
  public String management_IP___hide = null;

  public String ManagementInterface = null;
  public String ManagementInterface___hide = null;

  /**
   * The base validate applies no rule to this value at all, while the Search form accepts only
   * empty, true or false in any letter case.
   */
  public String UsernameEnabled = null;
  public String UsernameEnabled___hide = null;

  public String Username = null;
  public String Username___hide = null;

  /**
   * Password and EnablePassword are the only value fields with no ___hide companion; they are
   * still length-checked in validate and nulled in reset.
   */
  public String Password = null;

  public String EnablePassword = null;

  public String Vendor = null;
  public String Vendor___hide = null;

  public String OSversion = null;
  public String OSversion___hide = null;

  public String ElementType = null;
  public String ElementType___hide = null;

  public String SerialNumber = null;
  public String SerialNumber___hide = null;

  public String Role = null;
  public String Role___hide = null;

  public String State = null;
  public String State___hide = null;

  public String LifeCycleState = null;
  public String LifeCycleState___hide = null;

  /**
   * Like UsernameEnabled, Backup has no rule in the base validate; only the Search form restricts
   * it to empty, true or false.
   */
  public String Backup = null;
  public String Backup___hide = null;

  public String SchPolicyName = null;
  public String SchPolicyName___hide = null;

  public String ROCommunity = null;
  public String ROCommunity___hide = null;

  public String RWCommunity = null;
  public String RWCommunity___hide = null;

  public String Managed = null;
  public String Managed___hide = null;

  public String Present = null;
  public String Present___hide = null;

  public String Marker = null;
  public String Marker___hide = null;

  public String UploadStatus = null;
  public String UploadStatus___hide = null;

  /**
   * Not required by either validate; only its 200-byte length limit applies.
   */
  public String DBPrimaryKey = null;
  public String DBPrimaryKey___hide = null;


/**
 * Accessor names lowercase everything after the first letter of the field stem, so under JavaBeans
 * rules this property is networkelementid, not NetworkElementID. Request parameters and page tags
 * must use that lowercased name for Struts to fill the field, and renaming a getter or setter
 * changes the property it answers to.
 */
public String getNetworkelementid()
{
   return this.NetworkElementID;
}
public void setNetworkelementid(String value)
{
   this.NetworkElementID = value;
}

/**
 * The ___hide accessors follow the same scheme, giving property names such as
 * networkelementid___hide.
 */
public String getNetworkelementid___hide()
{
   return this.NetworkElementID___hide;
}
public void setNetworkelementid___hide(String value)
{
   this.NetworkElementID___hide = value;
}

public String getNetworkid()
{
   return this.NetworkID;
}
public void setNetworkid(String value)
{
   this.NetworkID = value;
}

public String getNetworkid___hide()
{
   return this.NetworkID___hide;
}
public void setNetworkid___hide(String value)
{
   this.NetworkID___hide = value;
}

public String getName()
{
   return this.Name;
}
public void setName(String value)
{
   this.Name = value;
}

public String getName___hide()
{
   return this.Name___hide;
}
public void setName___hide(String value)
{
   this.Name___hide = value;
}

public String getDescription()
{
   return this.Description;
}
public void setDescription(String value)
{
   this.Description = value;
}

public String getDescription___hide()
{
   return this.Description___hide;
}
public void setDescription___hide(String value)
{
   this.Description___hide = value;
}

public String getLocation()
{
   return this.Location;
}
public void setLocation(String value)
{
   this.Location = value;
}

public String getLocation___hide()
{
   return this.Location___hide;
}
public void setLocation___hide(String value)
{
   this.Location___hide = value;
}

public String getIp()
{
   return this.IP;
}
public void setIp(String value)
{
   this.IP = value;
}

public String getIp___hide()
{
   return this.IP___hide;
}
public void setIp___hide(String value)
{
   this.IP___hide = value;
}

public String getManagement_ip()
{
   return this.management_IP;
}
public void setManagement_ip(String value)
{
   this.management_IP = value;
}

public String getManagement_ip___hide()
{
   return this.management_IP___hide;
}
public void setManagement_ip___hide(String value)
{
   this.management_IP___hide = value;
}

public String getManagementinterface()
{
   return this.ManagementInterface;
}
public void setManagementinterface(String value)
{
   this.ManagementInterface = value;
}

public String getManagementinterface___hide()
{
   return this.ManagementInterface___hide;
}
public void setManagementinterface___hide(String value)
{
   this.ManagementInterface___hide = value;
}

public String getUsernameenabled()
{
   return this.UsernameEnabled;
}
public void setUsernameenabled(String value)
{
   this.UsernameEnabled = value;
}

public String getUsernameenabled___hide()
{
   return this.UsernameEnabled___hide;
}
public void setUsernameenabled___hide(String value)
{
   this.UsernameEnabled___hide = value;
}

public String getUsername()
{
   return this.Username;
}
public void setUsername(String value)
{
   this.Username = value;
}

public String getUsername___hide()
{
   return this.Username___hide;
}
public void setUsername___hide(String value)
{
   this.Username___hide = value;
}

/**
 * Password's getter and setter have no ___hide counterpart, matching the fields.
 */
public String getPassword()
{
   return this.Password;
}
public void setPassword(String value)
{
   this.Password = value;
}

public String getEnablepassword()
{
   return this.EnablePassword;
}
public void setEnablepassword(String value)
{
   this.EnablePassword = value;
}

public String getVendor()
{
   return this.Vendor;
}
public void setVendor(String value)
{
   this.Vendor = value;
}

public String getVendor___hide()
{
   return this.Vendor___hide;
}
public void setVendor___hide(String value)
{
   this.Vendor___hide = value;
}

public String getOsversion()
{
   return this.OSversion;
}
public void setOsversion(String value)
{
   this.OSversion = value;
}

public String getOsversion___hide()
{
   return this.OSversion___hide;
}
public void setOsversion___hide(String value)
{
   this.OSversion___hide = value;
}

public String getElementtype()
{
   return this.ElementType;
}
public void setElementtype(String value)
{
   this.ElementType = value;
}

public String getElementtype___hide()
{
   return this.ElementType___hide;
}
public void setElementtype___hide(String value)
{
   this.ElementType___hide = value;
}

public String getSerialnumber()
{
   return this.SerialNumber;
}
public void setSerialnumber(String value)
{
   this.SerialNumber = value;
}

public String getSerialnumber___hide()
{
   return this.SerialNumber___hide;
}
public void setSerialnumber___hide(String value)
{
   this.SerialNumber___hide = value;
}

public String getRole()
{
   return this.Role;
}
public void setRole(String value)
{
   this.Role = value;
}

public String getRole___hide()
{
   return this.Role___hide;
}
public void setRole___hide(String value)
{
   this.Role___hide = value;
}

public String getState()
{
   return this.State;
}
public void setState(String value)
{
   this.State = value;
}

public String getState___hide()
{
   return this.State___hide;
}
public void setState___hide(String value)
{
   this.State___hide = value;
}

public String getLifecyclestate()
{
   return this.LifeCycleState;
}
public void setLifecyclestate(String value)
{
   this.LifeCycleState = value;
}

public String getLifecyclestate___hide()
{
   return this.LifeCycleState___hide;
}
public void setLifecyclestate___hide(String value)
{
   this.LifeCycleState___hide = value;
}

public String getBackup()
{
   return this.Backup;
}
public void setBackup(String value)
{
   this.Backup = value;
}

public String getBackup___hide()
{
   return this.Backup___hide;
}
public void setBackup___hide(String value)
{
   this.Backup___hide = value;
}

public String getSchpolicyname()
{
   return this.SchPolicyName;
}
public void setSchpolicyname(String value)
{
   this.SchPolicyName = value;
}

public String getSchpolicyname___hide()
{
   return this.SchPolicyName___hide;
}
public void setSchpolicyname___hide(String value)
{
   this.SchPolicyName___hide = value;
}

public String getRocommunity()
{
   return this.ROCommunity;
}
public void setRocommunity(String value)
{
   this.ROCommunity = value;
}

public String getRocommunity___hide()
{
   return this.ROCommunity___hide;
}
public void setRocommunity___hide(String value)
{
   this.ROCommunity___hide = value;
}

public String getRwcommunity()
{
   return this.RWCommunity;
}
public void setRwcommunity(String value)
{
   this.RWCommunity = value;
}

public String getRwcommunity___hide()
{
   return this.RWCommunity___hide;
}
public void setRwcommunity___hide(String value)
{
   this.RWCommunity___hide = value;
}

public String getManaged()
{
   return this.Managed;
}
public void setManaged(String value)
{
   this.Managed = value;
}

public String getManaged___hide()
{
   return this.Managed___hide;
}
public void setManaged___hide(String value)
{
   this.Managed___hide = value;
}

public String getPresent()
{
   return this.Present;
}
public void setPresent(String value)
{
   this.Present = value;
}

public String getPresent___hide()
{
   return this.Present___hide;
}
public void setPresent___hide(String value)
{
   this.Present___hide = value;
}

public String getMarker()
{
   return this.Marker;
}
public void setMarker(String value)
{
   this.Marker = value;
}

public String getMarker___hide()
{
   return this.Marker___hide;
}
public void setMarker___hide(String value)
{
   this.Marker___hide = value;
}

public String getUploadstatus()
{
   return this.UploadStatus;
}
public void setUploadstatus(String value)
{
   this.UploadStatus = value;
}

public String getUploadstatus___hide()
{
   return this.UploadStatus___hide;
}
public void setUploadstatus___hide(String value)
{
   this.UploadStatus___hide = value;
}

public String getDbprimarykey()
{
   return this.DBPrimaryKey;
}
public void setDbprimarykey(String value)
{
   this.DBPrimaryKey = value;
}

public String getDbprimarykey___hide()
{
   return this.DBPrimaryKey___hide;
}
public void setDbprimarykey___hide(String value)
{
   this.DBPrimaryKey___hide = value;
}

/**
 * Struts calls reset on the form before filling it from a request, so clearing every field here
 * stops a value from an earlier request from surviving when that parameter is absent from the new
 * one.
 */
@Override
public void reset (ActionMapping mapping, HttpServletRequest request) {
  super.reset (mapping, request);

  // Every declared field is set back to null, including each ___hide companion. A field added to
  // the class must be added here too, or it keeps its previous value between requests.
  NetworkElementID = null;
  NetworkElementID___hide = null;

  NetworkID = null;
  NetworkID___hide = null;

  Name = null;
  Name___hide = null;

  Description = null;
  Description___hide = null;

  Location = null;
  Location___hide = null;

  IP = null;
  IP___hide = null;

  management_IP = null;
  management_IP___hide = null;

  ManagementInterface = null;
  ManagementInterface___hide = null;

  UsernameEnabled = null;
  UsernameEnabled___hide = null;

  Username = null;
  Username___hide = null;

  Password = null;

  EnablePassword = null;

  Vendor = null;
  Vendor___hide = null;

  OSversion = null;
  OSversion___hide = null;

  ElementType = null;
  ElementType___hide = null;

  SerialNumber = null;
  SerialNumber___hide = null;

  Role = null;
  Role___hide = null;

  State = null;
  State___hide = null;

  LifeCycleState = null;
  LifeCycleState___hide = null;

  Backup = null;
  Backup___hide = null;

  SchPolicyName = null;
  SchPolicyName___hide = null;

  ROCommunity = null;
  ROCommunity___hide = null;

  RWCommunity = null;
  RWCommunity___hide = null;

  Managed = null;
  Managed___hide = null;

  Present = null;
  Present___hide = null;

  Marker = null;
  Marker___hide = null;

  UploadStatus = null;
  UploadStatus___hide = null;

  DBPrimaryKey = null;
  DBPrimaryKey___hide = null;

  }

/**
 * Builds one ActionErrors collection and adds a message for each failed rule, keyed by field name
 * and naming a message resource key. Checks run in field order and do not stop at the first
 * failure. For a required field, the empty check and the length check exclude each other, so each
 * field gets at most one message.
 */
public ActionErrors validate(ActionMapping mapping,
                               HttpServletRequest request) {

  // Returned even when no rule fails. An empty collection tells Struts validation passed, while
  // any entry sends the request back to the input page named by the mapping.
  ActionErrors errors = new ActionErrors();
// required fields : NetworkElementID Name Location 
if ((NetworkElementID!=null) && (NetworkElementID.getBytes().length > 200))
        errors.add("NetworkElementID", new ActionMessage("networkelementid.error.stringlength"));
// Required check: null or the empty string fails, but a value of only spaces has nonzero length
// and passes. A null value skips the length check above and is caught here; a 250-byte value
// passes here but fails above.
if ((NetworkElementID==null) || NetworkElementID.equals("") )
        errors.add("NetworkElementID", new ActionMessage("networkelementid.error.empty"));
// Length rules count bytes from getBytes in the platform default charset, not characters. Under
// UTF-8, a 120-character value of two-byte characters measures 240 and fails, while 200 ASCII
// characters measure exactly 200 and pass, because only more than 200 is rejected. A null value
// skips the check, and NetworkID is optional.
if ((NetworkID!=null) && (NetworkID.getBytes().length > 200))
        errors.add("NetworkID", new ActionMessage("networkid.error.stringlength"));
if ((Name!=null) && (Name.getBytes().length > 200))
        errors.add("Name", new ActionMessage("name.error.stringlength"));
// Name is required in the same way as NetworkElementID: null or "" fails.
if ((Name==null) || Name.equals("") )
        errors.add("Name", new ActionMessage("name.error.empty"));
if ((Description!=null) && (Description.getBytes().length > 200))
        errors.add("Description", new ActionMessage("description.error.stringlength"));
if ((Location!=null) && (Location.getBytes().length > 200))
        errors.add("Location", new ActionMessage("location.error.stringlength"));
// Location is the third and last required field.
if ((Location==null) || Location.equals("") )
        errors.add("Location", new ActionMessage("location.error.empty"));
if ((IP!=null) && (IP.getBytes().length > 200))
        errors.add("IP", new ActionMessage("ip.error.stringlength"));
if ((management_IP!=null) && (management_IP.getBytes().length > 200))
        errors.add("management_IP", new ActionMessage("management_ip.error.stringlength"));
if ((ManagementInterface!=null) && (ManagementInterface.getBytes().length > 200))
        errors.add("ManagementInterface", new ActionMessage("managementinterface.error.stringlength"));
if ((Username!=null) && (Username.getBytes().length > 200))
        errors.add("Username", new ActionMessage("username.error.stringlength"));
// Password and EnablePassword get only the 200-byte limit; their content is never inspected.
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
// DBPrimaryKey, the last field, is length-checked only; no ___hide field is checked anywhere in
// this method.
if ((DBPrimaryKey!=null) && (DBPrimaryKey.getBytes().length > 200))
        errors.add("DBPrimaryKey", new ActionMessage("dbprimarykey.error.stringlength"));

  // Messages are keyed by field names as declared, such as NetworkElementID, while the message
  // keys are lowercased, such as networkelementid.error.empty. A page that shows errors per
  // property must use the field spelling.
  return errors;
}

}
