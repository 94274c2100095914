/*
 * Search variant of the mapping form: it inherits every field, accessor and reset, and overrides
 * validate to apply only the 200-byte limit to each of the five fields, so blank or missing
 * criteria pass.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class DL_ElementCompTypeMappingFormSearch extends DL_ElementCompTypeMappingForm implements
        DL_ElementCompTypeMappingConstants {

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();

        // Unlike the parent, no field is required here; a request with all five fields null yields
        // an empty ActionErrors and validation succeeds.
        if ((this.Id != null) && (this.Id.getBytes().length > 200)) {
            errors.add(ID_FIELD, new ActionMessage(ID____STRINGLENGTHERROR));
        }

        if ((this.CardType != null) && (this.CardType.getBytes().length > 200)) {
            errors.add(CARDTYPE_FIELD, new ActionMessage(CARDTYPE____STRINGLENGTHERROR));
        }

        if ((this.ElementCompType != null) && (this.ElementCompType.getBytes().length > 200)) {
            errors.add(ELEMENTCOMPTYPE_FIELD, new ActionMessage(
                ELEMENTCOMPTYPE____STRINGLENGTHERROR));
        }

        if ((this.ElementTypeGroupName != null)
                && (this.ElementTypeGroupName.getBytes().length > 200)) {
            errors.add(ELEMENTTYPEGROUPNAME_FIELD, new ActionMessage(
                ELEMENTTYPEGROUPNAME____STRINGLENGTHERROR));
        }

        // Each check is independent, so a request with three over-long fields returns three
        // messages.
        if ((this.ECType != null) && (this.ECType.getBytes().length > 200)) {
            errors.add(ECTYPE_FIELD, new ActionMessage(ECTYPE____STRINGLENGTHERROR));
        }

        return errors;
    }

}
