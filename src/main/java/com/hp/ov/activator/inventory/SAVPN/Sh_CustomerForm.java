/*
 * Carries one customer record's fields between a Struts page and its action, and checks them
 * before the action runs. Struts calls reset, fills the fields through the setters from request
 * parameters, and then calls validate. The errors validate returns decide whether the request
 * proceeds. Every data field has a companion ___hide string that is stored and cleared alongside
 * it but never validated. CustomerId is the only required field; Sh_CustomerFormSearch reuses
 * these fields but drops that requirement.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class Sh_CustomerForm extends ActionForm implements Sh_CustomerConstants {

	/**
	 * The fields are public and are also exposed through getters and setters that lower-case the
	 * rest of the name. Bean introspection therefore sees properties named customerid,
	 * customername and so on, not CustomerId.
	 */
	public String CustomerId;
	public String CustomerId___hide;
	public String CustomerName;
	public String CustomerName___hide;
	public String Marker;
	public String Marker___hide;
	public String UploadStatus;
	public String UploadStatus___hide;
	public String DBPrimaryKey;
	public String DBPrimaryKey___hide;

	/**
	 * Every field starts null, the same state that reset leaves.
	 */
	public Sh_CustomerForm() {
		CustomerId = null;
		CustomerId___hide = null;
		CustomerName = null;
		CustomerName___hide = null;
		Marker = null;
		Marker___hide = null;
		UploadStatus = null;
		UploadStatus___hide = null;
		DBPrimaryKey = null;
		DBPrimaryKey___hide = null;
	}

	public String getCustomerid() {
		return CustomerId;
	}

	public void setCustomerid(String customerid) {
		CustomerId = customerid;
	}

	public String getCustomerid___hide() {
		return CustomerId___hide;
	}

	public void setCustomerid___hide(String customerid___hide) {
		CustomerId___hide = customerid___hide;
	}

	public String getCustomername() {
		return CustomerName;
	}

	public void setCustomername(String customername) {
		CustomerName = customername;
	}

	public String getCustomername___hide() {
		return CustomerName___hide;
	}

	public void setCustomername___hide(String customername___hide) {
		CustomerName___hide = customername___hide;
	}

	public String getMarker() {
		return Marker;
	}

	public void setMarker(String marker) {
		Marker = marker;
	}

	public String getMarker___hide() {
		return Marker___hide;
	}

	public void setMarker___hide(String marker___hide) {
		Marker___hide = marker___hide;
	}

	public String getUploadstatus() {
		return UploadStatus;
	}

	public void setUploadstatus(String uploadstatus) {
		UploadStatus = uploadstatus;
	}

	public String getUploadstatus___hide() {
		return UploadStatus___hide;
	}

	public void setUploadstatus___hide(String uploadstatus___hide) {
		UploadStatus___hide = uploadstatus___hide;
	}

	public String getDbprimarykey() {
		return DBPrimaryKey;
	}

	public void setDbprimarykey(String dbprimarykey) {
		DBPrimaryKey = dbprimarykey;
	}

	public String getDbprimarykey___hide() {
		return DBPrimaryKey___hide;
	}

	public void setDbprimarykey___hide(String dbprimarykey___hide) {
		DBPrimaryKey___hide = dbprimarykey___hide;
	}

	/**
	 * Clears every field and its ___hide partner, so values from an earlier request cannot carry
	 * into the next one when the same form instance is reused. A field the next request omits then
	 * stays null and skips the length checks in validate.
	 */
	public void reset(ActionMapping actionmapping,
			HttpServletRequest httpservletrequest) {
		super.reset(actionmapping, httpservletrequest);
		CustomerId = null;
		CustomerId___hide = null;
		CustomerName = null;
		CustomerName___hide = null;
		Marker = null;
		Marker___hide = null;
		UploadStatus = null;
		UploadStatus___hide = null;
		DBPrimaryKey = null;
		DBPrimaryKey___hide = null;
	}

	public ActionErrors validate(ActionMapping actionmapping,
			HttpServletRequest httpservletrequest) {
		ActionErrors actionerrors = new ActionErrors();
		// An empty string passes this byte-length check and is then caught by the required check
		// below. A null value hits only the required check, and an overlong value only this one,
		// so CustomerId never gets more than one message.
		if (CustomerId != null && (CustomerId.getBytes()).length > 200)
			actionerrors.add("CustomerId", new ActionMessage(
					"customerid.error.stringlength"));
		if (CustomerId == null || CustomerId.equals("")) {
			actionerrors.add("CustomerId", new ActionMessage(
					"customerid.error.empty"));
		}
		if (CustomerName != null && (CustomerName.getBytes()).length > 200)
			actionerrors.add("CustomerName", new ActionMessage(
					"customername.error.stringlength"));
		if (Marker != null && (Marker.getBytes()).length > 200)
			actionerrors.add("Marker", new ActionMessage(
					"marker.error.stringlength"));
		if (UploadStatus != null && (UploadStatus.getBytes()).length > 200)
			actionerrors.add("UploadStatus", new ActionMessage(
					"uploadstatus.error.stringlength"));
		// DBPrimaryKey may take up to 4000 bytes, twenty times the 200-byte cap on the other
		// fields. Bytes follow the platform default charset, so multi-byte text reaches the cap in
		// fewer characters.
		if (DBPrimaryKey != null && (DBPrimaryKey.getBytes()).length > 4000)
			actionerrors.add("DBPrimaryKey", new ActionMessage(
					"dbprimarykey.error.stringlength"));
		return actionerrors;
	}
}
