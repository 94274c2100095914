/*
 * Validates element type mapping fields used as search criteria, replacing the parent's validate
 * so that deviceModel, ElementTypeGroup and ElementType may be left blank. Only the 200-byte
 * length limit is kept for all four fields, under the same property names and message keys, and
 * fields, accessors and reset are inherited unchanged.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class DL_ElementTypeMappingFormSearch extends DL_ElementTypeMappingForm implements DL_ElementTypeMappingConstants {
  /**
   * The result is empty unless a field exceeds 200 bytes in the default charset; null and empty
   * values pass.
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

    ActionErrors errors = new ActionErrors();
    if(Id != null && Id.getBytes().length > 200)
      errors.add(DL_ElementTypeMappingConstants.ID_FIELD, new ActionMessage(DL_ElementTypeMappingConstants.ID____STRINGLENGTHERROR));
    if(deviceModel != null && deviceModel.getBytes().length > 200)
      errors.add(DL_ElementTypeMappingConstants.DEVICEMODEL_FIELD, new ActionMessage(DL_ElementTypeMappingConstants.DEVICEMODEL____STRINGLENGTHERROR));
    if(ElementTypeGroup != null && ElementTypeGroup.getBytes().length > 200)
      errors.add(DL_ElementTypeMappingConstants.ELEMENTTYPEGROUP_FIELD, new ActionMessage(DL_ElementTypeMappingConstants.ELEMENTTYPEGROUP____STRINGLENGTHERROR));
    if(ElementType != null && ElementType.getBytes().length > 200)
      errors.add(DL_ElementTypeMappingConstants.ELEMENTTYPE_FIELD, new ActionMessage(DL_ElementTypeMappingConstants.ELEMENTTYPE____STRINGLENGTHERROR));
    return errors;
  }
}
