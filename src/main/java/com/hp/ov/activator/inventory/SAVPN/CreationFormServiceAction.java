/*
 * Copies the eleven fields of a submitted service form into a Service bean and publishes it under
 * "Service" for the next page. It runs only for sessions holding a "user" attribute and only when
 * the "datasource" parameter names a DataSource that can be resolved. Failures on the way set
 * ERROR_ACTION and ERROR_MESSAGE and choose "failure", and the connection obtained from the
 * datasource is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Service;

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

public class CreationFormServiceAction extends Action
		implements ServiceConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		HttpSession session = request.getSession();
		
		// A session without a "user" attribute returns "nullSession" at once, before the
		// datasource parameter is read.
		if (session == null || session.getAttribute("user") == null)
            return mapping.findForward("nullSession");
		
		String forward = "failure";
		Connection con = null;

		try {
			ServiceForm ServiceForm = (ServiceForm) form;

			// A null form is replaced by a new empty one, so every getter below has an object to
			// run on.
			if (ServiceForm == null) 
				ServiceForm = new ServiceForm();
			
			getResources(request);

			String datasourceName = request.getParameter("datasource");

			if (datasourceName == null || datasourceName.equals("")) {
			    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				
				return mapping.findForward("failure");
			}

			DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);

			if (ds != null) {
				con = ds.getConnection();

				//retreiving form data
				String serviceid		= ServiceForm.getServiceid();
				String customerid		= ServiceForm.getCustomerid();
				String customer		= ServiceForm.getCustomer();
				String contactperson		= ServiceForm.getContactperson();
				String servicename		= ServiceForm.getServicename();
				// The three date fields are passed on as raw strings with no parsing, unlike the
				// scheduling policy form, which converts its date.
				String initiationdate		= ServiceForm.getInitiationdate();
				String activationdate		= ServiceForm.getActivationdate();
				String modificationdate		= ServiceForm.getModificationdate();
				String state		= ServiceForm.getState();
				String type		= ServiceForm.getType();
				String comments		= ServiceForm.getComments();
				

				// All eleven values are copied without validation, so empty or null fields reach
				// the bean as they are.
				Service Service = new Service();
				Service.setServiceid(serviceid);
				Service.setCustomerid(customerid);
				Service.setCustomer(customer);
				Service.setContactperson(contactperson);
				Service.setServicename(servicename);
				Service.setInitiationdate(initiationdate);
				Service.setActivationdate(activationdate);
				Service.setModificationdate(modificationdate);
				Service.setState(state);
				Service.setType(type);
				Service.setComments(comments);

				request.setAttribute("Service", Service);

                // The session copy persists across requests and is overwritten by the next service
                // form built in the same session.
                session.setAttribute("Service", Service);

				forward = "success";
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
			    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

				forward = "failure";
			}
		} catch (SQLException sqle) {
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
		    // Newlines are flattened to spaces so a multi-line SQL error fits on one line when it
		    // is shown.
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
