/*
 * Prepares the ASBRFlowPoint advanced search form once a logged-in user and a usable datasource
 * are confirmed. The datasource named in the request is resolved through InventoryTreeServlet, and
 * a connection is opened and then closed in finally. The request forwards to success only when the
 * connection opens; every other path forwards to failure with attributes for the error page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ASBRFlowPoint;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The SearchFormASBRFlowPointAction class is responsible for loading
 * an advanced search in the ASBRFlowPoint data.
 */

public class SearchFormASBRFlowPointAction extends Action implements
		ASBRFlowPointConstants {

	/**
	 * The execute method rewrites the super's class method.
	 */

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {

		// Requests whose session lacks the user attribute are sent to nullSession.
		if (request.getSession() == null
				|| request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}

		// Default result, replaced by success only after a connection opens.
		String forward_name = "failure";
		Connection connection = null;

		try {

			// ----------------- First several validations ---------------------

			ASBRFlowPointForm asbrflowpointForm = (ASBRFlowPointForm) form;
			getResources(request);

			// Datasource
			String datasource_name = request.getParameter("datasource");
			// An empty or absent datasource name returns failure at once, with the URI and a
			// message key set.
			if ((datasource_name == null) || (datasource_name.equals(""))) {
				request.setAttribute("ERROR_ACTION", request
						.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.empty.errorMessage");
				return mapping.findForward("failure");
			}

			// Connection
			javax.sql.DataSource datasource = InventoryTreeServlet
					.getDatasource(datasource_name);
			// If the name does not resolve, no connection is attempted and the not-found message
			// is recorded.
			if (datasource != null) {
				// Connection
				connection = datasource.getConnection();

				ASBRFlowPoint asbrflowpoint = new ASBRFlowPoint();
				
				// This line runs only when getConnection succeeded. An SQLException skips it and
				// lands in the catch.
				forward_name = "success";
			} else {
				request.setAttribute("ERROR_ACTION", request
						.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.not_found_in_session.errorMessage");
				forward_name = "failure"; // To the error page
			}

		} catch (SQLException e) {
			// For the query exceptions
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			// The driver message is stored with line breaks replaced by spaces for the error page.
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage())
					.replace('\n', ' '));
			forward_name = "failure"; // To the error page
		} finally {
			// Errors from close are ignored so they cannot override the forward.
			try {
				if (connection != null)
					connection.close();
			} catch (Exception e) {
			}
		}

		return (mapping.findForward(forward_name));
	}

}
