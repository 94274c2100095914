/*
 * Prepares the create form for a link. For a logged-in session it looks up the data source named
 * by the datasource parameter, opens a connection and copies the submitted LinkForm fields into a
 * new Link. It resolves NE1, TP1, type, network, NE2, TP2 and roles through list-of-values calls
 * on that Link. Each call returns a map whose value entry is written to both the Link and the
 * form, and whose label and listOfValues entries become request attributes. Values resolved
 * earlier feed later calls, so the order of the lookups matters. The Link is kept in the request
 * and the session under "Link", and the result is a success, failure or nullSession forward.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Link;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormLinkAction extends Action implements LinkConstants {
	public CreationFormLinkAction() {
	}

	/**
	 * Returns nullSession when the session has no user, and failure for an empty or unknown data
	 * source or an SQLException. It returns success once every lookup finishes. Any other
	 * exception propagates after the finally block has closed the connection.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException {
		// Only sessions with a logged-in user may proceed
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {
			String forward = "failure";
			/* to call the right struts-config.xml in result processing */
			Connection con = null;
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			Date aDate = null;

			try {
				LinkForm linkForm = (LinkForm) form;
				// A missing form is replaced by a fresh one so the getters below can still be
				// called.
				if (linkForm == null) {
					linkForm = new LinkForm();
				}

				getResources(request);

				String sDataSource = request.getParameter("datasource");
				// An absent or empty parameter returns failure at once, leaving the message key
				// and the request URI in the request; the finally block still runs, with no
				// connection open.
				if ((sDataSource == null) || sDataSource.equals("")) {
					forward = "failure";

					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					ActionForward returned;
					returned = mapping.findForward(forward);
					return returned;
				}

				DataSource dataSource;
				dataSource = InventoryTreeServlet.getDatasource(sDataSource);
				// A name that InventoryTreeServlet does not resolve gives null and falls to the
				// else branch with its own message key.
				if (dataSource != null) {
					con = dataSource.getConnection();

					String OldLinkid = linkForm.getLinkid();
					String OldName = linkForm.getName();
					String OldN1 = linkForm.getN1();
					String OldNe1 = linkForm.getNe1();
					String OldTp1 = linkForm.getTp1();
					String Oldtype = linkForm.getOldtype();
					String OldType = linkForm.getType();
					// new Boolean(String) is true only for the text true in any letter case; null
					// or any other text yields false.
					boolean OldAttach = new Boolean(linkForm.getAttach()).booleanValue();
					String OldNetwork = linkForm.getNetwork();
					String OldN2 = linkForm.getN2();
					String OldNe2 = linkForm.getNe2();
					String OldTp2 = linkForm.getTp2();
					String OldPortmode = linkForm.getPortmode();
					String OldRoles = linkForm.getRoles();
					String OldNNMi_uuid = linkForm.getNnmi_uuid();
					String OldNNMi_id = linkForm.getNnmi_id();

					try {
						// A missing or empty update time leaves the date null, and text not
						// matching dd-MM-yyyy HH:mm:ss is caught and also gives null, so a bad
						// date never fails the request.
						aDate = (linkForm.getNnmi_lastupdatedata() != null)
								&& !linkForm.getNnmi_lastupdatedata().equals("") ? dateFormat.parse(linkForm
								.getNnmi_lastupdatedata()) : null;
					} catch (Exception e) {
						aDate = null;
					}

					Link Link = new Link();
					Link.setLinkid(OldLinkid);
					Link.setName(OldName);
					Link.setN1(OldN1);

					// The resolved NE1 value is passed on to the TP1, type, network and NE2
					// lookups, so this lookup must run first.
					HashMap ne1HashMap = Link.ne1ListOfValues(con, OldNe1);
					String ne1ShowValue = (String) (ne1HashMap.get("value"));
					String ne1LabelToDisplay = (String) (ne1HashMap.get("label"));
					ArrayList ne1TreeMap = (ArrayList) (ne1HashMap.get("listOfValues"));

					Link.setNe1(ne1ShowValue);
					linkForm.setNe1(ne1ShowValue);
					request.setAttribute("NE1ShowValue", ne1LabelToDisplay);
					request.setAttribute("NE1ListOfValues", ne1TreeMap);

					HashMap tp1HashMap = Link.tp1ListOfValues(con, OldTp1, OldLinkid, ne1ShowValue, OldAttach, OldType,
							OldNetwork, OldTp1);
					String tp1ShowValue = (String) (tp1HashMap.get("value"));
					String tp1LabelToDisplay = (String) (tp1HashMap.get("label"));
					ArrayList tp1TreeMap = (ArrayList) (tp1HashMap.get("listOfValues"));

					Link.setTp1(tp1ShowValue);
					linkForm.setTp1(tp1ShowValue);
					request.setAttribute("TP1ShowValue", tp1LabelToDisplay);
					request.setAttribute("TP1ListOfValues", tp1TreeMap);

					Link.setOldtype(Oldtype);

					// Type is resolved before network, NE2 and TP2 because its resolved value is
					// an argument to each of them.
					HashMap typeHashMap = Link.typeListOfValues(con, OldType, OldLinkid, ne1ShowValue, OldAttach, OldType,
							OldNetwork, OldNe2);
					String typeShowValue = (String) (typeHashMap.get("value"));
					String typeLabelToDisplay = (String) (typeHashMap.get("label"));
					ArrayList typeTreeMap = (ArrayList) (typeHashMap.get("listOfValues"));

					Link.setType(typeShowValue);
					linkForm.setType(typeShowValue);
					request.setAttribute("TypeShowValue", typeLabelToDisplay);
					request.setAttribute("TypeListOfValues", typeTreeMap);

					Link.setAttach(OldAttach);

					// The resolved network value feeds the NE2 and TP2 lookups below.
					HashMap networkHashMap = Link.networkListOfValues(con, OldNetwork, OldLinkid, ne1ShowValue, OldAttach,
							typeShowValue, OldNetwork, OldNe2);
					String networkShowValue = (String) (networkHashMap.get("value"));
					String networkLabelToDisplay = (String) (networkHashMap.get("label"));
					ArrayList networkTreeMap = (ArrayList) (networkHashMap.get("listOfValues"));
					Link.setNetwork(networkShowValue);
					linkForm.setNetwork(networkShowValue);
					request.setAttribute("NetworkShowValue", networkLabelToDisplay);
					request.setAttribute("NetworkListOfValues", networkTreeMap);

					Link.setN2(OldN2);

					HashMap ne2HashMap = Link.ne2ListOfValues(con, OldNe2, OldLinkid, ne1ShowValue, OldAttach, typeShowValue,
							networkShowValue, OldNe2);
					String ne2ShowValue = (String) (ne2HashMap.get("value"));
					String ne2LabelToDisplay = (String) (ne2HashMap.get("label"));
					ArrayList ne2TreeMap = (ArrayList) (ne2HashMap.get("listOfValues"));

					Link.setNe2(ne2ShowValue);
					linkForm.setNe2(ne2ShowValue);
					request.setAttribute("NE2ShowValue", ne2LabelToDisplay);
					request.setAttribute("NE2ListOfValues", ne2TreeMap);

					// TP2 is chosen against the resolved NE2 rather than NE1, so it must follow
					// the NE2 lookup.
					HashMap tp2HashMap = Link.tp2ListOfValues(con, OldTp2, OldLinkid, ne2ShowValue, OldAttach,
							typeShowValue, networkShowValue, OldTp2);
					String tp2ShowValue = (String) (tp2HashMap.get("value"));
					String tp2LabelToDisplay = (String) (tp2HashMap.get("label"));
					ArrayList tp2TreeMap = (ArrayList) (tp2HashMap.get("listOfValues"));

					Link.setTp2(tp2ShowValue);
					linkForm.setTp2(tp2ShowValue);
					request.setAttribute("TP2ShowValue", tp2LabelToDisplay);
					request.setAttribute("TP2ListOfValues", tp2TreeMap);

					Link.setPortmode(OldPortmode);

					// Roles take both resolved end elements, so this lookup comes after NE1 and
					// NE2.
					HashMap rolesHashMap = Link.rolesListOfValues(con, OldRoles, ne1ShowValue, ne2ShowValue);
					String rolesShowValue = (String) (rolesHashMap.get("value"));
					String rolesLabelToDisplay = (String) (rolesHashMap.get("label"));
					ArrayList rolesTreeMap = (ArrayList) (rolesHashMap.get("listOfValues"));

					Link.setRoles(rolesShowValue);
					linkForm.setRoles(rolesShowValue);
					request.setAttribute("RolesShowValue", rolesLabelToDisplay);
					request.setAttribute("RolesListOfValues", rolesTreeMap);

					Link.setNnmi_uuid(OldNNMi_uuid);
					Link.setNnmi_id(OldNNMi_id);
					Link.setNnmi_lastupdatedata(aDate);

					// The same Link goes into the request for this page and into the session,
					// where it outlives the request.
					request.setAttribute("Link", Link);
					request.getSession().setAttribute("Link", Link);
					forward = "success";
				} else {
					forward = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				}
			} catch (SQLException ex) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// String.valueOf turns a null message into the text null, and newlines become
				// spaces so the message stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));
			} finally {
				// Closing here releases the connection on every path out of the try, including the
				// early return; a close error is ignored so it cannot change the chosen forward.
				try {
					if (con != null)
						con.close();
				} catch (Exception exc) {
				}
			}
			ActionForward returned;
			returned = mapping.findForward(forward);
			return returned;

		}
		return mapping.findForward("nullSession");
	}
}
