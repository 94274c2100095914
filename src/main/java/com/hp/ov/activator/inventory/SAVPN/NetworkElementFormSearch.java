/*
 * Validates the network element search form: every value is optional, but text fields are capped,
 * flag fields must read as booleans, and the two NNMi_LastUpdate values form a date range. It
 * builds its own ActionErrors instead of calling the parent's validate, so only the checks written
 * here apply to a search. Each failure is filed under the property it concerns, and the caller
 * gets the whole collection at the end. The two date fields are also rewritten in place in a fixed
 * format when they parse.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This class holds the field values returned in response to a search request form.
 *
 */

public class NetworkElementFormSearch extends NetworkElementForm implements NetworkElementConstants{

	
	/**
	 * Method validate
	 * 
	 * - Verifies the content of each field.
	 * 
	 * @param mapping mapping
	 * @param request request
	 * 
	 * @return ActionErrors
	 */
	
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request){

		// One formatter parses and reformats both range bounds. SimpleDateFormat is lenient by
		// default, so an out-of-range part such as a day of 32 rolls over into the next month
		// instead of failing.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
 		// A fresh collection is used rather than the parent's validate result, so no field is
 		// required when searching.
 		ActionErrors errors= new ActionErrors();

		// getBytes uses the platform default charset, so the 200 limit counts bytes, not
		// characters. For example, 150 characters that each take two bytes give 300 bytes and
		// fail. A null value is skipped.
		if(NetworkId != null && NetworkId.getBytes().length > 200) {
			errors.add("NetworkId", new ActionMessage("networkid.error.stringlength"));
		}

		if(NetworkElementId != null && NetworkElementId.getBytes().length > 200) {
			errors.add("NetworkElementId", new ActionMessage("networkelementid.error.stringlength"));
		}

		if(Name != null && Name.getBytes().length > 200) {
			errors.add("Name", new ActionMessage("name.error.stringlength"));
		}

		if(Description != null && Description.getBytes().length > 200) {
			errors.add("Description", new ActionMessage("description.error.stringlength"));
		}

		if(Region != null && Region.getBytes().length > 200) {
			errors.add("Region", new ActionMessage("region.error.stringlength"));
		}

		if(RegionNE != null && RegionNE.getBytes().length > 200) {
			errors.add("RegionNE", new ActionMessage("regionne.error.stringlength"));
		}

		if(Location != null && Location.getBytes().length > 200) {
			errors.add("Location", new ActionMessage("location.error.stringlength"));
		}

		if(IP != null && IP.getBytes().length > 200) {
			errors.add("IP", new ActionMessage("ip.error.stringlength"));
		}

		if(Management_IP != null && Management_IP.getBytes().length > 200) {
			errors.add("Management_IP", new ActionMessage("management_ip.error.stringlength"));
		}

		if(ManagementInterface != null && ManagementInterface.getBytes().length > 200) {
			errors.add("ManagementInterface", new ActionMessage("managementinterface.error.stringlength"));
		}

		// An empty value means the flag is not searched on. Otherwise only true or false in any
		// letter case passes: "TRUE" passes, "yes" fails.
		if(PWPolicyEnabled != null && !PWPolicyEnabled.equalsIgnoreCase("") && !PWPolicyEnabled.equalsIgnoreCase("true") 
				&& !PWPolicyEnabled.equalsIgnoreCase("false")) {
			errors.add("PWPolicyEnabled", new ActionMessage("pwpolicyenabled.error.notboolean"));
		}

		if(PWPolicyEnabledC != null && PWPolicyEnabledC.getBytes().length > 200) {
			errors.add("PWPolicyEnabledC", new ActionMessage("pwpolicyenabledc.error.stringlength"));
		}

		if(PWPolicy != null && PWPolicy.getBytes().length > 200) {
			errors.add("PWPolicy", new ActionMessage("pwpolicy.error.stringlength"));
		}

		if(UsernameEnabled != null && !UsernameEnabled.equalsIgnoreCase("") && !UsernameEnabled.equalsIgnoreCase("true") 
				&& !UsernameEnabled.equalsIgnoreCase("false")) {
			errors.add("UsernameEnabled", new ActionMessage("usernameenabled.error.notboolean"));
		}

		if(UsernameEnabledC != null && UsernameEnabledC.getBytes().length > 200) {
			errors.add("UsernameEnabledC", new ActionMessage("usernameenabledc.error.stringlength"));
		}

		if(Username != null && Username.getBytes().length > 200) {
			errors.add("Username", new ActionMessage("username.error.stringlength"));
		}

		if(Password != null && Password.getBytes().length > 200) {
			errors.add("Password", new ActionMessage("password.error.stringlength"));
		}

		if(EnablePassword != null && EnablePassword.getBytes().length > 200) {
			errors.add("EnablePassword", new ActionMessage("enablepassword.error.stringlength"));
		}

		if(Vendor != null && Vendor.getBytes().length > 200) {
			errors.add("Vendor", new ActionMessage("vendor.error.stringlength"));
		}

		if(OSVersion != null && OSVersion.getBytes().length > 200) {
			errors.add("OSVersion", new ActionMessage("osversion.error.stringlength"));
		}

		if(ElementType != null && ElementType.getBytes().length > 200) {
			errors.add("ElementType", new ActionMessage("elementtype.error.stringlength"));
		}

		if(SerialNumber != null && SerialNumber.getBytes().length > 200) {
			errors.add("SerialNumber", new ActionMessage("serialnumber.error.stringlength"));
		}

		if(Role != null && Role.getBytes().length > 200) {
			errors.add("Role", new ActionMessage("role.error.stringlength"));
		}

		if(AdminState != null && AdminState.getBytes().length > 200) {
			errors.add("AdminState", new ActionMessage("adminstate.error.stringlength"));
		}

		if(LifeCycleState != null && LifeCycleState.getBytes().length > 200) {
			errors.add("LifeCycleState", new ActionMessage("lifecyclestate.error.stringlength"));
		}

		if(ROCommunity != null && ROCommunity.getBytes().length > 200) {
			errors.add("ROCommunity", new ActionMessage("rocommunity.error.stringlength"));
		}

		if(RWCommunity != null && RWCommunity.getBytes().length > 200) {
			errors.add("RWCommunity", new ActionMessage("rwcommunity.error.stringlength"));
		}

		if (NNMi_UUId != null && NNMi_UUId.getBytes().length > 200) {
			errors.add("NNMi_UUId", new ActionMessage("nnmi_uuid.error.stringlength"));
		}

		if(NNMi_Id != null && NNMi_Id.getBytes().length > 200) {
			errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength"));
		}

		// An end bound given without a start bound is rejected. A whitespace-only start is not
		// equal to "", so it passes here and then fails to parse below.
		if(NNMi_LastUpdate___ != null && !NNMi_LastUpdate___.equals("") &&
				(NNMi_LastUpdate == null || NNMi_LastUpdate.equals("")))
		{
			errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.onlyendvalue"));
		}
		
		// These stay null unless parsing succeeds, so the ordering check further down runs only
		// when both bounds are valid dates.
		Date vfStartDate = null;
		Date vfEndDate = null;
		
		if (NNMi_LastUpdate != null && !NNMi_LastUpdate.equals("")) 
		{
			
			try {	
				
				// The text is trimmed before parsing. On success the field is overwritten with the
				// canonical form, so a single-digit hour comes back zero-padded, and any trailing
				// text that parse(String) ignored is dropped.
				vfStartDate = sdf.parse(NNMi_LastUpdate.trim());
				NNMi_LastUpdate = sdf.format(vfStartDate);
					
			} catch (Exception e) {
				// On a parse failure the field keeps the text the user entered.
				errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.dateformat"));
			}
		}		

		if (NNMi_LastUpdate___ != null && !NNMi_LastUpdate___.equals("")) 
		{
			
			try {
				
				vfEndDate = sdf.parse(NNMi_LastUpdate___.trim());
				NNMi_LastUpdate___ = sdf.format(vfEndDate);
				
			} catch (Exception e) {
				// The end-bound format error is filed under the NNMi_LastUpdate key with its own
				// message, so it shows next to the start field.
				errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate___.error.dateformat"));
			}
		}
		
		// Equal times are rejected as well, so the end must be strictly later than the start.
		if (vfStartDate != null && vfEndDate != null && vfEndDate.getTime() <= vfStartDate.getTime())
		{
			errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.datebetween"));
		}
		
		if(EffectivePassword != null && EffectivePassword.getBytes().length > 200) {
			errors.add("EffectivePassword", new ActionMessage("effectivepassword.error.stringlength"));
		}
		
		// Same rule as the other flags: empty, true or false in any letter case.
		if(EffectiveUsernameEnabled != null && !EffectiveUsernameEnabled.equalsIgnoreCase("") && !EffectiveUsernameEnabled.equalsIgnoreCase("true") 
				&& !EffectiveUsernameEnabled.equalsIgnoreCase("false")) {
			errors.add("EffectiveUsernameEnabled", new ActionMessage("effectiveusernameenabled.error.notboolean"));
		}
		
		if(EffectiveUsername != null && EffectiveUsername.getBytes().length > 200) {
			errors.add("EffectiveUsername", new ActionMessage("effectiveusername.error.stringlength"));
		}
		
		if(EffectiveEnablePassword != null && EffectiveEnablePassword.getBytes().length > 200) {
			errors.add("EffectiveEnablePassword", new ActionMessage("effectiveenablepassword.error.stringlength"));
		}		

		// An empty collection means the search form passed.
		return errors;
	}
}
