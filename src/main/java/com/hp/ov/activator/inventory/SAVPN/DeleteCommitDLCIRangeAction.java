/*
 * Deletes one DLCIRange row as a Struts action. The row is keyed either by the _pk_ parameter or
 * by four form fields joined with "||". execute checks the session user and resolves the
 * datasource through InventoryTreeServlet. It then runs the pre-delete hook, DLCIRange.delete and
 * the post-delete hook inside one manual transaction. A commit follows only when all three return
 * normally; any exception rolls back and ends at "error". The connection, once opened, is closed
 * on every path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.DLCIRange;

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

public class DeleteCommitDLCIRangeAction extends Action
                                          implements DLCIRangeConstants {
  /**
   * Forward names returned: "nullSession", "failure", "not-found", "error" or "success", looked up
   * in the mapping at each exit.
   */
  public ActionForward execute(ActionMapping am, ActionForm af, HttpServletRequest req, HttpServletResponse res)
        throws IOException, ServletException {

    ActionForward forward = null;

    // A missing "user" attribute ends the request here, with no database access.
    if ((req.getSession() == null) || (req.getSession().getAttribute("user") == null)){
      forward = am.findForward("nullSession");
      return forward;
    }

    DLCIRangeForm dForm = null;
    Connection connection = null;
    DLCIRange obj = null;
    String forward_name = "failure";
    String pk = req.getParameter("_pk_");

    try {
      // A form of the wrong class throws ClassCastException, which the catch maps to "error".
      dForm = (DLCIRangeForm) af;
      getResources(req);

      String datasource = req.getParameter("datasource");
      if ((datasource == null) || datasource.equals("")) {
        forward_name = "failure";
        req.setAttribute("ERROR_ACTION", req.getRequestURI());
        req.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        forward = am.findForward(forward_name);
        // The finally block runs here as well, with connection still null.
        return forward;
      }

      DataSource ds = InventoryTreeServlet.getDatasource(datasource);

      // Only a resolvable datasource leads to database work; otherwise the else branch sets
      // "failure".
      if (ds != null) {
        // Get a connection
        connection = ds.getConnection();

        // set autocommit to false
        connection.setAutoCommit(false);

        if ((pk == null) || (pk.equals(""))) {
          // Builds a composite key from four fields. For example, id "7", usage "U", allocation
          // "A" and region "R" give "7||U||A||R". A null field becomes the text "null" in the key.
          pk = dForm.getDlcirangeid() + "||" + dForm.getUsage() + "||" + dForm.getAllocation() + "||" + dForm.getRegion();
        }
        // check whether unique primary key exists
        obj = DLCIRange.findByPrimaryKey(connection, pk);
        if (obj == null) {
          // return not-found
          req.setAttribute("ERROR_ACTION", req.getRequestURI());
          req.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
          forward = am.findForward("not-found");
          // No row has been changed, so the transaction is simply closed by finally without
          // rollback.
          return forward;
        }
        // User can perform actions which should be done before delete
        executeGuiDeletion(connection, req, res, obj, dForm);

        // delete object
        obj.delete(connection);

        // User can perform actions which should be done after delete
        executeGuiPostDeletion(connection, req, res, obj, dForm);

        // If here then commit
        connection.commit();

        // Set only once the commit has succeeded.
        req.setAttribute("___refreshTree", "true");
        forward_name = "success";
      }
      else {
        // datasource is null
        req.setAttribute("ERROR_ACTION", req.getRequestURI());
        req.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        forward_name = "failure";
      }

    }
    catch (Exception e) {
      if (connection != null) {
        try {
          // A rollback failure is ignored so that the original error stays in the request.
          connection.rollback();
        }
        catch (SQLException se) {}
      }

      req.setAttribute("ERROR_ACTION", req.getRequestURI());
      req.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
      // String.valueOf turns a null message into the text "null"; line breaks become spaces, so
      // "a\nb" becomes "a b".
      req.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));

      forward_name = "error";
    }

    finally {
      try {
        if (connection != null) {
          // Close failures are swallowed and do not alter forward_name.
          connection.close();
        }
      }
      catch (Exception ee) {}
    }

    forward = am.findForward(forward_name);
    return forward;
  }

  /**
   * Called before the delete on the same uncommitted connection; it does nothing here, and an
   * override that throws cancels the delete.
   */
  public void executeGuiDeletion(Connection pConnection, HttpServletRequest pReq, HttpServletResponse pRes,
        DLCIRange pObj, DLCIRangeForm pDForm) throws Exception {

  }

  /**
   * Called after the delete, before commit; an exception here rolls the delete back as well.
   */
  public void executeGuiPostDeletion(Connection pConnection, HttpServletRequest pReq, HttpServletResponse pRes,
        DLCIRange pObj, DLCIRangeForm pDForm) throws Exception {

  }

}
