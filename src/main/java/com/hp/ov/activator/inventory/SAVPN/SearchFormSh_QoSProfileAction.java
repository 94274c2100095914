/*
 * Drives the Sh_QoSProfile search form action. Without a session "user" it returns "nullSession".
 * Otherwise it resolves the DataSource named in the "datasource" parameter, opens a connection,
 * creates an Sh_QoSProfile and forwards to "success". An empty parameter, an unresolved data
 * source or an SQLException sets request error attributes and forwards to "failure", and the
 * connection is closed in all cases.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_QoSProfile;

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

public class SearchFormSh_QoSProfileAction extends Action
   implements Sh_QoSProfileConstants {

   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException
   {
      // Starts as "failure" so that only a clean pass through the try block yields "success".
      String forward = "failure";

      if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
         return mapping.findForward("nullSession");
      }

      Connection conn = null;
      DataSource oraDS = null;
      boolean errorOccured = false;

      try {
         Sh_QoSProfileForm sh_qosprofileForm = (Sh_QoSProfileForm) form;
         getResources(request);
         
         String datasource = request.getParameter("datasource");
         // Both a null and an empty value fail here. For example, datasource= produces
         // datasource.empty.errorMessage and a "failure" forward.
         if ((datasource == null) || (datasource.equals(""))) {
            errorOccured = true;
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
         } else {
            oraDS = InventoryTreeServlet.getDatasource(datasource);
            if (oraDS != null) {
               conn = oraDS.getConnection();
               Sh_QoSProfile sh_qosprofile = new Sh_QoSProfile();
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
         // String.valueOf guards against a null message by producing "null". Newlines are replaced
         // so that "x\ny" is stored as "x y".
         request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
         forward = "failure";
      } finally {
         // An exception thrown by close is caught and ignored, so a successful result is not
         // turned into an error.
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
