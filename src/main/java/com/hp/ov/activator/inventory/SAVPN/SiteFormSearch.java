/*
 * Validates a site search form with the same 200-byte limit per text field as SiteForm, but
 * replaces its validate entirely and starts from a fresh errors collection. It adds one rule
 * SiteForm lacks: Managed must be empty, true or false, ignoring case. All fields, accessors and
 * reset come unchanged from SiteForm, so the request binding and clearing behave exactly as there.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class SiteFormSearch extends SiteForm implements SiteConstants 
{
    /**
     * Replaces SiteForm.validate instead of extending it: super is not called, so neither SiteForm
     * nor ServiceForm rules run for this form and only the checks below apply.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
    {
        // Starts empty; if every field is null or within limits it is returned empty and Struts
        // goes on to the action.
        ActionErrors errors = new ActionErrors();
        // Each text field is skipped when null and otherwise measured in default-charset bytes;
        // for example a ServiceId of 201 ASCII characters is 201 bytes and adds
        // serviceid.error.stringlength under ServiceId.
        if ( ServiceId != null )
            if ( ServiceId.getBytes().length > 200 )
                errors.add("ServiceId", 
                    new ActionMessage("serviceid.error.stringlength"));
        if ( Customer != null )
            if ( Customer.getBytes().length > 200 )
                errors.add("Customer", 
                    new ActionMessage("customer.error.stringlength"));
        if ( ContactPerson != null )
            if ( ContactPerson.getBytes().length > 200 )
                errors.add("ContactPerson", 
                    new ActionMessage("contactperson.error.stringlength"));
        if ( SiteName != null )
            if ( SiteName.getBytes().length > 200 )
                errors.add("SiteName", 
                    new ActionMessage("sitename.error.stringlength"));
        if ( ServiceName != null )
            if ( ServiceName.getBytes().length > 200 )
                errors.add("ServiceName", 
                    new ActionMessage("servicename.error.stringlength"));
        if ( VPNName != null )
            if ( VPNName.getBytes().length > 200 )
                errors.add("VPNName", 
                    new ActionMessage("vpnname.error.stringlength"));
        if ( Region != null )
            if ( Region.getBytes().length > 200 )
                errors.add("Region", 
                    new ActionMessage("region.error.stringlength"));
        if ( InitiationDate != null )
            if ( InitiationDate.getBytes().length > 200 )
                errors.add("InitiationDate", 
                    new ActionMessage("initiationdate.error.stringlength"));
        if ( ActivationDate != null )
            if ( ActivationDate.getBytes().length > 200 )
                errors.add("ActivationDate", 
                    new ActionMessage("activationdate.error.stringlength"));
        if ( ModificationDate != null )
            if ( ModificationDate.getBytes().length > 200 )
                errors.add("ModificationDate", 
                    new ActionMessage("modificationdate.error.stringlength"));
        if ( State != null )
            if ( State.getBytes().length > 200 )
                errors.add("State", 
                    new ActionMessage("state.error.stringlength"));
        if ( Type != null )
            if ( Type.getBytes().length > 200 )
                errors.add("Type", 
                    new ActionMessage("type.error.stringlength"));
        if ( SiteOfOrigin != null )
            if ( SiteOfOrigin.getBytes().length > 200 )
                errors.add("SiteOfOrigin", 
                    new ActionMessage("siteoforigin.error.stringlength"));
        // Managed must be empty or a boolean word in any letter case: TRUE and False pass, while
        // yes or 1 add managed.error.notboolean. Its length is not checked, and none is needed
        // since a passing value has at most five characters.
        if ( Managed != null )
            if ( ( !Managed.equalsIgnoreCase("") && !Managed.equalsIgnoreCase("true") ) && !Managed.equalsIgnoreCase("false") )
                errors.add("Managed", 
                    new ActionMessage("managed.error.notboolean"));
        // ManagedStr keeps the plain length rule even though Managed is validated as a boolean.
        if ( ManagedStr != null )
            if ( ManagedStr.getBytes().length > 200 )
                errors.add("ManagedStr", 
                    new ActionMessage("managedstr.error.stringlength"));
        if ( Multicast != null )
            if ( Multicast.getBytes().length > 200 )
                errors.add("Multicast", 
                    new ActionMessage("multicast.error.stringlength"));
        if ( Protocol != null )
            if ( Protocol.getBytes().length > 200 )
                errors.add("Protocol", 
                    new ActionMessage("protocol.error.stringlength"));
        if ( RemoteASN != null )
            if ( RemoteASN.getBytes().length > 200 )
                errors.add("RemoteASN", 
                    new ActionMessage("remoteasn.error.stringlength"));
        if ( OSPF_Area != null )
            if ( OSPF_Area.getBytes().length > 200 )
                errors.add("OSPF_Area", 
                    new ActionMessage("ospf_area.error.stringlength"));
        if ( StaticRoutes != null )
            if ( StaticRoutes.getBytes().length > 200 )
                errors.add("StaticRoutes", 
                    new ActionMessage("staticroutes.error.stringlength"));
        if ( Comments != null )
            if ( Comments.getBytes().length > 200 )
                errors.add("Comments", 
                    new ActionMessage("comments.error.stringlength"));
        if ( L3FlowpointID != null )
            if ( L3FlowpointID.getBytes().length > 200 )
                errors.add("L3FlowpointID", 
                    new ActionMessage("l3flowpointid.error.stringlength"));
        if ( CustomerId != null )
            if ( CustomerId.getBytes().length > 200 )
                errors.add("CustomerId", 
                    new ActionMessage("customerid.error.stringlength"));
        if ( PostalAddress != null )
            if ( PostalAddress.getBytes().length > 200 )
                errors.add("PostalAddress", 
                    new ActionMessage("postaladdress.error.stringlength"));
        	
        // Holds only messages added in this method, unlike SiteForm, where they are appended to
        // the superclass errors.
        return errors;
    }
}
