/*
 * Holds the submitted values for a delayed activation: a name, a retry count and a
 * days/hours/minutes delay. It checks them and normalises them before an action uses them. Struts
 * fills the public members through the setters, calls reset before populating and then calls
 * validate, whose ActionErrors are keyed by the field names from DelayedActivationConstants. Each
 * numeric field has a plain member plus a ___ companion that is parsed separately, and a ___hide
 * member that is stored but never validated. validate rewrites the numeric members in place, so
 * anything reading them afterwards sees the reformatted text, not what the user typed.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class DelayedActivationForm extends ActionForm implements  DelayedActivationConstants {
    ////////////////////////////////////////////////////////
    // Data Members                                       //
    ////////////////////////////////////////////////////////
   public String DAName =  null;
   /**
    * The ___ members hold a second value for the same field, which the search subclass treats as a
    * range end. The ___hide members are only stored and returned by this class.
    */
   public String DAName___hide =  null;
   public String NumberOfRetries =  null;
   public String NumberOfRetries___ =  null;
   public String NumberOfRetries___hide =  null;
   public String Days =  null;
   public String Days___ =  null;
   public String Days___hide =  null;
   public String Hours =  null;
   public String Hours___ =  null;
   public String Hours___hide =  null;
   public String Minutes =  null;
   public String Minutes___ =  null;
   public String Minutes___hide =  null;
   
    ////////////////////////////////////////////////////////
    // Creates a new instance of DelayedActivationForm    // 
    ////////////////////////////////////////////////////////
    public DelayedActivationForm() {
    }
    
    ////////////////////////////////////////////////////////
    // Setters and Getters for the Data Members           //
    ////////////////////////////////////////////////////////
	   public String getDaname( ) {
		return DAName;
	}
	public void setDaname( String daname ) {
		this.DAName = daname;
	}
	   public String getDaname___hide( ) {
		return DAName___hide;
	}
	public void setDaname___hide( String daname___hide ) {
		this.DAName___hide = daname___hide;
	}
	   public String getNumberofretries( ) {
		return NumberOfRetries;
	}
	public void setNumberofretries( String numberOfRetries ) {
		this.NumberOfRetries = numberOfRetries;
	}
	   public String getNumberofretries___( ) {
		return NumberOfRetries___;
	}
	public void setNumberofretries___( String numberOfRetries___ ) {
		this.NumberOfRetries___ = numberOfRetries___;
	}
	   public String getNumberofretries___hide( ) {
		return NumberOfRetries___hide;
	}
	public void setNumberofretries___hide( String numberOfRetries___hide ) {
		this.NumberOfRetries___hide = numberOfRetries___hide;
	}
	   public String getDays( ) {
		return Days;
	}
	public void setDays( String days ) {
		this.Days = days;
	}
	   public String getDays___( ) {
		return Days___;
	}
	public void setDays___( String days___ ) {
		this.Days___ = days___;
	}
	   public String getDays___hide( ) {
		return Days___hide;
	}
	public void setDays___hide( String days___hide ) {
		this.Days___hide = days___hide;
	}
	   public String getHours( ) {
		return Hours;
	}
	public void setHours( String hours ) {
		this.Hours = hours;
	}
	   public String getHours___( ) {
		return Hours___;
	}
	public void setHours___( String hours___ ) {
		this.Hours___ = hours___;
	}
	   public String getHours___hide( ) {
		return Hours___hide;
	}
	public void setHours___hide( String hours___hide ) {
		this.Hours___hide = hours___hide;
	}
	   public String getMinutes( ) {
		return Minutes;
	}
	public void setMinutes( String minutes ) {
		this.Minutes = minutes;
	}
	   public String getMinutes___( ) {
		return Minutes___;
	}
	public void setMinutes___( String minutes___ ) {
		this.Minutes___ = minutes___;
	}
	   public String getMinutes___hide( ) {
		return Minutes___hide;
	}
	public void setMinutes___hide( String minutes___hide ) {
		this.Minutes___hide = minutes___hide;
	}

    ////////////////////////////////////////////////////////
    // reset : overriden from ActionForm                  //
    ////////////////////////////////////////////////////////
    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        // Clears the plain and ___hide members before Struts repopulates the form. The ___ members
        // (NumberOfRetries___, Days___, Hours___, Minutes___) are not cleared here, so they keep
        // their last value until a request sets them.
        super.reset(mapping, request);
        DAName = null;
        DAName___hide = null;
        NumberOfRetries = null;
        NumberOfRetries___hide = null;
        Days = null;
        Days___hide = null;
        Hours = null;
        Hours___hide = null;
        Minutes = null;
        Minutes___hide = null;
    } 
    
    ////////////////////////////////////////////////////////
    // validate : overriden from ActionForm               //
    ////////////////////////////////////////////////////////
    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
	                // Length is counted in bytes of the platform default charset, not in
	                // characters. For example, 150 characters of which 60 take two bytes make 210
	                // bytes and are rejected.
	                if (DAName !=null && DAName.getBytes().length > 200 ){
	                    errors.add(DANAME_FIELD, new ActionMessage(DANAME____STRINGLENGTHERROR));   
	                }
        // Required check: null and "" both count as empty, but a string of spaces passes. This
        // check and the length check never fire together, because the length error needs more than
        // 200 bytes.
        if ((DAName==null || DAName.equals(""))) {
            errors.add(DANAME_FIELD, new ActionMessage(DANAME_EMPTY));
        };
        try{
                    // The empty check and the parse share one try block. An empty value gets only
                    // the EMPTY error, because the guarded parse below is skipped.
                    if ((NumberOfRetries==null || NumberOfRetries.equals(""))) {
                        errors.add(NUMBEROFRETRIES_FIELD, new ActionMessage(NUMBEROFRETRIES_EMPTY));
                    }
                    // Parses with the default-locale NumberFormat, truncates with intValue and
                    // writes the formatted int back into the member. Parsing stops at the first
                    // unusable character, so "7.9x" becomes "7", and "1234" becomes "1,234" in an
                    // English locale. Text with no leading number throws and is caught as a format
                    // error.
                    if (NumberOfRetries != null && ! NumberOfRetries.equals(""))
                        NumberOfRetries = java.text.NumberFormat.getNumberInstance().format(java.text.NumberFormat.getInstance().parse(NumberOfRetries.trim()).intValue());
        }catch (Exception nfe) {
            errors.add(NUMBEROFRETRIES_FIELD, new ActionMessage(NUMBEROFRETRIES_NUMBER_FORMAT_ERROR));
        }
        // The companion value is optional: null or "" adds no error. When present it is parsed the
        // same way but kept unrounded through Number.toString, so "2.5" stays "2.5" and "3" stays
        // "3". Only text with no leading number fails, and it fails with the ___ format key.
        if (NumberOfRetries___ != null ) {
                try{
                        if (NumberOfRetries___ != null && ! NumberOfRetries___.equals("")){
                            java.text.NumberFormat nf;
                            nf = java.text.NumberFormat.getInstance();
                            NumberOfRetries___ = nf.parse(NumberOfRetries___.trim()).toString();
                        }
                } catch (Exception nfe) {
                    errors.add(NUMBEROFRETRIES_FIELD, new ActionMessage(NUMBEROFRETRIES____NUMBER_FORMAT_ERROR));
                }
        }
        try{
                    // Days follows the NumberOfRetries pattern: required, truncated to an int and
                    // reformatted. No range is checked, so a value such as "-3" passes.
                    if ((Days==null || Days.equals(""))) {
                        errors.add(DAYS_FIELD, new ActionMessage(DAYS_EMPTY));
                    }
                    if (Days != null && ! Days.equals(""))
                        Days = java.text.NumberFormat.getNumberInstance().format(java.text.NumberFormat.getInstance().parse(Days.trim()).intValue());
        }catch (Exception nfe) {
            errors.add(DAYS_FIELD, new ActionMessage(DAYS_NUMBER_FORMAT_ERROR));
        }
        if (Days___ != null ) {
                try{
                        if (Days___ != null && ! Days___.equals("")){
                            java.text.NumberFormat nf;
                            nf = java.text.NumberFormat.getInstance();
                            Days___ = nf.parse(Days___.trim()).toString();
                        }
                } catch (Exception nfe) {
                    errors.add(DAYS_FIELD, new ActionMessage(DAYS____NUMBER_FORMAT_ERROR));
                }
        }
        // Hours and Minutes repeat the same steps with their own keys. No upper bound is enforced,
        // so 30 hours or 90 minutes are accepted as entered.
        try{
                    if ((Hours==null || Hours.equals(""))) {
                        errors.add(HOURS_FIELD, new ActionMessage(HOURS_EMPTY));
                    }
                    if (Hours != null && ! Hours.equals(""))
                        Hours = java.text.NumberFormat.getNumberInstance().format(java.text.NumberFormat.getInstance().parse(Hours.trim()).intValue());
        }catch (Exception nfe) {
            errors.add(HOURS_FIELD, new ActionMessage(HOURS_NUMBER_FORMAT_ERROR));
        }
        if (Hours___ != null ) {
                try{
                        if (Hours___ != null && ! Hours___.equals("")){
                            java.text.NumberFormat nf;
                            nf = java.text.NumberFormat.getInstance();
                            Hours___ = nf.parse(Hours___.trim()).toString();
                        }
                } catch (Exception nfe) {
                    errors.add(HOURS_FIELD, new ActionMessage(HOURS____NUMBER_FORMAT_ERROR));
                }
        }
        try{
                    if ((Minutes==null || Minutes.equals(""))) {
                        errors.add(MINUTES_FIELD, new ActionMessage(MINUTES_EMPTY));
                    }
                    if (Minutes != null && ! Minutes.equals(""))
                        Minutes = java.text.NumberFormat.getNumberInstance().format(java.text.NumberFormat.getInstance().parse(Minutes.trim()).intValue());
        }catch (Exception nfe) {
            errors.add(MINUTES_FIELD, new ActionMessage(MINUTES_NUMBER_FORMAT_ERROR));
        }
        if (Minutes___ != null ) {
                try{
                        if (Minutes___ != null && ! Minutes___.equals("")){
                            java.text.NumberFormat nf;
                            nf = java.text.NumberFormat.getInstance();
                            Minutes___ = nf.parse(Minutes___.trim()).toString();
                        }
                } catch (Exception nfe) {
                    errors.add(MINUTES_FIELD, new ActionMessage(MINUTES____NUMBER_FORMAT_ERROR));
                }
        }
                    // Errors for every field are gathered in one pass, so several fields can each
                    // carry a message at once. An empty result means no check failed, and the
                    // numeric members have already been rewritten either way.
                    return errors;
    }
    
}
