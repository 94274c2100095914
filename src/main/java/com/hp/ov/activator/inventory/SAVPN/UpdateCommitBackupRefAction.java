/*
 * Applies an edit form to an existing BackupRef inventory record and commits the change in one
 * transaction, choosing a Struts forward for the outcome. execute checks the session user,
 * resolves the named datasource and opens a non-auto-commit connection. It then loads the record
 * by a composite key, compares a client-supplied hash and copies the form fields onto the object,
 * parsing the two time fields as day-month-year text. The empty hooks around obj.update share the
 * transaction, and the finally block closes the connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.BackupRef;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitBackupRefAction extends Action implements BackupRefConstants {

  /**
   * Forwards are "nullSession", "failure" for datasource problems or an unparsable time field,
   * "error" for a hash mismatch or a failed store, "not-found" for a missing record, and "success"
   * otherwise.
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException, Exception {

    if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
      return mapping.findForward("nullSession");
    }

    // Both fields use the dd-MM-yyyy pattern, that is day, month and four-digit year separated by
    // hyphens; the same creation-time formatter also renders the key returned on success.
    SimpleDateFormat creationtimeFormatter = new SimpleDateFormat("dd-MM-yyyy");
    SimpleDateFormat configtimeFormatter = new SimpleDateFormat("dd-MM-yyyy");
    String forward = "failure";
    Connection db = null;
    DataSource datasource = null;

    String pk = request.getParameter("_pk_");
    // Whenever the record exists this must parse as an int; Integer.parseInt on null or other text
    // throws NumberFormatException, which escapes execute after the finally block closes the
    // connection.
    String oldHash = request.getParameter("__HASH_CODE");

    try {
      BackupRefForm form_d = (BackupRefForm) form;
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

      db.setAutoCommit(false);


      // Fall back to the primary key built from the form
      if (pk == null || pk.equals("")) {
        // The key is eqid and the creation-time text joined by "||", so an eqid of E1 gives "E1||"
        // followed by the date text as typed in the form.
        pk = form_d.getEqid() + "||" + form_d.getCreationtime();
      }
      BackupRef obj = BackupRef.findByPrimaryKey(db, pk);

      // Check if it was not changed on the server

      int calculateHashCode = ActivatorUtils.calculateHashValue(obj);
      int newHash = ActivatorUtils.calculateHashValue(obj);
      // Both hashes are computed from the same loaded object, so the edit is refused only when the
      // submitted hash differs from the record's current one; a null record skips this check.
      if (obj != null && Integer.parseInt(oldHash) != calculateHashCode && Integer.parseInt(oldHash) != newHash) {
        request.setAttribute("ERROR_ACTION", request.getRequestURI());
        request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
        return mapping.findForward("error");
      }

      if (obj != null) {
        obj.setEqid(form_d.getEqid());

        // An empty creation time leaves the loaded value unchanged, and non-empty text that fails
        // to parse returns "failure" before anything has been written to the database.
        if (!form_d.getCreationtime().equals("")) {
          try {
            obj.setCreationtime(creationtimeFormatter.parse(form_d.getCreationtime()));
          } catch (Exception parseException) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "creationtime.error.format");
            return mapping.findForward("failure");
          }
        }

        obj.setCreatedby(form_d.getCreatedby());

        // Configtime follows the same rule: empty text keeps the stored time, and a parse failure
        // returns "failure" with the configtime.error.format key.
        if (!form_d.getConfigtime().equals("")) {
          try {
            obj.setConfigtime(configtimeFormatter.parse(form_d.getConfigtime()));
          } catch (Exception parseException) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "configtime.error.format");
            return mapping.findForward("failure");
          }
        }

        obj.setRetrievalname(form_d.getRetrievalname());

        obj.setComments(form_d.getComments());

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
        request.setAttribute("eqid", "" + obj.getEqid());
        // The creation time is formatted back with the same pattern, so the success view gets eqid
        // and creationtime in the form used to build the composite key.
        request.setAttribute("creationtime", creationtimeFormatter.format(obj.getCreationtime_as_date()));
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
      // Runs after every exit, including early returns and parse failures, and ignores exceptions
      // from close.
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
  public void executeGuiUpdate(Connection db, HttpServletRequest request, HttpServletResponse response, BackupRef obj, BackupRefForm form_d) throws Exception {
  }

  /* Sub-Action that can be overidden
  */
  public void executeGuiPostUpdate(Connection db, HttpServletRequest request, HttpServletResponse response, BackupRef obj, BackupRefForm form_d) throws Exception {
  }
}
