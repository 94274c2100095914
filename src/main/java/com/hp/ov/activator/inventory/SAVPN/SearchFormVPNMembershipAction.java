/*
 * Handles a VPN membership search form request and picks its forward. After the session "user"
 * check, InventoryTreeServlet resolves the "datasource" request parameter to a DataSource. When
 * that succeeds, a connection is obtained, a VPNMembership is built and "success" is selected. On
 * a missing name, an unknown name or a SQLException, the method returns "failure" and leaves the
 * URI and a message key on the request.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VPNMembership;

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

public class SearchFormVPNMembershipAction extends Action implements VPNMembershipConstants {

    @Override
	public ActionForward execute(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException {
    	
    	if(request.getSession()==null || request.getSession().getAttribute("user")==null)
    			return mapping.findForward("nullSession");
    	
    	// Set before the try so that the catch block and both else branches return it without
    	// assigning again.
    	ActionForward forward = mapping.findForward("failure");
        Connection connection = null;
        DataSource dataSource;

        try {
            VPNMembershipForm vpnMembershipForm = (VPNMembershipForm) form;
            getResources(request);

            String datasource = request.getParameter("datasource");
            if (datasource != null && !datasource.equals("")) {
                dataSource = InventoryTreeServlet.getDatasource(datasource);
                if(dataSource != null) {
                // The connection is obtained before "success" is chosen, so failing to connect
                // keeps the failure forward.
                connection = dataSource.getConnection();
                new VPNMembership();
                forward = mapping.findForward("success");
                } else {
                    // Each error path stores the request URI under ERROR_ACTION next to the
                    // message key.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    String errMsg = "datasource.not_found_in_session.errorMessage";
                    request.setAttribute("ERROR_MESSAGE", errMsg);
                }
            } else {
                // Handle error scenario
                // The datasource is not provided so set an error message and return the failure mapping
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                String errMsg = "datasource.empty.errorMessage";
                request.setAttribute("ERROR_MESSAGE", errMsg);
            }
        } catch (SQLException e) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            String errMsg = "jsp.sql.query.error";
            request.setAttribute("ERROR_MESSAGE", errMsg);
            // EXCEPTION_MESSAGE is set only in this catch, and the other error paths leave it
            // unset.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
        } finally {
            // A null connection means getConnection never ran or failed, so there is nothing to
            // close.
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (Exception x) {
                // do nothing
            }
        }

        // Forward control to the selected mapping
        return forward;
    }
}
