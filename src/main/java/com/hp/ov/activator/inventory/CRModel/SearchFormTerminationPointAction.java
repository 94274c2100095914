/*
 * Handles a submission of the TerminationPoint search form: after confirming a user in the session
 * it takes the datasource name from the request, looks it up through InventoryTreeServlet, opens a
 * connection and forwards to SUCCESS. Each forward to FAILURE records the request URI in
 * ERROR_ACTION and a message key in ERROR_MESSAGE; a SQLException also adds its text as
 * EXCEPTION_MESSAGE. The connection opened here is closed in finally.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.TerminationPoint;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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

/**
 * To load first results from search form.
 *
 */
public class SearchFormTerminationPointAction extends Action implements TerminationPointConstants {
    /**
	 * Process the form submission
	 *
	 */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException {
        // Check user is logged in
        if (request.getSession() == null || request.getSession().getAttribute(USER) == null)
            return (mapping.findForward(NULL_SESSION)); // Forward to nullSession if
        // no user was
        // found.

        Connection conn = null;

        try {
            // A form bound to any other type throws ClassCastException here, which is not caught
            // below.
            TerminationPointForm inputForm = (TerminationPointForm) form;

            // Pull in the internationalised messages
            getResources(request);

            String dsname = request.getParameter(DATASOURCE);
            // Null and "" are both rejected, so the lookup never sees an empty name.
            if ((dsname == null) || dsname.equals("")) {
                request.setAttribute(ERROR_ACTION, request.getRequestURI());
                request.setAttribute(ERROR_MESSAGE, "datasource.empty.errorMessage");
                return (mapping.findForward(FAILURE));
            }

            javax.sql.DataSource ds = InventoryTreeServlet.getDatasource(dsname);
            // A null result means the name did not resolve to a DataSource.
            if (ds == null) {
                request.setAttribute(ERROR_ACTION, request.getRequestURI());
                request.setAttribute(ERROR_MESSAGE, "datasource.not_found_in_session.errorMessage");
                return (mapping.findForward(FAILURE));
            }
            conn = ds.getConnection();

            TerminationPoint bean = new TerminationPoint();
            return (mapping.findForward(SUCCESS));

        }
        // An evil exception to handle
        catch (SQLException e) {
            // Display an error message then return
            request.setAttribute(ERROR_ACTION, request.getRequestURI());
            request.setAttribute(ERROR_MESSAGE, "jsp.sql.query.error");
            // Newlines are replaced with spaces so the message stays on one line; a null message
            // becomes the text "null".
            request.setAttribute(EXCEPTION_MESSAGE, String.valueOf(e.getMessage()).replace('\n', ' '));
            return mapping.findForward(FAILURE);
        } finally {
            try {
                // conn is still null when an early FAILURE return or a failed getConnection leaves
                // the try, hence the check; an exception from close is swallowed so it cannot
                // replace the forward being returned.
                if (conn != null)
                    conn.close();
            } catch (Exception anyException) {
            }
        }
    }
}
