/*
 * Creates one ASBRAccessFlow inventory row from a submitted form inside a single database
 * transaction. execute checks for a logged-in user and resolves the named datasource. It then
 * copies the form values into a new object and runs executeGuiStorage, store,
 * executeGuiPostStorage and commit in that order on one connection. Both hook methods therefore
 * share the insert's transaction. The result is reported to the view through request attributes
 * and the returned forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ASBRAccessFlow;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Implements the logics of creating a new given inventory entry
 */
public class CreationCommitASBRAccessFlowAction extends Action
      implements ASBRAccessFlowConstants   {
   
   /**
    * Extensions can define user code to be executed before storing
    * the data in the DB, such as business logics needed by other forms
    */
   public void executeGuiStorage(Connection con,
                                 HttpServletRequest request,
                                 HttpServletResponse response,
                                 ASBRAccessFlow obj,
                                 ASBRAccessFlowForm form)
                throws Exception {    }
                                 
   /**
    * Extensions can define user code to be executed after storing
    * the data in the DB, such as to update some other forms
    */
   public void executeGuiPostStorage(Connection con,
                                     HttpServletRequest request,
                                     HttpServletResponse response,
                                     ASBRAccessFlow obj,
                                     ASBRAccessFlowForm form)
                throws Exception{    }

   /**
    * Picks the forward from the outcome: "success" after commit, "error" when storing or
    * connecting fails, "failure" when the datasource parameter is empty or names no datasource,
    * and "nullSession" without a user. For example, a request with no datasource parameter returns
    * "failure" with ERROR_MESSAGE set to "datasource.empty.errorMessage".
    */
   public ActionForward execute(ActionMapping  mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
              throws IOException,
                     ServletException,
                     ParseException,
                     Exception {
      // A session without a "user" attribute gets no database work at all.
      if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {
         String forward = "failure";
         Connection con = null;
         DataSource datasource = null;
         try {
            // A form of another type throws ClassCastException. That is not a SQLException, so it
            // leaves execute after the finally block has run.
            ASBRAccessFlowForm f = (ASBRAccessFlowForm)form;
            getResources(request);
            String dataSource = request.getParameter("datasource");
            // No connection has been opened yet on this early return, so the finally block has
            // nothing to close.
            if ( (dataSource == null) || (dataSource.equals("")) ) {
               forward = "failure";
               request.setAttribute("ERROR_ACTION",
                                    request.getRequestURI());
               request.setAttribute("ERROR_MESSAGE",
                                    "datasource.empty.errorMessage");
               return mapping.findForward(forward);
            } else {
               // The parameter is a datasource name resolved through InventoryTreeServlet; a null
               // result takes the "failure" branch below.
               datasource = InventoryTreeServlet.getDatasource(dataSource);
               if (datasource != null) {
                  con = datasource.getConnection();
                  // With auto-commit off, the pre-storage hook, the insert and the post-storage
                  // hook are committed or rolled back together.
                  con.setAutoCommit(false);
                  // All thirteen form values are copied as they are; this action does no checking
                  // of them.
                  ASBRAccessFlow  obj = new ASBRAccessFlow ();
                  obj.setAsbrserviceid(f.getAsbrserviceid());
                  obj.setConnectionid(f.getConnectionid());
                  obj.setVpnid(f.getVpnid());
                  obj.setNetworkid1(f.getNetworkid1());
                  obj.setNetwork1name(f.getNetwork1name());
                  obj.setTopology1(f.getTopology1());
                  obj.setNetworkid2(f.getNetworkid2());
                  obj.setNetwork2name(f.getNetwork2name());
                  obj.setTopology2(f.getTopology2());
                  obj.setVlanid(f.getVlanid());
                  obj.setIpnet(f.getIpnet());
                  obj.setNetmask(f.getNetmask());
                  obj.setStatus(f.getStatus());

                  try {
                     /**
                      * There are the data belonging to the form,
                      * but affecting other objects/tables
                      */
                     executeGuiStorage(con, request, response, obj, f);
                     /**
                      * Store the new object in the DB
                      */
                     obj.store(con);
                     // Runs before commit, so anything it writes belongs to the same transaction
                     // as the new row.
                     executeGuiPostStorage(con, request, response, obj, f);
                     con.commit();
                     // The new id is handed to the result page as text through string
                     // concatenation.
                     request.setAttribute("ASBRServiceId",obj.getAsbrserviceid()+"");
                     /**
                      * Refresh the tree !!!
                      */
                     request.setAttribute("___refreshTree", "true");
                     forward = "success";
                  } catch (Exception sqle) {
                     /**
                      * Avoid leaving the DB in inconsistent state, rollback is needed
                      */
                     if (con != null) {
                        // A failing rollback is ignored so that the error attributes below are
                        // still set.
                        try { con.rollback(); } catch (SQLException e) {}
                     }
                     request.setAttribute("ERROR_ACTION",
                              request.getRequestURI());
                     request.setAttribute("ERROR_MESSAGE",
                              "jsp.sql.store.error");
                     // A null message becomes the word "null", and line breaks become spaces, so
                     // "a\nb" is shown as "a b".
                     String message = sqle.getMessage();
                     if (message == null) message = "null";
                     request.setAttribute("EXCEPTION_MESSAGE",
                              message.replace('\n',' '));
                     forward = "error";
                  }
               } else {
                  request.setAttribute("ERROR_ACTION", request.getRequestURI());
                  request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                  forward = "failure";
               }
            }
         } catch (SQLException sqle) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqle.getMessage()).replace('\n',' '));
            forward = "error";
         } finally {
            try {
               // Runs on every exit, including the early return and propagating exceptions; errors
               // from close are ignored.
               if (con != null) { try {con.close();} catch (Exception ex) {} }
            } finally {
               con = null;
            }
         }
         return mapping.findForward(forward);
      } else {
         return(mapping.findForward("nullSession"));
      }
   }
}
