/*
 * Chooses the next page for a WorkorderURL search form request. It first requires a "user" in the
 * session and answers "nullSession" otherwise. It then resolves the "datasource" parameter through
 * InventoryTreeServlet, obtains a connection, constructs a WorkorderURL and selects "success".
 * Absent, empty or unknown data source names and SQL errors keep the "failure" forward, with the
 * request URI and a message key stored as request attributes, and any connection obtained is
 * closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.WorkorderURL;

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

public class SearchFormWorkorderURLAction extends Action implements WorkorderURLConstants {

    @Override
	public ActionForward execute(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException {
    	
    	// Checked before the default forward is looked up, so a session without "user" never
    	// reaches the data source code.
    	if(request.getSession()==null || request.getSession().getAttribute("user")==null)
    			return mapping.findForward("nullSession");
    	ActionForward forward = mapping.findForward("failure");
        Connection connection = null;
        DataSource dataSource=null;
        try {
            WorkorderURLForm vpnForm = (WorkorderURLForm) form;
            getResources(request);

            String datasource = request.getParameter("datasource");
            // An empty string counts as missing, while a value made of spaces passes and is looked
            // up unchanged.
            if (datasource != null && !datasource.equals("")) {
            	dataSource = InventoryTreeServlet.getDatasource(datasource);
                if(dataSource != null){
	                connection = dataSource.getConnection();
	                new WorkorderURL();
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
            // Stores the SQLException text on one line, or "null" when the exception has no
            // message.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
        } finally {
            try {
                // Stays null when the data source was not found or getConnection threw, and then
                // nothing is closed.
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
