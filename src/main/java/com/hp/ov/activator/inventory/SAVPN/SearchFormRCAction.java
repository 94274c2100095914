/*
 * Struts search action that requires a logged-in session, identified by a "user" attribute, and a
 * non-empty "datasource" request parameter. It resolves that name through InventoryTreeServlet,
 * opens a connection and returns "success". It forwards to "failure" with ERROR_ACTION and
 * ERROR_MESSAGE set when the name is empty or unknown or when an SQLException occurs, and to
 * "nullSession" when there is no user. The finally block closes the connection if one was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RC;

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

public class SearchFormRCAction extends Action implements RCConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
			String forward = "failure";
			Connection conn = null;
			try {
				RCForm RCForm = (RCForm) form;
				getResources(request);
				// For example, an empty string here takes the same early-return branch as a
				// missing parameter.
				String datasourceName = request.getParameter("datasource");
				if(datasourceName==null || datasourceName.equals("")) {
					forward = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward(forward);
				}	
				else {
					DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
					if(datasource != null) {
						conn = datasource.getConnection();
						RC RC= new RC();
						
						// Set only once the connection is open, so a throwing getConnection leaves
						// the default failure in place.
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
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
	}
	finally {
		// Close failures are ignored so that they do not override the forward already chosen.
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
