/*
 * Prepares an update form for one memory type record, identified by memory type, OS and type.
 * After checking for a logged-in user and a datasource, it loads the record and merges each
 * non-blank form field over the stored value. The OS field is not copied directly: it is resolved
 * through a list-of-values lookup that also supplies a display label and the choices the page
 * offers. The merged record goes into the request and the session, and the forward is success,
 * failure, not-found or nullSession.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.MemoryTypes;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateFormMemoryTypesAction extends Action implements MemoryTypesConstants {

		public ActionForward execute (
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException {
		
		HttpSession session = request.getSession();
		if (session == null || session.getAttribute ("user") == null) 
			return mapping.findForward ("nullSession");
		String forwardString = "failure";
		java.sql.Connection cn = null;
		String datasourceParam = null;
		// An explicit _pk_ parameter takes precedence; otherwise a composite key is built from the
		// form.
		String primaryKeyString = request.getParameter ("_pk_");

		try {
			MemoryTypesForm acform = (MemoryTypesForm) form;
			getResources (request);

			datasourceParam = request.getParameter ("datasource");
			if (datasourceParam == null || datasourceParam.equals("")) {
				forwardString = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI ());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward (forwardString);
			}

			DataSource ds = com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet.getDatasource (datasourceParam);
			if (ds != null) {
				cn = ds.getConnection ();
				if (primaryKeyString == null || primaryKeyString.equals ("")) {
					// The key joins memory type, OS and type with "||", e.g. "M||OS1||T"; the
					// target type is not part of the key.
					primaryKeyString = acform.getMemorytype () + "||" +
									   acform.getOs () + "||" +
									   acform.getType ();
				} //end of if ()
				 
				MemoryTypes bean = MemoryTypes.findByPrimaryKey (cn, primaryKeyString);
				// The hash is computed from the stored record before any form values are merged
				// into it.
				request.setAttribute ("__HASH_CODE", String.valueOf (ActivatorUtils.calculateHashValue(bean)));
				if (bean != null) {

					java.lang.String oid_Memorytype = null;
					java.lang.String oid_Targettype = null;
					java.lang.String oid_Os = null;
					java.lang.String oid_Type = null;
					
					oid_Memorytype = bean.getMemorytype ();
					oid_Targettype = bean.getTargettype ();
					oid_Os = bean.getOs ();
					oid_Type = bean.getType ();
					
					String temp_Memorytype = null;
					String temp_Targettype = null;
					String temp_Os = null;
					String temp_Type = null;
					
					try {
						// Each of the four fields uses the same rule: a non-blank form value wins,
						// while a blank value, a null value or an exception from the getter keeps
						// the stored value.
						temp_Memorytype = (acform.getMemorytype () != null && !acform.getMemorytype ().equals ("")) ? acform.getMemorytype () : oid_Memorytype;
					} catch (Exception e) {
						temp_Memorytype = oid_Memorytype;
					} //end of catch 
					try {
						temp_Targettype = (acform.getTargettype () != null && !acform.getTargettype ().equals ("")) ? acform.getTargettype () : oid_Targettype;
					} catch (Exception e) {
						temp_Targettype = oid_Targettype;
					} //end of catch 
					try {
						temp_Os = (acform.getOs () != null && !acform.getOs ().equals ("")) ? acform.getOs () : oid_Os;
					} catch (Exception e) {
						temp_Os = oid_Os;
					} //end of catch 
					try {
						temp_Type = (acform.getType () != null && !acform.getType ().equals ("")) ? acform.getType () : oid_Type;
					} catch (Exception e) {
						temp_Type = oid_Type;
					} //end of catch



					bean.setMemorytype (temp_Memorytype);
					if (temp_Memorytype != null) {
						acform.setMemorytype ("" + temp_Memorytype);
					} else {
						acform.setMemorytype (null);
					}
					// The target type is merged like the key fields even though it does not take
					// part in the lookup key.
					bean.setTargettype (temp_Targettype);
					if (temp_Targettype != null) {
						acform.setTargettype ("" + temp_Targettype);
					} else {
						acform.setTargettype (null);
					}
					// The merged OS value is passed to a lookup that returns a map with the keys
					// "value", "label" and "listOfValues".
					HashMap OsMap = MemoryTypes.osListOfValuesByPrimaryKey (cn, temp_Os);
					String Os_ListOfValues_value = (String) OsMap.get ("value");
					String Os_ListOfValues_label = (String) OsMap.get ("label");
					ArrayList Os_listOfValues = (ArrayList) OsMap.get ("listOfValues");
					// The record and the form take the OS value returned by the lookup rather than
					// temp_Os itself.
					bean.setOs (Os_ListOfValues_value);
					acform.setOs (Os_ListOfValues_value);
					// The label and the list of choices are exposed to the page under the
					// OSShowValue and OSListOfValues attributes.
					request.setAttribute ("OSShowValue", Os_ListOfValues_label);
					request.setAttribute ("OSListOfValues", Os_listOfValues);
					bean.setType (temp_Type);
					if (temp_Type != null) {
						acform.setType ("" + temp_Type);
					} else {
						acform.setType (null);
					}
					request.setAttribute ("MemoryTypes", bean);
					// The record is also stored in the session under the same name as the request
					// attribute.
					request.getSession ().setAttribute ("MemoryTypes", bean);
					forwardString = "success";
				} else {
					request.setAttribute("ERROR_ACTION", request.getRequestURI ());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return mapping.findForward ("not-found");
				} //end of else
			} else {
				forwardString = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI ());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			} //end of else
		} catch (java.sql.SQLException sqlException) {
			forwardString = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI ());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// Newlines in the driver message become spaces so it stays on one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlException.getMessage ()).replace ('\n', ' '));
		} finally {
			// Closes the connection on every exit from the try block, including the not-found
			// return; close failures are swallowed.
			try {if (cn != null) cn.close ();} catch (Exception ignorable) {}
		} //end of finally
		return mapping.findForward (forwardString);
	}

}
