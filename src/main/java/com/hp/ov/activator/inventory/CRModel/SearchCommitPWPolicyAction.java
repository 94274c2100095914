/*
 * Runs a paged search over password policy records for a logged-in user and chooses the Struts
 * forward to render. The form's id, name, description, username-enabled and username fields fill a
 * SearchBean whenever they are non-empty. The same bean drives searchCount for the total and
 * search for one page of ten rows, over one pooled connection. Results go to the session under the
 * tab_name parameter with the total in the request as resultSize. Data source, SQL and empty-page
 * cases each get their own forward, and the connection is closed in finally.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.PWPolicy;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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

public class SearchCommitPWPolicyAction extends Action
	implements PWPolicyConstants {
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws IOException, ServletException, ParseException {
		final String FAILURE = "failure";

		// Without a "user" session attribute, control goes to nullSession before parameters or the
		// database are used.
		if (request.getSession() == null
			|| request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
		ActionMessages errors = new ActionMessages();
		Connection conn = null;
		// display tag page-number request parameter for the "elementSearch" table
		String keyName =
			(new ParamEncoder("elementSearch"))
				.encodeParameterName("p");
		// Ten rows per page; countPerPage is the requested 1-based page from display tag's
		// "elementSearch" parameter, defaulting to 1.
		int recordsPerPage = 10;
		int countPerPage = 1;
		if (request.getParameter(keyName) != null) {
			// parseInt throws NumberFormatException for a non-numeric value, and since this is
			// outside the try block it does not reach the failure forward.
			countPerPage =
				Integer.parseInt(request.getParameter(keyName));
		}
		ActionForward forward = null;
		try {
			PWPolicyForm srchFrm = (PWPolicyForm) form;
			getResources(request);
			String datasourceName =
				request.getParameter("datasource");
			// A missing or empty datasource parameter returns the failure forward; conn is still
			// null, so finally closes nothing.
			if (datasourceName == null || datasourceName.equals("")) {
				request.setAttribute(
					"ERROR_ACTION",
					request.getRequestURI());
				request.setAttribute(
					"ERROR_MESSAGE",
					"datasource.empty.errorMessage");
				return mapping.findForward(FAILURE);
			}
			String tabName = request.getParameter("tab_name");
			DataSource ds =
				InventoryTreeServlet.getDatasource(
					datasourceName);
			// A name the servlet cannot resolve gives null, and the else branch then reports a
			// separate error key.
			if (ds != null) {
				conn = ds.getConnection();
				PWPolicy srchQry = new PWPolicy();
				PWPolicy.SearchBean searchBean =
					srchQry.new SearchBean();
				// Each of the five criteria is copied only when non-empty, so an empty input field
				// never restricts the search.
				if (srchFrm.getPwpolicyid() != null
					&& !srchFrm.getPwpolicyid().equals("")) {
					searchBean.setPwpolicyid(srchFrm.getPwpolicyid());
				}
				if (srchFrm.getName() != null
					&& !srchFrm.getName().equals("")) {
					searchBean.setName(srchFrm.getName());
				}
				if (srchFrm.getDescription() != null
					&& !srchFrm.getDescription().equals("")) {
					searchBean.setDescription(srchFrm.getDescription());
				}
				if (srchFrm.getUsernameenabled() != null
					&& !srchFrm.getUsernameenabled().equals("")) {
					searchBean.setUsernameenabled(
						srchFrm.getUsernameenabled());
				}
				if (srchFrm.getUsername() != null
					&& !srchFrm.getUsername().equals("")) {
					searchBean.setUsername(srchFrm.getUsername());
				}
				// Counts matches over all pages for resultSize, while the search call fetches only
				// the requested page.
				int count = PWPolicy.searchCount(conn, searchBean);
				Map parameter = new HashMap();
				// First row of the page, counted from 1: page 5 gives (5-1)*10+1 = 41.
				int startingIndex =
					(countPerPage - 1) * recordsPerPage + 1;
				parameter.put(
					"starting.index",
					startingIndex);
				parameter.put(
					"max.number.results",
					recordsPerPage);
				parameter.put(
					"advanced",
					Boolean.TRUE);

				PWPolicy[] array =
					PWPolicy.search(
						conn,
						searchBean,
						parameter);
				List arrayList = new ArrayList();

				if (array != null && array.length > 0) {
					for (int i = 0; i < array.length; i++) {
						arrayList.add(array[i]);
					}
					// Writes the list only when tab_name is set and its session slot is empty or
					// already a List, so a non-List value stored there is kept; otherwise a
					// warning is saved and failure is returned.
					if (tabName != null && !tabName.equals("")
							&& (request.getSession().getAttribute(tabName) == null
							|| request.getSession().getAttribute(tabName) instanceof List)) {
						request.getSession().setAttribute(
							tabName,
							arrayList);
						request.setAttribute(
							"resultSize",
							new Integer(count));
						forward =
							mapping.findForward("success");
					}
					else {
						errors.add(
							"warning",
							new ActionMessage(
								"search.results.tab_name.empty"));
						saveErrors(request, errors);
						forward =
							mapping.findForward(FAILURE);
					}
				}
				else {
					// An empty page yields not-found, even if count is positive because the page
					// number lies past the last page.
					errors.add(
						"warning",
						new ActionMessage("search.results.empty"));
					saveErrors(request, errors);
					forward =
						mapping.findForward("not-found");
				}
			}
			else {
				request.setAttribute(
					"ERROR_ACTION",
					request.getRequestURI());
				request.setAttribute(
					"ERROR_MESSAGE",
					"datasource.not_found_in_session.errorMessage");
				forward = mapping.findForward(FAILURE);
			}
		}
		catch (SQLException e) {
			// SQL failures from getConnection, searchCount or search end here; the message is
			// flattened to one line, and a null message appears as "null".
			request.setAttribute(
				"ERROR_ACTION",
				request.getRequestURI());
			request.setAttribute(
				"ERROR_MESSAGE",
				"jsp.sql.query.error");
			request.setAttribute(
				"EXCEPTION_MESSAGE",
				String.valueOf(e.getMessage()).replace('\n', ' '));
			forward = mapping.findForward(FAILURE);
		}
		finally {
			// Exceptions from close are dropped so the forward already set is returned.
			try {
				if (conn != null)
					conn.close();
			} catch (Exception ee) {
			}
		}
		return forward;
	}
}
