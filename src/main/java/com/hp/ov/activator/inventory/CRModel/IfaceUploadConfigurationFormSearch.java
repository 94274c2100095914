/*
 * Search variant of IfaceUploadConfigurationForm whose validate drops the required-field checks
 * and adds a boolean check on Demo_mode.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Create the Bean Form Search
 */

public class IfaceUploadConfigurationFormSearch extends IfaceUploadConfigurationForm implements IfaceUploadConfigurationConstants {

	public IfaceUploadConfigurationFormSearch() {super();}

        public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();

		if  ((Id != null) && (Id.getBytes().length>200))
			errors.add(ID_FIELD, new ActionMessage(ID____STRINGLENGTHERROR));
		// Null or empty means no criterion and passes. Otherwise only true or false in any case is
		// accepted, so TRUE passes and yes fails with DEMO_MODE_NOT_BOOLEAN_ERROR.
		if  ((Demo_mode != null) && !(Demo_mode.equalsIgnoreCase("")) &&
			!(Demo_mode.equalsIgnoreCase("true")) && !(Demo_mode.equalsIgnoreCase("false")))
			errors.add(DEMO_MODE_FIELD, new ActionMessage(DEMO_MODE_NOT_BOOLEAN_ERROR));
			
		if  ((Message_queue != null) && (Message_queue.getBytes().length>200))
			errors.add(MESSAGE_QUEUE_FIELD, new ActionMessage(MESSAGE_QUEUE____STRINGLENGTHERROR));
			return errors;
	}

}
