/*
 * Shows one Path record to a logged-in user. It reads the datasource name from the request, opens
 * a connection, loads the path by key, stores the bean as the Path request attribute and picks
 * success, failure, not-found or nullSession as the forward. The read-back fields pathid, tporigin
 * and tpdestination are written back unchanged, and no lookups are made.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Path;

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

public class ViewFormPathAction extends Action implements PathConstants {

    public ActionForward execute(
        ActionMapping     mapping,
        ActionForm        form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, ServletException {

        // getSession() creates a session if needed, so only the user attribute decides whether
        // anything else runs.
        if (request.getSession() != null && request.getSession().getAttribute("user") != null) {

        String forward = "failure";
        Connection connection = null;
        // The mapping must bind a PathForm to this action, or this cast throws ClassCastException.
        PathForm theForm = (PathForm) form;

        getResources(request);
        
        try {
            String datasourceName = request.getParameter("datasource");
            // The early return runs finally before the failure forward is used, while the
            // connection is still null.
            if (datasourceName == null || datasourceName.equals("")) {
                forward  = "failure";
                // Save our error messages
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return (mapping.findForward(forward));
            }

            // A null result sends the request to failure with the not-found-in-session message key
            // below.
            DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);

            if (datasource != null) {
                connection = datasource.getConnection();

                // Primary key passed as a request attribute
                String primaryKey = (String) request.getAttribute("PathID");

                // If the key is missing use the one in the form
                if (primaryKey == null || primaryKey.equals("")) {
                    // A non-empty PathID request attribute overrides the form value, and an empty
                    // or absent one falls back to the form.
                    primaryKey = theForm.getPathid();
                }

                // Look up the path by primary key
                Path theBean = Path.findByPrimaryKey(connection, primaryKey);

                // validate the path exists in DB.
                if (theBean == null) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    // finally closes the connection before this not-found forward is returned.
                    return (mapping.findForward("not-found"));
                }
                // The three columns are written straight back with the values just read, so the
                // bean leaves unchanged.
                String pathid = theBean.getPathid();
                String tporigin = theBean.getTporigin();
                String tpdestination = theBean.getTpdestination();

                theBean.setPathid(pathid);
                theBean.setTporigin(tporigin);
                theBean.setTpdestination(tpdestination);

                // Set request attribute to be used by this form
                request.setAttribute("Path", theBean);
                // Only reached after a successful lookup; an SQLException before this leaves the
                // Path attribute unset and the forward at failure.
                forward = "success";
            }
            else {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward  = "failure";
            }
        } catch (SQLException sqlex) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // A null message becomes "null", and line breaks become spaces.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlex.getMessage()).replace('\n',' '));
            forward  = "failure";
        }
        finally {
            try {
                // Close errors are ignored, so they never change the forward already chosen.
                if (connection != null) connection.close();
            }
            catch(Exception e) {}
        }
        return (mapping.findForward(forward));
        }
        else {
            return mapping.findForward("nullSession");
        }
    }
}
