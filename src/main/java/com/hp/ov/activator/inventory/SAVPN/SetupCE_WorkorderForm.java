/*
 * Struts form bean for a SetupCE_Workorder. It holds ServiceId and WOName (each with a ___hide
 * companion), WO_Content, and the date strings creationtime and creationtime___ plus
 * creationtime___hide. After reset clears the fields and the framework fills them, validate
 * length-checks and requires the two text fields, requires creationtime, and strictly parses both
 * dates as dd-MM-yyyy. Dates that parse are written back in canonical form, so validate changes
 * the form's state as well as reporting errors.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.SimpleDateFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Struts Form for SetupCE_Workorder Bean
 */
public class SetupCE_WorkorderForm
    extends ActionForm
                                          implements SetupCE_WorkorderConstants
{
      public String ServiceId = null;
  public String ServiceId___hide = null;
  public String getServiceid(){
        return ServiceId;
  }
  public void setServiceid(String v){
        ServiceId = v;
  }
    
  public String getServiceid___hide(){
        return ServiceId___hide;
  }
  public void setServiceid___hide(String v){
        ServiceId___hide = v; 
  }
    public String WOName = null;
  public String WOName___hide = null;
  public String getWoname(){
        return WOName;
  }
  public void setWoname(String v){
        WOName = v;
  }
    
  public String getWoname___hide(){
        return WOName___hide;
  }
  public void setWoname___hide(String v){
        WOName___hide = v; 
  }
    public String WO_Content = null;
  public String getWo_content(){
        return WO_Content;
  }
  public void setWo_content(String v){
        WO_Content = v;
  }
  /**
   * Kept as text. validate overwrites it with the dd-MM-yyyy form only when it parses, so a bad
   * entry stays exactly as typed.
   */
  public String creationtime = null;
  public String getCreationtime(){
        return creationtime;
  }
  public void setCreationtime(String v){
        creationtime = v;
  }
  /**
   * Second date field, and optional: a blank value passes, but a non-blank value must parse as
   * dd-MM-yyyy.
   */
  public String creationtime___ = null;
  public String getCreationtime___(){
        return creationtime___;
  }
  public void setCreationtime___(String v){
        creationtime___ = v;
  }
  public String creationtime___hide = null;
  public String getCreationtime___hide(){
        return creationtime___hide;
  }
  public void setCreationtime___hide(String v){
        creationtime___hide = v;
  }
  
  public SetupCE_WorkorderForm()
  {
    super();
  }
  
  public void reset(ActionMapping mapping,
                    HttpServletRequest request)
  {
    super.reset(mapping, request);
      ServiceId = null;
  ServiceId___hide = null;
    WOName = null;
  WOName___hide = null;
    WO_Content = null;
  creationtime = null;
  creationtime___ = null;
  creationtime___hide = null;
  }
  

  public ActionErrors validate(ActionMapping mapping,
                               HttpServletRequest request)
  {
  	// SimpleDateFormat holds mutable state and is not meant for concurrent use, so a new formatter
  	// is built on each call rather than shared across requests.
  	SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
  	// Non-lenient parsing rejects out-of-range parts such as month 13 instead of rolling them into
  	// the next year.
  	formatter.setLenient(false);
  	ActionErrors modErrors = new ActionErrors();
  	if ( (ServiceId != null) && ( ServiceId.getBytes().length >  200) )
  		modErrors.add(SERVICEID_FIELD, new ActionMessage(SERVICEID____STRINGLENGTHERROR));
  		
  		if ((ServiceId == null) || ServiceId.equals(""))
			modErrors.add(SERVICEID_FIELD, new ActionMessage(SERVICEID_EMPTY));
  	if ( (WOName != null) && ( WOName.getBytes().length >  200) )
  		modErrors.add(WONAME_FIELD, new ActionMessage(WONAME____STRINGLENGTHERROR));
  		
  		if ((WOName == null) || WOName.equals(""))
			modErrors.add(WONAME_FIELD, new ActionMessage(WONAME_EMPTY));
  	java.util.Date endDate = null;
	java.util.Date startDate = null;
	
		
		// A null or empty creationtime adds CREATIONTIME_EMPTY. The guard below then skips
		// parsing, so the field never also gets a format error.
		if ((creationtime == null) || creationtime.equals(""))
			modErrors.add(CREATIONTIME_FIELD, new ActionMessage(CREATIONTIME_EMPTY));
		
		// re-format the dates to dd-MM-yyyy
		if ( (creationtime != null) && !creationtime.equals(""))
		{
			try
			{
				// Parsing is strict, so "1-2-2024" is accepted but "31-02-2024" is a format
				// error. Writing the date back normalises the first to "01-02-2024".
				startDate = formatter.parse(creationtime.trim());
				creationtime = formatter.format(startDate);
			} 
			
			catch (Exception e) 
			{
				// Any exception from parse ends up here. The field keeps its original untrimmed
				// text and startDate stays null.
				modErrors.add(CREATIONTIME_FIELD, new ActionMessage(CREATIONTIME_DATE_FORMAT_ERROR));			
			}
		}	
		
		if ( (creationtime___ != null) && !creationtime___.equals(""))
		{
			try
			{
				// DateFormat.parse(String) need not consume the whole string, so surrounding
				// spaces (removed by trim) and trailing text after a valid date are accepted. The
				// write-back below drops them.
				endDate = formatter.parse(creationtime___.trim());
				creationtime___ = formatter.format(endDate);
			} 
		
			catch (Exception e) 
			{
				// The end-date error is filed under CREATIONTIME_FIELD rather than a property of
				// its own, so both date messages appear under that one key.
				modErrors.add(CREATIONTIME_FIELD, new ActionMessage(CREATIONTIME____DATE_FORMAT_ERROR));			
			}
		}
  	return modErrors;
}
}
