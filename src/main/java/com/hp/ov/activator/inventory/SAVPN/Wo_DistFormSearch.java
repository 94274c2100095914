/*
 * Search variant of Wo_DistForm. It overrides validate with the same three 200-byte length checks
 * and no others, so it returns the same errors as the parent for any input; the fields and reset
 * are inherited.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class Wo_DistFormSearch extends Wo_DistForm implements Wo_DistConstants {
  
  /**
   * Does not call super.validate, so a rule added to the parent must be repeated here.
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
  	ActionErrors errors = new ActionErrors();
  	
  	//Valida Tamanhos !!!
    if ((Manual!=null)&&(Manual.getBytes().length>200)) 
    	errors.add(MANUAL_FIELD, new ActionMessage(MANUAL____STRINGLENGTHERROR));
    
    //Valida Tamanhos !!!
    if ((Email!=null)&&(Email.getBytes().length>200)) 
    	errors.add(EMAIL_FIELD, new ActionMessage(EMAIL____STRINGLENGTHERROR));
    
    //Valida Tamanhos !!!
    if ((WebServer!=null)&&(WebServer.getBytes().length>200)) 
    	errors.add(WEBSERVER_FIELD, new ActionMessage(WEBSERVER____STRINGLENGTHERROR));
    
  	return errors;
  }//end validate
}//end class
