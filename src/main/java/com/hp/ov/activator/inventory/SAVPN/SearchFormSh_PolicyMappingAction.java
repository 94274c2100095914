/*
 * Handles the Sh_PolicyMapping search form request. It returns "nullSession" if the session has no
 * "user", then looks up the data source named by the "datasource" parameter, opens a connection,
 * creates an Sh_PolicyMapping and closes the connection in finally. A "success" forward results
 * only when no data source error and no SQLException occurred; otherwise request error attributes
 * are set and "failure" is used.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_PolicyMapping;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SearchFormSh_PolicyMappingAction extends Action
   implements Sh_PolicyMappingConstants {

   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException
   {
      String forward = "failure";

      if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
         return mapping.findForward("nullSession");
      }

      Connection conn = null;
      DataSource oraDS = null;
      boolean errorOccured = false;

      try {
         // A form of another type causes a ClassCastException, which the SQLException handler does
         // not catch.
         Sh_PolicyMappingForm sh_policymappingForm = (Sh_PolicyMappingForm) form;
         getResources(request);
         
         String datasource = request.getParameter("datasource");
         if ((datasource == null) || (datasource.equals(""))) {
            errorOccured = true;
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
         } else {
            // When the lookup returns null, the else branch records the not-found message key
            // rather than attempting a connection.
            oraDS = InventoryTreeServlet.getDatasource(datasource);
            if (oraDS != null) {
               conn = oraDS.getConnection();
               Sh_PolicyMapping sh_policymapping = new Sh_PolicyMapping();
            } else {
               errorOccured = true;
               request.setAttribute("ERROR_ACTION",request.getRequestURI());
               request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }
         } 
         
         if (!errorOccured)
            forward = "success";
      } catch (SQLException e) {
         request.setAttribute("ERROR_ACTION", request.getRequestURI());
         request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
         request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
         forward = "failure";
      } finally {
         // Closes the connection whether the try block succeeded or hit an SQLException. Close
         // failures are discarded so the forward computed above is still returned.
         try {
            if (conn != null) {
               conn.close();
            }
         } catch (Exception bypass) {
            // noop
         }
      }

      return mapping.findForward(forward);
   }
}
