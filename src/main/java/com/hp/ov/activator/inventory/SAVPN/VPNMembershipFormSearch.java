package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * This form allow to operate on VPN Membership SEARCH
 */
public class VPNMembershipFormSearch  extends VPNMembershipForm   implements VPNMembershipConstants {

    //----   validate   ------------------------------------------------------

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
	 * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping,
	 *      javax.servlet.http.HttpServletRequest)
	 * @param mapping The ActionMapping used to select instance
	 * @param request The HTTP request we are processing
	 */
     @Override
public ActionErrors validate(ActionMapping mapping,
				 HttpServletRequest request) {

		// This starts from a fresh list and does not call VPNMembershipForm.validate, so the
		// required checks on VPNId and SiteId do not apply to searches. Blank or null criteria
		// pass.
		ActionErrors errors = new ActionErrors();

		// This local matches the literal 200 in the parent form. The two are independent, so they
		// must be changed together to stay equal.
		int maxSearchStringLength = 200;

		/**
		 * VPNId accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
        if ((VPNId != null) && (VPNId.getBytes().length > maxSearchStringLength) ) {
		    // The count is in bytes of the platform default charset, so 201 bytes are rejected
		    // even if that is fewer than 200 characters.
		    errors.add( VPNID_FIELD ,
				new ActionMessage( VPNID____STRINGLENGTHERROR ) );
                }

		/**
		 * SiteId accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
        if ((SiteId != null) && (SiteId.getBytes().length > maxSearchStringLength) ) {
		    errors.add( SITEID_FIELD ,
				new ActionMessage( SITEID____STRINGLENGTHERROR ) );
                }

		/**
		 * SiteName accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
        if ((SiteName != null) && (SiteName.getBytes().length > maxSearchStringLength) ) {
		    errors.add( SITENAME_FIELD ,
				new ActionMessage( SITENAME____STRINGLENGTHERROR ) );
                }

		/**
		 * VPNName accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
        if ((VPNName != null) && (VPNName.getBytes().length > maxSearchStringLength) ) {
		    errors.add( VPNNAME_FIELD ,
				new ActionMessage( VPNNAME____STRINGLENGTHERROR ) );
                }

		/**
		 * SiteNameId accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
        if ((SiteNameId != null) && (SiteNameId.getBytes().length > maxSearchStringLength) ) {
		    errors.add( SITENAMEID_FIELD ,
				new ActionMessage( SITENAMEID____STRINGLENGTHERROR ) );
                }

		/**
		 * VPNNameId accept a string with the maximum size of 200
		 * the string size should not exceeds this limitation
                 		 */
        if ((VPNNameId != null) && (VPNNameId.getBytes().length > maxSearchStringLength) ) {
		    errors.add( VPNNAMEID_FIELD ,
				new ActionMessage( VPNNAMEID____STRINGLENGTHERROR ) );
                }

		return errors;
	}

} //----------  EOF  --------------
