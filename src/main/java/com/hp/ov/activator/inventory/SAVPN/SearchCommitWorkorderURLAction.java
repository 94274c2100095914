/*
 * Runs a paged, filtered search over WorkorderURL records and stores one page of results in the
 * session under a key the caller names. It requires a logged-in user and reads the page number
 * from the displaytag parameter of the elementSearch table. It then resolves the datasource
 * through InventoryTreeServlet and fills a WorkorderURL.SearchBean from the non-empty form fields,
 * where the distribution id is a numeric range. The bean is counted once for the total and
 * searched once for the page window, and the outcome is the success, not-found or failure forward.
 * The connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.WorkorderURL;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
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
 * The SearchCommitWorkorderURLAction class is responsible for searching in
 * an advanced way the WorkorderURL of the inventory database.
 */

public class SearchCommitWorkorderURLAction extends Action implements
		WorkorderURLConstants {

	/**
	 * The execute method rewrites the super's class method.
	 */

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		// A session without the user attribute goes to nullSession before anything else runs.
		if (request.getSession() == null
				|| request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}

		// Default outcome, kept by every branch that does not reach success or not-found.
		String forward_name = "failure";
		ActionMessages errors = new ActionMessages();
		Connection connection = null;

		// displaytag derives the page parameter name from the table id, so this matches the links
		// of the elementSearch table.
		String param = new ParamEncoder("elementSearch").encodeParameterName("p");
		// i_ip is rows per page and i_cp the 1-based page, 1 when the parameter is absent.
		int i_ip = 10;
		int i_cp = 1;
		if(request.getParameter(param)!=null){
			// The page parameter must be an integer string, and it is parsed before the try block.
			i_cp = Integer.parseInt(request.getParameter(param));
		}

		try {
			// ----------------- First several validations ---------------------

			WorkorderURLForm workorderurlForm = (WorkorderURLForm) form;
			getResources(request);

			// Datasource
			String datasource_name = request.getParameter("datasource");
			// Without a datasource name the action returns failure at once, with the URI and a
			// message key for the error page.
			if ((datasource_name == null) || (datasource_name.equals(""))) {
				request.setAttribute("ERROR_ACTION", request
						.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.empty.errorMessage");
				return mapping.findForward("failure");
			}

			// tab_name is the session key for the results and is examined only when matches exist.
			String tab_name = request.getParameter("tab_name");

			// Connection
			javax.sql.DataSource datasource = InventoryTreeServlet
					.getDatasource(datasource_name);
			// A connection is opened only when the datasource resolves.
			if (datasource != null) {
				// Connection
				connection = datasource.getConnection();

				// Assigning each of the Workorderurl parameters
				WorkorderURL workorderurl = new WorkorderURL();
				// SearchBean is an inner class and needs a WorkorderURL instance to enclose it.
				WorkorderURL.SearchBean search = workorderurl.new SearchBean();

				// The id range is set only when the lower bound is given. An upper bound entered
				// on its own is not applied.
				if ((workorderurlForm.getWodistributionid() != null)
						&& (!workorderurlForm.getWodistributionid().equals(""))) {

					// The lower bound is parsed with the default-locale NumberFormat and truncated
					// to a long, so "12.7" becomes "12". Parsing reads from the start of the text,
					// so "12abc" also gives 12. Text that does not begin with a number throws
					// ParseException, which leaves execute after finally closes the connection.
					String woDistributionIDFrom = workorderurlForm.getWodistributionid() != null
							&& !workorderurlForm.getWodistributionid().equals("") ? ""
							+ NumberFormat.getInstance().parse(workorderurlForm.getWodistributionid()).longValue()
							: workorderurlForm.getWodistributionid();

					// The upper bound comes from the wodistributionid___ field and is normalised
					// the same way. When it is null or empty it is passed through unchanged.
					String woDistributionIDTo = workorderurlForm.getWodistributionid___() != null
							&& !workorderurlForm.getWodistributionid___().equals("") ? ""
							+ NumberFormat.getInstance().parse(workorderurlForm.getWodistributionid___()).longValue()
							: workorderurlForm.getWodistributionid___();

					search.setWodistributionid(woDistributionIDFrom, woDistributionIDTo);
				}

				// Each text criterion is set only when its form value is non-null and non-empty.
				if ((workorderurlForm.getWebserver() != null)
						&& (!workorderurlForm.getWebserver().equals("")))
					search.setWebserver(workorderurlForm.getWebserver());

				if ((workorderurlForm.getEmail() != null)
						&& (!workorderurlForm.getEmail().equals("")))
					search.setEmail(workorderurlForm.getEmail());

				if ((workorderurlForm.getLocation() != null)
						&& (!workorderurlForm.getLocation().equals("")))
					search.setLocation(workorderurlForm.getLocation());

				if ((workorderurlForm.getRegion() != null)
						&& (!workorderurlForm.getRegion().equals("")))
					search.setRegion(workorderurlForm.getRegion());

				// ---------------------------- count & search ------------------------
				
				int iCount =WorkorderURL.searchCount(connection, search);
				
				// iCount is the total across all pages, and params select just one page of it.
				Map params = new HashMap();
				// 1-based start: page 2 with 10 per page gives (2-1)*10+1 = 11, so rows 11 to 20
				// are returned.
				params.put("starting.index", (i_cp - 1)*i_ip+1);
				params.put("max.number.results", i_ip);
				params.put("advanced", true);
				
				WorkorderURL[] workorderurlList = WorkorderURL.search(
						connection, search, params);

				// Storing the session a List object with the WorkorderURL found
				List result = new ArrayList();
				// No rows on this page leads to not-found, without looking at tab_name.
				if ((workorderurlList != null) && (workorderurlList.length > 0)) {
					int index = 0;
					// The array is copied into a List, which is the type kept under the session
					// key.
					for (index = 0; index < workorderurlList.length; index++)
						result.add(workorderurlList[index]);

					// The key must be non-empty and either unused or already holding a List.
					// Otherwise nothing is stored and the request fails with a warning.
					if ((tab_name != null) && (!tab_name.equals(""))
							&& (request.getSession().getAttribute(tab_name) == null
							|| request.getSession().getAttribute(tab_name) instanceof List)) {
						// This overwrites the previous page's list under the same key.
						request.getSession().setAttribute(tab_name, result);
						
						// resultSize is the full match count. For example, 35 matches give 35 here
						// while the list holds at most 10.
						request.setAttribute("resultSize",
								new Integer(iCount));
						
						forward_name = "success";
					} else {
						errors.add("warning",
								new ActionMessage("search.results.tab_name.empty"));
						forward_name = "failure";
						// saveErrors attaches the warning to the request for the forwarded page.
						super.saveErrors(request, errors);
					}
				} else {
					errors.add("warning",
							new ActionMessage("search.results.empty"));
					forward_name = "not-found";
					super.saveErrors(request, errors);
				}

			} else {
				// An unresolved datasource name sends the request to the error page with the URI
				// and a message key.
				request.setAttribute("ERROR_ACTION", request
						.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.not_found_in_session.errorMessage");
				forward_name = "failure"; // To the error page
			}

		} catch (SQLException e) {
			// For the query exceptions
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			// This covers SQLException from getConnection, the count or the search. Line breaks in
			// the message become spaces.
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage())
					.replace('\n', ' '));
			forward_name = "failure"; // To the error page
		} finally {
			// Close errors are ignored, so they cannot change the forward already chosen.
			try {
				if (connection != null)
					connection.close();
			} catch (Exception e) {
			}
		}

		return (mapping.findForward(forward_name));
	}

}
