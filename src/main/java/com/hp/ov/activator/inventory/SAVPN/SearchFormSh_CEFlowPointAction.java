package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_CEFlowPoint;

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
 * Struts action for the Sh_CEFlowPoint search form; checks session and datasource, then forwards
 * to "nullSession", "failure" or "success".
 */
public class SearchFormSh_CEFlowPointAction extends Action implements Sh_CEFlowPointConstants{

	// --------------------------------------------------------- Public Methods

	/**
	 * Checks the session and the requested datasource and forwards to the next page.
	 *
	 * @param mapping The ActionMapping used to select this instance
	 * @param form The ActionForm bean for this request
	 * @param request The HTTP request we are processing
	 * @param response The HTTP response we are creating
	 */

	public ActionForward execute(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws IOException, ServletException{

		// A session without a "user" attribute stops here, before any datasource lookup.
		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
			return mapping.findForward("nullSession");

		String fwd = "failure";
		DataSource datasource = null;
		Connection dbConn = null;

		//datasource.prop parameters
		String dataSourceName;

		try{
			//Typecast the ActionForm
			Sh_CEFlowPointForm spForm = (Sh_CEFlowPointForm)form;

			//Fetch the resources from MessageResources
			getResources(request);

			dataSourceName = request.getParameter("datasource");
			// A missing or empty "datasource" parameter returns at once; finally finds no
			// connection to close.
			if (dataSourceName == null || dataSourceName.equals("")) {
				fwd = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(fwd);
			}

			datasource = InventoryTreeServlet.getDatasource(dataSourceName);
			if (datasource != null) {
				// A SQLException here lands in the catch and forwards to "failure".
				dbConn = datasource.getConnection();
				new Sh_CEFlowPoint();

				fwd = "success";
			}
			else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				fwd = "failure";
			}
		}
		catch (SQLException sqle) {
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// Newlines become spaces so the message stays on one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));
			fwd = "failure";
		}
		finally {
			// Close errors are ignored so they cannot change the chosen forward.
			try {
				if (dbConn != null)
					dbConn.close();
			}
			catch (Exception ex) {}
		}

		//Finally Forward this to the next page
		return mapping.findForward(fwd);
	}

}
