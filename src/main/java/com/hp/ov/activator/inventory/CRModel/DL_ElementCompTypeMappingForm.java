/*
 * Struts form bean for an element component type mapping row with five text fields, each paired
 * with a ___hide field. Struts calls reset to clear all ten fields, fills them through the
 * setters, then calls validate, and a non-empty error set sends the request back to the input
 * page. validate applies a 200-byte limit to every field and requires CardType, ElementCompType,
 * ElementTypeGroupName and ECType to be non-empty, leaving Id optional.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class DL_ElementCompTypeMappingForm extends ActionForm implements
        DL_ElementCompTypeMappingConstants {

    /**
     * Fields are public so the search subclass can read them directly in its own validate.
     */
    public String Id = null;

    public String Id___hide = null;

    public String CardType = null;

    public String CardType___hide = null;

    public String ElementCompType = null;

    public String ElementCompType___hide = null;

    public String ElementTypeGroupName = null;

    public String ElementTypeGroupName___hide = null;

    public String ECType = null;

    public String ECType___hide = null;

    public String getId() {
        return (this.Id);
    }

    public void setId(String value) {
        this.Id = value;
    }

    public String getId___hide() {
        return (this.Id___hide);
    }

    public void setId___hide(String value) {
        this.Id___hide = value;
    }

    /**
     * Accessor names lowercase everything after the first letter, so the bean property is
     * cardtype, not CardType; request parameters and page tags must use that spelling to reach
     * this field.
     */
    public String getCardtype() {
        return (this.CardType);
    }

    public void setCardtype(String value) {
        this.CardType = value;
    }

    public String getCardtype___hide() {
        return (this.CardType___hide);
    }

    public void setCardtype___hide(String value) {
        this.CardType___hide = value;
    }

    public String getElementcomptype() {
        return (this.ElementCompType);
    }

    public void setElementcomptype(String value) {
        this.ElementCompType = value;
    }

    public String getElementcomptype___hide() {
        return (this.ElementCompType___hide);
    }

    public void setElementcomptype___hide(String value) {
        this.ElementCompType___hide = value;
    }

    public String getElementtypegroupname() {
        return (this.ElementTypeGroupName);
    }

    public void setElementtypegroupname(String value) {
        this.ElementTypeGroupName = value;
    }

    public String getElementtypegroupname___hide() {
        return (this.ElementTypeGroupName___hide);
    }

    public void setElementtypegroupname___hide(String value) {
        this.ElementTypeGroupName___hide = value;
    }

    public String getEctype() {
        return (this.ECType);
    }

    public void setEctype(String value) {
        this.ECType = value;
    }

    public String getEctype___hide() {
        return (this.ECType___hide);
    }

    public void setEctype___hide(String value) {
        this.ECType___hide = value;
    }

    /**
     * Clearing every field, the ___hide ones included, stops a value from an earlier request from
     * surviving into a new request that omits that parameter if the form is kept in session scope.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        super.reset(mapping, request);
        this.Id = null;
        this.Id___hide = null;
        this.CardType = null;
        this.CardType___hide = null;
        this.ElementCompType = null;
        this.ElementCompType___hide = null;
        this.ElementTypeGroupName = null;
        this.ElementTypeGroupName___hide = null;
        this.ECType = null;
        this.ECType___hide = null;
    }

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();

        // Id is checked only for length, so a null or empty Id passes.
        if ((this.Id != null) && (this.Id.getBytes().length > 200)) {
            errors.add(ID_FIELD, new ActionMessage(ID____STRINGLENGTHERROR));
        }
        // Example: a CardType of 201 ASCII characters is 201 bytes under UTF-8 and is rejected,
        // while 200 characters pass.
        if ((this.CardType != null) && (this.CardType.getBytes().length > 200)) {
            errors.add(CARDTYPE_FIELD, new ActionMessage(CARDTYPE____STRINGLENGTHERROR));
        }
        // The length and emptiness checks cannot both fire for one field, since a value over 200
        // bytes is never empty; an all-space value passes because only the exact empty string
        // counts as empty.
        if ((this.CardType == null) || (this.CardType.equals(""))) {
            errors.add(CARDTYPE_FIELD, new ActionMessage(CARDTYPE_EMPTY));
        }
        if ((this.ElementCompType != null) && (this.ElementCompType.getBytes().length > 200)) {
            errors.add(ELEMENTCOMPTYPE_FIELD, new ActionMessage(
                ELEMENTCOMPTYPE____STRINGLENGTHERROR));
        }
        if ((this.ElementCompType == null) || (this.ElementCompType.equals(""))) {
            errors.add(ELEMENTCOMPTYPE_FIELD, new ActionMessage(ELEMENTCOMPTYPE_EMPTY));
        }
        if ((this.ElementTypeGroupName != null)
                && (this.ElementTypeGroupName.getBytes().length > 200)) {
            errors.add(ELEMENTTYPEGROUPNAME_FIELD, new ActionMessage(
                ELEMENTTYPEGROUPNAME____STRINGLENGTHERROR));
        }
        if ((this.ElementTypeGroupName == null) || (this.ElementTypeGroupName.equals(""))) {
            errors.add(ELEMENTTYPEGROUPNAME_FIELD, new ActionMessage(ELEMENTTYPEGROUPNAME_EMPTY));
        }
        if ((this.ECType != null) && (this.ECType.getBytes().length > 200)) {
            errors.add(ECTYPE_FIELD, new ActionMessage(ECTYPE____STRINGLENGTHERROR));
        }
        if ((this.ECType == null) || (this.ECType.equals(""))) {
            errors.add(ECTYPE_FIELD, new ActionMessage(ECTYPE_EMPTY));
        }
        // Errors accumulate, so a single submit reports at most one message for each of the five
        // fields.
        return errors;
    }

}
