/*
 * Reuses ServiceMultiplexForm's fields, accessors and reset for search input and overrides only
 * validate. Any field added to the parent is therefore bound through the same properties here. The
 * override keeps the 200-byte limits and drops every required check, so a search may leave any
 * field null or blank.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

//Another Form  for ServiceMultiplex Bean - This is for the Search File
public class ServiceMultiplexFormSearch
    extends ServiceMultiplexForm
                                          implements ServiceMultiplexConstants
{

  public ServiceMultiplexFormSearch()
  {
    super();
  }

  // only length checks; empty fields are allowed when searching
  public ActionErrors validate(ActionMapping mapping,
                               HttpServletRequest request)
  {
  	// Same byte-length rule as the parent: a null field is skipped, and a field longer than 200
  	// bytes in the default charset adds one error under its property name.
  	ActionErrors modErrors = new ActionErrors();

  	if ( (ServiceMultiplexId != null) && ( ServiceMultiplexId.getBytes().length >  200) )
  		modErrors.add(SERVICEMULTIPLEXID_FIELD, new ActionMessage(SERVICEMULTIPLEXID____STRINGLENGTHERROR));
  	if ( (Vendor != null) && ( Vendor.getBytes().length >  200) )
  		modErrors.add(VENDOR_FIELD, new ActionMessage(VENDOR____STRINGLENGTHERROR));
  	if ( (CardType != null) && ( CardType.getBytes().length >  200) )
  		modErrors.add(CARDTYPE_FIELD, new ActionMessage(CARDTYPE____STRINGLENGTHERROR));
  	if ( (ExistingServiceType != null) && ( ExistingServiceType.getBytes().length >  200) )
  		modErrors.add(EXISTINGSERVICETYPE_FIELD, new ActionMessage(EXISTINGSERVICETYPE____STRINGLENGTHERROR));
  	if ( (RequestedServiceType != null) && ( RequestedServiceType.getBytes().length >  200) )
  		modErrors.add(REQUESTEDSERVICETYPE_FIELD, new ActionMessage(REQUESTEDSERVICETYPE____STRINGLENGTHERROR));
  	return modErrors;
}
  
  
}
