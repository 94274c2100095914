/*
 * Gatekeeper for the IPNet search form that checks the login first and then the named datasource.
 * A request needs a "user" session attribute and a "datasource" parameter that
 * InventoryTreeServlet maps to a DataSource. A connection is then opened from that DataSource.
 * Each datasource problem is reported through ERROR_ACTION, ERROR_MESSAGE and, for SQL errors,
 * EXCEPTION_MESSAGE before forwarding to "failure". Otherwise the request forwards to "success",
 * or to "nullSession" when no user is present. The finally block closes the connection, when there
 * is one, after any outcome.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.IPNet;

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
 * Checks the requested datasource before showing the IPNet search form
 */
public class SearchFormIPNetAction extends Action implements IPNetConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        if ((request.getSession()!=null) && (request.getSession().getAttribute("user")!=null)) {
            String actionResult = "failure";
            // Holds the connection for the finally block; null means no connection was opened,
            // which is true on every early-return path.
            Connection con=null;
            IPNet   iPNetBean = null;
            try {
                // Extract attributes we will need
                IPNetForm                     searchiPNetForm    = (IPNetForm)form;
                // Looks up the Struts message resources bound to this request's module.
                getResources(request);

                String datasource = request.getParameter("datasource");
                if ((datasource == null) || (datasource.equals(""))) {
                    // Report the error using the appropriate attributes
                    actionResult = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    // The value is a message-resource key; the failure page turns it into text.
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                    return (mapping.findForward(actionResult));
                } else {
                    // Look up the named datasource
                    DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                    if(ds != null) {
                        // Any SQLException here moves control to the catch block, leaving
                        // actionResult at failure.
                        con = ds.getConnection();
                        // Create the query object
                        iPNetBean = new IPNet();
                    } else {
                        // Report the error using the appropriate attributes
                        actionResult = "failure";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

                        // finally runs before this return, but con is still null, so close is not
                        // attempted.
                        return (mapping.findForward(actionResult));
                    }

                }

                actionResult = "success";
            } catch (SQLException sqle) {
                // Only SQLException is caught; a runtime exception from the cast or the lookup
                // propagates out, although finally still runs.
                actionResult = "failure";

                // Report the error using the appropriate attributes
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            } finally {
                try {
                    if (con != null) {
                        con.close();
                    }
                } catch (Exception e) {
                }
            }
            // Shared exit for the success and SQL-error paths, using whichever result was set
            // last.
            return (mapping.findForward(actionResult));
        } else {
            return mapping.findForward("nullSession");
        }
    }
}
