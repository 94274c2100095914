/*
 * Holds the text a user enters for one element component and checks it before an action uses it.
 * Struts fills the public String fields through the lower-cased getter and setter pairs, after
 * reset has cleared them. validate then checks byte lengths, requires NE_Id, Name and ECType, and
 * rewrites Capacity, Capacity___, NNMi_LastUpdate and NNMi_LastUpdate___ into a normalized form in
 * place. The ___hide companions are only stored and cleared here and are never checked. The search
 * subclass inherits the fields and reset but replaces validate.
 */
package com.hp.ov.activator.inventory.CRModel;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Form bean for the ElementComponent pages.
 */
public class ElementComponentForm extends ActionForm implements ElementComponentConstants {
	/**
	 * ElementComponentId value
	 */
	public String ElementComponentId = null;

	public String ElementComponentId___hide = null;

	/**
	 * NE_Id value
	 */
	public String NE_Id = null;

	public String NE_Id___hide = null;

	/**
	 * ParentEC_Id value
	 */
	public String ParentEC_Id = null;

	public String ParentEC_Id___hide = null;

	/**
	 * Name value
	 */
	public String Name = null;

	public String Name___hide = null;

	/**
	 * Description value
	 */
	public String Description = null;

	public String Description___hide = null;

	/**
	 * State value
	 */
	public String State = null;

	public String State___hide = null;

	/**
	 * ECType value
	 */
	public String ECType = null;

	public String ECType___hide = null;

	/**
	 * Type value
	 */
	public String Type = null;

	public String Type___hide = null;

	/**
	 * OtherType value
	 */
	public String OtherType = null;

	public String OtherType___hide = null;

	/**
	 * ComponentNumber value
	 */
	public String ComponentNumber = null;

	public String ComponentNumber___hide = null;

	/**
	 * Capacity value
	 */
	public String Capacity = null;

	/**
	 * Capacity___ pairs with Capacity. Here it is only parsed to a plain number string, while the
	 * search subclass treats it as the upper end of a range that must exceed Capacity.
	 */
	public String Capacity___ = null;

	public String Capacity___hide = null;

	/**
	 * NNMi_UUId value
	 */
	public String NNMi_UUId = null;

	public String NNMi_UUId___hide = null;

	/**
	 * NNMi_Id value
	 */
	public String NNMi_Id = null;

	public String NNMi_Id___hide = null;

	/**
	 * NNMi_LastUpdate value
	 */
	public String NNMi_LastUpdate = null;

	/**
	 * NNMi_LastUpdate___ pairs with NNMi_LastUpdate in the same way. Here it is checked as a
	 * dd-MM-yyyy date, and in the search subclass it must fall strictly after NNMi_LastUpdate.
	 */
	public String NNMi_LastUpdate___ = null;

	public String NNMi_LastUpdate___hide = null;

	/**
	 * Accessor names lower-case everything after the first letter, so the bean property Struts
	 * binds is "elementcomponentid", not the field name. A request parameter or page tag must use
	 * that spelling.
	 */
	public String getElementcomponentid() {
		return ElementComponentId;
	}

	public void setElementcomponentid(String value) {
		this.ElementComponentId = value;
	}

	public String getElementcomponentid___hide() {
		return ElementComponentId___hide;
	}

	public void setElementcomponentid___hide(String value) {
		this.ElementComponentId___hide = value;
	}

	public String getNe_id() {
		return NE_Id;
	}

	public void setNe_id(String value) {
		this.NE_Id = value;
	}

	public String getNe_id___hide() {
		return NE_Id___hide;
	}

	public void setNe_id___hide(String value) {
		this.NE_Id___hide = value;
	}

	public String getParentec_id() {
		return ParentEC_Id;
	}

	public void setParentec_id(String value) {
		this.ParentEC_Id = value;
	}

	public String getParentec_id___hide() {
		return ParentEC_Id___hide;
	}

	public void setParentec_id___hide(String value) {
		this.ParentEC_Id___hide = value;
	}

	public String getName() {
		return Name;
	}

	public void setName(String value) {
		this.Name = value;
	}

	public String getName___hide() {
		return Name___hide;
	}

	public void setName___hide(String value) {
		this.Name___hide = value;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String value) {
		this.Description = value;
	}

	public String getDescription___hide() {
		return Description___hide;
	}

	public void setDescription___hide(String value) {
		this.Description___hide = value;
	}

	public String getState() {
		return State;
	}

	public void setState(String value) {
		this.State = value;
	}

	public String getState___hide() {
		return State___hide;
	}

	public void setState___hide(String value) {
		this.State___hide = value;
	}

	public String getEctype() {
		return ECType;
	}

	public void setEctype(String value) {
		this.ECType = value;
	}

	public String getEctype___hide() {
		return ECType___hide;
	}

	public void setEctype___hide(String value) {
		this.ECType___hide = value;
	}

	public String getType() {
		return Type;
	}

	public void setType(String value) {
		this.Type = value;
	}

	public String getType___hide() {
		return Type___hide;
	}

	public void setType___hide(String value) {
		this.Type___hide = value;
	}

	public String getOthertype() {
		return OtherType;
	}

	public void setOthertype(String value) {
		this.OtherType = value;
	}

	public String getOthertype___hide() {
		return OtherType___hide;
	}

	public void setOthertype___hide(String value) {
		this.OtherType___hide = value;
	}

	public String getComponentnumber() {
		return ComponentNumber;
	}

	public void setComponentnumber(String value) {
		this.ComponentNumber = value;
	}

	public String getComponentnumber___hide() {
		return ComponentNumber___hide;
	}

	public void setComponentnumber___hide(String value) {
		this.ComponentNumber___hide = value;
	}

	public String getCapacity() {
		return Capacity;
	}

	public void setCapacity(String value) {
		this.Capacity = value;
	}

	/**
	 * The bound property name keeps the three trailing underscores: "capacity___".
	 */
	public String getCapacity___() {
		return Capacity___;
	}

	public void setCapacity___(String value) {
		this.Capacity___ = value;
	}

	public String getCapacity___hide() {
		return Capacity___hide;
	}

	public void setCapacity___hide(String value) {
		this.Capacity___hide = value;
	}

	public String getNnmi_uuid() {
		return NNMi_UUId;
	}

	public void setNnmi_uuid(String value) {
		this.NNMi_UUId = value;
	}

	public String getNnmi_uuid___hide() {
		return NNMi_UUId___hide;
	}

	public void setNnmi_uuid___hide(String value) {
		this.NNMi_UUId___hide = value;
	}

	public String getNnmi_id() {
		return NNMi_Id;
	}

	public void setNnmi_id(String value) {
		this.NNMi_Id = value;
	}

	public String getNnmi_id___hide() {
		return NNMi_Id___hide;
	}

	public void setNnmi_id___hide(String value) {
		this.NNMi_Id___hide = value;
	}

	public String getNnmi_lastupdate() {
		return NNMi_LastUpdate;
	}

	public void setNnmi_lastupdate(String value) {
		this.NNMi_LastUpdate = value;
	}

	public String getNnmi_lastupdate___() {
		return NNMi_LastUpdate___;
	}

	public void setNnmi_lastupdate___(String value) {
		this.NNMi_LastUpdate___ = value;
	}

	public String getNnmi_lastupdate___hide() {
		return NNMi_LastUpdate___hide;
	}

	public void setNnmi_lastupdate___hide(String value) {
		this.NNMi_LastUpdate___hide = value;
	}

	/**
	 * Struts calls reset before copying request parameters in, so every field goes back to null,
	 * the ___ and ___hide ones included. A field left out here would keep a value from an earlier
	 * request when the form lives in session scope.
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		ElementComponentId = null;
		ElementComponentId___hide = null;
		NE_Id = null;
		NE_Id___hide = null;
		ParentEC_Id = null;
		ParentEC_Id___hide = null;
		Name = null;
		Name___hide = null;
		Description = null;
		Description___hide = null;
		State = null;
		State___hide = null;
		ECType = null;
		ECType___hide = null;
		Type = null;
		Type___hide = null;
		OtherType = null;
		OtherType___hide = null;
		ComponentNumber = null;
		ComponentNumber___hide = null;
		Capacity = null;
		Capacity___ = null;
		Capacity___hide = null;
		NNMi_UUId = null;
		NNMi_UUId___hide = null;
		NNMi_Id = null;
		NNMi_Id___hide = null;
		NNMi_LastUpdate = null;
		NNMi_LastUpdate___ = null;
		NNMi_LastUpdate___hide = null;
	}

	/**
	 * Validate the user input.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

		// A new SimpleDateFormat is made on each call because instances are not thread-safe. Its
		// parsing is lenient by default, so an out-of-range day or month rolls over instead of
		// failing, and the format-after-parse step writes back the rolled date.
		SimpleDateFormat sdf_simpledate = new SimpleDateFormat("dd-MM-yyyy");

		// Errors are keyed by field name so the page can show each message beside its field. If
		// any are added, Struts returns to the input page instead of running the action.
		ActionErrors errors = new ActionErrors();

		// The limit counts bytes in the platform default charset, not characters. For example, 100
		// two-byte characters make 200 bytes and pass, while 101 make 202 and fail.
		if ((ElementComponentId != null) && (ElementComponentId.getBytes().length > 200)) {
			errors.add("ElementComponentId", new ActionMessage("elementcomponentid.error.stringlength"));
		}
		if ((NE_Id != null) && (NE_Id.getBytes().length > 200)) {
			errors.add("NE_Id", new ActionMessage("ne_id.error.stringlength"));
		}
		// NE_Id, Name and ECType are required. A null or empty value gets only the empty error,
		// since the length check skips null and "" has zero bytes. A string of spaces counts as
		// filled.
		if ((NE_Id == null) || NE_Id.equals("")) {
			errors.add("NE_Id", new ActionMessage("ne_id.error.empty"));
		}
		if ((ParentEC_Id != null) && (ParentEC_Id.getBytes().length > 200)) {
			errors.add("ParentEC_Id", new ActionMessage("parentec_id.error.stringlength"));
		}
		if ((Name != null) && (Name.getBytes().length > 200)) {
			errors.add("Name", new ActionMessage("name.error.stringlength"));
		}
		if ((Name == null) || Name.equals("")) {
			errors.add("Name", new ActionMessage("name.error.empty"));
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
		if ((ECType == null) || ECType.equals("")) {
			errors.add("ECType", new ActionMessage("ectype.error.empty"));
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
		// Capacity is parsed in the default locale and written back with grouping. Parsing stops
		// at the first unusable character, so "12abc" is accepted as 12. A fraction or a value
		// beyond int range is refused, as the capacity column holds a whole int. The trim is
		// needed because a leading space makes parse fail. On an error the raw text is kept.
		try {
			if ((Capacity != null) && !Capacity.equals("")) {
				// Under an English default locale, "1234" and "1,234" both parse to the Long 1234
				// and come back as "1,234". "1.5" parses to a Double whose BigDecimal keeps the
				// fraction, so intValueExact throws and the catch reports it.
				Capacity = NumberFormat.getNumberInstance().format(new java.math.BigDecimal(
						NumberFormat.getInstance().parse(Capacity.trim()).toString()).intValueExact());
			}
		} catch (Exception e) {
			// Catching Exception also covers the ParseException for text that has no leading
			// number, such as "abc".
			errors.add("Capacity", new ActionMessage("capacity.error.numberformat"));
		}
		try {
			if ((Capacity___ != null) && !Capacity___.equals("")) {
				// Unlike Capacity, the end value gets no grouping and may keep a fraction, because
				// the parsed Number's toString is stored. For example, "1,234" becomes "1234" and
				// "1.5" stays "1.5".
				Capacity___ = NumberFormat.getInstance().parse(Capacity___.trim()).toString();
			}
		} catch (Exception e) {
			// This error is filed under the "Capacity" key, so the page shows it with the Capacity
			// field.
			errors.add("Capacity", new ActionMessage("capacity___.error.numberformat"));
		}
		if ((NNMi_UUId != null) && (NNMi_UUId.getBytes().length > 200)) {
			errors.add("NNMi_UUId", new ActionMessage("nnmi_uuid.error.stringlength"));
		}
		if ((NNMi_Id != null) && (NNMi_Id.getBytes().length > 200)) {
			errors.add("NNMi_Id", new ActionMessage("nnmi_id.error.stringlength"));
		}
		try {
			if ((NNMi_LastUpdate != null) && !NNMi_LastUpdate.equals("")) {
				// Parsing then formatting rewrites the date as dd-MM-yyyy. DateFormat.parse
				// ignores text after a valid leading date, so trailing characters are dropped
				// rather than refused.
				NNMi_LastUpdate = sdf_simpledate.format(sdf_simpledate.parse(NNMi_LastUpdate.trim()));
			}
		} catch (Exception e) {
			// Text that does not start with a dd-MM-yyyy date throws ParseException and is kept
			// unchanged alongside the error.
			errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate.error.dateformat"));
		}
		try {
			if ((NNMi_LastUpdate___ != null) && !NNMi_LastUpdate___.equals("")) {
				NNMi_LastUpdate___ = sdf_simpledate.format(sdf_simpledate.parse(NNMi_LastUpdate___.trim()));
			}
		} catch (Exception e) {
			// As with Capacity___, this error is filed under the start field's key.
			errors.add("NNMi_LastUpdate", new ActionMessage("nnmi_lastupdate___.error.dateformat"));
		}

		// An empty ActionErrors means every check passed.
		return errors;
	}
}
