/*
 * Validates customer search criteria using the fields, accessors and reset inherited from
 * Sh_CustomerForm. Its validate keeps the same byte caps, 200 for most fields and 4000 for
 * DBPrimaryKey. It drops the required check on CustomerId, so a search may leave every field
 * blank.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class Sh_CustomerFormSearch extends Sh_CustomerForm implements
		Sh_CustomerConstants {

	public Sh_CustomerFormSearch() {
	}

	/**
	 * Builds a fresh ActionErrors instead of calling the parent's validate, so the
	 * empty-CustomerId error never appears here.
	 */
	public ActionErrors validate(ActionMapping actionmapping,
			HttpServletRequest httpservletrequest) {
		ActionErrors actionerrors = new ActionErrors();
		if (CustomerId != null && (CustomerId.getBytes()).length > 200)
			actionerrors.add("CustomerId", new ActionMessage(
					"customerid.error.stringlength"));
		if (CustomerName != null && (CustomerName.getBytes()).length > 200)
			actionerrors.add("CustomerName", new ActionMessage(
					"customername.error.stringlength"));
		if (Marker != null && (Marker.getBytes()).length > 200)
			actionerrors.add("Marker", new ActionMessage(
					"marker.error.stringlength"));
		if (UploadStatus != null && (UploadStatus.getBytes()).length > 200)
			actionerrors.add("UploadStatus", new ActionMessage(
					"uploadstatus.error.stringlength"));
		if (DBPrimaryKey != null && (DBPrimaryKey.getBytes()).length > 4000)
			actionerrors.add("DBPrimaryKey", new ActionMessage(
					"dbprimarykey.error.stringlength"));
		return actionerrors;
	}
}
