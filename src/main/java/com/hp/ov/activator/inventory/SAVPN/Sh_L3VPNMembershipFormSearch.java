package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * <p>Action form bean that contains validation logic.</p>
 */
public class Sh_L3VPNMembershipFormSearch extends Sh_L3VPNMembershipForm implements Sh_L3VPNMembershipConstants {

    public Sh_L3VPNMembershipFormSearch() {
		super();
	}

    // --------------------------------------------------------- Public Methods


    /**
     * Validate the properties that have been set for this HTTP request, and
     * return an <code>ActionErrors</code> object that encapsulates any
     * validation errors that have been found. Only string lengths are checked;
     * the superclass validation is not applied.
     *
     * @param mapping The mapping used to select this instance
     * @param request The HTTP request we are processing
     */
	@Override
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {

        // A fresh collection takes the place of super.validate, so this list must repeat every
        // length check that should still apply. It mirrors Sh_L3VPNMembershipForm field for field
        // and has to be kept in step with it.
        ActionErrors errors = new ActionErrors();
      
        /* Attributes */
		if (VPNId != null && ( VPNId.getBytes().length > 200) )
			errors.add("VPNId", new ActionMessage("vpnid.error.stringlength"));
		// Same rule as the parent form: the 200 limit counts getBytes() bytes in the default
		// charset, and nulls are skipped.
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
 
        // Empty means the search criteria are accepted.
        return errors;
    }

}
