/*
 * Runs a paged search for PathConnection records from the submitted form and keeps one page of
 * results in the session. execute checks for a logged-in user, reads the display-tag page number,
 * looks up the named datasource through InventoryTreeServlet, and fills a SearchBean from the
 * non-empty form fields. It counts all matches, then fetches only the current page. A non-empty
 * page is stored under the tab_name parameter, guarded by isResultListKey, and the total goes on
 * the request. The forward name it returns (success, not-found, failure or nullSession) selects
 * the view, and the finally block closes any connection that was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.PathConnection;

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
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.displaytag.util.ParamEncoder;

/**
 * Implementation of <strong>Action </strong> that handles the entity
 * PathConnection and return its results for search purposes.
 * 
 */

public class SearchCommitPathConnectionAction extends Action implements
		PathConnectionConstants {

	/**
	 * The form must be a PathConnectionForm, or the cast throws ClassCastException. A
	 * ParseException from the order number bounds is not caught here and leaves the method.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		// Check if the user session has expired
		if ((request.getSession() == null)
				|| (request.getSession().getAttribute("user") == null))
			return mapping.findForward("nullSession");

		// Any path that never reaches success or not-found ends at this default.
		String forward = "failure";

		ActionMessages errors = new ActionMessages();

		Connection conn = null;

		// Stuff for display tag
		String param = new ParamEncoder("elementSearch")
				.encodeParameterName("p");
		// The page size is fixed at ten rows and drives both the starting row and
		// max.number.results.
		int recordsPerPage = 10;
		int startingIndex = 1;
		if (request.getParameter(param) != null) {
			// The display tag sends the 1-based page number under an encoded name. A non-numeric
			// value throws NumberFormatException before the try block, so it never becomes a
			// failure forward.
			startingIndex = Integer.parseInt(request.getParameter(param));
		}


		try {

			PathConnectionForm searchForm = (PathConnectionForm) form;

			{
				getResources(request);

				String datasource_name = request
						.getParameter("datasource");

				// Returning here still runs finally, but conn is still null so there is nothing to
				// close.
				if (datasource_name == null || datasource_name.equals("")) {
					forward = "failure";

					// The failure view reads ERROR_ACTION and ERROR_MESSAGE from the request; the
					// message is a resource key, not display text.
					request
							.setAttribute(
									"ERROR_ACTION",
									request.getRequestURI());
					request
							.setAttribute(
									"ERROR_MESSAGE",
									"datasource.empty.errorMessage");

					return (mapping.findForward(forward));
				}

				String tab_name = request
						.getParameter("tab_name");

				DataSource datasource = null;

				datasource = InventoryTreeServlet
						.getDatasource(datasource_name);

				// A null result means no datasource is known by that name, which leads to the
				// datasource.not_found_in_session message.
				if (datasource != null) {

					conn = datasource.getConnection();

					PathConnection.SearchBean pathconnectionsearch = new PathConnection().new SearchBean();

					// Only fields the user filled in are copied, so null and empty strings never
					// reach the SearchBean as criteria.
					if ((searchForm.getConnectionid() != null)
							&& (!searchForm.getConnectionid().equals("")))
						pathconnectionsearch.setConnectionid(searchForm
								.getConnectionid());

					if ((searchForm.getPathid() != null)
							&& (!searchForm.getPathid().equals("")))
						pathconnectionsearch.setPathid(searchForm.getPathid());

					// ordernumber is the lower bound and ordernumber___ the upper one. The range
					// is applied only when the lower bound is given; an upper bound on its own is
					// ignored. Each bound is parsed with the default-locale NumberFormat and cut
					// to an int, so "12.7" becomes "12", and with an English locale "1,200"
					// becomes "1200".
					if ((searchForm.getOrdernumber() != null)
							&& (!searchForm.getOrdernumber().equals(""))) {
						String value = null;
						String valueMax = null;

						value = (searchForm.getOrdernumber() != null && (!searchForm.getOrdernumber().equals("")))
						? "" + NumberFormat.getInstance().parse(searchForm.getOrdernumber()).intValue():
						searchForm.getOrdernumber();
						// An empty or null upper bound is passed through unparsed.
						valueMax = (searchForm.getOrdernumber___() != null && (!searchForm.getOrdernumber___().equals("")))
						? "" + NumberFormat.getInstance().parse(searchForm.getOrdernumber___()).intValue():
						searchForm.getOrdernumber___();
						pathconnectionsearch.setOrdernumber(value, valueMax);
					}

					// This is the total across all pages, for the pager, and comes from a separate
					// query from the page fetch.
					int rsize = new Integer(PathConnection.searchCount(conn, pathconnectionsearch));

					Map searchOptions = new HashMap();
					// Turns the page number into a 1-based row: page 3 gives (3-1)*10+1 = 21, so
					// rows 21 to 30 are asked for.
					searchOptions.put("starting.index", new Integer(
							(startingIndex - 1) * recordsPerPage + 1));
					searchOptions.put("max.number.results", new Integer(
							recordsPerPage));
					searchOptions.put("advanced", true);

					PathConnection[] ss = PathConnection
							.search(conn, pathconnectionsearch, searchOptions);

					List list = new ArrayList();
					if (ss != null && ss.length > 0) {
						for (int i = 0; i < ss.length; i++) {
							list.add(ss[i]);
						}

						// Even when rows were found, a blank tab_name, or a session slot that
						// holds something other than a List, ends in failure with the tab_name
						// warning.
						if (tab_name != null && !tab_name.equals("")
								&& isResultListKey(request, tab_name)) {
							// An existing result list under the same tab_name is overwritten
							request.getSession().setAttribute(tab_name, list);

							// resultSize is the full count, not the page length: 45 matches gives
							// 45 while the list holds at most 10.
							request.setAttribute("resultSize", new Integer(rsize));

							forward = "success";

						} else {
							errors.add("warning",
									new ActionMessage(
											"search.results.tab_name.empty"));
							saveErrors(request, errors);
							forward = "failure";
						}

					} else {
						errors.add("warning", 
								new ActionMessage("search.results.empty"));
						saveErrors(request, errors);
						forward = "not-found";
					}

				} else {
					request
							.setAttribute(
									"ERROR_ACTION",
									request.getRequestURI());
					request
							.setAttribute(
									"ERROR_MESSAGE",
									"datasource.not_found_in_session.errorMessage");
					forward = "failure";
				}

			}
		} 
	catch (SQLException e) {	
		// Newlines are turned into spaces so the message fits on one line in the view;
		// String.valueOf turns a null message into "null".
		request.setAttribute("ERROR_ACTION", request.getRequestURI());
		request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
		request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
		forward = "failure";
	}
	finally {
			// Errors from close are swallowed so they cannot replace the forward already chosen or
			// an exception already thrown.
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Exception dontcare) {
			}
		}

		return (mapping.findForward(forward));

	}

	/**
	 * Returns true when nothing is stored under name or the stored value is a List. This lets a
	 * new search replace an earlier result list without overwriting any other kind of session
	 * attribute.
	 */
	private static boolean isResultListKey(HttpServletRequest request, String name) {
		Object existing = request.getSession().getAttribute(name);
		return existing == null || existing instanceof List;
	}
}
