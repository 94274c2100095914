/*
 * Checks a network element search form before the search runs: every field may be left empty.
 * validate rejects only three things: text longer than 200 bytes, flag fields holding something
 * other than true or false, and a last-update range that is incomplete, malformed or out of order.
 * The string fields it checks are inherited from NetworkElementForm. Each failing check adds a
 * message under the field's property name to one ActionErrors collection, and all checks run, so
 * one request can carry several messages. Parsing also rewrites both date fields into a normalized
 * form as a side effect.
 */
package com.hp.ov.activator.inventory.CRModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

//------------------------------------
// this class is used in searching NetworkElement
// it extends NetworkElementForm class but the difference from it:
// every field is optional. Only string lengths, boolean values and dates are validated.

public class NetworkElementFormSearch extends NetworkElementForm implements NetworkElementConstants
		 {
	
  //---------------------
  // validate method
  //---------------------
  
  @Override
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)  {
	  // Parsing and reformatting both range bounds share this pattern, so a bound is accepted only
	  // as day-month-year followed by a 24-hour time. SimpleDateFormat is not thread-safe, which
	  // is why a fresh instance is made on each call rather than kept in a field.
	  SimpleDateFormat formatter = new SimpleDateFormat ("dd-MM-yyyy HH:mm:ss");
	  // Every failure is added here and nothing returns early; an empty collection at the end
	  // means the search may go ahead.
	  ActionErrors errors = new ActionErrors();
	  
	  // validate NetworkElementId field 
	  if ((NetworkElementId != null) && (NetworkElementId.getBytes().length > 200) )
		  errors.add("NetworkElementId", new ActionMessage("networkelementid.error.stringlength"));
	  // validate NetworkId field 
	  if ((NetworkId != null) && (NetworkId.getBytes().length > 200) )
		  errors.add("NetworkId", new ActionMessage("networkid.error.stringlength"));
	  // validate Name field 
	  if ((Name != null) && (Name.getBytes().length > 200) )
		  errors.add("Name", new ActionMessage("name.error.stringlength"));
	  // validate Description field 
	  if ((Description != null) && (Description.getBytes().length > 200) )
		  errors.add("Description", new ActionMessage("description.error.stringlength"));
	  // validate Location field 
	  if ((Location != null) && (Location.getBytes().length > 200) )
		  errors.add("Location", new ActionMessage("location.error.stringlength"));
	  // validate IP field 
	  if ((IP != null) && (IP.getBytes().length > 200) )
		  errors.add("IP", new ActionMessage("ip.error.stringlength"));
	  // validate Management_IP field 
	  if ((Management_IP != null) && (Management_IP.getBytes().length > 200) )
		  errors.add("Management_IP", new ActionMessage("management_ip.error.stringlength"));
	  // validate ManagementInterface field 
	  if ((ManagementInterface != null) && (ManagementInterface.getBytes().length > 200) )
		  errors.add("ManagementInterface", new ActionMessage("managementinterface.error.stringlength"));
	  // validate PWPolicyEnabled field 
	  if ((PWPolicyEnabled != null) && (! PWPolicyEnabled.equalsIgnoreCase(""))
	      && ( (! PWPolicyEnabled.equalsIgnoreCase("true")) && (! PWPolicyEnabled.equalsIgnoreCase("false")) ) )
		  errors.add("PWPolicyEnabled", new ActionMessage("pwpolicyenabled.error.notboolean"));
	  // validate PWPolicy field 
	  if ((PWPolicy != null) && (PWPolicy.getBytes().length > 200) )
		  errors.add("PWPolicy", new ActionMessage("pwpolicy.error.stringlength"));
	  // validate UsernameEnabled field 
	  if ((UsernameEnabled != null) && (! UsernameEnabled.equalsIgnoreCase(""))
	      && ( (! UsernameEnabled.equalsIgnoreCase("true")) && (! UsernameEnabled.equalsIgnoreCase("false")) ) )
		  errors.add("UsernameEnabled", new ActionMessage("usernameenabled.error.notboolean"));
	  // validate Username field 
	  if ((Username != null) && (Username.getBytes().length > 200) )
		  errors.add("Username", new ActionMessage("username.error.stringlength"));
	  // validate Password field 
	  if ((Password != null) && (Password.getBytes().length > 200) )
		  errors.add("Password", new ActionMessage("password.error.stringlength"));
	  // validate EnablePassword field 
	  if ((EnablePassword != null) && (EnablePassword.getBytes().length > 200) )
		  errors.add("EnablePassword", new ActionMessage("enablepassword.error.stringlength"));
	  // validate EffectiveUsernameEnabled field 
	  if ((EffectiveUsernameEnabled != null) && (! EffectiveUsernameEnabled.equalsIgnoreCase(""))
	      && ( (! EffectiveUsernameEnabled.equalsIgnoreCase("true")) && (! EffectiveUsernameEnabled.equalsIgnoreCase("false")) ) )
		  errors.add("EffectiveUsernameEnabled", new ActionMessage("effectiveusernameenabled.error.notboolean"));
	  // validate EffectiveUsername field 
	  if ((EffectiveUsername != null) && (EffectiveUsername.getBytes().length > 200) )
		  errors.add("EffectiveUsername", new ActionMessage("effectiveusername.error.stringlength"));
	  // validate EffectivePassword field 
	  if ((EffectivePassword != null) && (EffectivePassword.getBytes().length > 200) )
		  errors.add("EffectivePassword", new ActionMessage("effectivepassword.error.stringlength"));
	  // validate EffectiveEnablePassword field 
	  if ((EffectiveEnablePassword != null) && (EffectiveEnablePassword.getBytes().length > 200) )
		  errors.add("EffectiveEnablePassword", new ActionMessage("effectiveenablepassword.error.stringlength"));
	  // validate Vendor field 
	  if ((Vendor != null) && (Vendor.getBytes().length > 200) )
		  errors.add("Vendor", new ActionMessage("vendor.error.stringlength"));
	  // validate OSVersion field 
	  if ((OSVersion != null) && (OSVersion.getBytes().length > 200) )
		  errors.add("OSVersion", new ActionMessage("osversion.error.stringlength"));
	  // validate ElementType field 
	  if ((ElementType != null) && (ElementType.getBytes().length > 200) )
		  errors.add("ElementType", new ActionMessage("elementtype.error.stringlength"));
	  // validate SerialNumber field 
	  if ((SerialNumber != null) && (SerialNumber.getBytes().length > 200) )
		  errors.add("SerialNumber", new ActionMessage("serialnumber.error.stringlength"));
	  // validate Role field 
	  if ((Role != null) && (Role.getBytes().length > 200) )
		  errors.add("Role", new ActionMessage("role.error.stringlength"));
	  // validate AdminState field 
	  if ((AdminState != null) && (AdminState.getBytes().length > 200) )
		  errors.add("AdminState", new ActionMessage("adminstate.error.stringlength"));
	  // validate LifeCycleState field 
	  if ((LifeCycleState != null) && (LifeCycleState.getBytes().length > 200) )
		  errors.add("LifeCycleState", new ActionMessage("lifecyclestate.error.stringlength"));
	  // validate ROCommunity field 
	  if ((ROCommunity != null) && (ROCommunity.getBytes().length > 200) )
		  errors.add("ROCommunity", new ActionMessage("rocommunity.error.stringlength"));
	  // validate RWCommunity field 
	  if ((RWCommunity != null) && (RWCommunity.getBytes().length > 200) )
		  errors.add("RWCommunity", new ActionMessage("rwcommunity.error.stringlength"));
	  // validate NNMi_UUId field 
	  if ((NNMi_UUId != null) && (NNMi_UUId.getBytes().length > 200) )
		  errors.add("NNMi_UUId", new ActionMessage("nnmi_uuid.error.stringlength"));
	  // validate NNMi_Id field 
	  if ((NNMi_Id != null) && (NNMi_Id.getBytes().length > 200) )
		  errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength"));
	  // validate NNMi_LastUpdate___ field 
	  if ( NNMi_LastUpdate___ != null && !NNMi_LastUpdate___.equals("") && (NNMi_LastUpdate == null || NNMi_LastUpdate.equals("") ))
		  errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.onlyendvalue"));
      
      // A parsed bound stays null when its field is blank or fails to parse, and a null bound
      // switches off the ordering check further down.
      Date NNMi_LastUpdate_date = null;
      // The ordering check treats this one as the upper bound of the range and
      // NNMi_LastUpdate_date as the lower bound.
      Date NNMi_LastUpdate___date = null;
      
      // Null and empty both mean no lower bound, so parsing is skipped. Text that is present is
      // trimmed of surrounding spaces before it is parsed.
      if ( NNMi_LastUpdate != null &&  !NNMi_LastUpdate.equals("")) {
              try {
                  NNMi_LastUpdate_date = formatter.parse(NNMi_LastUpdate.trim());
                  // On success the field is overwritten with the formatter's own output, so later
                  // code sees one spelling: a day typed as 5 comes back as 05, and a single-digit
                  // hour gains a leading zero.
                  NNMi_LastUpdate = formatter.format(NNMi_LastUpdate_date);
              } catch (Exception e) {
		  // Any parse failure ends here. The date stays null, and the field keeps the text as
		  // typed.
		  errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.dateformat"));
              }
      }
      // A lone upper bound was already flagged by the only-end-value check above, but it is still
      // parsed here. A malformed lone upper bound therefore draws both the only-end-value and the
      // date-format message.
      if ( NNMi_LastUpdate___ != null &&  !NNMi_LastUpdate___.equals("")) {
              try {
                  NNMi_LastUpdate___date = formatter.parse(NNMi_LastUpdate___.trim());
                  // This applies the same normalization to the upper bound as to the lower bound.
                  NNMi_LastUpdate___ = formatter.format(NNMi_LastUpdate___date);
              } catch (Exception e) {
		  // The message is filed under NNMi_LastUpdate, not NNMi_LastUpdate___, so format errors
		  // for both bounds show against the same property and differ only in their message keys.
		  errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate___.error.dateformat"));
              }
      }  
    
      // the end of the range must lie after its start
      if ( (NNMi_LastUpdate_date != null) && (NNMi_LastUpdate___date != null) ) {
	// The bounds are compared as epoch milliseconds, so the upper bound must be strictly later.
	// Equal bounds are rejected, while a one-second gap passes.
	if (NNMi_LastUpdate___date.getTime() <= NNMi_LastUpdate_date.getTime()) {
               errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.datebetween"));
	}
      }
      
      // validate Region field 
      if ((Region != null) && (Region.getBytes().length > 200) )
	  errors.add("Region", new ActionMessage("region.error.stringlength"));
    
      // By this point the date fields may already have been rewritten, even when other checks
      // failed, because normalization happens before the errors are returned.
      return errors;
  }
    
}
