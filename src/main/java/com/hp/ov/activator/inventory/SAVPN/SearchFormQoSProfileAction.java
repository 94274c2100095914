/*
 * Checks a search request for this Struts action and opens a connection to the chosen data source.
 * There are three outcomes: "nullSession" when no "user" is in the session; "failure", with
 * ERROR_ACTION and ERROR_MESSAGE request attributes, for an empty or unknown data source name or
 * an SQLException; and "success" otherwise. The connection is closed before the method returns.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.QoSProfile;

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

public class SearchFormQoSProfileAction extends Action implements QoSProfileConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
			String forward = "failure";
			Connection conn = null;
			try {
				QoSProfileForm QoSProfileForm = (QoSProfileForm) form;
				getResources(request);
				String datasourceName = request.getParameter("datasource");
				if(datasourceName==null || datasourceName.equals("")) {
					forward = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward(forward);
				}	
				else {
					// A null result means no data source is registered under this name, and that
					// case is reported with its own message key.
					DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
					if(datasource != null) {
						conn = datasource.getConnection();
						QoSProfile QoSProfile= new QoSProfile();

						// Reached only after getConnection has returned without throwing.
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
		// Errors from close are swallowed so that they cannot replace the forward already chosen.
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
