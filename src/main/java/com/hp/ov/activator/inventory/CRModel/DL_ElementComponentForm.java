/*
 * Holds the text that an element component page submits and checks it before an action uses it.
 * Struts fills the public String fields through the lower-cased accessor pairs, calls reset first
 * so that no value carries over from an earlier request, and then calls validate. Each value field
 * has a ___hide companion, and Capacity and NNMi_LastUpdate also have a ___ companion; setters
 * store strings as given, with no conversion. validate gathers every problem under a property name
 * instead of stopping at the first one. When they parse, it also rewrites Capacity, Capacity___
 * and both date strings into a normalized form, so code that reads the form afterwards sees the
 * rewritten text.
 */
package com.hp.ov.activator.inventory.CRModel;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class DL_ElementComponentForm extends ActionForm implements DL_ElementComponentConstants {

   /**
    * Fields start null. validate treats null and "" alike for the numeric and date fields, but its
    * length checks skip only null, so an empty string passes them.
    */
   public String EC_Id = null;
   public String EC_Id___hide = null;
   public String NNMi_Id = null;
   public String NNMi_Id___hide = null;
   public String NE_NNMi_Id = null;
   public String NE_NNMi_Id___hide = null;
   public String ParentEC_Id = null;
   public String ParentEC_Id___hide = null;
   public String Name = null;
   public String Name___hide = null;
   public String Description = null;
   public String Description___hide = null;
   public String State = null;
   public String State___hide = null;
   public String ECType = null;
   public String ECType___hide = null;
   public String Type = null;
   public String Type___hide = null;
   public String ComponentNumber = null;
   public String ComponentNumber___hide = null;
   public String Capacity = null;
   /**
    * This form only normalizes this value; DL_ElementComponentFormSearch reads it as the upper end
    * of a range that starts at Capacity.
    */
   public String Capacity___ = null;
   public String Capacity___hide = null;
   public String NNMi_UUId = null;
   public String NNMi_UUId___hide = null;
   public String NNMi_LastUpdate = null;
   /**
    * Parsed and reformatted here like NNMi_LastUpdate; the search subclass treats it as the end of
    * a date range.
    */
   public String NNMi_LastUpdate___ = null;
   public String NNMi_LastUpdate___hide = null;
   public String StateName = null;
   public String StateName___hide = null;


   /**
    * JavaBeans derives the property name from the method name, so this property is ec_id, not
    * EC_Id. Request parameters and page tags must use that lower-cased spelling for Struts to
    * reach the field.
    */
   public String getEc_id() {
      return EC_Id;
   }
   public void setEc_id(String value) {
      EC_Id = value;
   }
   public String getEc_id___hide() {
      return EC_Id___hide;
   }
   public void setEc_id___hide(String value) {
      EC_Id___hide = value;
   }

   public String getNnmi_id() {
      return NNMi_Id;
   }
   public void setNnmi_id(String value) {
      NNMi_Id = value;
   }
   public String getNnmi_id___hide() {
      return NNMi_Id___hide;
   }
   public void setNnmi_id___hide(String value) {
      NNMi_Id___hide = value;
   }

   public String getNe_nnmi_id() {
      return NE_NNMi_Id;
   }
   public void setNe_nnmi_id(String value) {
      NE_NNMi_Id = value;
   }
   public String getNe_nnmi_id___hide() {
      return NE_NNMi_Id___hide;
   }
   public void setNe_nnmi_id___hide(String value) {
      NE_NNMi_Id___hide = value;
   }


   public String getParentec_id() {
      return ParentEC_Id;
   }
   public void setParentec_id(String value) {
      ParentEC_Id = value;
   }
   public String getParentec_id___hide() {
      return ParentEC_Id___hide;
   }
   public void setParentec_id___hide(String value) {
      ParentEC_Id___hide = value;
   }


   public String getName() {
      return Name;
   }
   public void setName(String value) {
      Name = value;
   }
   public String getName___hide() {
      return Name___hide;
   }
   public void setName___hide(String value) {
      Name___hide = value;
   }


   public String getDescription() {
      return Description;
   }
   public void setDescription(String value) {
      Description = value;
   }
   public String getDescription___hide() {
      return Description___hide;
   }
   public void setDescription___hide(String value) {
      Description___hide = value;
   }


   public String getState() {
      return State;
   }
   public void setState(String value) {
      State = value;
   }
   public String getState___hide() {
      return State___hide;
   }
   public void setState___hide(String value) {
      State___hide = value;
   }


   public String getEctype() {
      return ECType;
   }
   public void setEctype(String value) {
      ECType = value;
   }
   public String getEctype___hide() {
      return ECType___hide;
   }
   public void setEctype___hide(String value) {
      ECType___hide = value;
   }


   public String getType() {
      return Type;
   }
   public void setType(String value) {
      Type = value;
   }
   public String getType___hide() {
      return Type___hide;
   }
   public void setType___hide(String value) {
      Type___hide = value;
   }


   public String getComponentnumber() {
      return ComponentNumber;
   }
   public void setComponentnumber(String value) {
      ComponentNumber = value;
   }
   public String getComponentnumber___hide() {
      return ComponentNumber___hide;
   }
   public void setComponentnumber___hide(String value) {
      ComponentNumber___hide = value;
   }


   public String getCapacity() {
      return Capacity;
   }
   public void setCapacity(String value) {
      Capacity = value;
   }
   /**
    * The property exposed here is capacity___, the same pattern as capacity with the suffix kept.
    */
   public String getCapacity___() {
      return Capacity___;
   }
   public void setCapacity___(String value) {
      Capacity___ = value;
   }
   public String getCapacity___hide() {
      return Capacity___hide;
   }
   public void setCapacity___hide(String value) {
      Capacity___hide = value;
   }


   public String getNnmi_uuid() {
      return NNMi_UUId;
   }
   public void setNnmi_uuid(String value) {
      NNMi_UUId = value;
   }
   public String getNnmi_uuid___hide() {
      return NNMi_UUId___hide;
   }
   public void setNnmi_uuid___hide(String value) {
      NNMi_UUId___hide = value;
   }


   public String getNnmi_lastupdate() {
      return NNMi_LastUpdate;
   }
   public void setNnmi_lastupdate(String value) {
      NNMi_LastUpdate = value;
   }
   public String getNnmi_lastupdate___() {
      return NNMi_LastUpdate___;
   }
   public void setNnmi_lastupdate___(String value) {
      NNMi_LastUpdate___ = value;
   }
   public String getNnmi_lastupdate___hide() {
      return NNMi_LastUpdate___hide;
   }
   public void setNnmi_lastupdate___hide(String value) {
      NNMi_LastUpdate___hide = value;
   }


   public String getStatename() {
      return StateName;
   }
   public void setStatename(String value) {
      StateName = value;
   }
   public String getStatename___hide() {
      return StateName___hide;
   }
   public void setStatename___hide(String value) {
      StateName___hide = value;
   }



   /**
    * Struts calls this before copying request parameters into the form, so clearing every field
    * keeps a value from an earlier submission from surviving when the new request omits that
    * parameter.
    */
   public void reset(ActionMapping mapping, HttpServletRequest request) {

      // The superclass runs first, so the nulling below has the last word on these fields.
      super.reset (mapping, request);

      EC_Id = null;
      EC_Id___hide = null;
      NNMi_Id = null;
      NNMi_Id___hide = null;
      NE_NNMi_Id = null;
      NE_NNMi_Id___hide = null;
      ParentEC_Id = null;
      ParentEC_Id___hide = null;
      Name = null;
      Name___hide = null;
      Description = null;
      Description___hide = null;
      State = null;
      State___hide = null;
      ECType = null;
      ECType___hide = null;
      Type = null;
      Type___hide = null;
      ComponentNumber = null;
      ComponentNumber___hide = null;
      Capacity = null;
      Capacity___ = null;
      Capacity___hide = null;
      NNMi_UUId = null;
      NNMi_UUId___hide = null;
      NNMi_LastUpdate = null;
      NNMi_LastUpdate___ = null;
      NNMi_LastUpdate___hide = null;
      StateName = null;
      StateName___hide = null;
    }

    /**
     * Returns an empty ActionErrors when every check passes; Struts treats any entry as a reason
     * to send the user back to the input page. Checks run in a fixed order, and several can add
     * entries under the same property.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

      ActionErrors errors = new ActionErrors();
      // Built fresh on each call, so no SimpleDateFormat instance is shared between requests. It
      // parses leniently by default, so out-of-range day or month numbers roll over rather than
      // fail.
      SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

      // The limit counts bytes in the platform default charset, not characters. Under UTF-8, 100
      // two-byte characters make 200 bytes and pass, while 101 make 202 and fail.
      if(EC_Id != null && EC_Id.getBytes().length > 200)
        errors.add("EC_Id", new ActionMessage("ec_id.error.stringlength"));

      if(NNMi_Id != null && NNMi_Id.getBytes().length > 200)
        errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength"));

      if(NE_NNMi_Id != null && NE_NNMi_Id.getBytes().length > 200)
        errors.add("NE_NNMi_Id", new ActionMessage("ne_nnmi_id.error.stringlength"));

      if(ParentEC_Id != null && ParentEC_Id.getBytes().length > 200)
        errors.add("ParentEC_Id", new ActionMessage("parentec_id.error.stringlength"));

      if(Name != null && Name.getBytes().length > 200)
        errors.add("Name", new ActionMessage("name.error.stringlength"));

      if(Description != null && Description.getBytes().length > 200)
        errors.add("Description", new ActionMessage("description.error.stringlength"));

      if(State != null && State.getBytes().length > 200)
        errors.add("State", new ActionMessage("state.error.stringlength"));

      if(ECType != null && ECType.getBytes().length > 200)
        errors.add("ECType", new ActionMessage("ectype.error.stringlength"));

      if(Type != null && Type.getBytes().length > 200)
        errors.add("Type", new ActionMessage("type.error.stringlength"));

      if(ComponentNumber != null && ComponentNumber.getBytes().length > 200)
        errors.add("ComponentNumber", new ActionMessage("componentnumber.error.stringlength"));

      // normalise the capacity to its integer value in locale format
      if (Capacity != null && !Capacity.equals("")) {
        // Parsing uses the default locale. "1,234.9" in an English locale parses to 1234.9,
        // intValue truncates it to 1234, and it is stored back as "1,234", so the fraction is
        // dropped, not rounded.
        try {
          NumberFormat numberFormat = NumberFormat.getNumberInstance();
          // The value is trimmed first because NumberFormat.parse fails on leading spaces.
          // Trailing text is ignored, so "12kg" becomes 12, and only a string with no leading
          // number such as "abc" throws.
          Number aux = NumberFormat.getInstance().parse(Capacity.trim());
          Capacity = numberFormat.format(aux.intValue());
        } catch (Exception e) {
          // On failure Capacity keeps its raw text, so the page can show back what the user typed.
          errors.add("Capacity", new ActionMessage("capacity.error.numberformat"));
        }
      }

      if (Capacity___ != null) {
        try {
          // An empty string skips parsing and is kept as "".
          if (Capacity___ != null && !Capacity___.equals("")) {
            Number aux = NumberFormat.getInstance().parse(Capacity___.trim());
            // Unlike Capacity, this keeps the fraction and drops grouping: "1,234.5" becomes the
            // Double 1234.5 and is stored as "1234.5", while "1,000" becomes the Long 1000 and is
            // stored as "1000".
            Capacity___ = aux.toString();
          }
        } catch (Exception e) {
          // This error is filed under "Capacity", not "Capacity___", so both capacity errors
          // appear together on the page.
          errors.add("Capacity", new ActionMessage("capacity___.error.numberformat"));
        }
      }

      if(NNMi_UUId != null && NNMi_UUId.getBytes().length > 200)
        errors.add("NNMi_UUId", new ActionMessage("nnmi_uuid.error.stringlength"));

      // These hold the parsed dates only long enough to reformat them; this form does not compare
      // them.
      Date nnmi_lastupdate = null;
      Date nnmi_lastupdate___ = null;

      if (NNMi_LastUpdate != null && !NNMi_LastUpdate.equals("")) {
        try {
          // Lenient parsing plus reformatting canonicalizes the text. A day written as 1 comes
          // back as 01, and a day of 32 rolls into the next month instead of raising an error.
          nnmi_lastupdate = formatter.parse(NNMi_LastUpdate.trim());
          NNMi_LastUpdate = formatter.format(nnmi_lastupdate);
        } catch (Exception e) {
          errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.dateformat"));
        }
      }

      if (NNMi_LastUpdate___ != null && !NNMi_LastUpdate___.equals("")) {
        try {
          nnmi_lastupdate___ = formatter.parse(NNMi_LastUpdate___.trim());
          NNMi_LastUpdate___ = formatter.format(nnmi_lastupdate___);
        } catch (Exception e) {
          // This is filed under NNMi_LastUpdate, so both date errors show at the same property.
          errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate___.error.dateformat"));
        }
      }

      // A value that is too long gets only this error. A null or empty value gets only the error
      // below, which makes StateName the one required field in this form.
      if(StateName != null && StateName.getBytes().length > 200)
        errors.add("StateName", new ActionMessage("statename.error.stringlength"));

      // The value is not trimmed, so a value of only spaces counts as filled in.
      if(StateName == null || StateName.equals("")) {
        errors.add("StateName", new ActionMessage("statename.error.empty"));
      }
      return errors;

    }
}
