/*
 * Prepares an admin VPN bean for a creation form. After checking for a logged-in session user and
 * resolving the named datasource, it copies five string fields from the submitted form into a new
 * AdminVPN and publishes it under "AdminVPN" in both the request and the session. Each failure
 * path sets ERROR_ACTION to the request URI and an ERROR_MESSAGE key, then forwards to "failure";
 * success forwards to "success". The connection taken from the datasource is closed in the finally
 * block whatever the outcome.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AdminVPN;

import java.io.IOException;
import java.sql.Connection;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormAdminVPNAction extends Action
implements AdminVPNConstants
{
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException {
		// Without a "user" attribute in the session, the request goes to "nullSession" before the
		// form or any datasource is touched.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession"); 
		String target = "failure"; 
		Connection conn = null;
		ActionForward forward = null;
		try {
			AdminVPNForm adminVPNForm = (AdminVPNForm) form;
			// A null form is replaced by an empty one, so the getters below run on blank values
			// instead of failing on null.
			if (adminVPNForm == null)
				adminVPNForm = new AdminVPNForm();
			getResources(request);
			String ds = request.getParameter("datasource");
			// A missing parameter and an empty one are handled the same way, and no lookup is
			// tried for either.
			if (ds == null || ds.equals("")) {
				target = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.empty.errorMessage");
				forward = mapping.findForward(target);
				
			}
			else {
				javax.sql.DataSource datasource = InventoryTreeServlet.getDatasource(ds);
				if (datasource != null) {
					conn = datasource.getConnection();
				String vrfid = adminVPNForm.getVrfid();
				String adminvrfname = adminVPNForm.getAdminvrfname();
				String rd = adminVPNForm.getRd();
				String rtexport = adminVPNForm.getRtexport();
				String rtimport = adminVPNForm.getRtimport();
				AdminVPN adminVPN = new AdminVPN();

				adminVPN.setVrfid(vrfid);
				adminVPN.setAdminvrfname(adminvrfname);
				adminVPN.setRd(rd);
				adminVPN.setRtexport(rtexport);
				adminVPN.setRtimport(rtimport);

				request.setAttribute("AdminVPN", adminVPN);
				// The session copy stays readable by later requests after this request ends.
				request.getSession().setAttribute("AdminVPN", adminVPN);
				

				target = "success";

				forward = mapping.findForward(target);
				}
				else
				{
					target = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"datasource.not_found_in_session.errorMessage");
					forward = mapping.findForward(target);
				}
			}
 		} 
		catch (java.sql.SQLException e) {
				
				target = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// String.valueOf turns a null message into the text "null", and newlines become
				// spaces so the message stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
				forward = mapping.findForward(target);
		} 						
		finally {
			// A failure while closing is swallowed, so it cannot replace the forward already
			// chosen or hide an earlier exception.
			try {
				if (conn != null) {
					conn.close();
				}
			} 
			catch (Exception e){}
		}
		return forward;
	}
}
