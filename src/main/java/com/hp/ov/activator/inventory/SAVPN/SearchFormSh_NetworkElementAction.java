/*
 * Runs the Sh_NetworkElement search form action. After verifying the session "user", it resolves a
 * DataSource from the "datasource" request parameter, obtains and later closes a connection, and
 * creates an Sh_NetworkElement. The result is mapped to a "success" or "failure" forward. Error
 * paths publish ERROR_ACTION, ERROR_MESSAGE and, for SQL errors, EXCEPTION_MESSAGE as request
 * attributes for the failure view.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_NetworkElement;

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

public class SearchFormSh_NetworkElementAction extends Action
   implements Sh_NetworkElementConstants {

   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException
   {
      String forward = "failure";

      // Returns the "nullSession" forward when no "user" attribute is present, skipping all later
      // steps.
      if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
         return mapping.findForward("nullSession");
      }

      Connection conn = null;
      DataSource oraDS = null;
      // Set only by the two data source error branches. When set, it prevents the switch to
      // "success" after the try block.
      boolean errorOccured = false;

      try {
         Sh_NetworkElementForm sh_networkelementForm = (Sh_NetworkElementForm) form;
         getResources(request);
         
         String datasource = request.getParameter("datasource");
         if ((datasource == null) || (datasource.equals(""))) {
            errorOccured = true;
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
         } else {
            oraDS = InventoryTreeServlet.getDatasource(datasource);
            if (oraDS != null) {
               // An SQLException here goes straight to the catch block, so forward remains
               // "failure".
               conn = oraDS.getConnection();
               Sh_NetworkElement sh_networkelement = new Sh_NetworkElement();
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
         // Runs on every path past the session check. Errors from close are ignored so they cannot
         // mask the chosen forward.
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
