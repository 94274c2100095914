/*
 * Decides where a VlanRange search form request goes next. After confirming a "user" in the
 * session, it resolves the "datasource" request parameter to a DataSource via
 * InventoryTreeServlet, opens a connection, constructs a VlanRange and selects "success". It
 * returns "failure" with error attributes on the request when the parameter is absent or empty,
 * the name is unknown, or the connection fails with a SQLException. Any connection obtained is
 * closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.VlanRange;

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

public class SearchFormVlanRangeAction extends Action implements VlanRangeConstants {

    @Override
	public ActionForward execute(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException {
    	
    	// A missing "user" ends the request here, before any form cast or data source work.
    	if(request.getSession()==null || request.getSession().getAttribute("user")==null)
    			return mapping.findForward("nullSession");
    	
    	// Assigned once up front, and only a successful lookup and connection overwrites it.
    	ActionForward forward = mapping.findForward("failure");
        Connection connection = null;
        DataSource dataSource = null;

        try {
            // The cast runs inside the try, but a ClassCastException is not a SQLException and
            // propagates from execute.
            VlanRangeForm vlanRangeForm = (VlanRangeForm) form;
            getResources(request);

            String datasource = request.getParameter("datasource");
            if (datasource != null && !datasource.equals("")) {
                dataSource = InventoryTreeServlet.getDatasource(datasource);
                if(dataSource != null) {
	                connection = dataSource.getConnection();
	                new VlanRange();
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
                // Reached for both a null and an empty "datasource" value.
                String errMsg = "datasource.empty.errorMessage";
                request.setAttribute("ERROR_MESSAGE", errMsg);
            }
        } catch (SQLException e) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            String errMsg = "jsp.sql.query.error";
            request.setAttribute("ERROR_MESSAGE", errMsg);
            // valueOf maps a null message to "null" before newlines are turned into spaces.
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
