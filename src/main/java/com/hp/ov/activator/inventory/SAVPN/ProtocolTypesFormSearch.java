/*
 * Search variant of the protocol-type form: it inherits the fields, accessors and reset, and its
 * validate keeps only the 200-byte cap, so a blank field passes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class ProtocolTypesFormSearch extends ProtocolTypesForm implements ProtocolTypesConstants
{
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();

		if (this.ProtocolType != null && this.ProtocolType.getBytes().length > 200){
			errors.add(PROTOCOLTYPE_FIELD, new ActionMessage(PROTOCOLTYPE____STRINGLENGTHERROR));
		}

		return errors;
	}
}
