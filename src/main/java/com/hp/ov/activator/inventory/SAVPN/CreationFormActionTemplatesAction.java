/*
 * Prepares the action-template creation page by building an ActionTemplates bean from the
 * submitted ActionTemplatesForm and storing it as "ActionTemplates" in the request and the
 * session. Two fields are resolved through database lookups on one shared connection. First the
 * element type is resolved. Then the OS version is resolved using that resolved element type, so
 * the second lookup depends on the first. Each lookup's value is written to both the bean and the
 * form, and its label and list of choices go to request attributes for the page. Missing session,
 * missing or unknown datasource and SQL errors each lead to their own forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ActionTemplates;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Simple to Activate VPN Inventory Wizard creation form (ACTIONTEMPLATES) action.
 */
public class CreationFormActionTemplatesAction extends Action
	implements ActionTemplatesConstants {

	public ActionForward execute(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws IOException, ServletException, ParseException {

		// Unlike the link and network actions, this class extends Action directly, so no inherited
		// preparation runs after the session check.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}

		String failure = "failure";

		// action attributes
		ActionTemplatesForm actionTemplatesForm = (ActionTemplatesForm) form;

		// A null form becomes an empty ActionTemplatesForm, so each lookup receives that form's
		// default values instead of failing.
		if (actionTemplatesForm == null) {
			actionTemplatesForm = new ActionTemplatesForm();
		}

		// acquire a message resources
		getResources(request);

		// datasource name from the request
		String dataSourceJNDIName = request.getParameter("datasource");

		// An absent or empty "datasource" parameter stops the request here, before any lookup or
		// connection.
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

				// One connection serves both list-of-values lookups, and the finally block below
				// closes it whether the lookups succeed or throw.
				connection = dataSource.getConnection();

				// get form data
				String elementtype = actionTemplatesForm.getElementtype();
				String osversion = actionTemplatesForm.getOsversion();
				String role = actionTemplatesForm.getRole();
				String activationname = actionTemplatesForm.getActivationname();
				String clitemplate = actionTemplatesForm.getClitemplate();

				// create bean attribute
				ActionTemplates actionTemplate = new ActionTemplates();

				// LIST OF VALUES FORMATTING FOR ELEMENTTYPE

				HashMap listOfValuesElementTypeMap = ActionTemplates.elementtypeListOfValues(connection, elementtype);

				// The element-type map is read by the keys "value", "label" and "listOfValues"; an
				// absent key yields null, which is then passed on unchanged.
				String elementTypeValue = (String) listOfValuesElementTypeMap.get("value");
				String elementTypeShowValue = (String) listOfValuesElementTypeMap.get("label");
				ArrayList listOfValuesElementType = (ArrayList) listOfValuesElementTypeMap.get("listOfValues");

				// The resolved element type replaces the submitted one in both the bean and the
				// form, so the page shows the helper's choice.
				actionTemplate.setElementtype(elementTypeValue);
				actionTemplatesForm.setElementtype(elementTypeValue);
				request.setAttribute("ElementTypeShowValue",elementTypeShowValue);
				request.setAttribute("ElementTypeListOfValues",listOfValuesElementType);

				// END OF THE LIST OF VALUES FORMATTING FOR ELEMENTTYPE

				// LIST OF VALUES FORMATTING FOR OSVERSION

				HashMap listOfValuesOSversionMap = ActionTemplates.osversionListOfValues(connection, osversion, elementTypeValue);

				// The OS version lookup is given elementTypeValue, the resolved type rather than
				// the raw form field, so reordering these two blocks would change its input.
				String osVersionValue = (String) listOfValuesOSversionMap.get("value");
				String osVersionShowValue = (String) listOfValuesOSversionMap.get("label");
				ArrayList listOfValuesOSversion = (ArrayList) listOfValuesOSversionMap.get("listOfValues");

				actionTemplate.setOsversion(osVersionValue);
				// As with the element type, the form is updated so the rendered field agrees with
				// the stored bean.
				actionTemplatesForm.setOsversion(osVersionValue);
				request.setAttribute("OSversionShowValue",osVersionShowValue);
				request.setAttribute("OSversionListOfValues",listOfValuesOSversion);

				// END OF THE LIST OF VALUES FORMATTING FOR OSVERSION

				actionTemplate.setRole(role);
				// Role, activation name and CLI template are copied exactly as submitted, with no
				// lookup.
				actionTemplate.setActivationname(activationname);
				actionTemplate.setClitemplate(clitemplate);

				request.setAttribute("ActionTemplates",actionTemplate);
				// The session copy replaces any ActionTemplates bean stored earlier in this
				// session.
				request.getSession().setAttribute("ActionTemplates",actionTemplate);

				return mapping.findForward("success");

			} catch (SQLException e) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
				// String.valueOf writes the text "null" for a message-less exception, and newlines
				// are flattened to spaces.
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

			// This failure return follows an SQLException from either lookup or from opening the
			// connection, after the connection has been closed.
			return mapping.findForward(failure);

		} else {

			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			// The given datasource name could not be resolved, so no connection was ever
			// attempted.
			request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
			return mapping.findForward(failure);

		}
	}

}
