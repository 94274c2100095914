/*
 * Runs a paged, filtered search over Wo_Dist records and stores one page of results in the session
 * under a key the caller names. It first requires a logged-in user, then reads the current page
 * number from the displaytag paging parameter of the elementSearch table and resolves the named
 * datasource through InventoryTreeServlet. Non-empty manual, email and webserver form values are
 * copied into a Wo_Dist.SearchBean. That bean is used twice: once to count every match and once to
 * fetch a single page window. The request ends at the success, not-found or failure forward, and
 * the connection is closed in finally whichever way it ends.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Wo_Dist;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.displaytag.util.ParamEncoder;

/**
 * The SearchCommitWo_DistAction class is responsible for searching in
 * an advanced way the Wo_Dist of the inventory database.
 */

public class SearchCommitWo_DistAction extends Action implements
		Wo_DistConstants {

	/**
	 * The execute method rewrites the super's class method.
	 */

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		// A session without the user attribute counts as not logged in and goes to nullSession
		// before any parameter parsing or database work.
		if (request.getSession() == null
				|| request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}

		// Default outcome: any branch that does not set success or not-found ends on failure.
		String forward_name = "failure";
		ActionMessages errors = new ActionMessages();
		Connection connection = null;

		// displaytag encodes the page parameter name from the table id, so this is the same name
		// the elementSearch table writes into its paging links.
		String param = new ParamEncoder("elementSearch").encodeParameterName("p");
		// i_ip is the page size and i_cp the 1-based current page, which stays 1 when no page
		// parameter is sent.
		int i_ip = 10;
		int i_cp = 1;
		if(request.getParameter(param)!=null){
			// The page value has to be an integer string, and it is parsed before the try block
			// starts.
			i_cp = Integer.parseInt(request.getParameter(param));
		}
		
		try {
			// ----------------- First several validations ---------------------

			Wo_DistForm wo_distForm = (Wo_DistForm) form;
			getResources(request);

			// Datasource
			String datasource_name = request.getParameter("datasource");
			// A missing or empty datasource name returns at once, with the request URI and a
			// message key set for the error page.
			if ((datasource_name == null) || (datasource_name.equals(""))) {
				request.setAttribute("ERROR_ACTION", request
						.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.empty.errorMessage");
				return mapping.findForward("failure");
			}

			// tab_name is the session key for the result list and is checked only after matches
			// are found.
			String tab_name = request.getParameter("tab_name");

			// Connection
			javax.sql.DataSource datasource = InventoryTreeServlet
					.getDatasource(datasource_name);
			// The connection is opened only once the datasource resolves, so finally has nothing
			// to close on the other branch.
			if (datasource != null) {
				// Connection
				connection = datasource.getConnection();

				// Assigning each of the Wo_Dist parameters
				Wo_Dist wo_dist = new Wo_Dist();
				// SearchBean is an inner class, so it needs an enclosing Wo_Dist instance, which
				// is why wo_dist is created.
				Wo_Dist.SearchBean search = wo_dist.new SearchBean();

				// Null or empty form values are skipped, which leaves that criterion unset on the
				// bean.
				if ((wo_distForm.getManual() != null)
						&& (!wo_distForm.getManual().equals("")))
					search.setManual(wo_distForm.getManual());

				if ((wo_distForm.getEmail() != null)
						&& (!wo_distForm.getEmail().equals("")))
					search.setEmail(wo_distForm.getEmail());

				if ((wo_distForm.getWebserver() != null)
						&& (!wo_distForm.getWebserver().equals("")))
					search.setWebserver(wo_distForm.getWebserver());

				// ---------------------------- count & search ------------------------
				
				int iCount =Wo_Dist.searchCount(connection, search);
				
				// iCount covers all pages. These params describe only the window that the next
				// search returns.
				Map params = new HashMap();
				// The starting index is 1-based: page 3 with 10 rows per page gives (3-1)*10+1 =
				// 21, so the window is rows 21 to 30.
				params.put("starting.index", (i_cp - 1)*i_ip+1);
				params.put("max.number.results", i_ip);
				params.put("advanced", true);
				
				Wo_Dist[] wo_distList = Wo_Dist.search(
						connection, search, params);

				// Storing the session a List object with the Wo_Dist found
				List result = new ArrayList();
				// A null or empty page leads to not-found, and in that case tab_name is never
				// checked.
				if ((wo_distList != null) && (wo_distList.length > 0)) {
					int index = 0;
					// The array is copied into a List because the session key holds a List.
					for (index = 0; index < wo_distList.length; index++)
						result.add(wo_distList[index]);

					// Storing needs a non-empty tab_name, and whatever is already under that key
					// must be absent or a List. A non-List attribute of the same name is therefore
					// never overwritten, and the request fails with a warning instead.
					if ((tab_name != null) && (!tab_name.equals(""))
							&& (request.getSession().getAttribute(tab_name) == null
							|| request.getSession().getAttribute(tab_name) instanceof List)) {
						// This replaces the previous page's list under the same key.
						request.getSession().setAttribute(tab_name, result);
						
						// resultSize holds the total match count, not the page length. For
						// example, 23 matches give resultSize 23 while page 1 holds 10 rows.
						request.setAttribute("resultSize",
								new Integer(iCount));

						forward_name = "success";
					} else {
						errors.add("warning",
								new ActionMessage("search.results.tab_name.empty"));
						forward_name = "failure";
						// saveErrors puts the warning on the request so the forwarded page can
						// show it.
						super.saveErrors(request, errors);
					}
				} else {
					errors.add("warning",
							new ActionMessage("search.results.empty"));
					forward_name = "not-found";
					super.saveErrors(request, errors);
				}

			} else {
				// The datasource name did not resolve, so the error page gets the URI and a
				// message key.
				request.setAttribute("ERROR_ACTION", request
						.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.not_found_in_session.errorMessage");
				forward_name = "failure"; // To the error page
			}

		} catch (SQLException e) {
			// For the query exceptions
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			// This catches SQLException from getConnection, the count or the search. Line breaks
			// in the driver message are turned into spaces.
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage())
					.replace('\n', ' '));
			forward_name = "failure"; // To the error page
		} finally {
			// A failure while closing is swallowed, so it cannot replace the forward already
			// chosen.
			try {
				if (connection != null)
					connection.close();
			} catch (Exception e) {
			}
		}

		return (mapping.findForward(forward_name));
	}

}
