/*
 * Search version of the QoS profile form. It inherits the fields, accessors and reset, and
 * replaces validate with one that keeps only the twelve 200-byte caps. Because the checks that
 * QoSProfileName and Compliant are present are dropped, a search may leave any field blank. A form
 * with every field null returns no errors at all.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class Sh_QoSProfileFormSearch
    extends Sh_QoSProfileForm
	implements Sh_QoSProfileConstants
{

	
	
	
	/** 
	* Server-side validation method.
	* The Struts validation framework uses the application resources to fetch the messages that are shown when a validation error occurs.
	*/
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// This builds a new list instead of calling super.validate, so the parent's empty-field
		// messages never appear. Any check added to the parent has to be copied here if searches
		// should enforce it too.
		ActionErrors errors = new ActionErrors();

		// The measure matches the parent: bytes in the platform default charset, so multi-byte
		// text reaches the limit in fewer characters.
		if (QoSProfileName != null && QoSProfileName.getBytes().length > 200) {
			errors.add("QoSProfileName", new ActionMessage("qosprofilename.error.stringlength"));
		}

		if (CustomerId != null && CustomerId.getBytes().length > 200) {
			errors.add("CustomerId", new ActionMessage("customerid.error.stringlength"));
		}

		if (Prefix != null && Prefix.getBytes().length > 200) {
			errors.add("Prefix", new ActionMessage("prefix.error.stringlength"));
		}

		if (Layer != null && Layer.getBytes().length > 200) {
			errors.add("Layer", new ActionMessage("layer.error.stringlength"));
		}

		if (Description != null && Description.getBytes().length > 200) {
			errors.add("Description", new ActionMessage("description.error.stringlength"));
		}

		if (PEQoSProfileName != null && PEQoSProfileName.getBytes().length > 200) {
			errors.add("PEQoSProfileName", new ActionMessage("peqosprofilename.error.stringlength"));
		}

		if (Profilename_in != null && Profilename_in.getBytes().length > 200) {
			errors.add("Profilename_in", new ActionMessage("profilename_in.error.stringlength"));
		}

		if (Profilename_out != null && Profilename_out.getBytes().length > 200) {
			errors.add("Profilename_out", new ActionMessage("profilename_out.error.stringlength"));
		}

		if (UploadStatus != null && UploadStatus.getBytes().length > 200) {
			errors.add("UploadStatus", new ActionMessage("uploadstatus.error.stringlength"));
		}

		if (DBPrimaryKey != null && DBPrimaryKey.getBytes().length > 200) {
			errors.add("DBPrimaryKey", new ActionMessage("dbprimarykey.error.stringlength"));
		}

		if (Marker != null && Marker.getBytes().length > 200) {
			errors.add("Marker", new ActionMessage("marker.error.stringlength"));
		}

		// Compliant has only the length cap here, while the parent form requires it.
		if (Compliant != null && Compliant.getBytes().length > 200) {
			errors.add("Compliant", new ActionMessage("compliant.error.stringlength"));
		}

		// An empty list lets the search go on to the action, even when every field is null.
		return errors;
}
}
