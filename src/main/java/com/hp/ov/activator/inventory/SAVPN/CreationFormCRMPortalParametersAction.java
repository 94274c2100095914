/*
 * Builds a CRMPortalParameters bean for a creation form from the submitted id name and
 * reuse-sites-default flag, after checking for a session user and resolving the named datasource.
 * The bean is stored under "CRMPortalParameters" in the request and the session, and the action
 * forwards to "success". A missing or unknown datasource sets ERROR_ACTION and an ERROR_MESSAGE
 * key and forwards to "failure", as does an SQLException, which also adds EXCEPTION_MESSAGE. The
 * connection is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.CRMPortalParameters;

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

public class CreationFormCRMPortalParametersAction extends Action
implements CRMPortalParametersConstants
{
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException {
		// Without a "user" attribute in the session, the request goes straight to "nullSession".
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession"); 
		String target = "failure";
		Connection conn = null;
		ActionForward forward = null;
		try {
			CRMPortalParametersForm cRMPortalParametersForm = (CRMPortalParametersForm) form;
			// A null form is replaced by an empty one, so the getters below run on blank values
			// instead of failing on null.
			if (cRMPortalParametersForm == null)
				cRMPortalParametersForm = new CRMPortalParametersForm();
                        getResources(request);
			String ds = request.getParameter("datasource");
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
				String idname = cRMPortalParametersForm.getIdname();
				// Only "true", ignoring case, gives true. "TRUE" is true, while null, "on" or
				// "yes" are false.
				boolean reusesitesdefault = (new Boolean(cRMPortalParametersForm.getReusesitesdefault())).booleanValue();
				// After the flag is read, the form field is reset to "true", so a form reused
				// later starts with the flag set even when false was submitted.
				cRMPortalParametersForm.setReusesitesdefault("true");
				CRMPortalParameters cRMPortalParameters = new CRMPortalParameters();

				cRMPortalParameters.setIdname(idname);
				cRMPortalParameters.setReusesitesdefault(reusesitesdefault);

				request.setAttribute("CRMPortalParameters", cRMPortalParameters);
				// The session copy stays readable by later requests after this one ends.
				request.getSession().setAttribute("CRMPortalParameters", cRMPortalParameters);
				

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
				// String.valueOf turns a null message into "null", and newlines become spaces so
				// the text stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
				forward = mapping.findForward(target);
		} 						
		finally {
			// A failure while closing is swallowed, so it cannot replace the forward already
			// chosen.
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
