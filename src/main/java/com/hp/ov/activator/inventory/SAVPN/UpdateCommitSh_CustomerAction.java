/*
 * Commits an edit to a customer inventory record within a Struts request. It needs a logged-in
 * session, resolves the named DataSource and loads the customer by key with auto-commit off. It
 * then checks the request's hash parameter against the hash of the stored row before changing
 * anything. On a match the form values are copied onto the entity, and the before-update hook, the
 * update and the after-update hook run and commit as one unit. The outcome travels back as request
 * attributes plus a forward name.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_Customer;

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
 * Extends Struts Action directly and supplies the whole commit flow itself.
 */
public class UpdateCommitSh_CustomerAction extends Action implements Sh_CustomerConstants {

    public ActionForward execute(
            ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException, Exception {

        if (request.getSession() != null && request.getSession()
                .getAttribute("user") != null) {
            // Stays failure for the datasource checks; every later path sets its own forward.
            String target = "failure";
            Connection connection = null;

            // When blank, the form's customer id is used as the lookup key instead.
            String thePrimaryKey = request.getParameter(
                    "_pk_");
            String theHashCode = request.getParameter(
                    "__HASH_CODE");

            try {
                // A form of any other type throws ClassCastException, which is not an SQLException
                // and so escapes the handler below.
                Sh_CustomerForm theSh_CustomerForm = (Sh_CustomerForm) form;
                // extract user resources
                getResources(request);

                // retrieve connection
                String datasourceName = request.getParameter("datasource");

                // Without a datasource name no connection is opened and the failure forward is
                // returned.
                if (datasourceName == null || datasourceName.equals("")) {
                    target = "failure";
                    request.setAttribute("ERROR_ACTION",
                            request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",
                            "datasource.empty.errorMessage");
                    return mapping.findForward(target);
                }

                DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
                // An unknown datasource name also ends in the failure forward with its own message
                // key.
                if (ds == null) {
                    target = "failure";
                    request.setAttribute("ERROR_ACTION",
                            request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",
                            "datasource.not_found_in_session.errorMessage");
                    return mapping.findForward(target);
                }

                connection = ds.getConnection();
                // Disabling auto-commit makes the hooks and the update one transaction, committed
                // or rolled back together.
                connection.setAutoCommit(false);

                // Example: an empty _pk_ with form customer id C7 makes the lookup use C7.
                if (thePrimaryKey == null || thePrimaryKey.equals("")) {
                    thePrimaryKey = theSh_CustomerForm.getCustomerid();
                }

                Sh_Customer theSh_Customer = Sh_Customer.findByPrimaryKey(
                        connection, thePrimaryKey);

                int defaultHashCode = ActivatorUtils
                        .calculateHashValue(theSh_Customer);

                int reFindHashCode = ActivatorUtils
                        .calculateHashValue(theSh_Customer);

                // Example: a __HASH_CODE of "12345" against a row that hashes to 12345 allows the
                // edit; a different number leads to the hash-code error and no write.
                if (theSh_Customer == null || (Integer.parseInt(theHashCode) == defaultHashCode)
                        || (Integer.parseInt(theHashCode) == reFindHashCode)) {
                    // A null lookup result skips the hash check and becomes "not-found".
                    if (theSh_Customer != null) {
                        // Form values replace those loaded from the database before the row is
                        // written back.
                        theSh_Customer.setCustomerid(
                                theSh_CustomerForm.getCustomerid());
                        theSh_Customer.setCustomername(theSh_CustomerForm.
                                getCustomername());
                        theSh_Customer.setMarker(theSh_CustomerForm.
                                getMarker());
                        theSh_Customer.setUploadstatus(theSh_CustomerForm.
                                getUploadstatus());
                        theSh_Customer.setDbprimarykey(theSh_CustomerForm.
                                getDbprimarykey());

                        try {

                            // Runs on the open connection ahead of the update, so work done in an
                            // override is committed or rolled back with it.
                            executeGuiUpdate(connection, request, response,
                                    theSh_Customer, theSh_CustomerForm);
                            theSh_Customer.update(connection);
                            executeGuiPostUpdate(connection, request, response,
                                    theSh_Customer, theSh_CustomerForm);

                            // Reached only when both hooks and the update succeed.
                            connection.commit();
                        } catch (Exception ex) {
                            // Any failure in the hooks, update or commit rolls everything back; an
                            // exception during the rollback is swallowed so the error forward is
                            // still returned.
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
                            // Null messages become the text null and newlines become spaces,
                            // keeping the message on one line.
                            String errMsg = (ex.getMessage() == null)
                                ? "null"
                                : ex.getMessage();
                            request.setAttribute("EXCEPTION_MESSAGE",
                                    errMsg.replace('\n', ' '));
                            target = "error";
                            // The outer finally block still closes the connection after this
                            // return.
                            return mapping.findForward(target);
                        }

                        // Values are accessible now with the property key
                        request.setAttribute("CustomerId", "" + theSh_Customer.getCustomerid());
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
                    // On a hash mismatch nothing is updated and the error forward is returned
                    // directly.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE",
                            "jsp.sql.updatecommit.hashcodeerror");
                        target = "error";
                        return mapping.findForward(target);
                }
            } catch (SQLException ex) {
                // Handles SQL errors raised before the update block, such as opening the
                // connection or looking up the row.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE",
                        "jsp.sql.update.error");
                request.setAttribute("EXCEPTION_MESSAGE",
                        String.valueOf(ex.getMessage()).replace('\n', ' '));

                target = "error";
            } finally {
                // Runs after every exit from the try, including early returns, and ignores errors
                // from close.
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
     * Pre-update extension point, empty here; an exception thrown by an override rolls back and
     * yields the error forward.
     */
    public void executeGuiUpdate(Connection connection, HttpServletRequest request,
            HttpServletResponse response, Sh_Customer theSh_Customer,
            Sh_CustomerForm theSh_CustomerForm) throws Exception {
    }

    /**
     * Post-update extension point that runs before commit, so it sees the uncommitted row;
     * throwing here undoes the update too.
     */
    public void executeGuiPostUpdate(Connection connection, HttpServletRequest request,
            HttpServletResponse response, Sh_Customer theSh_Customer,
            Sh_CustomerForm theSh_CustomerForm) throws Exception {
    }
}
