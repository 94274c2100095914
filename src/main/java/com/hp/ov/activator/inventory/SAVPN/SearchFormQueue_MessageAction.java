/*
 * Serves a search-form request by checking the session for a "user" attribute and then opening a
 * connection to the data source named in the "datasource" parameter. The forward name records the
 * outcome: "nullSession" for no user, "failure" for an empty or unknown name or an SQLException,
 * and "success" once a connection is opened. Failure paths leave ERROR_ACTION and ERROR_MESSAGE on
 * the request, and the SQL path also sets EXCEPTION_MESSAGE.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Queue_Message;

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

public class SearchFormQueue_MessageAction extends Action implements Queue_MessageConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		// Only requests whose session holds a "user" attribute get past this check; all others are
		// sent to the "nullSession" forward.
		if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
			String forward = "failure";
			Connection conn = null;
			try {
				Queue_MessageForm Queue_MessageForm = (Queue_MessageForm) form;
				getResources(request);
				String datasourceName = request.getParameter("datasource")	;
				if(datasourceName==null || datasourceName.equals("")) {
					forward = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward(forward);
				}	
				else {
					// Looks the name up through InventoryTreeServlet; a null result leads to the
					// not-found branch below.
					DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
					if(datasource != null) {
						conn = datasource.getConnection();
						Queue_Message Queue_Message= new Queue_Message();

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
			// A null message becomes "null" through String.valueOf, and line breaks are flattened
			// to spaces.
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
