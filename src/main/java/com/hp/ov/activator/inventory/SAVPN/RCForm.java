/*
 * Holds the RC attribute values posted from a page and checks them before the request reaches its
 * action. The framework calls reset before copying request parameters into the fields through the
 * setters. When the mapping asks for validation, it then calls validate, which returns an
 * ActionErrors holding one entry per failed check; an empty result lets the request proceed.
 * Fields and keys come from RCConstants. RCFormSearch reuses the fields and reset but swaps in a
 * lighter validate.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class RCForm extends ActionForm implements RCConstants {

    // Attributes
    public String RCName = null;
    /**
     * The fields are public but are exposed through lower-case accessors, so the bean property
     * names are rcname, rcname___hide, vpnname, l3vpnid and so on, and request parameters must use
     * those names to reach the fields. VPNName and ASN have no ___hide companion. Each ___hide
     * value is only stored and cleared by reset; validate never examines it.
     */
    public String RCName___hide = null;
    public String VPNName = null;
    public String L3VPNId = null;
    public String L3VPNId___hide = null;
    public String ASN = null;
    public String RTExport = null;
    public String RTExport___hide = null;
    public String RTImport = null;
    public String RTImport___hide = null;
    public String Type = null;
    public String Type___hide = null;


    // Attributes Setters & Getters

    public String getRcname() { return RCName; }
    public void setRcname (String s) { RCName = s; }
    
    public String getRcname___hide() { return RCName___hide; }
    public void setRcname___hide (String s) { RCName___hide = s; }

    public String getVpnname() { return VPNName; }
    public void setVpnname (String s) { VPNName = s; }

    public String getL3vpnid() { return L3VPNId; }
    public void setL3vpnid (String s) { L3VPNId = s; }
    
    public String getL3vpnid___hide() { return L3VPNId___hide; }
    public void setL3vpnid___hide (String s) { L3VPNId___hide = s; }

    public String getAsn() { return ASN; }
    public void setAsn (String s) { ASN = s; }

    public String getRtexport() { return RTExport; }
    public void setRtexport (String s) { RTExport = s; }
    
    public String getRtexport___hide() { return RTExport___hide; }
    public void setRtexport___hide (String s) { RTExport___hide = s; }

    public String getRtimport() { return RTImport; }
    public void setRtimport (String s) { RTImport = s; }
    
    public String getRtimport___hide() { return RTImport___hide; }
    public void setRtimport___hide (String s) { RTImport___hide = s; }

    public String getType() { return Type; }
    public void setType (String s) { Type = s; }
    
    public String getType___hide() { return Type___hide; }
    public void setType___hide (String s) { Type___hide = s; }


    

   
    
  /**
   * Clearing every field to null means any parameter absent from the next request stays null
   * rather than keeping a value from earlier use of this instance. validate then reports that null
   * as empty for the required attributes.
   */
  public void reset(ActionMapping mapping, HttpServletRequest request) {
        super.reset(mapping, request);

    // Attributes
        RCName = null;
        RCName___hide = null;
        VPNName = null;
        L3VPNId = null;
        L3VPNId___hide = null;
        ASN = null;
        RTExport = null;
        RTExport___hide = null;
        RTImport = null;
        RTImport___hide = null;
        Type = null;
        Type___hide = null;


    }
    
    /**
     * Runs independent checks for each attribute rather than stopping at the first failure. One
     * call can therefore return several messages, added in the order the checks appear.
     */
    public ActionErrors validate(ActionMapping mapping,HttpServletRequest request) {
         ActionErrors errors = new ActionErrors();


         // Attributes String-Length varifications
         if (RCName != null) {
            // getBytes uses the platform default charset, so the limit is on encoded bytes, not
            // characters. Under UTF-8, 150 characters that take two bytes each give 300 bytes and
            // fail, while 200 ASCII characters give 200 and pass.
            if (RCName.getBytes().length > 200)
               // add longString errors
               errors.add("RCName", new ActionMessage(RCNAME____STRINGLENGTHERROR));
         }
         
         // This required check never fires together with the length check: null skips the length
         // check, and an empty string has 0 bytes. A value of only spaces is neither null nor
         // equal to "", so it passes.
         if (RCName == null || RCName.equals(""))
           // add empty rcname error
           errors.add(RCNAME_FIELD, new ActionMessage(RCNAME_EMPTY));
         
         // VPNName and ASN get only the length check, so a missing value for either is accepted.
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
         
         if (L3VPNId == null || L3VPNId.equals(""))
           // add empty l3vpnid error
           errors.add(L3VPNID_FIELD, new ActionMessage(L3VPNID_EMPTY));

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
         
         if (RTExport == null || RTExport.equals(""))
           // add empty rtexport error
           errors.add(RTEXPORT_FIELD, new ActionMessage(RTEXPORT_EMPTY));
         
         if (RTImport != null) {
            if (RTImport.getBytes().length > 200)
               // add longString errors
               errors.add("RTImport", new ActionMessage(RTIMPORT____STRINGLENGTHERROR));
         }
         
         if (RTImport == null || RTImport.equals(""))
           // add empty rtimport error
           errors.add(RTIMPORT_FIELD, new ActionMessage(RTIMPORT_EMPTY));
         
         if (Type != null) {
            if (Type.getBytes().length > 200)
               // add longString errors
               errors.add("Type", new ActionMessage(TYPE____STRINGLENGTHERROR));
         }
         
         if (Type == null || Type.equals(""))
           // add empty type error
           errors.add(TYPE_FIELD, new ActionMessage(TYPE_EMPTY));


       return errors;
    }
    
}
