/*
 * Carries the VPN id and flow-point id of a membership between the page and the actions, and
 * checks them on submit. Struts calls reset before filling the form from the request, then calls
 * validate. Validate files at most one error per field under that field's property name, because
 * an over-long value is never empty.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class VPNFPMembershipForm extends ActionForm  implements VPNFPMembershipConstants {

    public String VPNId=null;
    /**
     * Each ___hide field is a companion value carried with the form and cleared by reset; validate
     * never reads it.
     */
    public String VPNId___hide=null;
    public String FlowPointId=null;
    public String FlowPointId___hide=null;

    /**
     * Accessors use lowercase property names such as vpnid, which is what page inputs bind to,
     * while the fields keep mixed case.
     */
    public String getVpnid() { return this.VPNId; }
    public void setVpnid(String vpnid) { this.VPNId=vpnid; }
    public String getVpnid___hide() {return VPNId___hide; }
    public void setVpnid___hide(String vpnid___hide) { this.VPNId___hide=vpnid___hide; }
    public String getFlowpointid() { return this.FlowPointId; }
    public void setFlowpointid(String flowpointid) { this.FlowPointId=flowpointid; }
    public String getFlowpointid___hide() {return FlowPointId___hide; }
    public void setFlowpointid___hide(String flowpointid___hide) { this.FlowPointId___hide=flowpointid___hide; }

    /**
     * Clearing all four fields lets a reused form start empty instead of keeping values from an
     * earlier request.
     */
    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request)
    {
        super.reset(mapping, request);

        VPNId=null;
        VPNId___hide=null;
        FlowPointId=null;
        FlowPointId___hide=null;

    }
    
    
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
    
        
                    
            if (VPNId!=null)
              { 
                        
              // Length is counted in bytes of the platform default charset, not in characters: 200
              // ASCII letters pass, while 101 two-byte letters make 202 bytes and fail.
              if (VPNId.getBytes().length>200)
              {
                errors.add(VPNID_FIELD ,new ActionMessage(VPNID____STRINGLENGTHERROR));
                }
              }
                         
            if (VPNId==null || VPNId.equals(""))
                    {
                        errors.add(VPNID_FIELD, new ActionMessage(VPNID_EMPTY));
                        }
                         
            if (FlowPointId!=null)
              { 
                        
              if (FlowPointId.getBytes().length>200)
              {
                errors.add(FLOWPOINTID_FIELD ,new ActionMessage(FLOWPOINTID____STRINGLENGTHERROR));
                }
              }
                         
            if (FlowPointId==null || FlowPointId.equals(""))
                    {
                        errors.add(FLOWPOINTID_FIELD, new ActionMessage(FLOWPOINTID_EMPTY));
                        }
            
            
           
            
         
        return errors;
     
    }
}
