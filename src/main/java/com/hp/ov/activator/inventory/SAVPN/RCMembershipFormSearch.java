/*
 * Validates the RC membership search page using the fields and reset of RCMembershipForm. It
 * overrides validate without calling the parent, so only the 200-byte limits on RCName, NE_ID and
 * VRFName apply. Empty or missing values are allowed, and when no value is too long the returned
 * ActionErrors is empty.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class RCMembershipFormSearch extends RCMembershipForm implements RCMembershipConstants {
        
    public ActionErrors validate(ActionMapping mapping,HttpServletRequest request) {
        
         ActionErrors errors = new ActionErrors();

         // Attributes String-Length varifications
         if (RCName != null) {
            if (RCName.getBytes().length > 200)
               // add longString errors
               errors.add("RCName", new ActionMessage(RCNAME____STRINGLENGTHERROR));
         }
         
         if (NE_ID != null) {
            if (NE_ID.getBytes().length > 200)
               // add longString errors
               errors.add("NE_ID", new ActionMessage(NE_ID____STRINGLENGTHERROR));
         }
         
         if (VRFName != null) {
            if (VRFName.getBytes().length > 200)
               // add longString errors
               errors.add("VRFName", new ActionMessage(VRFNAME____STRINGLENGTHERROR));
         }

       return errors;
    }
    
}
