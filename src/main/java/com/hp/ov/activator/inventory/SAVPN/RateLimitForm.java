/*
 * Holds the text fields of a rate-limit edit page as a Struts form bean and checks them before an
 * action runs. Each value has a companion ___hide field, and the three numeric values also have a
 * ___ end field. Struts calls reset, fills the fields through the setters, then calls validate.
 * Validate both reports errors and rewrites the numeric fields into normalised text, which is what
 * later code reads. Name and Compliant are required; the other fields may be left empty.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class RateLimitForm extends ActionForm implements RateLimitConstants {

	/**
	 * The fields are public, so RateLimitFormSearch reads them directly; the getters below expose
	 * them under all-lowercase property names.
	 */
	public String RateLimitName = null;

	public String RateLimitName___hide = null;

	public String Description = null;

	public String Description___hide = null;

	public String BurstMaximum = null;

	/**
	 * The ___ companion of a numeric value: validate here only normalises it, while
	 * RateLimitFormSearch treats it as the upper end of a range.
	 */
	public String BurstMaximum___ = null;

	public String BurstMaximum___hide = null;

	public String BurstNormal = null;

	public String BurstNormal___ = null;

	public String BurstNormal___hide = null;

	public String AverageBW = null;

	public String AverageBW___ = null;

	public String AverageBW___hide = null;

	public String Compliant = null;

	public String Compliant___hide = null;

	/**
	 * Because of this getter the bean property is "ratelimitname", so Struts population must use
	 * that spelling, while validate files its errors under "RateLimitName".
	 */
	public String getRatelimitname() {
		return this.RateLimitName;
	}

	public void setRatelimitname(String RateLimitName) {
		this.RateLimitName = RateLimitName;
	}

	public String getRatelimitname___hide() {
		return this.RateLimitName___hide;
	}

	public void setRatelimitname___hide(String RateLimitName___hide) {
		this.RateLimitName___hide = RateLimitName___hide;
	}

	public String getDescription() {
		return this.Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public String getDescription___hide() {
		return this.Description___hide;
	}

	public void setDescription___hide(String Description___hide) {
		this.Description___hide = Description___hide;
	}

	public String getBurstmaximum() {
		return this.BurstMaximum;
	}

	public void setBurstmaximum(String BurstMaximum) {
		this.BurstMaximum = BurstMaximum;
	}

	public String getBurstmaximum___() {
		return this.BurstMaximum___;
	}

	public void setBurstmaximum___(String BurstMaximum___) {
		this.BurstMaximum___ = BurstMaximum___;
	}

	public String getBurstmaximum___hide() {
		return this.BurstMaximum___hide;
	}

	public void setBurstmaximum___hide(String BurstMaximum___hide) {
		this.BurstMaximum___hide = BurstMaximum___hide;
	}

	public String getBurstnormal() {
		return this.BurstNormal;
	}

	public void setBurstnormal(String BurstNormal) {
		this.BurstNormal = BurstNormal;
	}

	public String getBurstnormal___() {
		return this.BurstNormal___;
	}

	public void setBurstnormal___(String BurstNormal___) {
		this.BurstNormal___ = BurstNormal___;
	}

	public String getBurstnormal___hide() {
		return this.BurstNormal___hide;
	}

	public void setBurstnormal___hide(String BurstNormal___hide) {
		this.BurstNormal___hide = BurstNormal___hide;
	}

	public String getAveragebw() {
		return this.AverageBW;
	}

	public void setAveragebw(String AverageBW) {
		this.AverageBW = AverageBW;
	}

	public String getAveragebw___() {
		return this.AverageBW___;
	}

	public void setAveragebw___(String AverageBW___) {
		this.AverageBW___ = AverageBW___;
	}

	public String getAveragebw___hide() {
		return this.AverageBW___hide;
	}

	public void setAveragebw___hide(String AverageBW___hide) {
		this.AverageBW___hide = AverageBW___hide;
	}

	public String getCompliant() {
		return this.Compliant;
	}

	public void setCompliant(String Compliant) {
		this.Compliant = Compliant;
	}

	public String getCompliant___hide() {
		return this.Compliant___hide;
	}

	public void setCompliant___hide(String Compliant___hide) {
		this.Compliant___hide = Compliant___hide;
	}

	@Override
	public void reset(ActionMapping paramActionMapping,
			HttpServletRequest paramHttpServletRequest) {
		// Struts sets only the parameters that were submitted, so clearing every field stops
		// values from an earlier submit surviving in a reused bean.
		super.reset(paramActionMapping, paramHttpServletRequest);
		this.RateLimitName = null;
		this.RateLimitName___hide = null;
		this.Description = null;
		this.Description___hide = null;
		this.BurstMaximum = null;
		this.BurstMaximum___ = null;
		this.BurstMaximum___hide = null;
		this.BurstNormal = null;
		this.BurstNormal___ = null;
		this.BurstNormal___hide = null;
		this.AverageBW = null;
		this.AverageBW___ = null;
		this.AverageBW___hide = null;
		this.Compliant = null;
		this.Compliant___hide = null;
	}

	@Override
	public ActionErrors validate(ActionMapping paramActionMapping,
			HttpServletRequest paramHttpServletRequest) {
		ActionErrors localActionErrors = new ActionErrors();

		// Counts bytes in the platform default charset, not characters: under UTF-8, 101 copies of
		// 'é' make 202 bytes and fail, while 200 ASCII characters pass.
		if ((this.RateLimitName != null) && (this.RateLimitName.getBytes().length > 200)) {
			localActionErrors.add("RateLimitName", new ActionMessage("ratelimitname.error.stringlength"));
		}

		// This check is independent of the length check, so a null name gets only the empty error
		// and an over-long name gets only the length error.
		if ((this.RateLimitName == null) || (this.RateLimitName.equals(""))) {
			localActionErrors.add("RateLimitName", new ActionMessage("ratelimitname.error.empty"));
		}

		if ((this.Description != null) && (this.Description.getBytes().length > 200)) {
			localActionErrors.add("Description", new ActionMessage("description.error.stringlength"));
		}

		try {
			// Parses with the default-locale format, truncates to a long and writes the result
			// back with grouping; in an English locale " 1234567.8 " becomes "1,234,567". parse
			// reads only the leading number, so "12abc" becomes "12", while text with no leading
			// number throws and adds the error.
			if ((this.BurstMaximum != null) && (!this.BurstMaximum.equals(""))) {
				this.BurstMaximum = NumberFormat.getNumberInstance().format(
						NumberFormat.getInstance().parse(this.BurstMaximum.trim()).longValue());
			}
		} catch (Exception e) {
			localActionErrors.add("BurstMaximum", new ActionMessage(
					"burstmaximum.error.numberformat"));
		}

		// The end value is parsed and stored as Number.toString without grouping, so "1,000"
		// becomes "1000" and "2.5" stays "2.5". Its errors are filed under the BurstMaximum
		// property so they show with the start field.
		if (this.BurstMaximum___ != null) {
			try {
				if ((this.BurstMaximum___ != null) && (!this.BurstMaximum___.equals(""))) {
					this.BurstMaximum___ = NumberFormat.getInstance().parse(this.BurstMaximum___.trim()).toString();
				}
			} catch (Exception e) {
				localActionErrors.add("BurstMaximum", new ActionMessage(
						"burstmaximum___.error.numberformat"));
			}
		}

		// Same normalisation as BurstMaximum: "2,048" stays "2,048" and "64.9" becomes "64".
		try {
			if ((this.BurstNormal != null) && (!this.BurstNormal.equals(""))) {
				this.BurstNormal = NumberFormat.getNumberInstance().format(
						NumberFormat.getInstance().parse(this.BurstNormal.trim()).longValue());
			}
		} catch (Exception e) {
			localActionErrors.add("BurstNormal", new ActionMessage("burstnormal.error.numberformat"));
		}

		if (this.BurstNormal___ != null) {
			try {
				if ((this.BurstNormal___ != null) && (!this.BurstNormal___.equals(""))) {
					this.BurstNormal___ = NumberFormat.getInstance().parse(this.BurstNormal___.trim()).toString();
				}
			} catch (Exception e) {
				localActionErrors.add("BurstNormal", new ActionMessage("burstnormal___.error.numberformat"));
			}
		}

		// AverageBW follows the same parse, truncate and regroup rule; a failed parse leaves the
		// typed text in place and adds the format error.
		try {
			if ((this.AverageBW != null) && (!this.AverageBW.equals(""))) {
				this.AverageBW = NumberFormat.getNumberInstance().format(
						NumberFormat.getInstance().parse(this.AverageBW.trim()).longValue());
			}
		} catch (Exception e) {
			localActionErrors.add("AverageBW", new ActionMessage("averagebw.error.numberformat"));
		}

		if (this.AverageBW___ != null) {
			try {
				if ((this.AverageBW___ != null) && (!this.AverageBW___.equals(""))) {
					this.AverageBW___ = NumberFormat.getInstance().parse(this.AverageBW___.trim()).toString();
				}
			} catch (Exception e) {
				localActionErrors.add("AverageBW", new ActionMessage("averagebw___.error.numberformat"));
			}
		}

		// Compliant is checked like the name: a length over 200 bytes and a missing or empty value
		// are separate errors.
		if ((this.Compliant != null) && (this.Compliant.getBytes().length > 200)) {
			localActionErrors.add("Compliant", new ActionMessage("compliant.error.stringlength"));
		}

		if ((this.Compliant == null) || (this.Compliant.equals(""))) {
			localActionErrors.add("Compliant", new ActionMessage("compliant.error.empty"));
		}

		// An empty collection lets Struts go on to the action; any entry stops it, and the fields
		// keep their normalised values.
		return localActionErrors;
	}
}
