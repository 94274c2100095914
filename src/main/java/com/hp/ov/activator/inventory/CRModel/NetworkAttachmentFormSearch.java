/*
 * Checks network attachment search criteria with the parent form's fields but its own validate,
 * which drops the not-empty checks so either identifier may be left blank. A value is rejected
 * only when it exceeds 200 bytes, and an empty result collection means the criteria pass.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class  NetworkAttachmentFormSearch extends NetworkAttachmentForm implements NetworkAttachmentConstants {
   


   public NetworkAttachmentFormSearch() {
      super();
   }

   // --------------------------------------------------------- Public Methods



   public ActionErrors validate(ActionMapping mapping,
                                HttpServletRequest request) {

       ActionErrors errors = new ActionErrors();

       //Validate field lengths
       if (this.NetworkElementId != null && this.NetworkElementId.getBytes().length > 200) {     
           errors.add("NetworkElementId", new ActionMessage("networkelementid.error.stringlength"));
       }
       if (this.NetworkId != null && this.NetworkId.getBytes().length > 200) {     
           errors.add("NetworkId", new ActionMessage("networkid.error.stringlength"));
       }

       return errors;

   }

}
