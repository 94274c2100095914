/*
 * Form bean with three optional free-text fields, Manual, Email and WebServer, each with a ___hide
 * companion. reset nulls all six before Struts fills them from the request. validate only enforces
 * a 200-byte limit on the three values, filing each failure under the keys from Wo_DistConstants.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class Wo_DistForm extends org.apache.struts.action.ActionForm implements Wo_DistConstants {

  public String Manual                 = null;
  public String Manual___hide          = null;

  public String Email                  = null;
  public String Email___hide           = null;

  public String WebServer              = null;
  public String WebServer___hide       = null;


  public String getManual() {
    return Manual;
  }

  public void setManual(String manual) {
    this.Manual = manual;
  }

  public String getManual___hide() {
    return Manual___hide;
  }

  public void setManual___hide(String manual___hide) {
    this.Manual___hide = manual___hide;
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

  public String getWebserver() {
    return WebServer;
  }

  public void setWebserver(String webserver) {
    this.WebServer = webserver;
  }

  public String getWebserver___hide() {
    return WebServer___hide;
  }

  public void setWebserver___hide(String webserver___hide) {
    this.WebServer___hide = webserver___hide;
  }

  /**
   * Runs before population, so a field absent from the request stays null instead of keeping an
   * earlier value.
   */
  public void reset(ActionMapping mapping, HttpServletRequest request) {
  	super.reset(mapping, request);
    Manual              = null;
    Manual___hide       = null;
    Email               = null;
    Email___hide        = null;
    WebServer           = null;
    WebServer___hide    = null;
  }//end reset

  /**
   * No field is required, the ___hide values are never examined, and null passes every check.
   * Bytes are counted in the platform default charset, so multi-byte text reaches the limit before
   * 200 characters.
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
  	ActionErrors errors = new ActionErrors();

    if ((Manual!=null)&&(Manual.getBytes().length>200)) 
    	errors.add(MANUAL_FIELD, new ActionMessage(MANUAL____STRINGLENGTHERROR));

    if ((Email!=null)&&(Email.getBytes().length>200)) 
    	errors.add(EMAIL_FIELD, new ActionMessage(EMAIL____STRINGLENGTHERROR));

    if ((WebServer!=null)&&(WebServer.getBytes().length>200)) 
    	errors.add(WEBSERVER_FIELD, new ActionMessage(WEBSERVER____STRINGLENGTHERROR));

		return errors;
  }//end validate
}//end class
