/*
 * Copies a key/value pair from a submitted settings form into a SchSettings bean and publishes it
 * under "SchSettings". The flow is a login check, then datasource resolution, then the copy, and
 * each failure sets ERROR_ACTION and ERROR_MESSAGE for the error page. The connection taken from
 * the datasource is always released in the finally block, whichever way the method leaves.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.SchSettings;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormSchSettingsAction extends Action
		implements SchSettingsConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		HttpSession session = request.getSession();
		
		if (session == null || session.getAttribute("user") == null)
            return mapping.findForward("nullSession");
		
		String forward = "failure";
		Connection con = null;

		try {
			// The cast assumes the mapping binds a SchSettingsForm; a form of another type raises
			// ClassCastException, which the catch for SQLException does not handle.
			SchSettingsForm SchSettingsForm = (SchSettingsForm) form;

			if (SchSettingsForm == null) 
				SchSettingsForm = new SchSettingsForm();

			getResources(request);

			String datasourceName = request.getParameter("datasource");

			// Both null and "" count as missing, and the message key
			// "datasource.empty.errorMessage" is set for the error page to resolve.
			if (datasourceName == null || datasourceName.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				
				return mapping.findForward("failure");
			}

			DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);

			if (ds != null) {
				// getConnection may throw SQLException, and that is the exception the catch block
				// below turns into the "failure" forward.
				con = ds.getConnection();

				//retreiving form data
				String key		= SchSettingsForm.getKey();
				String value		= SchSettingsForm.getValue();

				// key and value are copied as given, with no trimming or check for empty text.
				SchSettings SchSettings = new SchSettings();
				SchSettings.setKey(key);
				SchSettings.setValue(value);

				request.setAttribute("SchSettings", SchSettings);

                session.setAttribute("SchSettings", SchSettings);

				forward = "success";
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
			    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				
				forward = "failure";
			}
		} catch (SQLException sqle) {
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
		    // The SQL error text is stored separately from the message key, so the error page can
		    // show both.
		    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));

			forward = "failure";
		} finally {
			try {
				if (con != null)
					con.close();
			} catch (Exception e) {
			}
		}
		return mapping.findForward(forward);
	}
}
