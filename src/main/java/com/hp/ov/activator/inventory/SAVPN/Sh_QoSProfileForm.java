/*
 * Holds one QoS profile record posted from a Struts page and checks it on the server. Each of the
 * twelve value fields has a ___hide companion, and both are public strings that are also reachable
 * through bean accessors. Struts calls reset before filling the form from the request, so every
 * field starts at null. When the mapping enables validation, validate then reads the filled value
 * fields and returns an ActionErrors list, which is empty when every check passes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * The accessors only get and set their field, with no checks or conversion. Because the fields are
 * public, code can read or write them directly as well as through the accessors.
 */
public class Sh_QoSProfileForm
    extends ActionForm
	implements Sh_QoSProfileConstants
{
	
	/**
	 * Required field: validate rejects null or "" here and also caps the value at 200 bytes.
	 */
	public String QoSProfileName = null;
	/**
	 * The ___hide companions are carried and cleared along with their value fields, but no check
	 * in validate reads them.
	 */
	public String QoSProfileName___hide = null;
	/**
	 * CustomerId and the nine fields after it, up to Marker, are optional: null or "" passes, and
	 * only the 200-byte cap applies.
	 */
	public String CustomerId = null;
	public String CustomerId___hide = null;
	public String Prefix = null;
	public String Prefix___hide = null;
	public String Layer = null;
	public String Layer___hide = null;
	public String Description = null;
	public String Description___hide = null;
	public String PEQoSProfileName = null;
	public String PEQoSProfileName___hide = null;
	public String Profilename_in = null;
	public String Profilename_in___hide = null;
	public String Profilename_out = null;
	public String Profilename_out___hide = null;
	public String UploadStatus = null;
	public String UploadStatus___hide = null;
	public String DBPrimaryKey = null;
	public String DBPrimaryKey___hide = null;
	public String Marker = null;
	public String Marker___hide = null;
	/**
	 * Second required field, checked the same way as QoSProfileName.
	 */
	public String Compliant = null;
	public String Compliant___hide = null;


	/**
	 * JavaBeans introspection takes the property name from the accessor, so this field binds as
	 * qosprofilename, not QoSProfileName. Renaming an accessor changes the parameter name that
	 * pages must send.
	 */
	public String getQosprofilename() {
		return QoSProfileName;
}

	public void setQosprofilename(String QoSProfileName) {
		this.QoSProfileName = QoSProfileName;
}


	/**
	 * The companion binds as qosprofilename___hide and follows the same naming rule as its value
	 * field.
	 */
	public String getQosprofilename___hide() {
		return QoSProfileName___hide;
}

	public void setQosprofilename___hide(String QoSProfileName___hide) {
		this.QoSProfileName___hide = QoSProfileName___hide;
}


	public String getCustomerid() {
		return CustomerId;
}

	public void setCustomerid(String CustomerId) {
		this.CustomerId = CustomerId;
}


	public String getCustomerid___hide() {
		return CustomerId___hide;
}

	public void setCustomerid___hide(String CustomerId___hide) {
		this.CustomerId___hide = CustomerId___hide;
}


	public String getPrefix() {
		return Prefix;
}

	public void setPrefix(String Prefix) {
		this.Prefix = Prefix;
}


	public String getPrefix___hide() {
		return Prefix___hide;
}

	public void setPrefix___hide(String Prefix___hide) {
		this.Prefix___hide = Prefix___hide;
}


	public String getLayer() {
		return Layer;
}

	public void setLayer(String Layer) {
		this.Layer = Layer;
}


	public String getLayer___hide() {
		return Layer___hide;
}

	public void setLayer___hide(String Layer___hide) {
		this.Layer___hide = Layer___hide;
}


	public String getDescription() {
		return Description;
}

	public void setDescription(String Description) {
		this.Description = Description;
}


	public String getDescription___hide() {
		return Description___hide;
}

	public void setDescription___hide(String Description___hide) {
		this.Description___hide = Description___hide;
}


	/**
	 * The capital letters in the field name are lowered in the property name, so this binds as
	 * peqosprofilename.
	 */
	public String getPeqosprofilename() {
		return PEQoSProfileName;
}

	public void setPeqosprofilename(String PEQoSProfileName) {
		this.PEQoSProfileName = PEQoSProfileName;
}


	public String getPeqosprofilename___hide() {
		return PEQoSProfileName___hide;
}

	public void setPeqosprofilename___hide(String PEQoSProfileName___hide) {
		this.PEQoSProfileName___hide = PEQoSProfileName___hide;
}


	/**
	 * The underscore in the field name stays in the property name, so this binds as
	 * profilename_in.
	 */
	public String getProfilename_in() {
		return Profilename_in;
}

	public void setProfilename_in(String Profilename_in) {
		this.Profilename_in = Profilename_in;
}


	public String getProfilename_in___hide() {
		return Profilename_in___hide;
}

	public void setProfilename_in___hide(String Profilename_in___hide) {
		this.Profilename_in___hide = Profilename_in___hide;
}


	public String getProfilename_out() {
		return Profilename_out;
}

	public void setProfilename_out(String Profilename_out) {
		this.Profilename_out = Profilename_out;
}


	public String getProfilename_out___hide() {
		return Profilename_out___hide;
}

	public void setProfilename_out___hide(String Profilename_out___hide) {
		this.Profilename_out___hide = Profilename_out___hide;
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


	public String getCompliant() {
		return Compliant;
}

	public void setCompliant(String Compliant) {
		this.Compliant = Compliant;
}


	public String getCompliant___hide() {
		return Compliant___hide;
}

	public void setCompliant___hide(String Compliant___hide) {
		this.Compliant___hide = Compliant___hide;
}

	
	
	
	
	/** 
	* Method reset
	* Resets all properties to null.
	*/
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		// ActionForm's own reset runs first, and then each field is set to null. A field added to
		// this class must also be cleared here, or a value from an earlier request can survive on
		// a form instance that is reused.
		super.reset(mapping, request);
		QoSProfileName = null;
		QoSProfileName___hide = null;
		CustomerId = null;
		CustomerId___hide = null;
		Prefix = null;
		Prefix___hide = null;
		Layer = null;
		Layer___hide = null;
		Description = null;
		Description___hide = null;
		PEQoSProfileName = null;
		PEQoSProfileName___hide = null;
		Profilename_in = null;
		Profilename_in___hide = null;
		Profilename_out = null;
		Profilename_out___hide = null;
		UploadStatus = null;
		UploadStatus___hide = null;
		DBPrimaryKey = null;
		DBPrimaryKey___hide = null;
		Marker = null;
		Marker___hide = null;
		Compliant = null;
		Compliant___hide = null;
}

	/** 
	* Server-side validation method.
	* The Struts validation framework uses the application resources to fetch the messages that are shown when a validation error occurs.
	*/
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// Each error is filed under the field's own name, so a page can show the message beside
		// that field. The message text is looked up from the application resources by key.
		ActionErrors errors = new ActionErrors();

		// getBytes() counts bytes in the platform default charset, not characters. Under UTF-8,
		// 150 two-byte characters give 300 bytes and fail, while 200 ASCII characters give exactly
		// 200 bytes and pass.
		if (QoSProfileName != null && QoSProfileName.getBytes().length > 200) {
			errors.add("QoSProfileName", new ActionMessage("qosprofilename.error.stringlength"));
		}

		// A null or "" value fails only this check, and an over-long value fails only the length
		// check above it, so a field gets at most one message. A value of only spaces counts as
		// non-empty and passes.
		if ((QoSProfileName == null) || (QoSProfileName.equals(""))) {
			errors.add("QoSProfileName", new ActionMessage("qosprofilename.error.empty"));
		}


		// Null is tested first, so an absent optional field never reaches getBytes().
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


		// The length check comes before the empty check, as it does for QoSProfileName. For a null
		// value only the empty message is added.
		if (Compliant != null && Compliant.getBytes().length > 200) {
			errors.add("Compliant", new ActionMessage("compliant.error.stringlength"));
		}

		if ((Compliant == null) || (Compliant.equals(""))) {
			errors.add("Compliant", new ActionMessage("compliant.error.empty"));
		}


		// Struts treats an empty list as success and goes on to the action. Any entry sends the
		// request back to the mapping's input page.
		return errors;
}
}
