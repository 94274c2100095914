/*
 * Runs a paged search for flow points from a search form, for a session that has a logged-in user.
 * It reads the requested page, looks up the named data source and copies each filled-in form field
 * onto a search bean. It then runs a count query and a page query on one connection. The page is
 * stored in the session under the tab_name parameter and the total goes on the request. Each
 * outcome picks a Struts forward (success, failure, not-found or nullSession), and the finally
 * block closes any connection that was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.FlowPoint;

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
public class SearchCommitFlowPointAction extends Action implements FlowPointConstants {

	/**
	 * This method is used to process the Http request that is sent from clients.
	 */
	public ActionForward execute(ActionMapping mapping, 
								 ActionForm form, 
								 HttpServletRequest request, 
								 HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		// getSession() with no argument creates a session if none exists, so the user attribute is
		// the real gate; without it the request goes to the nullSession forward.
		if (request.getSession() != null && request.getSession().getAttribute("user") != null) {

			ActionForward forward = null;
			String successPath = "success";
			String failurePath = "failure";
			String notFoundPath = "not-found";
			ActionMessages errors = new ActionMessages();
			com.hp.ov.activator.vpn.inventory.FlowPoint[] flowPointList = null;
			Connection oConnection = null;
			// Display tag encodes its paging parameter name per table id, so only paging links
			// from the table with id elementSearch are read here.
			ParamEncoder paramEnc = new ParamEncoder("elementSearch");
			int pageNumber = 1;
			// Ten rows per page; together with pageNumber this sets the row window passed to
			// search below.
			int pageSize = 10;

			// Holds the total number of matches, not the size of the current page, and is
			// published as resultSize only on success.
			int resultSize = 0;

			// Page number requested by the display tag table
			if (request.getParameter(paramEnc.encodeParameterName("p")) != null) {
				// This parse sits outside the try block, so a non-numeric page value throws
				// NumberFormatException out of execute rather than reaching the failure forward.
				pageNumber = Integer.parseInt(request.getParameter(paramEnc.encodeParameterName("p")));
			}

			try {
				FlowPointForm oFlowPointForm = (FlowPointForm) form;
				getResources(request);
				// Get parameters.
				//
				String datasource = request.getParameter("datasource");
				// Check parameters.
				//
				if (datasource == null || datasource.equals("")) {
					// Returning inside the try still runs the finally block, which finds no
					// connection and does nothing.
					forward = mapping.findForward(failurePath);
					final String errorMsg = "datasource.empty.errorMessage";
					request.setAttribute("ERROR_MESSAGE", errorMsg);
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					return forward;
				}
				String tabName = request.getParameter("tab_name");
				DataSource oDataSource = InventoryTreeServlet.getDatasource(datasource);
				if (oDataSource != null) {
					oConnection = oDataSource.getConnection();
					final FlowPoint oFlowPoint = new FlowPoint();
					// SearchBean is an inner class, so an outer FlowPoint instance is created only
					// to construct it.
					final FlowPoint.SearchBean oSearchBean = oFlowPoint.new SearchBean();
					// sets basic the stuff
					if (oFlowPointForm.getTerminationpointid() != null &&
							!oFlowPointForm.getTerminationpointid().equals(""))
						oSearchBean.setTerminationpointid(oFlowPointForm.getTerminationpointid());
					// Each criterion is copied only when its form field is non-null and non-empty,
					// so a blank field leaves that criterion unset on the bean.
					if (oFlowPointForm.getAttachmentid() != null && !oFlowPointForm.getAttachmentid().equals(""))
						oSearchBean.setAttachmentid(oFlowPointForm.getAttachmentid());
					if (oFlowPointForm.getQosprofile_in() != null && !oFlowPointForm.getQosprofile_in().equals(""))
						oSearchBean.setQosprofile_in(oFlowPointForm.getQosprofile_in());
					if (oFlowPointForm.getQosprofile_out() != null && !oFlowPointForm.getQosprofile_out().equals(""))
						oSearchBean.setQosprofile_out(oFlowPointForm.getQosprofile_out());
					if (oFlowPointForm.getQoschildenabled() != null && !oFlowPointForm.getQoschildenabled().equals(""))
						oSearchBean.setQoschildenabled(oFlowPointForm.getQoschildenabled());
					if (oFlowPointForm.getRatelimit_in() != null && !oFlowPointForm.getRatelimit_in().equals(""))
						oSearchBean.setRatelimit_in(oFlowPointForm.getRatelimit_in());
					if (oFlowPointForm.getRatelimit_out() != null && !oFlowPointForm.getRatelimit_out().equals(""))
						oSearchBean.setRatelimit_out(oFlowPointForm.getRatelimit_out());
					if (oFlowPointForm.getUsagemode() != null && !oFlowPointForm.getUsagemode().equals(""))
						oSearchBean.setUsagemode(oFlowPointForm.getUsagemode());
					// The count uses the same bean as the page query, so resultSize covers all
					// pages while the list below holds at most pageSize rows.
					resultSize = FlowPoint.searchCount(oConnection, oSearchBean);
					final Map<String, Object> conditions = new HashMap<String, Object>();
					// The starting index is 1-based. For example, page 1 gives 1, and page 3 gives
					// (3 - 1) * 10 + 1 = 21, with at most ten results from there.
					conditions.put("starting.index", new Integer((pageNumber - 1) * pageSize + 1));
					conditions.put("max.number.results", new Integer(pageSize));
					//Advanced Search
					conditions.put("advanced", true);
					flowPointList = FlowPoint.search(oConnection, oSearchBean, conditions);
					List<FlowPoint> ds = new ArrayList<FlowPoint>();
					if (flowPointList != null && flowPointList.length > 0) {
						for (int i = 0; i < flowPointList.length; i++) {
							ds.add(flowPointList[i]);
						}
						// The page is stored only when tab_name is given and that session slot is
						// empty or already holds a List, so an attribute of another type under the
						// same name is never overwritten; otherwise a warning is saved and the
						// failure forward is used.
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
						// A null or zero-length result goes to not-found with a warning, and
						// nothing is written to the session.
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
				// String.valueOf turns a null message into the text null, and newlines are
				// replaced so the message stays on one line.
				String messageInString = String.valueOf(e.getMessage()).replace('\n', ' ');
				request.setAttribute("EXCEPTION_MESSAGE", messageInString);
				forward = mapping.findForward(failurePath);
			} finally {
				try {
					if (oConnection != null) {
						// Close errors are swallowed, so they cannot replace the forward already
						// chosen or an exception already on its way out.
						oConnection.close();
					}
				} catch (Exception ignored) {}

			}
			return forward;
		} else
			return mapping.findForward("nullSession");
	}
}
