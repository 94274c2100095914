/*
 * Validates the search form for VPN data. The override builds its own error list and checks each
 * of the sixteen inherited text fields. When a value's default-charset encoding is longer than 200
 * bytes, it adds a message keyed by that field's name. Null and empty values pass, so blank search
 * criteria never cause an error here.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This class Sh_VPNFormSearch represents the Search Form Bean associated with to the Data Object VPN.
 * It inherits from Sh_VPNForm.
 */
public class Sh_VPNFormSearch extends Sh_VPNForm implements Sh_VPNConstants
{	
	/**
	 * validate (from ActionForm) checks only the length of the fields; empty fields are allowed in a search.
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// Starts from an empty ActionErrors instead of calling super.validate, so none of the
		// checks of Sh_VPNForm or Sh_ServiceForm run here; Struts treats an empty result as a pass
		// and lets the request go on.
		ActionErrors err = new ActionErrors();
		// String.getBytes uses the platform default charset, so the limit counts bytes, not
		// characters: 200 ASCII characters give 200 bytes and pass, while 150 characters that each
		// encode to two bytes give 300 and fail.
		if(ServiceId!= null && ServiceId.getBytes().length>200)
			err.add("ServiceId",new ActionMessage("serviceid.error.stringlength"));
		if(CustomerId!= null && CustomerId.getBytes().length>200)
			err.add("CustomerId",new ActionMessage("customerid.error.stringlength"));
		if(ServiceName!= null && ServiceName.getBytes().length>200)
			err.add("ServiceName",new ActionMessage("servicename.error.stringlength"));
		// Dates are checked only as text by their length; no date format is required.
		if(InitiationDate!= null && InitiationDate.getBytes().length>200)
			err.add("InitiationDate",new ActionMessage("initiationdate.error.stringlength"));
		if(ActivationDate!= null && ActivationDate.getBytes().length>200)
			err.add("ActivationDate",new ActionMessage("activationdate.error.stringlength"));
		if(ModificationDate!= null && ModificationDate.getBytes().length>200)
			err.add("ModificationDate",new ActionMessage("modificationdate.error.stringlength"));
		if(State!= null && State.getBytes().length>200)
			err.add("State",new ActionMessage("state.error.stringlength"));
		if(Type!= null && Type.getBytes().length>200)
			err.add("Type",new ActionMessage("type.error.stringlength"));
		if(ContactPerson!= null && ContactPerson.getBytes().length>200)
			err.add("ContactPerson",new ActionMessage("contactperson.error.stringlength"));
		if(Comments!= null && Comments.getBytes().length>200)
			err.add("Comments",new ActionMessage("comments.error.stringlength"));
		// Each check stands alone, so one submit can report several fields at once, each error
		// filed under its own field name.
		if(Marker!= null && Marker.getBytes().length>200)
			err.add("Marker",new ActionMessage("marker.error.stringlength"));
		if(UploadStatus!= null && UploadStatus.getBytes().length>200)
			err.add("UploadStatus",new ActionMessage("uploadstatus.error.stringlength"));
		if(DBPrimaryKey!= null && DBPrimaryKey.getBytes().length>200)
			err.add("DBPrimaryKey",new ActionMessage("dbprimarykey.error.stringlength"));
		if(VPNTopologyType!= null && VPNTopologyType.getBytes().length>200)
			err.add("VPNTopologyType",new ActionMessage("vpntopologytype.error.stringlength"));
		if(QoSProfile_PE!= null && QoSProfile_PE.getBytes().length>200)
			err.add("QoSProfile_PE",new ActionMessage("qosprofile_pe.error.stringlength"));
		if(QoSProfile_CE!= null && QoSProfile_CE.getBytes().length>200)
			err.add("QoSProfile_CE",new ActionMessage("qosprofile_ce.error.stringlength"));
		// An empty list here means every field was null or within 200 bytes.
		return err;
	}
}
