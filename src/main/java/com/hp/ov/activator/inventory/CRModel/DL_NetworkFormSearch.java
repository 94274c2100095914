/*
 * Search variant of the network form: the same 200-byte limits on Id, FinalId, Name and StateName
 * apply, but StateName is optional.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * DL network form search
 */
public class DL_NetworkFormSearch
    extends DL_NetworkForm
    implements DL_NetworkConstants
{
    /**
     * Replaces the parent's validate without calling it, which drops the required-StateName check;
     * null and empty values pass every check.
     */
    @Override
    public ActionErrors validate( ActionMapping mapping, HttpServletRequest request )
    {
        ActionErrors errors = new ActionErrors();
        if(this.Id!=null && this.Id.getBytes().length > 200)
		{
			errors.add("Id", new ActionMessage("id.error.stringlength"));
		}
        if(this.FinalId!=null && this.FinalId.getBytes().length > 200)
		{
			errors.add("FinalId", new ActionMessage("finalid.error.stringlength"));
		}
        if(this.Name!=null && this.Name.getBytes().length > 200)
		{
			errors.add("Name", new ActionMessage("name.error.stringlength"));
		}
        if(this.StateName!=null && this.StateName.getBytes().length > 200)
		{
			errors.add("StateName", new ActionMessage("statename.error.stringlength"));
		}
        return errors;
    }
}
