/*
 * Runs a paged search over Network records for a logged-in user and leaves the current page in the
 * session for the view. Non-empty form fields become filters on a Network.SearchBean, and the
 * display table's page parameter picks a ten-row window. The total match count and that window are
 * both read over one JDBC connection, which is closed before returning. The outcome reaches the
 * caller only as a Struts forward name (success, not-found, failure or nullSession), plus request
 * attributes or saved warning messages.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Network;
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

public class SearchCommitNetworkAction extends Action implements NetworkConstants {

	/**
	 * Expects aForm to be a NetworkForm and the request to carry datasource and tab_name
	 * parameters; a failed cast escapes as a ClassCastException, since only SQLException is
	 * caught.
	 */
	public ActionForward execute(ActionMapping aMapping, ActionForm aForm,
			HttpServletRequest aRequest, HttpServletResponse aResponse)
			throws IOException, ServletException, ParseException {

		// getSession() creates a session when none exists, so it is the user attribute that
		// decides between searching and the nullSession forward.
		if (aRequest.getSession() != null &&
			aRequest.getSession().getAttribute("user") != null) {

			String forwardAction = "failure";
			ActionMessages actMsgs = new ActionMessages();
			Connection aConnection = null;

			// Paging
			ParamEncoder paramEncoder = new ParamEncoder("elementSearch");
			// Display tag encodes the page parameter per table id, so this lookup only finds the
			// page number when the listing table is also named elementSearch.
			String pageVariable = paramEncoder.encodeParameterName("p");

			int startVal = 1;
			int pageSize = 10;
			int resultSize = 0;

			//retrieving the page number
			int page = 1;
			if (aRequest.getParameter(pageVariable) != null) {
				// With no parameter the first page is used; a non-numeric value throws
				// NumberFormatException here, before the try block.
				page = Integer.parseInt(aRequest.getParameter(pageVariable));
			}

			Network[] result = null;

			try {
				NetworkForm elementForm = (NetworkForm) aForm;

				getResources(aRequest);

				String datasourceName = aRequest
						.getParameter("datasource");
				if (datasourceName == null || datasourceName.equals("")) {
					forwardAction = "failure";
					aRequest.setAttribute("ERROR_ACTION",
							aRequest.getRequestURI());
					aRequest.setAttribute("ERROR_MESSAGE",
							"datasource.empty.errorMessage");
					return aMapping.findForward(forwardAction);
				} else {
					DataSource aDataSource = InventoryTreeServlet
							.getDatasource(datasourceName);
					if (aDataSource != null) {
						aConnection = aDataSource.getConnection();

						Network searchBean = new Network();
						Network.SearchBean searchBeanSB = searchBean.new SearchBean();

						// Each filter is set only when its form value is non-null and non-empty,
						// so a blank field leaves the search unrestricted on it.
						if(elementForm.getNetworkid() != null && !elementForm.getNetworkid().equals("")) {
							searchBeanSB.setNetworkid(elementForm.getNetworkid());
						}
						if(elementForm.getName() != null && !elementForm.getName().equals("")) {
							searchBeanSB.setName(elementForm.getName());
						}
						if(elementForm.getType() != null && !elementForm.getType().equals("")) {
							searchBeanSB.setType(elementForm.getType());
						}
						if(elementForm.getAsn() != null && !elementForm.getAsn().equals("")) {
							searchBeanSB.setAsn(elementForm.getAsn());
						}
						if(elementForm.getRegion() != null && !elementForm.getRegion().equals("")) {
							searchBeanSB.setRegion(elementForm.getRegion());
						}
						if(elementForm.getParentnetworkid() != null && !elementForm.getParentnetworkid().equals("")) {
							searchBeanSB.setParentnetworkid(elementForm.getParentnetworkid());
						}

						// Evaluate the start of the search results
						startVal = (page - 1) * pageSize + 1;

						// startVal is the 1-based first row of the page: page 3 gives (3 - 1) * 10
						// + 1 = 21, so rows 21 to 30 are asked for, while the count here covers
						// all matches.
						resultSize = Network.searchCount(aConnection, searchBeanSB);

						Map params = new HashMap();
						params.put("starting.index", startVal);
						params.put("max.number.results", pageSize);
						params.put("advanced", true);
						result = Network.search(aConnection, searchBeanSB, params);

						List r = new ArrayList();
						// A null or empty array leads to not-found with the search.results.empty
						// warning, whatever the count above returned.
						if (result != null && result.length > 0) {
							// the result of execute Query is an array
							// transform the array in a List way
							for (int i = 0; i < result.length; i++) {
								r.add(result[i]);
							}

							String tab_name = aRequest
									.getParameter("tab_name");
							// The rows are stored only when tab_name is given and its session slot
							// is empty or already holds a List, so a session object of another
							// type under that name is never replaced.
							if (tab_name != null && !tab_name.equals("")
									&& (aRequest.getSession().getAttribute(tab_name) == null
									|| aRequest.getSession().getAttribute(tab_name) instanceof List)) {
								aRequest.getSession().setAttribute(tab_name, r);
								// resultSize carries the total from searchCount, while the session
								// list holds only the rows returned for this page.
								aRequest.setAttribute("resultSize",
										new Integer(resultSize)); // To be
																	// displayed
								forwardAction = "success";
							} else {
								actMsgs.add("warning",
										new ActionMessage(
												"search.results.tab_name.empty"));
								super.saveErrors(aRequest, actMsgs);
								forwardAction = "failure";
							}
						} else {
							actMsgs.add("warning",
									new ActionMessage("search.results.empty"));
							super.saveErrors(aRequest, actMsgs);
							forwardAction = "not-found";
						}
					} else {
						aRequest.setAttribute("ERROR_ACTION",
								aRequest.getRequestURI());
						aRequest.setAttribute("ERROR_MESSAGE",
								"datasource.not_found_in_session.errorMessage");
						forwardAction = "failure";
					}

				}

			} catch (SQLException e) {
				aRequest.setAttribute("ERROR_ACTION",
						aRequest.getRequestURI());
				aRequest.setAttribute("ERROR_MESSAGE",
						"jsp.sql.query.error");
				aRequest.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e
						.getMessage()).replace('\n', ' '));
				forwardAction = "failure";

			} finally {
				// Release JDBC resources, ignore errors
				try {
					// Any exception from close is swallowed, so the forward chosen above is still
					// returned.
					if (aConnection != null)
						aConnection.close();
				} catch (Exception ignored) {
				}
			}
			
			return aMapping.findForward(forwardAction);
		} else {
			// No Session or No User
			return aMapping.findForward("nullSession");
		}
	}
}
