/*
 * Builds a ServiceMapping bean from a form's action name, service name, workflow name and autoundo
 * flag, and stores it under "ServiceMapping" in the request and the session. Control runs through
 * a login check, then datasource validation, then the copy, and each error path records an error
 * message key before it forwards to "failure". The connection obtained from the datasource is
 * released in the finally block whichever way execute ends.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ServiceMapping;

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

public class CreationFormServiceMappingAction extends Action
		implements ServiceMappingConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		HttpSession session = request.getSession();
		
		// A missing "user" attribute sends the request to "nullSession", so none of the later
		// error attributes get set.
		if (session == null || session.getAttribute("user") == null)
            return mapping.findForward("nullSession");
		
		String forward = "failure";
		Connection con = null;

		try {
			ServiceMappingForm ServiceMappingForm = (ServiceMappingForm) form;

			if (ServiceMappingForm == null) 
				ServiceMappingForm = new ServiceMappingForm();
			
			getResources(request);

			String datasourceName = request.getParameter("datasource");

			// An empty datasource name fails at once with its own message key, which differs from
			// the key used for a name that does not resolve.
			if (datasourceName == null || datasourceName.equals("")) {
			    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				
				return mapping.findForward("failure");
			}

			DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);

			if (ds != null) {
				con = ds.getConnection();

				//retreiving form data
				String actionname		= ServiceMappingForm.getActionname();
				String service_name		= ServiceMappingForm.getService_name();
				String workflow_name		= ServiceMappingForm.getWorkflow_name();
				// autoundo stays a string and is neither parsed nor checked against any set of
				// allowed values.
				String autoundo		= ServiceMappingForm.getAutoundo();
				

				// Field names ending in _name are copied one to one into the matching setters.
				ServiceMapping ServiceMapping = new ServiceMapping();
				ServiceMapping.setActionname(actionname);
				ServiceMapping.setService_name(service_name);
				ServiceMapping.setWorkflow_name(workflow_name);
				ServiceMapping.setAutoundo(autoundo);

				request.setAttribute("ServiceMapping", ServiceMapping);

                // Keeping the bean in the session lets a later request read the mapping after this
                // forward has finished.
                session.setAttribute("ServiceMapping", ServiceMapping);

				forward = "success";
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
			    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

				forward = "failure";
			}
		} catch (SQLException sqle) {
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
		    // The text of the SQL exception goes into its own attribute, next to the generic
		    // "jsp.sql.query.error" key.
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
