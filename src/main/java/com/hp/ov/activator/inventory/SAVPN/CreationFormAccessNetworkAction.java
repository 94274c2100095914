/*
 * Prepares the network creation page by copying the submitted AccessNetworkForm into a new
 * AccessNetwork bean, which is stored as "AccessNetwork" in the request and the session. The
 * parent network id is not copied directly: AccessNetwork.parentnetworkidListOfValues resolves it
 * through the open connection. That call returns the value to keep, a display label and a list of
 * choices for the page. Session checking, the inherited network preparation, the datasource
 * lookup, the error attributes and the closing of the connection follow the same order as the
 * other creation actions.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.CreationFormNetworkAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AccessNetwork;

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

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Simple to Activate VPN Inventory Wizard creation form (NETWORK) action.
 */
public class CreationFormAccessNetworkAction extends CreationFormNetworkAction
	implements AccessNetworkConstants {

	public ActionForward execute(ActionMapping mapping,
								  ActionForm form,
								  HttpServletRequest request,
								  HttpServletResponse response)
	throws IOException, ServletException, ParseException {

		// getSession() creates a session if needed, so an absent "user" attribute is the real
		// test, and it runs before any inherited work.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}

		// The inherited network preparation runs first, and its forward is ignored because this
		// method returns its own.
		super.execute(mapping, form, request, response);

		String failure = "failure";

		// action attributes
		AccessNetworkForm accessNetworkForm = (AccessNetworkForm) form;

		// Without a submitted form, an empty AccessNetworkForm supplies default values so the code
		// below never dereferences null.
		if (accessNetworkForm == null) {
			accessNetworkForm = new AccessNetworkForm();
		}

		// acquire a message resources
		getResources(request);

		// datasource name from the request
		String dataSourceJNDIName = request.getParameter("datasource");

		// This rejects a null or "" name before the lookup, storing the request URI and a message
		// key for the failure page.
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

				// The connection is needed by the parent-network lookup below, so it must be open
				// before that call. An SQLException from opening it or from that lookup goes to
				// the catch block.
				connection = dataSource.getConnection();

				// get form data
				String networkid = accessNetworkForm.getNetworkid();
				String name = accessNetworkForm.getName();
				String type = accessNetworkForm.getType();
				String asn = accessNetworkForm.getAsn();
				String region = accessNetworkForm.getRegion();
				String parentnetworkid = accessNetworkForm.getParentnetworkid();
				String state = accessNetworkForm.getState();
				String managementvlans = accessNetworkForm.getManagementvlans();

				// create bean attribute
				AccessNetwork accessNetwork = new AccessNetwork();
				accessNetwork.setNetworkid(networkid);
				accessNetwork.setName(name);
				accessNetwork.setType(type);
				accessNetwork.setAsn(asn);
				accessNetwork.setRegion(region);

				// LIST OF VALUES FORMATTING FOR PARENTNETWORKID

				HashMap listOfValuesParentNetworkIdMap = AccessNetwork.parentnetworkidListOfValues(connection, parentnetworkid);

				// The helper's map is read by three keys: "value" is the parent id to keep,
				// "label" its display text and "listOfValues" the choices for the page. An absent
				// key yields null.
				String parentnetworkidValue = (String) listOfValuesParentNetworkIdMap.get("value");
				String parentnetworkidShowValue = (String) listOfValuesParentNetworkIdMap.get("label");
				ArrayList listOfValuesParentNetworkId = (ArrayList) listOfValuesParentNetworkIdMap.get("listOfValues");

				accessNetwork.setParentnetworkid(parentnetworkidValue);
				// The resolved value is written back to the form as well as the bean, so the
				// page's field shows the helper's choice rather than the raw submission.
				accessNetworkForm.setParentnetworkid(parentnetworkidValue);
				request.setAttribute("ParentNetworkIdShowValue",parentnetworkidShowValue);
				request.setAttribute("ParentNetworkIdListOfValues",listOfValuesParentNetworkId);

				// END OF THE LIST OF VALUES FORMATTING FOR PARENTNETWORKID

				accessNetwork.setState(state);
				accessNetwork.setManagementvlans(managementvlans);

				// The same bean goes to both scopes, so the page and later requests in this
				// session see the same AccessNetwork.
				request.setAttribute("AccessNetwork",accessNetwork);
				request.getSession().setAttribute("AccessNetwork",accessNetwork);

				return mapping.findForward("success");

			} catch (SQLException e) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
				// String.valueOf avoids a NullPointerException when the exception has no message,
				// and replacing newlines keeps the text on one line.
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

			// This is reached only when the catch ran, after finally has released the connection.
			return mapping.findForward(failure);

		} else {

			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			// The datasource name was given but could not be resolved, which is reported
			// separately from the empty-name case.
			request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
			return mapping.findForward(failure);

		}
	}

}
