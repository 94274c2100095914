/*
 * Validates the criteria of a switch search form before Struts runs the search, and collects one
 * message per failed check into an ActionErrors that it returns. The fields are inherited from
 * SwitchForm, and none is required: each check is skipped when its value is null. Text fields are
 * capped at 200 bytes, and flag fields must be empty or a case-insensitive true or false. The
 * NNMi_LastUpdate pair forms a start/end date range whose bounds are parsed, rewritten in the
 * formatter's pattern and checked for order.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class SwitchFormSearch extends SwitchForm implements SwitchConstants {
	/**
	 * Runs every check in turn without stopping at the first failure, so one submission can report
	 * several fields at once. An empty result means the criteria are accepted.
	 */
	public ActionErrors validate(ActionMapping mapping,  HttpServletRequest request){ 
		// A new formatter is built on each call, so no SimpleDateFormat instance, which keeps
		// mutable parse state, is shared between requests. The same pattern both parses the range
		// bounds and writes them back.
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		ActionErrors errors = new ActionErrors();
		// getBytes() encodes in the platform default charset, so the limit counts encoded bytes,
		// not characters. Under UTF-8, 150 accented letters of two bytes each give 300 bytes and
		// fail, though the string has only 150 characters.
		if (NetworkId != null && NetworkId.getBytes().length > 200)
		errors.add("NetworkId",  new ActionMessage("networkid.error.stringlength"));
		if (NetworkElementId != null && NetworkElementId.getBytes().length > 200)
		errors.add("NetworkElementId",  new ActionMessage("networkelementid.error.stringlength"));
		if (Name != null && Name.getBytes().length > 200)
		errors.add("Name",  new ActionMessage("name.error.stringlength"));
		if (Description != null && Description.getBytes().length > 200)
		errors.add("Description",  new ActionMessage("description.error.stringlength"));
		if (Region != null && Region.getBytes().length > 200)
		errors.add("Region",  new ActionMessage("region.error.stringlength"));
		if (RegionSwitch != null && RegionSwitch.getBytes().length > 200)
		errors.add("RegionSwitch",  new ActionMessage("regionswitch.error.stringlength"));
		if (Location != null && Location.getBytes().length > 200)
		errors.add("Location",  new ActionMessage("location.error.stringlength"));
		if (IP != null && IP.getBytes().length > 200)
		errors.add("IP",  new ActionMessage("ip.error.stringlength"));
		if (Management_IP != null && Management_IP.getBytes().length > 200)
		errors.add("Management_IP",  new ActionMessage("management_ip.error.stringlength"));
		if (ManagementInterface != null && ManagementInterface.getBytes().length > 200)
		errors.add("ManagementInterface",  new ActionMessage("managementinterface.error.stringlength"));
		// A flag accepts an empty string (no criterion) or true/false in any letter case. "TRUE"
		// passes, while "yes" or "1" adds a notboolean error.
		if (PWPolicyEnabled != null && !PWPolicyEnabled.equalsIgnoreCase("") && !PWPolicyEnabled.equalsIgnoreCase("true") && !PWPolicyEnabled.equalsIgnoreCase("false"))
		errors.add("PWPolicyEnabled",  new ActionMessage("pwpolicyenabled.error.notboolean"));
		if (PWPolicyEnabledC != null && PWPolicyEnabledC.getBytes().length > 200)
		errors.add("PWPolicyEnabledC",  new ActionMessage("pwpolicyenabledc.error.stringlength"));
		if (PWPolicy != null && PWPolicy.getBytes().length > 200)
		errors.add("PWPolicy",  new ActionMessage("pwpolicy.error.stringlength"));
		if (UsernameEnabled != null && !UsernameEnabled.equalsIgnoreCase("") && !UsernameEnabled.equalsIgnoreCase("true") && !UsernameEnabled.equalsIgnoreCase("false"))
		errors.add("UsernameEnabled",  new ActionMessage("usernameenabled.error.notboolean"));
		if (UsernameEnabledC != null && UsernameEnabledC.getBytes().length > 200)
		errors.add("UsernameEnabledC",  new ActionMessage("usernameenabledc.error.stringlength"));
		if (Username != null && Username.getBytes().length > 200)
		errors.add("Username",  new ActionMessage("username.error.stringlength"));
		if (Password != null && Password.getBytes().length > 200)
		errors.add("Password",  new ActionMessage("password.error.stringlength"));
		if (EnablePassword != null && EnablePassword.getBytes().length > 200)
		errors.add("EnablePassword",  new ActionMessage("enablepassword.error.stringlength"));
		if (Vendor != null && Vendor.getBytes().length > 200)
		errors.add("Vendor",  new ActionMessage("vendor.error.stringlength"));
		if (OSVersion != null && OSVersion.getBytes().length > 200)
		errors.add("OSVersion",  new ActionMessage("osversion.error.stringlength"));
		if (ElementType != null && ElementType.getBytes().length > 200)
		errors.add("ElementType",  new ActionMessage("elementtype.error.stringlength"));
		if (SerialNumber != null && SerialNumber.getBytes().length > 200)
		errors.add("SerialNumber",  new ActionMessage("serialnumber.error.stringlength"));
		if (Role != null && Role.getBytes().length > 200)
		errors.add("Role",  new ActionMessage("role.error.stringlength"));
		if (AdminState != null && AdminState.getBytes().length > 200)
		errors.add("AdminState",  new ActionMessage("adminstate.error.stringlength"));
		if (LifeCycleState != null && LifeCycleState.getBytes().length > 200)
		errors.add("LifeCycleState",  new ActionMessage("lifecyclestate.error.stringlength"));
		if (Backup != null && !Backup.equalsIgnoreCase("") && !Backup.equalsIgnoreCase("true") && !Backup.equalsIgnoreCase("false"))
		errors.add("Backup",  new ActionMessage("backup.error.notboolean"));
		if (BackupC != null && BackupC.getBytes().length > 200)
		errors.add("BackupC",  new ActionMessage("backupc.error.stringlength"));
		if (SchPolicyName != null && SchPolicyName.getBytes().length > 200)
		errors.add("SchPolicyName",  new ActionMessage("schpolicyname.error.stringlength"));
		if (SkipActivation != null && !SkipActivation.equalsIgnoreCase("") && !SkipActivation.equalsIgnoreCase("true") && !SkipActivation.equalsIgnoreCase("false"))
		errors.add("SkipActivation",  new ActionMessage("skipactivation.error.notboolean"));
		if (ROCommunity != null && ROCommunity.getBytes().length > 200)
		errors.add("ROCommunity",  new ActionMessage("rocommunity.error.stringlength"));
		if (RWCommunity != null && RWCommunity.getBytes().length > 200)
		errors.add("RWCommunity",  new ActionMessage("rwcommunity.error.stringlength"));
		if (NNMi_UUId != null && NNMi_UUId.getBytes().length > 200)
		errors.add("NNMi_UUId",  new ActionMessage("nnmi_uuid.error.stringlength"));
		if (NNMi_Id != null && NNMi_Id.getBytes().length > 200)
		errors.add("NNMi_Id",  new ActionMessage("nnmi_id.error.stringlength"));
		// NNMi_LastUpdate is the start of the range and NNMi_LastUpdate___ the end. An end given
		// without a start is rejected; a start given alone passes this check.
		if (!(NNMi_LastUpdate___ == null || NNMi_LastUpdate___.equals("")) && (NNMi_LastUpdate == null || NNMi_LastUpdate.equals("")))
		errors.add("NNMi_LastUpdate",  new ActionMessage("nnmi_lastupdate.error.onlyendvalue"));
		// Each bound stays null when it is absent or fails to parse. The ordering check then
		// skips, so a malformed date produces only its format error.
		Date startDate = null;
		Date endDate = null;
		if (!(NNMi_LastUpdate == null || NNMi_LastUpdate.equals("")) )
		try {
			// The input is trimmed first. On success the field is overwritten with the
			// re-formatted value, so a single-digit day, month or hour comes back zero-padded to
			// the pattern. SimpleDateFormat is lenient by default, so an out-of-range day rolls
			// over into the next month instead of failing, and text after a full match is ignored.
			startDate = formatter.parse(NNMi_LastUpdate.trim());				
			NNMi_LastUpdate = formatter.format(startDate);
		} catch (Exception e){
			errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.dateformat"));
		}
		if (!(NNMi_LastUpdate___ == null || NNMi_LastUpdate___.equals("")) )
		try {
			endDate = formatter.parse(NNMi_LastUpdate___.trim());
			NNMi_LastUpdate___ = formatter.format(endDate);
		} catch (Exception e){
			// The end date's format error is filed under the NNMi_LastUpdate property, so both
			// bounds report against the same field.
			errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate___.error.dateformat"));
		}
		// Equal times also fail. The end must be strictly later than the start, compared in epoch
		// milliseconds.
		if (startDate != null && endDate != null && endDate.getTime() <= startDate.getTime())
		errors.add("NNMi_LastUpdate",  new ActionMessage("nnmi_lastupdate.error.datebetween"));
		if (EffectivePassword != null && EffectivePassword.getBytes().length > 200)
		errors.add("EffectivePassword",  new ActionMessage("effectivepassword.error.stringlength"));
		if (EffectiveUsernameEnabled != null && !EffectiveUsernameEnabled.equalsIgnoreCase("") && !EffectiveUsernameEnabled.equalsIgnoreCase("true") && !EffectiveUsernameEnabled.equalsIgnoreCase("false"))
		errors.add("EffectiveUsernameEnabled",  new ActionMessage("effectiveusernameenabled.error.notboolean"));
		if (EffectiveUsername != null && EffectiveUsername.getBytes().length > 200)
		errors.add("EffectiveUsername",  new ActionMessage("effectiveusername.error.stringlength"));
		if (EffectiveEnablePassword != null && EffectiveEnablePassword.getBytes().length > 200)
		errors.add("EffectiveEnablePassword",  new ActionMessage("effectiveenablepassword.error.stringlength"));		
		if (isDynamic != null && !isDynamic.equalsIgnoreCase("") && !isDynamic.equalsIgnoreCase("true") && !isDynamic.equalsIgnoreCase("false"))
		errors.add("isDynamic",  new ActionMessage("isdynamic.error.notboolean"));
		// Struts treats a non-empty collection as a failed validation.
		return errors;
	}
}
