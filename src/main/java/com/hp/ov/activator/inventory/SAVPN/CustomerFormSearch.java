/*
 * Search variant of CustomerForm. It keeps every field and the reset behaviour but overrides
 * validate so an empty customer id is accepted. A search can therefore leave the id blank, and
 * only the 200-byte limits still apply.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class CustomerFormSearch extends CustomerForm implements CustomerConstants
{
	/**
	 * Same byte-length checks as CustomerForm.validate, without the empty-id error, so a null or
	 * blank CustomerId gives no error.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();
		if( (CustomerId != null) && (CustomerId.getBytes().length > 200) )
			errors.add("CustomerId", new ActionMessage(CUSTOMERID____STRINGLENGTHERROR));
		if( (CustomerName != null) && (CustomerName.getBytes().length > 200) )
			errors.add("CustomerName", new ActionMessage(CUSTOMERNAME____STRINGLENGTHERROR));
		if( (CustomerNameId != null) && (CustomerNameId.getBytes().length > 200) )
			errors.add("CustomerNameId", new ActionMessage(CUSTOMERNAMEID____STRINGLENGTHERROR));
		if( (CustomerContact != null) && (CustomerContact.getBytes().length > 200) )
			errors.add("CustomerContact", new ActionMessage(CUSTOMERCONTACT____STRINGLENGTHERROR));
		if( (CustomerEmail != null) && (CustomerEmail.getBytes().length > 200) )
			errors.add("CustomerEmail", new ActionMessage(CUSTOMEREMAIL____STRINGLENGTHERROR));
		
		return errors;
	}
}
