/*
 * Validates the RC search page using the fields and reset inherited from RCForm. Its validate
 * replaces the parent's entirely, without calling it, and keeps only the 200-byte length checks.
 * Any attribute may therefore be null or empty, and with every field null the returned
 * ActionErrors is empty and the request goes ahead.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class RCFormSearch extends RCForm implements RCConstants {
        
    /**
     * The null guards are still needed because reset leaves every field null until a matching
     * parameter sets it. For example, a 201-byte RCName with all else unset yields exactly one
     * RCName error.
     */
    public ActionErrors validate(ActionMapping mapping,HttpServletRequest request) {
        
         ActionErrors errors = new ActionErrors();

         // Attributes String-Length varifications
         if (RCName != null) {
            if (RCName.getBytes().length > 200)
               // add longString errors
               errors.add("RCName", new ActionMessage(RCNAME____STRINGLENGTHERROR));
         }
         
         if (VPNName != null) {
            if (VPNName.getBytes().length > 200)
               // add longString errors
               errors.add("VPNName", new ActionMessage(VPNNAME____STRINGLENGTHERROR));
         }
         
         if (L3VPNId != null) {
            if (L3VPNId.getBytes().length > 200)
               // add longString errors
               errors.add("L3VPNId", new ActionMessage(L3VPNID____STRINGLENGTHERROR));
         }

         if (ASN != null) {
            if (ASN.getBytes().length > 200)
               // add longString errors
               errors.add("ASN", new ActionMessage(ASN____STRINGLENGTHERROR));
         }
         
         if (RTExport != null) {
            if (RTExport.getBytes().length > 200)
               // add longString errors
               errors.add("RTExport", new ActionMessage(RTEXPORT____STRINGLENGTHERROR));
         }
         
         if (RTImport != null) {
            if (RTImport.getBytes().length > 200)
               // add longString errors
               errors.add("RTImport", new ActionMessage(RTIMPORT____STRINGLENGTHERROR));
         }
         
         if (Type != null) {
            if (Type.getBytes().length > 200)
               // add longString errors
               errors.add("Type", new ActionMessage(TYPE____STRINGLENGTHERROR));
         }

       return errors;
    }
    
}
