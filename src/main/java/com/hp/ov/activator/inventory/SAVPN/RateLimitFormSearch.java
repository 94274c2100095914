/*
 * Validates the same rate-limit fields for a search page, where every field is optional and each
 * numeric pair is a range. In each pair the plain field is the start and the ___ field is the end.
 * This validate does not call the parent's, so the required-name and required-Compliant checks do
 * not apply. For each pair it checks that a start exists when an end is given, normalises both
 * values to grouped whole numbers, and requires the end to be strictly greater than the start.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class RateLimitFormSearch extends RateLimitForm implements RateLimitConstants {

	public ActionErrors validate(ActionMapping paramActionMapping, HttpServletRequest paramHttpServletRequest) {

		ActionErrors localActionErrors = new ActionErrors();

		if ((this.RateLimitName != null) && (this.RateLimitName.getBytes().length > 200)) {
			localActionErrors.add("RateLimitName", new ActionMessage("ratelimitname.error.stringlength"));
		}

		if ((this.Description != null) && (this.Description.getBytes().length > 200)) {
			localActionErrors.add("Description", new ActionMessage("description.error.stringlength"));
		}

		// An end without a start is reported, but parsing below still runs and compares the end
		// against a start of 0.
		if ((this.BurstMaximum___ != null) && (!this.BurstMaximum___.equals("")) && ((this.BurstMaximum == null) || (this.BurstMaximum.equals("")))) {
			localActionErrors.add("BurstMaximum", new ActionMessage("burstmaximum.error.onlyendvalue"));
		}

		// The formatter, start and end are set up again before each pair, so one pair's numbers
		// never carry into the next comparison.
		NumberFormat localNumberFormat = NumberFormat.getNumberInstance();
		long startValue = 0L;
		long endValue = 0L;
		// For example, start "1,000" parses to 1000, is stored back as "1,000" and becomes
		// startValue; a start that fails to parse leaves startValue at 0.
		if ((this.BurstMaximum != null) && (!this.BurstMaximum.equals(""))) {
			try {
				Number number = NumberFormat.getInstance().parse(this.BurstMaximum.trim());
				this.BurstMaximum = localNumberFormat.format(number.longValue());
				startValue = number.longValue();
			} catch (Exception e) {
				localActionErrors.add("BurstMaximum", new ActionMessage("burstmaximum___.error.numberformat"));
			}
		}

		// Unlike the edit form, the end value is regrouped rather than stored with toString, so
		// "2500.7" becomes "2,500".
		if ((this.BurstMaximum___ != null) && (!this.BurstMaximum___.equals(""))) {
			try {
				Number number = NumberFormat.getInstance().parse(this.BurstMaximum___.trim());
				this.BurstMaximum___ = localNumberFormat.format(number.longValue());
				endValue = number.longValue();
				// The range must be strictly increasing: start 100 with end 100 adds the between
				// error and end 101 passes. With no start, any end of 0 or below fails.
				if (endValue <= startValue) {
					localActionErrors.add("BurstMaximum", new ActionMessage("burstmaximum.error.numberbetween"));
				}
			} catch (Exception e) {
				localActionErrors.add("BurstMaximum", new ActionMessage("burstmaximum.error.numberformat"));
			}
		}

		// BurstNormal repeats the BurstMaximum pattern with its own keys.
		if ((this.BurstNormal___ != null) && (!this.BurstNormal___.equals("")) && ((this.BurstNormal == null) || (this.BurstNormal.equals("")))) {
			localActionErrors.add("BurstNormal", new ActionMessage("burstnormal.error.onlyendvalue"));
		}

		localNumberFormat = NumberFormat.getNumberInstance();
		startValue = 0L;
		endValue = 0L;
		if ((this.BurstNormal != null) && (!this.BurstNormal.equals(""))) {
			try {
				Number number = NumberFormat.getInstance().parse(this.BurstNormal.trim());
				this.BurstNormal = localNumberFormat.format(number.longValue());
				startValue = number.longValue();
			} catch (Exception e) {
				localActionErrors.add("BurstNormal", new ActionMessage("burstnormal___.error.numberformat"));
			}
		}

		if ((this.BurstNormal___ != null) && (!this.BurstNormal___.equals(""))) {
			try {
				Number number = NumberFormat.getInstance().parse(this.BurstNormal___.trim());
				this.BurstNormal___ = localNumberFormat.format(number.longValue());
				endValue = number.longValue();
				if (endValue <= startValue) {
					localActionErrors.add("BurstNormal", new ActionMessage("burstnormal.error.numberbetween"));
				}
			} catch (Exception e) {
				localActionErrors.add("BurstNormal", new ActionMessage("burstnormal.error.numberformat"));
			}
		}

		// The AverageBW pair follows the same start and end rules.
		if ((this.AverageBW___ != null) && (!this.AverageBW___.equals("")) && ((this.AverageBW == null) || (this.AverageBW.equals("")))) {
			localActionErrors.add("AverageBW", new ActionMessage("averagebw.error.onlyendvalue"));
		}

		localNumberFormat = NumberFormat.getNumberInstance();
		startValue = 0L;
		endValue = 0L;
		if ((this.AverageBW != null) && (!this.AverageBW.equals(""))) {
			try {
				Number number = NumberFormat.getInstance().parse(this.AverageBW.trim());
				this.AverageBW = localNumberFormat.format(number.longValue());
				startValue = number.longValue();
			} catch (Exception e) {
				localActionErrors.add("AverageBW", new ActionMessage("averagebw___.error.numberformat"));
			}
		}

		if ((this.AverageBW___ != null) && (!this.AverageBW___.equals(""))) {
			try {
				Number number = NumberFormat.getInstance().parse(this.AverageBW___.trim());
				this.AverageBW___ = localNumberFormat.format(number.longValue());
				endValue = number.longValue();
				if (endValue <= startValue) {
					localActionErrors.add("AverageBW", new ActionMessage("averagebw.error.numberbetween"));
				}
			} catch (Exception e) {
				localActionErrors.add("AverageBW", new ActionMessage("averagebw.error.numberformat"));
			}
		}

		// Only the length of Compliant is checked; an empty value is allowed in a search.
		if ((this.Compliant != null) && (this.Compliant.getBytes().length > 200)) {
			localActionErrors.add("Compliant", new ActionMessage("compliant.error.stringlength"));
		}

		// Errors for both ends of a range are filed under the start property name.
		return localActionErrors;
	}
}
