/*
 * Loads one ServiceParameter record, keyed by service id plus attribute name, and hands it to a
 * view page as the "ServiceParameter" request attribute. execute checks for a session user and
 * resolves the DataSource named by the "datasource" parameter through InventoryTreeServlet. It
 * builds the composite key and looks the record up, then returns "nullSession", "failure",
 * "not-found" or "success". The finally block closes the connection whenever one was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ServiceParameter;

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

public class ViewFormServiceParameterAction extends Action
		implements ServiceParameterConstants {

	public ActionForward execute( ActionMapping mapping , // The ActionMapping used to select this instance
								 ActionForm     form , // The ActionForm bean for this request (if any)
								 HttpServletRequest request , // The HTTP request we are processing
								 HttpServletResponse response) // The HTTP response we are creating
	throws IOException, ServletException {


		// A session is created by getSession() when absent, so the "user" attribute is the
		// effective gate.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
		{
			return (mapping.findForward("nullSession"));
		}

		String forward = "failure";
		Connection con = null;
		String serviceidToSearch = null;
		String attributeToSearch = null;

		try
		{    ServiceParameterForm f = (ServiceParameterForm) form;

			getResources(request);
			String actionName = request.getRequestURI();

			// An empty or unknown datasource name ends the request with "failure" and an error
			// message key before any connection exists.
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
			
			
			// For each key part, a request attribute ("ServiceId" or "Attribute") takes
			// precedence, and the form field is the fallback only when that attribute is null or
			// empty.
			serviceidToSearch = (String)request.getAttribute("ServiceId");
			if(serviceidToSearch == null || serviceidToSearch.equals(""))
			{
				serviceidToSearch = f.getServiceid();
			}
			attributeToSearch = (String)request.getAttribute("Attribute");
			if(attributeToSearch == null || attributeToSearch.equals(""))
			{
				attributeToSearch = f.getAttribute();
			}
  
			// The parts are joined with "||"; for example, service id "S1" and attribute "A" give
			// "S1||A". A part left null appears as the text "null" in the key.
			ServiceParameter serviceParameter = ServiceParameter.findByPrimaryKey(con,  serviceidToSearch + "||" + attributeToSearch);

			// No match for the composite key leads to "not-found" rather than "failure".
			if (serviceParameter == null)
			{
				forward = "not-found";
				request.setAttribute("ERROR_ACTION", actionName);
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return (mapping.findForward(forward));
			}

			String serviceid = serviceParameter.getServiceid();
			String attribute = serviceParameter.getAttribute();
			String value = serviceParameter.getValue();

			// The three fields are set back on the same bean before it is stored under
			// "ServiceParameter".
			serviceParameter.setServiceid(serviceid);
			serviceParameter.setAttribute(attribute);
			serviceParameter.setValue(value);

			request.setAttribute("ServiceParameter", serviceParameter);

			forward = "success";

		}
		catch (SQLException e)
		{
			// Only SQLException is caught. Newlines in its message become spaces, and a null
			// message becomes "null".
			String actionName = request.getRequestURI();
			forward = "failure";
			request.setAttribute("ERROR_ACTION", actionName);
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace( '\n', ' '));
		}
		finally
		{
			// Close failures are ignored so they cannot replace the forward or an exception
			// already in flight.
			try {if (con != null) con.close();} catch (Exception ee) {}
		}

																	 

		return (mapping.findForward(forward));

	}
}
