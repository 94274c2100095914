/*
 * Deletes one Sh_TrafficClassifier record as a Struts action against the datasource named in the
 * request. execute requires a session user, opens a connection with auto-commit off and finds the
 * record by key. It runs executeGuiDeletion, the delete and executeGuiPostDeletion, then commits.
 * Any exception rolls everything back and forwards to "error". Other outcomes are "failure",
 * "not-found", "success" and "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_TrafficClassifier;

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

public class DeleteCommitSh_TrafficClassifierAction extends Action
  implements Sh_TrafficClassifierConstants
{
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    // A missing session or missing "user" attribute leads straight to the "nullSession" forward.
    if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null))
    {
      String forwardName = "failure";
      Connection conn = null;
      Sh_TrafficClassifier info = null;
      String pk = null;
      try {
        Sh_TrafficClassifierForm actionForm = (Sh_TrafficClassifierForm)form;
        getResources(request);
        pk = request.getParameter("_pk_");

        String datasource = request.getParameter("datasource");
        // An absent or empty datasource name returns "failure" before any connection is opened.
        if ((datasource == null) || (datasource.equals("")))
        {
          forwardName = "failure";
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
          return mapping.findForward(forwardName);
        }

        DataSource ds = InventoryTreeServlet.getDatasource(datasource);
        if (ds != null)
        {
          conn = ds.getConnection();
          // Keeps the hooks and the delete in one transaction, so a later exception can undo all
          // of them with a single rollback.
          conn.setAutoCommit(false);

          // Example: if _pk_ is missing or empty, the form's name field is the key used for the
          // lookup.
          if ((pk == null) || (pk.equals("")))
            pk = actionForm.getName();
          info = Sh_TrafficClassifier.findByPrimaryKey(conn, pk);
          if (info == null) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
            return mapping.findForward("not-found");
          }

          // Runs before the delete in the uncommitted transaction. An exception here means nothing
          // is deleted.
          executeGuiDeletion(conn, request, response, info, actionForm);

          info.delete(conn);

          executeGuiPostDeletion(conn, request, response, info, actionForm);

          // The single commit point. Until here every change can still be rolled back by the catch
          // block.
          conn.commit();

          request.setAttribute("___refreshTree", "true");
          forwardName = "success";
        }
        else
        {
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

          forwardName = "failure";
        }
      } catch (Exception e) {
        // conn is null if the exception came before getConnection, e.g. a cast failure on the
        // form. An error from rollback itself is ignored.
        if (conn != null) {
          try {
            conn.rollback();
          } catch (SQLException sqle) {
          }
        }
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
        // String.valueOf turns a null message into "null", and each newline becomes a space so the
        // text stays on one line.
        request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));

        forwardName = "error";
      } finally {
        try {
          if (conn != null)
            conn.close();
        } catch (Exception e2) {
        }
      }
      return mapping.findForward(forwardName);
    }

    return mapping.findForward("nullSession");
  }

  /**
   * Empty pre-delete hook that shares the open connection. Overrides that throw make execute roll
   * back and forward to "error".
   */
  public void executeGuiDeletion(Connection conn, HttpServletRequest request, HttpServletResponse response, Sh_TrafficClassifier info, Sh_TrafficClassifierForm actionForm)
    throws Exception
  {
  }

  /**
   * Empty post-delete hook that runs before the commit. Throwing from it still reverts the delete.
   */
  public void executeGuiPostDeletion(Connection conn, HttpServletRequest request, HttpServletResponse response, Sh_TrafficClassifier info, Sh_TrafficClassifierForm actionForm)
    throws Exception
  {
  }
}
