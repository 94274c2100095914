package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This class Sh_VPNForm represents the Form Bean associated with to the Data Object VPN.
 * It inherits from Sh_ServiceForm.
 */
public class Sh_VPNForm extends Sh_ServiceForm implements Sh_VPNConstants
{
	/**
	 * These three fields add to the ones inherited from Sh_ServiceForm. Each has a ___hide twin
	 * that reset clears and validate ignores.
	 */
	public  String VPNTopologyType = null;
	public  String VPNTopologyType___hide = null;
	public  String QoSProfile_PE = null;
	public  String QoSProfile_PE___hide = null;
	public  String QoSProfile_CE = null;
	public  String QoSProfile_CE___hide = null;
	
	
	/**
	 * VPNTopologyType is the VPNTopologyType.
	 */
	public String getVpntopologytype()
	{
		return VPNTopologyType;
	}

	/**
	 * VPNTopologyType is the VPNTopologyType.
	 */
	public void setVpntopologytype(String value)
	{
		VPNTopologyType = value;
	}

	/**
	 * VPNTopologyType___hide is the hidden VPNTopologyType.
	 */
	public String getVpntopologytype___hide()
	{
		return VPNTopologyType___hide;
	}

	/**
	 * VPNTopologyType___hide is the hidden VPNTopologyType.
	 */
	public void setVpntopologytype___hide(String value)
	{
		VPNTopologyType___hide = value;
	}

	/**
	 * QoSProfile_PE is the QoSProfile_PE.
	 */
	public String getQosprofile_pe()
	{
		return QoSProfile_PE;
	}

	/**
	 * QoSProfile_PE is the QoSProfile_PE.
	 */
	public void setQosprofile_pe(String value)
	{
		QoSProfile_PE = value;
	}

	/**
	 * QoSProfile_PE___hide is the hidden QoSProfile_PE.
	 */
	public String getQosprofile_pe___hide()
	{
		return QoSProfile_PE___hide;
	}

	/**
	 * QoSProfile_PE___hide is the hidden QoSProfile_PE.
	 */
	public void setQosprofile_pe___hide(String value)
	{
		QoSProfile_PE___hide = value;
	}

	/**
	 * QoSProfile_CE is the QoSProfile_CE.
	 */
	public String getQosprofile_ce()
	{
		return QoSProfile_CE;
	}

	/**
	 * QoSProfile_CE is the QoSProfile_CE.
	 */
	public void setQosprofile_ce(String value)
	{
		QoSProfile_CE = value;
	}

	/**
	 * QoSProfile_CE___hide is the hidden QoSProfile_CE.
	 */
	public String getQosprofile_ce___hide()
	{
		return QoSProfile_CE___hide;
	}

	/**
	 * QoSProfile_CE___hide is the hidden QoSProfile_CE.
	 */
	public void setQosprofile_ce___hide(String value)
	{
		QoSProfile_CE___hide = value;
	}

	/**
	 * reset (from ActionForm) resets all the widgets sent to the server to empty.
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		// The parent reset runs first for the inherited state. This class then nulls only the six
		// fields it declares.
		super.reset(mapping,request);
		VPNTopologyType = null;
		VPNTopologyType___hide = null;
		QoSProfile_PE = null;
		QoSProfile_PE___hide = null;
		QoSProfile_CE = null;
		QoSProfile_CE___hide = null;
	}

	/**
	 * validate (from ActionForm) adds the length checks of the fields to the errors of Sh_ServiceForm.
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// The errors from Sh_ServiceForm.validate are kept, and the length errors below are
		// appended to that same object. The result therefore holds the parent's errors as well as
		// these.
		ActionErrors err = super.validate(mapping,request);
		// The fields from ServiceId to DBPrimaryKey are inherited. Each is limited to 200 bytes
		// from getBytes() in the platform default charset, so a string of multi-byte characters
		// hits the limit before 200 characters. None of them is checked for empty here.
		if(ServiceId!= null && ServiceId.getBytes().length>200)
			err.add("ServiceId",new ActionMessage("serviceid.error.stringlength"));
		if(CustomerId!= null && CustomerId.getBytes().length>200)
			err.add("CustomerId",new ActionMessage("customerid.error.stringlength"));
		if(ServiceName!= null && ServiceName.getBytes().length>200)
			err.add("ServiceName",new ActionMessage("servicename.error.stringlength"));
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
		if(Marker!= null && Marker.getBytes().length>200)
			err.add("Marker",new ActionMessage("marker.error.stringlength"));
		if(UploadStatus!= null && UploadStatus.getBytes().length>200)
			err.add("UploadStatus",new ActionMessage("uploadstatus.error.stringlength"));
		if(DBPrimaryKey!= null && DBPrimaryKey.getBytes().length>200)
			err.add("DBPrimaryKey",new ActionMessage("dbprimarykey.error.stringlength"));
		// The three fields of this class follow the same 200-byte rule, and null passes.
		if(VPNTopologyType!= null && VPNTopologyType.getBytes().length>200)
			err.add("VPNTopologyType",new ActionMessage("vpntopologytype.error.stringlength"));
		if(QoSProfile_PE!= null && QoSProfile_PE.getBytes().length>200)
			err.add("QoSProfile_PE",new ActionMessage("qosprofile_pe.error.stringlength"));
		if(QoSProfile_CE!= null && QoSProfile_CE.getBytes().length>200)
			err.add("QoSProfile_CE",new ActionMessage("qosprofile_ce.error.stringlength"));
		return err;
	}
}
