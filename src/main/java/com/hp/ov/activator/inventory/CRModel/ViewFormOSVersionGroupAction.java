/*
 * Loads one OS version group by name from a request-named datasource and prepares it for a view
 * page. A user must be in the session and a non-empty datasource name is required. The key comes
 * from the OSVersionGroupName request attribute, or from the form when that is blank. The vendor
 * is resolved through a list-of-values lookup whose value, label and options go to the entity, the
 * form and request attributes, while name and description are set back unchanged. The group is
 * published as OSVersionGroup with a success forward; other outcomes forward to nullSession,
 * failure or not-found.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.OSVersionGroup;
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

public class ViewFormOSVersionGroupAction extends Action implements OSVersionGroupConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {

			return mapping.findForward("nullSession");

		}

		OSVersionGroupForm oSVersionGroupForm = (OSVersionGroupForm) form;
		OSVersionGroup oSVersionGroup = null;
		String strOSVersionGroupName = null;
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

				// A non-empty OSVersionGroupName attribute wins over the form; when it is blank,
				// the form's osversiongroupname is used even if null.
				strOSVersionGroupName = (String) request.getAttribute("OSVersionGroupName");
				if (strOSVersionGroupName == null || strOSVersionGroupName.equals("")) {
					strOSVersionGroupName = oSVersionGroupForm.getOsversiongroupname();
				}

				oSVersionGroup = OSVersionGroup.findByPrimaryKey(conn, strOSVersionGroupName);

				// Null means the group was not found; returning here still runs finally, so the
				// connection is closed.
				if (oSVersionGroup == null) {
					af = mapping.findForward("not-found");
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return af;
				}

				String S_osversiongroupname = oSVersionGroup.getOsversiongroupname();
				String S_vendor = oSVersionGroup.getVendor();
				String S_description = oSVersionGroup.getDescription();

				//  ************************************** Parse S_osversiongroupname  ***********************************************

				oSVersionGroup.setOsversiongroupname(S_osversiongroupname);

				//  ************************************** Parse S_vendor  ***********************************************

				HashMap vendorLOVInfo = OSVersionGroup.vendorListOfValuesByPrimaryKey(conn, S_vendor);

				// The vendor lookup map supplies value, label and listOfValues. The value
				// overwrites the vendor on both the group and the form, and label and options go
				// to VendorShowValue and VendorListOfValues for the page.
				String selectedVal = (String) vendorLOVInfo.get("value");
				String selectedDesc = (String) vendorLOVInfo.get("label");
				ArrayList vendorLOV = (ArrayList) vendorLOVInfo.get("listOfValues");

				oSVersionGroup.setVendor(selectedVal);
				oSVersionGroupForm.setVendor(selectedVal);
				request.setAttribute("VendorShowValue", selectedDesc);
				request.setAttribute("VendorListOfValues", vendorLOV);

				//  ************************************** Parse S_description  ***********************************************

				oSVersionGroup.setDescription(S_description);

				// Set only on success; the error forwards carry ERROR_ACTION and ERROR_MESSAGE
				// instead of the entity.
				request.setAttribute("OSVersionGroup", oSVersionGroup);

				af = mapping.findForward("success");

			} else {

				af = mapping.findForward("failure");
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

			}

		} catch (SQLException e) {
			// Any SQLException after the datasource check lands here. Newlines in its message
			// become spaces, and a null message is stored as the text null.
			af = mapping.findForward("failure");
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
		} finally {
			// Closing in finally covers the early not-found return as well; exceptions from close
			// are dropped so they cannot replace the forward.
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
