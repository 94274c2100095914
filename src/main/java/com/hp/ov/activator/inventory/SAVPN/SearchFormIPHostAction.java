/*
 * Admits a request to the IPHost search form after confirming a logged-in user and a usable
 * datasource. The "datasource" request parameter is resolved through InventoryTreeServlet, and one
 * connection is taken from the result to prove it can be opened. Empty or unknown names and SQL
 * errors each set ERROR_* request attributes and pick the "failure" forward. A session without
 * "user" picks "nullSession", and the remaining path picks "success". The connection is released
 * in the finally block on every exit from the try.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.IPHost;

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
 * Checks the requested datasource before showing the IPHost search form
 */
public class SearchFormIPHostAction extends Action implements IPHostConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        // A new session is created if none exists, so the user attribute test is what actually
        // rejects a request that has not logged in.
        if ((request.getSession()!=null) && (request.getSession().getAttribute("user")!=null)) {
            String actionResult = "failure";
            Connection con=null;
            IPHost   iPHostBean = null;
            try {
                // Extract attributes we will need
                IPHostForm                     searchiPHostForm    = (IPHostForm)form;
                getResources(request);

                String datasource = request.getParameter("datasource");
                // A null parameter and "" are treated alike and reported with
                // datasource.empty.errorMessage.
                if ((datasource == null) || (datasource.equals(""))) {
                    // Report the error using the appropriate attributes
                    actionResult = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                    return (mapping.findForward(actionResult));
                } else {
                    // Look up the named datasource
                    DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                    // getDatasource gives null for a name it does not know, which leads to the
                    // not-found failure below.
                    if(ds != null) {
                        con = ds.getConnection();
                        // Create the query object
                        iPHostBean = new IPHost();
                    } else {
                        // Report the error using the appropriate attributes
                        actionResult = "failure";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

                        return (mapping.findForward(actionResult));
                    }

                }

                // Reached only after a connection was obtained; an SQLException from getConnection
                // skips this line.
                actionResult = "success";
            } catch (SQLException sqle) {
                actionResult = "failure";

                // Report the error using the appropriate attributes
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // The message goes into the request as a single line: a null message becomes
                // "null", and "a\nb" becomes "a b".
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            } finally {
                // A failure while closing is ignored, leaving the chosen forward unchanged.
                try {
                    if (con != null) {
                        con.close();
                    }
                } catch (Exception e) {
                }
            }
            return (mapping.findForward(actionResult));
        } else {
            // With no user in the session, Struts resolves this separate forward name instead of
            // failure.
            return mapping.findForward("nullSession");
        }
    }
}
