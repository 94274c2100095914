/*
 * Validates the Queue_Message fields for a search, where every field is optional. Fields,
 * accessors and reset come from Queue_MessageForm; this validate keeps only the 200-byte limits,
 * so empty or null values pass and Message is not checked.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This is the bean class for table Queue_Message.
 * It simply encapsulate the attributes of Queue_Message table.
 *
 *
 */
public class Queue_MessageFormSearch extends Queue_MessageForm implements Queue_MessageConstants{

  /**
   * Each field over 200 bytes in the platform default charset adds its length key under the
   * field's name; nothing else is rejected, so an empty search form returns no errors.
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
  {
     ActionErrors errors = new ActionErrors();
     //validate the field : MessageId
     if(MessageId != null){
         
                  
        if ( MessageId.getBytes().length > 200)
        {
           errors.add("MessageId", new ActionMessage("messageid.error.stringlength"));
        }
     }
      
     //validate the field : QueueName
     if(QueueName != null){
         
                  
        if ( QueueName.getBytes().length > 200)
        {
           errors.add("QueueName", new ActionMessage("queuename.error.stringlength"));
        }
     }
      
     //validate the field : MessageState
     if(MessageState != null){
         
                  
        if ( MessageState.getBytes().length > 200)
        {
           errors.add("MessageState", new ActionMessage("messagestate.error.stringlength"));
        }
     }
      
     //validate the field : Destination
     if(Destination != null){
         
                  
        if ( Destination.getBytes().length > 200)
        {
           errors.add("Destination", new ActionMessage("destination.error.stringlength"));
        }
     }
      
     //validate the field : MessageName
     if(MessageName != null){
         
                  
        if ( MessageName.getBytes().length > 200)
        {
           errors.add("MessageName", new ActionMessage("messagename.error.stringlength"));
        }
     }
      

    

     
	    	
    	
     return errors;
  }
  

	
}
