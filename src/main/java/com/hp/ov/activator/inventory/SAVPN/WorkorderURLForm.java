/*
 * Form bean for a work-order URL record: a WODistributionID with a ___ companion, the four text
 * fields Webserver, Email, Location and Region, and a ___hide companion for each of the five
 * values. Struts calls reset to null every field, copies request parameters in through the
 * setters, then calls validate. validate only enforces a 200-byte length limit on the four text
 * fields and files each failure under the matching *_FIELD key from WorkorderURLConstants.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class WorkorderURLForm extends org.apache.struts.action.ActionForm implements WorkorderURLConstants {
  /**
   * validate neither requires nor parses WODistributionID or WODistributionID___, so any text,
   * including non-numeric text, reaches the action unchanged.
   */
  public String WODistributionID          = null;
  public String WODistributionID___       = null;
  public String WODistributionID___hide   = null;

  public String Webserver                 = null;
  public String Webserver___hide          = null;

  public String Email                     = null;
  public String Email___hide              = null;

  public String Location                  = null;
  public String Location___hide           = null;

  public String Region                    = null;
  public String Region___hide             = null;


  public String getWodistributionid() {
    return WODistributionID;
  }

  public void setWodistributionid(String wodistributionid) {
    this.WODistributionID = wodistributionid;
  }

  public String getWodistributionid___() {
    return WODistributionID___;
  }

  public void setWodistributionid___(String wodistributionid___) {
    this.WODistributionID___ = wodistributionid___;
  }

  public String getWodistributionid___hide() {
    return WODistributionID___hide;
  }

  public void setWodistributionid___hide(String wodistributionid___hide) {
    this.WODistributionID___hide = wodistributionid___hide;
  }

  public String getWebserver() {
    return Webserver;
  }

  public void setWebserver(String webserver) {
    this.Webserver = webserver;
  }

  public String getWebserver___hide() {
    return Webserver___hide;
  }

  public void setWebserver___hide(String webserver___hide) {
    this.Webserver___hide = webserver___hide;
  }

  public String getEmail() {
    return Email;
  }

  public void setEmail(String email) {
    this.Email = email;
  }

  public String getEmail___hide() {
    return Email___hide;
  }

  public void setEmail___hide(String email___hide) {
    this.Email___hide = email___hide;
  }

  public String getLocation() {
    return Location;
  }

  public void setLocation(String location) {
    this.Location = location;
  }

  public String getLocation___hide() {
    return Location___hide;
  }

  public void setLocation___hide(String location___hide) {
    this.Location___hide = location___hide;
  }

  public String getRegion() {
    return Region;
  }

  public void setRegion(String region) {
    this.Region = region;
  }

  public String getRegion___hide() {
    return Region___hide;
  }

  public void setRegion___hide(String region___hide) {
    this.Region___hide = region___hide;
  }

  /**
   * Clears all eleven fields so a bean reused between requests carries nothing over; a parameter
   * missing from the request then leaves its field null.
   */
  public void reset(ActionMapping mapping, HttpServletRequest request) {
  	super.reset(mapping, request);
    WODistributionID        = null;
    WODistributionID___     = null;
    WODistributionID___hide = null;
    Webserver               = null;
    Webserver___hide        = null;
    Email                   = null;
    Email___hide            = null;
    Location                = null;
    Location___hide         = null;
    Region                  = null;
    Region___hide           = null;
  }//end reset

  /**
   * Every field is optional here and null passes each check. The limit counts bytes in the
   * platform default charset, so under UTF-8 a value of 120 two-byte characters (240 bytes) fails.
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
  	ActionErrors errors = new ActionErrors();

    if ((Webserver!=null)&&(Webserver.getBytes().length>200)) 
    	errors.add(WEBSERVER_FIELD, new ActionMessage(WEBSERVER____STRINGLENGTHERROR));

    if ((Email!=null)&&(Email.getBytes().length>200)) 
    	errors.add(EMAIL_FIELD, new ActionMessage(EMAIL____STRINGLENGTHERROR));

    if ((Location!=null)&&(Location.getBytes().length>200)) 
    	errors.add(LOCATION_FIELD, new ActionMessage(LOCATION____STRINGLENGTHERROR));

    if ((Region!=null)&&(Region.getBytes().length>200)) 
    	errors.add(REGION_FIELD, new ActionMessage(REGION____STRINGLENGTHERROR));

		// An empty ActionErrors lets Struts go on to the action, and a non-empty one returns the
		// request to the mapping's input.
		return errors;
  }//end validate
}//end class
