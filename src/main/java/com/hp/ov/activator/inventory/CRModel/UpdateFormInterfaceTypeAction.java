/*
 * Loads a stored interface type for an edit form, lays any non-empty submitted values over the
 * stored ones, and hands the result to the page. The single execute method checks for a logged-in
 * session, resolves a named datasource from the request, looks the record up by key, then writes
 * each merged field into both the record and the form bean. The vendor goes through a
 * list-of-values lookup whose value, label and option list are placed on the request. The merged
 * record is stored under one name in both request and session, and any opened connection is closed
 * in the finally block.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.InterfaceType;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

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

public class UpdateFormInterfaceTypeAction extends Action implements InterfaceTypeConstants {

	/**
	* This method is used when we want to update an form InterfaceType.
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
			InterfaceType interfacetype = null;
			// The _pk_ request parameter takes priority; the form's interface type name is the key
			// only when _pk_ is missing or empty.
			String pk = request.getParameter("_pk_");

			try {
				InterfaceTypeForm interfacetypeForm = (InterfaceTypeForm) form;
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
					pk = interfacetypeForm.getInterfacetypename() ;
				interfacetype = InterfaceType.findByPrimaryKey( c,pk);
			    // The hash is taken from the record as loaded, before any form values are merged
			    // into it.
			    request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(interfacetype)));
				if(interfacetype == null) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					// A missing record uses its own not-found forward instead of failure.
					return mapping.findForward("not-found");
				}

				String interfacetypename = interfacetype.getInterfacetypename();
				String generictype = interfacetype.getGenerictype();
				String description = interfacetype.getDescription();
				String vendor = interfacetype.getVendor();

				// Non-empty form values override the stored ones
				try {
					// Each merge sits in its own try, so an exception from one getter keeps that
					// field's stored value and the other fields still merge; for example, an empty
					// form name with stored name "eth" keeps "eth".
					interfacetypename = (interfacetypeForm.getInterfacetypename() != null && !interfacetypeForm.getInterfacetypename().equals("")
						? interfacetypeForm.getInterfacetypename() : interfacetypename);
				}
				catch(Exception ee) {
				}
				try {
					generictype = (interfacetypeForm.getGenerictype() != null && !interfacetypeForm.getGenerictype().equals("")
						? interfacetypeForm.getGenerictype() : generictype);
				}
				catch(Exception ee) {
				}
				try {
					description = (interfacetypeForm.getDescription() != null && !interfacetypeForm.getDescription().equals("")
						? interfacetypeForm.getDescription() : description);
				}
				catch(Exception ee) {
				}
				try {
					vendor = (interfacetypeForm.getVendor() != null && !interfacetypeForm.getVendor().equals("") ? interfacetypeForm.getVendor() : vendor);
				}
				catch(Exception ee) {
				}
				interfacetype.setInterfacetypename(interfacetypename);
				// The form bean gets back the merged value as a string, or null when neither the
				// form nor the store had one, so the page shows what the record now holds.
				if(interfacetypename != null && true)
					interfacetypeForm.setInterfacetypename("" + interfacetypename);
				else
					interfacetypeForm.setInterfacetypename(null);
				interfacetype.setGenerictype(generictype);
				if(generictype != null && true)
					interfacetypeForm.setGenerictype("" + generictype);
				else
					interfacetypeForm.setGenerictype(null);
				interfacetype.setDescription(description);
				if(description != null && true)
					interfacetypeForm.setDescription("" + description);
				else
					interfacetypeForm.setDescription(null);

				// The record and form take the lookup's "value" entry, not the merged vendor
				// directly; "label" and "listOfValues" go to the VendorShowValue and
				// VendorListOfValues request attributes.
				HashMap vendorListOfValuesHashMap = InterfaceType.vendorListOfValues(c,vendor);
				String vendorValue = (String) vendorListOfValuesHashMap.get("value");
				String vendorLabel = (String) vendorListOfValuesHashMap.get("label");
				ArrayList vendorList = (ArrayList) vendorListOfValuesHashMap.get("listOfValues");
				interfacetype.setVendor(vendorValue);
				interfacetypeForm.setVendor(vendorValue);
				request.setAttribute("VendorShowValue", vendorLabel);
				request.setAttribute("VendorListOfValues", vendorList);

				request.setAttribute("InterfaceType", interfacetype);
				// The session copy outlives this request and is replaced each time this action
				// runs for another interface type.
				request.getSession().setAttribute("InterfaceType", interfacetype);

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
