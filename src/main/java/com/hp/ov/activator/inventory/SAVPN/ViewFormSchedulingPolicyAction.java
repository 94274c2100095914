/*
 * Loads one SchedulingPolicy record for display and stores it on the request as
 * "SchedulingPolicy". The action requires a session with a "user" attribute and a non-empty
 * "datasource" parameter that InventoryTreeServlet resolves to a DataSource. The policy name is
 * taken from the "SchedulingPolicyName" request attribute, or from the form when that attribute is
 * missing or empty. It then loads the record and reads back its name, its starting time as a Date,
 * and its integer periodicity, refresh interval and backups number. Handled errors set
 * ERROR_ACTION and ERROR_MESSAGE and choose "failure" or "not-found", and the finally block closes
 * the connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.SchedulingPolicy;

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

/**
 * Action to view a form of SchedulingPolicy.
 * This class is used by Struts.
 */

public class ViewFormSchedulingPolicyAction extends Action
	implements SchedulingPolicyConstants {		

	/**
	 *
	 * Retrieve the SchedulingPolicy to be viewed.
	 * If the datasource is null or an empty string, divert the page to the
	 * generic failure error message form.
	 *
	 */
	public ActionForward execute(ActionMapping mapping,
			ActionForm form, 
			HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {

		// Requests without a logged-in user end here at "nullSession", before the datasource
		// parameter is even read.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession");

		ActionForward forward = null;
		Connection con = null;
   		// Only the success branch overwrites this, so the unresolved-datasource and SQLException
   		// paths both end at the failure forward.
   		String forwardKey = "failure";
		try {
			// Extract attributes we will need
			SchedulingPolicyForm schedulingpolicyForm = (SchedulingPolicyForm) form;
			getResources(request);

			// Identify the datasource
			String ds = request.getParameter("datasource");
            if (ds == null || ds.equals("")) {
                String errorMessage = "datasource.empty.errorMessage";
    		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
    			request.setAttribute("ERROR_MESSAGE",errorMessage);
    			forward = mapping.findForward("failure");
                return forward;

            }
            // Connect to database
			DataSource dsObj = InventoryTreeServlet.getDatasource(ds);
			if (dsObj != null) {
				// getConnection may throw SQLException, which the catch below turns into the
				// jsp.sql.query.error message.
				con = dsObj.getConnection();
				// Identify the resource to be viewed
				String primarykeyvalue = (String) request.getAttribute("SchedulingPolicyName");
				// For example, when a forwarding action sets no "SchedulingPolicyName",
				// getSchedulingpolicyname() from the submitted form supplies the key.
				if (primarykeyvalue == null || primarykeyvalue.equals("")){
					primarykeyvalue = schedulingpolicyForm.getSchedulingpolicyname();
				}
				SchedulingPolicy schedulingpolicy = SchedulingPolicy.findByPrimaryKey(con, primarykeyvalue);
				if (schedulingpolicy == null) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					forward = mapping.findForward("not-found");
                    return forward;

				}
				
				String viewschedulingpolicyname = schedulingpolicy.getSchedulingpolicyname();
				// The starting time is read through its Date getter and passed back to
				// setStartingtime as a Date, while the three counts are read and set as ints.
				Date viewstartingtime_as_date = schedulingpolicy.getStartingtime_as_date();
				int viewperiodicity = schedulingpolicy.getPeriodicity();
				int viewrefreshinterval = schedulingpolicy.getRefreshinterval();
				int viewbackupsnumber = schedulingpolicy.getBackupsnumber();
                
                schedulingpolicy.setSchedulingpolicyname(viewschedulingpolicyname);
                schedulingpolicy.setStartingtime(viewstartingtime_as_date);
                schedulingpolicy.setPeriodicity(viewperiodicity);
                schedulingpolicy.setRefreshinterval(viewrefreshinterval);
                schedulingpolicy.setBackupsnumber(viewbackupsnumber);
                
				request.setAttribute("SchedulingPolicy", schedulingpolicy);
				forwardKey = "success";
			} else {
				String errorMessage = "datasource.not_found_in_session.errorMessage";
	    		request.setAttribute("ERROR_ACTION", request.getRequestURI());
    			request.setAttribute("ERROR_MESSAGE",errorMessage);
				forwardKey = "failure";
			}

		}
		catch (SQLException e) {
    		request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// A null message is stored as the text "null", and line breaks are replaced with
			// spaces before the message is stored.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
			forwardKey = "failure";
		}
		finally {
			// This runs for the early returns inside the try too; any exception from close is
			// ignored so that the chosen forward stands.
			try { if (con != null) con.close(); } catch (Exception ex) {};
		}


		// Forward control to the specified URI
		return mapping.findForward(forwardKey);
	}

}
