/*
 * Serves the search form step for Sh_L3AccessFlow records. Once the session is confirmed to hold a
 * "user", it looks up the data source named by the "datasource" request parameter, opens a
 * connection, creates an Sh_L3AccessFlow, closes the connection and forwards to "success". A
 * missing parameter, an unresolved data source or an SQLException sets request error attributes
 * and forwards to "failure".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3AccessFlow;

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

public class SearchFormSh_L3AccessFlowAction extends Action
   implements Sh_L3AccessFlowConstants {

   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException
   {
      // The forward starts as "failure", so any path that never reaches the success assignment,
      // including the SQL error path, ends on the failure view.
      String forward = "failure";

      if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
         return mapping.findForward("nullSession");
      }

      Connection conn = null;
      DataSource oraDS = null;
      boolean errorOccured = false;

      try {
         Sh_L3AccessFlowForm sh_l3accessflowForm = (Sh_L3AccessFlowForm) form;
         getResources(request);
         
         String datasource = request.getParameter("datasource");
         // A missing parameter and an empty value are treated alike. For example, ?datasource=
         // sets the datasource.empty.errorMessage key, leaves forward at "failure" and skips the
         // connection entirely.
         if ((datasource == null) || (datasource.equals(""))) {
            errorOccured = true;
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
         } else {
            oraDS = InventoryTreeServlet.getDatasource(datasource);
            if (oraDS != null) {
               conn = oraDS.getConnection();
               Sh_L3AccessFlow sh_l3accessflow = new Sh_L3AccessFlow();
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
         // String.valueOf turns a null exception message into the text "null" instead of throwing.
         // Newlines become spaces so the attribute stays on one line, for example "bad\nquery"
         // becomes "bad query".
         request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
         forward = "failure";
      } finally {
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
