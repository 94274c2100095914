/*
 * Handles a submission of the Vendor search form: it needs a session user, resolves the datasource
 * named in the request through InventoryTreeServlet, opens a connection and forwards to SUCCESS.
 * Any forward to FAILURE carries the request URI in ERROR_ACTION and a message key in
 * ERROR_MESSAGE. The finally block closes the connection on every path out of the try.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Vendor;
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
public class SearchFormVendorAction extends Action implements VendorConstants {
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
            // The cast fails with ClassCastException for any other form type, and that exception
            // is not turned into FAILURE.
            VendorForm inputForm = (VendorForm) form;

            // Pull in the internationalised messages
            getResources(request);

            String dsname = request.getParameter(DATASOURCE);
            // A null or empty parameter stops the request before any lookup.
            if ((dsname == null) || dsname.equals("")) {
                request.setAttribute(ERROR_ACTION, request.getRequestURI());
                request.setAttribute(ERROR_MESSAGE, "datasource.empty.errorMessage");
                return (mapping.findForward(FAILURE));
            }

            javax.sql.DataSource ds = InventoryTreeServlet.getDatasource(dsname);
            // A null DataSource is reported as a name not found.
            if (ds == null) {
                request.setAttribute(ERROR_ACTION, request.getRequestURI());
                request.setAttribute(ERROR_MESSAGE, "datasource.not_found_in_session.errorMessage");
                return (mapping.findForward(FAILURE));
            }
            // If this throws SQLException, conn stays null and the catch block builds the FAILURE
            // forward.
            conn = ds.getConnection();

            Vendor bean = new Vendor();
            // The connection is closed in finally after this forward is chosen and before Struts
            // uses it.
            return (mapping.findForward(SUCCESS));

        }
        // An evil exception to handle
        catch (SQLException e) {
            // Display an error message then return
            request.setAttribute(ERROR_ACTION, request.getRequestURI());
            request.setAttribute(ERROR_MESSAGE, "jsp.sql.query.error");
            // String.valueOf keeps a null message from throwing, and a message such as "x\ny" is
            // stored as "x y".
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
