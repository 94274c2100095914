/*
 * Builds a SchJob bean from the routerid field of a submitted form for the next page. After the
 * login check, the datasource parameter must be non-empty and must resolve to a DataSource;
 * otherwise error attributes are set and "failure" is chosen. On success the bean is placed in
 * both the request and the session under "SchJob" and the "success" forward is returned.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.SchJob;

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

public class CreationFormSchJobAction extends Action
		implements SchJobConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		HttpSession session = request.getSession();
		
		// Only a "user" attribute marks a logged-in session, and its absence ends the action with
		// the "nullSession" forward.
		if (session == null || session.getAttribute("user") == null)
            return mapping.findForward("nullSession");
		
		String forward = "failure";
		Connection con = null;

		try {
			SchJobForm SchJobForm = (SchJobForm) form;

			if (SchJobForm == null) 
				SchJobForm = new SchJobForm();

			getResources(request);

			String datasourceName = request.getParameter("datasource");

			if (datasourceName == null || datasourceName.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

				return mapping.findForward("failure");
			}

			// A name that resolves to no DataSource reaches the else branch, which reports the
			// datasource as not found instead of throwing.
			DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);

			if (ds != null) {
				con = ds.getConnection();

				//retreiving form data
				String routerid		= SchJobForm.getRouterid();
				// Only routerid is copied from the form, so any other SchJob properties keep
				// whatever values a new SchJob starts with.
				SchJob SchJob = new SchJob();
				SchJob.setRouterid(routerid);
				request.setAttribute("SchJob", SchJob);

                // Storing the bean in the session as well means later requests can read "SchJob"
                // until it is replaced or the session ends.
                session.setAttribute("SchJob", SchJob);

                forward = "success";
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
			    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

				forward = "failure";
			}
		} catch (SQLException sqle) {
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
		    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));

			forward = "failure";
		} finally {
			try {
				// Errors from close are swallowed so they cannot replace the forward already
				// chosen.
				if (con != null)
					con.close();
			} catch (Exception e) {
			}
		}
		return mapping.findForward(forward);
	}
}
