package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This class Sh_VPNMembershipForm represents the Form Bean associated with to the Data Object VPNMembership.
 * It inherits from ActionForm.
 */
public class Sh_VPNMembershipForm extends ActionForm implements Sh_VPNMembershipConstants
{
	/**
	 * There are seven fields, each with a ___hide twin. VPNId and SiteId are mandatory in
	 * validate, and the rest are only length-limited. The twins are never validated.
	 */
	public  String VPNId = null;
	public  String VPNId___hide = null;
	public  String SiteId = null;
	public  String SiteId___hide = null;
	public  String SiteName = null;
	public  String SiteName___hide = null;
	public  String VPNName = null;
	public  String VPNName___hide = null;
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
	 * SiteId is the SiteId.
	 */
	public String getSiteid()
	{
		return SiteId;
	}

	/**
	 * SiteId is the SiteId.
	 */
	public void setSiteid(String value)
	{
		SiteId = value;
	}

	/**
	 * SiteId___hide is the hidden SiteId.
	 */
	public String getSiteid___hide()
	{
		return SiteId___hide;
	}

	/**
	 * SiteId___hide is the hidden SiteId.
	 */
	public void setSiteid___hide(String value)
	{
		SiteId___hide = value;
	}

	/**
	 * SiteName is the SiteName.
	 */
	public String getSitename()
	{
		return SiteName;
	}

	/**
	 * SiteName is the SiteName.
	 */
	public void setSitename(String value)
	{
		SiteName = value;
	}

	/**
	 * SiteName___hide is the hidden SiteName.
	 */
	public String getSitename___hide()
	{
		return SiteName___hide;
	}

	/**
	 * SiteName___hide is the hidden SiteName.
	 */
	public void setSitename___hide(String value)
	{
		SiteName___hide = value;
	}

	/**
	 * VPNName is the VPNName.
	 */
	public String getVpnname()
	{
		return VPNName;
	}

	/**
	 * VPNName is the VPNName.
	 */
	public void setVpnname(String value)
	{
		VPNName = value;
	}

	/**
	 * VPNName___hide is the hidden VPNName.
	 */
	public String getVpnname___hide()
	{
		return VPNName___hide;
	}

	/**
	 * VPNName___hide is the hidden VPNName.
	 */
	public void setVpnname___hide(String value)
	{
		VPNName___hide = value;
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
		// The parent reset runs first. Every field and twin then returns to null, so a field
		// absent from the request stays null, and a missing VPNId or SiteId fails the empty check.
		super.reset(mapping,request);
		VPNId = null;
		VPNId___hide = null;
		SiteId = null;
		SiteId___hide = null;
		SiteName = null;
		SiteName___hide = null;
		VPNName = null;
		VPNName___hide = null;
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
		// All checks run into one ActionErrors without stopping at the first failure, so the page
		// gets every bad field at once.
		ActionErrors err = new ActionErrors();
		// Property keys here are literals while message keys come from the constants. The literals
		// equal the _FIELD constants, so both spellings must stay in step. The 200 limit counts
		// default-charset bytes, not characters.
		if(VPNId!= null && VPNId.getBytes().length>200)
			err.add("VPNId",new ActionMessage(VPNID____STRINGLENGTHERROR));
		// A null or "" value adds VPNID_EMPTY under the same key as the length error. Only one of
		// the two can fire, since "" has 0 bytes. Whitespace counts as filled.
		if(VPNId == null || VPNId.equals(""))
			err.add("VPNId",new ActionMessage(VPNID_EMPTY));
		if(SiteId!= null && SiteId.getBytes().length>200)
			err.add("SiteId",new ActionMessage(SITEID____STRINGLENGTHERROR));
		if(SiteId == null || SiteId.equals(""))
			err.add("SiteId",new ActionMessage(SITEID_EMPTY));
		// SiteName, VPNName, Marker, UploadStatus and DBPrimaryKey may be null or empty; only
		// their byte length is limited.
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
