package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * All search criteria are optional; only the 200-byte length limits apply.
 */
public class L3VPNMembershipFormSearch extends L3VPNMembershipForm implements L3VPNMembershipConstants 
{

	/**
	 * Validate the properties that have been set from this HTTP request,
	 * and return an <code>ActionError</code> object containing any
	 * validation errors that have been discovered.  If no errors are 
	 * discovered, return <code>null</code> or an <code>ActionError</code>
	 * object with no recorded error messages.
	 *
	 * @param mapping The mapping used to select this instance
	 * @param request The servlet request we are processing
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
	{

		// This builds a new ActionErrors instead of calling super.validate, which drops the
		// parent's checks and the required VPNId and SiteId rules. An all-empty form returns an
		// empty, non-null list.
		ActionErrors errors = new ActionErrors();					
		if (CustomerName != null && this.CustomerName.getBytes().length > 200) 
		{
			errors.add("CustomerName",new ActionMessage(CUSTOMERNAME____STRINGLENGTHERROR));
		}
		
		if (SiteName != null && this.SiteName.getBytes().length > 200) 
		{
			errors.add("SiteName",new ActionMessage(L3VPNMembershipConstants.SITENAME____STRINGLENGTHERROR));
		}
		
		if (VPNName != null && this.VPNName.getBytes().length > 200) 
		{
			errors.add("VPNName",new ActionMessage(L3VPNMembershipConstants.VPNNAME____STRINGLENGTHERROR));
		}
		
       if (JoinDate != null && this.JoinDate.getBytes().length > 200) 
		{
			errors.add("JoinDate",new ActionMessage(JOINDATE____STRINGLENGTHERROR));
		}
																													
       
       		if(VPNNameId != null && this.VPNNameId.getBytes().length > 200)
         {
               	errors.add("VPNNameId",new ActionMessage(L3VPNMembershipConstants.VPNNAMEID____STRINGLENGTHERROR));
         }
       
            // An empty VPNId passes here, unlike in L3VPNMembershipForm.
            if(VPNId != null && this.VPNId.getBytes().length > 200)
        {
                errors.add("VPNId",new ActionMessage(L3VPNMembershipConstants.VPNID____STRINGLENGTHERROR));
        }

             if(ConnectivityType != null && this.ConnectivityType.getBytes().length > 200)
        {
                errors.add("ConnectivityType",new ActionMessage(CONNECTIVITYTYPE____STRINGLENGTHERROR));
        }
     
             if(SiteNameId != null && this.SiteNameId.getBytes().length > 200)
        {
                errors.add("SiteNameId",new ActionMessage(L3VPNMembershipConstants.SITENAMEID____STRINGLENGTHERROR));
        }

             if(SiteId != null && this.SiteId.getBytes().length > 200)
        {
                errors.add("SiteId",new ActionMessage(L3VPNMembershipConstants.SITEID____STRINGLENGTHERROR));
        }
		return errors;

	}

}
