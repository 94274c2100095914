/*
 * Loads one RetrievalPolicy record, with its name and its first, second and third methods, and
 * exposes it to the view as the request attribute "RetrievalPolicy". The steps run in a fixed
 * order. A logged-in user must be in the session, the "datasource" parameter must name a
 * datasource that InventoryTreeServlet can resolve, and a connection is then opened. The key comes
 * from the "RetrievalPolicyName" request attribute, or from the form when that attribute is absent
 * or empty. The outcome is one of the mapping's "nullSession", "failure", "not-found" or "success"
 * forwards, and the connection is closed in the finally block whatever the outcome.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RetrievalPolicy;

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

/**
 * Action to view a form of RetrievalPolicy.
 * This class is used by Struts.
 */

public class ViewFormRetrievalPolicyAction extends Action
	implements RetrievalPolicyConstants {		

	/**
	 *
	 * Retrieve the RetrievalPolicy to be viewed.
	 * If the datasource is null or an empty string, divert the page to the
	 * generic failure error message form.
	 *
	 */
	public ActionForward execute(ActionMapping mapping,
			ActionForm form, 
			HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {

		// Returning here skips every later step, so no datasource lookup or connection happens for
		// an anonymous request.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession");

		ActionForward forward = null;
		Connection con = null;
   		// Defaults to "failure"; only the success branch changes it, so the unresolved-datasource
   		// and SQLException paths both fall through to the failure forward.
   		String forwardKey = "failure";
		try {
			// Extract attributes we will need
			RetrievalPolicyForm retrievalpolicyForm = (RetrievalPolicyForm) form;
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
				// A failure to obtain a connection throws SQLException, which is caught below and
				// reported as a query error.
				con = dsObj.getConnection();
				// Identify the resource to be viewed
				String primarykeyvalue = (String) request.getAttribute("RetrievalPolicyName");
				// For example, an attribute of "" or none at all makes the lookup use
				// getRetrievalpolicyname() from the submitted form.
				if (primarykeyvalue == null || primarykeyvalue.equals("")){
					primarykeyvalue = retrievalpolicyForm.getRetrievalpolicyname();
				}
				RetrievalPolicy retrievalpolicy = RetrievalPolicy.findByPrimaryKey(con, primarykeyvalue);
				if (retrievalpolicy == null) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					forward = mapping.findForward("not-found");
                    return forward;

				}
				
				// Each of the four fields is read from the loaded record and then written back
				// through its setter before the record is placed on the request.
				String viewretrievalpolicyname = retrievalpolicy.getRetrievalpolicyname();
				String viewfirstmethod = retrievalpolicy.getFirstmethod();
				String viewsecondmethod = retrievalpolicy.getSecondmethod();
				String viewthirdmethod = retrievalpolicy.getThirdmethod();
                
                retrievalpolicy.setRetrievalpolicyname(viewretrievalpolicyname);
                retrievalpolicy.setFirstmethod(viewfirstmethod);
                retrievalpolicy.setSecondmethod(viewsecondmethod);
                retrievalpolicy.setThirdmethod(viewthirdmethod);
                
				request.setAttribute("RetrievalPolicy", retrievalpolicy);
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
			// A null exception message becomes the string "null", and line breaks are flattened to
			// spaces.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
			forwardKey = "failure";
		}
		finally {
			// Exceptions from close are swallowed so that they do not hide the forward already
			// chosen.
			try { if (con != null) con.close(); } catch (Exception ex) {};
		}


		// Forward control to the specified URI
		return mapping.findForward(forwardKey);
	}

}
