/*
 * Struts form bean for one RouterID value; reset clears it and validate requires it to be present
 * and at most 200 bytes long.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class SchJobForm extends ActionForm implements SchJobConstants {
   /**
    * The public field is RouterID, but the getter and setter name the bean property routerid.
    */
   public String RouterID = null;
   public String RouterID___hide = null;

   public String getRouterid() {
      return this.RouterID;
   }

   public void setRouterid(String routerid) {
      this.RouterID = routerid;
   }

   public String getRouterid___hide() {
      return this.RouterID___hide;
   }

   public void setRouterid___hide(String routerid___hide) {
      this.RouterID___hide = routerid___hide;
   }

   public void reset(ActionMapping mapping, HttpServletRequest request) {
      super.reset(mapping, request);
      this.RouterID = null;
      this.RouterID___hide = null;
   }

   public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
      ActionErrors errors = new ActionErrors();
      // getBytes uses the platform default charset, so the limit counts bytes: 100 two-byte
      // characters pass and 101 fail. A null or empty value cannot exceed it, so at most one
      // RouterID error is added.
      if(this.RouterID != null && this.RouterID.getBytes().length > 200) {
         errors.add("RouterID", new ActionMessage("routerid.error.stringlength"));
      }

      if(this.RouterID == null || this.RouterID.equals("")) {
         errors.add("RouterID", new ActionMessage("routerid.error.empty"));
      }

      return errors;
   }
}
