/*
 * Forwards a VRF search form request after checking the session and its data source. A session
 * without "user" returns "nullSession" at once. Otherwise the data source named by the
 * "datasource" parameter is fetched through InventoryTreeServlet, a connection is taken, a VRF is
 * constructed and "success" is chosen. All failures fall back to "failure", each setting
 * ERROR_ACTION and an ERROR_MESSAGE key, and the finally block closes any open connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VRF;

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

public class SearchFormVRFAction extends Action implements VRFConstants {

    @Override
	public ActionForward execute(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException {
    	
    	// No-argument getSession() creates a session rather than returning null, so the "user"
    	// attribute decides the outcome.
    	if(request.getSession()==null || request.getSession().getAttribute("user")==null)
    			return mapping.findForward("nullSession");
    	
    	ActionForward forward = mapping.findForward("failure");
        Connection connection = null;
        DataSource dataSource = null;

        try {
            VRFForm vpnForm = (VRFForm) form;
            getResources(request);

            String datasource = request.getParameter("datasource");
            // A null or empty name skips the lookup and goes straight to the empty-parameter
            // error.
            if (datasource != null && !datasource.equals("")) {
                dataSource = InventoryTreeServlet.getDatasource(datasource);
                // This branch is entered only for a name that InventoryTreeServlet could resolve.
                if(dataSource != null) {
	                connection = dataSource.getConnection();
	                new VRF();
	                forward = mapping.findForward("success");
                } else {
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
            // For a SQLException whose message is "x\ny", EXCEPTION_MESSAGE becomes "x y".
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
        } finally {
            // Any exception from close is swallowed, so the forward chosen above is still
            // returned.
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
