/*
 * Backs the Sh_L3VPNMembership search form. It checks for a logged-in "user" in the session, finds
 * the data source named by the "datasource" parameter, opens a connection, creates an
 * Sh_L3VPNMembership, releases the connection and forwards to "success". Each failure case sets
 * ERROR_ACTION to the request URI and ERROR_MESSAGE to a resource key before forwarding to
 * "failure".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3VPNMembership;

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

public class SearchFormSh_L3VPNMembershipAction extends Action
   implements Sh_L3VPNMembershipConstants {

   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException
   {
      // The default stays "failure" unless the try block completes with no error flag set.
      String forward = "failure";

      if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
         return mapping.findForward("nullSession");
      }

      Connection conn = null;
      DataSource oraDS = null;
      boolean errorOccured = false;

      try {
         Sh_L3VPNMembershipForm sh_l3vpnmembershipForm = (Sh_L3VPNMembershipForm) form;
         getResources(request);
         
         String datasource = request.getParameter("datasource");
         // Null and "" are both treated as no data source. For example, a request without the
         // parameter gets datasource.empty.errorMessage and never reaches the lookup.
         if ((datasource == null) || (datasource.equals(""))) {
            errorOccured = true;
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
         } else {
            oraDS = InventoryTreeServlet.getDatasource(datasource);
            if (oraDS != null) {
               conn = oraDS.getConnection();
               Sh_L3VPNMembership sh_l3vpnmembership = new Sh_L3VPNMembership();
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
         // When the exception message is null, String.valueOf yields "null". Replacing '\n' with '
         // ' flattens multi-line driver messages, for example "a\nb" becomes "a b".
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
