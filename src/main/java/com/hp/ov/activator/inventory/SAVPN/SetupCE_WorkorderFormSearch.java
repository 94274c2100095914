package com.hp.ov.activator.inventory.SAVPN;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 *	Struts Form Bean class for the SetupCE_Workorder search form
 */

public class SetupCE_WorkorderFormSearch extends SetupCE_WorkorderForm implements SetupCE_WorkorderConstants {



    /**
     * validate the user input on search form bean
     *
     * @param mapping
     *
     * @param request
     *
     * @return ActionErrors
     */

    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
	// A new formatter is made on each call because SimpleDateFormat is not thread-safe. It is
	// made strict, so "32-01-2020" fails instead of parsing as 01-02-2020.
	SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
	formatter.setLenient(false);

        ActionErrors errors = new ActionErrors();

	// validate the byte length of the search fields
        if((ServiceId != null) && (ServiceId.getBytes().length > 200)) {
		errors.add("ServiceId", new ActionMessage("serviceid.error.stringlength"));
        }

        if((WOName != null) && (WOName.getBytes().length > 200)) {
		errors.add("WOName", new ActionMessage("woname.error.stringlength"));
        }

	// an end creation time requires a start creation time
	if((creationtime___ != null) && (!creationtime___.equals(""))){
	   if((creationtime == null) || creationtime.equals("")){
	      errors.add("creationtime", new ActionMessage("creationtime.error.onlyendvalue"));
	   }
	}

	// parse and normalize the creation time range
	Date parseStartDate = null;
	Date parseEndDate = null;
	if((creationtime != null) && (!creationtime.equals(""))){
	   try {
	       parseStartDate = formatter.parse(creationtime.trim());
	       // Writing the parsed date back normalizes the field. For example, "5-3-2020" becomes
	       // "05-03-2020" before the search runs.
	       creationtime = formatter.format(parseStartDate);
	   }catch (Exception ex){
		errors.add("creationtime", new ActionMessage("creationtime.error.dateformat"));
	   }
	}

	if((creationtime___ != null) && (!creationtime___.equals(""))){
	   try {
	       parseEndDate = formatter.parse(creationtime___.trim());
	       creationtime___ = formatter.format(parseEndDate);
	   }catch (Exception ex){
		// The end-date format error is filed under "creationtime", so it shows beside the start
		// field.
		errors.add("creationtime", new ActionMessage("creationtime___.error.dateformat"));
	   }
	}

	if((parseStartDate != null) && (parseEndDate != null)){
	   // Equal dates also fail, because the end must be strictly later than the start.
	   if(parseEndDate.getTime() <= parseStartDate.getTime()){
	      errors.add("creationtime", new ActionMessage("creationtime.error.datebetween"));
	   }
	}


	return errors;

    }
}
