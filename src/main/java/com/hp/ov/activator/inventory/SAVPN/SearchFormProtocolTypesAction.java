/*
 * Struts action behind a search form. When the session carries a "user" attribute, it reads the
 * "datasource" request parameter, looks that name up through InventoryTreeServlet and opens a JDBC
 * connection, choosing "success" once the connection is obtained. Each error path sets
 * ERROR_ACTION to the request URI and ERROR_MESSAGE to a message key, then forwards to "failure".
 * A session without a user goes to "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ProtocolTypes;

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

public class SearchFormProtocolTypesAction extends Action implements ProtocolTypesConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
			String forward = "failure";
			// Kept null until a connection is opened, so the finally block closes only a
			// connection that was actually obtained.
			Connection conn = null;
			try {
				ProtocolTypesForm ProtocolTypesForm = (ProtocolTypesForm) form;
				getResources(request);
				String datasourceName = request.getParameter("datasource")	;
				if(datasourceName==null || datasourceName.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(forward);
			}	
				else {
						DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
						if(datasource != null) {
							// getConnection can throw SQLException, which the catch below turns
							// into the failure forward.
							conn = datasource.getConnection();
							ProtocolTypes ProtocolTypes= new ProtocolTypes();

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
				// String.valueOf turns a null message into the text "null", and newlines become
				// spaces so the message stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
	}
	finally {
		try {
			if(conn != null)
				conn.close();
		} catch(Exception e) {};
	}
	return mapping.findForward(forward);
}else{
	return mapping.findForward("nullSession");
}
  }
}
