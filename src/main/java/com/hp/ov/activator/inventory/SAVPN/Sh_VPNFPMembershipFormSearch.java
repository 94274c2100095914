package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This class Sh_VPNFPMembershipFormSearch represents the Search Form Bean associated with to the Data Object VPNFPMembership.
 * It inherits from Sh_VPNFPMembershipForm.
 */
public class Sh_VPNFPMembershipFormSearch extends Sh_VPNFPMembershipForm implements Sh_VPNFPMembershipConstants
{	
	/**
	 * validate (from ActionForm) checks only the length of the fields; empty fields are allowed in a search.
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// This starts from a fresh ActionErrors instead of the parent's validate, so the empty
		// checks on VPNId and FlowPointId are skipped and a null or empty field passes. Only the
		// 200-byte limit per field remains.
		ActionErrors err = new ActionErrors();
		if(VPNId!= null && VPNId.getBytes().length>200)
			err.add("VPNId",new ActionMessage("vpnid.error.stringlength"));
		if(FlowPointId!= null && FlowPointId.getBytes().length>200)
			err.add("FlowPointId",new ActionMessage("flowpointid.error.stringlength"));
		if(Marker!= null && Marker.getBytes().length>200)
			err.add("Marker",new ActionMessage("marker.error.stringlength"));
		if(UploadStatus!= null && UploadStatus.getBytes().length>200)
			err.add("UploadStatus",new ActionMessage("uploadstatus.error.stringlength"));
		if(DBPrimaryKey!= null && DBPrimaryKey.getBytes().length>200)
			err.add("DBPrimaryKey",new ActionMessage("dbprimarykey.error.stringlength"));
		return err;
	}
}
