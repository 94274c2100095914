/*
 * Holds an IDName value and two MaxMigrationJobs values as public strings, which are bound to
 * request parameters through lowercase-named bean accessors. Struts calls reset before filling the
 * form and validate afterwards, and reset nulls every property so that no value survives from an
 * earlier request. validate requires IDName to be non-empty and at most 200 bytes. It also
 * requires MaxMigrationJobs and rewrites it as a locale-grouped integer, and rewrites an optional
 * MaxMigrationJobs___ as a plain number string. Each problem becomes an ActionMessage under its
 * field name in the returned ActionErrors.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class MCASTMigrationParamForm extends ActionForm implements MCASTMigrationParamConstants {
    
    public MCASTMigrationParamForm () {
        super();
    }
    
    /**
     * These fields are public, and MCASTMigrationParamFormSearch reads them directly; the ___hide
     * companions are only stored and cleared here and are never validated.
     */
    public java.lang.String IDName = null;
    public java.lang.String IDName___hide = null;
    public java.lang.String MaxMigrationJobs = null;
    public java.lang.String MaxMigrationJobs___ = null;
    public java.lang.String MaxMigrationJobs___hide = null;
    
    /**
     * The accessor names, not the field names, fix the bean property names, so the matching
     * request parameter is idname rather than IDName.
     */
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
    
    public java.lang.String getMaxmigrationjobs() {
        return MaxMigrationJobs;
    }
    
    public void setMaxmigrationjobs(java.lang.String maxmigrationjobs) {
        this.MaxMigrationJobs = maxmigrationjobs;
    }
    
    public java.lang.String getMaxmigrationjobs___() {
        return MaxMigrationJobs___;
    }
    
    public void setMaxmigrationjobs___(java.lang.String maxmigrationjobs___) {
        this.MaxMigrationJobs___ = maxmigrationjobs___;
    }
    
    public java.lang.String getMaxmigrationjobs___hide() {
        return MaxMigrationJobs___hide;
    }
    
    public void setMaxmigrationjobs___hide(java.lang.String maxmigrationjobs___hide) {
        this.MaxMigrationJobs___hide = maxmigrationjobs___hide;
    }
    
    /**
     * Reset all properties to their default values.
     *
     * @param mapping The mapping used to select this instance
     * @param request The servlet request we are processing
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        super.reset(mapping,request);
        
        this.IDName = null;
        this.IDName___hide = null;
        
        this.MaxMigrationJobs = null;
        this.MaxMigrationJobs___ = null;
        this.MaxMigrationJobs___hide = null;
        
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
        
        // Length is counted in bytes of the platform default charset, so under UTF-8 a
        // 150-character value made of two-byte characters is 300 bytes and fails the 200 limit.
        if(IDName != null)
        {
            // check the length
            if (IDName.getBytes().length > 200)
            {
                errors.add("IDName",
                        new ActionMessage("idname.error.stringlength"));
            }
        }
        if (IDName == null || IDName.equals(""))
        {
            errors.add("IDName",
                    new ActionMessage("idname.error.empty"));
        }
        
        try{
            if ( MaxMigrationJobs == null || MaxMigrationJobs.equals(""))
            {
                errors.add("MaxMigrationJobs",
                        new ActionMessage("maxmigrationjobs.error.empty"));
            }
            
            if (MaxMigrationJobs != null && !MaxMigrationJobs.equals(""))
            {
                // NumberFormat.parse reads a number from the start of the trimmed text and stops
                // at the first character it cannot use, so 12abc yields 12; text with no leading
                // number throws, and the catch below turns that into the numberformat error.
                Number InputNumber = NumberFormat.getInstance().parse(MaxMigrationJobs.trim());
                
                NumberFormat nf = NumberFormat.getNumberInstance();
                
                // intValue drops any fraction and the locale number format adds grouping, so under
                // a US locale 1234.9 is stored back as 1,234; parsing that again gives 1234
                // because the parser accepts grouping.
                MaxMigrationJobs = nf.format(InputNumber.intValue());
                
            }
            
        }
        catch (Exception iae){
            errors.add("MaxMigrationJobs",
                    new ActionMessage("maxmigrationjobs.error.numberformat"));
        }
        
        try{
            if (null != MaxMigrationJobs___ )
            {
                if (MaxMigrationJobs___ != null && !MaxMigrationJobs___.equals(""))
                {
                    Number InputNumber = NumberFormat.getInstance().parse(MaxMigrationJobs___.trim());
                    
                    // This keeps the number type that parse returns, so 1,500 becomes 1500 and 2.5
                    // stays 2.5, with no truncation or grouping, unlike MaxMigrationJobs above.
                    MaxMigrationJobs___ = InputNumber.toString();
                    
                }
            }
        }
        catch (Exception iae){
            errors.add("MaxMigrationJobs",
                    new ActionMessage("maxmigrationjobs___.error.numberformat"));
        }
        
        
        return errors;
        
    }
    
}
