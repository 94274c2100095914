/*
 * Holds the scheduling-policy form values as public strings that Struts binds from the request
 * through the get/set pairs, and checks them in validate. Each value X has companions X___ and
 * X___hide. reset clears the base and ___hide values before binding. validate then checks the
 * name's byte length and presence, parses the dates strictly and rewrites the numbers as formatted
 * text. Because validate rewrites fields in place, after it runs they hold the normalized text
 * instead of the raw input, and all problems are gathered into one ActionErrors instead of
 * stopping at the first.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class SchedulingPolicyForm extends ActionForm implements SchedulingPolicyConstants {


	
	/**
	 * Every field starts null, and validate treats null and the empty string alike as a missing
	 * value.
	 */
	public String SchedulingPolicyName   = null;
	public String SchedulingPolicyName___hide = null;
	public String StartingTime   = null;
	public String StartingTime___   = null;
	public String StartingTime___hide = null;
	public String Periodicity   = null;
	public String Periodicity___   = null;
	public String Periodicity___hide = null;
	public String RefreshInterval   = null;
	public String RefreshInterval___   = null;
	public String RefreshInterval___hide = null;
	public String BackupsNumber   = null;
	public String BackupsNumber___   = null;
	public String BackupsNumber___hide = null;


	


	public String getSchedulingpolicyname()
	{
		return (SchedulingPolicyName);
	}
	


	public void setSchedulingpolicyname (String value)
	{
		this.SchedulingPolicyName = value;
	}
	


	public String getSchedulingpolicyname___hide()
	{
		return (SchedulingPolicyName___hide);
	}
	


	public void setSchedulingpolicyname___hide(String value) {
		this.SchedulingPolicyName___hide =value;
	} 
	


	public String getStartingtime()
	{
		return (StartingTime);
	}
	


	public void setStartingtime (String value)
	{
		this.StartingTime = value;
	}
	


	public String getStartingtime___()
	{
		return (StartingTime___);
	}
	


	public void setStartingtime___ (String value)
	{
		this.StartingTime___ = value;
	}
	


	public String getStartingtime___hide()
	{
		return (StartingTime___hide);
	}
	


	public void setStartingtime___hide(String value) {
		this.StartingTime___hide =value;
	} 
	


	public String getPeriodicity()
	{
		return (Periodicity);
	}
	


	public void setPeriodicity (String value)
	{
		this.Periodicity = value;
	}
	


	public String getPeriodicity___()
	{
		return (Periodicity___);
	}
	


	public void setPeriodicity___ (String value)
	{
		this.Periodicity___ = value;
	}
	


	public String getPeriodicity___hide()
	{
		return (Periodicity___hide);
	}
	


	public void setPeriodicity___hide(String value) {
		this.Periodicity___hide =value;
	} 
	


	public String getRefreshinterval()
	{
		return (RefreshInterval);
	}
	


	public void setRefreshinterval (String value)
	{
		this.RefreshInterval = value;
	}
	


	public String getRefreshinterval___()
	{
		return (RefreshInterval___);
	}
	


	public void setRefreshinterval___ (String value)
	{
		this.RefreshInterval___ = value;
	}
	


	public String getRefreshinterval___hide()
	{
		return (RefreshInterval___hide);
	}
	


	public void setRefreshinterval___hide(String value) {
		this.RefreshInterval___hide =value;
	} 
	


	public String getBackupsnumber()
	{
		return (BackupsNumber);
	}
	


	public void setBackupsnumber (String value)
	{
		this.BackupsNumber = value;
	}
	


	public String getBackupsnumber___()
	{
		return (BackupsNumber___);
	}
	


	public void setBackupsnumber___ (String value)
	{
		this.BackupsNumber___ = value;
	}
	


	public String getBackupsnumber___hide()
	{
		return (BackupsNumber___hide);
	}
	


	public void setBackupsnumber___hide(String value) {
		this.BackupsNumber___hide =value;
	} 
	


	/**
	 * Only the base and ___hide fields are cleared. StartingTime___, Periodicity___,
	 * RefreshInterval___ and BackupsNumber___ keep whatever value a form instance already held
	 * until the request binds a new one.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		super.reset(mapping,request);

		SchedulingPolicyName  = null;
		SchedulingPolicyName___hide = null;
		StartingTime  = null;
		StartingTime___hide = null;
		Periodicity  = null;
		Periodicity___hide = null;
		RefreshInterval  = null;
		RefreshInterval___hide = null;
		BackupsNumber  = null;
		BackupsNumber___hide = null;
	}


		

	/**
	 * Errors for an X___ field are filed under the base property name X, with message keys that
	 * carry the ___ suffix, so both ends of a pair report under one property.
	 */
	public ActionErrors validate (ActionMapping mapping,HttpServletRequest request)
	{
		SimpleDateFormat date_formatter = new SimpleDateFormat("dd-MM-yyyy");
		date_formatter.setLenient(false);
		ActionErrors errors = new ActionErrors();
	
		if (SchedulingPolicyName != null) {
			int SchedulingPolicyName_maxlen = 200;
			// The limit counts bytes in the platform default charset, not characters. Under UTF-8,
			// 100 two-byte characters make 200 bytes and pass, while 101 make 202 and fail.
			int SchedulingPolicyName_length = SchedulingPolicyName.getBytes().length;
			if (SchedulingPolicyName_length > SchedulingPolicyName_maxlen) {
				errors.add("SchedulingPolicyName",new ActionMessage("schedulingpolicyname.error.stringlength"));
			}
		}
	
		// The name is not trimmed, so a value of only spaces passes this check. A null name skips
		// the length check above and gets only this error.
		if (SchedulingPolicyName == null || SchedulingPolicyName.equals("") ) {
			errors.add("SchedulingPolicyName",new ActionMessage("schedulingpolicyname.error.empty"));
		}
	
		Date StartingTime_temp =null;
		Date StartingTime___temp =null;
		// StartingTime is optional: null or empty skips parsing with no error. A valid value is
		// trimmed and reformatted, so "1-2-2020" is stored back as "01-02-2020".
		if (StartingTime != null && !StartingTime.equals("")) {
		try {
			// The formatter is strict but ignores trailing text. So "32-01-2020" gets the format
			// error, while "01-02-2020 00:00:00" is rewritten as "01-02-2020".
			StartingTime_temp = date_formatter.parse( StartingTime.trim() );
			StartingTime =  date_formatter.format( StartingTime_temp);
		}
		catch (Exception e) {
			errors.add("StartingTime",new ActionMessage ("startingtime.error.dateformat"));
		}
	}
		// The upper date is parsed the same way, but its error is filed under StartingTime.
		if (StartingTime___!= null && !StartingTime___.equals("")) {
			try {
				StartingTime___temp = date_formatter.parse( StartingTime___.trim() );
				StartingTime___ =  date_formatter.format( StartingTime___temp );
			}
			catch (Exception e) {
				errors.add("StartingTime",new ActionMessage ("startingtime___.error.dateformat"));
			}
		}
		try {
		// Periodicity is required. When it is empty, this check adds the empty error and the parse
		// below is skipped, so it never gets a format error as well.
		if (Periodicity == null || Periodicity.equals("")) {
			errors.add("Periodicity",new ActionMessage("periodicity.error.empty"));
		}
		if (Periodicity != null && !Periodicity.equals("")) {
			// The default-locale parse keeps only a leading number and drops the fraction. In a
			// locale with comma grouping and a dot decimal, "1234.7abc" parses to 1234.7, intValue
			// gives 1234, and it is stored as "1,234". Input with no leading number throws
			// ParseException, which the catch turns into the format error.
			Periodicity = NumberFormat.getNumberInstance().format (NumberFormat.getInstance().parse(Periodicity.trim()).intValue());
		}
		}catch (Exception e) {
			errors.add("Periodicity",new ActionMessage ("periodicity.error.numberformat"));
		}
		try {
		// Unlike the base field, this value is stored as the parsed Number's toString. No grouping
		// is added and the fraction is kept, so "1,234.5" becomes "1234.5".
		if (Periodicity___ != null) {
			if (Periodicity___ != null && !Periodicity___.equals("")) {
				Periodicity___ = NumberFormat.getInstance().parse(Periodicity___.trim()).toString();
			}
		}
		}catch (Exception e) {
			errors.add("Periodicity",new ActionMessage ("periodicity___.error.numberformat"));
		}
		try {
		// RefreshInterval has no empty check, so leaving it blank is accepted. A value that is
		// present is truncated and grouped like Periodicity.
		if (RefreshInterval != null && !RefreshInterval.equals("")) {
			RefreshInterval = NumberFormat.getNumberInstance().format (NumberFormat.getInstance().parse(RefreshInterval.trim()).intValue());
		}
		}catch (Exception e) {
			errors.add("RefreshInterval",new ActionMessage ("refreshinterval.error.numberformat"));
		}
		try {
		if (RefreshInterval___ != null) {
			if (RefreshInterval___ != null && !RefreshInterval___.equals("")) {
				RefreshInterval___ = NumberFormat.getInstance().parse(RefreshInterval___.trim()).toString();
			}
		}
		}catch (Exception e) {
			errors.add("RefreshInterval",new ActionMessage ("refreshinterval___.error.numberformat"));
		}
		try {
		// BackupsNumber is required and rewritten the same way as Periodicity.
		if (BackupsNumber == null || BackupsNumber.equals("") ) {
			errors.add("BackupsNumber",new ActionMessage("backupsnumber.error.empty"));
		}
		if (BackupsNumber != null && !BackupsNumber.equals("")) {
			BackupsNumber = NumberFormat.getNumberInstance().format (NumberFormat.getInstance().parse(BackupsNumber.trim()).intValue());
		}
		}catch (Exception e) {
			errors.add("BackupsNumber",new ActionMessage ("backupsnumber.error.numberformat"));
		}
		try {
		if (BackupsNumber___ != null) {
			if (BackupsNumber___ != null && !BackupsNumber___.equals("")) {
				BackupsNumber___ = NumberFormat.getInstance().parse(BackupsNumber___.trim()).toString();
			}
		}
		}catch (Exception e) {
			errors.add("BackupsNumber",new ActionMessage ("backupsnumber___.error.numberformat"));
		}

		// An empty ActionErrors tells Struts the form passed.
		return errors;
	}  
	
}
