/*
 * Loads one network-element dataload record by its NE id and exposes it to a view page. A user
 * must be in the session, and a datasource name must be given as a request parameter. The key
 * comes from the NE_Id request attribute, or from the form when that is blank. The ne_id field is
 * resolved through a list-of-values lookup and statename is set back unchanged. The record goes
 * out as the NetworkElementDataloadData attribute with a success forward; other outcomes forward
 * to nullSession, failure or not-found with error attributes.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.NetworkElementDataloadData;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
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

public class ViewFormNetworkElementDataloadDataAction extends Action implements NetworkElementDataloadDataConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {

			return mapping.findForward("nullSession");

		}

		NetworkElementDataloadDataForm netElementDataloadDataForm = (NetworkElementDataloadDataForm) form;
		NetworkElementDataloadData netElementDataloadData = null;
		String strNE_Id = null;
		Connection conn = null;
		ActionForward af = null;
		String strDatasourceName = null;

		try {
			getResources(request);

			strDatasourceName = request.getParameter("datasource");
			if (strDatasourceName == null || strDatasourceName.equals("")) {
				af = mapping.findForward("failure");
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return af;
			}

			DataSource ds = InventoryTreeServlet.getDatasource(strDatasourceName);

			if (ds != null) {
				conn = ds.getConnection();

				// A non-empty NE_Id attribute wins; otherwise the form's ne_id is used, even if it
				// is null or empty.
				strNE_Id = (String) request.getAttribute("NE_Id");
				if (strNE_Id == null || strNE_Id.equals("")) {
					strNE_Id = netElementDataloadDataForm.getNe_id();
				}

				netElementDataloadData = NetworkElementDataloadData.findByPrimaryKey(conn, strNE_Id);

				// Not-found returns early, but the finally block still closes the connection
				// opened above.
				if (netElementDataloadData == null) {
					af = mapping.findForward("not-found");
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return af;
				}

				String S_ne_id = netElementDataloadData.getNe_id();
				String S_statename = netElementDataloadData.getStatename();

				//  ************************************** Parse S_ne_id  ***********************************************

				HashMap ne_idLOVInfo = NetworkElementDataloadData.ne_idListOfValuesByPrimaryKey(conn, S_ne_id);

				// Here the key itself is a list-of-values field. The lookup's value replaces ne_id
				// on both the record and the form, and its label and options go to NE_IdShowValue
				// and NE_IdListOfValues.
				String selectedVal = (String) ne_idLOVInfo.get("value");
				String selectedDesc = (String) ne_idLOVInfo.get("label");
				ArrayList ne_idLOV = (ArrayList) ne_idLOVInfo.get("listOfValues");

				netElementDataloadData.setNe_id(selectedVal);
				netElementDataloadDataForm.setNe_id(selectedVal);
				request.setAttribute("NE_IdShowValue", selectedDesc);
				request.setAttribute("NE_IdListOfValues", ne_idLOV);

				//  ************************************** Parse S_statename  ***********************************************

				netElementDataloadData.setStatename(S_statename);

				// Published only on success; error paths leave this attribute unset and set
				// ERROR_ACTION and ERROR_MESSAGE instead.
				request.setAttribute("NetworkElementDataloadData", netElementDataloadData);

				af = mapping.findForward("success");

			} else {

				af = mapping.findForward("failure");
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

			}

		} catch (SQLException e) {
			// Only SQLException is caught; its message is stored with newlines turned into spaces,
			// and a null message becomes the text null.
			af = mapping.findForward("failure");
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
		} finally {
			// Closes the connection on every exit after it was opened; close failures are dropped
			// so they cannot override the forward.
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Exception e) {
			} // close failures are ignored
		}

		return af;
	}

}
