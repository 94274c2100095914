/*
 * Holds one RC record posted from a Struts page and checks it on the server. Each of the eight
 * value fields has a ___hide companion, and bean accessors expose them under lowercase property
 * names such as rcname and rcname___hide. Struts calls reset before filling the form, which clears
 * all sixteen fields. When the mapping enables validation, validate checks that five fields are
 * present and that all eight fit a 200-byte cap, using message keys from Sh_RCConstants.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class Sh_RCForm
    extends ActionForm
	implements Sh_RCConstants
{

	/**
	 * Required, like L3VPNId, RTExport, RTImport and Type. The three fields after Type are
	 * optional and only length-capped.
	 */
	public String RCName = null;
	/**
	 * The ___hide companions have accessors and are cleared by reset, but validate never reads
	 * them.
	 */
	public String RCName___hide = null;
	public String L3VPNId = null;
	public String L3VPNId___hide = null;
	public String RTExport = null;
	public String RTExport___hide = null;
	public String RTImport = null;
	public String RTImport___hide = null;
	public String Type = null;
	public String Type___hide = null;
	public String Marker = null;
	public String Marker___hide = null;
	public String UploadStatus = null;
	public String UploadStatus___hide = null;
	public String DBPrimaryKey = null;
	public String DBPrimaryKey___hide = null;


	/**
	 * The property name comes from the accessor, so this field binds as rcname. Renaming the
	 * accessor changes the parameter name that pages must send.
	 */
	public String getRcname() {
		return RCName;
	}

	public void setRcname(String RCName) {
		this.RCName = RCName;
	}

	public String getRcname___hide() {
		return RCName___hide;
	}

	public void setRcname___hide(String RCName___hide) {
		this.RCName___hide = RCName___hide;
	}

	/**
	 * The digit stays and the capitals are lowered, so this binds as l3vpnid.
	 */
	public String getL3vpnid() {
		return L3VPNId;
	}

	public void setL3vpnid(String L3VPNId) {
		this.L3VPNId = L3VPNId;
	}

	public String getL3vpnid___hide() {
		return L3VPNId___hide;
	}

	public void setL3vpnid___hide(String L3VPNId___hide) {
		this.L3VPNId___hide = L3VPNId___hide;
	}

	public String getRtexport() {
		return RTExport;
	}

	public void setRtexport(String RTExport) {
		this.RTExport = RTExport;
	}

	public String getRtexport___hide() {
		return RTExport___hide;
	}

	public void setRtexport___hide(String RTExport___hide) {
		this.RTExport___hide = RTExport___hide;
	}

	public String getRtimport() {
		return RTImport;
	}

	public void setRtimport(String RTImport) {
		this.RTImport = RTImport;
	}

	public String getRtimport___hide() {
		return RTImport___hide;
	}

	public void setRtimport___hide(String RTImport___hide) {
		this.RTImport___hide = RTImport___hide;
	}

	public String getType() {
		return Type;
	}

	public void setType(String Type) {
		this.Type = Type;
	}

	public String getType___hide() {
		return Type___hide;
	}

	public void setType___hide(String Type___hide) {
		this.Type___hide = Type___hide;
	}

	public String getMarker() {
		return Marker;
	}

	public void setMarker(String Marker) {
		this.Marker = Marker;
	}

	public String getMarker___hide() {
		return Marker___hide;
	}

	public void setMarker___hide(String Marker___hide) {
		this.Marker___hide = Marker___hide;
	}

	public String getUploadstatus() {
		return UploadStatus;
	}

	public void setUploadstatus(String UploadStatus) {
		this.UploadStatus = UploadStatus;
	}

	public String getUploadstatus___hide() {
		return UploadStatus___hide;
	}

	public void setUploadstatus___hide(String UploadStatus___hide) {
		this.UploadStatus___hide = UploadStatus___hide;
	}

	public String getDbprimarykey() {
		return DBPrimaryKey;
	}

	public void setDbprimarykey(String DBPrimaryKey) {
		this.DBPrimaryKey = DBPrimaryKey;
	}

	public String getDbprimarykey___hide() {
		return DBPrimaryKey___hide;
	}

	public void setDbprimarykey___hide(String DBPrimaryKey___hide) {
		this.DBPrimaryKey___hide = DBPrimaryKey___hide;
	}



	/** 
	* Method reset
	* Resets all properties to null.
	*/
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// ActionForm's reset runs first, and then all sixteen fields are set to null. A new field
		// must be cleared here too, so an earlier request's value cannot survive on a reused
		// instance.
		super.reset(mapping, request);
		RCName = null;
		RCName___hide = null;
		L3VPNId = null;
		L3VPNId___hide = null;
		RTExport = null;
		RTExport___hide = null;
		RTImport = null;
		RTImport___hide = null;
		Type = null;
		Type___hide = null;
		Marker = null;
		Marker___hide = null;
		UploadStatus = null;
		UploadStatus___hide = null;
		DBPrimaryKey = null;
		DBPrimaryKey___hide = null;
	}

	/** 
	* Server-side validation method.
	* The Struts validation framework uses the application resources to fetch the messages that are shown when a validation error occurs.
	*/
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// Errors are filed under string literals that equal the _FIELD constants, so a page can
		// attach each message to its field.
		ActionErrors errors = new ActionErrors();

		// getBytes() counts bytes in the platform default charset. For example, 120 characters
		// that each encode to two bytes give 240 bytes and fail, although they are fewer than 200
		// characters.
		if (RCName != null && RCName.getBytes().length > 200) {
			errors.add("RCName", new ActionMessage(RCNAME____STRINGLENGTHERROR));
		}

		// A null or "" value fails only here, and an over-long value fails only the check above,
		// so each required field gets at most one message. Text made only of spaces passes.
		if ((RCName == null) || (RCName.equals(""))) {
			errors.add("RCName", new ActionMessage(RCNAME_EMPTY));
		}


		if (L3VPNId != null && L3VPNId.getBytes().length > 200) {
			errors.add("L3VPNId", new ActionMessage(L3VPNID____STRINGLENGTHERROR));
		}

		if ((L3VPNId == null) || (L3VPNId.equals(""))) {
			errors.add("L3VPNId", new ActionMessage(L3VPNID_EMPTY));
		}


		if (RTExport != null && RTExport.getBytes().length > 200) {
			errors.add("RTExport", new ActionMessage(RTEXPORT____STRINGLENGTHERROR));
		}

		if ((RTExport == null) || (RTExport.equals(""))) {
			errors.add("RTExport", new ActionMessage(RTEXPORT_EMPTY));
		}


		if (RTImport != null && RTImport.getBytes().length > 200) {
			errors.add("RTImport", new ActionMessage(RTIMPORT____STRINGLENGTHERROR));
		}

		if ((RTImport == null) || (RTImport.equals(""))) {
			errors.add("RTImport", new ActionMessage(RTIMPORT_EMPTY));
		}


		if (Type != null && Type.getBytes().length > 200) {
			errors.add("Type", new ActionMessage(TYPE____STRINGLENGTHERROR));
		}

		if ((Type == null) || (Type.equals(""))) {
			errors.add("Type", new ActionMessage(TYPE_EMPTY));
		}


		// From Marker on, the fields are optional. Null skips the check, and only values over 200
		// bytes are reported.
		if (Marker != null && Marker.getBytes().length > 200) {
			errors.add("Marker", new ActionMessage(MARKER____STRINGLENGTHERROR));
		}


		if (UploadStatus != null && UploadStatus.getBytes().length > 200) {
			errors.add("UploadStatus", new ActionMessage(UPLOADSTATUS____STRINGLENGTHERROR));
		}


		if (DBPrimaryKey != null && DBPrimaryKey.getBytes().length > 200) {
			errors.add("DBPrimaryKey", new ActionMessage(DBPRIMARYKEY____STRINGLENGTHERROR));
		}


		// An empty list counts as success in Struts. Any entry returns the request to the
		// mapping's input page.
		return errors;
	}
}
