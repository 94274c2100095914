/*
 * Validates the CE router search form before a search runs, adding a message key to an
 * ActionErrors for each field value that is out of bounds. validate walks the fields inherited
 * from CERouterForm in a fixed order and never stops early, so every problem is reported at once.
 * Most text fields are capped at 200 bytes, and the flag fields must be blank or true/false. The
 * NNMi_LastUpdate pair forms a date range that is parsed, rewritten in place and checked for
 * order.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * SearchForm to search for a CE router in the database 
 */

public class CERouterFormSearch extends CERouterForm implements CERouterConstants {

	/**
	 * Overrides the inherited validation without calling it, so only the checks below apply. No
	 * field is required, and a null or empty value passes every check. The method also changes the
	 * form: each date field is rewritten in canonical form when it parses.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// A fresh formatter is made on each call because SimpleDateFormat keeps internal state
		// while parsing. The pattern asks for day-month-year and a 24-hour time, for example
		// 05-03-2021 14:30:00.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		ActionErrors errors = new ActionErrors();
		
		// Length is counted in bytes of the platform default charset, not in characters. With
		// UTF-8 as the default, 80 characters that each encode to 3 bytes give 240 bytes and fail.
		// The same 200-byte rule repeats for each text field below, and each error is filed under
		// that field's own property name.
		if (this.NetworkId != null && this.NetworkId.getBytes().length > 200)
			errors.add("NetworkId", new ActionMessage("networkid.error.stringlength"));
		if (this.NetworkElementId != null && this.NetworkElementId.getBytes().length > 200)
			errors.add("NetworkElementId", new ActionMessage("networkelementid.error.stringlength"));	
		if (this.Name != null && this.Name.getBytes().length > 200)
			errors.add("Name", new ActionMessage("name.error.stringlength"));		
		if (this.Description != null && this.Description.getBytes().length > 200)
			errors.add("Description", new ActionMessage("description.error.stringlength"));
		if (this.Region != null && this.Region.getBytes().length > 200)
			errors.add("Region", new ActionMessage("region.error.stringlength"));
		if (this.RegionCE != null && this.RegionCE.getBytes().length > 200)
			errors.add("RegionCE", new ActionMessage("regionce.error.stringlength"));
		if (this.Location != null && this.Location.getBytes().length > 200)
			errors.add("Location", new ActionMessage("location.error.stringlength"));
		if (this.IP != null && this.IP.getBytes().length > 200)
			errors.add("IP", new ActionMessage("ip.error.stringlength"));
		if (this.Management_IP != null && this.Management_IP.getBytes().length > 200)
			errors.add("Management_IP", new ActionMessage("management_ip.error.stringlength"));	
		if (this.ManagementInterface != null && this.ManagementInterface.getBytes().length > 200)
			errors.add("ManagementInterface", new ActionMessage("managementinterface.error.stringlength"));		
		// Flag fields accept null, an empty string, or true/false in any letter case: TRUE passes,
		// while yes or 1 fail. The same test is used for UsernameEnabled, Backup, SkipActivation,
		// EffectiveUsernameEnabled and isDynamic.
		if (this.PWPolicyEnabled != null && !this.PWPolicyEnabled.equalsIgnoreCase("") && !this.PWPolicyEnabled.equalsIgnoreCase("true") && !this.PWPolicyEnabled.equalsIgnoreCase("false"))
			errors.add("PWPolicyEnabled", new ActionMessage("pwpolicyenabled.error.notboolean"));
		// The field with a trailing C beside each flag is held only to the byte limit, not
		// restricted to true or false.
		if (this.PWPolicyEnabledC != null && this.PWPolicyEnabledC.getBytes().length > 200)
			errors.add("PWPolicyEnabledC", new ActionMessage("pwpolicyenabledc.error.stringlength"));
		if (this.PWPolicy != null && this.PWPolicy.getBytes().length > 200)
			errors.add("PWPolicy", new ActionMessage("pwpolicy.error.stringlength"));
		if (this.UsernameEnabled != null && !this.UsernameEnabled.equalsIgnoreCase("") && !this.UsernameEnabled.equalsIgnoreCase("true") && !this.UsernameEnabled.equalsIgnoreCase("false"))
			errors.add("UsernameEnabled", new ActionMessage("usernameenabled.error.notboolean"));
		if (this.UsernameEnabledC != null && this.UsernameEnabledC.getBytes().length > 200)
			errors.add("UsernameEnabledC", new ActionMessage("usernameenabledc.error.stringlength"));
		if (this.Username != null && this.Username.getBytes().length > 200)
			errors.add("Username", new ActionMessage("username.error.stringlength"));
		if (this.Password != null && this.Password.getBytes().length > 200)
			errors.add("Password", new ActionMessage("password.error.stringlength"));
		if (this.EnablePassword != null && this.EnablePassword.getBytes().length > 200)
			errors.add("EnablePassword", new ActionMessage("enablepassword.error.stringlength"));
		if (this.Vendor != null && this.Vendor.getBytes().length > 200)
			errors.add("Vendor", new ActionMessage("vendor.error.stringlength"));
		if (this.OSVersion != null && this.OSVersion.getBytes().length > 200)
			errors.add("OSVersion", new ActionMessage("osversion.error.stringlength"));
		if (this.ElementType != null && this.ElementType.getBytes().length > 200)
			errors.add("ElementType", new ActionMessage("elementtype.error.stringlength"));
		if (this.SerialNumber != null && this.SerialNumber.getBytes().length > 200)
			errors.add("SerialNumber", new ActionMessage("serialnumber.error.stringlength"));
		if (this.Role != null && this.Role.getBytes().length > 200)
			errors.add("Role", new ActionMessage("role.error.stringlength"));
		if (this.AdminState != null && this.AdminState.getBytes().length > 200)
			errors.add("AdminState", new ActionMessage("adminstate.error.stringlength"));
		if (this.LifeCycleState != null && this.LifeCycleState.getBytes().length > 200)
			errors.add("LifeCycleState", new ActionMessage("lifecyclestate.error.stringlength"));
		if (this.Backup != null && !this.Backup.equalsIgnoreCase("") && !this.Backup.equalsIgnoreCase("true") && !this.Backup.equalsIgnoreCase("false"))
			errors.add("Backup", new ActionMessage("backup.error.notboolean"));
		if (this.BackupC != null && this.BackupC.getBytes().length > 200)
			errors.add("BackupC", new ActionMessage("backupc.error.stringlength"));
		if (this.SchPolicyName != null && this.SchPolicyName.getBytes().length > 200)
			errors.add("SchPolicyName", new ActionMessage("schpolicyname.error.stringlength"));
		if (this.SkipActivation!= null && !this.SkipActivation.equalsIgnoreCase("") && !this.SkipActivation.equalsIgnoreCase("true") && !this.SkipActivation.equalsIgnoreCase("false"))
			errors.add("SkipActivation", new ActionMessage("skipactivation.error.notboolean"));
		if (this.ROCommunity != null && this.ROCommunity.getBytes().length > 200)
			errors.add("ROCommunity", new ActionMessage("rocommunity.error.stringlength"));
		if (this.RWCommunity != null && this.RWCommunity.getBytes().length > 200)
			errors.add("RWCommunity", new ActionMessage("rwcommunity.error.stringlength"));
		if (this.Managed != null && this.Managed.getBytes().length > 200)
			errors.add("Managed", new ActionMessage("managed.error.stringlength"));
		if (this.ManagedC != null && this.ManagedC.getBytes().length > 200)
			errors.add("ManagedC", new ActionMessage("managedc.error.stringlength"));
		if (this.CE_LoopbackPool != null && this.CE_LoopbackPool.getBytes().length > 200)
			errors.add("CE_LoopbackPool", new ActionMessage("ce_loopbackpool.error.stringlength"));
		if (this.NNMi_UUId != null && this.NNMi_UUId.getBytes().length > 200)
			errors.add("NNMi_UUId", new ActionMessage("nnmi_uuid.error.stringlength"));
		if (this.NNMi_Id != null && this.NNMi_Id.getBytes().length > 200)
			errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength"));
		// A value in NNMi_LastUpdate___ is rejected when NNMi_LastUpdate is null or empty, so the
		// second field cannot be given alone. The reverse, with only NNMi_LastUpdate filled, is
		// allowed. The date checks below still run, so a badly formatted second value can add a
		// second error.
		if (this.NNMi_LastUpdate___ != null && !this.NNMi_LastUpdate___.equals("") && (this.NNMi_LastUpdate == null || this.NNMi_LastUpdate.equals("")))
			errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.onlyendvalue"));

		// Each parsed date stays null when its field is blank or fails to parse, and that turns
		// off the order check further down.
		Date dataDe = null;
		Date dataA = null;
		if (this.NNMi_LastUpdate != null && !this.NNMi_LastUpdate.equals("")) {
			try {
				// Surrounding spaces are trimmed before parsing. SimpleDateFormat is lenient by
				// default and parse(String) needs only a matching prefix, so input such as
				// 5-3-2021 14:30:00 is accepted.
				dataDe = dateFormat.parse(this.NNMi_LastUpdate.trim());
				// Writing the parsed date back normalises the field, so 5-3-2021 14:30:00 becomes
				// 05-03-2021 14:30:00 for any later use of the form.
				this.NNMi_LastUpdate = dateFormat.format(dataDe);
			}
			catch (Exception e) {
				// On failure the raw text stays in the field and dataDe stays null.
				errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.dateformat"));
			}
		}

		if (this.NNMi_LastUpdate___ != null && !this.NNMi_LastUpdate___.equals("")) {
			try {
				dataA = dateFormat.parse(this.NNMi_LastUpdate___.trim());
				// The second field is normalised the same way as the first.
				this.NNMi_LastUpdate___ = dateFormat.format(dataA);
			}
			catch (Exception e) {
				// This error is also filed under NNMi_LastUpdate, with its own message key, so
				// both date errors appear against one property.
				errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate___.error.dateformat"));
			}
		}

		// Order is compared only when both dates parsed, and the second must be strictly later. A
		// range from 01-01-2021 00:00:00 to 01-01-2021 00:00:00 gives equal times and is rejected,
		// as is any end that comes earlier.
		if( ( dataDe != null ) && ( dataA != null ) ) {
			if( dataA.getTime() <= dataDe.getTime() ) errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.datebetween"));
		}


		// The remaining fields, checked after the dates, follow the same byte-limit and true/false
		// rules as above.
		if (this.EffectivePassword != null && this.EffectivePassword.getBytes().length > 200)
			errors.add("EffectivePassword", new ActionMessage("effectivepassword.error.stringlength"));
		if (this.EffectiveUsernameEnabled != null && !this.EffectiveUsernameEnabled.equalsIgnoreCase("") && !this.EffectiveUsernameEnabled.equalsIgnoreCase("true") && !this.EffectiveUsernameEnabled.equalsIgnoreCase("false"))
			errors.add("EffectiveUsernameEnabled", new ActionMessage("effectiveusernameenabled.error.notboolean"));
		if (this.EffectiveUsername != null && this.EffectiveUsername.getBytes().length > 200)
			errors.add("EffectiveUsername", new ActionMessage("effectiveusername.error.stringlength"));
		if (this.EffectiveEnablePassword != null && this.EffectiveEnablePassword.getBytes().length > 200)
			errors.add("EffectiveEnablePassword", new ActionMessage("effectiveenablepassword.error.stringlength"));
		if (this.isDynamic != null && !this.isDynamic.equalsIgnoreCase("") && !this.isDynamic.equalsIgnoreCase("true") && !this.isDynamic.equalsIgnoreCase("false"))
			errors.add("isDynamic", new ActionMessage("isdynamic.error.notboolean"));

		// An empty collection means every check passed.
		return errors;
	}

	
}
