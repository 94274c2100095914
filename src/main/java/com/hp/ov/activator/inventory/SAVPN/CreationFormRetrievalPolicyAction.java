/*
 * Turns a submitted retrieval-policy form into a RetrievalPolicy bean and hands it to the next
 * page. execute first requires a session holding a "user" attribute, then resolves the datasource
 * named by the "datasource" request parameter and copies the four form fields into a new bean. The
 * bean is stored under the key "RetrievalPolicy" in both the request and the session, and the
 * "success" forward is chosen. Each error path sets the ERROR_ACTION and ERROR_MESSAGE request
 * attributes and picks the "failure" forward, and the finally block closes any connection that was
 * opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RetrievalPolicy;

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

public class CreationFormRetrievalPolicyAction extends Action
		implements RetrievalPolicyConstants {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		HttpSession session = request.getSession();
		
		// A session without a "user" attribute is sent to "nullSession" before the form or the
		// datasource is examined.
		if (session == null || session.getAttribute("user") == null)
            return mapping.findForward("nullSession");
		
		String forward = "failure";
		Connection con = null;

		try {
			RetrievalPolicyForm RetrievalPolicyForm = (RetrievalPolicyForm) form;

			// With no form bound to the mapping, a blank form is used, so the getters below run
			// instead of throwing NullPointerException.
			if (RetrievalPolicyForm == null) 
				RetrievalPolicyForm = new RetrievalPolicyForm();

			getResources(request);

			String datasourceName = request.getParameter("datasource");

			// This return happens inside the try block, so the finally block still runs, but con
			// is still null there and nothing is closed.
			if (datasourceName == null || datasourceName.equals("")) {
			    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");

				return mapping.findForward("failure");
			}

			DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);

			if (ds != null) {
				con = ds.getConnection();

				//retreiving form data
				String retrievalpolicyname		= RetrievalPolicyForm.getRetrievalpolicyname();
				String firstmethod		= RetrievalPolicyForm.getFirstmethod();
				String secondmethod		= RetrievalPolicyForm.getSecondmethod();
				String thirdmethod		= RetrievalPolicyForm.getThirdmethod();
				

				RetrievalPolicy RetrievalPolicy = new RetrievalPolicy();
				RetrievalPolicy.setRetrievalpolicyname(retrievalpolicyname);
				RetrievalPolicy.setFirstmethod(firstmethod);
				RetrievalPolicy.setSecondmethod(secondmethod);
				RetrievalPolicy.setThirdmethod(thirdmethod);
				
				// The request copy serves the page this action forwards to, while the session copy
				// stays available to later requests in the same session.
				request.setAttribute("RetrievalPolicy", RetrievalPolicy);

                session.setAttribute("RetrievalPolicy", RetrievalPolicy);

                forward = "success";

			} else {
			    request.setAttribute("ERROR_ACTION", request.getRequestURI());
			    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

				forward = "failure";
			}
		} catch (SQLException sqle) {
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
		    // String.valueOf turns a missing message into "null", and newlines become spaces, so a
		    // message "a\nb" is shown as "a b".
		    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));

			forward = "failure";
		} finally {
			try {
				if (con != null)
					con.close();
			} catch (Exception e) {
			}
		}
		return mapping.findForward(forward);
	}
}
