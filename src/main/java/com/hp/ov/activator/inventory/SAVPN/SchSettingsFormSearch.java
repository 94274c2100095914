/*
 * Search form that drops the required-key check, keeping only the 200-byte limits on key and
 * value, so empty or null fields raise no error.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class SchSettingsFormSearch extends SchSettingsForm implements SchSettingsConstants {
   public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
      ActionErrors errors = new ActionErrors();
      if(this.key != null && this.key.getBytes().length > 200) {
         errors.add("key", new ActionMessage("key.error.stringlength"));
      }

      if(this.value != null && this.value.getBytes().length > 200) {
         errors.add("value", new ActionMessage("value.error.stringlength"));
      }

      return errors;
   }
}
