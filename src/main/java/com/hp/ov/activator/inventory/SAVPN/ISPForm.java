package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/** 
 * Used for collecting attributes values from the user and validation .
 * 
 */

public class ISPForm extends ActionForm implements ISPConstants 
{
	/**
	 * Each attribute has a value field and a matching ___hide field. Timeout alone also has
	 * Timeout___, an end value used for range searches. The accessors lowercase every letter after
	 * the first (getIdname, getAdminvpnenabled), and those names are the property names used to
	 * fill the form.
	 */
	public String IDName;
	public String IDName___hide;	
	public String SPName;
	public String SPName___hide;	
	public String IP;
	public String IP___hide;	
	public String BackupDirectory;
	public String BackupDirectory___hide;	
	public String ASN;
	public String ASN___hide;	
	public String AdminVPNEnabled;
	public String AdminVPNEnabled___hide;	
	public String ErrorQueue;
	public String ErrorQueue___hide;	
	public String NotificationQueue;
	public String NotificationQueue___hide;	
	public String ConfirmationQueue;
	public String ConfirmationQueue___hide;	
	public String TimedServiceQueue;
	public String TimedServiceQueue___hide;	
	public String Timeout;
	public String Timeout___;
	public String Timeout___hide;	
	public String Version;
	public String Version___hide;	
	public String DemoMode;
	public String DemoMode___hide;	
	public String NAParentGroupName;
	public String NAParentGroupName___hide;	
	
    /**
     * All fields start as null. For required attributes, validate treats null the same as an empty
     * string.
     */
    public ISPForm()
    {

	  IDName = null;
  	  IDName___hide = null;
	  SPName = null;
  	  SPName___hide = null;
	  IP = null;
  	  IP___hide = null;
	  BackupDirectory = null;
  	  BackupDirectory___hide = null;
	  ASN = null;
  	  ASN___hide = null;
	  AdminVPNEnabled = null;
  	  AdminVPNEnabled___hide = null;
	  ErrorQueue = null;
  	  ErrorQueue___hide = null;
	  NotificationQueue = null;
  	  NotificationQueue___hide = null;
	  ConfirmationQueue = null;
  	  ConfirmationQueue___hide = null;
	  TimedServiceQueue = null;
  	  TimedServiceQueue___hide = null;
	  Timeout = null;
	  Timeout___ = null;
  	  Timeout___hide = null;
	  Version = null;
  	  Version___hide = null;
	  DemoMode = null;
  	  DemoMode___hide = null;
	  NAParentGroupName = null;
  	  NAParentGroupName___hide = null;
	}

	/**
	* Returns the field text for the IDName attribute input field.
	* @return IDName
	**/
	public String getIdname()
	{
		return IDName;
	}	
	/**
	* Sets the field text for the IDName attribute input field.
	**/
	public void setIdname(String value)
	{
		IDName = value;
	}	
	/**
	* Returns the field text for the IDName hidden input field.
	* @return IDName___hide
	**/
	public String getIdname___hide()
	{
		return IDName___hide;
	}	
	/**
	* Sets the field text for the IDName hidden attribute input field.
	**/
	public void setIdname___hide(String value)
	{
		IDName___hide = value;
	}

	/**
	* Returns the field text for the SPName attribute input field.
	* @return SPName
	**/
	public String getSpname()
	{
		return SPName;
	}	
	/**
	* Sets the field text for the SPName attribute input field.
	**/
	public void setSpname(String value)
	{
		SPName = value;
	}	
	/**
	* Returns the field text for the SPName hidden input field.
	* @return SPName___hide
	**/
	public String getSpname___hide()
	{
		return SPName___hide;
	}	
	/**
	* Sets the field text for the SPName hidden attribute input field.
	**/
	public void setSpname___hide(String value)
	{
		SPName___hide = value;
	}

	/**
	* Returns the field text for the IP attribute input field.
	* @return IP
	**/
	public String getIp()
	{
		return IP;
	}	
	/**
	* Sets the field text for the IP attribute input field.
	**/
	public void setIp(String value)
	{
		IP = value;
	}	
	/**
	* Returns the field text for the IP hidden input field.
	* @return IP___hide
	**/
	public String getIp___hide()
	{
		return IP___hide;
	}	
	/**
	* Sets the field text for the IP hidden attribute input field.
	**/
	public void setIp___hide(String value)
	{
		IP___hide = value;
	}

	/**
	* Returns the field text for the BackupDirectory attribute input field.
	* @return BackupDirectory
	**/
	public String getBackupdirectory()
	{
		return BackupDirectory;
	}	
	/**
	* Sets the field text for the BackupDirectory attribute input field.
	**/
	public void setBackupdirectory(String value)
	{
		BackupDirectory = value;
	}	
	/**
	* Returns the field text for the BackupDirectory hidden input field.
	* @return BackupDirectory___hide
	**/
	public String getBackupdirectory___hide()
	{
		return BackupDirectory___hide;
	}	
	/**
	* Sets the field text for the BackupDirectory hidden attribute input field.
	**/
	public void setBackupdirectory___hide(String value)
	{
		BackupDirectory___hide = value;
	}

	/**
	* Returns the field text for the ASN attribute input field.
	* @return ASN
	**/
	public String getAsn()
	{
		return ASN;
	}	
	/**
	* Sets the field text for the ASN attribute input field.
	**/
	public void setAsn(String value)
	{
		ASN = value;
	}	
	/**
	* Returns the field text for the ASN hidden input field.
	* @return ASN___hide
	**/
	public String getAsn___hide()
	{
		return ASN___hide;
	}	
	/**
	* Sets the field text for the ASN hidden attribute input field.
	**/
	public void setAsn___hide(String value)
	{
		ASN___hide = value;
	}

	/**
	* Returns the field text for the AdminVPNEnabled attribute input field.
	* @return AdminVPNEnabled
	**/
	public String getAdminvpnenabled()
	{
		return AdminVPNEnabled;
	}	
	/**
	* Sets the field text for the AdminVPNEnabled attribute input field.
	**/
	public void setAdminvpnenabled(String value)
	{
		AdminVPNEnabled = value;
	}	
	/**
	* Returns the field text for the AdminVPNEnabled hidden input field.
	* @return AdminVPNEnabled___hide
	**/
	public String getAdminvpnenabled___hide()
	{
		return AdminVPNEnabled___hide;
	}	
	/**
	* Sets the field text for the AdminVPNEnabled hidden attribute input field.
	**/
	public void setAdminvpnenabled___hide(String value)
	{
		AdminVPNEnabled___hide = value;
	}

	/**
	* Returns the field text for the ErrorQueue attribute input field.
	* @return ErrorQueue
	**/
	public String getErrorqueue()
	{
		return ErrorQueue;
	}	
	/**
	* Sets the field text for the ErrorQueue attribute input field.
	**/
	public void setErrorqueue(String value)
	{
		ErrorQueue = value;
	}	
	/**
	* Returns the field text for the ErrorQueue hidden input field.
	* @return ErrorQueue___hide
	**/
	public String getErrorqueue___hide()
	{
		return ErrorQueue___hide;
	}	
	/**
	* Sets the field text for the ErrorQueue hidden attribute input field.
	**/
	public void setErrorqueue___hide(String value)
	{
		ErrorQueue___hide = value;
	}

	/**
	* Returns the field text for the NotificationQueue attribute input field.
	* @return NotificationQueue
	**/
	public String getNotificationqueue()
	{
		return NotificationQueue;
	}	
	/**
	* Sets the field text for the NotificationQueue attribute input field.
	**/
	public void setNotificationqueue(String value)
	{
		NotificationQueue = value;
	}	
	/**
	* Returns the field text for the NotificationQueue hidden input field.
	* @return NotificationQueue___hide
	**/
	public String getNotificationqueue___hide()
	{
		return NotificationQueue___hide;
	}	
	/**
	* Sets the field text for the NotificationQueue hidden attribute input field.
	**/
	public void setNotificationqueue___hide(String value)
	{
		NotificationQueue___hide = value;
	}

	/**
	* Returns the field text for the ConfirmationQueue attribute input field.
	* @return ConfirmationQueue
	**/
	public String getConfirmationqueue()
	{
		return ConfirmationQueue;
	}	
	/**
	* Sets the field text for the ConfirmationQueue attribute input field.
	**/
	public void setConfirmationqueue(String value)
	{
		ConfirmationQueue = value;
	}	
	/**
	* Returns the field text for the ConfirmationQueue hidden input field.
	* @return ConfirmationQueue___hide
	**/
	public String getConfirmationqueue___hide()
	{
		return ConfirmationQueue___hide;
	}	
	/**
	* Sets the field text for the ConfirmationQueue hidden attribute input field.
	**/
	public void setConfirmationqueue___hide(String value)
	{
		ConfirmationQueue___hide = value;
	}

	/**
	* Returns the field text for the TimedServiceQueue attribute input field.
	* @return TimedServiceQueue
	**/
	public String getTimedservicequeue()
	{
		return TimedServiceQueue;
	}	
	/**
	* Sets the field text for the TimedServiceQueue attribute input field.
	**/
	public void setTimedservicequeue(String value)
	{
		TimedServiceQueue = value;
	}	
	/**
	* Returns the field text for the TimedServiceQueue hidden input field.
	* @return TimedServiceQueue___hide
	**/
	public String getTimedservicequeue___hide()
	{
		return TimedServiceQueue___hide;
	}	
	/**
	* Sets the field text for the TimedServiceQueue hidden attribute input field.
	**/
	public void setTimedservicequeue___hide(String value)
	{
		TimedServiceQueue___hide = value;
	}

	/**
	* Returns the field text for the Timeout attribute input field.
	* @return Timeout
	**/
	public String getTimeout()
	{
		return Timeout;
	}	
	/**
	* Sets the field text for the Timeout attribute input field.
	**/
	public void setTimeout(String value)
	{
		Timeout = value;
	}	
	/**
	* Returns the field text for the Timeout end value input field.
	* @return Timeout___
	**/
	public String getTimeout___()
	{
		return Timeout___;
	}	
	/**
	* Sets the field text for the Timeout end value input field.
	**/
	public void setTimeout___(String value)
	{
		Timeout___ = value;
	}	
	/**
	* Returns the field text for the Timeout hidden input field.
	* @return Timeout___hide
	**/
	public String getTimeout___hide()
	{
		return Timeout___hide;
	}	
	/**
	* Sets the field text for the Timeout hidden attribute input field.
	**/
	public void setTimeout___hide(String value)
	{
		Timeout___hide = value;
	}

	/**
	* Returns the field text for the Version attribute input field.
	* @return Version
	**/
	public String getVersion()
	{
		return Version;
	}	
	/**
	* Sets the field text for the Version attribute input field.
	**/
	public void setVersion(String value)
	{
		Version = value;
	}	
	/**
	* Returns the field text for the Version hidden input field.
	* @return Version___hide
	**/
	public String getVersion___hide()
	{
		return Version___hide;
	}	
	/**
	* Sets the field text for the Version hidden attribute input field.
	**/
	public void setVersion___hide(String value)
	{
		Version___hide = value;
	}

	/**
	* Returns the field text for the DemoMode attribute input field.
	* @return DemoMode
	**/
	public String getDemomode()
	{
		return DemoMode;
	}	
	/**
	* Sets the field text for the DemoMode attribute input field.
	**/
	public void setDemomode(String value)
	{
		DemoMode = value;
	}	
	/**
	* Returns the field text for the DemoMode hidden input field.
	* @return DemoMode___hide
	**/
	public String getDemomode___hide()
	{
		return DemoMode___hide;
	}	
	/**
	* Sets the field text for the DemoMode hidden attribute input field.
	**/
	public void setDemomode___hide(String value)
	{
		DemoMode___hide = value;
	}

	/**
	* Returns the field text for the NAParentGroupName attribute input field.
	* @return NAParentGroupName
	**/
	public String getNaparentgroupname()
	{
		return NAParentGroupName;
	}	
	/**
	* Sets the field text for the NAParentGroupName attribute input field.
	**/
	public void setNaparentgroupname(String value)
	{
		NAParentGroupName = value;
	}	
	/**
	* Returns the field text for the NAParentGroupName hidden input field.
	* @return NAParentGroupName___hide
	**/
	public String getNaparentgroupname___hide()
	{
		return NAParentGroupName___hide;
	}	
	/**
	* Sets the field text for the NAParentGroupName hidden attribute input field.
	**/
	public void setNaparentgroupname___hide(String value)
	{
		NAParentGroupName___hide = value;
	}
  

  /**
   * Struts calls reset before filling the form from a request, so any field the request does not
   * send stays null.
   */
  @Override
  public void reset(ActionMapping mapping, HttpServletRequest request) {
	  super.reset(mapping, request);

	  // Initialize Attributes

	  IDName = null;
	  IDName___hide = null;
	  SPName = null;
	  SPName___hide = null;
	  IP = null;
	  IP___hide = null;
	  BackupDirectory = null;
	  BackupDirectory___hide = null;
	  ASN = null;
	  ASN___hide = null;
	  AdminVPNEnabled = null;
	  AdminVPNEnabled___hide = null;
	  ErrorQueue = null;
	  ErrorQueue___hide = null;
	  NotificationQueue = null;
	  NotificationQueue___hide = null;
	  ConfirmationQueue = null;
	  ConfirmationQueue___hide = null;
	  TimedServiceQueue = null;
	  TimedServiceQueue___hide = null;
	  Timeout = null;
	  Timeout___ = null;
	  Timeout___hide = null;
	  Version = null;
	  Version___hide = null;
	  DemoMode = null;
	  DemoMode___hide = null;
	  NAParentGroupName = null;
	  NAParentGroupName___hide = null;
  }

  /**
   * Validates a create or update submission and collects every problem instead of stopping at the
   * first. An empty ActionErrors means the input passed. Required attributes are IDName, SPName,
   * ASN, the four queues, Timeout and Version.
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    ActionErrors errors = new ActionErrors();

	  // Retrieve Error Strings from ISPConstants

    if ((IDName != null) && IDName.getBytes().length > 200) {
		errors.add(IDNAME_FIELD, new ActionMessage(IDNAME____STRINGLENGTHERROR));
        }
    // For a required attribute, both null and "" raise the EMPTY error. The length error and the
    // EMPTY error never both fire, because an over-long value is never empty.
    if ((IDName == null) || IDName.equals("")) {
	    errors.add(IDNAME_FIELD, new ActionMessage(IDNAME_EMPTY));
        }
    if ((SPName != null) && SPName.getBytes().length > 200) {
		errors.add(SPNAME_FIELD, new ActionMessage(SPNAME____STRINGLENGTHERROR));
        }
    if ((SPName == null) || SPName.equals("")) {
	    errors.add(SPNAME_FIELD, new ActionMessage(SPNAME_EMPTY));
        }
    // IP and BackupDirectory are only length-checked, so they may be left empty.
    if ((IP != null) && IP.getBytes().length > 200) {
		errors.add(IP_FIELD, new ActionMessage(IP____STRINGLENGTHERROR));
        }
    if ((BackupDirectory != null) && BackupDirectory.getBytes().length > 200) {
		errors.add(BACKUPDIRECTORY_FIELD, new ActionMessage(BACKUPDIRECTORY____STRINGLENGTHERROR));
        }
    if ((ASN != null) && ASN.getBytes().length > 200) {
		errors.add(ASN_FIELD, new ActionMessage(ASN____STRINGLENGTHERROR));
        }
    if ((ASN == null) || ASN.equals("")) {
	    errors.add(ASN_FIELD, new ActionMessage(ASN_EMPTY));
        }
    if ((ErrorQueue != null) && ErrorQueue.getBytes().length > 200) {
		errors.add(ERRORQUEUE_FIELD, new ActionMessage(ERRORQUEUE____STRINGLENGTHERROR));
        }
    if ((ErrorQueue == null) || ErrorQueue.equals("")) {
	    errors.add(ERRORQUEUE_FIELD, new ActionMessage(ERRORQUEUE_EMPTY));
        }
    if ((NotificationQueue != null) && NotificationQueue.getBytes().length > 200) {
		errors.add(NOTIFICATIONQUEUE_FIELD, new ActionMessage(NOTIFICATIONQUEUE____STRINGLENGTHERROR));
        }
    if ((NotificationQueue == null) || NotificationQueue.equals("")) {
	    errors.add(NOTIFICATIONQUEUE_FIELD, new ActionMessage(NOTIFICATIONQUEUE_EMPTY));
        }
    if ((ConfirmationQueue != null) && ConfirmationQueue.getBytes().length > 200) {
		errors.add(CONFIRMATIONQUEUE_FIELD, new ActionMessage(CONFIRMATIONQUEUE____STRINGLENGTHERROR));
        }
    if ((ConfirmationQueue == null) || ConfirmationQueue.equals("")) {
	    errors.add(CONFIRMATIONQUEUE_FIELD, new ActionMessage(CONFIRMATIONQUEUE_EMPTY));
        }
    if ((TimedServiceQueue != null) && TimedServiceQueue.getBytes().length > 200) {
		errors.add(TIMEDSERVICEQUEUE_FIELD, new ActionMessage(TIMEDSERVICEQUEUE____STRINGLENGTHERROR));
        }
    if ((TimedServiceQueue == null) || TimedServiceQueue.equals("")) {
	    errors.add(TIMEDSERVICEQUEUE_FIELD, new ActionMessage(TIMEDSERVICEQUEUE_EMPTY));
        }
	// One try block covers both parsing and reformatting. Any failure adds
	// TIMEOUT_NUMBER_FORMAT_ERROR and leaves Timeout as the user typed it.
	try {
		if ((Timeout == null) || Timeout.equals(""))
		  {
		    errors.add(TIMEOUT_FIELD, new ActionMessage(TIMEOUT_EMPTY));
		  }
		if ((Timeout != null) && !Timeout.equals(""))
		  {
		    NumberFormat TimeoutFormat = NumberFormat.getNumberInstance();
		    // Parsing follows the default locale and reads only the leading number, so "12abc" is
		    // accepted as 12. Only text with no leading number throws.
		    Number TimeoutNumber = NumberFormat.getInstance().parse(Timeout.trim());
		    // Timeout is rewritten in normalised form: the fraction is dropped and grouping
		    // separators are added. For example, " 1234.7 " becomes "1,234" in an English locale.
		    // Code that reads Timeout after validation sees this form, and
		    // NumberFormat.getInstance parses it back to the same integer.
		    Timeout = TimeoutFormat.format(TimeoutNumber.intValue());
		  }
	    }
	catch (Exception e) {
	  errors.add(TIMEOUT_FIELD, new ActionMessage(TIMEOUT_NUMBER_FORMAT_ERROR));
		}
	// The end value is optional here, so null or "" passes without error.
	if (Timeout___ != null) {
		try {
			if ((Timeout___ != null) && !Timeout___.equals(""))
			  {
			    Number Timeout___Number = NumberFormat.getInstance().parse(Timeout___.trim());
			    // Stored as the parsed Number's own text, with no grouping and no truncation. For
			    // example, "7" stays "7" and "7.50" becomes "7.5".
			    Timeout___ = Timeout___Number.toString();
			  }
		    }
		catch (Exception e) {
		  errors.add(TIMEOUT_FIELD, new ActionMessage(TIMEOUT____NUMBER_FORMAT_ERROR));
			}
		}
    if ((Version != null) && Version.getBytes().length > 200) {
		errors.add(VERSION_FIELD, new ActionMessage(VERSION____STRINGLENGTHERROR));
        }
    // Version is required.
    if ((Version == null) || Version.equals("")) {
	    errors.add(VERSION_FIELD, new ActionMessage(VERSION_EMPTY));
        }
    // NAParentGroupName is optional and only length-checked.
    if ((NAParentGroupName != null) && NAParentGroupName.getBytes().length > 200) {
		errors.add(NAPARENTGROUPNAME_FIELD, new ActionMessage(NAPARENTGROUPNAME____STRINGLENGTHERROR));
        }

    return errors;
  }
}
