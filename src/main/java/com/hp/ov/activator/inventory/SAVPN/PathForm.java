/*
 * Struts form bean that carries a path's identifier, origin and destination from a request to the
 * code that inserts, updates or deletes it. Struts fills the public fields through the
 * lowercase-named setters after reset has set every field back to null. It then calls validate,
 * and a non-empty ActionErrors stops the request. PathID and TPDestination are required, TPOrigin
 * is optional, and all three are capped at 200 bytes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/*
 * Description: ActionForm java class used to insert/update/delete path data.
 */

public class PathForm extends ActionForm implements PathConstants {

	public String PathID = null;
	/**
	 * Each ___hide twin is a separate bean property, such as pathid___hide, that is stored and
	 * reset but never checked by validate.
	 */
	public String PathID___hide = null;
public String TPOrigin = null;
	public String TPOrigin___hide = null;
public String TPDestination = null;
	public String TPDestination___hide = null;

	public String getPathid() {
		return this.PathID;
	}

	public void setPathid(String l_value) {
		this.PathID = l_value;
	}
	public String getPathid___hide() {
		return this.PathID___hide;
	}

	public void setPathid___hide(String l_value) {
		this.PathID___hide = l_value;
	}

	public String getTporigin() {
		return this.TPOrigin;
	}

	public void setTporigin(String l_value) {
		this.TPOrigin = l_value;
	}
	public String getTporigin___hide() {
		return this.TPOrigin___hide;
	}

	public void setTporigin___hide(String l_value) {
		this.TPOrigin___hide = l_value;
	}

	public String getTpdestination() {
		return this.TPDestination;
	}

	public void setTpdestination(String l_value) {
		this.TPDestination = l_value;
	}
	public String getTpdestination___hide() {
		return this.TPDestination___hide;
	}

	public void setTpdestination___hide(String l_value) {
		this.TPDestination___hide = l_value;
	}

	/**
	 * Clearing to null before population means a parameter missing from the request reads as empty
	 * in validate rather than keeping an earlier value.
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		super.reset(mapping, request);

		PathID = null;
		PathID___hide = null;
		
		TPOrigin = null;
		TPOrigin___hide = null;
		
		TPDestination = null;
		TPDestination___hide = null;
		
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();

			// The limit counts bytes in the platform default charset, not characters: under UTF-8,
			// 150 two-byte characters make 300 bytes and fail.
			if(PathID != null && PathID.getBytes().length > 200) {
    			errors.add("PathID", new ActionMessage("pathid.error.stringlength"));
			}
		// Null and "" both fail here, but a value of spaces passes because nothing is trimmed.
		if(PathID == null || PathID.equals("")) {
				errors.add("PathID", new ActionMessage("pathid.error.empty"));
		}
		
		
			if(TPOrigin != null && TPOrigin.getBytes().length > 200) {
    			errors.add("TPOrigin", new ActionMessage("tporigin.error.stringlength"));
			}
		
		
			if(TPDestination != null && TPDestination.getBytes().length > 200) {
    			errors.add("TPDestination", new ActionMessage("tpdestination.error.stringlength"));
			}
		
		if(TPDestination == null || TPDestination.equals("")) {
				errors.add("TPDestination", new ActionMessage("tpdestination.error.empty"));
		}
		
		

		return errors;
	}

}
