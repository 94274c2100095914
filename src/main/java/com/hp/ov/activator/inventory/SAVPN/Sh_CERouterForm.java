/*
 * Struts form bean for a CE router that adds a CE_LoopbackPool value and its ___hide companion to
 * the fields inherited from Sh_NetworkElementForm. reset clears the parent's fields and then the
 * two new ones. validate first takes the parent's errors, then appends one message per field whose
 * text exceeds 200 bytes. These checks cover the inherited string fields and CE_LoopbackPool, and
 * each message is stored under the property's name.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class Sh_CERouterForm extends Sh_NetworkElementForm implements Sh_CERouterConstants {

    /* Class Attributes */

	public String CE_LoopbackPool = null;
/**
 * Companion to CE_LoopbackPool, reached as the ce_loopbackpool___hide property; reset clears it,
 * but validate never measures it.
 */
public String CE_LoopbackPool___hide = null;
	/**
	 * JavaBeans naming turns these accessors into the property ce_loopbackpool, which is the
	 * request parameter Struts copies into CE_LoopbackPool. Renaming the accessors changes that
	 * parameter name.
	 */
	public String getCe_loopbackpool() {
		return CE_LoopbackPool;
	}
	public void setCe_loopbackpool(String ce_loopbackpool) {
		this.CE_LoopbackPool = ce_loopbackpool;
	}
	public String getCe_loopbackpool___hide() {
		return CE_LoopbackPool___hide;
	}
	public void setCe_loopbackpool___hide(String ce_loopbackpool___hide) {
		this.CE_LoopbackPool___hide = ce_loopbackpool___hide;
	}

/* Class Constructors */

	/**
	 * Constructor
	 */
	public Sh_CERouterForm() {
		
	}
	
	/* Class Methods */

	public void reset(ActionMapping mapping, HttpServletRequest request) {
	    // Parent reset must run so that inherited fields are cleared as well. Without it, values
	    // from an earlier submission could stay on a reused bean.
	    super.reset(mapping,request);
		this.CE_LoopbackPool = null;
		this.CE_LoopbackPool___hide = null;
	}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        // The parent's messages come first in the returned list and these are appended.
        // ActionErrors keeps messages per property, so a field that also fails a parent check
        // carries both messages.
        ActionErrors errors = super.validate(mapping, request);
        // Length Validations
        if( this.NetworkElementID != null && this.NetworkElementID.getBytes().length > 200 ) errors.add("NetworkElementID",
            new ActionMessage(Sh_CERouterConstants.NETWORKELEMENTID____STRINGLENGTHERROR));
        // This check and every one below work the same way: null skips it, and getBytes counts
        // bytes in the platform default charset, so the limit is 200 bytes rather than 200
        // characters. For example, 200 ASCII characters pass and 201 fail. Under UTF-8, 120
        // two-byte characters give 240 bytes and fail.
        if( this.NetworkID != null && this.NetworkID.getBytes().length > 200 ) errors.add("NetworkID",
            new ActionMessage(Sh_CERouterConstants.NETWORKID____STRINGLENGTHERROR));
        if( this.Name != null && this.Name.getBytes().length > 200 ) errors.add("Name",
            new ActionMessage(Sh_CERouterConstants.NAME____STRINGLENGTHERROR));
        if( this.Description != null && this.Description.getBytes().length > 200 ) errors.add("Description",
            new ActionMessage(Sh_CERouterConstants.DESCRIPTION____STRINGLENGTHERROR));
        if( this.Location != null && this.Location.getBytes().length > 200 ) errors.add("Location",
            new ActionMessage(Sh_CERouterConstants.LOCATION____STRINGLENGTHERROR));
        if( this.IP != null && this.IP.getBytes().length > 200 ) errors.add("IP",
            new ActionMessage(Sh_CERouterConstants.IP____STRINGLENGTHERROR));
        if( this.management_IP != null && this.management_IP.getBytes().length > 200 ) errors.add("management_IP",
            new ActionMessage(Sh_CERouterConstants.MANAGEMENT_IP____STRINGLENGTHERROR));
        if( this.ManagementInterface != null && this.ManagementInterface.getBytes().length > 200 ) errors.add("ManagementInterface",
            new ActionMessage(Sh_CERouterConstants.MANAGEMENTINTERFACE____STRINGLENGTHERROR));     
        if( this.Username != null && this.Username.getBytes().length > 200 ) errors.add("Username",
            new ActionMessage(Sh_CERouterConstants.USERNAME____STRINGLENGTHERROR));
        if( this.Password != null && this.Password.getBytes().length > 200 ) errors.add("Password",
            new ActionMessage(Sh_CERouterConstants.PASSWORD____STRINGLENGTHERROR));
        if( this.EnablePassword != null && this.EnablePassword.getBytes().length > 200 ) errors.add("EnablePassword",
            new ActionMessage(Sh_CERouterConstants.ENABLEPASSWORD____STRINGLENGTHERROR));
        if( this.Vendor != null && this.Vendor.getBytes().length > 200 ) errors.add("Vendor",
            new ActionMessage(Sh_CERouterConstants.VENDOR____STRINGLENGTHERROR));
        if( this.OSversion != null && this.OSversion.getBytes().length > 200 ) errors.add("OSversion",
            new ActionMessage(Sh_CERouterConstants.OSVERSION____STRINGLENGTHERROR));
        if( this.ElementType != null && this.ElementType.getBytes().length > 200 ) errors.add("ElementType",
            new ActionMessage(Sh_CERouterConstants.ELEMENTTYPE____STRINGLENGTHERROR));
        if( this.SerialNumber != null && this.SerialNumber.getBytes().length > 200 ) errors.add("SerialNumber",
            new ActionMessage(Sh_CERouterConstants.SERIALNUMBER____STRINGLENGTHERROR));
        if( this.Role != null && this.Role.getBytes().length > 200 ) errors.add("Role",
            new ActionMessage(Sh_CERouterConstants.ROLE____STRINGLENGTHERROR));
        if( this.State != null && this.State.getBytes().length > 200 ) errors.add("State",
            new ActionMessage(Sh_CERouterConstants.STATE____STRINGLENGTHERROR));
        if( this.LifeCycleState != null && this.LifeCycleState.getBytes().length > 200 ) errors.add("LifeCycleState",
            new ActionMessage(Sh_CERouterConstants.LIFECYCLESTATE____STRINGLENGTHERROR)); 
        if( this.SchPolicyName != null && this.SchPolicyName.getBytes().length > 200 ) errors.add("SchPolicyName",
            new ActionMessage(Sh_CERouterConstants.SCHPOLICYNAME____STRINGLENGTHERROR));
        if( this.ROCommunity != null && this.ROCommunity.getBytes().length > 200 ) errors.add("ROCommunity",
            new ActionMessage(Sh_CERouterConstants.ROCOMMUNITY____STRINGLENGTHERROR));
        if( this.RWCommunity != null && this.RWCommunity.getBytes().length > 200 ) errors.add("RWCommunity",
            new ActionMessage(Sh_CERouterConstants.RWCOMMUNITY____STRINGLENGTHERROR));
        // Managed and Present are held as strings, so only their byte length is checked here, not
        // what they contain.
        if( this.Managed != null && this.Managed.getBytes().length > 200 ) errors.add("Managed",
            new ActionMessage(Sh_CERouterConstants.MANAGED____STRINGLENGTHERROR));
        if( this.Present != null && this.Present.getBytes().length > 200 ) errors.add("Present",
            new ActionMessage(Sh_CERouterConstants.PRESENT____STRINGLENGTHERROR));   
        if( this.Marker != null && this.Marker.getBytes().length > 200 ) errors.add("Marker",
            new ActionMessage(Sh_CERouterConstants.MARKER____STRINGLENGTHERROR));
        if( this.UploadStatus != null && this.UploadStatus.getBytes().length > 200 ) errors.add("UploadStatus",
            new ActionMessage(Sh_CERouterConstants.UPLOADSTATUS____STRINGLENGTHERROR));
        if( this.DBPrimaryKey != null && this.DBPrimaryKey.getBytes().length > 200 ) errors.add("DBPrimaryKey",
            new ActionMessage(Sh_CERouterConstants.DBPRIMARYKEY____STRINGLENGTHERROR));
        // The key and property here are literals equal to CE_LOOPBACKPOOL____STRINGLENGTHERROR and
        // CE_LOOPBACKPOOL_FIELD, so changing either constant does not change this message.
        if( this.CE_LoopbackPool != null && this.CE_LoopbackPool.getBytes().length > 200 ) errors.add("CE_LoopbackPool",new ActionMessage("ce_loopbackpool.error.stringlength"));
            
        // When this list is empty, Struts proceeds to the action. Any entry sends the request back
        // to the input page.
        return errors;
	}
}
