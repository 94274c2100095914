/*
 * Search variant of ServiceParameterForm. It inherits the fields, accessors and reset, and
 * replaces validate with length-only checks, so ServiceId and Attribute may be left blank when
 * searching.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

//Another Form  for ServiceParameter Bean - This is for the Search File
public class ServiceParameterFormSearch
    extends ServiceParameterForm
                                          implements ServiceParameterConstants
{

  public ServiceParameterFormSearch()
  {
    super();
  }

  // only length checks; empty fields are allowed when searching
  public ActionErrors validate(ActionMapping mapping,
                               HttpServletRequest request)
  {
  	// Each non-null field over 200 bytes in the default charset adds one error under its property
  	// key; null fields are skipped.
  	ActionErrors modErrors = new ActionErrors();

  	if ( (ServiceId != null) && ( ServiceId.getBytes().length >  200) )
  		modErrors.add(SERVICEID_FIELD, new ActionMessage(SERVICEID____STRINGLENGTHERROR));
  	if ( (Attribute != null) && ( Attribute.getBytes().length >  200) )
  		modErrors.add(ATTRIBUTE_FIELD, new ActionMessage(ATTRIBUTE____STRINGLENGTHERROR));
  	if ( (Value != null) && ( Value.getBytes().length >  200) )
  		modErrors.add(VALUE_FIELD, new ActionMessage(VALUE____STRINGLENGTHERROR));
  	return modErrors;
}
  
  
}
