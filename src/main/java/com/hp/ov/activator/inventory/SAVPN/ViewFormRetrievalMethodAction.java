/*
 * Loads one RetrievalMethod record for display and hands it to the view as the request attribute
 * "RetrievalMethod". The action checks for a logged-in session, then looks up the datasource named
 * by the "datasource" parameter through InventoryTreeServlet and opens a connection. It finds the
 * record by the key from the "RetrievalName" request attribute, or from the form when that
 * attribute is missing or empty. Each error the action handles stores ERROR_ACTION and
 * ERROR_MESSAGE on the request and picks the "failure" or "not-found" forward, and a connection
 * once opened is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RetrievalMethod;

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
 * Action to view a form of RetrievalMethod.
 * This class is used by Struts.
 */

public class ViewFormRetrievalMethodAction extends Action
	implements RetrievalMethodConstants {		

	/**
	 *
	 * Retrieve the RetrievalMethod to be viewed.
	 * If the datasource is null or an empty string, divert the page to the
	 * generic failure error message form.
	 *
	 */
	public ActionForward execute(ActionMapping mapping,
			ActionForm form, 
			HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {

		// A session without a "user" attribute counts as not logged in, and this check runs before
		// the form cast or any database work.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession");

		ActionForward forward = null;
		Connection con = null;
   		// Starts as "failure", so any path through the try that does not reach the success branch,
   		// including the SQLException handler, forwards to the failure page.
   		String forwardKey = "failure";
		try {
			// Extract attributes we will need
			RetrievalMethodForm retrievalmethodForm = (RetrievalMethodForm) form;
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
				con = dsObj.getConnection();
				// Identify the resource to be viewed
				String primarykeyvalue = (String) request.getAttribute("RetrievalName");
				// A request attribute set by a forwarding action takes priority over the submitted
				// form field; an empty string is treated the same as a missing attribute.
				if (primarykeyvalue == null || primarykeyvalue.equals("")){
					primarykeyvalue = retrievalmethodForm.getRetrievalname();
				}
				RetrievalMethod retrievalmethod = RetrievalMethod.findByPrimaryKey(con, primarykeyvalue);
				if (retrievalmethod == null) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					forward = mapping.findForward("not-found");
                    return forward;

				}
				
				String viewretrievalname = retrievalmethod.getRetrievalname();
				String viewdescription = retrievalmethod.getDescription();
                
                retrievalmethod.setRetrievalname(viewretrievalname);
                retrievalmethod.setDescription(viewdescription);
                
				request.setAttribute("RetrievalMethod", retrievalmethod);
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
			// String.valueOf turns a null message into the text "null", and newlines become spaces
			// so the message stays on one line for the error page.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
			forwardKey = "failure";
		}
		finally {
			// Also runs on the not-found early return because that return is inside the try; close
			// errors are ignored so they cannot replace the chosen forward.
			try { if (con != null) con.close(); } catch (Exception ex) {};
		}


		// Forward control to the specified URI
		return mapping.findForward(forwardKey);
	}

}
