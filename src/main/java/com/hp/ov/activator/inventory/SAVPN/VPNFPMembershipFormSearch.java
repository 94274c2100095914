/*
 * Search variant of the membership form. It inherits the fields and reset, and replaces validate
 * with length checks only, so empty or missing criteria are accepted.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class VPNFPMembershipFormSearch extends VPNFPMembershipForm implements VPNFPMembershipConstants { 
    /**
     * Uses the same 200-byte limit as the edit form. With both fields null or blank, the returned
     * ActionErrors is empty.
     */
    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
        
                 
        
          if (VPNId!=null)
          { 
                    
          if (VPNId.getBytes().length>200)
          {
            errors.add(VPNID_FIELD ,new ActionMessage(VPNID____STRINGLENGTHERROR));
            }
          }
                         
                                          
         
        
          if (FlowPointId!=null)
          { 
                    
          if (FlowPointId.getBytes().length>200)
          {
            errors.add(FLOWPOINTID_FIELD ,new ActionMessage(FLOWPOINTID____STRINGLENGTHERROR));
            }
          }
                         
                                          
         
          
            
        return errors;
     
    }
}
