/*
 * Guards the InterfaceRecovered search form with a login check and a datasource check. execute
 * reads the "user" session attribute and then the "datasource" parameter. It resolves that name
 * through InventoryTreeServlet and opens a connection to confirm the datasource works. Failures
 * set ERROR_ACTION and ERROR_MESSAGE, plus EXCEPTION_MESSAGE for SQL errors, and forward to
 * "failure". A missing user goes to "nullSession", and the path where every check passes goes to
 * "success". A connection that was opened is always closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.InterfaceRecovered;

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
 * Checks the requested datasource before showing the InterfaceRecovered search form
 */
public class SearchFormInterfaceRecoveredAction extends Action implements InterfaceRecoveredConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        // getSession() makes a session when there is none, so the decisive test is whether "user"
        // has been stored in it.
        if ((request.getSession()!=null) && (request.getSession().getAttribute("user")!=null)) {
            String actionResult = "failure";
            Connection con=null;
            InterfaceRecovered   interfaceRecoveredBean = null;
            // The cast below requires an InterfaceRecoveredForm from the mapping; any other type
            // throws ClassCastException, which is not caught here.
            try {
                // Extract attributes we will need
                InterfaceRecoveredForm                     searchinterfaceRecoveredForm    = (InterfaceRecoveredForm)form;
                getResources(request);

                String datasource = request.getParameter("datasource");
                // An absent parameter and an empty one share the same error key; blank names with
                // spaces reach the lookup.
                if ((datasource == null) || (datasource.equals(""))) {
                    // Report the error using the appropriate attributes
                    actionResult = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                    return (mapping.findForward(actionResult));
                } else {
                    // Look up the named datasource
                    DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                    // A null result means the name is not registered with InventoryTreeServlet.
                    if(ds != null) {
                        con = ds.getConnection();
                        // Create the query object
                        interfaceRecoveredBean = new InterfaceRecovered();
                    } else {
                        // Report the error using the appropriate attributes
                        actionResult = "failure";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        // A separate key from the empty case lets the error page say the name was
                        // not found.
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

                        return (mapping.findForward(actionResult));
                    }

                }

                // Reached only when a connection was opened without error.
                actionResult = "success";
            } catch (SQLException sqle) {
                // Only SQLException lands here, for example from getConnection; runtime exceptions
                // propagate after finally runs.
                actionResult = "failure";

                // Report the error using the appropriate attributes
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // String.valueOf guards a null message, and "err\nline" becomes "err line".
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            } finally {
                try {
                    if (con != null) {
                        // The connection is closed only if one was obtained, and close failures
                        // are ignored.
                        con.close();
                    }
                } catch (Exception e) {
                }
            }
            return (mapping.findForward(actionResult));
        } else {
            // This forward is taken when there is no logged-in user, before any datasource work is
            // done.
            return mapping.findForward("nullSession");
        }
    }
}
