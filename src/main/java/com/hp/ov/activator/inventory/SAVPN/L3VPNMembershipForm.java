package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Property names come from the getter spelling, not the field names. The bean properties are
 * therefore "customername", "joindate" and "connectivitytype", and request values bind through
 * those names.
 */
public class L3VPNMembershipForm extends VPNMembershipForm implements L3VPNMembershipConstants
{

	public String CustomerName			= null;
	public String CustomerName___hide	= null;
	public String JoinDate			= null;
	public String JoinDate___hide	= null;
	public String ConnectivityType			= null;

	
	public String getCustomername()
	{
		return CustomerName;
	}
	public void setCustomername(String value)
	{
		this.CustomerName = value;
	}
	public String getCustomername___hide()
	{
		return this.CustomerName___hide;
	}
	public void setCustomername___hide(String value)
	{
		this.CustomerName___hide = value;
	}
	
	public String getJoindate()
	{
		return JoinDate;
	}
	public void setJoindate(String value)
	{
		this.JoinDate = value;
	}
	public String getJoindate___hide()
	{
		return this.JoinDate___hide;
	}
	public void setJoindate___hide(String value)
	{
		this.JoinDate___hide = value;
	}
        
        public String getConnectivitytype()
        {
                return ConnectivityType;
        }
        public void setConnectivitytype(String value)
        {
                this.ConnectivityType = value;
        }



	/**
	 * Reset bean properties to their default state, as needed.
	 *
	 * @param mapping The mapping used to select this instance
	 * @param request The servlet request we are processing
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
		// Parent state is reset first. This class's fields are then nulled, so a reused form keeps
		// no value from an earlier request.
		super.reset(mapping,request);

		this.CustomerName = null;			
		this.CustomerName___hide = null;	
		this.JoinDate = null;			
		this.JoinDate___hide = null;	
		this.ConnectivityType = null;
		
	}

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

		// Errors are added to the parent's result rather than replacing it. super.validate must
		// therefore return a non-null ActionErrors.
		ActionErrors errors = super.validate(mapping, request);
		// The limit is 200 bytes in the platform default charset, not 200 characters. In UTF-8,
		// 100 two-byte characters (200 bytes) pass and 101 fail.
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

                if(VPNId != null && this.VPNId.getBytes().length > 200)
                {
                	errors.add("VPNId",new ActionMessage(L3VPNMembershipConstants.VPNID____STRINGLENGTHERROR));
                }
		
		// A null or empty VPNId is rejected, but a blank value such as " " passes. A VPNId over
		// 200 bytes gets only the length error.
		if(VPNId == null || this.VPNId.equals("")){
			errors.add("VPNId",new ActionMessage(L3VPNMembershipConstants.VPNID_EMPTY));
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
		
		// SiteId follows the same required-field rule as VPNId.
		if(SiteId == null || this.SiteId.equals("")){
			errors.add("SiteId",new ActionMessage(L3VPNMembershipConstants.SITEID_EMPTY));
        	}
		return errors;

	}


}
