/*
 * Struts form bean for a key and value pair, each with a ___hide companion field. reset clears all
 * four, and validate requires a key of at most 200 bytes and allows a missing value.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class SchSettingsForm extends ActionForm implements SchSettingsConstants {
   public String key = null;
   /**
    * The ___hide fields are cleared by reset and reachable through their accessors, but validate
    * never reads them.
    */
   public String key___hide = null;
   public String value = null;
   public String value___hide = null;

   public String getKey() {
      return this.key;
   }

   public void setKey(String key) {
      this.key = key;
   }

   public String getKey___hide() {
      return this.key___hide;
   }

   public void setKey___hide(String key___hide) {
      this.key___hide = key___hide;
   }

   public String getValue() {
      return this.value;
   }

   public void setValue(String value) {
      this.value = value;
   }

   public String getValue___hide() {
      return this.value___hide;
   }

   public void setValue___hide(String value___hide) {
      this.value___hide = value___hide;
   }

   public void reset(ActionMapping mapping, HttpServletRequest request) {
      super.reset(mapping, request);
      this.key = null;
      this.key___hide = null;
      this.value = null;
      this.value___hide = null;
   }

   /**
    * Errors add up across fields: an empty key with a 300-byte value gives two messages,
    * key.error.empty under "key" and value.error.stringlength under "value".
    */
   public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
      ActionErrors errors = new ActionErrors();
      // Byte length depends on the platform default charset, so multibyte text reaches the 200
      // limit in fewer characters.
      if(this.key != null && this.key.getBytes().length > 200) {
         errors.add("key", new ActionMessage("key.error.stringlength"));
      }

      if(this.key == null || this.key.equals("")) {
         errors.add("key", new ActionMessage("key.error.empty"));
      }

      if(this.value != null && this.value.getBytes().length > 200) {
         errors.add("value", new ActionMessage("value.error.stringlength"));
      }

      return errors;
   }
}
