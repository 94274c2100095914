/*
 * Validates the search criteria of a network element form before a search runs, replacing the
 * parent form's validate without calling it. Every check runs on its own, so one request can
 * collect several messages, each keyed by the property it concerns. Most text properties are
 * limited to 200 bytes, and the two flag properties must be blank or a true/false word.
 * NNMi_LastUpdate and NNMi_LastUpdate___ act as the start and end of a date range; they are parsed
 * and written back in a uniform format, so validation also changes the form. No property is
 * required here, and null or empty values pass every check.
 */
package com.hp.ov.activator.inventory.CRModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * DL network element form search
 */
public class DL_NetworkElementFormSearch
    extends DL_NetworkElementForm
    implements DL_NetworkElementConstants
{
    /**
     * Builds a fresh ActionErrors on each call and returns it; Struts treats an empty result as a
     * pass and goes on to the action.
     */
    @Override
    public ActionErrors validate( ActionMapping mapping, HttpServletRequest request )
    {
		// Created on each call rather than shared, because SimpleDateFormat keeps mutable state
		// while parsing. The pattern is day-month-year with a 24-hour time, and parsing uses the
		// class's default leniency.
		SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        ActionErrors errors = new ActionErrors();
        // The limit counts bytes in the platform default charset, not characters: under UTF-8, 150
        // two-byte characters make 300 bytes and fail, while 200 ASCII characters pass.
        if(this.NNMi_Id!=null && this.NNMi_Id.getBytes().length > 200)
		{
			errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength"));
		}
        if(this.Network!=null && this.Network.getBytes().length > 200)
		{
			errors.add("Network", new ActionMessage("network.error.stringlength"));
		}
        if(this.Name!=null && this.Name.getBytes().length > 200)
		{
			errors.add("Name", new ActionMessage("name.error.stringlength"));
		}
        if(this.Description!=null && this.Description.getBytes().length > 200)
		{
			errors.add("Description", new ActionMessage("description.error.stringlength"));
		}
        if(this.Location!=null && this.Location.getBytes().length > 200)
		{
			errors.add("Location", new ActionMessage("location.error.stringlength"));
		}
        if(this.IP!=null && this.IP.getBytes().length > 200)
		{
			errors.add("IP", new ActionMessage("ip.error.stringlength"));
		}
        if(this.Management_IP!=null && this.Management_IP.getBytes().length > 200)
		{
			errors.add("Management_IP", new ActionMessage("management_ip.error.stringlength"));
		}
        if(this.ManagementInterface!=null && this.ManagementInterface.getBytes().length > 200)
		{
			errors.add("ManagementInterface", new ActionMessage("managementinterface.error.stringlength"));
		}
        // Null and empty are accepted, and the comparison ignores case, so "TRUE" passes but "yes"
        // or "1" adds the notboolean message; the value is kept as typed.
        if(this.PWPolicyEnabled!=null && !this.PWPolicyEnabled.equalsIgnoreCase("")
            && !this.PWPolicyEnabled.equalsIgnoreCase("true") && !this.PWPolicyEnabled.equalsIgnoreCase("false"))
		{
			errors.add("PWPolicyEnabled", new ActionMessage("pwpolicyenabled.error.notboolean"));
		}
        if(this.PWPolicy!=null && this.PWPolicy.getBytes().length > 200)
		{
			errors.add("PWPolicy", new ActionMessage("pwpolicy.error.stringlength"));
		}
        if(this.UsernameEnabled!=null && !this.UsernameEnabled.equalsIgnoreCase("")
            && !this.UsernameEnabled.equalsIgnoreCase("true") && !this.UsernameEnabled.equalsIgnoreCase("false"))
		{
			errors.add("UsernameEnabled", new ActionMessage("usernameenabled.error.notboolean"));
		}
        if(this.Username!=null && this.Username.getBytes().length > 200)
		{
			errors.add("Username", new ActionMessage("username.error.stringlength"));
		}
        if(this.Password!=null && this.Password.getBytes().length > 200)
		{
			errors.add("Password", new ActionMessage("password.error.stringlength"));
		}
        if(this.EnablePassword!=null && this.EnablePassword.getBytes().length > 200)
		{
			errors.add("EnablePassword", new ActionMessage("enablepassword.error.stringlength"));
		}
        if(this.Vendor!=null && this.Vendor.getBytes().length > 200)
		{
			errors.add("Vendor", new ActionMessage("vendor.error.stringlength"));
		}
        if(this.OSVersionGroup!=null && this.OSVersionGroup.getBytes().length > 200)
		{
			errors.add("OSVersionGroup", new ActionMessage("osversiongroup.error.stringlength"));
		}
        if(this.OSVersion!=null && this.OSVersion.getBytes().length > 200)
		{
			errors.add("OSVersion", new ActionMessage("osversion.error.stringlength"));
		}
        if(this.ElementTypeGroup!=null && this.ElementTypeGroup.getBytes().length > 200)
		{
			errors.add("ElementTypeGroup", new ActionMessage("elementtypegroup.error.stringlength"));
		}
        if(this.ElementType!=null && this.ElementType.getBytes().length > 200)
		{
			errors.add("ElementType", new ActionMessage("elementtype.error.stringlength"));
		}
        if(this.SerialNumber!=null && this.SerialNumber.getBytes().length > 200)
		{
			errors.add("SerialNumber", new ActionMessage("serialnumber.error.stringlength"));
		}
        if(this.Role!=null && this.Role.getBytes().length > 200)
		{
			errors.add("Role", new ActionMessage("role.error.stringlength"));
		}
        if(this.AdminState!=null && this.AdminState.getBytes().length > 200)
		{
			errors.add("AdminState", new ActionMessage("adminstate.error.stringlength"));
		}
        if(this.LifeCycleState!=null && this.LifeCycleState.getBytes().length > 200)
		{
			errors.add("LifeCycleState", new ActionMessage("lifecyclestate.error.stringlength"));
		}
        if(this.ROCommunity!=null && this.ROCommunity.getBytes().length > 200)
		{
			errors.add("ROCommunity", new ActionMessage("rocommunity.error.stringlength"));
		}
        if(this.RWCommunity!=null && this.RWCommunity.getBytes().length > 200)
		{
			errors.add("RWCommunity", new ActionMessage("rwcommunity.error.stringlength"));
		}
        if(this.NNMi_UUId!=null && this.NNMi_UUId.getBytes().length > 200)
		{
			errors.add("NNMi_UUId", new ActionMessage("nnmi_uuid.error.stringlength"));
		}
        // An end value with no start value is rejected, while a start with no end passes this
        // check.
        if(this.NNMi_LastUpdate___!=null && !this.NNMi_LastUpdate___.equals("")
			&& (this.NNMi_LastUpdate==null || this.NNMi_LastUpdate.equals("")))
		{
			errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.onlyendvalue"));
		}
		Date start = null;
		Date end = null;
        // The trimmed text is parsed, and on success the field is overwritten with the formatted
        // date, so a single-digit day such as 1 is stored as 01. On failure start stays null,
        // which later skips the range comparison.
        if(this.NNMi_LastUpdate!=null && !this.NNMi_LastUpdate.equals(""))
		{
			try {
				start = dateformat.parse(this.NNMi_LastUpdate.trim());
				this.NNMi_LastUpdate = dateformat.format(start);
			}
			catch(Exception e) {
				errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.dateformat"));
			}
		}
        // Same parse-and-reformat step as for the start value; its format error is also filed
        // under NNMi_LastUpdate, so both date messages show against that one property.
        if(this.NNMi_LastUpdate___!=null && !this.NNMi_LastUpdate___.equals(""))
		{
			try {
				end = dateformat.parse(this.NNMi_LastUpdate___.trim());
				this.NNMi_LastUpdate___ = dateformat.format(end);
			}
			catch(Exception e) {
				errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate___.error.dateformat"));
			}
		}
		if(start != null && end != null) {
			// Compares epoch milliseconds; the end must be strictly later, so equal timestamps are
			// rejected as well as an end before the start.
			if(end.getTime() <= start.getTime())
			{
				errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.datebetween"));
			}
		}
        if(this.StateName!=null && this.StateName.getBytes().length > 200)
		{
			errors.add("StateName", new ActionMessage("statename.error.stringlength"));
		}
        return errors;
    }
}
