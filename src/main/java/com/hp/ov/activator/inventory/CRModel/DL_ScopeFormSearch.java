/*
 * Search variant of the scope form, where only Name's 200-byte limit is checked.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * DL scope form search
 */
public class DL_ScopeFormSearch
    extends DL_ScopeForm
    implements DL_ScopeConstants
{
    /**
     * Does not call the parent's validate, so Name may be empty and Contents is neither required
     * nor parsed as XML.
     */
    @Override
    public ActionErrors validate( ActionMapping mapping, HttpServletRequest request )
    {
        ActionErrors errors = new ActionErrors();
        if(this.Name!=null && this.Name.getBytes().length > 200)
		{
			errors.add("Name", new ActionMessage(NAME____STRINGLENGTHERROR));
		}
        return errors;
    }
}
