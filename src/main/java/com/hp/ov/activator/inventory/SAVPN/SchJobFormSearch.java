/*
 * Search form that overrides validate to keep only the 200-byte limit on RouterID, so a null or
 * empty RouterID passes without error.
 */
package com.hp.ov.activator.inventory.SAVPN;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class SchJobFormSearch extends SchJobForm implements SchJobConstants {
   public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
      ActionErrors errors = new ActionErrors();
      if(this.RouterID != null && this.RouterID.getBytes().length > 200) {
         errors.add("RouterID", new ActionMessage("routerid.error.stringlength"));
      }

      return errors;
   }
}
