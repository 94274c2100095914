package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form bean with two required fields, NetworkElementId and NetworkId. Each has a ___hide companion
 * that is carried and reset but never validated.
 */
public class  NetworkAttachmentForm extends ActionForm implements NetworkAttachmentConstants {
   // ----------------------------------------------------------------------------
   // Members
   // ----------------------------------------------------------------------------
   public String NetworkElementId;
   /**
    * The accessors use lowercase spellings (getNetworkelementid, getNetworkid), so the bean
    * properties are networkelementid and networkid. validate() still reports errors under the
    * field casing.
    */
   public String NetworkElementId___hide;
   
   public String NetworkId;
   public String NetworkId___hide;
   
   
   // ----------------------------------------------------------------------------
   // Constructor
   // ----------------------------------------------------------------------------
   /**
    * Constructor for the bean
    */
   public NetworkAttachmentForm(){
      super();
      NetworkElementId = null;
      NetworkElementId___hide = null;
      NetworkId = null;
      NetworkId___hide = null;
   }

   // Getters and Setters for all the attributes

   /**
    * trivial get method for getNetworkelementid attribute
    */
   public String getNetworkelementid() {
      return NetworkElementId;
   }

   /**
    * trivial set method for setNetworkelementid attribute
    */
   public void setNetworkelementid(final String value) {
      this.NetworkElementId = value;
   }

   /**
    * trivial get method for getNetworkelementid___hide attribute
    */
   public String getNetworkelementid___hide() {
      return NetworkElementId___hide;
   }

   /**
    * trivial set method for setNetworkelementid___hide attribute
    */
   public void setNetworkelementid___hide(final String value) {
      this.NetworkElementId___hide = value;
   }
   /**
    * trivial get method for getNetworkid attribute
    */
   public String getNetworkid() {
      return NetworkId;
   }

   /**
    * trivial set method for setNetworkid attribute
    */
   public void setNetworkid(final String value) {
      this.NetworkId = value;
   }

   /**
    * trivial get method for getNetworkid___hide attribute
    */
   public String getNetworkid___hide() {
      return NetworkId___hide;
   }

   /**
    * trivial set method for setNetworkid___hide attribute
    */
   public void setNetworkid___hide(final String value) {
      this.NetworkId___hide = value;
   }


   // --------------------------------------------------------- Public Methods
   /**
    * reset all fields (resets back to null)
    */
   public void reset(ActionMapping mapping, HttpServletRequest request) {
      // Struts calls reset() before populating from the request. Nulling both pairs keeps values
      // absent from the request from surviving in a reused form.
      super.reset(mapping,  request);
      NetworkElementId = null;
      NetworkElementId___hide = null;
      NetworkId = null;
      NetworkId___hide = null;
      
   }


   public ActionErrors validate(ActionMapping mapping,
                                HttpServletRequest request) {

       // Each field must be non-empty and at most 200 bytes in the platform default charset, e.g.
       // 101 two-byte UTF-8 characters (202 bytes) fail.
       final ActionErrors errors = new ActionErrors();

       /* max length validation */
       if (this.NetworkElementId != null && this.NetworkElementId.getBytes().length > 200) {     
           errors.add("NetworkElementId", new ActionMessage("networkelementid.error.stringlength"));
       }
       // Fires independently of the length check; a value over 200 bytes is never empty, so at
       // most one of the two messages appears per field.
       if (this.NetworkElementId == null || this.NetworkElementId.equals("")) {   // NOT NULL validation
           errors.add("NetworkElementId", new ActionMessage("networkelementid.error.empty"));
       }
       
       
       /* max length validation */
       if (this.NetworkId != null && this.NetworkId.getBytes().length > 200) {     
           errors.add("NetworkId", new ActionMessage("networkid.error.stringlength"));
       }
       if (this.NetworkId == null || this.NetworkId.equals("")) {   // NOT NULL validation
           errors.add("NetworkId", new ActionMessage("networkid.error.empty"));
       }

       return errors;

   }

}
