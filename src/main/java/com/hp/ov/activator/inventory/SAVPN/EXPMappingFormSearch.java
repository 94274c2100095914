/*
 * Checks the search form's six text fields against a 200-byte limit and replaces the parent form's
 * validate, which returns no errors. Each oversized field adds one message under its field name,
 * and an empty result lets the search go ahead.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Title: The EXPMappingFormSearch class is a subclass of
 * EXPMappingForm that contain a method used for validating
 * the String fields in the EXPMapping search form bean.<BR>
 */

public class EXPMappingFormSearch extends EXPMappingForm implements EXPMappingConstants
{

    /**
     *    Validate the form properties for correct values.
     */
   public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        // Errors accumulate: every check runs, so several fields can fail at once.
        ActionErrors errors = new ActionErrors();

        // Length is counted in bytes of the platform default charset, not in characters: under
        // UTF-8, 100 two-byte characters give 200 bytes and pass, while 101 give 202 and fail. A
        // null field is skipped.
        if (Position != null && Position.getBytes().length > 200)
        {
            errors.add("Position", new ActionMessage("position.error.stringlength"));
        }
        if (ClassName != null && ClassName.getBytes().length > 200)
        {
            errors.add("ClassName", new ActionMessage("classname.error.stringlength"));
        }
        if (ExpValue != null && ExpValue.getBytes().length > 200)
        {
            errors.add("ExpValue", new ActionMessage("expvalue.error.stringlength"));
        }
        if (DSCPValue != null && DSCPValue.getBytes().length > 200)
        {
            errors.add("DSCPValue", new ActionMessage("dscpvalue.error.stringlength"));
        }
        if (PLP != null && PLP.getBytes().length > 200)
        {
            errors.add("PLP", new ActionMessage("plp.error.stringlength"));
        }
        if (QueueName != null && QueueName.getBytes().length > 200)
        {
            errors.add("QueueName", new ActionMessage("queuename.error.stringlength"));
        }

        return errors;
    }
}
