/*
 * Loads one OS version by name from a request-named datasource and prepares it for a view page. A
 * user must be in the session and a non-empty datasource name is required. The key comes from the
 * OSVersionName request attribute, or from the form when that is blank. The OS version group is
 * resolved through a list-of-values lookup whose value, label and options go to the entity, the
 * form and request attributes, while name and description are set back unchanged. The result is
 * published as OSVersion with a success forward; other outcomes forward to nullSession, failure or
 * not-found.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.OSVersion;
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

public class ViewFormOSVersionAction extends Action implements OSVersionConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {

			return mapping.findForward("nullSession");

		}

		OSVersionForm oSVersionForm = (OSVersionForm) form;
		OSVersion oSVersion = null;
		String strOSVersionName = null;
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

				// A non-empty OSVersionName attribute takes precedence; otherwise the form's
				// osversionname is used as is, possibly null.
				strOSVersionName = (String) request.getAttribute("OSVersionName");
				if (strOSVersionName == null || strOSVersionName.equals("")) {
					strOSVersionName = oSVersionForm.getOsversionname();
				}

				oSVersion = OSVersion.findByPrimaryKey(conn, strOSVersionName);

				// A null lookup result means no such OS version; the early return still passes
				// through finally, which closes the connection.
				if (oSVersion == null) {
					af = mapping.findForward("not-found");
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return af;
				}

				String S_osversionname = oSVersion.getOsversionname();
				String S_osversiongroup = oSVersion.getOsversiongroup();
				String S_description = oSVersion.getDescription();

				//  ************************************** Parse S_osversionname  ***********************************************

				oSVersion.setOsversionname(S_osversionname);

				//  ************************************** Parse S_osversiongroup  ***********************************************

				HashMap osversiongroupLOVInfo = OSVersion.osversiongroupListOfValuesByPrimaryKey(conn, S_osversiongroup);

				// The lookup map supplies value (the selected group key), label (its display text)
				// and listOfValues (the options). The value replaces the group on both entity and
				// form, so the page's selection matches the object.
				String selectedVal = (String) osversiongroupLOVInfo.get("value");
				String selectedDesc = (String) osversiongroupLOVInfo.get("label");
				ArrayList osversiongroupLOV = (ArrayList) osversiongroupLOVInfo.get("listOfValues");

				oSVersion.setOsversiongroup(selectedVal);
				oSVersionForm.setOsversiongroup(selectedVal);
				request.setAttribute("OSVersionGroupShowValue", selectedDesc);
				request.setAttribute("OSVersionGroupListOfValues", osversiongroupLOV);

				//  ************************************** Parse S_description  ***********************************************

				oSVersion.setDescription(S_description);

				// The entity is published only on this success path; failures set ERROR_ACTION and
				// ERROR_MESSAGE instead.
				request.setAttribute("OSVersion", oSVersion);

				af = mapping.findForward("success");

			} else {

				af = mapping.findForward("failure");
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

			}

		} catch (SQLException e) {
			// SQL errors from any step after the datasource check end here. The message is stored
			// with newlines replaced by spaces, and a null message becomes the text null.
			af = mapping.findForward("failure");
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
		} finally {
			// The connection is closed on every exit after it was opened, and close errors are
			// ignored so the chosen forward stands.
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
