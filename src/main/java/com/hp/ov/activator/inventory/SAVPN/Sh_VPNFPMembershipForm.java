package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This class Sh_VPNFPMembershipForm represents the Form Bean associated with to the Data Object VPNFPMembership.
 * It inherits from ActionForm.
 */
public class Sh_VPNFPMembershipForm extends ActionForm implements Sh_VPNFPMembershipConstants
{
	/**
	 * Every field starts as null and has a ___hide twin with its own getter and setter. reset
	 * clears the twins, but validate never checks them.
	 */
	public  String VPNId = null;
	public  String VPNId___hide = null;
	public  String FlowPointId = null;
	public  String FlowPointId___hide = null;
	public  String Marker = null;
	public  String Marker___hide = null;
	public  String UploadStatus = null;
	public  String UploadStatus___hide = null;
	public  String DBPrimaryKey = null;
	public  String DBPrimaryKey___hide = null;
	
	
	/**
	 * VPNId is the VPNId.
	 */
	public String getVpnid()
	{
		return VPNId;
	}

	/**
	 * VPNId is the VPNId.
	 */
	public void setVpnid(String value)
	{
		VPNId = value;
	}

	/**
	 * VPNId___hide is the hidden VPNId.
	 */
	public String getVpnid___hide()
	{
		return VPNId___hide;
	}

	/**
	 * VPNId___hide is the hidden VPNId.
	 */
	public void setVpnid___hide(String value)
	{
		VPNId___hide = value;
	}

	/**
	 * FlowPointId is the FlowPointId.
	 */
	public String getFlowpointid()
	{
		return FlowPointId;
	}

	/**
	 * FlowPointId is the FlowPointId.
	 */
	public void setFlowpointid(String value)
	{
		FlowPointId = value;
	}

	/**
	 * FlowPointId___hide is the hidden FlowPointId.
	 */
	public String getFlowpointid___hide()
	{
		return FlowPointId___hide;
	}

	/**
	 * FlowPointId___hide is the hidden FlowPointId.
	 */
	public void setFlowpointid___hide(String value)
	{
		FlowPointId___hide = value;
	}

	/**
	 * Marker is the Marker.
	 */
	public String getMarker()
	{
		return Marker;
	}

	/**
	 * Marker is the Marker.
	 */
	public void setMarker(String value)
	{
		Marker = value;
	}

	/**
	 * Marker___hide is the hidden Marker.
	 */
	public String getMarker___hide()
	{
		return Marker___hide;
	}

	/**
	 * Marker___hide is the hidden Marker.
	 */
	public void setMarker___hide(String value)
	{
		Marker___hide = value;
	}

	/**
	 * UploadStatus is the UploadStatus.
	 */
	public String getUploadstatus()
	{
		return UploadStatus;
	}

	/**
	 * UploadStatus is the UploadStatus.
	 */
	public void setUploadstatus(String value)
	{
		UploadStatus = value;
	}

	/**
	 * UploadStatus___hide is the hidden UploadStatus.
	 */
	public String getUploadstatus___hide()
	{
		return UploadStatus___hide;
	}

	/**
	 * UploadStatus___hide is the hidden UploadStatus.
	 */
	public void setUploadstatus___hide(String value)
	{
		UploadStatus___hide = value;
	}

	/**
	 * DBPrimaryKey is the DBPrimaryKey.
	 */
	public String getDbprimarykey()
	{
		return DBPrimaryKey;
	}

	/**
	 * DBPrimaryKey is the DBPrimaryKey.
	 */
	public void setDbprimarykey(String value)
	{
		DBPrimaryKey = value;
	}

	/**
	 * DBPrimaryKey___hide is the hidden DBPrimaryKey.
	 */
	public String getDbprimarykey___hide()
	{
		return DBPrimaryKey___hide;
	}

	/**
	 * DBPrimaryKey___hide is the hidden DBPrimaryKey.
	 */
	public void setDbprimarykey___hide(String value)
	{
		DBPrimaryKey___hide = value;
	}

	/**
	 * reset (from ActionForm) resets all the widgets sent to the server to empty.
	 */
	@Override
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		// The parent reset runs first. Then every field, ___hide twins included, goes back to
		// null, so a value not sent in this request cannot survive in a reused form instance and
		// pass the empty check.
		super.reset(mapping,request);
		VPNId = null;
		VPNId___hide = null;
		FlowPointId = null;
		FlowPointId___hide = null;
		Marker = null;
		Marker___hide = null;
		UploadStatus = null;
		UploadStatus___hide = null;
		DBPrimaryKey = null;
		DBPrimaryKey___hide = null;
	}

	/**
	 * validate (from ActionForm) checks the length of the fields and that the mandatory ones are not empty.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// All checks add to one ActionErrors and none stops early, so every bad field is reported
		// at once.
		ActionErrors err = new ActionErrors();
		// The limit counts bytes from getBytes(), which uses the platform default charset, not
		// characters. With UTF-8 as default, 100 two-byte characters make 200 bytes and pass,
		// while 101 make 202 and fail.
		if(VPNId!= null && VPNId.getBytes().length>200)
			err.add("VPNId",new ActionMessage("vpnid.error.stringlength"));
		// A null value gets only the empty error, never the length error. The two cannot both fire
		// for one value, since "" has 0 bytes. A value of spaces counts as filled.
		if(VPNId == null || VPNId.equals(""))
			err.add("VPNId",new ActionMessage("vpnid.error.empty"));
		if(FlowPointId!= null && FlowPointId.getBytes().length>200)
			err.add("FlowPointId",new ActionMessage("flowpointid.error.stringlength"));
		if(FlowPointId == null || FlowPointId.equals(""))
			err.add("FlowPointId",new ActionMessage("flowpointid.error.empty"));
		// Marker, UploadStatus and DBPrimaryKey are optional: null and empty pass, and only the
		// byte length is limited.
		if(Marker!= null && Marker.getBytes().length>200)
			err.add("Marker",new ActionMessage("marker.error.stringlength"));
		if(UploadStatus!= null && UploadStatus.getBytes().length>200)
			err.add("UploadStatus",new ActionMessage("uploadstatus.error.stringlength"));
		if(DBPrimaryKey!= null && DBPrimaryKey.getBytes().length>200)
			err.add("DBPrimaryKey",new ActionMessage("dbprimarykey.error.stringlength"));
		return err;
	}
}
