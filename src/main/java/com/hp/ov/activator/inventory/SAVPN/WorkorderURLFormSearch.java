/*
 * Search variant of WorkorderURLForm. It overrides validate with the same four 200-byte length
 * checks, so it reports the same errors as the parent. The fields and reset are inherited, and
 * WODistributionID is again left unchecked.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class WorkorderURLFormSearch extends WorkorderURLForm implements WorkorderURLConstants {

  /**
   * Does not delegate to super.validate, so a rule added to the parent must be copied here for it
   * to apply to searches.
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
  	ActionErrors errors = new ActionErrors();

    //Valida Tamanhos !!!
    if ((Webserver!=null)&&(Webserver.getBytes().length>200)) 
    	errors.add(WEBSERVER_FIELD, new ActionMessage(WEBSERVER____STRINGLENGTHERROR));

    //Valida Tamanhos !!!
    if ((Email!=null)&&(Email.getBytes().length>200)) 
    	errors.add(EMAIL_FIELD, new ActionMessage(EMAIL____STRINGLENGTHERROR));

    //Valida Tamanhos !!!
    if ((Location!=null)&&(Location.getBytes().length>200)) 
    	errors.add(LOCATION_FIELD, new ActionMessage(LOCATION____STRINGLENGTHERROR));

    //Valida Tamanhos !!!
    if ((Region!=null)&&(Region.getBytes().length>200)) 
    	errors.add(REGION_FIELD, new ActionMessage(REGION____STRINGLENGTHERROR));

		return errors;
  }//end validate
}//end class
