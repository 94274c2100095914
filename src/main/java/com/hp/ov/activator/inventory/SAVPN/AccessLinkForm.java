/*
 * Extends the generic link form with one required attachment field and its validation. reset
 * clears AttachmentId and its ___hide companion after the superclass reset. validate appends
 * byte-length checks for the inherited link fields and for AttachmentId to the errors the
 * superclass returned, then requires AttachmentId to be present.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.LinkForm;


import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class AccessLinkForm extends LinkForm implements AccessLinkConstants
{
    /**
     * Struts binds this field through getAttachmentid and setAttachmentid, so the request property
     * is attachmentid, while validate reads the public field directly.
     */
    public String AttachmentId = null;
    public String AttachmentId___hide = null;

    public String getAttachmentid()
    {
        return AttachmentId;
    }

    public void setAttachmentid(String AttachmentId)
    {
        this.AttachmentId = AttachmentId;
    }

    public String getAttachmentid___hide()
    {
        return AttachmentId___hide;
    }

    public void setAttachmentid___hide(String AttachmentId___hide)
    {
        this.AttachmentId___hide = AttachmentId___hide;
    }

    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
        super.reset(mapping, request);
        AttachmentId = null;
        AttachmentId___hide = null;
    }

    /**
     * The inherited fields LinkId through NNMi_Id and the new AttachmentId are each capped at 200
     * bytes in the default charset. A null value skips the cap, so a null Roles, for example,
     * raises no error.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        ActionErrors errors = super.validate(mapping, request);
        if (LinkId != null && LinkId.getBytes().length > 200)
            errors.add("LinkId", new ActionMessage("linkid.error.stringlength"));
        if (Name != null && Name.getBytes().length > 200)
            errors.add("Name", new ActionMessage("name.error.stringlength"));
        if (N1 != null && N1.getBytes().length > 200)
            errors.add("N1", new ActionMessage("n1.error.stringlength"));
        if (NE1 != null && NE1.getBytes().length > 200)
            errors.add("NE1", new ActionMessage("ne1.error.stringlength"));
        if (TP1 != null && TP1.getBytes().length > 200)
            errors.add("TP1", new ActionMessage("tp1.error.stringlength"));
        if (N2 != null && N2.getBytes().length > 200)
            errors.add("N2", new ActionMessage("n2.error.stringlength"));
        if (NE2 != null && NE2.getBytes().length > 200)
            errors.add("NE2", new ActionMessage("ne2.error.stringlength"));
        if (TP2 != null && TP2.getBytes().length > 200)
            errors.add("TP2", new ActionMessage("tp2.error.stringlength"));
        if (Type != null && Type.getBytes().length > 200)
            errors.add("Type", new ActionMessage("type.error.stringlength"));
        if (AttachmentId != null && AttachmentId.getBytes().length > 200)
            errors.add("AttachmentId", new ActionMessage("attachmentid.error.stringlength"));
        // AttachmentId is required: null or an empty string adds attachmentid.error.empty under
        // the key AttachmentId, which is the value of ATTACHMENTID_FIELD. A value of only spaces
        // passes because nothing is trimmed, and an over-long value gets only the length error.
        if (AttachmentId == null || AttachmentId.equals(""))
            errors.add("AttachmentId", new ActionMessage("attachmentid.error.empty"));
        if (PortMode != null && PortMode.getBytes().length > 200)
            errors.add("PortMode", new ActionMessage("portmode.error.stringlength"));
        if (Network != null && Network.getBytes().length > 200)
            errors.add("Network", new ActionMessage("network.error.stringlength"));
        if (Roles != null && Roles.getBytes().length > 200)
            errors.add("Roles", new ActionMessage("roles.error.stringlength"));
        if (OldType != null && OldType.getBytes().length > 200)
            errors.add("OldType", new ActionMessage("oldtype.error.stringlength"));
        if (NNMi_UUId != null && NNMi_UUId.getBytes().length > 200)
            errors.add("NNMi_UUId", new ActionMessage("nnmi_uuid.error.stringlength"));
        if (NNMi_Id != null && NNMi_Id.getBytes().length > 200)
            errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength"));

        return errors;
    }
}
