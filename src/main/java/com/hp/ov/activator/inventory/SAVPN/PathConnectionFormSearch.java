/*
 * Validates the path-connection search form with looser rules than the parent. No field is
 * required, the IDs get only the 200-byte length check, and the two order numbers form a range
 * whose end must exceed its start. Both order numbers are rewritten in place as grouped integer
 * text in the default locale.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class PathConnectionFormSearch extends PathConnectionForm implements PathConnectionConstants {
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		if (this.ConnectionID != null) {
		if (this.ConnectionID.getBytes().length > 200)
			errors.add("ConnectionID", new ActionMessage(
					"connectionid.error.stringlength"));
		}
		if (this.PathID != null) {
		if (this.PathID.getBytes().length > 200)
			errors.add("PathID", new ActionMessage(
					"pathid.error.stringlength"));
		}
		
		// An end order number with no start is rejected, and the end value is still parsed and
		// compared against 0 below.
		if ((this.OrderNumber___ != null) && (!this.OrderNumber___.equals("")) && ((this.OrderNumber == null)||this.OrderNumber.equals(""))) {
			errors.add("OrderNumber", new ActionMessage(
					"ordernumber.error.onlyendvalue"));
		}
		// startOrderNumber stays 0 when the start bound is blank or unparsable, so the end bound is
		// then compared against 0.
		int startOrderNumber=0;
		NumberFormat nf = NumberFormat.getNumberInstance();
		if ((this.OrderNumber != null) && (!this.OrderNumber.equals(""))) {
			try{
				Number number = NumberFormat.getInstance().parse(this.OrderNumber.trim());
				// intValue truncates decimals, so 7.9 becomes 7, both in the stored text and in
				// the start bound.
				this.OrderNumber = nf.format(number.intValue());
				startOrderNumber = number.intValue();
			}catch(Exception e){
				errors.add("OrderNumber",
						new ActionMessage("ordernumber.error.numberformat"));
		 	}
		}
		if ((this.OrderNumber___ != null) && (!this.OrderNumber___.equals(""))) {
			try{
				Number number = NumberFormat.getInstance().parse(this.OrderNumber___.trim());
				this.OrderNumber___ = nf.format(number.intValue());
				// Equal bounds fail too; for example, start 10 and end 10 give the numberbetween
				// error.
				if(number.intValue()<=startOrderNumber){
					errors.add("OrderNumber",
							new ActionMessage("ordernumber.error.numberbetween"));
				}
			}catch(Exception e){
				errors.add("OrderNumber",
						new ActionMessage("ordernumber___.error.numberformat"));
		 	}
		}
		
		return errors;
	}
}
