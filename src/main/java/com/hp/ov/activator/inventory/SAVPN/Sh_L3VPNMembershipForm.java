package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * <p>Action form bean that contains validation logic.</p>
 */
public class Sh_L3VPNMembershipForm extends Sh_VPNMembershipForm implements Sh_L3VPNMembershipConstants {

	/**
	 * Keys the JavaBeans property names off the accessors: getJoindate and getCustomername give
	 * "joindate" and "customername", so request parameters must use those names, not the field
	 * names.
	 */
	public Sh_L3VPNMembershipForm() {
		super();
	}

    // ----------------------------------------------------- Instance Variables

		/* Attributes */
		public String JoinDate = null;
		public String JoinDate___hide = null;
		public String CustomerName = null;
		public String CustomerName___hide = null;


	    public String getJoindate() {
	        return JoinDate;
	    }
	
	    public void setJoindate(String JoinDate) {
	        this.JoinDate = JoinDate;
	    }
	    
	    public String getJoindate___hide() {
	        return JoinDate___hide;
	    }
	
	    public void setJoindate___hide(String JoinDate___hide) {
	        this.JoinDate___hide = JoinDate___hide;
	    }
	    
	    public String getCustomername() {
	        return CustomerName;
	    }
	
	    public void setCustomername(String CustomerName) {
	        this.CustomerName = CustomerName;
	    }
	    
	    public String getCustomername___hide() {
	        return CustomerName___hide;
	    }
	
	    public void setCustomername___hide(String CustomerName___hide) {
	        this.CustomerName___hide = CustomerName___hide;
	    }
	    

    // --------------------------------------------------------- Public Methods

    /**
     * Reset all properties to their default values.
     *
     * @param mapping The mapping used to select this instance
     * @param request The HTTP request we are processing
     */
    @Override
    public void reset(ActionMapping mapping, HttpServletRequest request) {
		// Clears superclass state first, then this class's four fields. Struts calls reset before
		// populating the form, so a field missing from the request stays null instead of keeping
		// an earlier value.
		super.reset(mapping, request);

		this.JoinDate = null;
		this.JoinDate___hide = null;
		this.CustomerName = null;
		this.CustomerName___hide = null;
    }

    /**
     * Validate the properties that have been set for this HTTP request, and
     * return an <code>ActionErrors</code> object that encapsulates any
     * validation errors that have been found, added to those found by the
     * superclass.
     *
     * @param mapping The mapping used to select this instance
     * @param request The HTTP request we are processing
     */
    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

        // Starts from the superclass's errors so its checks are kept and these are added to them.
        // Each check below counts bytes from getBytes() in the platform default charset, not
        // characters. With UTF-8, 150 two-byte characters give 300 bytes and fail. Null is
        // skipped, empty passes, and each failing field adds its own error keyed by field name.
        ActionErrors errors = super.validate(mapping, request);
      
        /* Attributes */
		if (VPNId != null && ( VPNId.getBytes().length > 200) )
			errors.add("VPNId", new ActionMessage("vpnid.error.stringlength"));
		if (SiteId != null && ( SiteId.getBytes().length > 200) )
			errors.add("SiteId", new ActionMessage("siteid.error.stringlength"));
		if (SiteName != null && ( SiteName.getBytes().length > 200) )
			errors.add("SiteName", new ActionMessage("sitename.error.stringlength"));
		if (VPNName != null && ( VPNName.getBytes().length > 200) )
			errors.add("VPNName", new ActionMessage("vpnname.error.stringlength"));
		if (Marker != null && ( Marker.getBytes().length > 200) )
			errors.add("Marker", new ActionMessage("marker.error.stringlength"));
		if (UploadStatus != null && ( UploadStatus.getBytes().length > 200) )
			errors.add("UploadStatus", new ActionMessage("uploadstatus.error.stringlength"));
		if (DBPrimaryKey != null && ( DBPrimaryKey.getBytes().length > 200) )
			errors.add("DBPrimaryKey", new ActionMessage("dbprimarykey.error.stringlength"));
		if (JoinDate != null && ( JoinDate.getBytes().length > 200) )
			errors.add("JoinDate", new ActionMessage("joindate.error.stringlength"));
		if (CustomerName != null && ( CustomerName.getBytes().length > 200) )
			errors.add("CustomerName", new ActionMessage("customername.error.stringlength"));
  
        // An empty collection means the form passed.
        return errors;
    }

}
