/*
 * Handles the search form request for Sh_L3FlowPoint data. It checks that the session has a
 * "user", resolves the data source named by the "datasource" parameter through
 * InventoryTreeServlet, then opens and closes a connection around creating an Sh_L3FlowPoint. It
 * chooses the "success", "failure" or "nullSession" forward, and on failure leaves ERROR_ACTION
 * and ERROR_MESSAGE (plus EXCEPTION_MESSAGE for SQL errors) on the request.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3FlowPoint;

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

public class SearchFormSh_L3FlowPointAction extends Action
   implements Sh_L3FlowPointConstants {

   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException
   {
      String forward = "failure";

      // A session without a "user" attribute returns the "nullSession" forward at once, before any
      // parameter, data source or connection handling.
      if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
         return mapping.findForward("nullSession");
      }

      Connection conn = null;
      DataSource oraDS = null;
      // Either data source error branch sets this flag. It is what keeps forward at "failure" when
      // the try block otherwise finishes without an exception.
      boolean errorOccured = false;

      try {
         Sh_L3FlowPointForm sh_l3flowpointForm = (Sh_L3FlowPointForm) form;
         getResources(request);
         
         String datasource = request.getParameter("datasource");
         if ((datasource == null) || (datasource.equals(""))) {
            errorOccured = true;
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
         } else {
            oraDS = InventoryTreeServlet.getDatasource(datasource);
            if (oraDS != null) {
               // getConnection may throw SQLException, which jumps to the catch below and bypasses
               // the success assignment.
               conn = oraDS.getConnection();
               Sh_L3FlowPoint sh_l3flowpoint = new Sh_L3FlowPoint();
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
