/*
 * Validates the TerminationPoint search form by reusing every field, accessor and reset of
 * TerminationPointForm and replacing only validate. The override keeps the 200-byte length limits
 * but drops the required checks on Name and NE_Id, so a search may leave any field blank.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class TerminationPointFormSearch extends TerminationPointForm implements TerminationPointConstants {

    /**
	 * Server side validations
	 *
	 */
    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        // If there are no problems the errors collection will be returned empty
        ActionErrors em_errors = new ActionErrors();

        //Check for illegal input
        if (TerminationPointId != null && TerminationPointId.getBytes().length > 200)
            em_errors.add(TERMINATIONPOINTID_FIELD, new ActionMessage(TERMINATIONPOINTID____STRINGLENGTHERROR));
        // Unlike the parent, no NAME_EMPTY or NE_ID_EMPTY error is added, so a null or empty value
        // passes here.
        if (Name != null && Name.getBytes().length > 200)
            em_errors.add(NAME_FIELD, new ActionMessage(NAME____STRINGLENGTHERROR));

        if (NE_Id != null && NE_Id.getBytes().length > 200)
            em_errors.add(NE_ID_FIELD, new ActionMessage(NE_ID____STRINGLENGTHERROR));

        if (EC_Id != null && EC_Id.getBytes().length > 200)
            em_errors.add(EC_ID_FIELD, new ActionMessage(EC_ID____STRINGLENGTHERROR));
        if (State != null && State.getBytes().length > 200)
            em_errors.add(STATE_FIELD, new ActionMessage(STATE____STRINGLENGTHERROR));

        return em_errors;
    }
}
