/*
 * Handles a submission of the Region search form: it requires a logged-in user in the session,
 * reads the datasource name from the request, resolves it through InventoryTreeServlet, opens a
 * connection and forwards to SUCCESS. Each forward to FAILURE first sets ERROR_ACTION to the
 * request URI and ERROR_MESSAGE to a message key, so the failure page can show where and why the
 * request stopped. The connection is closed in a finally block on every path out of the try.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Region;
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
public class SearchFormRegionAction extends Action implements RegionConstants {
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
            // The cast throws ClassCastException if the mapping binds another form type; that is
            // not a SQLException, so it escapes this method instead of reaching FAILURE.
            RegionForm inputForm = (RegionForm) form;

            // Pull in the internationalised messages
            getResources(request);

            String dsname = request.getParameter(DATASOURCE);
            // A missing parameter gives null and an empty one gives "", and both are rejected
            // before any lookup.
            if ((dsname == null) || dsname.equals("")) {
                request.setAttribute(ERROR_ACTION, request.getRequestURI());
                request.setAttribute(ERROR_MESSAGE, "datasource.empty.errorMessage");
                return (mapping.findForward(FAILURE));
            }

            javax.sql.DataSource ds = InventoryTreeServlet.getDatasource(dsname);
            // A null result is taken to mean the datasource name is not known.
            if (ds == null) {
                request.setAttribute(ERROR_ACTION, request.getRequestURI());
                request.setAttribute(ERROR_MESSAGE, "datasource.not_found_in_session.errorMessage");
                return (mapping.findForward(FAILURE));
            }
            // A SQLException from here goes to the catch block; conn is declared outside the try
            // so that finally can close it.
            conn = ds.getConnection();

            Region bean = new Region();
            return (mapping.findForward(SUCCESS));

        }
        // An evil exception to handle
        catch (SQLException e) {
            // Display an error message then return
            request.setAttribute(ERROR_ACTION, request.getRequestURI());
            request.setAttribute(ERROR_MESSAGE, "jsp.sql.query.error");
            request.setAttribute(EXCEPTION_MESSAGE, String.valueOf(e.getMessage()).replace('\n', ' '));
            return mapping.findForward(FAILURE);
        } finally {
            try {
                if (conn != null)
                    conn.close();
            } catch (Exception anyException) {
            }
        }
    }
}
