/*
 * Runs a paged search of NextTier records for a Struts request. execute first checks that the
 * session holds a user, then reads the page number and resolves a DataSource from the "datasource"
 * parameter. Over one connection it builds a NextTier.SearchBean from the form, counts all
 * matches, then fetches one page of up to ten rows. The page goes into the session under the
 * "tab_name" parameter and the total goes into the request, and the returned forward name picks
 * the next view.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.NextTier;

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

public class SearchCommitNextTierAction extends Action implements NextTierConstants {

	public ActionForward execute(final ActionMapping mapping, final ActionForm form, final HttpServletRequest request, final HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
			// Session has expired
			return mapping.findForward("nullSession");
		}

		final String OPT_FAILURE = "failure";
		final String OPT_NOT_FOUND = "not-found";
		final String OPT_SUCCESS = "success";
		String forward = OPT_FAILURE;

		NextTierForm searchForm;
		ActionMessages messages = new ActionMessages();

		Connection connection = null;

		/** Paging related variables */
		final String PARAM_PAGE = "p";
		final int PAGE_SIZE = 10;
		int startIndex;
		int pageIndex = 1;

		// The page parameter name is encoded against the "elementSearch" table id, so only that
		// table's paging value is read; with no such parameter the first page is used. A
		// non-numeric value makes parseInt throw NumberFormatException here, outside the try, so
		// it never reaches the failure forward.
		final ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
		final String pageParamName = paramEncoder.encodeParameterName(PARAM_PAGE);
		if (request.getParameter(pageParamName) != null) {
			pageIndex = Integer.parseInt(request.getParameter(pageParamName));
		}

		NextTier[] results;

		try {
			// A form of any other type throws ClassCastException, which the SQLException handler
			// below does not catch.
			searchForm = (NextTierForm) form;

			getResources(request);

			String datasourceName = request.getParameter("datasource");

			if (datasourceName == null || datasourceName.equals("")) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(OPT_FAILURE);
			}

			String tabName = request.getParameter("tab_name");

			DataSource dataSource = InventoryTreeServlet.getDatasource(datasourceName);
			if (dataSource == null) {
				// Datasource not in session.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				return mapping.findForward(OPT_FAILURE);
			}

			connection = dataSource.getConnection();
			/** Search for NextTier with a criteria. */

			NextTier.SearchBean searchBean = new NextTier().new SearchBean();
			// Only non-null, non-empty form fields are copied, so a blank field leaves that
			// criterion unset on the bean.
			if (searchForm.getOriginnetworkelementid() != null && !searchForm.getOriginnetworkelementid().equals(""))
				searchBean.setOriginnetworkelementid(searchForm.getOriginnetworkelementid());
			if (searchForm.getNexttiernetworkelementid() != null && !searchForm.getNexttiernetworkelementid().equals(""))
				searchBean.setNexttiernetworkelementid(searchForm.getNexttiernetworkelementid());

			// This count is taken separately from the page fetch. So resultSize is the total
			// number of matches, not the up to PAGE_SIZE rows in results.
			int localResultSize = NextTier.searchCount(connection, searchBean);
			// The start index is 1-based: page 1 gives 1, and page 3 gives (3-1)*10+1 = 21.
			startIndex = (pageIndex - 1) * PAGE_SIZE + 1;
			Map<String, Object> searchOptions = new HashMap<String, Object>();
			searchOptions.put("starting.index", startIndex);
			searchOptions.put("max.number.results", PAGE_SIZE);
			searchOptions.put("advanced", true);
			results = NextTier.search(connection, searchBean, searchOptions);

			List<NextTier> resultList = new ArrayList<NextTier>();

			if (results != null && results.length > 0) {
				for (int i = 0; i < results.length; i++)
					resultList.add(results[i]);

				// The tab name is checked only when rows were found. It is rejected when missing
				// or empty, or when the session already holds a non-List object under that name,
				// so such an attribute is never overwritten.
				if (tabName == null || tabName.equals("")
						|| (request.getSession().getAttribute(tabName) != null
							&& !(request.getSession().getAttribute(tabName) instanceof List))) {
					messages.add("warning", new ActionMessage("search.results.tab_name.empty"));
					saveErrors(request, messages);
					forward = OPT_FAILURE;
				} else {
					// Any earlier page stored under the same tab name is replaced, and resultSize
					// is set only on this path.
					request.getSession().setAttribute(tabName, resultList);
					request.setAttribute("resultSize", new Integer(localResultSize));
					forward = OPT_SUCCESS;
				}
			} else {
				// With no rows, the session entry under the tab name is left as it was.
				messages.add("warning", new ActionMessage("search.results.empty"));
				saveErrors(request, messages);
				forward = OPT_NOT_FOUND;
			}

		} catch (SQLException sqle) {

			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf turns a null message into "null", and newlines become spaces so the
			// text stays on one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage()).replace('\n', ' '));

			forward = OPT_FAILURE;

		} finally {
			// Runs on every exit, including the early datasource returns where connection is still
			// null. A failure while closing is swallowed so it cannot replace the forward or an
			// exception already in flight.
			try {
				if (connection != null)
					connection.close();
			} catch (Exception ignore) {
			}
		}
		return mapping.findForward(forward);
	}
}
