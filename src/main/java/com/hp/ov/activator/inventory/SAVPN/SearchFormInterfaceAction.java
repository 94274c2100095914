/*
 * Checks login and datasource access before the Interface search form is displayed. A request
 * needs a "user" session attribute and a non-empty "datasource" parameter. That name must be
 * resolved by InventoryTreeServlet to a DataSource from which one connection is opened. Missing or
 * unknown datasources and SQL errors forward to "failure" with ERROR_* attributes in the request.
 * A missing user forwards to "nullSession", and the passing path forwards to "success". Whatever
 * happens inside the try, the connection, if opened, is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Interface;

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
 * Checks the requested datasource before showing the Interface search form
 */
public class SearchFormInterfaceAction extends Action implements InterfaceConstants {

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        // Because getSession() creates a session on demand, an unauthenticated request is caught
        // by the null "user" attribute.
        if ((request.getSession()!=null) && (request.getSession().getAttribute("user")!=null)) {
            String actionResult = "failure";
            // Only set when getConnection succeeds; finally checks it for null before closing.
            Connection con=null;
            Interface   interfaceBean = null;
            try {
                // Extract attributes we will need
                InterfaceForm                     searchinterfaceForm    = (InterfaceForm)form;
                getResources(request);

                String datasource = request.getParameter("datasource");
                // Rejects both null and "" and reports them with the empty-datasource key.
                if ((datasource == null) || (datasource.equals(""))) {
                    // Report the error using the appropriate attributes
                    actionResult = "failure";
                    // The failure page reads ERROR_ACTION to show which URI the error came from.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

                    return (mapping.findForward(actionResult));
                } else {
                    // Look up the named datasource
                    DataSource ds = InventoryTreeServlet.getDatasource(datasource);
                    if(ds != null) {
                        // Throws SQLException when no connection can be opened, which is reported
                        // under jsp.sql.query.error.
                        con = ds.getConnection();
                        // Create the query object
                        interfaceBean = new Interface();
                    } else {
                        // Report the error using the appropriate attributes
                        actionResult = "failure";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

                        return (mapping.findForward(actionResult));
                    }

                }

                // Only reached once both datasource checks and the connection have succeeded.
                actionResult = "success";
            } catch (SQLException sqle) {
                actionResult = "failure";

                // Report the error using the appropriate attributes
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                // The SQL error text is flattened to one line; a null message is stored as "null".
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
            } finally {
                try {
                    if (con != null) {
                        // Exceptions from close are discarded so they do not override the forward.
                        con.close();
                    }
                } catch (Exception e) {
                }
            }
            // Common return for success and the SQLException case.
            return (mapping.findForward(actionResult));
        } else {
            return mapping.findForward("nullSession");
        }
    }
}
