/*
 * Processes the Sh_L3VPN search form action. Requests whose session lacks a "user" go to
 * "nullSession". Otherwise it takes the "datasource" request parameter, looks it up through
 * InventoryTreeServlet, opens a connection, creates an Sh_L3VPN and forwards to "success". Empty
 * or unresolved data sources and SQL exceptions record error details as request attributes and
 * forward to "failure".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3VPN;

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

public class SearchFormSh_L3VPNAction extends Action
   implements Sh_L3VPNConstants {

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
         // The cast throws ClassCastException if Struts supplies a different form type. Only
         // SQLException is caught here, so that exception propagates out of execute.
         Sh_L3VPNForm sh_l3vpnForm = (Sh_L3VPNForm) form;
         getResources(request);
         
         String datasource = request.getParameter("datasource");
         if ((datasource == null) || (datasource.equals(""))) {
            errorOccured = true;
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
         } else {
            // A null lookup result is handled in the else branch with the not-found message key,
            // not by the SQL error handler.
            oraDS = InventoryTreeServlet.getDatasource(datasource);
            if (oraDS != null) {
               conn = oraDS.getConnection();
               Sh_L3VPN sh_l3vpn = new Sh_L3VPN();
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
         // The finally block runs on both the success and SQL error paths, closing any connection
         // that was obtained. An exception from close is swallowed so it cannot override the
         // forward already chosen.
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
