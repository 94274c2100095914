/*
 * Carries the five text fields of a ServiceMultiplex entry through the Struts form-bean cycle.
 * reset clears every field, the framework fills them through the setters, and validate checks them
 * and returns the collected errors. Each field has a companion ___hide string that is stored and
 * cleared alongside it but never checked. validate applies a 200-byte limit to all five fields and
 * a required check to all of them except ServiceMultiplexId. Each failure is filed under that
 * field's property name from ServiceMultiplexConstants.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Struts Form for ServiceMultiplex Bean
 */
public class ServiceMultiplexForm
    extends ActionForm
                                          implements ServiceMultiplexConstants
{
      /**
       * Fields are public and are also exposed through accessors that lowercase everything after
       * the first letter. The bean property that Struts binds is therefore servicemultiplexid, not
       * ServiceMultiplexId.
       */
      public String ServiceMultiplexId = null;
  public String ServiceMultiplexId___hide = null;
  public String getServicemultiplexid(){
        return ServiceMultiplexId;
  }
  public void setServicemultiplexid(String v){
        ServiceMultiplexId = v;
  }
    
  public String getServicemultiplexid___hide(){
        return ServiceMultiplexId___hide;
  }
  public void setServicemultiplexid___hide(String v){
        ServiceMultiplexId___hide = v; 
  }
    public String Vendor = null;
  public String Vendor___hide = null;
  public String getVendor(){
        return Vendor;
  }
  public void setVendor(String v){
        Vendor = v;
  }
    
  public String getVendor___hide(){
        return Vendor___hide;
  }
  public void setVendor___hide(String v){
        Vendor___hide = v; 
  }
    public String CardType = null;
  public String CardType___hide = null;
  public String getCardtype(){
        return CardType;
  }
  public void setCardtype(String v){
        CardType = v;
  }
    
  public String getCardtype___hide(){
        return CardType___hide;
  }
  public void setCardtype___hide(String v){
        CardType___hide = v; 
  }
    public String ExistingServiceType = null;
  public String ExistingServiceType___hide = null;
  public String getExistingservicetype(){
        return ExistingServiceType;
  }
  public void setExistingservicetype(String v){
        ExistingServiceType = v;
  }
    
  public String getExistingservicetype___hide(){
        return ExistingServiceType___hide;
  }
  public void setExistingservicetype___hide(String v){
        ExistingServiceType___hide = v; 
  }
    public String RequestedServiceType = null;
  public String RequestedServiceType___hide = null;
  public String getRequestedservicetype(){
        return RequestedServiceType;
  }
  public void setRequestedservicetype(String v){
        RequestedServiceType = v;
  }
    
  public String getRequestedservicetype___hide(){
        return RequestedServiceType___hide;
  }
  public void setRequestedservicetype___hide(String v){
        RequestedServiceType___hide = v; 
  }
  
  public ServiceMultiplexForm()
  {
    super();
  }
  
  /**
   * Nulls all ten fields so that values from an earlier request do not carry over when Struts
   * reuses the instance. Any field added to the form must also be cleared here.
   */
  public void reset(ActionMapping mapping,
                    HttpServletRequest request)
  {
    super.reset(mapping, request);
      ServiceMultiplexId = null;
  ServiceMultiplexId___hide = null;
    Vendor = null;
  Vendor___hide = null;
    CardType = null;
  CardType___hide = null;
    ExistingServiceType = null;
  ExistingServiceType___hide = null;
    RequestedServiceType = null;
  RequestedServiceType___hide = null;
    
  }
  

  /**
   * Collects every error instead of stopping at the first, so one submission can report several
   * fields; an empty ActionErrors means the input passed.
   */
  public ActionErrors validate(ActionMapping mapping,
                               HttpServletRequest request)
  {
  	ActionErrors modErrors = new ActionErrors();
  	// Length is counted in bytes of the platform default charset, not in characters: 150
  	// characters that each encode to two bytes give 300 bytes and fail. The id has no required
  	// check, so a null or empty id passes.
  	if ( (ServiceMultiplexId != null) && ( ServiceMultiplexId.getBytes().length >  200) )
  		modErrors.add(SERVICEMULTIPLEXID_FIELD, new ActionMessage(SERVICEMULTIPLEXID____STRINGLENGTHERROR));
  		
  	if ( (Vendor != null) && ( Vendor.getBytes().length >  200) )
  		modErrors.add(VENDOR_FIELD, new ActionMessage(VENDOR____STRINGLENGTHERROR));
  		
  		// A field can fail at most one of its two checks, because an over-length value is never
  		// empty. A null Vendor yields only VENDOR_EMPTY, since the length test skips nulls. A
  		// string of spaces is neither null nor empty, so it passes.
  		if ((Vendor == null) || Vendor.equals(""))
			modErrors.add(VENDOR_FIELD, new ActionMessage(VENDOR_EMPTY));
  	if ( (CardType != null) && ( CardType.getBytes().length >  200) )
  		modErrors.add(CARDTYPE_FIELD, new ActionMessage(CARDTYPE____STRINGLENGTHERROR));
  		
  		if ((CardType == null) || CardType.equals(""))
			modErrors.add(CARDTYPE_FIELD, new ActionMessage(CARDTYPE_EMPTY));
  	if ( (ExistingServiceType != null) && ( ExistingServiceType.getBytes().length >  200) )
  		modErrors.add(EXISTINGSERVICETYPE_FIELD, new ActionMessage(EXISTINGSERVICETYPE____STRINGLENGTHERROR));
  		
  		if ((ExistingServiceType == null) || ExistingServiceType.equals(""))
			modErrors.add(EXISTINGSERVICETYPE_FIELD, new ActionMessage(EXISTINGSERVICETYPE_EMPTY));
  	if ( (RequestedServiceType != null) && ( RequestedServiceType.getBytes().length >  200) )
  		modErrors.add(REQUESTEDSERVICETYPE_FIELD, new ActionMessage(REQUESTEDSERVICETYPE____STRINGLENGTHERROR));
  		
  		if ((RequestedServiceType == null) || RequestedServiceType.equals(""))
			modErrors.add(REQUESTEDSERVICETYPE_FIELD, new ActionMessage(REQUESTEDSERVICETYPE_EMPTY));
  	return modErrors;
}
}
