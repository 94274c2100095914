/*
 * Struts form bean for an IfaceUploadConfiguration entry, holding Id, Demo_mode and Message_queue,
 * each with a ___hide companion string. reset clears all six fields before Struts copies request
 * values in. validate then requires Id and Message_queue and caps both at 200 bytes.
 */
package com.hp.ov.activator.inventory.CRModel;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Create the Bean Form 
 */

public class IfaceUploadConfigurationForm extends ActionForm implements IfaceUploadConfigurationConstants {
    
	public String Id = null;
	public String Id___hide = null;
	/**
	 * Demo_mode is held as a string, and this class's validate applies no rule to it, so any text
	 * or null passes here.
	 */
	public String Demo_mode = null;
	public String Demo_mode___hide = null;
	public String Message_queue = null;
	public String Message_queue___hide = null;


	public String getId()                      {return Id;}
	public void setId(String id)             {this.Id = id;}

	public String getId___hide()                      {return Id___hide;}
	public void setId___hide(String id___hide)      {this.Id___hide = id___hide;}


	public String getDemo_mode()                     {return Demo_mode;}
	public void setDemo_mode(String demo_mode)     {this.Demo_mode = demo_mode;}

	public String getDemo_mode___hide()                      {return Demo_mode___hide;}
	public void setDemo_mode___hide(String demo_mode___hide)      {this.Demo_mode___hide = demo_mode___hide;}


	public String getMessage_queue()                      {return Message_queue;}
	public void setMessage_queue(String message_queue)           {this.Message_queue = message_queue;}

	public String getMessage_queue___hide()                      {return Message_queue___hide;}
	public void setMessage_queue___hide(String message_queue___hide)     {this.Message_queue___hide = message_queue___hide;}


	
    public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		super.reset(mapping, request);
		Id    = null;
		Id___hide    = null;
		Demo_mode    = null;
		Demo_mode___hide    = null;
		Message_queue    = null;
		Message_queue___hide    = null;
	} 

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		ActionErrors errors = new ActionErrors();
		// getBytes uses the platform default charset, so the limit is in bytes: 100 three-byte
		// characters make 300 bytes and fail.
		if  ((Id != null) && (Id.getBytes().length>200))
			errors.add(ID_FIELD, new ActionMessage(ID____STRINGLENGTHERROR));
		// A null Id skips the guarded length test above and gets only ID_EMPTY. An over-long Id is
		// not empty, so it gets only the length error.
		if  ((Id == null) || (Id.equals("")))
			errors.add(ID_FIELD, new ActionMessage(ID_EMPTY));
			
		if  ((Message_queue != null) && (Message_queue.getBytes().length>200))
			errors.add(MESSAGE_QUEUE_FIELD, new ActionMessage(MESSAGE_QUEUE____STRINGLENGTHERROR));
		// Message_queue follows the same pair of rules, and both fields can report at once, giving
		// up to two errors.
		if  ((Message_queue == null) || (Message_queue.equals("")))
			errors.add(MESSAGE_QUEUE_FIELD, new ActionMessage(MESSAGE_QUEUE_EMPTY));
			
		return errors;
	}
 


}
