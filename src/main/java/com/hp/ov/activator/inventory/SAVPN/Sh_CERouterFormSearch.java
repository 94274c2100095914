/*
 * Validates search criteria for a CE router form, using the fields inherited from Sh_CERouterForm
 * and supplying its own validate. Struts fills the inherited fields from the request and then
 * calls validate. Validate runs one independent check per field and gathers every failure into a
 * single ActionErrors. UsernameEnabled and Backup must be blank or a case-insensitive true or
 * false, and every other field is capped at 200 bytes. No check here requires a value, so any mix
 * of criteria passes, including none at all.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class Sh_CERouterFormSearch extends Sh_CERouterForm implements
		Sh_CERouterConstants {

	/**
	 * Each check is skipped when its field is null, so an absent parameter never raises an error.
	 * Struts treats an empty result as passing. Each added message is filed under the field's own
	 * name, so the page can show it beside that field.
	 */
	public ActionErrors validate(ActionMapping actionmapping,
			HttpServletRequest httpservletrequest) {
		ActionErrors actionerrors = new ActionErrors();
		// Length is counted in bytes of the platform default charset, not in characters. Under
		// UTF-8, 150 accented letters such as é take 300 bytes and fail, while 200 plain ASCII
		// letters take exactly 200 bytes and pass.
		if (NetworkElementID != null
				&& (NetworkElementID.getBytes()).length > 200)
			actionerrors.add("NetworkElementID", new ActionMessage(
					"networkelementid.error.stringlength"));
		if (NetworkID != null && (NetworkID.getBytes()).length > 200)
			actionerrors.add("NetworkID", new ActionMessage(
					"networkid.error.stringlength"));
		if (Name != null && (Name.getBytes()).length > 200)
			actionerrors.add("Name", new ActionMessage(
					"name.error.stringlength"));
		if (Description != null && (Description.getBytes()).length > 200)
			actionerrors.add("Description", new ActionMessage(
					"description.error.stringlength"));
		if (Location != null && (Location.getBytes()).length > 200)
			actionerrors.add("Location", new ActionMessage(
					"location.error.stringlength"));
		if (IP != null && (IP.getBytes()).length > 200)
			actionerrors.add("IP", new ActionMessage("ip.error.stringlength"));
		if (management_IP != null && (management_IP.getBytes()).length > 200)
			actionerrors.add("management_IP", new ActionMessage(
					"management_ip.error.stringlength"));
		if (ManagementInterface != null
				&& (ManagementInterface.getBytes()).length > 200)
			actionerrors.add("ManagementInterface", new ActionMessage(
					"managementinterface.error.stringlength"));
		// Accepts null, empty, or true and false in any letter case, such as TRUE or False. Any
		// other text, such as yes or 1, adds the notboolean message. This field has no length cap.
		if (UsernameEnabled != null && !UsernameEnabled.equalsIgnoreCase("")
				&& !UsernameEnabled.equalsIgnoreCase("true")
				&& !UsernameEnabled.equalsIgnoreCase("false"))
			actionerrors.add("UsernameEnabled", new ActionMessage(
					"usernameenabled.error.notboolean"));
		if (Username != null && (Username.getBytes()).length > 200)
			actionerrors.add("Username", new ActionMessage(
					"username.error.stringlength"));
		if (Password != null && (Password.getBytes()).length > 200)
			actionerrors.add("Password", new ActionMessage(
					"password.error.stringlength"));
		if (EnablePassword != null && (EnablePassword.getBytes()).length > 200)
			actionerrors.add("EnablePassword", new ActionMessage(
					"enablepassword.error.stringlength"));
		if (Vendor != null && (Vendor.getBytes()).length > 200)
			actionerrors.add("Vendor", new ActionMessage(
					"vendor.error.stringlength"));
		if (OSversion != null && (OSversion.getBytes()).length > 200)
			actionerrors.add("OSversion", new ActionMessage(
					"osversion.error.stringlength"));
		if (ElementType != null && (ElementType.getBytes()).length > 200)
			actionerrors.add("ElementType", new ActionMessage(
					"elementtype.error.stringlength"));
		if (SerialNumber != null && (SerialNumber.getBytes()).length > 200)
			actionerrors.add("SerialNumber", new ActionMessage(
					"serialnumber.error.stringlength"));
		if (Role != null && (Role.getBytes()).length > 200)
			actionerrors.add("Role", new ActionMessage(
					"role.error.stringlength"));
		if (State != null && (State.getBytes()).length > 200)
			actionerrors.add("State", new ActionMessage(
					"state.error.stringlength"));
		if (LifeCycleState != null
				&& (LifeCycleState.getBytes()).length > 200)
			actionerrors.add("LifeCycleState", new ActionMessage(
					"lifecyclestate.error.stringlength"));
		// Uses the same three-way rule as UsernameEnabled: null, blank, or a case-insensitive
		// boolean passes.
		if (Backup != null && !Backup.equalsIgnoreCase("")
				&& !Backup.equalsIgnoreCase("true")
				&& !Backup.equalsIgnoreCase("false"))
			actionerrors.add("Backup", new ActionMessage(
					"backup.error.notboolean"));
		if (SchPolicyName != null && (SchPolicyName.getBytes()).length > 200)
			actionerrors.add("SchPolicyName", new ActionMessage(
					"schpolicyname.error.stringlength"));
		if (ROCommunity != null && (ROCommunity.getBytes()).length > 200)
			actionerrors.add("ROCommunity", new ActionMessage(
					"rocommunity.error.stringlength"));
		if (RWCommunity != null && (RWCommunity.getBytes()).length > 200)
			actionerrors.add("RWCommunity", new ActionMessage(
					"rwcommunity.error.stringlength"));
		// Managed and Present are checked only for length as free text, not against true or false.
		if (Managed != null && (Managed.getBytes()).length > 200)
			actionerrors.add("Managed", new ActionMessage(
					"managed.error.stringlength"));
		if (Present != null && (Present.getBytes()).length > 200)
			actionerrors.add("Present", new ActionMessage(
					"present.error.stringlength"));
		if (Marker != null && (Marker.getBytes()).length > 200)
			actionerrors.add("Marker", new ActionMessage(
					"marker.error.stringlength"));
		if (UploadStatus != null && (UploadStatus.getBytes()).length > 200)
			actionerrors.add("UploadStatus", new ActionMessage(
					"uploadstatus.error.stringlength"));
		// The key is capped at 200 bytes here, whereas Sh_CustomerForm allows 4000 bytes for its
		// own DBPrimaryKey.
		if (DBPrimaryKey != null && (DBPrimaryKey.getBytes()).length > 200)
			actionerrors.add("DBPrimaryKey", new ActionMessage(
					"dbprimarykey.error.stringlength"));
		if (CE_LoopbackPool != null
				&& (CE_LoopbackPool.getBytes()).length > 200)
			actionerrors.add("CE_LoopbackPool", new ActionMessage(
					"ce_loopbackpool.error.stringlength"));
		// The checks never stop at the first failure, so one request can return several messages
		// at once.
		return actionerrors;
	}
}
