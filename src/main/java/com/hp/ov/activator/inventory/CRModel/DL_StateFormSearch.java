/*
 * Search variant of the state form: both fields keep the 200-byte limit, but neither is required.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * DL state form search
 */
public class DL_StateFormSearch
    extends DL_StateForm
    implements DL_StateConstants
{
            /**
             * Replaces the parent's validate without calling it, so an empty StateName is
             * accepted; errors are keyed by property name as in the edit form.
             */
            @Override
            public ActionErrors validate( ActionMapping mapping, HttpServletRequest request )
            {
                ActionErrors errors = new ActionErrors();
                if(this.StateName!=null && this.StateName.getBytes().length > 200)
                {
                    errors.add("StateName", new ActionMessage(STATENAME____STRINGLENGTHERROR));
                }
                if(this.StateDescription!=null && this.StateDescription.getBytes().length > 200)
                {
                    errors.add("StateDescription", new ActionMessage(STATEDESCRIPTION____STRINGLENGTHERROR));
                }
                return errors;
            }
}
