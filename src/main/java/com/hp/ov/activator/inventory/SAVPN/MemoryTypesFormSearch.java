/*
 * Replaces the parent's validation for searches, so any of the four fields may be null or empty.
 * Each value is rejected only when it is longer than 200 bytes in the platform default charset,
 * using the same length keys as the create form.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class MemoryTypesFormSearch extends MemoryTypesForm implements MemoryTypesConstants {

    public ActionErrors validate(ActionMapping mapping,
                                 HttpServletRequest request) {

      // Validate the request parameters specified by the user
      ActionErrors errors = new ActionErrors();

      // check the length
      if (MemoryType != null) {
         if (MemoryType.getBytes().length > 200) {
            errors.add("MemoryType",
                       new ActionMessage("memorytype.error.stringlength"));
         }
      }

      // check the length
      if (TargetType != null) {
         if (TargetType.getBytes().length > 200) {
            errors.add("TargetType",
                       new ActionMessage("targettype.error.stringlength"));
         }
      }

      // check the length
      if (OS != null) {
         if (OS.getBytes().length > 200) {
            errors.add("OS",
                       new ActionMessage("os.error.stringlength"));
         }
      }

      // check the length
      if (Type != null) {
         if (Type.getBytes().length > 200) {
            errors.add("Type",
                       new ActionMessage("type.error.stringlength"));
         }
      }


      // Holds at most four errors, one for each over-long field; an empty result means every field
      // is within the limit.
      return errors;

    }

}
