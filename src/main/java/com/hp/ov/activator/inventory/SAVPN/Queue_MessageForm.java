/*
 * Holds the text of one Queue_Message record from a Struts form and checks it on submit. Each
 * column is a public String, all but Message have a ___hide companion, and the accessors only read
 * and write the fields. reset clears every field before request binding. validate applies a
 * 200-byte limit to every field except Message and requires QueueName, MessageState and
 * MessageName.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This is the bean class for table Queue_Message.
 * It simply encapsulate the attributes of Queue_Message table.
 *
 *
 */
public class Queue_MessageForm extends ActionForm implements Queue_MessageConstants{


  //MessageId field 
  public String MessageId = null;
  public String MessageId___hide = null;
    
  /**
   * Accessor names lower-case everything after the first letter, so the bound bean property is
   * messageid rather than MessageId; request parameters and page tags must use that form.
   */
  public String getMessageid()
  {
     return MessageId;
  }
	
  public void setMessageid(String value)
  {
     this.MessageId = value;
  }
  
  public String getMessageid___hide()
  {
     return MessageId___hide;
  }
	
  public void setMessageid___hide(String value)
  {
     this.MessageId___hide = value;
  }
  
    
  //QueueName field 
  public String QueueName = null;
  public String QueueName___hide = null;
    
  public String getQueuename()
  {
     return QueueName;
  }
	
  public void setQueuename(String value)
  {
     this.QueueName = value;
  }
  
  public String getQueuename___hide()
  {
     return QueueName___hide;
  }
	
  public void setQueuename___hide(String value)
  {
     this.QueueName___hide = value;
  }
  
    
  //MessageState field 
  public String MessageState = null;
  public String MessageState___hide = null;
    
  public String getMessagestate()
  {
     return MessageState;
  }
	
  public void setMessagestate(String value)
  {
     this.MessageState = value;
  }
  
  public String getMessagestate___hide()
  {
     return MessageState___hide;
  }
	
  public void setMessagestate___hide(String value)
  {
     this.MessageState___hide = value;
  }
  
    
  //Destination field 
  public String Destination = null;
  public String Destination___hide = null;
    
  public String getDestination()
  {
     return Destination;
  }
	
  public void setDestination(String value)
  {
     this.Destination = value;
  }
  
  public String getDestination___hide()
  {
     return Destination___hide;
  }
	
  public void setDestination___hide(String value)
  {
     this.Destination___hide = value;
  }
  
    
  //MessageName field 
  public String MessageName = null;
  public String MessageName___hide = null;
    
  public String getMessagename()
  {
     return MessageName;
  }
	
  public void setMessagename(String value)
  {
     this.MessageName = value;
  }
  
  public String getMessagename___hide()
  {
     return MessageName___hide;
  }
	
  public void setMessagename___hide(String value)
  {
     this.MessageName___hide = value;
  }
  
    
  //Message field 
  public String Message = null;
  
  /**
   * Message has no companion field and no checks in validate, so any length or a null value
   * passes.
   */
  public String getMessage()
  {
     return Message;
  }
	
  public void setMessage(String value)
  {
     this.Message = value;
  }
    
  /**
   * Clears all eleven fields, so a value missing from the next request stays null instead of
   * keeping the previous one.
   */
  public void reset(ActionMapping mapping, HttpServletRequest request)
  {
        
     super.reset(mapping, request);
        
     this.MessageId = null;
     this.MessageId___hide = null;
     this.QueueName = null;
     this.QueueName___hide = null;
     this.MessageState = null;
     this.MessageState___hide = null;
     this.Destination = null;
     this.Destination___hide = null;
     this.MessageName = null;
     this.MessageName___hide = null;
     this.Message = null;
  }

    
  /**
   * Checks run in field order and each failure adds its own message under the field's property
   * name; a non-empty result makes Struts return to the input page instead of running the action.
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
  {
     ActionErrors errors = new ActionErrors();
     //validate the field : MessageId
     if(MessageId != null){
         
                  
        // Counts bytes in the platform default charset, so multi-byte text reaches the limit
        // sooner: 70 three-byte characters in UTF-8 make 210 bytes and fail.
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
      
    
   // Null and empty are treated alike: a null QueueName skips the length check and gets only this
   // error, and whitespace-only text passes because it is not empty.
   if(QueueName == null || QueueName.equals(""))
   {
      errors.add("QueueName", new ActionMessage("queuename.error.empty"));
   }      
    
     //validate the field : MessageState
     if(MessageState != null){
         
                  
        if ( MessageState.getBytes().length > 200)
        {
           errors.add("MessageState", new ActionMessage("messagestate.error.stringlength"));
        }
     }
      
    
   if(MessageState == null || MessageState.equals(""))
   {
      errors.add("MessageState", new ActionMessage("messagestate.error.empty"));
   }      
    
     //validate the field : Destination
     if(Destination != null){
         
                  
        // Destination is length-checked only, so it may be null or empty.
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
      
    
   if(MessageName == null || MessageName.equals(""))
   {
      errors.add("MessageName", new ActionMessage("messagename.error.empty"));
   }      
    

     
    	
     return errors;
  }
  
	
}
