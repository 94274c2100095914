/*
 * Validates the search variant of the EquipmentConfiguration form by overriding the parent's
 * validate. Only the 200-byte length limits are kept, and the parent's non-empty checks on
 * EquipmentID, TimeStamp and CreatedBy are left out, so any field may be blank in a search.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Title: The EquipmentConfigurationFormSearch class is a subclass of
 * EquipmentConfigurationForm that contain a method used for validating
 * the String fields in the EquipmentConfiguration search form bean.<BR>
 */

public class EquipmentConfigurationFormSearch extends EquipmentConfigurationForm implements EquipmentConfigurationConstants
{
    /**
     * Validate the form properties for correct values.
     */

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        // Each failing field adds its own message and no check stops the others, so the returned
        // set may hold several entries; an empty set means the form is valid.
        ActionErrors errors = new ActionErrors();

        // getBytes uses the platform default charset, so the limit is in bytes: under UTF-8, a
        // 150-character value made of two-byte characters is 300 bytes and fails.
        if (this.EquipmentID != null && this.EquipmentID.getBytes().length > 200)
        {
            errors.add("EquipmentID", new ActionMessage("equipmentid.error.stringlength"));
        }
        if (this.TimeStamp != null && this.TimeStamp.getBytes().length > 200)
        {
            errors.add("TimeStamp", new ActionMessage("timestamp.error.stringlength"));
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
        if (this.ModifiedBy != null && this.ModifiedBy.getBytes().length > 200)
        {
            errors.add("ModifiedBy", new ActionMessage("modifiedby.error.stringlength"));
        }
        // Data has no length check here or in the parent, so this form places no bound on it.
        if (this.DirtyFlag != null && this.DirtyFlag.getBytes().length > 200)
        {
            errors.add("DirtyFlag", new ActionMessage("dirtyflag.error.stringlength"));
        }
        return errors;
    }
}
