/*
 * Checks the scheduling-policy search form, reading each field and its ___ companion as the start
 * and end of a range. It reuses the parent's fields and reset but replaces validate with its own
 * rules. The name keeps its 200-byte limit, and no field is required. An end given without a start
 * is flagged. Dates and numbers are parsed and rewritten as in the parent, except that end numbers
 * are also truncated and grouped. Each parsed end must be strictly greater than its start.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;


public class SchedulingPolicyFormSearch extends SchedulingPolicyForm implements SchedulingPolicyConstants  {



	public ActionErrors validate (ActionMapping mapping,HttpServletRequest request)
	{
		SimpleDateFormat date_formatter = new SimpleDateFormat("dd-MM-yyyy");
		date_formatter.setLenient(false);
		ActionErrors errors = new ActionErrors();
	
		if( SchedulingPolicyName != null){
			int SchedulingPolicyName_maxlen = 200;
			int SchedulingPolicyName_length = SchedulingPolicyName.getBytes().length;
			if(SchedulingPolicyName_length  > SchedulingPolicyName_maxlen) {
				errors.add("SchedulingPolicyName",new ActionMessage("schedulingpolicyname.error.stringlength"));
			}
		}
	
		// An end date without a start date is reported, but the end is still parsed below.
		if(StartingTime___  != null &&  !StartingTime___.equals("")){
				if(StartingTime == null || StartingTime.equals(""))
				{
					errors.add("StartingTime",new ActionMessage ("startingtime.error.onlyendvalue"));
				}
			}
		Date StartingTime_temp =null;
		Date StartingTime___temp =null;
		if (StartingTime != null && !StartingTime.equals("")) {
			try {
				StartingTime_temp = date_formatter.parse( StartingTime.trim() );
				StartingTime =  date_formatter.format( StartingTime_temp );
			}
			catch (Exception e) {
				errors.add("StartingTime",new ActionMessage ("startingtime.error.dateformat"));
			}
		}
		if (StartingTime___ != null && !StartingTime___.equals("")) {
			try {
				StartingTime___temp  = date_formatter.parse( StartingTime___.trim() );
				StartingTime___ =  date_formatter.format( StartingTime___temp);
			}
			catch (Exception e) {
				errors.add("StartingTime",new ActionMessage ("startingtime___.error.dateformat"));
			}
		}
		// The order check runs only when both dates parsed. Equal dates are rejected: start
		// "01-02-2020" with end "01-02-2020" gives equal millisecond values and the datebetween
		// error.
		if (StartingTime_temp !=null && StartingTime___temp!=null && StartingTime___temp.getTime() <= StartingTime_temp.getTime()) {
			errors.add("StartingTime",new ActionMessage ("startingtime.error.datebetween"));
		}
		if(Periodicity___  != null &&  !Periodicity___.equals("")){
				if(Periodicity == null || Periodicity.equals(""))
				{
					errors.add("Periodicity",new ActionMessage ("periodicity.error.onlyendvalue"));
				}
			}
			java.text.NumberFormat Periodicity_formatter = java.text.NumberFormat.getNumberInstance();
			// The start defaults to 0 and stays 0 when it is empty or fails to parse, so the end
			// is then compared with 0. An end of "-3" with no start gets both onlyendvalue and
			// numberbetween.
			int Periodicity_from=0;
			int Periodicity_to=0;
			if (Periodicity != null && !Periodicity.equals("")) {
				try {
					// Both ends are truncated to int before comparing. Start "5.9" and end "5.2"
					// both become 5, and 5 <= 5 adds numberbetween.
					Periodicity_from = NumberFormat.getInstance().parse(Periodicity.trim()).intValue();
					Periodicity = Periodicity_formatter.format(NumberFormat.getInstance().parse(Periodicity.trim()).intValue());
				}
				catch (Exception e) {
					errors.add("Periodicity",new ActionMessage ("periodicity___.error.numberformat"));
				}
		}
		if (Periodicity___ != null && !Periodicity___.equals("")) {
			try {
				Periodicity_to = NumberFormat.getInstance().parse(Periodicity___.trim()).intValue();
				Periodicity___ =  Periodicity_formatter.format(NumberFormat.getInstance().parse(Periodicity___.trim()).intValue());
				if( Periodicity_to <= Periodicity_from  ){
					errors.add("Periodicity",new ActionMessage ("periodicity.error.numberbetween"));
				}
			}
			catch (Exception e) {
				errors.add("Periodicity",new ActionMessage ("periodicity.error.numberformat"));
			}
		}
		// RefreshInterval follows the same start/end rules as Periodicity, including the 0 default
		// for a missing start.
		if(RefreshInterval___  != null &&  !RefreshInterval___.equals("")){
				if(RefreshInterval == null || RefreshInterval.equals(""))
				{
					errors.add("RefreshInterval",new ActionMessage ("refreshinterval.error.onlyendvalue"));
				}
			}
			java.text.NumberFormat RefreshInterval_formatter = java.text.NumberFormat.getNumberInstance();
			int RefreshInterval_from=0;
			int RefreshInterval_to=0;
			if (RefreshInterval != null && !RefreshInterval.equals("")) {
				try {
					RefreshInterval_from = NumberFormat.getInstance().parse(RefreshInterval.trim()).intValue();
					RefreshInterval = RefreshInterval_formatter.format(NumberFormat.getInstance().parse(RefreshInterval.trim()).intValue());
				}
				catch (Exception e) {
					errors.add("RefreshInterval",new ActionMessage ("refreshinterval___.error.numberformat"));
				}
		}
		if (RefreshInterval___ != null && !RefreshInterval___.equals("")) {
			try {
				RefreshInterval_to = NumberFormat.getInstance().parse(RefreshInterval___.trim()).intValue();
				RefreshInterval___ =  RefreshInterval_formatter.format(NumberFormat.getInstance().parse(RefreshInterval___.trim()).intValue());
				if( RefreshInterval_to <= RefreshInterval_from  ){
					errors.add("RefreshInterval",new ActionMessage ("refreshinterval.error.numberbetween"));
				}
			}
			catch (Exception e) {
				errors.add("RefreshInterval",new ActionMessage ("refreshinterval.error.numberformat"));
			}
		}
		// BackupsNumber follows the same start/end rules as Periodicity.
		if(BackupsNumber___  != null &&  !BackupsNumber___.equals("")){
				if(BackupsNumber == null || BackupsNumber.equals(""))
				{
					errors.add("BackupsNumber",new ActionMessage ("backupsnumber.error.onlyendvalue"));
				}
			}
			java.text.NumberFormat BackupsNumber_formatter = java.text.NumberFormat.getNumberInstance();
			int BackupsNumber_from=0;
			int BackupsNumber_to=0;
			if (BackupsNumber != null && !BackupsNumber.equals("")) {
				try {
					BackupsNumber_from = NumberFormat.getInstance().parse(BackupsNumber.trim()).intValue();
					BackupsNumber = BackupsNumber_formatter.format(NumberFormat.getInstance().parse(BackupsNumber.trim()).intValue());
				}
				catch (Exception e) {
					errors.add("BackupsNumber",new ActionMessage ("backupsnumber___.error.numberformat"));
				}
		}
		if (BackupsNumber___ != null && !BackupsNumber___.equals("")) {
			try {
				BackupsNumber_to = NumberFormat.getInstance().parse(BackupsNumber___.trim()).intValue();
				BackupsNumber___ =  BackupsNumber_formatter.format(NumberFormat.getInstance().parse(BackupsNumber___.trim()).intValue());
				if( BackupsNumber_to <= BackupsNumber_from  ){
					errors.add("BackupsNumber",new ActionMessage ("backupsnumber.error.numberbetween"));
				}
			}
			catch (Exception e) {
				errors.add("BackupsNumber",new ActionMessage ("backupsnumber.error.numberformat"));
			}
		}

		// An empty result lets the search proceed.
		return errors;
	} 
	

}
