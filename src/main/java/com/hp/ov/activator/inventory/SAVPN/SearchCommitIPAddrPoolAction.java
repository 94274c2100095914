/*
 * Handles a logged-in user's paged search of IP address pools. Form fields such as name, network,
 * mask, type, address family and the dynamic flag are copied onto a search bean, and only
 * non-blank ones are copied. The count query and the page query share one connection from the
 * named data source. On success the page is saved in the session under tab_name and the total
 * count is placed on the request. Missing parameters, an unknown data source, an empty result or
 * an SQLException each lead to a different forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.IPAddrPool;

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
 * This is a Struts class.  Instances of this class receive control from the
 * dispatcher via the ActionServlet.
 */
public class SearchCommitIPAddrPoolAction extends Action implements IPAddrPoolConstants {

	/**
	 * This method is used to process the Http request that is sent from clients.
	 */
	public ActionForward execute(ActionMapping mapping, 
								 ActionForm form, 
								 HttpServletRequest request, 
								 HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		// Only the user attribute matters in practice, because getSession() creates a session when
		// none exists; a request without a user gets the nullSession forward.
		if (request.getSession() != null && request.getSession().getAttribute("user") != null) {

			ActionForward forward = null;
			String successPath = "success";
			String failurePath = "failure";
			String notFoundPath = "not-found";
			ActionMessages errors = new ActionMessages();
			com.hp.ov.activator.vpn.inventory.IPAddrPool[] ipAddrPoolList = null;
			Connection oConnection = null;
			// The page parameter name comes from display tag's encoding for table id
			// elementSearch, so it has to match the id used by the result table.
			ParamEncoder paramEnc = new ParamEncoder("elementSearch");
			int pageNumber = 1;
			int pageSize = 10;

			int resultSize = 0;

			// Page number requested by the display tag table
			if (request.getParameter(paramEnc.encodeParameterName("p")) != null) {
				// A page value that is not a number makes parseInt throw before the try block, so
				// it is not turned into a failure forward.
				pageNumber = Integer.parseInt(request.getParameter(paramEnc.encodeParameterName("p")));
			}

			try {
				IPAddrPoolForm oIPAddrPoolForm = (IPAddrPoolForm) form;
				getResources(request);
				// Get parameters.
				//
				String datasource = request.getParameter("datasource");
				// Check parameters.
				//
				if (datasource == null || datasource.equals("")) {
					// An absent or empty datasource parameter stops the request before any
					// connection is opened; ERROR_MESSAGE carries a message key and ERROR_ACTION
					// the request URI.
					forward = mapping.findForward(failurePath);
					final String errorMsg = "datasource.empty.errorMessage";
					request.setAttribute("ERROR_MESSAGE", errorMsg);
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					return forward;
				}
				String tabName = request.getParameter("tab_name");
				// A name the servlet does not know yields null, which leads to the
				// datasource-not-found branch.
				DataSource oDataSource = InventoryTreeServlet.getDatasource(datasource);
				if (oDataSource != null) {
					oConnection = oDataSource.getConnection();
					final IPAddrPool oIPAddrPool = new IPAddrPool();
					final IPAddrPool.SearchBean oSearchBean = oIPAddrPool.new SearchBean();
					// sets basic the stuff
					if (oIPAddrPoolForm.getName() != null && !oIPAddrPoolForm.getName().equals("")) oSearchBean
							.setName(oIPAddrPoolForm.getName());
					// Blank fields are skipped rather than set as empty strings, so they stay
					// unset on the search bean.
					if (oIPAddrPoolForm.getIpnet() != null && !oIPAddrPoolForm.getIpnet().equals("")) oSearchBean
							.setIpnet(oIPAddrPoolForm.getIpnet());
					if (oIPAddrPoolForm.getMask() != null && !oIPAddrPoolForm.getMask().equals("")) oSearchBean
							.setMask(oIPAddrPoolForm.getMask());
					if (oIPAddrPoolForm.getType() != null && !oIPAddrPoolForm.getType().equals("")) oSearchBean
							.setType(oIPAddrPoolForm.getType());
					if (oIPAddrPoolForm.getAddressfamily() != null && !oIPAddrPoolForm.getAddressfamily().equals("")) oSearchBean
							.setAddressfamily(oIPAddrPoolForm.getAddressfamily());
					if (oIPAddrPoolForm.getIsdynamic() != null && !oIPAddrPoolForm.getIsdynamic().equals("")) oSearchBean
							.setIsdynamic(oIPAddrPoolForm.getIsdynamic());
					// Total over all pages, counted with the same criteria as the page fetched
					// below.
					resultSize = IPAddrPool.searchCount(oConnection, oSearchBean);
					final Map<String, Object> conditions = new HashMap<String, Object>();
					// For example, page 2 starts at (2 - 1) * 10 + 1 = 11, and max.number.results
					// caps the page at ten pools.
					conditions.put("starting.index", new Integer((pageNumber - 1) * pageSize + 1));
					conditions.put("max.number.results", new Integer(pageSize));
					//Advanced Search
					conditions.put("advanced", true);
					ipAddrPoolList = IPAddrPool.search(oConnection, oSearchBean, conditions);
					// The array is copied into a List because the session check below only lets a
					// later search replace a slot that holds a List.
					List<IPAddrPool> ds = new ArrayList<IPAddrPool>();
					if (ipAddrPoolList != null && ipAddrPoolList.length > 0) {
						for (int i = 0; i < ipAddrPoolList.length; i++) {
							ds.add(ipAddrPoolList[i]);
						}
						// A missing tab_name, or a session slot already holding a non-List value,
						// leaves the session unchanged and reports the tab_name warning through
						// the failure forward.
						if (tabName != null && !tabName.equals("")
								&& (request.getSession().getAttribute(tabName) == null
								|| request.getSession().getAttribute(tabName) instanceof List)) {
							request.getSession().setAttribute(tabName, ds);
							request.setAttribute("resultSize", new Integer(resultSize));
							forward = mapping.findForward(successPath);
						} else {
							errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
							saveErrors(request, errors);
							forward = mapping.findForward(failurePath);
						}
					} else {
						// A null or zero-length result goes to not-found with a warning and leaves
						// the session untouched.
						errors.add("warning", new ActionMessage("search.results.empty"));
						saveErrors(request, errors);
						forward = mapping.findForward(notFoundPath);
					}
				} else {
					// Dispatch to datasource not found page.
					//
					final String errorMsg = "datasource.not_found_in_session.errorMessage";
					request.setAttribute("ERROR_MESSAGE", errorMsg);
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					forward = mapping.findForward(failurePath);
					return forward;
				}
			} catch (SQLException e) {
				final String errorMsg = "jsp.sql.query.error";
				request.setAttribute("ERROR_MESSAGE", errorMsg);
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				// A null exception message becomes the text null, and newlines are flattened to
				// spaces before the message is set on the request.
				String messageInString = String.valueOf(e.getMessage()).replace('\n', ' ');
				request.setAttribute("EXCEPTION_MESSAGE", messageInString);
				forward = mapping.findForward(failurePath);
			} finally {
				try {
					if (oConnection != null) {
						// The connection is closed on every path that opened one, including the
						// SQLException path; any error from close is ignored.
						oConnection.close();
					}
				} catch (Exception ignored) {}

			}
			return forward;
		} else
			return mapping.findForward("nullSession");
	}
}
