/*
 * Validates search-form input for interface records before a search runs. validate starts from an
 * empty ActionErrors instead of the parent's result and caps each free-text field at 200 bytes.
 * DLCI, SlotsNumber and Bandwidth are checked as start/end ranges, with the ___-suffixed field
 * holding the end value. Range values that parse are written back to the form fields in normalized
 * form, so anything reading the form after validation sees the rewritten strings. The returned
 * collection holds one message per failed check, keyed by field name, and is empty when the input
 * passes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Inherits every form field from Sh_InterfaceForm and overrides only validation for the search
 * variant.
 */
public class Sh_InterfaceFormSearch extends Sh_InterfaceForm implements Sh_InterfaceConstants {

	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// A fresh collection is used, so no checks from Sh_InterfaceForm.validate apply here; null
		// fields are skipped because search criteria are optional.
		ActionErrors errors = new ActionErrors();
		if (TerminationPointID != null) {
			// The limit counts bytes in the platform default charset, not characters: under UTF-8,
			// 120 two-byte characters give 240 bytes and fail although the string is only 120
			// characters long.
			if (TerminationPointID.getBytes().length > 200) {
				errors.add("TerminationPointID", new ActionMessage("terminationpointid.error.stringlength"));
			}
		}
		if (Name != null) {
			if (Name.getBytes().length > 200) {
				errors.add("Name", new ActionMessage("name.error.stringlength"));
			}
		}
		if (NE_ID != null) {
			if (NE_ID.getBytes().length > 200) {
				errors.add("NE_ID", new ActionMessage("ne_id.error.stringlength"));
			}
		}
		if (EC_ID != null) {
			if (EC_ID.getBytes().length > 200) {
				errors.add("EC_ID", new ActionMessage("ec_id.error.stringlength"));
			}
		}
		if (State != null) {
			if (State.getBytes().length > 200) {
				errors.add("State", new ActionMessage("state.error.stringlength"));
			}
		}
		if (Marker != null) {
			if (Marker.getBytes().length > 200) {
				errors.add("Marker", new ActionMessage("marker.error.stringlength"));
			}
		}
		if (UploadStatus != null) {
			if (UploadStatus.getBytes().length > 200) {
				errors.add("UploadStatus", new ActionMessage("uploadstatus.error.stringlength"));
			}
		}
		if (DBPrimaryKey != null) {
			if (DBPrimaryKey.getBytes().length > 200) {
				errors.add("DBPrimaryKey", new ActionMessage("dbprimarykey.error.stringlength"));
			}
		}
		if (Type != null) {
			if (Type.getBytes().length > 200) {
				errors.add("Type", new ActionMessage("type.error.stringlength"));
			}
		}
		if (ParentIf != null) {
			if (ParentIf.getBytes().length > 200) {
				errors.add("ParentIf", new ActionMessage("parentif.error.stringlength"));
			}
		}
		if (IPAddr != null) {
			if (IPAddr.getBytes().length > 200) {
				errors.add("IPAddr", new ActionMessage("ipaddr.error.stringlength"));
			}
		}
		if (SubType != null) {
			if (SubType.getBytes().length > 200) {
				errors.add("SubType", new ActionMessage("subtype.error.stringlength"));
			}
		}
		if (Encapsulation != null) {
			if (Encapsulation.getBytes().length > 200) {
				errors.add("Encapsulation", new ActionMessage("encapsulation.error.stringlength"));
			}
		}
		if (ifIndex != null) {
			if (ifIndex.getBytes().length > 200) {
				errors.add("ifIndex", new ActionMessage("ifindex.error.stringlength"));
			}
		}
		if (ActiveState != null) {
			if (ActiveState.getBytes().length > 200) {
				errors.add("ActiveState", new ActionMessage("activestate.error.stringlength"));
			}
		}
		if (UsageState != null) {
			if (UsageState.getBytes().length > 200) {
				errors.add("UsageState", new ActionMessage("usagestate.error.stringlength"));
			}
		}
		if (VlanId != null) {
			if (VlanId.getBytes().length > 200) {
				errors.add("VlanId", new ActionMessage("vlanid.error.stringlength"));
			}
		}
		// An end value without a start value is rejected; the numeric checks below still run, so
		// the same input can also gain a range error.
		if (DLCI___ != null && !DLCI___.equals("")) {
			if (DLCI == null || DLCI.equals("")) {
				errors.add("DLCI", new ActionMessage("dlci.error.onlyendvalue"));
			}
		}
		// Both bounds default to 0, so when the start is missing or unparseable the end is
		// compared against 0.
		int val1_DLCI = 0;
		int val2_DLCI = 0;
		if (DLCI != null && !DLCI.equals("")) {
			try {
				// NumberFormat.parse uses the default locale and stops at the first character it
				// cannot read, so "12abc" yields 12 and only input with no leading number throws;
				// it returns a Long for whole numbers and a Double otherwise.
				Number tmp_num_DLCI_ = NumberFormat.getInstance().parse(DLCI.trim());
				// toString of the parsed Number rewrites "016" as "16"; a fractional entry such as
				// "3.5" stays "3.5" while intValue truncates it to 3.
				DLCI = tmp_num_DLCI_.toString(); // strip leading 0
				val1_DLCI = tmp_num_DLCI_.intValue();
			} catch (Exception e) {
				errors.add("DLCI", new ActionMessage("dlci___.error.numberformat"));
			}
		}
		// The end bound is parsed after the start, so val1_DLCI is already set when the two are
		// compared.
		if (DLCI___ != null && !DLCI___.equals("")) {
			try {
				Number tmp_num_DLCI___ = NumberFormat.getInstance().parse(DLCI___.trim());
				DLCI___ = tmp_num_DLCI___.toString(); // strip leading 0
				val2_DLCI = tmp_num_DLCI___.intValue();
				// The end must be strictly greater: start "16" with end "16" fails, start "16"
				// with end "17" passes.
				if (val2_DLCI <= val1_DLCI) {
					errors.add("DLCI", new ActionMessage("dlci.error.numberbetween"));
				}
			} catch (Exception e) {
				errors.add("DLCI", new ActionMessage("dlci.error.numberformat"));
			}
		}
		if (Timeslots != null) {
			if (Timeslots.getBytes().length > 200) {
				errors.add("Timeslots", new ActionMessage("timeslots.error.stringlength"));
			}
		}
		if (SlotsNumber___ != null && !SlotsNumber___.equals("")) {
			if (SlotsNumber == null || SlotsNumber.equals("")) {
				errors.add("SlotsNumber", new ActionMessage("slotsnumber.error.onlyendvalue"));
			}
		}
		NumberFormat nf_SlotsNumber = NumberFormat.getNumberInstance();
		int val1_SlotsNumber = 0;
		int val2_SlotsNumber = 0;
		if (SlotsNumber != null && !SlotsNumber.equals("")) {
			try {
				Number tmp_num_SlotsNumber_ = NumberFormat.getInstance().parse(SlotsNumber.trim());
				// Unlike DLCI, the value is formatted from its int part with the locale's number
				// format, so "0012.7" becomes "12" and, where the locale groups digits, 1234
				// becomes "1,234".
				SlotsNumber = nf_SlotsNumber.format(tmp_num_SlotsNumber_.intValue()); // strip leading 0
				val1_SlotsNumber = tmp_num_SlotsNumber_.intValue();
			} catch (Exception e) {
				errors.add("SlotsNumber", new ActionMessage("slotsnumber___.error.numberformat"));
			}
		}
		if (SlotsNumber___ != null && !SlotsNumber___.equals("")) {
			try {
				Number tmp_num_SlotsNumber___ = NumberFormat.getInstance().parse(SlotsNumber___.trim());
				SlotsNumber___ = nf_SlotsNumber.format(tmp_num_SlotsNumber___.intValue()); // strip leading 0
				val2_SlotsNumber = tmp_num_SlotsNumber___.intValue();
				// Same strict rule as DLCI, but on truncated ints: start "5.2" and end "5.9" both
				// become 5 and fail.
				if (val2_SlotsNumber <= val1_SlotsNumber) {
					errors.add("SlotsNumber", new ActionMessage("slotsnumber.error.numberbetween"));
				}
			} catch (Exception e) {
				errors.add("SlotsNumber", new ActionMessage("slotsnumber.error.numberformat"));
			}
		}
		if (Bandwidth___ != null && !Bandwidth___.equals("")) {
			if (Bandwidth == null || Bandwidth.equals("")) {
				errors.add("Bandwidth", new ActionMessage("bandwidth.error.onlyendvalue"));
			}
		}
		NumberFormat nf_Bandwidth = NumberFormat.getNumberInstance();
		int val1_Bandwidth = 0;
		int val2_Bandwidth = 0;
		if (Bandwidth != null && !Bandwidth.equals("")) {
			try {
				Number tmp_num_Bandwidth_ = NumberFormat.getInstance().parse(Bandwidth.trim());
				// Bandwidth follows the SlotsNumber pattern: whole-number formatting with
				// grouping, truncation of fractions and a strictly increasing range.
				Bandwidth = nf_Bandwidth.format(tmp_num_Bandwidth_.intValue()); // strip leading 0
				val1_Bandwidth = tmp_num_Bandwidth_.intValue();
			} catch (Exception e) {
				errors.add("Bandwidth", new ActionMessage("bandwidth___.error.numberformat"));
			}
		}
		if (Bandwidth___ != null && !Bandwidth___.equals("")) {
			try {
				Number tmp_num_Bandwidth___ = NumberFormat.getInstance().parse(Bandwidth___.trim());
				Bandwidth___ = nf_Bandwidth.format(tmp_num_Bandwidth___.intValue()); // strip leading 0
				val2_Bandwidth = tmp_num_Bandwidth___.intValue();
				if (val2_Bandwidth <= val1_Bandwidth) {
					errors.add("Bandwidth", new ActionMessage("bandwidth.error.numberbetween"));
				}
			} catch (Exception e) {
				errors.add("Bandwidth", new ActionMessage("bandwidth.error.numberformat"));
			}
		}
		if (LmiType != null) {
			if (LmiType.getBytes().length > 200) {
				errors.add("LmiType", new ActionMessage("lmitype.error.stringlength"));
			}
		}
		if (IntfType != null) {
			if (IntfType.getBytes().length > 200) {
				errors.add("IntfType", new ActionMessage("intftype.error.stringlength"));
			}
		}
		if (BundleKey != null) {
			if (BundleKey.getBytes().length > 200) {
				errors.add("BundleKey", new ActionMessage("bundlekey.error.stringlength"));
			}
		}
		if (BundleId != null) {
			if (BundleId.getBytes().length > 200) {
				errors.add("BundleId", new ActionMessage("bundleid.error.stringlength"));
			}
		}
		// Each failure is a separate entry, so one field can carry several messages, for example
		// an only-end-value error and a range error on DLCI.
		return errors;
	}

}
