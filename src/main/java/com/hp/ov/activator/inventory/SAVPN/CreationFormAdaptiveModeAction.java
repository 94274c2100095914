/*
 * Prepares the adaptive-mode creation page by reading the id name and two flags from
 * AdaptiveModeForm into an AdaptiveMode bean, stored as "AdaptiveMode" in the request and the
 * session. Both flags arrive as strings and become booleans. The form's dynamic-mode field is then
 * set to "true", after the submitted value has already been read. The session check, the
 * datasource lookup and the closing of the connection work as in the other creation actions.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AdaptiveMode;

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
 * Simple to Activate VPN Inventory Wizard creation form (ADAPTIVEMODE) action.
 */
public class CreationFormAdaptiveModeAction extends Action
	implements AdaptiveModeConstants {

	public ActionForward execute(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws IOException, ServletException, ParseException {

		// A missing "user" attribute triggers nullSession, because getSession() itself creates a
		// session rather than returning null.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}

		String failure = "failure";

		// action attributes
		AdaptiveModeForm adaptiveModeForm = (AdaptiveModeForm) form;

		// A null form becomes an empty AdaptiveModeForm, whose default string values are what the
		// flags are parsed from below.
		if (adaptiveModeForm == null) {
			adaptiveModeForm = new AdaptiveModeForm();
		}

		// acquire a message resources
		getResources(request);

		// datasource name from the request
		String dataSourceJNDIName = request.getParameter("datasource");

		// No lookup happens without a non-empty "datasource" parameter.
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

				// Opening the connection is the only step in this try that can throw SQLException.
				// The finally block closes the connection even after the success return.
				connection = dataSource.getConnection();

				// get form data
				String idname = adaptiveModeForm.getIdname();
				// new Boolean(String) is true only for "true" in any case, so "True" gives true
				// and "on", "1", "" or null give false.
				boolean adaptivemodeenabled = new Boolean(adaptiveModeForm.getAdaptivemodeenabled()).booleanValue();
				boolean dynamicmodeenabled = new Boolean(adaptiveModeForm.getDynamicmodeenabled()).booleanValue();

				// This runs after both flags have been read, so the bean keeps the submitted
				// dynamic-mode value and only the form field becomes "true".
				adaptiveModeForm.setDynamicmodeenabled(""+true);

				AdaptiveMode adaptiveMode = new AdaptiveMode();
				adaptiveMode.setIdname(idname);
				adaptiveMode.setAdaptivemodeenabled(adaptivemodeenabled);
				adaptiveMode.setDynamicmodeenabled(dynamicmodeenabled);

				request.setAttribute("AdaptiveMode",adaptiveMode);
				// The session copy replaces any AdaptiveMode bean stored earlier in this session.
				request.getSession().setAttribute("AdaptiveMode",adaptiveMode);

				return mapping.findForward("success");

			} catch (SQLException e) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
				// String.valueOf handles a null message, and newlines become spaces so the text
				// stays on one line.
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

			// This is reached only after an SQLException, once the connection has been closed.
			return mapping.findForward(failure);

		} else {

			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			// The datasource name was present but could not be resolved, so no connection was
			// opened.
			request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
			return mapping.findForward(failure);

		}
	}

}
