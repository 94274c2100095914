/*
 * Holds the four text values of an element type mapping page and checks them before an action uses
 * them. Struts fills the public fields through the lower-cased accessors, after reset has set all
 * of them to null, and then calls validate. Errors are filed under the property names and message
 * keys from DL_ElementTypeMappingConstants, so the pages and the message resources must use those
 * same strings.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class DL_ElementTypeMappingForm extends ActionForm implements DL_ElementTypeMappingConstants {

   public String Id = null;
   public String Id___hide = null;
   public String deviceModel = null;
   public String deviceModel___hide = null;
   public String ElementTypeGroup = null;
   public String ElementTypeGroup___hide = null;
   public String ElementType = null;
   public String ElementType___hide = null;

   /**
    * JavaBeans takes property names from these methods, so they are id, devicemodel,
    * elementtypegroup and elementtype. Request parameters must use those spellings, not the field
    * names.
    */
   public String getId() {
      return Id;
   }
   public void setId(String value) {
      Id = value;
   }
   public String getId___hide() {
      return Id___hide;
   }
   public void setId___hide(String value) {
      Id___hide = value;
   }

   public String getDevicemodel() {
      return deviceModel;
   }
   public void setDevicemodel(String value) {
      deviceModel = value;
   }
   public String getDevicemodel___hide() {
      return deviceModel___hide;
   }
   public void setDevicemodel___hide(String value) {
      deviceModel___hide = value;
   }

   public String getElementtypegroup() {
      return ElementTypeGroup;
   }
   public void setElementtypegroup(String value) {
      ElementTypeGroup = value;
   }
   public String getElementtypegroup___hide() {
      return ElementTypeGroup___hide;
   }
   public void setElementtypegroup___hide(String value) {
      ElementTypeGroup___hide = value;
   }

   public String getElementtype() {
      return ElementType;
   }
   public void setElementtype(String value) {
      ElementType = value;
   }
   public String getElementtype___hide() {
      return ElementType___hide;
   }
   public void setElementtype___hide(String value) {
      ElementType___hide = value;
   }


   /**
    * Struts runs this before populating the form from a request, so nothing from an earlier
    * submission remains when a parameter is absent.
    */
   public void reset(ActionMapping mapping, HttpServletRequest request) {
      super.reset (mapping, request);
      Id = null;
      Id___hide = null;
      deviceModel = null;
      deviceModel___hide = null;
      ElementTypeGroup = null;
      ElementTypeGroup___hide = null;
      ElementType = null;
      ElementType___hide = null;
   }

   /**
    * Id is optional and only length-limited, while the other three fields are required. A null
    * value gets only the empty error, and a value over 200 bytes gets only the length error.
    * Values are not trimmed, so "  " passes both checks. The result is empty when every check
    * passes.
    */
   public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
      ActionErrors errors = new ActionErrors();
      // The byte count uses the platform default charset, so multi-byte characters reach the 200
      // limit with fewer than 200 characters.
      if(Id != null && Id.getBytes().length > 200)
        errors.add(DL_ElementTypeMappingConstants.ID_FIELD, new ActionMessage(DL_ElementTypeMappingConstants.ID____STRINGLENGTHERROR));
      if(deviceModel != null && deviceModel.getBytes().length > 200)
        errors.add(DL_ElementTypeMappingConstants.DEVICEMODEL_FIELD, new ActionMessage(DL_ElementTypeMappingConstants.DEVICEMODEL____STRINGLENGTHERROR));
      if(deviceModel == null || deviceModel.equals("")) {
        errors.add(DL_ElementTypeMappingConstants.DEVICEMODEL_FIELD, new ActionMessage(DL_ElementTypeMappingConstants.DEVICEMODEL_EMPTY));
      }
      if(ElementTypeGroup != null && ElementTypeGroup.getBytes().length > 200)
        errors.add(DL_ElementTypeMappingConstants.ELEMENTTYPEGROUP_FIELD, new ActionMessage(DL_ElementTypeMappingConstants.ELEMENTTYPEGROUP____STRINGLENGTHERROR));
      if(ElementTypeGroup == null || ElementTypeGroup.equals("")) {
        errors.add(DL_ElementTypeMappingConstants.ELEMENTTYPEGROUP_FIELD, new ActionMessage(DL_ElementTypeMappingConstants.ELEMENTTYPEGROUP_EMPTY));
      }
      if(ElementType != null && ElementType.getBytes().length > 200)
        errors.add(DL_ElementTypeMappingConstants.ELEMENTTYPE_FIELD, new ActionMessage(DL_ElementTypeMappingConstants.ELEMENTTYPE____STRINGLENGTHERROR));
      if(ElementType == null || ElementType.equals("")) {
        errors.add(DL_ElementTypeMappingConstants.ELEMENTTYPE_FIELD, new ActionMessage(DL_ElementTypeMappingConstants.ELEMENTTYPE_EMPTY));
      }
      return errors;
   }
}
