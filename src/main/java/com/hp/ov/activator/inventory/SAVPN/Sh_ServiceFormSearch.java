/*
 * Checks the byte length of each text field of a service search form and collects one message,
 * under the field's name, for each field over the limit. The fields come from Sh_ServiceForm, but
 * this validate replaces that class's validation entirely rather than adding to it, so the
 * 200-byte limit below is the only rule applied to a search.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/*====================================================================
 Form Bean 
====================================================================*/
public class Sh_ServiceFormSearch
    extends Sh_ServiceForm
    implements Sh_ServiceConstants
{
    /*--------------------------------------------------------------------
     Validate Method
    --------------------------------------------------------------------*/
    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        // Starting from an empty collection rather than from super.validate means no superclass
        // rule runs here; a field that is null or empty always passes.
        ActionErrors errors = new ActionErrors();
        // getBytes() encodes with the platform default charset, so the limit counts bytes, not
        // characters: under UTF-8 a value of 120 two-byte characters is 240 bytes and fails,
        // although it is only 120 characters long.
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
        // Struts treats an empty collection as success and goes on to the action; a non-empty one
        // sends the request back to the input page with these messages.
        return errors;
    }
}
