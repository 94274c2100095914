package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form generated for the EquipmentConfiguration table
 */
public class EquipmentConfigurationForm extends ActionForm implements EquipmentConfigurationConstants
{
    /**
     * Fields are public and start as null. Property names come from the accessors, so
     * getEquipmentid gives "equipmentid". Data is the only field without a ___hide companion.
     */
    public String EquipmentID    = null;
    public String EquipmentID___hide    = null;
    public String TimeStamp    = null;
    public String TimeStamp___hide    = null;
    public String Version    = null;
    public String Version___hide    = null;
    public String Data    = null;
    public String LastAccessTime    = null;
    public String LastAccessTime___hide    = null;
    public String MemoryType    = null;
    public String MemoryType___hide    = null;
    public String CreatedBy    = null;
    public String CreatedBy___hide    = null;
    public String ModifiedBy    = null;
    public String ModifiedBy___hide    = null;
    public String DirtyFlag    = null;
    public String DirtyFlag___hide    = null;
    /**
     * getter method for the EquipmentID attribute for the EquipmentConfigurationForm form.
     */

    public String getEquipmentid()
    {
        // The property is "equipmentid", with a lower-case i. Page bindings must use that
        // spelling.
        return this.EquipmentID;
    }
    /**
     * setter method for the EquipmentID attribute for the EquipmentConfigurationForm form.
     */

    public void setEquipmentid(String value)
    {
        this.EquipmentID = value;
    }
    /**
     * getter method for the EquipmentID___hide attribute for the EquipmentConfigurationForm form.
     */

    public String getEquipmentid___hide()
    {
        return this.EquipmentID___hide;
    }
    /**
     * setter method for the EquipmentID___hide attribute for the EquipmentConfigurationForm form.
     */

    public void setEquipmentid___hide(String value)
    {
        this.EquipmentID___hide = value;
    }
    /**
     * getter method for the TimeStamp attribute for the EquipmentConfigurationForm form.
     */

    public String getTimestamp()
    {
        return this.TimeStamp;
    }
    /**
     * setter method for the TimeStamp attribute for the EquipmentConfigurationForm form.
     */

    public void setTimestamp(String value)
    {
        this.TimeStamp = value;
    }
    /**
     * getter method for the TimeStamp___hide attribute for the EquipmentConfigurationForm form.
     */

    public String getTimestamp___hide()
    {
        return this.TimeStamp___hide;
    }
    /**
     * setter method for the TimeStamp___hide attribute for the EquipmentConfigurationForm form.
     */

    public void setTimestamp___hide(String value)
    {
        this.TimeStamp___hide = value;
    }
    /**
     * getter method for the Version attribute for the EquipmentConfigurationForm form.
     */

    public String getVersion()
    {
        return this.Version;
    }
    /**
     * setter method for the Version attribute for the EquipmentConfigurationForm form.
     */

    public void setVersion(String value)
    {
        this.Version = value;
    }
    /**
     * getter method for the Version___hide attribute for the EquipmentConfigurationForm form.
     */

    public String getVersion___hide()
    {
        return this.Version___hide;
    }
    /**
     * setter method for the Version___hide attribute for the EquipmentConfigurationForm form.
     */

    public void setVersion___hide(String value)
    {
        this.Version___hide = value;
    }
    /**
     * getter method for the Data attribute for the EquipmentConfigurationForm form.
     */

    public String getData()
    {
        return this.Data;
    }
    /**
     * setter method for the Data attribute for the EquipmentConfigurationForm form.
     */

    public void setData(String value)
    {
        this.Data = value;
    }
    /**
     * getter method for the LastAccessTime attribute for the EquipmentConfigurationForm form.
     */

    public String getLastaccesstime()
    {
        return this.LastAccessTime;
    }
    /**
     * setter method for the LastAccessTime attribute for the EquipmentConfigurationForm form.
     */

    public void setLastaccesstime(String value)
    {
        this.LastAccessTime = value;
    }
    /**
     * getter method for the LastAccessTime___hide attribute for the EquipmentConfigurationForm form.
     */

    public String getLastaccesstime___hide()
    {
        return this.LastAccessTime___hide;
    }
    /**
     * setter method for the LastAccessTime___hide attribute for the EquipmentConfigurationForm form.
     */

    public void setLastaccesstime___hide(String value)
    {
        this.LastAccessTime___hide = value;
    }
    /**
     * getter method for the MemoryType attribute for the EquipmentConfigurationForm form.
     */

    public String getMemorytype()
    {
        return this.MemoryType;
    }
    /**
     * setter method for the MemoryType attribute for the EquipmentConfigurationForm form.
     */

    public void setMemorytype(String value)
    {
        this.MemoryType = value;
    }
    /**
     * getter method for the MemoryType___hide attribute for the EquipmentConfigurationForm form.
     */

    public String getMemorytype___hide()
    {
        return this.MemoryType___hide;
    }
    /**
     * setter method for the MemoryType___hide attribute for the EquipmentConfigurationForm form.
     */

    public void setMemorytype___hide(String value)
    {
        this.MemoryType___hide = value;
    }
    /**
     * getter method for the CreatedBy attribute for the EquipmentConfigurationForm form.
     */

    public String getCreatedby()
    {
        return this.CreatedBy;
    }
    /**
     * setter method for the CreatedBy attribute for the EquipmentConfigurationForm form.
     */

    public void setCreatedby(String value)
    {
        this.CreatedBy = value;
    }
    /**
     * getter method for the CreatedBy___hide attribute for the EquipmentConfigurationForm form.
     */

    public String getCreatedby___hide()
    {
        return this.CreatedBy___hide;
    }
    /**
     * setter method for the CreatedBy___hide attribute for the EquipmentConfigurationForm form.
     */

    public void setCreatedby___hide(String value)
    {
        this.CreatedBy___hide = value;
    }
    /**
     * getter method for the ModifiedBy attribute for the EquipmentConfigurationForm form.
     */

    public String getModifiedby()
    {
        return this.ModifiedBy;
    }
    /**
     * setter method for the ModifiedBy attribute for the EquipmentConfigurationForm form.
     */

    public void setModifiedby(String value)
    {
        this.ModifiedBy = value;
    }
    /**
     * getter method for the ModifiedBy___hide attribute for the EquipmentConfigurationForm form.
     */

    public String getModifiedby___hide()
    {
        return this.ModifiedBy___hide;
    }
    /**
     * setter method for the ModifiedBy___hide attribute for the EquipmentConfigurationForm form.
     */

    public void setModifiedby___hide(String value)
    {
        this.ModifiedBy___hide = value;
    }
    /**
     * getter method for the DirtyFlag attribute for the EquipmentConfigurationForm form.
     */

    public String getDirtyflag()
    {
        return this.DirtyFlag;
    }
    /**
     * setter method for the DirtyFlag attribute for the EquipmentConfigurationForm form.
     */

    public void setDirtyflag(String value)
    {
        this.DirtyFlag = value;
    }
    /**
     * getter method for the DirtyFlag___hide attribute for the EquipmentConfigurationForm form.
     */

    public String getDirtyflag___hide()
    {
        return this.DirtyFlag___hide;
    }
    /**
     * setter method for the DirtyFlag___hide attribute for the EquipmentConfigurationForm form.
     */

    public void setDirtyflag___hide(String value)
    {
        this.DirtyFlag___hide = value;
    }
    /**
     * reset the fields of this form to default values.
     */

    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
        // Struts calls reset before copying request parameters in. Every field nulled here that
        // the request does not send ends up null rather than keeping an earlier value.
        super.reset(mapping, request);

        this.EquipmentID = null;
        this.EquipmentID___hide = null;
        this.TimeStamp = null;
        this.TimeStamp___hide = null;
        this.Version = null;
        this.Version___hide = null;
        this.Data = null;
        this.LastAccessTime = null;
        this.LastAccessTime___hide = null;
        this.MemoryType = null;
        this.MemoryType___hide = null;
        this.CreatedBy = null;
        this.CreatedBy___hide = null;
        this.ModifiedBy = null;
        this.ModifiedBy___hide = null;
        this.DirtyFlag = null;
        this.DirtyFlag___hide = null;
    }
    /**
     * Validate the form properties for correct values.
     */

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        // All checks run, and errors are collected rather than returned at the first failure. A
        // field gets at most one message, because a value cannot be both empty and over 200 bytes.
        ActionErrors errors = new ActionErrors();

        // getBytes() counts bytes in the platform default charset. A 200-character ASCII value is
        // exactly 200 bytes and passes; 201 characters fail. Multi-byte characters reach the limit
        // sooner.
        if (this.EquipmentID != null && this.EquipmentID.getBytes().length > 200)
        {
            errors.add("EquipmentID", new ActionMessage("equipmentid.error.stringlength"));
        }
        // Null and "" both count as empty. A value of only spaces is not equal to "" and passes.
        if (this.EquipmentID == null || this.EquipmentID.equals(""))
        {
            errors.add("EquipmentID", new ActionMessage("equipmentid.error.empty"));
        }
        // TimeStamp is checked only as text, for length and presence. No date format is enforced
        // here.
        if (this.TimeStamp != null && this.TimeStamp.getBytes().length > 200)
        {
            errors.add("TimeStamp", new ActionMessage("timestamp.error.stringlength"));
        }
        if (this.TimeStamp == null || this.TimeStamp.equals(""))
        {
            errors.add("TimeStamp", new ActionMessage("timestamp.error.empty"));
        }
        if (this.Version != null && this.Version.getBytes().length > 200)
        {
            errors.add("Version", new ActionMessage("version.error.stringlength"));
        }
        if (this.LastAccessTime != null && this.LastAccessTime.getBytes().length > 200)
        {
            errors.add("LastAccessTime", new ActionMessage("lastaccesstime.error.stringlength"));
        }
        if (this.MemoryType != null && this.MemoryType.getBytes().length > 200)
        {
            errors.add("MemoryType", new ActionMessage("memorytype.error.stringlength"));
        }
        if (this.CreatedBy != null && this.CreatedBy.getBytes().length > 200)
        {
            errors.add("CreatedBy", new ActionMessage("createdby.error.stringlength"));
        }
        // CreatedBy is required; ModifiedBy below has only the length check.
        if (this.CreatedBy == null || this.CreatedBy.equals(""))
        {
            errors.add("CreatedBy", new ActionMessage("createdby.error.empty"));
        }
        if (this.ModifiedBy != null && this.ModifiedBy.getBytes().length > 200)
        {
            errors.add("ModifiedBy", new ActionMessage("modifiedby.error.stringlength"));
        }
        // Data is not checked after DirtyFlag, so this form accepts a Data value of any length.
        if (this.DirtyFlag != null && this.DirtyFlag.getBytes().length > 200)
        {
            errors.add("DirtyFlag", new ActionMessage("dirtyflag.error.stringlength"));
        }
        // When the mapping has validation enabled, a non-empty result makes Struts return to the
        // mapping's input page instead of running the action.
        return errors;
    }
}
