/*
 * Commits an edit to a customer mapping record within a Struts request. With a logged-in session
 * it resolves the named DataSource, opens a connection with auto-commit off and loads the mapping
 * by key. The request's hash parameter must match the hash of the stored row before any change is
 * made. The two key fields are then copied from the form, and the before-update hook, the update
 * and the after-update hook commit together or roll back together. Results are reported through
 * request attributes and a forward name.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_CustomerMapping;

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
 * Extends Struts Action directly rather than sharing a base with the other commit actions.
 */
public class UpdateCommitSh_CustomerMappingAction extends Action implements Sh_CustomerMappingConstants {

    public ActionForward execute(
            ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException, Exception {

        if (request.getSession() != null && request.getSession()
                .getAttribute("user") != null) {
            // Stays failure only for the datasource checks; the later branches all set their own
            // forward.
            String target = "failure";
            Connection connection = null;

            // When this is blank, the form's sh_customerid serves as the lookup key.
            String thePrimaryKey = request.getParameter(
                    "_pk_");
            String theHashCode = request.getParameter(
                    "__HASH_CODE");

            try {
                // Any other form type throws ClassCastException, which passes the SQLException
                // handler and leaves execute.
                Sh_CustomerMappingForm theSh_CustomerMappingForm = (Sh_CustomerMappingForm) form;
                // extract user resources
                getResources(request);

                // retrieve connection
                String datasourceName = request.getParameter("datasource");

                // A missing or empty datasource name returns the failure forward before a
                // connection exists.
                if (datasourceName == null || datasourceName.equals("")) {
                    target = "failure";
                    request.setAttribute("ERROR_ACTION",
                            request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",
                            "datasource.empty.errorMessage");
                    return mapping.findForward(target);
                }

                DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
                // An unresolvable datasource name is reported with a separate message key, also as
                // failure.
                if (ds == null) {
                    target = "failure";
                    request.setAttribute("ERROR_ACTION",
                            request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",
                            "datasource.not_found_in_session.errorMessage");
                    return mapping.findForward(target);
                }

                connection = ds.getConnection();
                // With auto-commit off the hooks and the update form a single transaction.
                connection.setAutoCommit(false);

                // Example: empty _pk_ and form sh_customerid S3 make the lookup use S3.
                if (thePrimaryKey == null || thePrimaryKey.equals("")) {
                    thePrimaryKey = theSh_CustomerMappingForm.getSh_customerid();
                }

                Sh_CustomerMapping theSh_CustomerMapping = Sh_CustomerMapping.findByPrimaryKey(
                        connection, thePrimaryKey);

                int defaultHashCode = ActivatorUtils
                        .calculateHashValue(theSh_CustomerMapping);

                int reFindHashCode = ActivatorUtils
                        .calculateHashValue(theSh_CustomerMapping);

                // Example: "12345" in __HASH_CODE against a stored row hashing to 12345 allows the
                // edit; any other number gives the hash-code error and no write.
                if (theSh_CustomerMapping == null || (Integer.parseInt(theHashCode) == defaultHashCode)
                        || (Integer.parseInt(theHashCode) == reFindHashCode)) {
                    // A null lookup result skips the hash comparison and gives "not-found".
                    if (theSh_CustomerMapping != null) {
                        // Both fields are taken from the form, so the sh_customerid written back
                        // is the form's value, not necessarily the key used for the lookup.
                        theSh_CustomerMapping.setSh_customerid(theSh_CustomerMappingForm.
                                getSh_customerid());
                        theSh_CustomerMapping.setCustomerid(theSh_CustomerMappingForm.
                                getCustomerid());

                        try {

                            // Runs inside the open transaction before the update, so an override's
                            // writes share its commit or rollback.
                            executeGuiUpdate(connection, request, response,
                                    theSh_CustomerMapping,
                                    theSh_CustomerMappingForm);
                            theSh_CustomerMapping.update(connection);
                            executeGuiPostUpdate(connection, request, response,
                                    theSh_CustomerMapping,
                                    theSh_CustomerMappingForm);

                            // Reached only after both hooks and the update succeed.
                            connection.commit();
                        } catch (Exception ex) {
                            // Any exception in this block rolls back all of it; a failing rollback
                            // is swallowed so the error forward still goes out.
                            if (connection != null) {
                                try {
                                    connection.rollback();
                                } catch (SQLException e1) {
                                    //TODO add to logs
                                }
                            }

                            // store possibly failed
                            request.setAttribute("ERROR_ACTION",
                                    request.getRequestURI());
                            request.setAttribute(
                                "ERROR_MESSAGE", "jsp.sql.store.error");
                            // Null becomes the text null and newlines become spaces, so the
                            // message stays on one line.
                            String errMsg = (ex.getMessage() == null)
                                ? "null"
                                : ex.getMessage();
                            request.setAttribute("EXCEPTION_MESSAGE",
                                    errMsg.replace('\n', ' '));
                            target = "error";
                            // The outer finally still closes the connection after this return.
                            return mapping.findForward(target);
                        }

                        // Values are accessible now with the property key
                        request.setAttribute("Sh_CustomerId", "" + theSh_CustomerMapping.getSh_customerid());
                        request.setAttribute("___refreshTree", "true");
                        target = "success";

                    } else {
                        // No value found for key value with this hashcode.
                        request.setAttribute("ERROR_ACTION",
                                request.getRequestURI());
                        request.setAttribute(
                                "ERROR_MESSAGE", "jsp.sql.notfound.error");
    
                        target = "not-found";
                    }
                } else {
                    // On a hash mismatch the row is left unchanged and the error forward is
                    // returned immediately.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE",
                            "jsp.sql.updatecommit.hashcodeerror");
                        target = "error";
                        return mapping.findForward(target);
                }
            } catch (SQLException ex) {
                // Covers SQL errors from connecting, disabling auto-commit or the key lookup.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE",
                        "jsp.sql.update.error");
                request.setAttribute("EXCEPTION_MESSAGE",
                        String.valueOf(ex.getMessage()).replace('\n', ' '));

                target = "error";
            } finally {
                // Closes the connection after every exit from the try; an error while closing is
                // ignored.
                try {
                    if (connection != null) {
                        connection.close();
                    }
                } catch (Exception ex) {
                    //TODO add to logs
                }
            }

            return mapping.findForward(target);
        } else {
            return mapping.findForward("nullSession");
        }
    }

    /**
     * Pre-update extension point, empty here; an override that throws causes a rollback and the
     * error forward.
     */
    public void executeGuiUpdate(Connection connection, HttpServletRequest request,
            HttpServletResponse response, Sh_CustomerMapping theSh_CustomerMapping,
            Sh_CustomerMappingForm theSh_CustomerMappingForm) throws Exception {
    }

    /**
     * Post-update extension point called before commit, so it works with the uncommitted row;
     * throwing here also undoes the update.
     */
    public void executeGuiPostUpdate(Connection connection, HttpServletRequest request,
            HttpServletResponse response, Sh_CustomerMapping theSh_CustomerMapping,
            Sh_CustomerMappingForm theSh_CustomerMappingForm) throws Exception {
    }
}
