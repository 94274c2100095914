/*
 * Prepares the active-policies creation page by copying the id and the scheduling and retrieval
 * policy names from ActivePoliciesForm into an ActivePolicies bean. The bean is stored as
 * "ActivePolicies" in the request and the session. A logged-in session and a resolvable
 * "datasource" parameter are required before the bean is built. A connection is opened and then
 * closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ActivePolicies;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Simple to Activate VPN Inventory Wizard creation form (ACTIVEPOLICIES) action.
 */
public class CreationFormActivePoliciesAction extends Action
	implements ActivePoliciesConstants {

	public ActionForward execute(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws IOException, ServletException, ParseException {

		// The "user" session attribute is the deciding check, because getSession() creates a
		// session when there is none.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}

		String failure = "failure";

		// action attributes
		ActivePoliciesForm activePoliciesForm = (ActivePoliciesForm) form;

		// A null form is replaced by an empty ActivePoliciesForm so the three getters below return
		// its defaults.
		if (activePoliciesForm == null) {
			activePoliciesForm = new ActivePoliciesForm();
		}

		// acquire a message resources
		getResources(request);

		// datasource name from the request
		String dataSourceJNDIName = request.getParameter("datasource");

		// A null or empty name fails fast with the request URI and a message key stored for the
		// error page.
		if (dataSourceJNDIName == null || dataSourceJNDIName.equals("")) {
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
			return mapping.findForward(failure);
		}

		// check for the deployment datasource
		DataSource dataSource = InventoryTreeServlet.getDatasource(dataSourceJNDIName);

		// if the deployment datasource exists
		if (dataSource != null) {

			// database connection objects
			Connection connection = null;

			try {

				// Only this call can raise SQLException in the try, which sends the request to the
				// failure forward after finally runs.
				connection = dataSource.getConnection();

				// get form data
				String id = activePoliciesForm.getId();
				String schedulingpolicyname = activePoliciesForm.getSchedulingpolicyname();
				String retrievalpolicyname = activePoliciesForm.getRetrievalpolicyname();

				// create bean attribute
				ActivePolicies activePolicies = new ActivePolicies();
				// All three values are copied exactly as submitted, with no lookup or validation.
				activePolicies.setId(id);
				activePolicies.setSchedulingpolicyname(schedulingpolicyname);
				activePolicies.setRetrievalpolicyname(retrievalpolicyname);

				request.setAttribute("ActivePolicies",activePolicies);
				// The session copy replaces any ActivePolicies bean stored earlier in the same
				// session.
				request.getSession().setAttribute("ActivePolicies",activePolicies);

				return mapping.findForward("success");

			} catch (SQLException e) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
				// String.valueOf writes "null" if the message is absent, and newlines become
				// spaces.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
			} finally {
				try {
					if (connection != null) {
						connection.close();
					}
				} catch (Exception ex) {
					// ignored, connection not closed
				}
			}

			// This is reached only after the catch block has recorded the SQL error.
			return mapping.findForward(failure);

		} else {

			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			// A non-empty but unresolvable name is reported with its own message key.
			request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
			return mapping.findForward(failure);

		}
	}

}
