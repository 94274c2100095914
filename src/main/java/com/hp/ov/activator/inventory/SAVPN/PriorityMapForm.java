/*
 * Struts form bean for a priority map entry: a name, a Priority value, a second value Priority___,
 * and ___hide twins for each. After reset nulls every field and Struts fills them, validate both
 * checks and rewrites. It requires a name of at most 200 bytes and a Priority that parses as a
 * number, and it writes each parsed value back into its field as a reformatted string.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/*
 * Description: ActionForm java class used to insert/update/delete priority map data.
 */

public class PriorityMapForm extends ActionForm implements PriorityMapConstants {

	public String PriorityName = null;
	public String PriorityName___hide = null;
public String Priority = null;
	public String Priority___ = null;
	public String Priority___hide = null;

	public String getPriorityname() {
		return this.PriorityName;
	}

	public void setPriorityname(String l_value) {
		this.PriorityName = l_value;
	}
	public String getPriorityname___hide() {
		return this.PriorityName___hide;
	}

	public void setPriorityname___hide(String l_value) {
		this.PriorityName___hide = l_value;
	}

	public String getPriority() {
		return this.Priority;
	}

	public void setPriority(String l_value) {
		this.Priority = l_value;
	}
	public String getPriority___() {
		return this.Priority___;
	}

	public void setPriority___(String l_value) {
		this.Priority___ = l_value;
	}
	public String getPriority___hide() {
		return this.Priority___hide;
	}

	public void setPriority___hide(String l_value) {
		this.Priority___hide = l_value;
	}

	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);

		PriorityName = null;
		PriorityName___hide = null;
		
		Priority = null;
		Priority___ = null;
		Priority___hide = null;
		
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();

		if(PriorityName != null && PriorityName.getBytes().length > 200) {
			errors.add("PriorityName", new ActionMessage("priorityname.error.stringlength"));
		}
		if(PriorityName == null || PriorityName.equals("")) {
			errors.add("PriorityName", new ActionMessage("priorityname.error.empty"));
		}
		// The empty check sits inside the try but cannot throw; a missing Priority gets only the
		// empty error, because the parse below is skipped.
		try {
			if(Priority == null || Priority.equals("")) {
				errors.add("Priority", new ActionMessage("priority.error.empty"));
			}


			// Parsing uses the default locale and reads only the leading number. With US formats,
			// " 1234.9 " trims to 1234.9, intValue truncates it to 1234, and the field becomes
			// "1,234". A value that starts with a non-number throws and gets the number-format
			// error.
			if(Priority != null && ! Priority.equals("")) {
				java.text.NumberFormat nf = java.text.NumberFormat.getNumberInstance();
				java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
				// eliminando espacios y conviritiendo al formato propio
				Number number = numberFormat.parse(Priority.trim());
				 Priority = nf.format(number.intValue());

			}
		} catch (Exception e) {
			errors.add("Priority", new ActionMessage("priority.error.numberformat"));
		}


		// Priority___ is optional: null or "" is left alone, otherwise it becomes the parsed
		// Number's toString, so "7.50" becomes "7.5" and "1,000" becomes "1000"; a failure is
		// filed under the Priority key.
		if(Priority___ != null) {
			try {


				if(Priority___ != null && ! Priority___.equals("")) {
					java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
	                                // eliminando espacios y conviritiendo al formato propio
					Priority___ = numberFormat.parse(Priority___.trim()).toString();
				}

			} catch (Exception e) {
				errors.add("Priority", new ActionMessage("priority___.error.numberformat"));
			}
		}

		return errors;
	}

}
