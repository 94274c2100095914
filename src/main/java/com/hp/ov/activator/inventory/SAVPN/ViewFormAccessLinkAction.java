/*
 * Loads one access link by its id for display. It first checks that the session holds a user, then
 * resolves the named datasource, opens a connection and fetches the AccessLink record. For each of
 * NE1, TP1, NE2, TP2, type, network and roles it asks AccessLink for a map holding the stored
 * value, a display label and a list of choices. The value is written into both the bean and the
 * form, and the label and list become request attributes for the page. The loaded bean is
 * published as "AccessLink", the method ends on the forward "nullSession", "failure", "not-found"
 * or "success", and an opened connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.ViewFormLinkAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AccessLink;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormAccessLinkAction extends ViewFormLinkAction implements
		AccessLinkConstants {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {

		// A session without a "user" attribute goes to "nullSession" before any parameter is read
		// or connection opened.
		if ((request.getSession() == null)
				|| (request.getSession().getAttribute("user") == null)) {
			return (mapping.findForward("nullSession"));
		}

		Connection con = null;
		// Starts as "failure" so that any path that never reaches an explicit assignment ends on
		// the failure forward.
		String forward = "failure";

		try {

			// The cast expects the mapping to bind an AccessLinkForm; any other form type throws
			// ClassCastException, which is not caught here and leaves execute.
			AccessLinkForm accessLinkForm = (AccessLinkForm) form;
			getResources(request);

			// Validate the datasource parameter
			String datasource = request.getParameter("datasource");
			// A missing and an empty parameter both take this branch; the return sits inside try,
			// so finally still runs, with con still null.
			if (datasource == null || datasource.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.empty.errorMessage");
				return (mapping.findForward(forward));
			}

			// A null result means the name is unknown and is handled by the else branch below with
			// its own message.
			DataSource ds = InventoryTreeServlet.getDatasource(datasource);
			if (ds != null) {

				con = ds.getConnection();

				// An id placed in the request by an earlier step takes priority; the form's linkid
				// is used only when that attribute is null or empty.
				String linkId = (String) request.getAttribute("LinkId");

				if (linkId == null || linkId.equals("")) {
					linkId = accessLinkForm.getLinkid();
				}

				AccessLink accessLink = AccessLink.findByPrimaryKey(con, linkId);

				// A null bean is reported through the "not-found" forward, while a SQLException
				// from the lookup goes to the catch block instead.
				if (accessLink == null) {
					forward = "not-found";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"jsp.sql.notfound.error");
				} else {
					// Propagate the properties of the AccessLink bean to
					// the ActionForm bean

					String linkid = accessLink.getLinkid();
					String name = accessLink.getName();
					String n1 = accessLink.getN1();
					String ne1 = accessLink.getNe1();
					String tp1 = accessLink.getTp1();
					String n2 = accessLink.getN2();
					String ne2 = accessLink.getNe2();
					String tp2 = accessLink.getTp2();
					String type = accessLink.getType();
					String attachmentid = accessLink.getAttachmentid();
					boolean attach = accessLink.getAttach();
					String portmode = accessLink.getPortmode();
					String network = accessLink.getNetwork();
					String roles = accessLink.getRoles();
					String oldtype = accessLink.getOldtype();
					String nnmi_uuid = accessLink.getNnmi_uuid();
					String nnmi_id = accessLink.getNnmi_id();
					Date nnmi_lastupdatedata = accessLink
							.getNnmi_lastupdatedata_as_date();

					accessLink.setLinkid(linkid);
					accessLink.setName(name);
					accessLink.setN1(n1);

					// Each lookup map is read by the keys "value", "label" and "listOfValues"; the
					// value replaces the raw ne1 in both bean and form, so the page and a later
					// submit see the same selection.
					HashMap hmNE1 = AccessLink.ne1ListOfValuesByPrimaryKey(con,
							ne1);
					ne1 = (String) hmNE1.get("value");
					String ne1ShowValue = (String) hmNE1.get("label");
					ArrayList ne1ListOfValues = (ArrayList) hmNE1
							.get("listOfValues");
					accessLink.setNe1(ne1);
					accessLinkForm.setNe1(ne1);
					request.setAttribute("NE1ShowValue", ne1ShowValue);
					request.setAttribute("NE1ListOfValues", ne1ListOfValues);

					HashMap hmTP1 = AccessLink.tp1ListOfValuesByPrimaryKey(con,
							tp1);
					tp1 = (String) hmTP1.get("value");
					String tp1ShowValue = (String) hmTP1.get("label");
					ArrayList tp1ListOfValues = (ArrayList) hmTP1
							.get("listOfValues");
					accessLink.setTp1(tp1);
					accessLinkForm.setTp1(tp1);
					request.setAttribute("TP1ShowValue", tp1ShowValue);
					request.setAttribute("TP1ListOfValues", tp1ListOfValues);

					accessLink.setN2(n2);

					HashMap hmNE2 = AccessLink.ne2ListOfValuesByPrimaryKey(con,
							ne2);
					ne2 = (String) hmNE2.get("value");
					String ne2ShowValue = (String) hmNE2.get("label");
					ArrayList ne2ListOfValues = (ArrayList) hmNE2
							.get("listOfValues");
					accessLink.setNe2(ne2);
					accessLinkForm.setNe2(ne2);
					request.setAttribute("NE2ShowValue", ne2ShowValue);
					request.setAttribute("NE2ListOfValues", ne2ListOfValues);

					HashMap hmTP2 = AccessLink.tp2ListOfValuesByPrimaryKey(con,
							tp2);
					tp2 = (String) hmTP2.get("value");
					String tp2ShowValue = (String) hmTP2.get("label");
					ArrayList tp2ListOfValues = (ArrayList) hmTP2
							.get("listOfValues");
					accessLink.setTp2(tp2);
					accessLinkForm.setTp2(tp2);
					request.setAttribute("TP2ShowValue", tp2ShowValue);
					request.setAttribute("TP2ListOfValues", tp2ListOfValues);

					// Type, network and roles follow the NE1 pattern on the same connection, so
					// every lookup must finish before finally closes it.
					HashMap hmtype = AccessLink.typeListOfValuesByPrimaryKey(con, type);
					type = (String) hmtype.get("value");
					String typeShowValue = (String) hmtype.get("label");
					ArrayList typeListOfValues = (ArrayList) hmtype.get("listOfValues");
					accessLink.setType(type);
					accessLinkForm.setType(type);
					request.setAttribute("TypeShowValue", typeShowValue);
					request.setAttribute("TypeListOfValues", typeListOfValues);

					accessLink.setAttachmentid(attachmentid);
					accessLink.setAttach(attach);
					accessLink.setPortmode(portmode);

					HashMap hmnetwork = AccessLink.networkListOfValuesByPrimaryKey(con, network);
					network = (String) hmnetwork.get("value");
					String networkShowValue = (String) hmnetwork.get("label");
					ArrayList networkListOfValues = (ArrayList) hmnetwork.get("listOfValues");
					accessLink.setNetwork(network);
					accessLinkForm.setNetwork(network);
					request.setAttribute("NetworkShowValue", networkShowValue);
					request.setAttribute("NetworkListOfValues",
						networkListOfValues);

					HashMap hmroles = AccessLink.rolesListOfValuesByPrimaryKey(con, roles);
					roles = (String) hmroles.get("value");
					String rolesShowValue = (String) hmroles.get("label");
					ArrayList rolesListOfValues = (ArrayList) hmroles.get("listOfValues");
					accessLink.setRoles(roles);
					accessLinkForm.setRoles(roles);
					request.setAttribute("RolesShowValue", rolesShowValue);
					request.setAttribute("RolesListOfValues", rolesListOfValues);

					accessLink.setOldtype(oldtype);
					accessLink.setNnmi_uuid(nnmi_uuid);
					accessLink.setNnmi_id(nnmi_id);
					accessLink.setNnmi_lastupdatedata(nnmi_lastupdatedata);

					// Published after all setters so the page receives the bean with the looked-up
					// values in place.
					request.setAttribute("AccessLink", accessLink);

					forward = "success";

				} // end else AccessLink != null

			} else {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.not_found_in_session.errorMessage");
			}

		} catch (SQLException e) {
			forward = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf turns a null message into the text "null" instead of failing, and
			// newlines become spaces so the message stays on one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace(
					'\n', ' '));

		} finally {
			// Errors from close are discarded so they cannot replace the forward already chosen.
			try {
				if (con != null)
					con.close();
			} catch (Exception e1) {
			}
		}

		return (mapping.findForward(forward));

	}

}
