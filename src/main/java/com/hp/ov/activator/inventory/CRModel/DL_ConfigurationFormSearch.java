/*
 * Search variant of DL_ConfigurationForm that keeps its fields and reset but overrides validate
 * without the empty-Key check, so a blank Key passes and only the 200-byte limit remains.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class DL_ConfigurationFormSearch extends DL_ConfigurationForm implements
        DL_ConfigurationConstants {

    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();

        if ((this.Key != null) && (this.Key.getBytes().length > 200)) {
            errors.add(KEY_FIELD, new ActionMessage(KEY____STRINGLENGTHERROR));
        }

        return errors;
    }

}
