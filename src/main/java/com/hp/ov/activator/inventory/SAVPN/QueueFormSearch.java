/*
 * Checks the Queue fields when they are used as a search form, where every field is optional and
 * SleepTime and SleepTime___ form a start and end pair. Fields, accessors and reset are inherited
 * from QueueForm; only validate differs, applying the 200-byte limits and then the range checks.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This is the bean class for table Queue.
 * It simply encapsulate the attributes of Queue table.
 *
 *
 */
public class QueueFormSearch extends QueueForm implements QueueConstants{

  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
  {
     ActionErrors errors = new ActionErrors();
     //validate the field : Name
     if(Name != null){
         
                  
        if ( Name.getBytes().length > 200)
        {
           errors.add("Name", new ActionMessage("name.error.stringlength"));
        }
     }
      
     //validate the field : Type
     if(Type != null){
         
                  
        if ( Type.getBytes().length > 200)
        {
           errors.add("Type", new ActionMessage("type.error.stringlength"));
        }
     }
      
     //validate the field : State
     if(State != null){
         
                  
        if ( State.getBytes().length > 200)
        {
           errors.add("State", new ActionMessage("state.error.stringlength"));
        }
     }
      
     //validate the field : EmailServer
     if(EmailServer != null){
         
                  
        if ( EmailServer.getBytes().length > 200)
        {
           errors.add("EmailServer", new ActionMessage("emailserver.error.stringlength"));
        }
     }
      
     //validate the field : NB_Service
     if(NB_Service != null){
         
                  
        if ( NB_Service.getBytes().length > 200)
        {
           errors.add("NB_Service", new ActionMessage("nb_service.error.stringlength"));
        }
     }
      

     //validate the field : SleepTime
          if(SleepTime___ != null && !(SleepTime___.equals("")))
           if (SleepTime == null || SleepTime.equals(""))
              errors.add("SleepTime", new ActionMessage("sleeptime.error.onlyendvalue"));
    
          // Stays 0 when the start is empty or unreadable, so the end value is then compared
          // against 0; an end given with no start has already added the onlyendvalue error above.
          int SleepTimeValue = 0;
          NumberFormat formatter = NumberFormat.getNumberInstance();
      try {
              if ( SleepTime != null && !(SleepTime.equals("")) )
              {

                  // parse(String) accepts a readable prefix, so "12abc" reads as 12; the start is
                  // then rewritten as a locale-formatted whole number with any fraction dropped.
                  Number myNumber = formatter.getInstance().parse(SleepTime.trim());
                  SleepTime = formatter.format(myNumber.intValue());

                  SleepTimeValue = myNumber.intValue();
              }
      } catch (Exception e){
              errors.add("SleepTime", new ActionMessage("sleeptime___.error.numberformat"));
      }
          
      try {
              if ( SleepTime___ != null && !(SleepTime___.equals("")) )
              {

                  Number endNumber = formatter.getInstance().parse(SleepTime___.trim());
                  // The end is rewritten the same way, so in an English locale "1000" is stored
                  // back as "1,000".
                  SleepTime___ = formatter.format(endNumber.intValue());

                  // The end must be strictly greater than the start: start "10" with end "10" or
                  // "9" adds the between error, while end "11" passes.
                  if (endNumber.intValue() <= SleepTimeValue)
                      errors.add("SleepTime", new ActionMessage("sleeptime.error.numberbetween"));

              }
      } catch (Exception e){
              errors.add("SleepTime", new ActionMessage("sleeptime.error.numberformat"));
      }
              
      

    

     
	    	
    	
     return errors;
  }
  

	
}
