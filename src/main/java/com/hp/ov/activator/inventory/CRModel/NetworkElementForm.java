/*
 * Holds the text of a network element edit form for a Struts web action and checks it before the
 * action runs. Struts calls reset to clear the fields, fills them from request parameters through
 * the setters, then calls validate, which returns per-field messages; an empty result lets the
 * request go on. Every value is kept as a String, including the two timestamp fields, so any
 * conversion is left to whoever reads the form. Most data fields are paired with a ___hide field
 * that is stored, cleared and exposed the same way but never validated.
 */
package com.hp.ov.activator.inventory.CRModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Besides plain storage the class has only two methods with logic, reset and validate. Every
 * public field can be reached directly and is also exposed as a bean property through the accessor
 * pairs below, which is how Struts reads and writes it.
 */
public class NetworkElementForm extends ActionForm implements NetworkElementConstants {



    /**
     * Each field starts as null, which validate treats as absent. Length checks skip a null field,
     * while for Name and Location a null value counts as empty and raises an error.
     */
    public  String  NetworkElementId                                                       = null;
    /**
     * The ___hide companions hold a second, independent string per property. No method here
     * derives one from the other, compares them or checks their length.
     */
    public  String  NetworkElementId___hide                                                = null;

    public  String  NetworkId                                                              = null;
    public  String  NetworkId___hide                                                       = null;

    /**
     * Name and Location are the only fields that validate requires to be non-empty.
     */
    public  String  Name                                                                   = null;
    public  String  Name___hide                                                            = null;

    public  String  Description                                                            = null;
    public  String  Description___hide                                                     = null;

    public  String  Location                                                               = null;
    public  String  Location___hide                                                        = null;

    public  String  IP                                                                     = null;
    public  String  IP___hide                                                              = null;

    public  String  Management_IP                                                          = null;
    public  String  Management_IP___hide                                                   = null;

    public  String  ManagementInterface                                                    = null;
    public  String  ManagementInterface___hide                                             = null;

    public  String  PWPolicyEnabled                                                        = null;
    public  String  PWPolicyEnabled___hide                                                 = null;

    public  String  PWPolicy                                                               = null;
    public  String  PWPolicy___hide                                                        = null;

    public  String  UsernameEnabled                                                        = null;
    public  String  UsernameEnabled___hide                                                 = null;

    public  String  Username                                                               = null;
    public  String  Username___hide                                                        = null;

    /**
     * Password and EnablePassword are limited to 200 bytes in validate and cleared by reset, like
     * the ordinary data fields.
     */
    public  String  Password                                                               = null;
    /**
     * PasswordCurrent has no ___hide pair and no length check, and reset does not clear it. On a
     * reused form instance it keeps its previous value until a request parameter overwrites it.
     */
    public  String  PasswordCurrent                                                       = null;

    public  String  EnablePassword                                                         = null;
    /**
     * EnablePasswordCurrent behaves like PasswordCurrent: it is not validated and it survives
     * reset.
     */
    public  String  EnablePasswordCurrent                                                 = null;

    public  String  EffectiveUsernameEnabled                                               = null;
    public  String  EffectiveUsernameEnabled___hide                                        = null;

    public  String  EffectiveUsername                                                      = null;
    public  String  EffectiveUsername___hide                                               = null;

    public  String  EffectivePassword                                                      = null;
    public  String  EffectivePassword___hide                                               = null;

    public  String  EffectiveEnablePassword                                                = null;
    public  String  EffectiveEnablePassword___hide                                         = null;

    public  String  Vendor                                                                 = null;
    public  String  Vendor___hide                                                          = null;

    public  String  OSVersion                                                              = null;
    public  String  OSVersion___hide                                                       = null;

    public  String  ElementType                                                            = null;
    public  String  ElementType___hide                                                     = null;

    public  String  SerialNumber                                                           = null;
    public  String  SerialNumber___hide                                                    = null;

    public  String  Role                                                                   = null;
    public  String  Role___hide                                                            = null;

    public  String  AdminState                                                             = null;
    public  String  AdminState___hide                                                      = null;

    public  String  LifeCycleState                                                         = null;
    public  String  LifeCycleState___hide                                                  = null;

    public  String  ROCommunity                                                            = null;
    public  String  ROCommunity___hide                                                     = null;

    public  String  RWCommunity                                                            = null;
    public  String  RWCommunity___hide                                                     = null;

    public  String  NNMi_UUId                                                              = null;
    public  String  NNMi_UUId___hide                                                       = null;

    public  String  NNMi_Id                                                                = null;
    public  String  NNMi_Id___hide                                                         = null;

    public  String  NNMi_LastUpdate                                                        = null;
    /**
     * NNMi_LastUpdate___ is a second timestamp held as text in the same dd-MM-yyyy HH:mm:ss
     * pattern. Validate normalizes it the same way as NNMi_LastUpdate, but reset leaves it
     * untouched.
     */
    public  String  NNMi_LastUpdate___                                                     = null;
    public  String  NNMi_LastUpdate___hide                                                 = null;

    public  String  Region                                                                 = null;
    public  String  Region___hide                                                          = null;




    /**
     * Each accessor name lower-cases everything after the first letter of the field. The bean
     * property Struts binds is therefore networkelementid, not NetworkElementId, and request
     * parameters and page tags must use that spelling to reach this field.
     */
    public String getNetworkelementid() {
        return this.NetworkElementId;
    }
    public void setNetworkelementid(String val) {
        this.NetworkElementId = val;
    }

    /**
     * Hide accessors follow the same rule and keep the suffix, which gives the property
     * networkelementid___hide.
     */
    public String getNetworkelementid___hide() {
        return this.NetworkElementId___hide;
    }
    public void setNetworkelementid___hide(String val) {
        this.NetworkElementId___hide = val;
    }

    public String getNetworkid() {
        return this.NetworkId;
    }
    public void setNetworkid(String val) {
        this.NetworkId = val;
    }

    public String getNetworkid___hide() {
        return this.NetworkId___hide;
    }
    public void setNetworkid___hide(String val) {
        this.NetworkId___hide = val;
    }

    public String getName() {
        return this.Name;
    }
    public void setName(String val) {
        this.Name = val;
    }

    public String getName___hide() {
        return this.Name___hide;
    }
    public void setName___hide(String val) {
        this.Name___hide = val;
    }

    public String getDescription() {
        return this.Description;
    }
    public void setDescription(String val) {
        this.Description = val;
    }

    public String getDescription___hide() {
        return this.Description___hide;
    }
    public void setDescription___hide(String val) {
        this.Description___hide = val;
    }

    public String getLocation() {
        return this.Location;
    }
    public void setLocation(String val) {
        this.Location = val;
    }

    public String getLocation___hide() {
        return this.Location___hide;
    }
    public void setLocation___hide(String val) {
        this.Location___hide = val;
    }

    /**
     * The field is IP but the property is ip, because the accessor is getIp. Names such as
     * Management_IP and NNMi_UUId map the same way, to management_ip and nnmi_uuid.
     */
    public String getIp() {
        return this.IP;
    }
    public void setIp(String val) {
        this.IP = val;
    }

    public String getIp___hide() {
        return this.IP___hide;
    }
    public void setIp___hide(String val) {
        this.IP___hide = val;
    }

    public String getManagement_ip() {
        return this.Management_IP;
    }
    public void setManagement_ip(String val) {
        this.Management_IP = val;
    }

    public String getManagement_ip___hide() {
        return this.Management_IP___hide;
    }
    public void setManagement_ip___hide(String val) {
        this.Management_IP___hide = val;
    }

    public String getManagementinterface() {
        return this.ManagementInterface;
    }
    public void setManagementinterface(String val) {
        this.ManagementInterface = val;
    }

    public String getManagementinterface___hide() {
        return this.ManagementInterface___hide;
    }
    public void setManagementinterface___hide(String val) {
        this.ManagementInterface___hide = val;
    }

    public String getPwpolicyenabled() {
        return this.PWPolicyEnabled;
    }
    public void setPwpolicyenabled(String val) {
        this.PWPolicyEnabled = val;
    }

    public String getPwpolicyenabled___hide() {
        return this.PWPolicyEnabled___hide;
    }
    public void setPwpolicyenabled___hide(String val) {
        this.PWPolicyEnabled___hide = val;
    }

    public String getPwpolicy() {
        return this.PWPolicy;
    }
    public void setPwpolicy(String val) {
        this.PWPolicy = val;
    }

    public String getPwpolicy___hide() {
        return this.PWPolicy___hide;
    }
    public void setPwpolicy___hide(String val) {
        this.PWPolicy___hide = val;
    }

    public String getUsernameenabled() {
        return this.UsernameEnabled;
    }
    public void setUsernameenabled(String val) {
        this.UsernameEnabled = val;
    }

    public String getUsernameenabled___hide() {
        return this.UsernameEnabled___hide;
    }
    public void setUsernameenabled___hide(String val) {
        this.UsernameEnabled___hide = val;
    }

    public String getUsername() {
        return this.Username;
    }
    public void setUsername(String val) {
        this.Username = val;
    }

    public String getUsername___hide() {
        return this.Username___hide;
    }
    public void setUsername___hide(String val) {
        this.Username___hide = val;
    }

    public String getPassword() {
        return this.Password;
    }
    public void setPassword(String val) {
        this.Password = val;
    }

    public String getPasswordcurrent() {
        return this.PasswordCurrent;
    }
    public void setPasswordcurrent(String val) {
        this.PasswordCurrent = val;
    }

    public String getEnablepassword() {
        return this.EnablePassword;
    }
    public void setEnablepassword(String val) {
        this.EnablePassword = val;
    }

    public String getEnablepasswordcurrent() {
        return this.EnablePasswordCurrent;
    }
    public void setEnablepasswordcurrent(String val) {
        this.EnablePasswordCurrent = val;
    }

    public String getEffectiveusernameenabled() {
        return this.EffectiveUsernameEnabled;
    }
    public void setEffectiveusernameenabled(String val) {
        this.EffectiveUsernameEnabled = val;
    }

    public String getEffectiveusernameenabled___hide() {
        return this.EffectiveUsernameEnabled___hide;
    }
    public void setEffectiveusernameenabled___hide(String val) {
        this.EffectiveUsernameEnabled___hide = val;
    }

    public String getEffectiveusername() {
        return this.EffectiveUsername;
    }
    public void setEffectiveusername(String val) {
        this.EffectiveUsername = val;
    }

    public String getEffectiveusername___hide() {
        return this.EffectiveUsername___hide;
    }
    public void setEffectiveusername___hide(String val) {
        this.EffectiveUsername___hide = val;
    }

    public String getEffectivepassword() {
        return this.EffectivePassword;
    }
    public void setEffectivepassword(String val) {
        this.EffectivePassword = val;
    }

    public String getEffectivepassword___hide() {
        return this.EffectivePassword___hide;
    }
    public void setEffectivepassword___hide(String val) {
        this.EffectivePassword___hide = val;
    }

    public String getEffectiveenablepassword() {
        return this.EffectiveEnablePassword;
    }
    public void setEffectiveenablepassword(String val) {
        this.EffectiveEnablePassword = val;
    }

    public String getEffectiveenablepassword___hide() {
        return this.EffectiveEnablePassword___hide;
    }
    public void setEffectiveenablepassword___hide(String val) {
        this.EffectiveEnablePassword___hide = val;
    }

    public String getVendor() {
        return this.Vendor;
    }
    public void setVendor(String val) {
        this.Vendor = val;
    }

    public String getVendor___hide() {
        return this.Vendor___hide;
    }
    public void setVendor___hide(String val) {
        this.Vendor___hide = val;
    }

    public String getOsversion() {
        return this.OSVersion;
    }
    public void setOsversion(String val) {
        this.OSVersion = val;
    }

    public String getOsversion___hide() {
        return this.OSVersion___hide;
    }
    public void setOsversion___hide(String val) {
        this.OSVersion___hide = val;
    }

    public String getElementtype() {
        return this.ElementType;
    }
    public void setElementtype(String val) {
        this.ElementType = val;
    }

    public String getElementtype___hide() {
        return this.ElementType___hide;
    }
    public void setElementtype___hide(String val) {
        this.ElementType___hide = val;
    }

    public String getSerialnumber() {
        return this.SerialNumber;
    }
    public void setSerialnumber(String val) {
        this.SerialNumber = val;
    }

    public String getSerialnumber___hide() {
        return this.SerialNumber___hide;
    }
    public void setSerialnumber___hide(String val) {
        this.SerialNumber___hide = val;
    }

    public String getRole() {
        return this.Role;
    }
    public void setRole(String val) {
        this.Role = val;
    }

    public String getRole___hide() {
        return this.Role___hide;
    }
    public void setRole___hide(String val) {
        this.Role___hide = val;
    }

    public String getAdminstate() {
        return this.AdminState;
    }
    public void setAdminstate(String val) {
        this.AdminState = val;
    }

    public String getAdminstate___hide() {
        return this.AdminState___hide;
    }
    public void setAdminstate___hide(String val) {
        this.AdminState___hide = val;
    }

    public String getLifecyclestate() {
        return this.LifeCycleState;
    }
    public void setLifecyclestate(String val) {
        this.LifeCycleState = val;
    }

    public String getLifecyclestate___hide() {
        return this.LifeCycleState___hide;
    }
    public void setLifecyclestate___hide(String val) {
        this.LifeCycleState___hide = val;
    }

    public String getRocommunity() {
        return this.ROCommunity;
    }
    public void setRocommunity(String val) {
        this.ROCommunity = val;
    }

    public String getRocommunity___hide() {
        return this.ROCommunity___hide;
    }
    public void setRocommunity___hide(String val) {
        this.ROCommunity___hide = val;
    }

    public String getRwcommunity() {
        return this.RWCommunity;
    }
    public void setRwcommunity(String val) {
        this.RWCommunity = val;
    }

    public String getRwcommunity___hide() {
        return this.RWCommunity___hide;
    }
    public void setRwcommunity___hide(String val) {
        this.RWCommunity___hide = val;
    }

    public String getNnmi_uuid() {
        return this.NNMi_UUId;
    }
    public void setNnmi_uuid(String val) {
        this.NNMi_UUId = val;
    }

    public String getNnmi_uuid___hide() {
        return this.NNMi_UUId___hide;
    }
    public void setNnmi_uuid___hide(String val) {
        this.NNMi_UUId___hide = val;
    }

    public String getNnmi_id() {
        return this.NNMi_Id;
    }
    public void setNnmi_id(String val) {
        this.NNMi_Id = val;
    }

    public String getNnmi_id___hide() {
        return this.NNMi_Id___hide;
    }
    public void setNnmi_id___hide(String val) {
        this.NNMi_Id___hide = val;
    }

    public String getNnmi_lastupdate() {
        return this.NNMi_LastUpdate;
    }
    public void setNnmi_lastupdate(String val) {
        this.NNMi_LastUpdate = val;
    }

    /**
     * The property for the second timestamp is nnmi_lastupdate___, and the trailing underscores
     * are part of its name.
     */
    public String getNnmi_lastupdate___() {
        return this.NNMi_LastUpdate___;
    }
    public void setNnmi_lastupdate___(String val) {
        this.NNMi_LastUpdate___ = val;
    }

    public String getNnmi_lastupdate___hide() {
        return this.NNMi_LastUpdate___hide;
    }
    public void setNnmi_lastupdate___hide(String val) {
        this.NNMi_LastUpdate___hide = val;
    }

    public String getRegion() {
        return this.Region;
    }
    public void setRegion(String val) {
        this.Region = val;
    }

    public String getRegion___hide() {
        return this.Region___hide;
    }
    public void setRegion___hide(String val) {
        this.Region___hide = val;
    }

    

    /**
     * Struts calls reset before copying request parameters into the form. Clearing the fields here
     * stops a value from an earlier request on a reused instance from surviving when the new
     * request does not send that parameter. PasswordCurrent, EnablePasswordCurrent and
     * NNMi_LastUpdate___ are not in the list below, so they keep their prior values.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {

        
        // The superclass reset runs first, so the assignments that follow decide the final field
        // state.
        super.reset(mapping, request);

        this.NetworkElementId                = null;
        this.NetworkElementId___hide         = null;
        this.NetworkId                       = null;
        this.NetworkId___hide                = null;
        this.Name                            = null;
        this.Name___hide                     = null;
        this.Description                     = null;
        this.Description___hide              = null;
        this.Location                        = null;
        this.Location___hide                 = null;
        this.IP                              = null;
        this.IP___hide                       = null;
        this.Management_IP                   = null;
        this.Management_IP___hide            = null;
        this.ManagementInterface             = null;
        this.ManagementInterface___hide      = null;
        this.PWPolicyEnabled                 = null;
        this.PWPolicyEnabled___hide          = null;
        this.PWPolicy                        = null;
        this.PWPolicy___hide                 = null;
        this.UsernameEnabled                 = null;
        this.UsernameEnabled___hide          = null;
        this.Username                        = null;
        this.Username___hide                 = null;
        // Password and EnablePassword are the only password fields cleared here; their Current
        // counterparts are left as they were.
        this.Password                        = null;
        this.EnablePassword                  = null;
        this.EffectiveUsernameEnabled        = null;
        this.EffectiveUsernameEnabled___hide = null;
        this.EffectiveUsername               = null;
        this.EffectiveUsername___hide        = null;
        this.EffectivePassword               = null;
        this.EffectivePassword___hide        = null;
        this.EffectiveEnablePassword         = null;
        this.EffectiveEnablePassword___hide  = null;
        this.Vendor                          = null;
        this.Vendor___hide                   = null;
        this.OSVersion                       = null;
        this.OSVersion___hide                = null;
        this.ElementType                     = null;
        this.ElementType___hide              = null;
        this.SerialNumber                    = null;
        this.SerialNumber___hide             = null;
        this.Role                            = null;
        this.Role___hide                     = null;
        this.AdminState                      = null;
        this.AdminState___hide               = null;
        this.LifeCycleState                  = null;
        this.LifeCycleState___hide           = null;
        this.ROCommunity                     = null;
        this.ROCommunity___hide              = null;
        this.RWCommunity                     = null;
        this.RWCommunity___hide              = null;
        this.NNMi_UUId                       = null;
        this.NNMi_UUId___hide                = null;
        this.NNMi_Id                         = null;
        this.NNMi_Id___hide                  = null;
        // NNMi_LastUpdate and its ___hide field are cleared, but NNMi_LastUpdate___ is not.
        this.NNMi_LastUpdate                 = null;
        this.NNMi_LastUpdate___hide          = null;
        this.Region                          = null;
        this.Region___hide                   = null;


    }


    /**
     * Builds one ActionErrors of field-keyed messages by running independent checks in field
     * order. No check stops the others, so several fields can report at once and the user sees
     * every problem in one round. Besides checking, the method rewrites the two timestamp fields
     * into canonical text when they parse, so after it runs the action reads normalized values. A
     * non-empty result makes Struts return to the input page instead of running the action.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        
        // The formatter is a new local instance on every call because SimpleDateFormat holds parse
        // state and cannot be shared between concurrent requests. "HH" is the 0 to 23 hour field.
        // With default lenient parsing, an input hour of 24 is accepted and written back as "00"
        // of the next day, and day 32 of a month rolls into the next month.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        // Errors are keyed by the field name as spelled in the field, for example
        // NetworkElementId, not by the lower-case bean property. Error tags in pages must use that
        // key.
        ActionErrors actionErrors = new ActionErrors();

        // The limit counts the bytes from String.getBytes() in the platform default charset, not
        // characters. Under UTF-8, 120 characters that each encode to 2 bytes give 240 bytes and
        // fail. 200 ASCII characters give exactly 200 bytes and pass, since only a count over 200
        // is rejected. Every length check below follows the same rule.
        if ((this.NetworkElementId != null) && (this.NetworkElementId.getBytes().length > 200)) {
            actionErrors.add("NetworkElementId", new ActionMessage("networkelementid.error.stringlength"));
        }
        if ((this.NetworkId != null) && (this.NetworkId.getBytes().length > 200)) {
            actionErrors.add("NetworkId", new ActionMessage("networkid.error.stringlength"));
        }
        if ((this.Name != null) && (this.Name.getBytes().length > 200)) {
            actionErrors.add("Name", new ActionMessage("name.error.stringlength"));
        }
        // Name is required, and null or "" raises name.error.empty. A string of spaces is not
        // equal to "" and passes. Because this check is separate from the length check above, an
        // over-long name gets only the length message and an empty one only the empty message.
        if ((this.Name == null) || (this.Name.equals(""))) {
            actionErrors.add("Name", new ActionMessage("name.error.empty"));
        }
        if ((this.Description != null) && (this.Description.getBytes().length > 200)) {
            actionErrors.add("Description", new ActionMessage("description.error.stringlength"));
        }
        if ((this.Location != null) && (this.Location.getBytes().length > 200)) {
            actionErrors.add("Location", new ActionMessage("location.error.stringlength"));
        }
        // Location is checked the same way as Name, with its own empty message added under the
        // Location key.
        if ((this.Location == null) || (this.Location.equals(""))) {
            actionErrors.add("Location", new ActionMessage("location.error.empty"));
        }
        if ((this.IP != null) && (this.IP.getBytes().length > 200)) {
            actionErrors.add("IP", new ActionMessage("ip.error.stringlength"));
        }
        if ((this.Management_IP != null) && (this.Management_IP.getBytes().length > 200)) {
            actionErrors.add("Management_IP", new ActionMessage("management_ip.error.stringlength"));
        }
        if ((this.ManagementInterface != null) && (this.ManagementInterface.getBytes().length > 200)) {
            actionErrors.add("ManagementInterface", new ActionMessage("managementinterface.error.stringlength"));
        }
        // PWPolicyEnabled, UsernameEnabled and EffectiveUsernameEnabled have no check at all, so
        // any text in them passes, whatever its length.
        if ((this.PWPolicy != null) && (this.PWPolicy.getBytes().length > 200)) {
            actionErrors.add("PWPolicy", new ActionMessage("pwpolicy.error.stringlength"));
        }
        if ((this.Username != null) && (this.Username.getBytes().length > 200)) {
            actionErrors.add("Username", new ActionMessage("username.error.stringlength"));
        }
        // Password values are measured like any other field. The check only adds an error and
        // leaves the value in place, so the form still holds it when the input page is shown
        // again.
        if ((this.Password != null) && (this.Password.getBytes().length > 200)) {
            actionErrors.add("Password", new ActionMessage("password.error.stringlength"));
        }
        if ((this.EnablePassword != null) && (this.EnablePassword.getBytes().length > 200)) {
            actionErrors.add("EnablePassword", new ActionMessage("enablepassword.error.stringlength"));
        }
        if ((this.EffectiveUsername != null) && (this.EffectiveUsername.getBytes().length > 200)) {
            actionErrors.add("EffectiveUsername", new ActionMessage("effectiveusername.error.stringlength"));
        }
        if ((this.EffectivePassword != null) && (this.EffectivePassword.getBytes().length > 200)) {
            actionErrors.add("EffectivePassword", new ActionMessage("effectivepassword.error.stringlength"));
        }
        if ((this.EffectiveEnablePassword != null) && (this.EffectiveEnablePassword.getBytes().length > 200)) {
            actionErrors.add("EffectiveEnablePassword", new ActionMessage("effectiveenablepassword.error.stringlength"));
        }
        if ((this.Vendor != null) && (this.Vendor.getBytes().length > 200)) {
            actionErrors.add("Vendor", new ActionMessage("vendor.error.stringlength"));
        }
        if ((this.OSVersion != null) && (this.OSVersion.getBytes().length > 200)) {
            actionErrors.add("OSVersion", new ActionMessage("osversion.error.stringlength"));
        }
        if ((this.ElementType != null) && (this.ElementType.getBytes().length > 200)) {
            actionErrors.add("ElementType", new ActionMessage("elementtype.error.stringlength"));
        }
        if ((this.SerialNumber != null) && (this.SerialNumber.getBytes().length > 200)) {
            actionErrors.add("SerialNumber", new ActionMessage("serialnumber.error.stringlength"));
        }
        if ((this.Role != null) && (this.Role.getBytes().length > 200)) {
            actionErrors.add("Role", new ActionMessage("role.error.stringlength"));
        }
        if ((this.AdminState != null) && (this.AdminState.getBytes().length > 200)) {
            actionErrors.add("AdminState", new ActionMessage("adminstate.error.stringlength"));
        }
        if ((this.LifeCycleState != null) && (this.LifeCycleState.getBytes().length > 200)) {
            actionErrors.add("LifeCycleState", new ActionMessage("lifecyclestate.error.stringlength"));
        }
        if ((this.ROCommunity != null) && (this.ROCommunity.getBytes().length > 200)) {
            actionErrors.add("ROCommunity", new ActionMessage("rocommunity.error.stringlength"));
        }
        if ((this.RWCommunity != null) && (this.RWCommunity.getBytes().length > 200)) {
            actionErrors.add("RWCommunity", new ActionMessage("rwcommunity.error.stringlength"));
        }
        if ((this.NNMi_UUId != null) && (this.NNMi_UUId.getBytes().length > 200)) {
            actionErrors.add("NNMi_UUId", new ActionMessage("nnmi_uuid.error.stringlength"));
        }
        if ((this.NNMi_Id != null) && (this.NNMi_Id.getBytes().length > 200)) {
            actionErrors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength"));
        }
        // The parsed Date objects exist only inside validate. They are used to rewrite the text
        // and then discarded, so the fields stay Strings.
        Date NNMi_LastUpdate__date = null;
        Date NNMi_LastUpdate___date = null;
        // A null or empty timestamp counts as optional, and it skips both parsing and any error.
        // Only the trimmed text is parsed. Parsing stops at the end of the pattern, so extra
        // characters after the seconds cause no error and disappear when the value is written
        // back.
        if((this.NNMi_LastUpdate != null) && (!this.NNMi_LastUpdate.equals(""))){
        	try{
                // Lenient parsing accepts single-digit fields, so a day typed as 5 and an hour
                // typed as 7 parse and come back as 05 and 07. A month of 13 rolls over to month
                // 01 of the following year.
                NNMi_LastUpdate__date = format.parse(this.NNMi_LastUpdate.trim());
                // Replacing the field with the formatted Date means the action and any redisplayed
                // page see the canonical dd-MM-yyyy HH:mm:ss text, not what the user typed.
                this.NNMi_LastUpdate = format.format(NNMi_LastUpdate__date);
            }catch(Exception e){
            	// A failed parse leaves the Date null, and that is how the catch tells bad input
            	// apart from a failure in the format call. Only bad input is reported to the user.
            	if(NNMi_LastUpdate__date == null){
            		actionErrors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.dateformat"));
            	}else{
            		// If parsing succeeded but a later step threw, the value is formatted again
            		// from the parsed Date and no error is added.
            		this.NNMi_LastUpdate = format.format(NNMi_LastUpdate__date);
            	}                
            }
        }
        // The second timestamp goes through the same steps: it is optional when null or empty,
        // trimmed, parsed, and then rewritten in canonical form.
        if((this.NNMi_LastUpdate___ != null) && (!this.NNMi_LastUpdate___.equals(""))){
        	try{
                NNMi_LastUpdate___date = format.parse(this.NNMi_LastUpdate___.trim());
                this.NNMi_LastUpdate___ = format.format(NNMi_LastUpdate___date);
            }catch(Exception e){
            	if(NNMi_LastUpdate___date == null){
            		// This message has its own key but is filed under the NNMi_LastUpdate
            		// property. It therefore shows wherever errors for that field are displayed,
            		// alongside any message for the first timestamp.
            		actionErrors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate___.error.dateformat"));
            	}else{
            		this.NNMi_LastUpdate___ = format.format(NNMi_LastUpdate___date);
            	}                
            }
        }
        // Region is the last field checked. No ___hide or Current field is validated anywhere in
        // this method.
        if ((this.Region != null) && (this.Region.getBytes().length > 200)) {
            actionErrors.add("Region", new ActionMessage("region.error.stringlength"));
        }



        // The returned ActionErrors is never null. When it is empty, Struts treats validation as
        // passed and goes on to the action.
        return actionErrors;
    }

}
