/*
 * Saves edits from a traffic classifier form to its stored record in one database transaction.
 * execute checks for a logged-in user, finds the data source named by the request, and loads the
 * classifier by primary key, falling back to the form's name. It compares the submitted hash with
 * the record, copies the form fields onto it, and runs executeGuiUpdate, update and
 * executeGuiPostUpdate before committing. Unlike a record with normalised fields, nothing is
 * changed before hashing here. Outcomes are Struts forward names with error details left as
 * request attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.TrafficClassifier;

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
 * Subclasses can override the two empty hooks at the end to add work inside the same transaction
 * as the update.
 */
public class UpdateCommitTrafficClassifierAction extends Action implements TrafficClassifierConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException, ParseException, Exception {
        // getSession() with no argument creates a session when none exists, so the user attribute
        // is what routes requests without a logged-in user to "nullSession".
        if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
            String target = "failure";

            // Declared outside the try so the finally block can close it on every path after it is
            // opened.
            Connection con = null;
            TrafficClassifier c = null;

            String pk = request.getParameter("_pk_");
            String hashCode = request.getParameter("__HASH_CODE");

            try {
                // Any form type other than TrafficClassifierForm throws ClassCastException, which
                // the SQLException handler does not catch.
                TrafficClassifierForm caf = (TrafficClassifierForm) form;
                getResources(request);

                // connect to the datasource to be used
                String dataSourceName = request.getParameter("datasource");
                // A missing or empty datasource parameter ends the request before a connection is
                // opened.
                if (dataSourceName == null || dataSourceName.equals("")) {
                    target = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return mapping.findForward(target);
                }//if
                DataSource ds = InventoryTreeServlet.getDatasource(dataSourceName);
                if (ds == null) {
                    target = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                    return mapping.findForward(target);
                }
                con = ds.getConnection();
                // Auto-commit is off so the hooks and the update commit or roll back as one unit.
                con.setAutoCommit(false);


                int PK_hashCode_before = 0;
                int PK_hashCode_after = 0;
                // If no primary key from request, use the id that was associated with the form
                if (pk == null || pk.equals("")) {
                    // The name serves as the primary key when "_pk_" is absent or empty.
                    pk = caf.getName();
                }

                // Check for optimistic locking
                c = TrafficClassifier.findByPrimaryKey(con, pk);
                PK_hashCode_before = ActivatorUtils.calculateHashValue(c);
                // Both hashes are taken of the same unchanged record, so they are equal and the
                // test below is a single comparison; the test only runs for a record that was
                // found.
                PK_hashCode_after = ActivatorUtils.calculateHashValue(c);
                // if the hashcode doesn't match any of them, there is a problem
                if (c != null && Integer.parseInt(hashCode) != PK_hashCode_before && Integer.parseInt(hashCode) != PK_hashCode_after) {
                    // A mismatch is treated as a concurrent change and nothing is written.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                    return mapping.findForward("error");
                }

                if (c != null) {
                    // Each field is copied from the form unchanged; no masking or type conversion
                    // is applied.
                    c.setName(caf.getName());
                    c.setCustomerid(caf.getCustomerid());
                    c.setLayer(caf.getLayer());
                    c.setDscps(caf.getDscps());
                    c.setFilter(caf.getFilter());
                    c.setCoss(caf.getCoss());
                    c.setCompliant(caf.getCompliant());
                    c.setAddressfamily(caf.getAddressfamily());

                    try {

                        // The pre-update hook sees the filled record before it is stored, the
                        // post-update hook runs after the write but before commit, so an exception
                        // in either rolls back the update.
                        executeGuiUpdate(con, request, response, c, caf);
                        c.update(con);
                        executeGuiPostUpdate(con, request, response, c, caf);
                        con.commit();

                    } catch (Exception e) {
                        // Rollback failures are ignored so the original exception is what gets
                        // reported.
                        if (con != null) {
                            try {
                                con.rollback();
                            } catch (SQLException ex1) {
                            }
                        }
			// Store as an attribute the error message
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                        // A null exception message is reported as the text "null".
                        String message = e.getMessage();
                        if (message == null) {
                            message = "null";
                        }
                        request.setAttribute("EXCEPTION_MESSAGE", message.replace('\n', ' '));
                        return mapping.findForward("error");

                    }

                    // Concatenating with "" turns a null name into the text "null".
                    request.setAttribute("Name", c.getName() + "");
                    request.setAttribute("___refreshTree", "true");
                    target = "success";
                }//if
                else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward("not-found");
                }

            } catch (SQLException e) {
                // If an exception occurs (missing table, ...?) :
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                // Reached by SQLExceptions thrown outside the inner try, such as from
                // getConnection or findByPrimaryKey; String.valueOf turns a null message into
                // "null".
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
                target = "error";
            } finally {
                // Cleanup the pool
                try {
                    // Close errors are ignored so they cannot override the forward already chosen.
                    if (con != null) {
                        con.close();
                    }
                } catch (Exception e) {
                }
            }//finally

            // Only "success" or "error" reaches here; every other outcome returned earlier.
            return mapping.findForward(target);

        } else {
            return mapping.findForward("nullSession");
        }
    }//execute

    // GUI method hook to be overloaded for 'developer-defined' code
    public void executeGuiUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, TrafficClassifier c, TrafficClassifierForm caf) throws Exception {
    }

    // GUI method hook to be overloaded for 'developer-defined' code
    public void executeGuiPostUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, TrafficClassifier c, TrafficClassifierForm caf) throws Exception {
    }
}
