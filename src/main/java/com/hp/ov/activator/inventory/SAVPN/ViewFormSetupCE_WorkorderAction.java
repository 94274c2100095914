/*
 * Loads one SetupCE_Workorder record by service id and hands it to a view page as the
 * "SetupCE_Workorder" request attribute. execute checks for a session user, resolves the
 * DataSource named by the "datasource" parameter through InventoryTreeServlet, opens a connection
 * and looks the record up. It then returns "nullSession", "failure", "not-found" or "success". The
 * finally block closes the connection whenever one was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.SetupCE_Workorder;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormSetupCE_WorkorderAction extends Action
		implements SetupCE_WorkorderConstants {

	public ActionForward execute( ActionMapping mapping , // The ActionMapping used to select this instance
								 ActionForm     form , // The ActionForm bean for this request (if any)
								 HttpServletRequest request , // The HTTP request we are processing
								 HttpServletResponse response) // The HTTP response we are creating
	throws IOException, ServletException {


		// getSession() creates a session when none exists, so the presence of the "user" attribute
		// is what admits the request.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
		{
			return (mapping.findForward("nullSession"));
		}

		String forward = "failure";
		Connection con = null;
		String serviceidToSearch = null;

		try
		{    SetupCE_WorkorderForm f = (SetupCE_WorkorderForm) form;

			getResources(request);
			String actionName = request.getRequestURI();

			// A missing, empty or unresolvable datasource name returns "failure" before a
			// connection is opened.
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
			
			
			// A "ServiceId" request attribute from an earlier action wins over the form's
			// serviceid, which is used only when that attribute is null or empty.
			serviceidToSearch = (String)request.getAttribute("ServiceId");
			if(serviceidToSearch == null || serviceidToSearch.equals(""))
			{
				serviceidToSearch = f.getServiceid();
			}
  
			SetupCE_Workorder setupCE_Workorder = SetupCE_Workorder.findByPrimaryKey(con,  serviceidToSearch);

			// No row for the id routes to "not-found" with the error attributes the page reports.
			if (setupCE_Workorder == null)
			{
				forward = "not-found";
				request.setAttribute("ERROR_ACTION", actionName);
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return (mapping.findForward(forward));
			}

			String serviceid = setupCE_Workorder.getServiceid();
			String woname = setupCE_Workorder.getWoname();
			String wo_content = setupCE_Workorder.getWo_content();
			// The creation time is read as a java.util.Date through getCreationtime_as_date and
			// passed to setCreationtime in that same Date form.
			Date creationtime = setupCE_Workorder.getCreationtime_as_date();

			setupCE_Workorder.setServiceid(serviceid);
			setupCE_Workorder.setWoname(woname);
			setupCE_Workorder.setWo_content(wo_content);
			setupCE_Workorder.setCreationtime(creationtime);

			request.setAttribute("SetupCE_Workorder", setupCE_Workorder);

			forward = "success";

		}
		catch (SQLException e)
		{
			// Only SQLException is handled. The message is flattened to one line, and a null
			// message becomes the text "null".
			String actionName = request.getRequestURI();
			forward = "failure";
			request.setAttribute("ERROR_ACTION", actionName);
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace( '\n', ' '));
		}
		finally
		{
			// Close errors are swallowed so the chosen forward is still returned.
			try {if (con != null) con.close();} catch (Exception ee) {}
		}

																	 

		return (mapping.findForward(forward));

	}
}
