/*
 * Shows one L2 interface type record, keyed by its type, read-only. A logged-in session and a
 * named datasource are required. A connection is opened and the row is loaded. The bean is exposed
 * under request attribute "L2InterfaceTypes" with the "success" forward. A blank or unknown
 * datasource or an SQLException gives "failure", and a missing row gives "not-found". The finally
 * block closes the connection once it has been opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2InterfaceTypes;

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

public class ViewFormL2InterfaceTypesAction extends Action implements L2InterfaceTypesConstants {

   public ViewFormL2InterfaceTypesAction() {
   }

   public ActionForward execute(ActionMapping aMapping, ActionForm aForm, HttpServletRequest aRequest, HttpServletResponse aResponse) throws IOException, ServletException {
      // Without a "user" attribute in the session no datasource is touched and "nullSession" is
      // returned.
      if (aRequest.getSession() != null && aRequest.getSession().getAttribute("user") != null) {
         String lForward;
         Connection lConnection = null;
         L2InterfaceTypesForm lL2InterfaceTypesForm = null;
         L2InterfaceTypes lL2InterfaceTypes = null;
         ActionForward lActionForward = null;

         try {

            lForward = "failure";
            // A form of another type throws ClassCastException here, which is not caught by the
            // SQLException handler.
            lL2InterfaceTypesForm = (L2InterfaceTypesForm) aForm;
            getResources(aRequest);


            String lDatasource = aRequest.getParameter("datasource");
            // Null and "" are both rejected before any connection is opened.
            if (lDatasource == null || lDatasource.equals("")) {
               lForward = "failure";
               aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
               aRequest.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
               lActionForward = aMapping.findForward(lForward);
               return lActionForward;
            }
            DataSource lDs = InventoryTreeServlet.getDatasource(lDatasource);
            // An unregistered datasource name yields null and the request ends with "failure" and
            // a message key for the error page.
            if (lDs != null) {
               lConnection = lDs.getConnection();
            } else {
               lForward = "failure";
               aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
               aRequest.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
               lActionForward = aMapping.findForward(lForward);
               return lActionForward;
            }

            // The request attribute wins when non-empty; otherwise the form's type is used, so
            // attribute null and form "X" look up "X".
            String S_Type = (String) aRequest.getAttribute("Type");
            if (S_Type == null || S_Type.equals("")) {
               S_Type = lL2InterfaceTypesForm.getType();
            }

            // No matching row gives null, which routes to "not-found" below.
            lL2InterfaceTypes = L2InterfaceTypes.findByPrimaryKey(lConnection, S_Type);

            if (lL2InterfaceTypes != null) {

               String lType = lL2InterfaceTypes.getType();
               String lDescription = lL2InterfaceTypes.getDescription();

               lL2InterfaceTypes.setType(lType);
               lL2InterfaceTypes.setDescription(lDescription);

               // The found bean is handed to the page through this request attribute.
               aRequest.setAttribute("L2InterfaceTypes", lL2InterfaceTypes);
               lForward = "success";
            } else {
               aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
               aRequest.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
               lActionForward = aMapping.findForward("not-found");
               // Returning here still runs finally, which closes the connection opened above.
               return lActionForward;
            }

         } catch (SQLException e) {
            aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
            aRequest.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null exception message is stored as "null", and line breaks become spaces so the
            // text stays on one line.
            aRequest.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
            lForward = "failure";
         } finally {
            // Close failures are swallowed so the forward chosen earlier is still returned.
            try {
               if (lConnection != null) {
                  lConnection.close();
               }
            } catch (Exception e) {
            }
         }

         // Only "success" or the SQLException path reach this point; all other cases returned
         // inside the try.
         lActionForward = aMapping.findForward(lForward);
         return lActionForward;
      } else {
         return aMapping.findForward("nullSession");
      }
   }
}
