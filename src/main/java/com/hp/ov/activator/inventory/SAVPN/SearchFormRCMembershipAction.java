/*
 * Handles this Struts search form by checking for a "user" attribute in the session, then turning
 * the "datasource" request parameter into an open connection via InventoryTreeServlet. Success
 * yields the "success" forward. A missing or empty name, a name with no registered data source, or
 * an SQLException yields "failure" with ERROR_ACTION and ERROR_MESSAGE request attributes. A
 * session without a user yields "nullSession", and any opened connection is closed before
 * returning.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RCMembership;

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

public class SearchFormRCMembershipAction extends Action implements RCMembershipConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
			String forward = "failure";
			// Initialised to null so the finally block can tell whether getConnection ever
			// succeeded.
			Connection conn = null;
			try {
				RCMembershipForm RCMembershipForm = (RCMembershipForm) form;
				getResources(request);
				String datasourceName = request.getParameter("datasource")	;
				if(datasourceName==null || datasourceName.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				// Returns early; the finally block still runs but has nothing to close.
				return mapping.findForward(forward);
			}	
				else {
					DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
					if(datasource != null) {
						conn = datasource.getConnection();
						RCMembership RCMembership= new RCMembership();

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
				// String.valueOf avoids a null pointer when the exception has no message, and
				// replacing newlines keeps the text on a single line.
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
