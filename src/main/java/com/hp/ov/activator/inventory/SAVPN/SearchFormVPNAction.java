/*
 * Chooses the page that follows a VPN search form request. A session without a "user" goes to
 * "nullSession". Otherwise the data source named by the "datasource" parameter is looked up
 * through InventoryTreeServlet, a connection is taken from it and a VPN is constructed before the
 * forward switches to "success". Every other outcome keeps "failure" with error details set as
 * request attributes, and the connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VPN;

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

public class SearchFormVPNAction extends Action implements VPNConstants {

    @Override
	public ActionForward execute(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException {    	
    	// getSession() with no argument creates a session if none exists, so a fresh session has
    	// no "user" and ends here.
    	if(request.getSession()==null || request.getSession().getAttribute("user")==null)
    			return mapping.findForward("nullSession");
    	
    	// Only the success branch replaces this default, so every error path returns "failure".
    	ActionForward forward = mapping.findForward("failure");
        Connection connection = null;
        DataSource dataSource;

        try {
            VPNForm vpnForm = (VPNForm) form;
            getResources(request);

            String datasource = request.getParameter("datasource");
            if (datasource != null && !datasource.equals("")) {
            	dataSource = InventoryTreeServlet.getDatasource(datasource);
                if(dataSource != null) {
                	// The forward is switched only after this call returns, so a SQLException here
                	// leaves "failure" in place.
                	connection = dataSource.getConnection();
                	new VPN();
                	forward = mapping.findForward("success");
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    String errMsg="datasource.not_found_in_session.errorMessage";
                    request.setAttribute("ERROR_MESSAGE", errMsg);
                }
            } else {
                // Handle error scenario
                // The datasource is not provided so set an error message and return the failure mapping
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                // Both a missing and an empty parameter reach this branch with the same key.
                String errMsg="datasource.empty.errorMessage";
                request.setAttribute("ERROR_MESSAGE", errMsg);
            }
        } catch (SQLException e) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            String errMsg = "jsp.sql.query.error";
            request.setAttribute("ERROR_MESSAGE", errMsg);
            // A null message becomes "null", and newlines become spaces, so "a\nb" is stored as "a
            // b".
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
        } finally {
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
