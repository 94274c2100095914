/*
 * Struts action for a search form that gates on a "user" session attribute and then resolves the
 * "datasource" request parameter to a DataSource and opens a connection. A successful connection
 * selects "success". An empty parameter, an unregistered name or an SQLException selects "failure"
 * after recording the request URI and a message key as request attributes. Requests without a user
 * are sent to "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Queue;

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

public class SearchFormQueueAction extends Action implements QueueConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
			// Default outcome; only the branch that obtains a connection changes it to success.
			String forward = "failure";
			Connection conn = null;
			try {
				QueueForm QueueForm = (QueueForm) form;
				getResources(request);
				String datasourceName = request.getParameter("datasource")	;
				
				if(datasourceName==null || datasourceName.equals("")) {
						forward = "failure";
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						// The value is a message key rather than display text; the error page is
						// expected to resolve it.
						request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
						return mapping.findForward(forward);
				}	
				else {
					DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
					if(datasource != null) {
						conn = datasource.getConnection();
						Queue Queue= new Queue();

						forward="success";
					} else {
							forward = "failure";
							request.setAttribute("ERROR_ACTION", request.getRequestURI());
							request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
						}
				}	
			}
			catch (SQLException e) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// Only SQLException is caught, so other exceptions propagate after the finally
				// block has closed any open connection.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
	}
	finally {
		try {
			if(conn != null)
				conn.close();
		} catch(Exception e) {};
	}
	// After the catch this is failure; after a successful connection it is success.
	return mapping.findForward(forward);
}else{
	return mapping.findForward("nullSession");
}
  }
}
