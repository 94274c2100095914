/*
 * Carries the RCName, NE_ID and VRFName values of an RC membership page from the request to its
 * action and checks them first. reset nulls every field before population. validate then applies a
 * 200-byte limit and a not-empty rule to each attribute, collecting all failures instead of
 * stopping at the first. RCMembershipFormSearch inherits the fields and reset but replaces
 * validate.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class RCMembershipForm extends ActionForm implements RCMembershipConstants {

    // Attributes
    public String RCName = null;
    /**
     * The accessor names make the bean properties rcname, ne_id and vrfname, plus their ___hide
     * forms, and request parameters must match these. Each ___hide value is stored and cleared but
     * never checked.
     */
    public String RCName___hide = null;
    public String NE_ID = null;
    public String NE_ID___hide = null;
    public String VRFName = null;
    public String VRFName___hide = null;


    // Attributes Setters & Getters

    public String getRcname() { return RCName; }
    public void setRcname (String s) { RCName = s; }
    
    public String getRcname___hide() { return RCName___hide; }
    public void setRcname___hide (String s) { RCName___hide = s; }

    public String getNe_id() { return NE_ID; }
    public void setNe_id (String s) { NE_ID = s; }
    
    public String getNe_id___hide() { return NE_ID___hide; }
    public void setNe_id___hide (String s) { NE_ID___hide = s; }

    public String getVrfname() { return VRFName; }
    public void setVrfname (String s) { VRFName = s; }
    
    public String getVrfname___hide() { return VRFName___hide; }
    public void setVrfname___hide (String s) { VRFName___hide = s; }



    

   
    
  /**
   * Nulling all six fields makes a value missing from the request fail the empty check, instead of
   * passing with a value left from earlier use.
   */
  public void reset(ActionMapping mapping, HttpServletRequest request) {
        super.reset(mapping, request);

    // Attributes
        RCName = null;
        RCName___hide = null;
        NE_ID = null;
        NE_ID___hide = null;
        VRFName = null;
        VRFName___hide = null;


    }
    
    public ActionErrors validate(ActionMapping mapping,HttpServletRequest request) {
         ActionErrors errors = new ActionErrors();


         // Attributes String-Length varifications
         if (RCName != null) {
            // The byte count depends on the default charset. Under UTF-8, 100 two-byte characters
            // make 200 bytes and pass, while 101 make 202 and fail.
            if (RCName.getBytes().length > 200)
               // add longString errors
               errors.add("RCName", new ActionMessage(RCNAME____STRINGLENGTHERROR));
         }
         
         // An empty RCName adds one RCNAME_EMPTY message and no length message, since 0 bytes is
         // within the limit. A blank-only value passes, because only the exact empty string is
         // caught.
         if (RCName == null || RCName.equals(""))
           // add empty rcname error
           errors.add(RCNAME_FIELD, new ActionMessage(RCNAME_EMPTY));
         
         if (NE_ID != null) {
            if (NE_ID.getBytes().length > 200)
               // add longString errors
               errors.add("NE_ID", new ActionMessage(NE_ID____STRINGLENGTHERROR));
         }
         
         if (NE_ID == null || NE_ID.equals(""))
           // add empty ne_id error
           errors.add(NE_ID_FIELD, new ActionMessage(NE_ID_EMPTY));
         
         if (VRFName != null) {
            if (VRFName.getBytes().length > 200)
               // add longString errors
               errors.add("VRFName", new ActionMessage(VRFNAME____STRINGLENGTHERROR));
         }
         
         if (VRFName == null || VRFName.equals(""))
           // add empty vrfname error
           errors.add(VRFNAME_FIELD, new ActionMessage(VRFNAME_EMPTY));


       return errors;
    }
    
}
