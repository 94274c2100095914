package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Struts form holding MCastProfileId and AttachmentId. Both are required and limited to 200 bytes
 * each.
 */
public class MCASTProfileMembershipForm extends ActionForm implements MCASTProfileMembershipConstants {
    
    public MCASTProfileMembershipForm () {
        super();
    }
    
    /**
     * These fields are public so the Search subclass can read them directly. The ___hide fields
     * are only stored and cleared here and are never validated.
     */
    public java.lang.String MCastProfileId = null;
    public java.lang.String MCastProfileId___hide = null;
    public java.lang.String AttachmentId = null;
    public java.lang.String AttachmentId___hide = null;
    
    public java.lang.String getMcastprofileid() {
        return MCastProfileId;
    }
    
    /**
     * Struts populates by bean property, so the request parameter is "mcastprofileid", while
     * errors are filed under "MCastProfileId".
     */
    public void setMcastprofileid(java.lang.String mcastprofileid) {
        this.MCastProfileId = mcastprofileid;
    }
    
    public java.lang.String getMcastprofileid___hide() {
        return MCastProfileId___hide;
    }
    
    public void setMcastprofileid___hide(java.lang.String mcastprofileid___hide) {
        this.MCastProfileId___hide = mcastprofileid___hide;
    }
    
    public java.lang.String getAttachmentid() {
        return AttachmentId;
    }
    
    public void setAttachmentid(java.lang.String attachmentid) {
        this.AttachmentId = attachmentid;
    }
    
    public java.lang.String getAttachmentid___hide() {
        return AttachmentId___hide;
    }
    
    public void setAttachmentid___hide(java.lang.String attachmentid___hide) {
        this.AttachmentId___hide = attachmentid___hide;
    }
    
    /**
     * Reset all properties to their default values.
     *
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        // All four fields are cleared before each population, so values from an earlier request do
        // not carry over when the instance is reused.
        super.reset(mapping,request);
        
        this.MCastProfileId = null;
        this.MCastProfileId___hide = null;
        
        this.AttachmentId = null;
        this.AttachmentId___hide = null;
        
    }
    
    /**
     * Validate the properties that have been set from this HTTP request,
     * and return an <code>ActionErrors</code> object that encapsulates any
     * validation errors that were found.
     *
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
    public ActionErrors validate(ActionMapping mapping,
            HttpServletRequest request) {
        
        // Validate the request parameters specified by the user
        ActionErrors errors = new ActionErrors();
        
        
        // The two checks run independently. An over-long value gets only the length error, null
        // gets only the empty error, and "" passes the length check but gets the empty error.
        if(MCastProfileId != null)
        {
            // check the length
            if (MCastProfileId.getBytes().length > 200)
            {
                errors.add("MCastProfileId",
                        new ActionMessage("mcastprofileid.error.stringlength"));
            }
        }
        if (MCastProfileId == null || MCastProfileId.equals(""))
        {
            errors.add("MCastProfileId",
                    new ActionMessage("mcastprofileid.error.empty"));
        }
        
        if(AttachmentId != null)
        {
            // check the length
            if (AttachmentId.getBytes().length > 200)
            {
                errors.add("AttachmentId",
                        new ActionMessage("attachmentid.error.stringlength"));
            }
        }
        // Errors for both fields are collected in one pass, so every problem is reported at once,
        // not just the first.
        if (AttachmentId == null || AttachmentId.equals(""))
        {
            errors.add("AttachmentId",
                    new ActionMessage("attachmentid.error.empty"));
        }
        
        
        return errors;
        
    }
    
}
