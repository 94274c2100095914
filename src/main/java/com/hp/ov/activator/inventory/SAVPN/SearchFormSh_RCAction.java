/*
 * Handles a Struts search-form request for Sh_RC records by checking for a logged-in user, reading
 * the "datasource" request parameter, finding that DataSource through InventoryTreeServlet and
 * opening a connection from it. The outcome is one of three forward names, "success", "failure" or
 * "nullSession", which the ActionMapping resolves at the end. Failure paths leave ERROR_ACTION and
 * ERROR_MESSAGE on the request for the page that renders them.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_RC;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SearchFormSh_RCAction extends Action implements Sh_RCConstants {

    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws IOException, ServletException {

        // "failure" is the default, so any path that never reaches the success assignment ends on
        // the failure forward.
        String forward = "failure";
        Connection con = null;
        String error_message = null;
        String forwardStr;
        HttpSession session = request.getSession();
        // Being logged in means only that the session holds a non-null "user" attribute; nothing
        // else about the user is checked here.
        boolean is_logged_in = session != null && session.getAttribute("user") != null;

        if (is_logged_in) {
            // Only SQLException is caught; a ClassCastException from the form cast below would
            // leave execute after the finally block runs.
            try {
                // the user has logged in, so we can now get a Connection to the database
                Sh_RCForm searchform = (Sh_RCForm)form;
                getResources(request);

                String connectTo = request.getParameter("datasource");
                // Both a missing parameter and "" take this branch; a value of only spaces is not
                // empty and goes on to the lookup.
                if (connectTo == null || connectTo.equals("")) {
                    error_message = "datasource.empty.errorMessage";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", error_message);
                    forward = "failure";
                } else {
                    // got data connection name, so look up the matching DataSource
                    DataSource ds = InventoryTreeServlet.getDatasource(connectTo);

                    if (ds != null) {
                        // If getConnection throws, con stays null, the catch records the error and
                        // the finally block has nothing to close.
                        con = ds.getConnection();
                        // -- got a database connection --
                        Sh_RC sh_rc = new Sh_RC();
                        forward = "success"; 

                    } else {
                        // the appropriate DataSource was not found
                        error_message = "datasource.not_found_in_session.errorMessage";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", error_message);
                        forward = "failure";
                    }
                }
            } catch (SQLException s) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(s.getMessage()).replace('\n', ' '));
                forward = "failure";
            } finally {
                try {
                    if (con != null) {
                        con.close();
                    }
                } catch (Exception e) {
                }
            }
            forwardStr = forward;
        } else {
            // Without a user no DataSource is touched and no error attributes are set.
            forwardStr = "nullSession";
        }
        return mapping.findForward(forwardStr);
    }
}
