/*
 * Handles a Wo_Dist search form request and returns the forward to display. Sessions without
 * "user" get "nullSession". For the rest, the "datasource" parameter names a data source looked up
 * through InventoryTreeServlet. When one is found, a connection is opened, a Wo_Dist is
 * constructed and "success" is chosen. A missing or unknown name, or a SQLException, leaves
 * "failure" and records ERROR_ACTION and ERROR_MESSAGE on the request.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Wo_Dist;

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

public class SearchFormWo_DistAction extends Action implements Wo_DistConstants {

    @Override
	public ActionForward execute(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException {
    	
    	// getSession() creates a session when needed, so the "user" attribute is the check that
    	// matters here.
    	if(request.getSession()==null || request.getSession().getAttribute("user")==null)
    			return mapping.findForward("nullSession");
    	
    	// Every error path returns this unchanged, since only the success branch reassigns it.
    	ActionForward forward = mapping.findForward("failure");
        Connection connection = null;
        DataSource dataSource = null;
        try {
            Wo_DistForm vpnForm = (Wo_DistForm) form;
            getResources(request);

            String datasource = request.getParameter("datasource");
            if (datasource != null && !datasource.equals("")) {
            	dataSource = InventoryTreeServlet.getDatasource(datasource);
                if(dataSource != null){
            	
	            	// This must succeed before "success" is chosen; a SQLException here jumps to
	            	// the catch with the failure forward still set.
	            	connection = dataSource.getConnection();
	                new Wo_Dist();
	                forward = mapping.findForward("success");
                } else {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    String errMsg = "datasource.not_found_in_session.errorMessage";
                    // Marks an unknown data source name, as opposed to an absent one, which uses
                    // "datasource.empty.errorMessage".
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
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
        } finally {
            // Closing happens on every path, and errors from close are ignored so they do not stop
            // the chosen forward from being returned.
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
