/*
 * Loads one Service inventory record and hands it to a view page as the "Service" request
 * attribute. execute first requires a logged-in session user. It then resolves a named DataSource
 * from the "datasource" request parameter through InventoryTreeServlet, opens a connection and
 * looks the record up by service id. Each outcome returns a forward name: "nullSession", "failure"
 * or "not-found" (both with ERROR_ACTION and ERROR_MESSAGE set), or "success". The finally block
 * closes the connection whenever one was opened, including on the early returns.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Service;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormServiceAction extends Action
		implements ServiceConstants {

	public ActionForward execute( ActionMapping mapping , // The ActionMapping used to select this instance
								 ActionForm     form , // The ActionForm bean for this request (if any)
								 HttpServletRequest request , // The HTTP request we are processing
								 HttpServletResponse response) // The HTTP response we are creating
	throws IOException, ServletException {


		// getSession() with no arguments creates a session when none exists, so in practice this
		// test turns on whether a "user" attribute is stored. Without one the request goes to
		// "nullSession" before any database work.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
		{
			return (mapping.findForward("nullSession"));
		}

		String forward = "failure";
		Connection con = null;
		String serviceidToSearch = null;

		try
		{    ServiceForm f = (ServiceForm) form;

			getResources(request);
			String actionName = request.getRequestURI();

			// A null or empty datasource name stops the request before a connection is opened, so
			// the finally block has nothing to close on this path.
			String conName = request.getParameter("datasource");
			if (conName == null || conName.equals(""))
			{
				forward = "failure";
				request.setAttribute("ERROR_ACTION", actionName);
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return (mapping.findForward(forward));
			}
			DataSource ds= InventoryTreeServlet.getDatasource(conName);			
			if(ds == null)
			{
				forward = "failure";
				request.setAttribute("ERROR_ACTION", actionName);
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				return (mapping.findForward(forward));
			}
			con = ds.getConnection();
			
			
			// An id placed in request attributes by an earlier action in the same request wins;
			// the form's serviceid is used only when that attribute is missing or empty.
			serviceidToSearch = (String)request.getAttribute("ServiceId");
			if(serviceidToSearch == null || serviceidToSearch.equals(""))
			{
				serviceidToSearch = f.getServiceid();
			}
  
			// A null result means no row matched the id, which is routed to "not-found" rather
			// than "failure" so the page can tell a missing record from a query error.
			Service service = Service.findByPrimaryKey(con,  serviceidToSearch);

			if (service == null)
			{
				forward = "not-found";
				request.setAttribute("ERROR_ACTION", actionName);
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return (mapping.findForward(forward));
			}

			String serviceid = service.getServiceid();
			String customerid = service.getCustomerid();
			String customer = service.getCustomer();
			String contactperson = service.getContactperson();
			String servicename = service.getServicename();
			String initiationdate = service.getInitiationdate();
			String activationdate = service.getActivationdate();
			String modificationdate = service.getModificationdate();
			String state = service.getState();
			String type = service.getType();
			String comments = service.getComments();
			int __count = service.get__count();

			// Each field read above is set back on the same bean before it is published in request
			// scope under "Service".
			service.setServiceid(serviceid);
			service.setCustomerid(customerid);
			service.setCustomer(customer);
			service.setContactperson(contactperson);
			service.setServicename(servicename);
			service.setInitiationdate(initiationdate);
			service.setActivationdate(activationdate);
			service.setModificationdate(modificationdate);
			service.setState(state);
			service.setType(type);
			service.setComments(comments);
			service.set__count(__count);

			request.setAttribute("Service", service);

			forward = "success";

		}
		catch (SQLException e)
		{
			// Only SQLException is caught, which covers both getConnection and the lookup.
			// String.valueOf turns a null message into the text "null", and newlines become spaces
			// so the message stays on one line. Other exceptions, such as a failed form cast,
			// propagate after the finally block runs.
			String actionName = request.getRequestURI();
			forward = "failure";
			request.setAttribute("ERROR_ACTION", actionName);
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace( '\n', ' '));
		}
		finally
		{
			// Close failures are swallowed so they cannot replace the forward already chosen or an
			// exception already in flight.
			try {if (con != null) con.close();} catch (Exception ee) {}
		}

																	 

		// Reached after success or after a caught SQLException, in which case the catch block has
		// set forward to "failure".
		return (mapping.findForward(forward));

	}
}
