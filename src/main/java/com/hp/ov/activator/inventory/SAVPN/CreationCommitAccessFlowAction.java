/*
 * Creates one AccessFlow inventory row from a submitted form in a single transaction, using
 * CreationCommitServiceAction as its base class. execute checks for a logged-in user and resolves
 * the requested datasource. It copies nineteen form values, including the three dates and the
 * per-element status fields, into a new object. It then runs executeGuiStorage, store,
 * executeGuiPostStorage and commit in that order on one connection. The outcome goes back through
 * request attributes and the named forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AccessFlow;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Implements the logics of creating a new given inventory entry
 */
public class CreationCommitAccessFlowAction 
      extends CreationCommitServiceAction
      implements AccessFlowConstants   {
   
   /**
    * Extensions can define user code to be executed before storing
    * the data in the DB, such as business logics needed by other forms
    */
   public void executeGuiStorage(Connection con,
                                 HttpServletRequest request,
                                 HttpServletResponse response,
                                 AccessFlow obj,
                                 AccessFlowForm form)
                throws Exception {    }
                                 
   /**
    * Extensions can define user code to be executed after storing
    * the data in the DB, such as to update some other forms
    */
   public void executeGuiPostStorage(Connection con,
                                     HttpServletRequest request,
                                     HttpServletResponse response,
                                     AccessFlow obj,
                                     AccessFlowForm form)
                throws Exception{    }

   /**
    * The forward is "success" after a commit and "error" when the store step or connection setup
    * fails. It is "failure" for an empty or unknown datasource name and "nullSession" when no user
    * is logged in. For example, an empty datasource parameter gives "failure" with ERROR_MESSAGE
    * "datasource.empty.errorMessage".
    */
   public ActionForward execute(ActionMapping  mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
              throws IOException,
                     ServletException,
                     ParseException,
                     Exception {
      // A session without a "user" attribute is sent to "nullSession" and no database work is
      // done.
      if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {
         String forward = "failure";
         Connection con = null;
         DataSource datasource = null;
         try {
            // A form of another class throws ClassCastException, which is not caught here and
            // leaves execute after the finally block.
            AccessFlowForm f = (AccessFlowForm)form;
            getResources(request);
            String dataSource = request.getParameter("datasource");
            // This early return occurs before a connection is opened, so the cleanup below has
            // nothing to close.
            if ( (dataSource == null) || (dataSource.equals("")) ) {
               forward = "failure";
               request.setAttribute("ERROR_ACTION",
                                    request.getRequestURI());
               request.setAttribute("ERROR_MESSAGE",
                                    "datasource.empty.errorMessage");
               return mapping.findForward(forward);
            } else {
               // The request parameter names the datasource; InventoryTreeServlet turns it into a
               // DataSource, and null leads to the "failure" branch.
               datasource = InventoryTreeServlet.getDatasource(dataSource);
               if (datasource != null) {
                  con = datasource.getConnection();
                  // Disabling auto-commit lets the pre-storage hook, the insert and the
                  // post-storage hook be undone together by one rollback.
                  con.setAutoCommit(false);
                  AccessFlow  obj = new AccessFlow ();
                  // Every value, including the dates and the status fields, is copied unchanged;
                  // no checks are made in this action.
                  obj.setServiceid(f.getServiceid());
                  obj.setCustomerid(f.getCustomerid());
                  obj.setCustomer(f.getCustomer());
                  obj.setContactperson(f.getContactperson());
                  obj.setServicename(f.getServicename());
                  obj.setInitiationdate(f.getInitiationdate());
                  obj.setActivationdate(f.getActivationdate());
                  obj.setModificationdate(f.getModificationdate());
                  obj.setState(f.getState());
                  obj.setType(f.getType());
                  obj.setComments(f.getComments());
                  obj.setName(f.getName());
                  obj.setVpnname(f.getVpnname());
                  obj.setSiteid(f.getSiteid());
                  obj.setVlanid(f.getVlanid());
                  obj.setPe_status(f.getPe_status());
                  obj.setCe_status(f.getCe_status());
                  obj.setAccessnw_status(f.getAccessnw_status());
                  obj.setAsbr_status(f.getAsbr_status());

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
                     // Runs inside the open transaction, before commit, so its writes succeed or
                     // fail with the new row.
                     executeGuiPostStorage(con, request, response, obj, f);
                     con.commit();
                     // The new service id is passed to the result page as text through string
                     // concatenation.
                     request.setAttribute("ServiceId",obj.getServiceid()+"");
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
                        // An exception from rollback is ignored so that the error attributes are
                        // still recorded.
                        try { con.rollback(); } catch (SQLException e) {}
                     }
                     request.setAttribute("ERROR_ACTION",
                              request.getRequestURI());
                     request.setAttribute("ERROR_MESSAGE",
                              "jsp.sql.store.error");
                     // A null message is replaced by the word "null", and line breaks turn into
                     // spaces, so "p\nq" is stored as "p q".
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
               // Closes the connection on every exit, including the early return and thrown
               // exceptions, and ignores any close error.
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
