/*
 * Loads one ServiceMapping record, keyed by action name plus service name, and hands it to a view
 * page as the "ServiceMapping" request attribute. execute checks for a session user and then
 * resolves the DataSource named by the "datasource" parameter through InventoryTreeServlet. It
 * builds the composite key from request attributes or form fields and looks the record up. The
 * outcome is one of the forwards "nullSession", "failure", "not-found" or "success". The finally
 * block closes the connection whenever one was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ServiceMapping;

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

public class ViewFormServiceMappingAction extends Action
		implements ServiceMappingConstants {

	public ActionForward execute( ActionMapping mapping , // The ActionMapping used to select this instance
								 ActionForm     form , // The ActionForm bean for this request (if any)
								 HttpServletRequest request , // The HTTP request we are processing
								 HttpServletResponse response) // The HTTP response we are creating
	throws IOException, ServletException {


		// getSession() creates a session if none exists, so the "user" attribute decides whether
		// the request reaches the database.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
		{
			return (mapping.findForward("nullSession"));
		}

		String forward = "failure";
		Connection con = null;
		String actionnameToSearch = null;
		String service_nameToSearch = null;

		try
		{    ServiceMappingForm f = (ServiceMappingForm) form;

			getResources(request);
			String actionName = request.getRequestURI();

			// A missing or empty datasource name returns "failure" before any connection exists.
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
			
			// Each key part is resolved separately. The request attributes "actionName" and
			// "service_name" come first, and a part falls back to its form field only when that
			// attribute is null or empty.
			actionnameToSearch = (String)request.getAttribute("actionName");
			if(actionnameToSearch == null || actionnameToSearch.equals(""))
			{
				actionnameToSearch = f.getActionname();
			}
			service_nameToSearch = (String)request.getAttribute("service_name");
			if(service_nameToSearch == null || service_nameToSearch.equals(""))
			{
				service_nameToSearch = f.getService_name();
			}
  
			// The two parts are joined with "||" into one key; for example, action name "A" and
			// service name "B" give "A||B". If a part is still null, Java concatenation puts the
			// text "null" in its place, as in "null||B".
			ServiceMapping serviceMapping = ServiceMapping.findByPrimaryKey(con,  actionnameToSearch + "||" + service_nameToSearch);

			// No row for the composite key leads to "not-found", with the error attributes the
			// page uses to report it.
			if (serviceMapping == null)
			{
				forward = "not-found";
				request.setAttribute("ERROR_ACTION", actionName);
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return (mapping.findForward(forward));
			}

			String actionname = serviceMapping.getActionname();
			String service_name = serviceMapping.getService_name();
			String workflow_name = serviceMapping.getWorkflow_name();
			String autoundo = serviceMapping.getAutoundo();

			// The four fields are set back on the same bean, which is then published under
			// "ServiceMapping".
			serviceMapping.setActionname(actionname);
			serviceMapping.setService_name(service_name);
			serviceMapping.setWorkflow_name(workflow_name);
			serviceMapping.setAutoundo(autoundo);

			request.setAttribute("ServiceMapping", serviceMapping);

			forward = "success";

		}
		catch (SQLException e)
		{
			// Only SQLException is handled. The message is flattened to one line, and a null
			// message becomes the text "null" through String.valueOf.
			String actionName = request.getRequestURI();
			forward = "failure";
			request.setAttribute("ERROR_ACTION", actionName);
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace( '\n', ' '));
		}
		finally
		{
			// Any close error is ignored so it cannot override the chosen forward.
			try {if (con != null) con.close();} catch (Exception ee) {}
		}

																	 

		return (mapping.findForward(forward));

	}
}
