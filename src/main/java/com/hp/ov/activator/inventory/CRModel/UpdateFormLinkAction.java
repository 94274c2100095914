/*
 * Loads a stored network link for an edit form, lays any non-empty submitted values over the
 * stored ones, and hands the result to the page. The execute method checks for a logged-in
 * session, resolves a named datasource, finds the link by key, and merges each field. Several
 * fields then pass through list-of-values lookups in a fixed order: ne1 is resolved before the tp1
 * and type lookups that take its value, and ne2, type and network are resolved before the tp2
 * lookup. Each lookup's value, label and option list go to the record, the form and the request,
 * and the merged link is stored in both request and session.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Link;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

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

public class UpdateFormLinkAction extends Action implements LinkConstants {

	/**
	* This method is used when we want to update an form Link.
	*/
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException, ParseException {
		// A session without a "user" attribute goes to the nullSession forward without touching
		// the database.
		if (request.getSession() != null && request.getSession().getAttribute("user") != null) {
			// Starts as failure so that a caught SQLException ends on the failure forward, with
			// the error attributes set below.
			String forwardTo = "failure";
			Connection c = null;
			// Created per request, so the formatter is never shared between threads; the pattern
			// puts day, month and four-digit year before a 24-hour time.
			SimpleDateFormat dtf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			Link link = null;
			// The _pk_ request parameter takes priority; the form's link id is the key only when
			// _pk_ is missing or empty.
			String pk = request.getParameter("_pk_");

			try {
				LinkForm linkForm = (LinkForm) form;
				getResources(request);
				
				// Get datasourceName from request
				String datasourceName = request.getParameter("datasource");
				
				// A missing or empty datasource name returns before any connection is opened, so
				// the finally block has nothing to close.
				if(null == datasourceName || datasourceName.equals("")) {
					forwardTo="failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
					return mapping.findForward(forwardTo);
				}
				
				// If the name does not resolve to a datasource, forwardTo is still "failure", so
				// the page gets the not-found-in-session message.
				DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
				if (ds != null) {
					c = ds.getConnection();     
				} else {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					return mapping.findForward(forwardTo);
				}

				if(null == pk || pk.equals(""))
					pk = linkForm.getLinkid() ;
				link = Link.findByPrimaryKey( c,pk);
			    // The hash is taken from the link as loaded, before any form values are merged
			    // into it.
			    request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(link)));
				if(link == null) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					// A missing link uses its own not-found forward instead of failure.
					return mapping.findForward("not-found");
				}

				String linkid = link.getLinkid();
				String name = link.getName();
				String n1 = link.getN1();
				String ne1 = link.getNe1();
				String tp1 = link.getTp1();
				String oldtype = link.getOldtype();
				String type = link.getType();
				// The stored flag is a primitive boolean, while the form supplies attach as a
				// string that is parsed below.
				boolean attach = link.getAttach();
				String network = link.getNetwork();
				String n2 = link.getN2();
				String ne2 = link.getNe2();
				String tp2 = link.getTp2();
				String portmode = link.getPortmode();
				String roles = link.getRoles();
				String nnmi_uuid = link.getNnmi_uuid();
				String nnmi_id = link.getNnmi_id();
				Date nnmi_lastupdatedata = link.getNnmi_lastupdatedata_as_date();

				// Non-empty form values override the stored ones
				try {
					// Each merge sits in its own try, so an exception from one getter keeps that
					// field's stored value and the rest still merge.
					linkid = (linkForm.getLinkid() != null && !linkForm.getLinkid().equals("")
						? linkForm.getLinkid() : linkid);
				}
				catch(Exception ee) {
				}
				try {
					name = (linkForm.getName() != null && !linkForm.getName().equals("")
						? linkForm.getName() : name);
				}
				catch(Exception ee) {
				}
				try {
					n1 = (linkForm.getN1() != null && !linkForm.getN1().equals("")
						? linkForm.getN1() : n1);
				}
				catch(Exception ee) {
				}
				try {
					ne1 = (linkForm.getNe1() != null && !linkForm.getNe1().equals("") ? linkForm.getNe1() : ne1);
				}
				catch(Exception ee) {
				}
				try {
					tp1 = (linkForm.getTp1() != null && !linkForm.getTp1().equals("") ? linkForm.getTp1() : tp1);
				}
				catch(Exception ee) {
				}
				try {
					oldtype = (linkForm.getOldtype() != null && !linkForm.getOldtype().equals("")
						? linkForm.getOldtype() : oldtype);
				}
				catch(Exception ee) {
				}
				try {
					type = (linkForm.getType() != null && !linkForm.getType().equals("") ? linkForm.getType() : type);
				}
				catch(Exception ee) {
				}
				try {
					// Unlike the other fields, attach checks only for null: new Boolean(String)
					// yields true only for "true" in any case, so an empty string or "yes" sets
					// false instead of keeping the stored flag.
					attach = (linkForm.getAttach() != null ? new Boolean(linkForm.getAttach()).booleanValue() : attach);
				}
				catch(Exception ee) {
				}
				try {
					network = (linkForm.getNetwork() != null && !linkForm.getNetwork().equals("")
						? linkForm.getNetwork() : network);
				}
				catch(Exception ee) {
				}
				try {
					n2 = (linkForm.getN2() != null && !linkForm.getN2().equals("")
						? linkForm.getN2() : n2);
				}
				catch(Exception ee) {
				}
				try {
					ne2 = (linkForm.getNe2() != null && !linkForm.getNe2().equals("") ? linkForm.getNe2() : ne2);
				}
				catch(Exception ee) {
				}
				try {
					tp2 = (linkForm.getTp2() != null && !linkForm.getTp2().equals("") ? linkForm.getTp2() : tp2);
				}
				catch(Exception ee) {
				}
				try {
					portmode = (linkForm.getPortmode() != null && !linkForm.getPortmode().equals("")
						? linkForm.getPortmode() : portmode);
				}
				catch(Exception ee) {
				}
				try {
					roles = (linkForm.getRoles() != null && !linkForm.getRoles().equals("")
						? linkForm.getRoles() : roles);
				}
				catch(Exception ee) {
				}
				try {
					nnmi_uuid = (linkForm.getNnmi_uuid() != null && !linkForm.getNnmi_uuid().equals("")
						? linkForm.getNnmi_uuid() : nnmi_uuid);
				}
				catch(Exception ee) {
				}
				try {
					nnmi_id = (linkForm.getNnmi_id() != null && !linkForm.getNnmi_id().equals("")
						? linkForm.getNnmi_id() : nnmi_id);
				}
				catch(Exception ee) {
				}
				link.setLinkid(linkid);
				// The form bean gets back the merged value as a string, or null when neither form
				// nor store had one.
				if(linkid != null && true)
					linkForm.setLinkid("" + linkid);
				else
					linkForm.setLinkid(null);
				link.setName(name);
				if(name != null && true)
					linkForm.setName("" + name);
				else
					linkForm.setName(null);
				link.setN1(n1);
				if(n1 != null && true)
					linkForm.setN1("" + n1);
				else
					linkForm.setN1(null);

				// ne1 is resolved first because the tp1 and type lookups below take its resolved
				// value; the record and form take the lookup's "value" entry, not the typed ne1.
				HashMap ne1ListOfValuesHashMap = Link.ne1ListOfValuesByPrimaryKey(c,ne1);
				String ne1Value = (String) ne1ListOfValuesHashMap.get("value");
				String ne1Label = (String) ne1ListOfValuesHashMap.get("label");
				ArrayList ne1List = (ArrayList) ne1ListOfValuesHashMap.get("listOfValues");
				link.setNe1(ne1Value);
				linkForm.setNe1(ne1Value);
				request.setAttribute("NE1ShowValue", ne1Label);
				request.setAttribute("NE1ListOfValues", ne1List);

				// The tp1 options depend on the link id, resolved ne1, attach flag and the merged
				// type and network; tp1 is passed both as the current value and as the final
				// argument.
				HashMap tp1ListOfValuesHashMap = Link.tp1ListOfValues(c,tp1,linkid,ne1Value,attach,type,network,tp1);
				String tp1Value = (String) tp1ListOfValuesHashMap.get("value");
				String tp1Label = (String) tp1ListOfValuesHashMap.get("label");
				ArrayList tp1List = (ArrayList) tp1ListOfValuesHashMap.get("listOfValues");
				link.setTp1(tp1Value);
				linkForm.setTp1(tp1Value);
				request.setAttribute("TP1ShowValue", tp1Label);
				request.setAttribute("TP1ListOfValues", tp1List);
				link.setOldtype(oldtype);
				if(oldtype != null && true)
					linkForm.setOldtype("" + oldtype);
				else
					linkForm.setOldtype(null);

				// The type lookup takes the resolved ne1 but the merged ne2, since ne2 is resolved
				// only further down.
				HashMap typeListOfValuesHashMap = Link.typeListOfValues(c,type,linkid,ne1Value,attach,type,network,ne2);
				String typeValue = (String) typeListOfValuesHashMap.get("value");
				String typeLabel = (String) typeListOfValuesHashMap.get("label");
				ArrayList typeList = (ArrayList) typeListOfValuesHashMap.get("listOfValues");
				link.setType(typeValue);
				linkForm.setType(typeValue);
				request.setAttribute("TypeShowValue", typeLabel);
				request.setAttribute("TypeListOfValues", typeList);
				link.setAttach(attach);
				// The form gets the flag back as "true" or "false".
				linkForm.setAttach("" + attach);

				// The network lookup's value replaces the merged network; tp1 above saw the merged
				// one, and tp2 below sees the resolved one.
				HashMap networkListOfValuesHashMap = Link.networkListOfValuesByPrimaryKey(c,network);
				String networkValue = (String) networkListOfValuesHashMap.get("value");
				String networkLabel = (String) networkListOfValuesHashMap.get("label");
				ArrayList networkList = (ArrayList) networkListOfValuesHashMap.get("listOfValues");
				link.setNetwork(networkValue);
				linkForm.setNetwork(networkValue);
				request.setAttribute("NetworkShowValue", networkLabel);
				request.setAttribute("NetworkListOfValues", networkList);
				link.setN2(n2);
				if(n2 != null && true)
					linkForm.setN2("" + n2);
				else
					linkForm.setN2(null);

				// ne2 must be resolved before the tp2 lookup, which takes ne2Value.
				HashMap ne2ListOfValuesHashMap = Link.ne2ListOfValuesByPrimaryKey(c,ne2);
				String ne2Value = (String) ne2ListOfValuesHashMap.get("value");
				String ne2Label = (String) ne2ListOfValuesHashMap.get("label");
				ArrayList ne2List = (ArrayList) ne2ListOfValuesHashMap.get("listOfValues");
				link.setNe2(ne2Value);
				linkForm.setNe2(ne2Value);
				request.setAttribute("NE2ShowValue", ne2Label);
				request.setAttribute("NE2ListOfValues", ne2List);

				// tp2 depends on the resolved ne2, type and network values, so moving this call
				// above those lookups would change the options it returns.
				HashMap tp2ListOfValuesHashMap = Link.tp2ListOfValues(c,tp2,linkid,ne2Value,attach,typeValue,networkValue,tp2);
				String tp2Value = (String) tp2ListOfValuesHashMap.get("value");
				String tp2Label = (String) tp2ListOfValuesHashMap.get("label");
				ArrayList tp2List = (ArrayList) tp2ListOfValuesHashMap.get("listOfValues");
				link.setTp2(tp2Value);
				linkForm.setTp2(tp2Value);
				request.setAttribute("TP2ShowValue", tp2Label);
				request.setAttribute("TP2ListOfValues", tp2List);
				link.setPortmode(portmode);
				if(portmode != null && true)
					linkForm.setPortmode("" + portmode);
				else
					linkForm.setPortmode(null);

				// The roles lookup's "value" entry replaces the merged roles on both the record
				// and the form.
				HashMap rolesListOfValuesHashMap = Link.rolesListOfValuesByPrimaryKey(c,roles);
				String rolesValue = (String) rolesListOfValuesHashMap.get("value");
				String rolesLabel = (String) rolesListOfValuesHashMap.get("label");
				ArrayList rolesList = (ArrayList) rolesListOfValuesHashMap.get("listOfValues");
				link.setRoles(rolesValue);
				linkForm.setRoles(rolesValue);
				request.setAttribute("RolesShowValue", rolesLabel);
				request.setAttribute("RolesListOfValues", rolesList);
				link.setNnmi_uuid(nnmi_uuid);
				if(nnmi_uuid != null && true)
					linkForm.setNnmi_uuid("" + nnmi_uuid);
				else
					linkForm.setNnmi_uuid(null);
				link.setNnmi_id(nnmi_id);
				if(nnmi_id != null && true)
					linkForm.setNnmi_id("" + nnmi_id);
				else
					linkForm.setNnmi_id(null);
				// The timestamp is never taken from the form and keeps the stored date. The form
				// gets it written with dtf, or an empty string when the date is absent; form.jsp
				// shows the item's date as the screens write it, empty for none.
				link.setNnmi_lastupdatedata(nnmi_lastupdatedata);
				linkForm.setNnmi_lastupdatedata(nnmi_lastupdatedata != null ? dtf.format(nnmi_lastupdatedata) : "");

				request.setAttribute("Link", link);
				// The session copy outlives this request and is replaced each time this action
				// runs for another link.
				request.getSession().setAttribute("Link", link);

				forwardTo = "success";
			}
			catch(SQLException sqle) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// String.valueOf turns a null message into "null", and newlines become spaces so
				// the message stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			}
			finally {
				// Failures while closing are swallowed so they cannot replace the chosen forward.
				try {
					if(c != null)
						c.close();
				}
				catch(Exception eee) {
				}
			}

			return mapping.findForward(forwardTo);
		}
		else
			return mapping.findForward("nullSession");
	}
}
