/*
 * Struts form bean that carries one protocol-type value and a companion ___hide string. reset
 * clears both, and validate rejects a value that is null, empty or over 200 bytes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class ProtocolTypesForm extends ActionForm implements ProtocolTypesConstants
{
	/**
	 * The setter fills this field, so the request parameter that reaches it is the bean property
	 * name protocoltype, not the field name.
	 */
	public String ProtocolType = null;

	public String ProtocolType___hide = null;


	public String getProtocoltype()
	{
		return this.ProtocolType;
	}

	public void setProtocoltype(String v)
	{
		this.ProtocolType = v;
	}

	public String getProtocoltype___hide()
	{
		return this.ProtocolType___hide;
	}

	public void setProtocoltype___hide(String v)
	{
		this.ProtocolType___hide = v;
	}


	public void reset( ActionMapping mapping, HttpServletRequest request ) 
	{
		super.reset(mapping, request);
		this.ProtocolType = null;

		this.ProtocolType___hide = null;
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();

		if (this.ProtocolType != null && this.ProtocolType.getBytes().length > 200){
			errors.add(PROTOCOLTYPE_FIELD, new ActionMessage(PROTOCOLTYPE____STRINGLENGTHERROR));
		}

		// Only null and "" count as empty; a value made only of spaces passes this check.
		if (ProtocolType == null || ProtocolType.equals("")){
			errors.add(PROTOCOLTYPE_FIELD, new ActionMessage(PROTOCOLTYPE_EMPTY));
		}
		return errors;
	}
}
