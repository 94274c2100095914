/*
 * Handles a submission of the RouterTemplate search form by checking the session user, resolving
 * the datasource named in the request through InventoryTreeServlet, opening a connection and
 * forwarding to SUCCESS. An empty name, an unknown name or a SQLException each lead to FAILURE,
 * with ERROR_ACTION set to the request URI and ERROR_MESSAGE to a message key. A finally block
 * closes the connection whichever way the try is left.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.RouterTemplate;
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
public class SearchFormRouterTemplateAction extends Action implements RouterTemplateConstants {
    /**
	 * Process the form submission
	 * 
	 */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException {
        // Check user is logged in
        if ((request.getSession() == null) || (request.getSession().getAttribute(USER) == null))
            return (mapping.findForward(NULL_SESSION)); // Forward to nullSession if
                                                        // no user was found.

        Connection conn = null;

        try {
            RouterTemplateForm inputForm = (RouterTemplateForm) form;

            // Pull in the internationalised messages
            getResources(request);

            String dsname = request.getParameter(DATASOURCE);
            // Both an absent parameter (null) and an empty one ("") count as no datasource.
            if ((dsname == null) || dsname.equals("")) {
                request.setAttribute(ERROR_ACTION, request.getRequestURI());
                request.setAttribute(ERROR_MESSAGE, "datasource.empty.errorMessage");
                return (mapping.findForward(FAILURE));
            }

            javax.sql.DataSource ds = InventoryTreeServlet.getDatasource(dsname);
            // A null result is handled as an unknown datasource name.
            if (ds == null) {
                request.setAttribute(ERROR_ACTION, request.getRequestURI());
                request.setAttribute(ERROR_MESSAGE, "datasource.not_found_in_session.errorMessage");
                return (mapping.findForward(FAILURE));
            }
            conn = ds.getConnection();

            RouterTemplate bean = new RouterTemplate();
            // The finally block runs after this return value is evaluated, so the connection is
            // already closed when Struts follows the SUCCESS forward.
            return (mapping.findForward(SUCCESS));

        }
        // An evil exception to handle
        catch (SQLException e) {
            // Display an error message then return
            request.setAttribute(ERROR_ACTION, request.getRequestURI());
            request.setAttribute(ERROR_MESSAGE, "jsp.sql.query.error");
            // String.valueOf turns a null message into the text "null" instead of failing, and
            // line breaks become spaces, so "bad\nquery" is stored as "bad query".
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
