/*
 * Prepares the access-link creation page by copying the submitted AccessLinkForm fields into a new
 * AccessLink bean and storing it as "AccessLink" in both the request and the session. The request
 * must come from a logged-in session, and the inherited link preparation runs before anything
 * else. A non-empty "datasource" parameter must name a data source that InventoryTreeServlet can
 * find, or the request goes to the "failure" forward with an ERROR_MESSAGE key. A connection is
 * opened while the bean is built and closed in every case. An SQLException when it opens also
 * leads to "failure".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.CreationFormLinkAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AccessLink;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Simple to Activate VPN Inventory Wizard creation form (LINK/ACCESS) action.
 */
public class CreationFormAccessLinkAction extends CreationFormLinkAction
	implements AccessLinkConstants {

	public ActionForward execute(ActionMapping mapping,
								  ActionForm form,
								  HttpServletRequest request,
								  HttpServletResponse response)
	throws IOException, ServletException, ParseException {

		// getSession() with no argument creates a session when none exists, so the missing "user"
		// attribute is what sends an anonymous caller to nullSession before any inherited work or
		// database access.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}

		// The inherited preparation runs only for logged-in users, and its returned forward is
		// discarded because this method chooses its own forward below.
		super.execute(mapping, form, request, response);

		String failure = "failure";

		// action attributes
		AccessLinkForm accessLinkForm = (AccessLinkForm) form;

		// A null form is replaced by an empty AccessLinkForm so the getters below still work, and
		// the bean then carries that form's default values.
		if (accessLinkForm == null) {
			accessLinkForm = new AccessLinkForm();
		}

		// acquire a message resources
		getResources(request);

		// datasource name from the request
		String dataSourceJNDIName = request.getParameter("datasource");

		// A missing and an empty parameter are both rejected before any lookup, and ERROR_ACTION
		// records the requested URI for the failure page.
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

				// Opening the connection is the step in this try that can throw SQLException, and
				// the finally block closes it on every exit, including the success return.
				connection = dataSource.getConnection();

				// get form data
				String linkid = accessLinkForm.getLinkid();
				String name = accessLinkForm.getName();
				String n1 = accessLinkForm.getN1();
				String ne1 = accessLinkForm.getNe1();
				String tp1 = accessLinkForm.getTp1();
				String n2 = accessLinkForm.getN2();
				String ne2 = accessLinkForm.getNe2();
				String tp2 = accessLinkForm.getTp2();
				String type = accessLinkForm.getType();
				String attachmentid = accessLinkForm.getAttachmentid();
                // new Boolean(String) is true only for "true" in any letter case, so "TRUE" gives
                // true, while "yes", "1", an empty string or null all give false.
                boolean attach =  new Boolean(accessLinkForm.getAttach()).booleanValue();
				String portmode = accessLinkForm.getPortmode();
				String network = accessLinkForm.getNetwork();
				String roles = accessLinkForm.getRoles();
				String oldtype = accessLinkForm.getOldtype();
				String nnmi_uuid = accessLinkForm.getNnmi_uuid();
				String nnmi_id = accessLinkForm.getNnmi_id();
				Date nnmi_lastupdatedata;

				// Kept local because SimpleDateFormat is not thread-safe. Example input:
				// "05-03-2020 14:30:00"; HH is the 24-hour field.
				SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				try {
                                    // A null or empty date string gives a null date without
                                    // parsing, so the pattern is applied only to text that is
                                    // actually present.
                                    nnmi_lastupdatedata = accessLinkForm.getNnmi_lastupdatedata()!=null && !accessLinkForm.getNnmi_lastupdatedata().equals("") ?sdf.parse(accessLinkForm.getNnmi_lastupdatedata()):null;
				} catch (Exception e) {
				    // Any parse failure, such as text in a different pattern, leaves the date null
				    // instead of letting ParseException abort the request.
				    nnmi_lastupdatedata=null;
                                }

				// create bean attribute
				AccessLink accessLink = new AccessLink();
				accessLink.setLinkid(linkid);
				accessLink.setName(name);
				accessLink.setN1(n1);
				accessLink.setNe1(ne1);
				accessLink.setTp1(tp1);
				accessLink.setN2(n2);
				accessLink.setNe2(ne2);
				accessLink.setTp2(tp2);
				accessLink.setType(type);
				accessLink.setAttachmentid(attachmentid);
                                accessLink.setAttach(attach);
				accessLink.setPortmode(portmode);
				accessLink.setNetwork(network);
				accessLink.setRoles(roles);
				accessLink.setOldtype(oldtype);
				accessLink.setNnmi_uuid(nnmi_uuid);
				accessLink.setNnmi_id(nnmi_id);
				accessLink.setNnmi_lastupdatedata(nnmi_lastupdatedata);

				// The request copy feeds the page rendered by the success forward, and the session
				// copy stays for later requests, replacing any AccessLink stored earlier in the
				// same session.
				request.setAttribute("AccessLink",accessLink);
				request.getSession().setAttribute("AccessLink",accessLink);

				return mapping.findForward("success");

			} catch (SQLException e) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
				// String.valueOf turns a null message into the text "null" instead of throwing,
				// and newlines become spaces so the message stays on one line.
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

			// This line is reached only after an SQLException, once finally has closed any
			// connection that was opened.
			return mapping.findForward(failure);

		} else {

			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			// A non-empty name that InventoryTreeServlet cannot resolve is reported under a
			// different message key from the empty-name case.
			request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
			return mapping.findForward(failure);

		}
	}

}
