/*
 * Struts form bean for a path connection. It carries a connection ID, a path ID and an order
 * number, plus an upper bound for the order number and a ___hide companion for each. Struts calls
 * reset before filling the fields through the lowercase-named setters, then calls validate.
 * validate requires all three values and rewrites the order numbers in place in a normalised form.
 * PathConnectionFormSearch inherits these fields and overrides validate with looser checks for
 * searching.
 */
package com.hp.ov.activator.inventory.SAVPN;

import java.text.NumberFormat;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class PathConnectionForm extends ActionForm implements PathConnectionConstants{
	/**
	 * Bean property names come from the accessors, so this field's request parameter is
	 * connectionid, not ConnectionID.
	 */
	public String ConnectionID = null;
	public String ConnectionID___hide = null;
	public String PathID = null;
	public String PathID___hide = null;
	public String OrderNumber = null;
	/**
	 * End of an order-number range; only the search subclass compares it with OrderNumber.
	 */
	public String OrderNumber___ = null;
	public String OrderNumber___hide = null;

	public String getConnectionid() {
		return this.ConnectionID;
	}

	public void setConnectionid(String ConnectionID) {
		this.ConnectionID = ConnectionID;
	}

	public String getConnectionid___hide() {
		return this.ConnectionID___hide;
	}

	public void setConnectionid___hide(String ConnectionID___hide) {
		this.ConnectionID___hide = ConnectionID___hide;
	}

	public String getPathid() {
		return this.PathID;
	}

	public void setPathid(String PathID) {
		this.PathID = PathID;
	}

	public String getPathid___hide() {
		return this.PathID___hide;
	}

	public void setPathid___hide(String PathID___hide) {
		this.PathID___hide = PathID___hide;
	}

	public String getOrdernumber() {
		return this.OrderNumber;
	}

	public void setOrdernumber(String OrderNumber) {
		this.OrderNumber = OrderNumber;
	}

	public String getOrdernumber___() {
		return this.OrderNumber___;
	}

	public void setOrdernumber___(String OrderNumber___) {
		this.OrderNumber___ = OrderNumber___;
	}

	public String getOrdernumber___hide() {
		return this.OrderNumber___hide;
	}

	public void setOrdernumber___hide(String OrderNumber___hide) {
		this.OrderNumber___hide = OrderNumber___hide;
	}

	/**
	 * Clears every field so values from an earlier request do not survive when Struts reuses this
	 * bean.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);
		this.ConnectionID = null;
		this.ConnectionID___hide = null;
		this.PathID = null;
		this.PathID___hide = null;
		this.OrderNumber = null;
		this.OrderNumber___ = null;
		this.OrderNumber___hide = null;
	}

	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
			if (this.ConnectionID != null) {
			if (this.ConnectionID.getBytes().length > 200)
				errors.add("ConnectionID", new ActionMessage(
						"connectionid.error.stringlength"));
		}
			// A null ID skips the length check above and fails here. An over-long ID cannot also
			// be blank, so each ID gets at most one error.
			if ((this.ConnectionID == null)||this.ConnectionID.equals("")) {
				errors.add("ConnectionID", new ActionMessage(
						"connectionid.error.empty"));
		}
			if (this.PathID != null) {
			if (this.PathID.getBytes().length > 200)
				errors.add("PathID", new ActionMessage(
						"pathid.error.stringlength"));
		}
			if ((this.PathID == null)||this.PathID.equals("")) {
				errors.add("PathID", new ActionMessage(
						"pathid.error.empty"));
		}
		
			try{
				if ((this.OrderNumber == null)||this.OrderNumber.equals("")) {
					errors.add("OrderNumber", new ActionMessage(
							"ordernumber.error.empty"));
			}
			if ((this.OrderNumber != null) && (!this.OrderNumber.equals(""))) {
			  // NumberFormat.parse reads the longest leading number, so 12abc gives 12; only text
			  // with no leading number throws. intValue truncates, and the result is rewritten
			  // with grouping, so 1234.7 becomes 1,234 in an English locale.
			  this.OrderNumber = NumberFormat.getNumberInstance().format(NumberFormat.getInstance().parse(this.OrderNumber.trim()).intValue());
			}
			
		}catch(Exception e){
			errors.add("OrderNumber",
					new ActionMessage("ordernumber.error.numberformat"));
	 	}
		
		try{
			if (this.OrderNumber___ != null) {
				if ((this.OrderNumber___ != null) && (!this.OrderNumber___.equals("")))
				this.OrderNumber___ = NumberFormat.getInstance().parse(this.OrderNumber___.trim()).toString();
			}
		}catch(Exception e){
			// This error is filed under the OrderNumber key but has its own message key.
			errors.add("OrderNumber",
					new ActionMessage("ordernumber___.error.numberformat"));
	 	}
		
		return errors;
	}
}
