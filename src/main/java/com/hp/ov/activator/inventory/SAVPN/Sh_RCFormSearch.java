/*
 * Search version of the RC form. It inherits the fields, accessors and reset, and replaces
 * validate with only the eight 200-byte caps. A search may therefore leave any field blank,
 * including the five that the parent form requires.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class Sh_RCFormSearch
    extends Sh_RCForm
	implements Sh_RCConstants
{

	/** 
	* Server-side validation method.
	* The Struts validation framework uses the application resources to fetch the messages that are shown when a validation error occurs.
	*/
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// This builds its own list instead of calling super.validate, so no _EMPTY message is ever
		// added here. A check added to the parent must be repeated here if searches should enforce
		// it.
		ActionErrors errors = new ActionErrors();

		// The length test counts bytes in the platform default charset, the same as in the parent
		// form.
		if (RCName != null && RCName.getBytes().length > 200) {
			errors.add("RCName", new ActionMessage(RCNAME____STRINGLENGTHERROR));
		}

		if (L3VPNId != null && L3VPNId.getBytes().length > 200) {
			errors.add("L3VPNId", new ActionMessage(L3VPNID____STRINGLENGTHERROR));
		}

		if (RTExport != null && RTExport.getBytes().length > 200) {
			errors.add("RTExport", new ActionMessage(RTEXPORT____STRINGLENGTHERROR));
		}

		if (RTImport != null && RTImport.getBytes().length > 200) {
			errors.add("RTImport", new ActionMessage(RTIMPORT____STRINGLENGTHERROR));
		}

		if (Type != null && Type.getBytes().length > 200) {
			errors.add("Type", new ActionMessage(TYPE____STRINGLENGTHERROR));
		}

		if (Marker != null && Marker.getBytes().length > 200) {
			errors.add("Marker", new ActionMessage(MARKER____STRINGLENGTHERROR));
		}

		if (UploadStatus != null && UploadStatus.getBytes().length > 200) {
			errors.add("UploadStatus", new ActionMessage(UPLOADSTATUS____STRINGLENGTHERROR));
		}

		if (DBPrimaryKey != null && DBPrimaryKey.getBytes().length > 200) {
			errors.add("DBPrimaryKey", new ActionMessage(DBPRIMARYKEY____STRINGLENGTHERROR));
		}

		// A form with every field null or short returns an empty list, and the search proceeds.
		return errors;
}
}
