/*
 * Checks the L2VC search form fields before a search runs and gathers every problem into one
 * ActionErrors, without calling the parent form's validate. Text fields are capped by byte length,
 * Attach must read as a boolean, and the NNMi_LastUpdateData pair is parsed, rewritten in a fixed
 * layout and checked as an ordered range. Because validate writes back into the two date fields,
 * it changes form state as well as reporting on it.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class L2VCFormSearch extends L2VCForm implements L2VCConstants {

	public L2VCFormSearch() {

	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// Built on each call because SimpleDateFormat is not thread-safe and validation can run on
		// several request threads at once. HH is the 0 to 23 hour field.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		ActionErrors errors = new ActionErrors();
		// Length counts bytes in the platform default charset, not characters, so 150 characters
		// that each encode to two bytes make 300 bytes and fail the 200 limit. A null field skips
		// the check.
		if (LinkId != null && LinkId.getBytes().length > 200)
			errors.add("LinkId", new ActionMessage("linkid.error.stringlength"));
		if (Name != null && Name.getBytes().length > 200)
			errors.add("Name", new ActionMessage("name.error.stringlength"));
		if (N1 != null && N1.getBytes().length > 200)
			errors.add("N1", new ActionMessage("n1.error.stringlength"));
		if (NE1 != null && NE1.getBytes().length > 200)
			errors.add("NE1", new ActionMessage("ne1.error.stringlength"));
		if (TP1 != null && TP1.getBytes().length > 200)
			errors.add("TP1", new ActionMessage("tp1.error.stringlength"));
		if (OldType != null && OldType.getBytes().length > 200)
			errors.add("OldType", new ActionMessage("oldtype.error.stringlength"));
		if (Type != null && Type.getBytes().length > 200)
			errors.add("Type", new ActionMessage("type.error.stringlength"));
		// Null, empty or any case of true or false passes, so "TRUE" is accepted and "yes" is not.
		if (Attach != null && !Attach.equalsIgnoreCase("") && !Attach.equalsIgnoreCase("true")
				&& !Attach.equalsIgnoreCase("false"))
			errors.add("Attach", new ActionMessage("attach.error.notboolean"));
		if (Network != null && Network.getBytes().length > 200)
			errors.add("Network", new ActionMessage("network.error.stringlength"));
		if (N2 != null && N2.getBytes().length > 200)
			errors.add("N2", new ActionMessage("n2.error.stringlength"));
		if (NE2 != null && NE2.getBytes().length > 200)
			errors.add("NE2", new ActionMessage("ne2.error.stringlength"));
		if (TP2 != null && TP2.getBytes().length > 200)
			errors.add("TP2", new ActionMessage("tp2.error.stringlength"));
		if (PortMode != null && PortMode.getBytes().length > 200)
			errors.add("PortMode", new ActionMessage("portmode.error.stringlength"));
		if (Roles != null && Roles.getBytes().length > 200)
			errors.add("Roles", new ActionMessage("roles.error.stringlength"));
		if (NNMi_UUId != null && NNMi_UUId.getBytes().length > 200)
			errors.add("NNMi_UUId", new ActionMessage("nnmi_uuid.error.stringlength"));
		if (NNMi_Id != null && NNMi_Id.getBytes().length > 200)
			errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength"));
		// NNMi_LastUpdateData___ is the upper bound of the search range
		if (NNMi_LastUpdateData___ != null && !NNMi_LastUpdateData___.equals("")
				&& (NNMi_LastUpdateData == null || NNMi_LastUpdateData.equals("")))
			errors.add("NNMi_LastUpdateData", new ActionMessage("nnmi_lastupdatedata.error.onlyendvalue"));
		// start and end stay null unless their text parses, so the range check below only runs
		// when both bounds are valid dates.
		Date start = null;
		Date end = null;
		if (NNMi_LastUpdateData != null && !NNMi_LastUpdateData.equals("")) {
			try {
				// parse reads from the start of the trimmed text and may stop before its end.
				// format then rewrites the field in the dd-MM-yyyy HH:mm:ss layout, which pads
				// single digits and drops any trailing text.
				start = sdf.parse(NNMi_LastUpdateData.trim());
				NNMi_LastUpdateData = sdf.format(start);
			} catch (Exception e) {
				errors.add("NNMi_LastUpdateData", new ActionMessage("nnmi_lastupdatedata.error.dateformat"));
			}
		}
		if (NNMi_LastUpdateData___ != null && !NNMi_LastUpdateData___.equals("")) {
			try {
				end = sdf.parse(NNMi_LastUpdateData___.trim());
				NNMi_LastUpdateData___ = sdf.format(end);
			} catch (Exception e) {
				// Both parse failures are filed under the NNMi_LastUpdateData key, so they show
				// against the same field and differ only in message key.
				errors.add("NNMi_LastUpdateData", new ActionMessage("nnmi_lastupdatedata___.error.dateformat"));
			}
		}
		// Equal instants are rejected too: an end that matches its start to the second raises
		// datebetween.
		if (start != null && end != null && end.getTime() <= start.getTime())
			errors.add("NNMi_LastUpdateData", new ActionMessage("nnmi_lastupdatedata.error.datebetween"));
		if (L2VPN != null && L2VPN.getBytes().length > 200)
			errors.add("L2VPN", new ActionMessage("l2vpn.error.stringlength"));
		if (BPDUTunnel != null && BPDUTunnel.getBytes().length > 200)
			errors.add("BPDUTunnel", new ActionMessage("bpdutunnel.error.stringlength"));
		// An empty collection means every check passed.
		return errors;
	}
}
