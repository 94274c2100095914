/*
 * Validates the search form for PE router records before a search runs. Text criteria are limited
 * to 200 bytes, flag criteria must be blank or a true/false word, and the NNMi last-update range
 * is parsed and checked as a date interval. The class only overrides validate; the fields it reads
 * are inherited from PERouterForm. Each failed check adds a message keyed by the field name, and
 * every check runs, so one submission can return several errors. The two date fields are rewritten
 * in place with their normalised text, so later code reads the canonical form.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * No field is required here: a null or blank criterion passes every check below.
 */
public class PERouterFormSearch extends PERouterForm implements PERouterConstants {
	
	/**
	 * Returns an empty ActionErrors when all criteria pass; Struts treats a non-empty result as
	 * failed validation and sends the request back to the input page.
	 */
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		// A new instance on each call keeps the non-thread-safe SimpleDateFormat out of shared
		// state. It is lenient by default, so out-of-range parts roll over; for example, day 32
		// moves into the following month.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		ActionErrors errors = new ActionErrors();
		if (NetworkId != null) {
			// getBytes uses the platform default charset, so the limit counts bytes, not
			// characters. Under UTF-8, 100 two-byte characters make 200 bytes and pass, while 101
			// of them fail.
			if (NetworkId.getBytes().length > 200)
				errors.add("NetworkId",
						new ActionMessage("networkid.error.stringlength"));
		}
		if (NetworkElementId != null) {
			if (NetworkElementId.getBytes().length > 200)
				errors.add("NetworkElementId",
						new ActionMessage("networkelementid.error.stringlength"));
		}
		if (Name != null) {
			if (Name.getBytes().length > 200)
				errors.add("Name",
						new ActionMessage("name.error.stringlength"));
		}
		if (Description != null) {
			if (Description.getBytes().length > 200)
				errors.add("Description",
						new ActionMessage("description.error.stringlength"));
		}
		if (Region != null) {
			if (Region.getBytes().length > 200)
				errors.add("Region",
						new ActionMessage("region.error.stringlength"));
		}
		if (RegionPE != null) {
			if (RegionPE.getBytes().length > 200)
				errors.add("RegionPE",
						new ActionMessage("regionpe.error.stringlength"));
		}
		if (Location != null) {
			if (Location.getBytes().length > 200)
				errors.add("Location",
						new ActionMessage("location.error.stringlength"));
		}
		if (IP != null) {
			if (IP.getBytes().length > 200)
				errors.add("IP",
						new ActionMessage("ip.error.stringlength"));
		}
		if (Management_IP != null) {
			if (Management_IP.getBytes().length > 200)
				errors.add("Management_IP",
						new ActionMessage("management_ip.error.stringlength"));
		}
		if (ManagementInterface != null) {
			if (ManagementInterface.getBytes().length > 200)
				errors.add("ManagementInterface",
						new ActionMessage("managementinterface.error.stringlength"));
		}
		// A flag criterion may be blank, which means no filter, or true/false in any letter case.
		// For example, TRUE passes and yes fails.
		if ((PWPolicyEnabled != null) && (!PWPolicyEnabled.equalsIgnoreCase(""))) {
			if ((!PWPolicyEnabled.equalsIgnoreCase("true")) && (!PWPolicyEnabled.equalsIgnoreCase("false")))
				errors.add("PWPolicyEnabled",
						new ActionMessage("pwpolicyenabled.error.notboolean"));
		}
		// The C-suffixed companion fields get only the length check, not the boolean check.
		if (PWPolicyEnabledC != null) {
			if (PWPolicyEnabledC.getBytes().length > 200)
				errors.add("PWPolicyEnabledC",
						new ActionMessage("pwpolicyenabledc.error.stringlength"));
		}
		if (PWPolicy != null) {
			if (PWPolicy.getBytes().length > 200)
				errors.add("PWPolicy",
						new ActionMessage("pwpolicy.error.stringlength"));
		}
		if ((UsernameEnabled != null) && (!UsernameEnabled.equalsIgnoreCase(""))) {
			if ((!UsernameEnabled.equalsIgnoreCase("true")) && (!UsernameEnabled.equalsIgnoreCase("false")))
				errors.add("UsernameEnabled",
						new ActionMessage("usernameenabled.error.notboolean"));
		}
		if (UsernameEnabledC != null) {
			if (UsernameEnabledC.getBytes().length > 200)
				errors.add("UsernameEnabledC",
						new ActionMessage("usernameenabledc.error.stringlength"));
		}
		if (Username != null) {
			if (Username.getBytes().length > 200)
				errors.add("Username",
						new ActionMessage("username.error.stringlength"));
		}
		if (Password != null) {
			if (Password.getBytes().length > 200)
				errors.add("Password",
						new ActionMessage("password.error.stringlength"));
		}
		if (EnablePassword != null) {
			if (EnablePassword.getBytes().length > 200)
				errors.add("EnablePassword",
						new ActionMessage("enablepassword.error.stringlength"));
		}
		if (Vendor != null) {
			if (Vendor.getBytes().length > 200)
				errors.add("Vendor",
						new ActionMessage("vendor.error.stringlength"));
		}
		if (OSVersion != null) {
			if (OSVersion.getBytes().length > 200)
				errors.add("OSVersion",
						new ActionMessage("osversion.error.stringlength"));
		}
		if (ElementType != null) {
			if (ElementType.getBytes().length > 200)
				errors.add("ElementType",
						new ActionMessage("elementtype.error.stringlength"));
		}
		if ((BGPDiscovery != null) && (!BGPDiscovery.equalsIgnoreCase(""))) {
			if ((!BGPDiscovery.equalsIgnoreCase("true")) && (!BGPDiscovery.equalsIgnoreCase("false")))
				errors.add("BGPDiscovery",
						new ActionMessage("bgpdiscovery.error.notboolean"));
		}
		if (BGPDiscoveryC != null) {
			if (BGPDiscoveryC.getBytes().length > 200)
				errors.add("BGPDiscoveryC",
						new ActionMessage("bgpdiscoveryc.error.stringlength"));
		}
		if (Tier != null) {
			if (Tier.getBytes().length > 200)
				errors.add("Tier",
						new ActionMessage("tier.error.stringlength"));
		}
		if (SerialNumber != null) {
			if (SerialNumber.getBytes().length > 200)
				errors.add("SerialNumber",
						new ActionMessage("serialnumber.error.stringlength"));
		}
		if (Role != null) {
			if (Role.getBytes().length > 200)
				errors.add("Role",
						new ActionMessage("role.error.stringlength"));
		}
		if (AdminState != null) {
			if (AdminState.getBytes().length > 200)
				errors.add("AdminState",
						new ActionMessage("adminstate.error.stringlength"));
		}
		if (LifeCycleState != null) {
			if (LifeCycleState.getBytes().length > 200)
				errors.add("LifeCycleState",
						new ActionMessage("lifecyclestate.error.stringlength"));
		}
		if ((Backup != null) && (!Backup.equalsIgnoreCase(""))) {
			if ((!Backup.equalsIgnoreCase("true")) && (!Backup.equalsIgnoreCase("false")))
				errors.add("Backup",
						new ActionMessage("backup.error.notboolean"));
		}
		if (BackupC != null) {
			if (BackupC.getBytes().length > 200)
				errors.add("BackupC",
						new ActionMessage("backupc.error.stringlength"));
		}
		if (SchPolicyName != null) {
			if (SchPolicyName.getBytes().length > 200)
				errors.add("SchPolicyName",
						new ActionMessage("schpolicyname.error.stringlength"));
		}
		if ((SkipActivation != null) && (!SkipActivation.equalsIgnoreCase(""))) {
			if ((!SkipActivation.equalsIgnoreCase("true")) && (!SkipActivation.equalsIgnoreCase("false")))
				errors.add("SkipActivation",
						new ActionMessage("skipactivation.error.notboolean"));
		}
		if (ROCommunity != null) {
			if (ROCommunity.getBytes().length > 200)
				errors.add("ROCommunity",
						new ActionMessage("rocommunity.error.stringlength"));
		}
		if (RWCommunity != null) {
			if (RWCommunity.getBytes().length > 200)
				errors.add("RWCommunity",
						new ActionMessage("rwcommunity.error.stringlength"));
		}
		if (NNMi_UUId != null) {
			if (NNMi_UUId.getBytes().length > 200)
				errors.add("NNMi_UUId",
						new ActionMessage("nnmi_uuid.error.stringlength"));
		}
		if (NNMi_Id != null) {
			if (NNMi_Id.getBytes().length > 200)
				errors.add("NNMi_Id",
						new ActionMessage("nnmi_id.error.stringlength"));
		}
		// An end bound with no start bound is rejected. The end value is still parsed below, so a
		// malformed end can add a second error under the same key.
		if (((NNMi_LastUpdate___ != null) && (!NNMi_LastUpdate___.equals("")))
				&& ((NNMi_LastUpdate == null) || (NNMi_LastUpdate.equals(""))))
			errors.add("NNMi_LastUpdate",
					new ActionMessage("nnmi_lastupdate.error.onlyendvalue"));
		// Init and End stay null unless their text parses. The range comparison further down is
		// therefore skipped when either bound is blank or malformed.
		Date Init = null;
		Date End = null;
		if ((NNMi_LastUpdate != null) && (!NNMi_LastUpdate.equals(""))) {
			try {
				// trim removes surrounding spaces first. parse reads from the start of the text
				// and ignores any trailing text, and any failure, ParseException included, is
				// caught below.
				Init = sdf.parse(NNMi_LastUpdate.trim());
				// Writing the formatted text back normalises the input: single-digit parts are
				// padded to two digits, and rolled-over parts show as the resulting date.
				NNMi_LastUpdate = sdf.format(Init);
			} catch (Exception e) {
				errors.add("NNMi_LastUpdate",
						new ActionMessage("nnmi_lastupdate.error.dateformat"));
			}
		}
		if ((NNMi_LastUpdate___ != null) && (!NNMi_LastUpdate___.equals(""))) {
			try {
				End = sdf.parse(NNMi_LastUpdate___.trim());
				NNMi_LastUpdate___ = sdf.format(End);
			} catch (Exception e) {
				// The end-bound format error is filed under the start field's key but uses its own
				// message key.
				errors.add("NNMi_LastUpdate",
						new ActionMessage("nnmi_lastupdate___.error.dateformat"));
			}
		}
		// End must be strictly later than Init, so two bounds that name the same second also fail.
		if ((Init != null) && (End != null) && (End.getTime() <= Init.getTime()))
			errors.add("NNMi_LastUpdate",
					new ActionMessage("nnmi_lastupdate.error.datebetween"));
		if (Count != null) {
			if (Count.getBytes().length > 200)
				errors.add("Count",
						new ActionMessage("count.error.stringlength"));
		}
		if (EffectivePassword != null) {
			if (EffectivePassword.getBytes().length > 200)
				errors.add("EffectivePassword",
						new ActionMessage("effectivepassword.error.stringlength"));
		}
		if ((EffectiveUsernameEnabled != null) && (!EffectiveUsernameEnabled.equalsIgnoreCase(""))) {
			if ((!EffectiveUsernameEnabled.equalsIgnoreCase("true")) && (!EffectiveUsernameEnabled.equalsIgnoreCase("false")))
				errors.add("EffectiveUsernameEnabled",
						new ActionMessage("effectiveusernameenabled.error.notboolean"));
		}
		if (EffectiveUsername != null) {
			if (EffectiveUsername.getBytes().length > 200)
				errors.add("EffectiveUsername",
						new ActionMessage("effectiveusername.error.stringlength"));
		}
		if (EffectiveEnablePassword != null) {
			if (EffectiveEnablePassword.getBytes().length > 200)
				errors.add("EffectiveEnablePassword",
						new ActionMessage("effectiveenablepassword.error.stringlength"));
		}
		// isDynamic follows the same blank-or-true/false rule as the other flags.
		if ((isDynamic != null) && (!isDynamic.equalsIgnoreCase(""))) {
			if ((!isDynamic.equalsIgnoreCase("true")) && (!isDynamic.equalsIgnoreCase("false")))
				errors.add("isDynamic",
						new ActionMessage("isdynamic.error.notboolean"));
		}
		// Errors keep the order of the checks, and the date range can contribute several entries
		// under one key.
		return errors;
	}
}
