/*
 * Shows one L2 flow point record read-only. The action requires a "user" attribute in the session,
 * resolves a datasource named by the "datasource" request parameter, opens a connection and loads
 * the L2FlowPoint keyed by termination point id. The id comes from the request attribute or,
 * failing that, the form. A found record is placed in the request under "L2FlowPoint" with the
 * "success" forward. A blank or unknown datasource and an SQLException lead to "failure", and a
 * missing row leads to "not-found", each with error attributes set on the request. Once the
 * connection is opened, the finally block closes it on every exit.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L2FlowPoint;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormL2FlowPointAction extends ViewFormFlowPointAction implements L2FlowPointConstants {

   public ViewFormL2FlowPointAction() {
   }

   @Override
   public ActionForward execute(ActionMapping aMapping, ActionForm aForm, HttpServletRequest aRequest, HttpServletResponse aResponse) throws IOException, ServletException {
      // A session without a "user" attribute skips all database work and returns the "nullSession"
      // forward.
      if (aRequest.getSession() != null && aRequest.getSession().getAttribute("user") != null) {
         String lForward;
         Connection lConnection = null;
         L2FlowPointForm lL2FlowPointForm = null;
         L2FlowPoint lL2FlowPoint = null;
         ActionForward lActionForward = null;

         try {

            lForward = "failure";
            // The cast throws ClassCastException if the mapping binds a different form type; only
            // SQLException is caught below, so that error leaves the method.
            lL2FlowPointForm = (L2FlowPointForm) aForm;
            getResources(aRequest);


            String lDatasource = aRequest.getParameter("datasource");
            // Both null and "" count as missing, and this return happens before any connection
            // exists.
            if (lDatasource == null || lDatasource.equals("")) {
               lForward = "failure";
               aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
               aRequest.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
               lActionForward = aMapping.findForward(lForward);
               return lActionForward;
            }
            DataSource lDs = InventoryTreeServlet.getDatasource(lDatasource);
            if (lDs != null) {
               lConnection = lDs.getConnection();
            } else {
               // Null from the lookup means no datasource is registered under that name; the
               // connection is still null here, so finally has nothing to close.
               lForward = "failure";
               aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
               aRequest.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
               lActionForward = aMapping.findForward(lForward);
               return lActionForward;
            }

            // A non-empty request attribute takes precedence over the form field; an attribute of
            // "" with a form value of "TP7" looks up "TP7".
            String S_TerminationPointId = (String) aRequest.getAttribute("TerminationPointId");
            if (S_TerminationPointId == null || S_TerminationPointId.equals("")) {
               S_TerminationPointId = lL2FlowPointForm.getTerminationpointid();
            }

            // The finder returns null when no row matches the key, which selects the "not-found"
            // branch below.
            lL2FlowPoint = L2FlowPoint.findByPrimaryKey(lConnection, S_TerminationPointId);

            if (lL2FlowPoint != null) {

               String lTerminationpointid = lL2FlowPoint.getTerminationpointid();
               String lAttachmentid = lL2FlowPoint.getAttachmentid();
               String lQosprofile_in = lL2FlowPoint.getQosprofile_in();
               String lQosprofile_out = lL2FlowPoint.getQosprofile_out();
               String lRatelimit_in = lL2FlowPoint.getRatelimit_in();
               String lRatelimit_out = lL2FlowPoint.getRatelimit_out();
               String lUsagemode = lL2FlowPoint.getUsagemode();
               String lConnectionid = lL2FlowPoint.getConnectionid();
               String lServicetype = lL2FlowPoint.getServicetype();
               String lFacing = lL2FlowPoint.getFacing();


               lL2FlowPoint.setTerminationpointid(lTerminationpointid);
               lL2FlowPoint.setAttachmentid(lAttachmentid);
               lL2FlowPoint.setQosprofile_in(lQosprofile_in);
               lL2FlowPoint.setQosprofile_out(lQosprofile_out);
               lL2FlowPoint.setRatelimit_in(lRatelimit_in);
               lL2FlowPoint.setRatelimit_out(lRatelimit_out);
               lL2FlowPoint.setUsagemode(lUsagemode);
               lL2FlowPoint.setConnectionid(lConnectionid);
               lL2FlowPoint.setServicetype(lServicetype);
               lL2FlowPoint.setFacing(lFacing);

               // The forwarded page finds the loaded bean under this request attribute.
               aRequest.setAttribute("L2FlowPoint", lL2FlowPoint);
               lForward = "success";
            } else {
               aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
               aRequest.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
               // This return still runs the finally block, so the open connection is closed before
               // the forward is used.
               lActionForward = aMapping.findForward("not-found");
               return lActionForward;
            }

         } catch (SQLException e) {
            aRequest.setAttribute("ERROR_ACTION", aRequest.getRequestURI());
            aRequest.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into "null", and newlines become spaces, so
            // "bad\nquery" is stored as "bad query".
            aRequest.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
            lForward = "failure";
         } finally {
            // Errors while closing are discarded so they cannot replace the forward already chosen
            // in the try or catch block.
            try {
               if (lConnection != null) {
                  lConnection.close();
               }
            } catch (Exception e) {
            }
         }

         // Reached only with "success" or after an SQLException, because every other outcome
         // returned earlier.
         lActionForward = aMapping.findForward(lForward);
         return lActionForward;
      } else {
         return aMapping.findForward("nullSession");
      }
   }
}
