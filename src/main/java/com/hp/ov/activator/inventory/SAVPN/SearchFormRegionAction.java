/*
 * Serves the Struts request behind the region search form: only a session carrying a "user"
 * attribute goes on to resolve the datasource named by the "datasource" parameter, open a
 * connection from it and close it again. The forward is "nullSession" without a user, "success"
 * after the connection is obtained, and otherwise "failure", with ERROR_ACTION set to the request
 * URI and ERROR_MESSAGE to a message key.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Region;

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
 * SearchFormRegionAction class
 */
public class SearchFormRegionAction extends Action implements RegionConstants {

    /**
     * Executor method
     */
    public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response)
            throws IOException, ServletException {
        // Stays "failure" on every error path inside the try, since it becomes "success" only
        // after getConnection returns.
        String forward = "failure";
        Connection connection = null;
        String datasourceName;
        DataSource datasource;
        if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {

            try {
                RegionForm regionForm = (RegionForm) form;
                getResources(request);
                datasourceName = request.getParameter("datasource");
                // A missing parameter (null) and an empty one are handled alike, with the
                // empty-datasource message key.
                if ((datasourceName == null) || (datasourceName.equals(""))) {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    return (mapping.findForward(forward));
                }
                datasource = InventoryTreeServlet.getDatasource(datasourceName);
                if (datasource != null) {
                    // An SQLException here skips the assignment below and lands in the handler,
                    // leaving forward at "failure".
                    connection = datasource.getConnection();
                    Region region = new Region();
                    forward = "success";
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                }
            }

            catch (SQLException exception) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
                request.setAttribute("EXCEPTION_MESSAGE",
                    String.valueOf(exception.getMessage()).replace('\n',' '));
            } finally {
                // Runs on every exit from the try, including the early return; an exception from
                // close is ignored, so the forward chosen above is returned as is.
                try {
                    if (connection != null) {
                        connection.close();
                    }
                }
                catch (Exception e) {}
            }
        } else {
            forward = "nullSession";
        }
        return mapping.findForward(forward);
    }
}
