package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This class Sh_VPNMembershipFormSearch represents the Search Form Bean associated with to the Data Object VPNMembership.
 * It inherits from Sh_VPNMembershipForm.
 */
public class Sh_VPNMembershipFormSearch extends Sh_VPNMembershipForm implements Sh_VPNMembershipConstants
{	
	/**
	 * validate (from ActionForm) checks only the length of the fields; empty fields are allowed in a search.
	 */
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		// A fresh ActionErrors replaces the parent's validate, so VPNID_EMPTY and SITEID_EMPTY are
		// never added and a search with every field empty passes. Each field keeps the 200-byte
		// limit, counted in default-charset bytes.
		ActionErrors err = new ActionErrors();
		if(VPNId!= null && VPNId.getBytes().length>200)
			err.add("VPNId",new ActionMessage(VPNID____STRINGLENGTHERROR));
		if(SiteId!= null && SiteId.getBytes().length>200)
			err.add("SiteId",new ActionMessage(SITEID____STRINGLENGTHERROR));
		if(SiteName!= null && SiteName.getBytes().length>200)
			err.add("SiteName",new ActionMessage(SITENAME____STRINGLENGTHERROR));
		if(VPNName!= null && VPNName.getBytes().length>200)
			err.add("VPNName",new ActionMessage(VPNNAME____STRINGLENGTHERROR));
		if(Marker!= null && Marker.getBytes().length>200)
			err.add("Marker",new ActionMessage(MARKER____STRINGLENGTHERROR));
		if(UploadStatus!= null && UploadStatus.getBytes().length>200)
			err.add("UploadStatus",new ActionMessage(UPLOADSTATUS____STRINGLENGTHERROR));
		if(DBPrimaryKey!= null && DBPrimaryKey.getBytes().length>200)
			err.add("DBPrimaryKey",new ActionMessage(DBPRIMARYKEY____STRINGLENGTHERROR));
		return err;
	}
}
