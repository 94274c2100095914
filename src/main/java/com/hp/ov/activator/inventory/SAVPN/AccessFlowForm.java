/*
 * Holds the text fields of one access-flow record for a Struts form and checks them before the
 * action runs. Struts calls reset first, which clears these fields after the superclass clears its
 * own. It then fills the bean through the accessors and calls validate, which adds this class's
 * checks to whatever errors the superclass returned. Every value stays a String, so nothing is
 * parsed here; the only rules are a 200-byte cap per field and a non-empty SiteId. Each data field
 * has a ___hide companion that is stored and cleared alongside it but never checked.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class AccessFlowForm extends ServiceForm implements AccessFlowConstants
{
    /**
     * validate here and in AccessFlowFormSearch reads these public fields directly. Struts reaches
     * them through the accessors below, whose names set the request property names, so VPNName
     * binds as vpnname and SiteId___hide as siteid___hide.
     */
    public String Name = null;
    public String VPNName = null;
    public String SiteId = null;
    /**
     * Companion fields like this one only pass through their getter, setter and reset; validate
     * applies no length limit or presence check to any of them.
     */
    public String SiteId___hide = null;
    public String VlanId = null;
    public String VlanId___hide = null;
    public String PE_Status = null;
    public String PE_Status___hide = null;
    public String CE_Status = null;
    public String CE_Status___hide = null;
    public String AccessNW_Status = null;
    public String AccessNW_Status___hide = null;
    public String ASBR_Status = null;
    public String ASBR_Status___hide = null;

    public String getName()
    {
        return Name;
    }

    public void setName(String Name)
    {
        this.Name = Name;
    }

    /**
     * The property name comes from the accessor, not the field, so renaming getVpnname or
     * setVpnname changes the parameter name every page must send.
     */
    public String getVpnname()
    {
        return VPNName;
    }

    public void setVpnname(String VPNName)
    {
        this.VPNName = VPNName;
    }

    public String getSiteid()
    {
        return SiteId;
    }

    public void setSiteid(String SiteId)
    {
        this.SiteId = SiteId;
    }

    public String getSiteid___hide()
    {
        return SiteId___hide;
    }

    public void setSiteid___hide(String SiteId___hide)
    {
        this.SiteId___hide = SiteId___hide;
    }

    public String getVlanid()
    {
        return VlanId;
    }

    public void setVlanid(String VlanId)
    {
        this.VlanId = VlanId;
    }

    public String getVlanid___hide()
    {
        return VlanId___hide;
    }

    public void setVlanid___hide(String VlanId___hide)
    {
        this.VlanId___hide = VlanId___hide;
    }

    public String getPe_status()
    {
        return PE_Status;
    }

    public void setPe_status(String PE_Status)
    {
        this.PE_Status = PE_Status;
    }

    public String getPe_status___hide()
    {
        return PE_Status___hide;
    }

    public void setPe_status___hide(String PE_Status___hide)
    {
        this.PE_Status___hide = PE_Status___hide;
    }

    public String getCe_status()
    {
        return CE_Status;
    }

    public void setCe_status(String CE_Status)
    {
        this.CE_Status = CE_Status;
    }

    public String getCe_status___hide()
    {
        return CE_Status___hide;
    }

    public void setCe_status___hide(String CE_Status___hide)
    {
        this.CE_Status___hide = CE_Status___hide;
    }

    public String getAccessnw_status()
    {
        return AccessNW_Status;
    }

    public void setAccessnw_status(String AccessNW_Status)
    {
        this.AccessNW_Status = AccessNW_Status;
    }

    public String getAccessnw_status___hide()
    {
        return AccessNW_Status___hide;
    }

    public void setAccessnw_status___hide(String AccessNW_Status___hide)
    {
        this.AccessNW_Status___hide = AccessNW_Status___hide;
    }

    public String getAsbr_status()
    {
        return ASBR_Status;
    }

    public void setAsbr_status(String ASBR_Status)
    {
        this.ASBR_Status = ASBR_Status;
    }

    public String getAsbr_status___hide()
    {
        return ASBR_Status___hide;
    }

    public void setAsbr_status___hide(String ASBR_Status___hide)
    {
        this.ASBR_Status___hide = ASBR_Status___hide;
    }

    /**
     * The superclass reset runs before the clearing so inherited fields are emptied too. Without
     * it, a form bean kept in session scope would keep old values for any parameter the next
     * request leaves out.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
        super.reset(mapping, request);
        Name = null;
        VPNName = null;
        SiteId = null;
        SiteId___hide = null;
        VlanId = null;
        VlanId___hide = null;
        PE_Status = null;
        PE_Status___hide = null;
        CE_Status = null;
        CE_Status___hide = null;
        AccessNW_Status = null;
        AccessNW_Status___hide = null;
        ASBR_Status = null;
        ASBR_Status___hide = null;
    }

    /**
     * Starts from the superclass result, so its errors are kept, and appends each new message
     * under the field's own name as the property key.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        ActionErrors errors = super.validate(mapping, request);
        // ServiceId through Comments are not declared here and come from the supertypes. Length is
        // counted in bytes of the platform default charset, not in characters: under UTF-8, 100
        // two-byte characters give 200 bytes and pass, while 101 give 202 and fail. A null field
        // skips the check.
        if (ServiceId != null && ServiceId.getBytes().length > 200)
            errors.add("ServiceId", new ActionMessage("serviceid.error.stringlength"));
        if (CustomerId != null && CustomerId.getBytes().length > 200)
            errors.add("CustomerId", new ActionMessage("customerid.error.stringlength"));
        if (Customer != null && Customer.getBytes().length > 200)
            errors.add("Customer", new ActionMessage("customer.error.stringlength"));
        if (ContactPerson != null && ContactPerson.getBytes().length > 200)
            errors.add("ContactPerson", new ActionMessage("contactperson.error.stringlength"));
        if (ServiceName != null && ServiceName.getBytes().length > 200)
            errors.add("ServiceName", new ActionMessage("servicename.error.stringlength"));
        if (InitiationDate != null && InitiationDate.getBytes().length > 200)
            errors.add("InitiationDate", new ActionMessage("initiationdate.error.stringlength"));
        if (ActivationDate != null && ActivationDate.getBytes().length > 200)
            errors.add("ActivationDate", new ActionMessage("activationdate.error.stringlength"));
        if (ModificationDate != null && ModificationDate.getBytes().length > 200)
            errors.add("ModificationDate", new ActionMessage("modificationdate.error.stringlength"));
        if (State != null && State.getBytes().length > 200)
            errors.add("State", new ActionMessage("state.error.stringlength"));
        if (Type != null && Type.getBytes().length > 200)
            errors.add("Type", new ActionMessage("type.error.stringlength"));
        if (Comments != null && Comments.getBytes().length > 200)
            errors.add("Comments", new ActionMessage("comments.error.stringlength"));
        if (Name != null && Name.getBytes().length > 200)
            errors.add("Name", new ActionMessage("name.error.stringlength"));
        if (VPNName != null && VPNName.getBytes().length > 200)
            errors.add("VPNName", new ActionMessage("vpnname.error.stringlength"));
        if (SiteId != null && SiteId.getBytes().length > 200)
            errors.add("SiteId", new ActionMessage("siteid.error.stringlength"));
        // SiteId is the only field this class requires: null or an empty string adds
        // siteid.error.empty. A value of only spaces passes because nothing is trimmed, and a
        // value over 200 bytes gets only the length error, since it cannot also be empty.
        if (SiteId == null || SiteId.equals(""))
            errors.add("SiteId", new ActionMessage("siteid.error.empty"));
        if (VlanId != null && VlanId.getBytes().length > 200)
            errors.add("VlanId", new ActionMessage("vlanid.error.stringlength"));
        if (PE_Status != null && PE_Status.getBytes().length > 200)
            errors.add("PE_Status", new ActionMessage("pe_status.error.stringlength"));
        if (CE_Status != null && CE_Status.getBytes().length > 200)
            errors.add("CE_Status", new ActionMessage("ce_status.error.stringlength"));
        if (AccessNW_Status != null && AccessNW_Status.getBytes().length > 200)
            errors.add("AccessNW_Status", new ActionMessage("accessnw_status.error.stringlength"));
        if (ASBR_Status != null && ASBR_Status.getBytes().length > 200)
            errors.add("ASBR_Status", new ActionMessage("asbr_status.error.stringlength"));

        // An empty ActionErrors lets Struts go on to the action, while any entry sends the request
        // back to the mapping's input page.
        return errors;
    }
}
