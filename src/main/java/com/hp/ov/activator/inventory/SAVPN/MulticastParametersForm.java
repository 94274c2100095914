package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Struts form holding IDName and AdvancedJuniperMulticast. Only IDName is checked in validate():
 * it is required and limited to 200 bytes.
 */
public class MulticastParametersForm extends ActionForm implements MulticastParametersConstants {
    
    public MulticastParametersForm () {
        super();
    }
    
    public java.lang.String IDName = null;
    public java.lang.String IDName___hide = null;
    /**
     * This field is held as text, so whatever the request sends is kept as given. It is null when
     * the parameter is absent after reset.
     */
    public java.lang.String AdvancedJuniperMulticast = null;
    public java.lang.String AdvancedJuniperMulticast___hide = null;
    
    public java.lang.String getIdname() {
        return IDName;
    }
    
    public void setIdname(java.lang.String idname) {
        this.IDName = idname;
    }
    
    public java.lang.String getIdname___hide() {
        return IDName___hide;
    }
    
    public void setIdname___hide(java.lang.String idname___hide) {
        this.IDName___hide = idname___hide;
    }
    
    public java.lang.String getAdvancedjunipermulticast() {
        return AdvancedJuniperMulticast;
    }
    
    public void setAdvancedjunipermulticast(java.lang.String advancedjunipermulticast) {
        this.AdvancedJuniperMulticast = advancedjunipermulticast;
    }
    
    public java.lang.String getAdvancedjunipermulticast___hide() {
        return AdvancedJuniperMulticast___hide;
    }
    
    public void setAdvancedjunipermulticast___hide(java.lang.String advancedjunipermulticast___hide) {
        this.AdvancedJuniperMulticast___hide = advancedjunipermulticast___hide;
    }
    
    /**
     * Reset all properties to their default values.
     *
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        // Struts calls reset before populating from each request, so values from an earlier
        // request do not carry over.
        super.reset(mapping,request);
        
        this.IDName = null;
        this.IDName___hide = null;
        
        this.AdvancedJuniperMulticast = null;
        this.AdvancedJuniperMulticast___hide = null;
        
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
        
        
        // The limit is 200 bytes in the platform default charset, not 200 characters. A null value
        // skips this check and gets only the empty error.
        if(IDName != null)
        {
            // check the length
            if (IDName.getBytes().length > 200)
            {
                errors.add("IDName",
                        new ActionMessage("idname.error.stringlength"));
            }
        }
        // The value is not trimmed, so whitespace-only input counts as filled.
        if (IDName == null || IDName.equals(""))
        {
            errors.add("IDName",
                    new ActionMessage("idname.error.empty"));
        }
        
        
        return errors;
        
    }
    
}
