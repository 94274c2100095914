/*
 * Holds four required text properties, MemoryType, TargetType, OS and Type, each with a ___hide
 * companion, bound to request parameters through lowercase-named accessors such as getMemorytype
 * and setOs. Struts calls reset before populating the form and validate afterwards, and reset
 * nulls all eight fields so nothing carries over from an earlier request. validate checks each of
 * the four values the same way, length first and then emptiness, and returns every problem it
 * finds rather than stopping at the first.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class MemoryTypesForm extends ActionForm implements MemoryTypesConstants {
    
    public MemoryTypesForm () {
        super();
    }
    
    /**
     * These fields are public so MemoryTypesFormSearch can read them directly; the ___hide fields
     * are stored and cleared, but no validate method here reads them.
     */
    public java.lang.String MemoryType = null;
    public java.lang.String MemoryType___hide = null;
    public java.lang.String TargetType = null;
    public java.lang.String TargetType___hide = null;
    public java.lang.String OS = null;
    public java.lang.String OS___hide = null;
    public java.lang.String Type = null;
    public java.lang.String Type___hide = null;
    
    public java.lang.String getMemorytype() {
        return MemoryType;
    }
    
    public void setMemorytype(java.lang.String memorytype) {
        this.MemoryType = memorytype;
    }
    
    public java.lang.String getMemorytype___hide() {
        return MemoryType___hide;
    }
    
    public void setMemorytype___hide(java.lang.String memorytype___hide) {
        this.MemoryType___hide = memorytype___hide;
    }
    
    public java.lang.String getTargettype() {
        return TargetType;
    }
    
    public void setTargettype(java.lang.String targettype) {
        this.TargetType = targettype;
    }
    
    public java.lang.String getTargettype___hide() {
        return TargetType___hide;
    }
    
    public void setTargettype___hide(java.lang.String targettype___hide) {
        this.TargetType___hide = targettype___hide;
    }
    
    /**
     * getOs and setOs give the bean property os, so the field OS binds to a request parameter
     * named os.
     */
    public java.lang.String getOs() {
        return OS;
    }
    
    public void setOs(java.lang.String os) {
        this.OS = os;
    }
    
    public java.lang.String getOs___hide() {
        return OS___hide;
    }
    
    public void setOs___hide(java.lang.String os___hide) {
        this.OS___hide = os___hide;
    }
    
    public java.lang.String getType() {
        return Type;
    }
    
    public void setType(java.lang.String type) {
        this.Type = type;
    }
    
    public java.lang.String getType___hide() {
        return Type___hide;
    }
    
    public void setType___hide(java.lang.String type___hide) {
        this.Type___hide = type___hide;
    }
    
    /**
     * Reset all properties to their default values.
     *
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        // Lets ActionForm reset its own state before the properties are cleared.
        super.reset(mapping,request);
        
        this.MemoryType = null;
        this.MemoryType___hide = null;
        
        this.TargetType = null;
        this.TargetType___hide = null;
        
        this.OS = null;
        this.OS___hide = null;
        
        this.Type = null;
        this.Type___hide = null;
        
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
        
        
        // Byte length uses the platform default charset, so the 200 limit can be reached with
        // fewer characters; under UTF-8, 100 three-byte characters are 300 bytes.
        if(MemoryType != null)
        {
            // check the length
            if (MemoryType.getBytes().length > 200)
            {
                errors.add("MemoryType",
                        new ActionMessage("memorytype.error.stringlength"));
            }
        }
        // This is separate from the length test: null and the empty string pass that test and get
        // only this error, while an over-long value gets only the length error.
        if (MemoryType == null || MemoryType.equals(""))
        {
            errors.add("MemoryType",
                    new ActionMessage("memorytype.error.empty"));
        }
        
        // TargetType, OS and Type repeat the MemoryType checks with their own field names and
        // keys, so a form with all four values empty returns four empty errors.
        if(TargetType != null)
        {
            // check the length
            if (TargetType.getBytes().length > 200)
            {
                errors.add("TargetType",
                        new ActionMessage("targettype.error.stringlength"));
            }
        }
        if (TargetType == null || TargetType.equals(""))
        {
            errors.add("TargetType",
                    new ActionMessage("targettype.error.empty"));
        }
        
        if(OS != null)
        {
            // check the length
            if (OS.getBytes().length > 200)
            {
                errors.add("OS",
                        new ActionMessage("os.error.stringlength"));
            }
        }
        if (OS == null || OS.equals(""))
        {
            errors.add("OS",
                    new ActionMessage("os.error.empty"));
        }
        
        if(Type != null)
        {
            // check the length
            if (Type.getBytes().length > 200)
            {
                errors.add("Type",
                        new ActionMessage("type.error.stringlength"));
            }
        }
        if (Type == null || Type.equals(""))
        {
            errors.add("Type",
                    new ActionMessage("type.error.empty"));
        }
        
        
        // Errors are grouped by property name, so each field can show its own message; an empty
        // result means all four values passed.
        return errors;
        
    }
    
}
