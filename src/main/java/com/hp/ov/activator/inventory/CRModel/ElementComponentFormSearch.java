/*
 * Replaces the inherited validate for the search page, where no field is required and Capacity and
 * NNMi_LastUpdate each form a range with their ___ fields. Lengths are checked as in the parent.
 * An end value given without its start is an error, both ends are parsed and rewritten, and the
 * end must be strictly greater than the start. Fields, accessors and reset come from
 * ElementComponentForm.
 */
package com.hp.ov.activator.inventory.CRModel;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form bean for the ElementComponent search page.
 */
public class ElementComponentFormSearch extends ElementComponentForm implements ElementComponentConstants {

	/**
	 * Validate the user input.
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

		SimpleDateFormat sdf_simpledate = new SimpleDateFormat("dd-MM-yyyy");
		ActionErrors errors = new ActionErrors();

		// Unlike the parent, no empty checks follow; only the 200-byte limits are kept.
		if ((ElementComponentId != null) && (ElementComponentId.getBytes().length > 200)) {
			errors.add("ElementComponentId", new ActionMessage("elementcomponentid.error.stringlength"));
		}
		if ((NE_Id != null) && (NE_Id.getBytes().length > 200)) {
			errors.add("NE_Id", new ActionMessage("ne_id.error.stringlength"));
		}
		if ((ParentEC_Id != null) && (ParentEC_Id.getBytes().length > 200)) {
			errors.add("ParentEC_Id", new ActionMessage("parentec_id.error.stringlength"));
		}
		if ((Name != null) && (Name.getBytes().length > 200)) {
			errors.add("Name", new ActionMessage("name.error.stringlength"));
		}
		if ((Description != null) && (Description.getBytes().length > 200)) {
			errors.add("Description", new ActionMessage("description.error.stringlength"));
		}
		if ((State != null) && (State.getBytes().length > 200)) {
			errors.add("State", new ActionMessage("state.error.stringlength"));
		}
		if ((ECType != null) && (ECType.getBytes().length > 200)) {
			errors.add("ECType", new ActionMessage("ectype.error.stringlength"));
		}
		if ((Type != null) && (Type.getBytes().length > 200)) {
			errors.add("Type", new ActionMessage("type.error.stringlength"));
		}
		if ((OtherType != null) && (OtherType.getBytes().length > 200)) {
			errors.add("OtherType", new ActionMessage("othertype.error.stringlength"));
		}
		if ((ComponentNumber != null) && (ComponentNumber.getBytes().length > 200)) {
			errors.add("ComponentNumber", new ActionMessage("componentnumber.error.stringlength"));
		}
		// Giving only Capacity___ is refused, while giving only Capacity is allowed.
		if (((Capacity___ != null) && !Capacity___.equals(""))
				&& ((Capacity == null) || Capacity.equals(""))) {
			errors.add("Capacity", new ActionMessage("capacity.error.onlyendvalue"));
		}
		NumberFormat nf = NumberFormat.getNumberInstance();
		// Both bounds start at 0 and keep that value if their field is empty or fails to parse, so
		// the comparison below then uses 0. An end of 0 or below with no usable start also adds
		// the between error.
		int Capacity_Int_Ini = 0;
		int Capacity___Int_Ini = 0;
		try {
			if ((Capacity != null) && !Capacity.equals("")) {
				Number n = NumberFormat.getInstance().parse(Capacity.trim());
				// intValue truncates rather than refusing, so "12.7" becomes "12" with no error,
				// unlike the parent's exact check. Under an English locale "1234" becomes "1,234".
				Capacity = nf.format(n.intValue());
				Capacity_Int_Ini = n.intValue();
			}
		} catch (Exception e) {
			errors.add("Capacity", new ActionMessage("capacity___.error.numberformat"));
		}
		try {
			if ((Capacity___ != null) && !Capacity___.equals("")) {
				Number n = NumberFormat.getInstance().parse(Capacity___.trim());
				Capacity___ = nf.format(n.intValue());
				Capacity___Int_Ini = n.intValue();
				// The end must be strictly greater: a start of 5 with an end of 5 is refused,
				// while a start of 5 with an end of 6 passes.
				if (Capacity___Int_Ini <= Capacity_Int_Ini) {
					errors.add("Capacity", new ActionMessage("capacity.error.numberbetween"));
				}
			}
		} catch (Exception e) {
			errors.add("Capacity", new ActionMessage("capacity.error.numberformat"));
		}
		if ((NNMi_UUId != null) && (NNMi_UUId.getBytes().length > 200)) {
			errors.add("NNMi_UUId", new ActionMessage("nnmi_uuid.error.stringlength"));
		}
		if ((NNMi_Id != null) && (NNMi_Id.getBytes().length > 200)) {
			errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength"));
		}
		// As with Capacity, a date end without a date start is refused, while a start alone is
		// allowed.
		if (((NNMi_LastUpdate___ != null) && !NNMi_LastUpdate___.equals(""))
				&& ((NNMi_LastUpdate == null) || NNMi_LastUpdate.equals(""))) {
			errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.onlyendvalue"));
		}
		Date NNMi_LastUpdate_Ini = null;
		Date NNMi_LastUpdate___Ini = null;
		try {
			if ((NNMi_LastUpdate != null) && !NNMi_LastUpdate.equals("")) {
				NNMi_LastUpdate_Ini = sdf_simpledate.parse(NNMi_LastUpdate.trim());
				NNMi_LastUpdate = sdf_simpledate.format(NNMi_LastUpdate_Ini);
			}
		} catch (Exception e) {
			errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.dateformat"));
		}
		try {
			if ((NNMi_LastUpdate___ != null) && !NNMi_LastUpdate___.equals("")) {
				NNMi_LastUpdate___Ini = sdf_simpledate.parse(NNMi_LastUpdate___.trim());
				NNMi_LastUpdate___ = sdf_simpledate.format(NNMi_LastUpdate___Ini);
			}
		} catch (Exception e) {
			errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate___.error.dateformat"));
		}
		// The order check runs only when both dates parsed. Both resolve to midnight of their day,
		// so giving the same day as start and end is refused.
		if ((NNMi_LastUpdate_Ini != null)
				&& (NNMi_LastUpdate___Ini != null)
				&& (NNMi_LastUpdate___Ini.getTime() <= NNMi_LastUpdate_Ini.getTime())) {
			errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.datebetween"));
		}

		return errors;
	}
}
