/*
 * Validates a site search form by replacing Sh_SiteForm.validate rather than extending it. The
 * same 200-byte limits apply to the service and site text fields, and Managed, if set, must be
 * empty, true or false. Reset and all accessors come unchanged from Sh_SiteForm.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/*====================================================================
 Form Bean 
====================================================================*/
public class Sh_SiteFormSearch
    extends Sh_SiteForm
    implements Sh_SiteConstants
{
    
    /*--------------------------------------------------------------------
     Validate Method
    --------------------------------------------------------------------*/
    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        // A fresh collection skips Sh_SiteForm.validate and everything it calls, so a rule added
        // there is not applied to searches unless it is also written here.
        ActionErrors errors = new ActionErrors();
        // Each text check skips null and counts bytes in the default charset; 200 bytes passes and
        // 201 fails.
        if ( (ServiceId != null) && ( ServiceId.getBytes().length > 200 ))
            errors.add("ServiceId", new ActionMessage("serviceid.error.stringlength"));
        if ( (CustomerId != null) && ( CustomerId.getBytes().length > 200 ))
            errors.add("CustomerId", new ActionMessage("customerid.error.stringlength"));
        if ( (ServiceName != null) && ( ServiceName.getBytes().length > 200 ))
            errors.add("ServiceName", new ActionMessage("servicename.error.stringlength"));
        if ( (InitiationDate != null) && ( InitiationDate.getBytes().length > 200 ))
            errors.add("InitiationDate", new ActionMessage("initiationdate.error.stringlength"));
        if ( (ActivationDate != null) && ( ActivationDate.getBytes().length > 200 ))
            errors.add("ActivationDate", new ActionMessage("activationdate.error.stringlength"));
        if ( (ModificationDate != null) && ( ModificationDate.getBytes().length > 200 ))
            errors.add("ModificationDate", new ActionMessage("modificationdate.error.stringlength"));
        if ( (State != null) && ( State.getBytes().length > 200 ))
            errors.add("State", new ActionMessage("state.error.stringlength"));
        if ( (Type != null) && ( Type.getBytes().length > 200 ))
            errors.add("Type", new ActionMessage("type.error.stringlength"));
        if ( (ContactPerson != null) && ( ContactPerson.getBytes().length > 200 ))
            errors.add("ContactPerson", new ActionMessage("contactperson.error.stringlength"));
        if ( (Comments != null) && ( Comments.getBytes().length > 200 ))
            errors.add("Comments", new ActionMessage("comments.error.stringlength"));
        if ( (Marker != null) && ( Marker.getBytes().length > 200 ))
            errors.add("Marker", new ActionMessage("marker.error.stringlength"));
        if ( (UploadStatus != null) && ( UploadStatus.getBytes().length > 200 ))
            errors.add("UploadStatus", new ActionMessage("uploadstatus.error.stringlength"));
        if ( (DBPrimaryKey != null) && ( DBPrimaryKey.getBytes().length > 200 ))
            errors.add("DBPrimaryKey", new ActionMessage("dbprimarykey.error.stringlength"));
        
        // The site field keys resolve to the Sh_SiteConstants values, the same ones
        // Sh_SiteForm.validate uses.
        if ( (RemoteASN != null) && ( RemoteASN.getBytes().length > 200 ))
            errors.add("RemoteASN", new ActionMessage(Sh_SiteForm.REMOTEASN____STRINGLENGTHERROR));
        if ( (OSPF_Area != null) && ( OSPF_Area.getBytes().length > 200 ))
            errors.add("OSPF_Area", new ActionMessage(Sh_SiteForm.OSPF_AREA____STRINGLENGTHERROR));
        if ( (SiteOfOrigin != null) && ( SiteOfOrigin.getBytes().length > 200 ))
            errors.add("SiteOfOrigin", new ActionMessage(Sh_SiteForm.SITEOFORIGIN____STRINGLENGTHERROR));
        // A null Managed, which reset leaves until a request sets it, is not checked at all.
        if (!(Managed == null)) {

            // equalsIgnoreCase("") accepts only the empty string, and the other two tests accept
            // true and false in any case. So "", "TRUE" and "False" pass, while "yes", "1" or "
            // true" with a leading space get MANAGED_NOT_BOOLEAN_ERROR.
            if ( !(Managed.equalsIgnoreCase("")) &&  !(Managed.equalsIgnoreCase("true")) && !(Managed.equalsIgnoreCase("false"))  )
                errors.add("Managed", new ActionMessage(Sh_SiteFormSearch.MANAGED_NOT_BOOLEAN_ERROR));
        }
        // Multicast and PostalAddress keep the length rule after the Managed check; the order of
        // checks sets the order in which messages are added.
        if ( (Multicast != null) && ( Multicast.getBytes().length > 200 ))
            errors.add("Multicast", new ActionMessage(Sh_SiteForm.MULTICAST____STRINGLENGTHERROR));
        if ( (PostalAddress != null) && ( PostalAddress.getBytes().length > 200 ))
            errors.add("PostalAddress", new ActionMessage(Sh_SiteForm.POSTALADDRESS____STRINGLENGTHERROR));
        // Returns the collection, which is empty when every check passed.
        return errors;
    }
}
