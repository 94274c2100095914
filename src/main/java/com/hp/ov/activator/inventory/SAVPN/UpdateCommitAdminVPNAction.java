/*
 * Applies an edit form to an existing AdminVPN inventory record and commits the change in one
 * database transaction, then picks a Struts forward for the result. execute checks for a session
 * user, resolves a named datasource through InventoryTreeServlet and opens a connection with
 * auto-commit off. It then loads the record by primary key, compares a client-supplied hash with
 * the loaded record, and copies the form fields onto it. The two empty hook methods run just
 * before and just after the update inside the same transaction, so subclass work commits or rolls
 * back together with it.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.AdminVPN;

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

public class UpdateCommitAdminVPNAction extends Action implements AdminVPNConstants {

  /**
   * Forwards are "nullSession" with no session user, "failure" for a missing or unknown
   * datasource, "error" for a hash mismatch or a failed store, "not-found" when no record matches,
   * and "success" otherwise; error paths set ERROR_ACTION to the request URI and ERROR_MESSAGE to
   * a message key.
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException, Exception {

    if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
      return mapping.findForward("nullSession");
    }

    String forward = "failure";
    Connection db = null;
    DataSource datasource = null;

    // The _pk_ parameter wins; the form's vrfid is used as the key only when _pk_ is absent or
    // empty.
    String pk = request.getParameter("_pk_");
    // Whenever the record is found, this must parse as an int, because Integer.parseInt throws
    // NumberFormatException on null or non-numeric text, and the SQLException handler below does
    // not catch that.
    String oldHash = request.getParameter("__HASH_CODE");

    try {
      AdminVPNForm form_d = (AdminVPNForm) form;
      getResources(request);

      // Datasource Name
      String datasource_name = request.getParameter("datasource");
      if ((datasource_name == null) || datasource_name.equals("")) {
        // return failure forward
        forward = "failure";
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
        return mapping.findForward(forward);
      }

      // get datasource from session
      datasource = InventoryTreeServlet.getDatasource(datasource_name);
      if (datasource == null) {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
        return mapping.findForward("failure");
      }

      db = datasource.getConnection();

      // With auto-commit off, the hooks and the update take effect together at db.commit() or are
      // undone together by rollback.
      db.setAutoCommit(false);


      // Fall back to the primary key from the form
      if (pk == null || pk.equals("")) {
        pk = form_d.getVrfid();
      }
      AdminVPN obj = AdminVPN.findByPrimaryKey(db, pk);

      // Check if it was not changed on the server

      int calculateHashCode = ActivatorUtils.calculateHashValue(obj);
      int newHash = ActivatorUtils.calculateHashValue(obj);
      // Both hashes come from the same freshly loaded object, so the edit is refused only when the
      // submitted hash differs from the record's current hash; a null obj skips the check and
      // reaches the not-found branch.
      if (obj != null && Integer.parseInt(oldHash) != calculateHashCode && Integer.parseInt(oldHash) != newHash) {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
        return mapping.findForward("error");
      }

      if (obj != null) {
        // Form values overwrite the loaded fields before any hook runs, so executeGuiUpdate
        // already sees the edited object.
        obj.setVrfid(form_d.getVrfid());

        obj.setAdminvrfname(form_d.getAdminvrfname());

        obj.setRd(form_d.getRd());

        obj.setRtexport(form_d.getRtexport());

        obj.setRtimport(form_d.getRtimport());

        try {
          executeGuiUpdate(db, request, response, obj, form_d);

          obj.update(db);

          executeGuiPostUpdate(db, request, response, obj, form_d);

          db.commit();
        } catch (Exception e) {
          if (db != null) {
            try {
              db.rollback();
            } catch (java.sql.SQLException e1) {
            }
          }
          request.setAttribute("ERROR_ACTION", request.getRequestURI());
          request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
          String msg = e.getMessage();
          if (msg == null) {
            msg = "null";
          }
          request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n', ' '));
          return mapping.findForward("error");
        }
        // These attributes are set only after the commit succeeds, giving the success view the
        // stored vrfid and the refresh flag.
        request.setAttribute("VRFID", "" + obj.getVrfid());
        request.setAttribute("___refreshTree", "true");
        forward = "success";
      } else { // not found
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
        return mapping.findForward("not-found");
      }

    } catch (SQLException sqle) { // SQL error
      request.setAttribute("ERROR_ACTION", request.getRequestURI());
      request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
      String msg = sqle.getMessage();
      if (msg == null) {
        msg = "null";
      }
      request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n', ' '));
      forward = "error";
    } finally {
      // Runs on every exit once a connection was obtained, including the early returns, and
      // ignores close failures.
      if (db != null) {
        try {
          db.close();
        } catch (Exception e) {
        }
      }
    }

    return mapping.findForward(forward);
  }

  /* Sub-Action that can be overidden
  */
  public void executeGuiUpdate(Connection db, HttpServletRequest request, HttpServletResponse response, AdminVPN obj, AdminVPNForm form_d) throws Exception {
  }

  /* Sub-Action that can be overidden
  */
  public void executeGuiPostUpdate(Connection db, HttpServletRequest request, HttpServletResponse response, AdminVPN obj, AdminVPNForm form_d) throws Exception {
  }
}
