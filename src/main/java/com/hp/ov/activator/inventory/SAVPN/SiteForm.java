/*
 * Holds the site fields of a Struts form on top of the service fields inherited from ServiceForm,
 * each exposed as a bean property named after its getter, so a request parameter such as sitename
 * fills SiteName. Struts calls reset before copying request parameters in, and here it clears
 * every field declared in this class after the inherited reset. Struts then calls validate when
 * the mapping asks for it, which adds a 200-byte limit for most text fields, site and inherited,
 * to the errors the superclass returns. The ___hide fields and Managed are carried and cleared but
 * never validated here.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class SiteForm extends ServiceForm implements SiteConstants 
{
 	/**
 	 * All fields are public and start as null; after reset a field stays null unless the request
 	 * carries its parameter, and validate skips null fields.
 	 */
 	public String	SiteName   	= null;
 	public String VPNName 		= null;
 	public String Region		= null;
 	/**
 	 * Each ___hide field shares its stem with the field above it and has its own bean property,
 	 * such as region___hide, filled from a request parameter of that name.
 	 */
 	public String Region___hide		= null;
 	public String SiteOfOrigin		= null;
 	public String SiteOfOrigin___hide		= null;
 	public String Managed		= null;
 	public String Managed___hide		= null;
 	public String ManagedStr		= null;
 	public String Multicast		= null;
 	public String Multicast___hide		= null;
	public String Protocol 		= null;
 	public String RemoteASN		= null;
 	public String RemoteASN___hide		= null;
 	public String OSPF_Area		= null;
 	public String OSPF_Area___hide		= null;
 	public String StaticRoutes 	= null;
 	public String L3FlowpointID	= null;
 	public String PostalAddress	= null;
 	public String PostalAddress___hide	= null;

 	/**
 	 * Only the first letter of each accessor suffix is upper case, so the bound property is
 	 * sitename rather than SiteName; renaming an accessor changes the request parameter and page
 	 * property it answers to.
 	 */
 	public String getSitename() 						{ return SiteName; }
    public void setSitename( String s )     { SiteName = s; }

 	public String getVpnname() 							{ return VPNName; }
    public void setVpnname( String s )      { VPNName = s; }

 	public String getRegion() 							{ return Region; }
    public void setRegion( String s )       { Region = s; }

	public String getRegion___hide()					{ return Region___hide; }
    public void setRegion___hide( String s )            { Region___hide = s; }

 	public String getSiteoforigin() 					{ return SiteOfOrigin; }
    public void setSiteoforigin( String s )            { SiteOfOrigin = s; }

	public String getSiteoforigin___hide()				{ return SiteOfOrigin___hide; }
    public void setSiteoforigin___hide( String s )         { SiteOfOrigin___hide = s; }

 	public String getManaged() 							{ return Managed; }
    public void setManaged( String s )      { Managed = s; }

	public String getManaged___hide()					{ return Managed___hide; }
    public void setManaged___hide( String s )           { Managed___hide = s; }

 	public String getManagedstr() 						{ return ManagedStr; }
    public void setManagedstr( String s )   { ManagedStr = s; }

	public String getMulticast()						{ return Multicast; }
    public void setMulticast( String s )            { Multicast = s; }

	public String getMulticast___hide()					{ return Multicast___hide; }
    public void setMulticast___hide( String s )         { Multicast___hide = s; }

 	public String getProtocol() 					    { return Protocol; }
    public void setProtocol( String s ) { Protocol = s; }

 	public String getRemoteasn() 						{ return RemoteASN; }
    public void setRemoteasn( String s )        { RemoteASN = s; }

	public String getRemoteasn___hide()					{ return RemoteASN___hide; }
    public void setRemoteasn___hide( String s )            { RemoteASN___hide = s; }

 	public String getOspf_area()						{ return OSPF_Area; }
    public void setOspf_area( String s )         { OSPF_Area = s; }

	public String getOspf_area___hide()                 { return OSPF_Area___hide; }
    public void setOspf_area___hide( String s )         { OSPF_Area___hide = s; }

 	public String getStaticroutes()						{ return StaticRoutes; }
    public void setStaticroutes( String s )				{ StaticRoutes = s; }

 	public String getL3flowpointid() 					{ return L3FlowpointID; }
    public void setL3flowpointid( String s )			{ L3FlowpointID = s; }

 	public String getPostaladdress() 					{ return PostalAddress; }
    public void setPostaladdress( String s )            { PostalAddress = s; }

 	public String getPostaladdress___hide() 			{ return PostalAddress___hide; }
    public void setPostaladdress___hide( String s )     { PostalAddress___hide = s; }

    /**
     * Calls the superclass first so the inherited service fields are cleared too, then nulls each
     * site field; a field dropped from this list would keep its value from an earlier request
     * whenever the same form instance is reused.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) 
    {
    	super.reset(mapping, request);
	   	SiteName   	= null;
	 	VPNName 		= null;
	 	Region			= null;
	 	Region___hide		= null;
	 	SiteOfOrigin		= null;
	 	SiteOfOrigin___hide		= null;
	 	Managed		= null;
	 	Managed___hide		= null;
	 	ManagedStr		= null;
	 	Multicast		= null;
	 	Multicast___hide		= null;
		Protocol 		= null;
	 	RemoteASN		= null;
	 	RemoteASN___hide		= null;
	 	OSPF_Area		= null;
	 	OSPF_Area___hide		= null;
	 	StaticRoutes 	= null;
	 	L3FlowpointID	= null;
	 	PostalAddress	= null;
	 	PostalAddress___hide	= null;
    }   
  
    /**
     * Starts from the superclass errors and appends one message per field whose bytes exceed 200,
     * so several fields can fail at once; each message is filed under the field name and points at
     * a resource key ending in error.stringlength.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) 
    {
    	ActionErrors errors = super.validate(mapping, request);
    	// getBytes uses the platform default charset, so the limit counts bytes, not characters:
    	// under UTF-8, 100 two-byte characters make 200 bytes and pass, while 101 make 202 and
    	// fail.
    	if ( ServiceId != null )
	        if ( ServiceId.getBytes().length > 200 )
	            errors.add("ServiceId", 
	                new ActionMessage("serviceid.error.stringlength"));
        // Inherited service fields get the same rule here, on top of whatever the superclass
        // validate already added for them.
        if ( Customer != null )
            if ( Customer.getBytes().length > 200 )
                errors.add("Customer", 
                    new ActionMessage("customer.error.stringlength"));
		if ( ContactPerson != null )
		    if ( ContactPerson.getBytes().length > 200 )
		        errors.add("ContactPerson", 
		            new ActionMessage("contactperson.error.stringlength"));
		// An empty SiteName passes, since it encodes to zero bytes.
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
		// ManagedStr is length-checked while Managed, like every ___hide field, is not checked at
		// all.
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
		// The message property keeps the field's capitalisation, L3FlowpointID, while the resource
		// key is all lower case, l3flowpointid.error.stringlength, the same pattern used for every
		// field.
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
		// An empty collection here means every checked field was null or at most 200 bytes.
		return errors;
    }
}
