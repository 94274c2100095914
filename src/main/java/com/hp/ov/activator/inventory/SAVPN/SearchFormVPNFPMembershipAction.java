/*
 * Routes a VPNFPMembership search form request to its next page. Requests whose session lacks
 * "user" get "nullSession". Otherwise the "datasource" parameter names a data source that
 * InventoryTreeServlet resolves, a connection is opened and a VPNFPMembership is constructed, and
 * only then does the forward become "success". Missing or unknown data source names and SQL errors
 * keep "failure" and store ERROR_ACTION and ERROR_MESSAGE on the request.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VPNFPMembership;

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

public class SearchFormVPNFPMembershipAction extends Action implements VPNFPMembershipConstants {

    @Override
	public ActionForward execute(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException {
    	
    	// Because getSession() creates a session when there is none, the "user" attribute check is
    	// what sends such requests to "nullSession".
    	if(request.getSession()==null || request.getSession().getAttribute("user")==null)
    			return mapping.findForward("nullSession");
    	
    	// This is the default result, and each error branch relies on it staying unchanged.
    	ActionForward forward = mapping.findForward("failure");
        Connection connection = null;
        DataSource dataSource=null;

        try {
            // A form of another class raises ClassCastException, which this method does not catch.
            VPNFPMembershipForm vpnFPmembershipForm = (VPNFPMembershipForm) form;
            getResources(request);

            String datasource = request.getParameter("datasource");
            if (datasource != null && !datasource.equals("")) {
                // A null result means InventoryTreeServlet does not know the name, and that case
                // is reported with its own message key.
                dataSource = InventoryTreeServlet.getDatasource(datasource);
                if(dataSource != null) {
	                connection = dataSource.getConnection();
	                new VPNFPMembership();
	               forward = mapping.findForward("success");
                }else {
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
            // Newlines are replaced so the message fits on one line, and String.valueOf keeps a
            // null message from throwing.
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
