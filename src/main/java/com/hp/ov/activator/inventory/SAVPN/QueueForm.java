/*
 * Holds the text of one Queue record as submitted by a Struts form and checks it before an action
 * uses it. Each column is a public String with a paired ___hide string, and SleepTime also has a
 * ___ string; the getters and setters only read and write these fields. reset sets the fields back
 * to null before a request is bound. validate then applies byte-length, required-field and number
 * checks, and as a side effect rewrites SleepTime and SleepTime___ into formatted text.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;
import java.text.ParsePosition;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This is the bean class for table Queue.
 * It simply encapsulate the attributes of Queue table.
 *
 *
 */
public class QueueForm extends ActionForm implements QueueConstants{


  //Name field 
  public String Name = null;
  public String Name___hide = null;
    
  public String getName()
  {
     return Name;
  }
	
  public void setName(String value)
  {
     this.Name = value;
  }
  
  public String getName___hide()
  {
     return Name___hide;
  }
	
  public void setName___hide(String value)
  {
     this.Name___hide = value;
  }
  
    
  //Type field 
  public String Type = null;
  public String Type___hide = null;
    
  public String getType()
  {
     return Type;
  }
	
  public void setType(String value)
  {
     this.Type = value;
  }
  
  public String getType___hide()
  {
     return Type___hide;
  }
	
  public void setType___hide(String value)
  {
     this.Type___hide = value;
  }
  
    
  //State field 
  public String State = null;
  public String State___hide = null;
    
  public String getState()
  {
     return State;
  }
	
  public void setState(String value)
  {
     this.State = value;
  }
  
  public String getState___hide()
  {
     return State___hide;
  }
	
  public void setState___hide(String value)
  {
     this.State___hide = value;
  }
  
    
  //EmailServer field 
  public String EmailServer = null;
  public String EmailServer___hide = null;
    
  /**
   * The accessor names lower-case everything after the first letter (getEmailserver,
   * getNb_service), so the bean property a page or request parameter binds to is that lower-cased
   * form, not the field name.
   */
  public String getEmailserver()
  {
     return EmailServer;
  }
	
  public void setEmailserver(String value)
  {
     this.EmailServer = value;
  }
  
  public String getEmailserver___hide()
  {
     return EmailServer___hide;
  }
	
  public void setEmailserver___hide(String value)
  {
     this.EmailServer___hide = value;
  }
  
    
  //NB_Service field 
  public String NB_Service = null;
  public String NB_Service___hide = null;
    
  public String getNb_service()
  {
     return NB_Service;
  }
	
  public void setNb_service(String value)
  {
     this.NB_Service = value;
  }
  
  public String getNb_service___hide()
  {
     return NB_Service___hide;
  }
	
  public void setNb_service___hide(String value)
  {
     this.NB_Service___hide = value;
  }
  
    
  //SleepTime field 
  public String SleepTime = null;
  /**
   * Second SleepTime value with its own accessors; validate parses it only when it is non-empty
   * and never requires it.
   */
  public String SleepTime___ = null;
  public String SleepTime___hide = null;
    
  public String getSleeptime()
  {
     return SleepTime;
  }
	
  public void setSleeptime(String value)
  {
     this.SleepTime = value;
  }
  
  public String getSleeptime___()
  {
     return SleepTime___;
  }
	
  public void setSleeptime___(String value)
  {
     this.SleepTime___ = value;
  }
  
  public String getSleeptime___hide()
  {
     return SleepTime___hide;
  }
	
  public void setSleeptime___hide(String value)
  {
     this.SleepTime___hide = value;
  }
  
    
  /**
   * Struts calls this before request parameters are copied in, so values from an earlier request
   * do not carry over into a new one.
   */
  public void reset(ActionMapping mapping, HttpServletRequest request)
  {
        
     super.reset(mapping, request);
        
     this.Name = null;
     this.Name___hide = null;
     this.Type = null;
     this.Type___hide = null;
     this.State = null;
     this.State___hide = null;
     this.EmailServer = null;
     this.EmailServer___hide = null;
     this.NB_Service = null;
     this.NB_Service___hide = null;
     this.SleepTime = null;
     this.SleepTime___hide = null;
  }

    
  /**
   * Collects every failing check instead of stopping at the first, so one field can carry more
   * than one message key; an empty result lets the request proceed.
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
  {
     ActionErrors errors = new ActionErrors();
     //validate the field : Name
     if(Name != null){
         
                  
        // The limit counts bytes in the platform default charset, not characters: with UTF-8, 100
        // two-byte characters make 200 bytes and pass, while 101 of them make 202 bytes and fail.
        if ( Name.getBytes().length > 200)
        {
           errors.add("Name", new ActionMessage("name.error.stringlength"));
        }
     }
      
    
   // Null and empty both count as missing, so a null Name gets only the empty error, while a
   // 201-byte Name gets only the length error.
   if(Name == null || Name.equals(""))
   {
      errors.add("Name", new ActionMessage("name.error.empty"));
   }      
    
     //validate the field : Type
     if(Type != null){
        
                  
        if ( Type.getBytes().length > 200)
        {
           errors.add("Type", new ActionMessage("type.error.stringlength"));
        }
     }
      
    
   if(Type == null || Type.equals(""))
   {
      errors.add("Type", new ActionMessage("type.error.empty"));
   }      
    
     //validate the field : State
     if(State != null){
         
                  
        // State and NB_Service are length-checked only, so null or empty values pass.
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
      
    
   if(EmailServer == null || EmailServer.equals(""))
   {
      errors.add("EmailServer", new ActionMessage("emailserver.error.empty"));
   }      
    
     //validate the field : NB_Service
     if(NB_Service != null){
         
                  
        if ( NB_Service.getBytes().length > 200)
        {
           errors.add("NB_Service", new ActionMessage("nb_service.error.stringlength"));
        }
     }
      
    

     //validate the field : SleepTime


      try {
    
              // Whitespace-only text is not equal to the empty string, so it skips this error and
              // fails the number check instead: "  " trims to an empty string that parse cannot
              // read.
              if (SleepTime == null || SleepTime.equals("")) {
                  errors.add("SleepTime", new ActionMessage("sleeptime.error.empty"));
              }



                  if ( SleepTime != null && !(SleepTime.equals("")) )
              {

                  NumberFormat formatter = NumberFormat.getNumberInstance();
                  // The whole trimmed text must be a number, so "12abc" or text with no leading
                  // number throws and lands in the catch below.
                  String trimmedSleepTime = SleepTime.trim();
                  ParsePosition parsePosition = new ParsePosition(0);
                  // getInstance is static, so this parses with a fresh default-locale format
                  // rather than the formatter variable; the ParsePosition records how far parsing
                  // got.
                  Number myNumber = formatter.getInstance().parse(trimmedSleepTime, parsePosition);
                  // A null result means nothing at the start could be read; an index short of the
                  // length means text was left over, as in "5 s", which stops at index 1 of 3.
                  if (myNumber == null || parsePosition.getIndex() != trimmedSleepTime.length()) {
                      throw new NumberFormatException(trimmedSleepTime);
                  }
                  // Stores the value back as a locale-formatted whole number and drops any
                  // fraction: in an English locale "1500.7" becomes 1500 and is written back as
                  // "1,500", so the field no longer holds what the user typed.
                  SleepTime = formatter.format(myNumber.intValue());

              }
      } catch (Exception e){
              // Any exception in the block, including the NumberFormatException thrown above,
              // lands here and adds the number-format key under the SleepTime property.
              errors.add("SleepTime", new ActionMessage("sleeptime.error.numberformat"));
      }
          
          
          if (SleepTime___ != null){
      try {
              if ( SleepTime___ != null && !(SleepTime___.equals("")) )
              {

                  // This parse(String) form needs only a readable prefix and ignores trailing
                  // text, so "12abc" yields 12 without error; only text with no leading number
                  // throws ParseException.
                  Number myNumber = NumberFormat.getInstance().parse(SleepTime___.trim());
                  // toString drops grouping: "1,500" parses to 1500 and is stored as "1500", while
                  // a fractional value such as "2.5" keeps its fraction.
                  SleepTime___ = myNumber.toString();

              }
      } catch (Exception e){
              // The message is filed under the SleepTime property, so it is grouped with the
              // SleepTime messages rather than under a property of its own.
              errors.add("SleepTime", new ActionMessage("sleeptime___.error.numberformat"));
      }
        }  
          
      

     
    	
     return errors;
  }
  
	
}
