package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This form allow to operate on VPN Membership
 */
public class VPNMembershipForm extends ActionForm implements VPNMembershipConstants {

	//  Fields---------------------------------------------------------------

	public String VPNId = null;
	/**
	 * SiteNameId and VPNNameId have no ___hide companion, unlike the other four fields.
	 */
	public String VPNId___hide = null;
	public String SiteId = null;
	public String SiteId___hide = null;
	public String SiteName = null;
	public String SiteName___hide = null;
	public String VPNName = null;
	public String VPNName___hide = null;
	public String SiteNameId = null;
	public String VPNNameId = null;

	//-- Field getters/setters-----------------------------------------------

	public String getVpnid() {
		 // Bean property names come from the accessors, for example "vpnid" and "vpnid___hide",
		 // and request parameters must use these names.
		 return VPNId;
   }
	public void setVpnid( String VPNId ) {
		this.VPNId= VPNId;
	}
	public String getVpnid___hide() {
		 return VPNId___hide;
   }
	public void setVpnid___hide( String VPNId___hide ) {
		this.VPNId___hide= VPNId___hide;
	}
	public String getSiteid() {
		 return SiteId;
   }
	public void setSiteid( String SiteId ) {
		this.SiteId= SiteId;
	}
	public String getSiteid___hide() {
		 return SiteId___hide;
   }
	public void setSiteid___hide( String SiteId___hide ) {
		this.SiteId___hide= SiteId___hide;
	}
	public String getSitename() {
		 return SiteName;
   }
	public void setSitename( String SiteName ) {
		this.SiteName= SiteName;
	}
	public String getSitename___hide() {
		 return SiteName___hide;
   }
	public void setSitename___hide( String SiteName___hide ) {
		this.SiteName___hide= SiteName___hide;
	}
	public String getVpnname() {
		 return VPNName;
   }
	public void setVpnname( String VPNName ) {
		this.VPNName= VPNName;
	}
	public String getVpnname___hide() {
		 return VPNName___hide;
   }
	public void setVpnname___hide( String VPNName___hide ) {
		this.VPNName___hide= VPNName___hide;
	}
	public String getSitenameid() {
		 return SiteNameId;
   }
	public void setSitenameid( String SiteNameId ) {
		this.SiteNameId= SiteNameId;
	}
	public String getVpnnameid() {
		 return VPNNameId;
   }
	public void setVpnnameid( String VPNNameId ) {
		this.VPNNameId= VPNNameId;
	}

    //-----   reset   ------------------------------------------------------------

	/**
	 * This method will reset this ActionForms properties.
	 * This properties are: VPNId, VPNId___hide, SiteId, SiteId___hide, SiteName, SiteName___hide, VPNName, VPNName___hide, SiteNameId, VPNNameId
	 * @param mapping The ActionMapping used to select instance
         * @param request The HTTP request we are processing
	 * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
	 */
	@Override
public void reset(ActionMapping mapping,
						  HttpServletRequest request) {
		// Struts runs reset before populating the form, so VPNId or SiteId missing from the
		// request is null at validate time and is reported as empty.
		super.reset(mapping, request);
		VPNId = null;
		VPNId___hide = null;
		SiteId = null;
		SiteId___hide = null;
		SiteName = null;
		SiteName___hide = null;
		VPNName = null;
		VPNName___hide = null;
		SiteNameId = null;
		VPNNameId = null;
	}

    //-----   validate   ----------------------------------------------------

	/**
	 * This method will validate this ActionForms properties.
         * The validation assmble the following rules:<br>
         * <table border="1">
         * <tr><td>VPNId</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
         * <tr><td>SiteId</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
         * <tr><td>SiteName</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
         * <tr><td>VPNName</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
         * <tr><td>SiteNameId</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
         * <tr><td>VPNNameId</td><tr><td> It cannot be longer than 200 (<i>200</i>)</td></tr>
         * </table>
	 * @param mapping The ActionMapping used to select instance
         * @param request The HTTP request we are processing
	 * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping,
	 *      javax.servlet.http.HttpServletRequest)
	 */
    @Override
public ActionErrors validate(ActionMapping mapping,
				 HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();

		/**
		 * VPNId cannot be empty
		 */
        if ((VPNId != null) && (VPNId.getBytes().length > 200) ) {
		    // Length and emptiness are checked separately under the same property. Null or ""
		    // gives only the empty message, and over 200 bytes gives only the length message,
		    // since both conditions never hold at once. A value made of spaces is not empty and
		    // passes.
		    errors.add( VPNID_FIELD ,
				new ActionMessage( VPNID____STRINGLENGTHERROR ) );
                }
        if ((VPNId == null) || (VPNId.equals(""))){
            errors.add( VPNID_FIELD ,
                 new ActionMessage( VPNID_EMPTY ) );
        }

		/**
		 * SiteId cannot be empty
		 */
        if ((SiteId != null) && (SiteId.getBytes().length > 200) ) {
		    // SiteId follows the same two rules as VPNId.
		    errors.add( SITEID_FIELD ,
				new ActionMessage( SITEID____STRINGLENGTHERROR ) );
                }
        if ((SiteId == null) || (SiteId.equals(""))){
            errors.add( SITEID_FIELD ,
                 new ActionMessage( SITEID_EMPTY ) );
        }
		/**
		 * SiteName accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
        if ((SiteName != null) && (SiteName.getBytes().length > 200) ) {
		    // SiteName, VPNName, SiteNameId and VPNNameId are optional. Null and empty pass, and
		    // only the 200-byte limit applies, counted in the platform default charset.
		    errors.add( SITENAME_FIELD ,
				new ActionMessage( SITENAME____STRINGLENGTHERROR ) );
                }

		/**
		 * VPNName accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
        if ((VPNName != null) && (VPNName.getBytes().length > 200) ) {
		    errors.add( VPNNAME_FIELD ,
				new ActionMessage( VPNNAME____STRINGLENGTHERROR ) );
                }

		/**
		 * SiteNameId accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
        if ((SiteNameId != null) && (SiteNameId.getBytes().length > 200) ) {
		    errors.add( SITENAMEID_FIELD ,
				new ActionMessage( SITENAMEID____STRINGLENGTHERROR ) );
                }

		/**
		 * VPNNameId accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
        if ((VPNNameId != null) && (VPNNameId.getBytes().length > 200) ) {
		    errors.add( VPNNAMEID_FIELD ,
				new ActionMessage( VPNNAMEID____STRINGLENGTHERROR ) );
                }

		// A missing VPNId and a missing SiteId each add their own message, so both can be reported
		// in one pass.
		return errors;
	}






} //-----------------EOF -------------------------------------------
