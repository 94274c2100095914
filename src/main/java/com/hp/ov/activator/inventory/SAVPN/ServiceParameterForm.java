/*
 * Holds the ServiceId, Attribute and Value text of a ServiceParameter entry as a Struts form bean.
 * Each field has a ___hide companion that is stored and cleared but not checked. Struts calls
 * reset first, then fills the fields from request parameters through the lowercase-named setters,
 * then calls validate. validate limits each field to 200 bytes and requires ServiceId and
 * Attribute to be non-null and non-empty.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Struts Form for ServiceParameter Bean
 */
public class ServiceParameterForm
    extends ActionForm
                                          implements ServiceParameterConstants
{
      public String ServiceId = null;
  public String ServiceId___hide = null;
  public String getServiceid(){
        return ServiceId;
  }
  public void setServiceid(String v){
        ServiceId = v;
  }
    
  public String getServiceid___hide(){
        return ServiceId___hide;
  }
  public void setServiceid___hide(String v){
        ServiceId___hide = v; 
  }
    public String Attribute = null;
  public String Attribute___hide = null;
  public String getAttribute(){
        return Attribute;
  }
  public void setAttribute(String v){
        Attribute = v;
  }
    
  public String getAttribute___hide(){
        return Attribute___hide;
  }
  public void setAttribute___hide(String v){
        Attribute___hide = v; 
  }
    public String Value = null;
  public String Value___hide = null;
  public String getValue(){
        return Value;
  }
  public void setValue(String v){
        Value = v;
  }
    
  public String getValue___hide(){
        return Value___hide;
  }
  public void setValue___hide(String v){
        Value___hide = v; 
  }
  
  public ServiceParameterForm()
  {
    super();
  }
  
  /**
   * Nulls all six fields so a reused instance starts clean; keep this list in step with the
   * declared fields.
   */
  public void reset(ActionMapping mapping,
                    HttpServletRequest request)
  {
    super.reset(mapping, request);
      ServiceId = null;
  ServiceId___hide = null;
    Attribute = null;
  Attribute___hide = null;
    Value = null;
  Value___hide = null;
    
  }
  

  public ActionErrors validate(ActionMapping mapping,
                               HttpServletRequest request)
  {
  	ActionErrors modErrors = new ActionErrors();
  	// getBytes uses the platform default charset, so the result depends on encoding: 200 ASCII
  	// characters pass, but 101 two-byte characters (202 bytes) fail.
  	if ( (ServiceId != null) && ( ServiceId.getBytes().length >  200) )
  		modErrors.add(SERVICEID_FIELD, new ActionMessage(SERVICEID____STRINGLENGTHERROR));
  		
  		if ((ServiceId == null) || ServiceId.equals(""))
			modErrors.add(SERVICEID_FIELD, new ActionMessage(SERVICEID_EMPTY));
  	if ( (Attribute != null) && ( Attribute.getBytes().length >  200) )
  		modErrors.add(ATTRIBUTE_FIELD, new ActionMessage(ATTRIBUTE____STRINGLENGTHERROR));
  		
  		if ((Attribute == null) || Attribute.equals(""))
			modErrors.add(ATTRIBUTE_FIELD, new ActionMessage(ATTRIBUTE_EMPTY));
  	// Value is only length-checked, so a null or empty Value is accepted.
  	if ( (Value != null) && ( Value.getBytes().length >  200) )
  		modErrors.add(VALUE_FIELD, new ActionMessage(VALUE____STRINGLENGTHERROR));
  		
  	return modErrors;
}
}
