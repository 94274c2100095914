/*
 * Validates a search over ISP records, reusing ISPForm's fields but with looser rules. No field is
 * required, text fields are only capped at 200 bytes, the two flag fields must be empty or a
 * boolean word, and Timeout with Timeout___ forms a start/end range. Both Timeout values are
 * rewritten in place into the locale's number format during validation, so anything reading them
 * afterwards sees the reformatted text. Every check adds to one ActionErrors object, which is
 * returned whole.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class ISPFormSearch extends ISPForm implements ISPConstants {	  
  
  public ISPFormSearch() {
    super();
	}

  @Override
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    ActionErrors errors = new ActionErrors();    

	  // Retrieve Error Strings from ISPConstants
    if ((IDName != null) && IDName.getBytes().length > 200) {
		errors.add(IDNAME_FIELD, new ActionMessage(IDNAME____STRINGLENGTHERROR));
        }
    if ((SPName != null) && SPName.getBytes().length > 200) {
		errors.add(SPNAME_FIELD, new ActionMessage(SPNAME____STRINGLENGTHERROR));
        }
    if ((IP != null) && IP.getBytes().length > 200) {
		errors.add(IP_FIELD, new ActionMessage(IP____STRINGLENGTHERROR));
        }
    if ((BackupDirectory != null) && BackupDirectory.getBytes().length > 200) {
		errors.add(BACKUPDIRECTORY_FIELD, new ActionMessage(BACKUPDIRECTORY____STRINGLENGTHERROR));
        }
    if ((ASN != null) && ASN.getBytes().length > 200) {
		errors.add(ASN_FIELD, new ActionMessage(ASN____STRINGLENGTHERROR));
        }
    // An empty string is accepted and leaves the filter unset; any other value must be a boolean
    // word.
    if ((AdminVPNEnabled != null) && !AdminVPNEnabled.equalsIgnoreCase("") && !AdminVPNEnabled.equalsIgnoreCase("true") && !AdminVPNEnabled.equalsIgnoreCase("false")) {
		errors.add(ADMINVPNENABLED_FIELD, new ActionMessage(ADMINVPNENABLED_NOT_BOOLEAN_ERROR));
        }
    if ((ErrorQueue != null) && ErrorQueue.getBytes().length > 200) {
		errors.add(ERRORQUEUE_FIELD, new ActionMessage(ERRORQUEUE____STRINGLENGTHERROR));
        }
    if ((NotificationQueue != null) && NotificationQueue.getBytes().length > 200) {
		errors.add(NOTIFICATIONQUEUE_FIELD, new ActionMessage(NOTIFICATIONQUEUE____STRINGLENGTHERROR));
        }
    if ((ConfirmationQueue != null) && ConfirmationQueue.getBytes().length > 200) {
		errors.add(CONFIRMATIONQUEUE_FIELD, new ActionMessage(CONFIRMATIONQUEUE____STRINGLENGTHERROR));
        }
    if ((TimedServiceQueue != null) && TimedServiceQueue.getBytes().length > 200) {
		errors.add(TIMEDSERVICEQUEUE_FIELD, new ActionMessage(TIMEDSERVICEQUEUE____STRINGLENGTHERROR));
        }
		// An end value without a start value is reported here, but the range checks below still
		// run on it.
		if (((Timeout___ != null) && (!Timeout___.equals(""))) && ((Timeout == null) || Timeout.equals(""))) {
		  errors.add(TIMEOUT_FIELD, new ActionMessage(TIMEOUT_ONLY_END_VALUE_ERROR));
		}
	    NumberFormat myOutputFormat = NumberFormat.getNumberInstance();
	    // Stays 0 when Timeout is empty or fails to parse, so the end-value comparison then only
	    // requires an end above 0.
	    int TimeoutInt = 0;
		if ((Timeout != null) && !Timeout.equals(""))
		 {
		 try 
		  {
		      // NumberFormat.parse reads the longest numeric prefix, so "12abc" yields 12 without
		      // error. It throws only when no number starts the text.
		      Number TimeoutNumber = NumberFormat.getInstance().parse(Timeout.trim());
		    // intValue truncates, so "12.7" becomes 12. The text is then written back with
		    // grouping, so 12000 becomes "12,000" in an English locale.
		    Timeout = myOutputFormat.format(TimeoutNumber.intValue());
		    TimeoutInt = TimeoutNumber.intValue();
		  }
		  catch (Exception e)
		  {
		      errors.add(TIMEOUT_FIELD, new ActionMessage(TIMEOUT____NUMBER_FORMAT_ERROR));
		    }

		    }
		if (((Timeout___ != null) && (!Timeout___.equals("")))) {
		  try {
		      Number Timeout___Number = NumberFormat.getInstance().parse(Timeout___.trim());
		    // The end value gets the same truncation and reformatting as the start value before it
		    // is compared.
		    Timeout___ = myOutputFormat.format(Timeout___Number.intValue());
		    // the end value has to be greater than the start value
		    if (Timeout___Number.intValue() <= TimeoutInt) {
		      // Compares the truncated values, so start "5" with end "5.9" becomes 5 against 5 and
		      // fails.
		      errors.add(TIMEOUT_FIELD, new ActionMessage(TIMEOUT_NUMBER_BETWEEN_ERROR));
		      }
		  }
		  catch (Exception e)
		   {
		       errors.add(TIMEOUT_FIELD, new ActionMessage(TIMEOUT_NUMBER_FORMAT_ERROR));
		    }

	       }
    if ((Version != null) && Version.getBytes().length > 200) {
		errors.add(VERSION_FIELD, new ActionMessage(VERSION____STRINGLENGTHERROR));
        }
    // Uses the same boolean rule as AdminVPNEnabled above.
    if ((DemoMode != null) && !DemoMode.equalsIgnoreCase("") && !DemoMode.equalsIgnoreCase("true") && !DemoMode.equalsIgnoreCase("false")) {
		errors.add(DEMOMODE_FIELD, new ActionMessage(DEMOMODE_NOT_BOOLEAN_ERROR));
        }
    if ((NAParentGroupName != null) && NAParentGroupName.getBytes().length > 200) {
		errors.add(NAPARENTGROUPNAME_FIELD, new ActionMessage(NAPARENTGROUPNAME____STRINGLENGTHERROR));
        }

    // Returns an empty ActionErrors when every check passes.
    return errors;
  }
}
