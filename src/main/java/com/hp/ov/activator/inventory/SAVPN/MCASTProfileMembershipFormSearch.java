/*
 * Overrides the parent's validation for searches so that either field may be null or empty. A
 * value is rejected only when it is longer than 200 bytes in the platform default charset, and
 * each error goes under its own field name.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class MCASTProfileMembershipFormSearch extends MCASTProfileMembershipForm implements MCASTProfileMembershipConstants {

    public ActionErrors validate(ActionMapping mapping,
                                 HttpServletRequest request) {

      // Validate the request parameters specified by the user
      ActionErrors errors = new ActionErrors();

      // check the length
      if (MCastProfileId != null) {
         if (MCastProfileId.getBytes().length > 200) {
            errors.add("MCastProfileId",
                       new ActionMessage("mcastprofileid.error.stringlength"));
         }
      }

      // check the length
      if (AttachmentId != null) {
         if (AttachmentId.getBytes().length > 200) {
            errors.add("AttachmentId",
                       new ActionMessage("attachmentid.error.stringlength"));
         }
      }


      // Empty when neither field is over the limit, including when both are null.
      return errors;

    }

}
