/*
 * Searches ProtocolTypes records by protocol type and puts one page of matches into the session
 * for a tabbed results view. execute requires a user in the session, reads the display-tag page
 * number, resolves the datasource named in the request and sets the single criterion if it was
 * given. The total count and the current page come from two calls on one connection, which finally
 * closes. The page is stored under tab_name when isResultListKey allows it, and the returned
 * forward (success, not-found, failure or nullSession) selects the view.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ProtocolTypes;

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
 * ProtocolTypes and return its results for search purposes.
 * 
 */

public class SearchCommitProtocolTypesAction extends Action implements
		ProtocolTypesConstants {

	/**
	 * The form must be a ProtocolTypesForm. No value here is parsed with NumberFormat;
	 * ParseException is only declared.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		// Check if the user session has expired
		if ((request.getSession() == null)
				|| (request.getSession().getAttribute("user") == null))
			return mapping.findForward("nullSession");

		String forward = "failure";

		ActionMessages errors = new ActionMessages();

		Connection conn = null;

		// Stuff for display tag
		String param = new ParamEncoder("elementSearch")
				.encodeParameterName("p");
		int recordsPerPage = 10;
		int startingIndex = 1;
		if (request.getParameter(param) != null) {
			// A 1-based page number from the display tag. A non-numeric value throws
			// NumberFormatException outside the try block.
			startingIndex = Integer.parseInt(request.getParameter(param));
		}


		try {

			ProtocolTypesForm searchForm = (ProtocolTypesForm) form;

			{
				getResources(request);

				String datasource_name = request
						.getParameter("datasource");

				// With no datasource name the method returns failure before any connection exists.
				if (datasource_name == null || datasource_name.equals("")) {
					forward = "failure";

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

				// Null means no datasource is registered under that name, which leads to the
				// not_found_in_session error.
				datasource = InventoryTreeServlet
						.getDatasource(datasource_name);

				if (datasource != null) {

					conn = datasource.getConnection();

					ProtocolTypes.SearchBean protocoltypessearch = new ProtocolTypes().new SearchBean();

					// With protocoltype blank, no criterion is set on the SearchBean.
					if ((searchForm.getProtocoltype() != null)
							&& (!searchForm.getProtocoltype().equals("")))
						protocoltypessearch.setProtocoltype(searchForm
								.getProtocoltype());

					// The total across all pages, sent to the view as resultSize.
					int rsize = new Integer(ProtocolTypes.searchCount(conn, protocoltypessearch));

					Map searchOptions = new HashMap();
					// Page 2 gives (2-1)*10+1 = 11, so rows 11 to 20 are requested.
					searchOptions.put("starting.index", new Integer(
							(startingIndex - 1) * recordsPerPage + 1));
					searchOptions.put("max.number.results", new Integer(
							recordsPerPage));
					searchOptions.put("advanced", true);

					ProtocolTypes[] ss = ProtocolTypes.search(
							conn, protocoltypessearch, searchOptions);

					List list = new ArrayList();
					// A null or empty array leads to not-found.
					if (ss != null && ss.length > 0) {
						for (int i = 0; i < ss.length; i++) {
							list.add(ss[i]);
						}

						// Writes the page only for a non-empty tab_name whose session slot is free
						// or already a List; otherwise it gives failure with a warning.
						if (tab_name != null && !tab_name.equals("")
								&& isResultListKey(request, tab_name)) {
							// An existing result list under the same tab_name is overwritten
							request.getSession().setAttribute(tab_name, list);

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
						// The search.results.empty warning is saved for the not-found view.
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
		// Newlines in the SQL error message are flattened to spaces for the view, and a null
		// message is shown as "null".
		request.setAttribute("ERROR_ACTION", request.getRequestURI());
		request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
		request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
		forward = "failure";
	}
	finally {
			// Errors on close are swallowed, so the outcome already decided stands.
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
	 * true when the session holds nothing under name or holds a List, so other kinds of session
	 * attributes are never overwritten.
	 */
	private static boolean isResultListKey(HttpServletRequest request, String name) {
		Object existing = request.getSession().getAttribute(name);
		return existing == null || existing instanceof List;
	}
}
