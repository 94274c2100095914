/*
 * Runs a paged search for InterfaceRecovered records from an InterfaceRecoveredForm and passes one
 * page to the result view. It requires a session user and reads the page number and datasource id
 * from the request. It copies the two id fields as text and the three counters as parsed integers
 * into an InterfaceRecovered.SearchBean. It then queries the total count and a ten-row page,
 * stores the page in the session under the tab_name key and stores the total in the request.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.InterfaceRecovered;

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
 * Searches for InterfaceRecovered objects
 *
 */

public class SearchCommitInterfaceRecoveredAction extends Action implements InterfaceRecoveredConstants {
	
	/**
	 * Returns "nullSession", "failure", "not-found" or "success". Only SQLException is mapped to a
	 * forward. A ParseException from the counters and a NumberFormatException from the page
	 * parameter propagate out of execute.
	 */
	public ActionForward execute(ActionMapping mapping,
						 ActionForm form,
						 HttpServletRequest request,
						 HttpServletResponse response)
	throws IOException, ServletException, ParseException {
	
		String SUCCESS = "success";
		String FAILURE = "failure";
		
		if (request.getSession() == null ||
				request.getSession().getAttribute("user") == null) 
			return (mapping.findForward("nullSession"));
		
		String forward = FAILURE;
		ActionMessages errors = new ActionMessages();
		Connection conn = null;

		// The paging parameter name comes from displaytag's encoding for table id "elementSearch".
		String pageParameterName = (new ParamEncoder("elementSearch")).encodeParameterName("p");
		int maxRows = 10;
		int pageNumber = 1;
		
		if (request.getParameter(pageParameterName) != null) {
			pageNumber = Integer.parseInt(request.getParameter(pageParameterName));
		}

		DataSource jndiDataSource = null;

		try {

			InterfaceRecoveredForm myForm = (InterfaceRecoveredForm) form;

			getResources(request);

			String dataSourceId = request.getParameter("datasource");
			if (dataSourceId == null || dataSourceId.equals("")) {
				forward = FAILURE;
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(forward);
			}

			String sessionId = request.getParameter("tab_name");

			jndiDataSource = InventoryTreeServlet.getDatasource(dataSourceId);

			if (jndiDataSource == null) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				forward = FAILURE;

			} else {

				// Released in the finally block on every path after this point.
				conn = jndiDataSource.getConnection();
				
				// create new node for search on
				InterfaceRecovered node = new InterfaceRecovered();
				InterfaceRecovered.SearchBean inputNode = node.new SearchBean();
				
				// Blank fields are skipped so that they do not become search criteria.
				if (myForm.getSourcetpid() != null && !myForm.getSourcetpid().equals("")) {
				    inputNode.setSourcetpid(myForm.getSourcetpid());
				}
				
				if (myForm.getTargettpid() != null && !myForm.getTargettpid().equals("")) {
				    inputNode.setTargettpid(myForm.getTargettpid());
				}
				
				// Each counter is parsed with the default-locale NumberFormat and truncated to an
				// int string, so "2.9" becomes "2". Its ___ companion is converted the same way
				// when non-empty and is passed unchanged otherwise. Only the first value decides
				// whether the criterion is set at all.
				if (myForm.getTotal() != null && !myForm.getTotal().equals("")) {
				    inputNode.setTotal(
				    		myForm.getTotal() != null && !myForm.getTotal().equals("") ? NumberFormat.getInstance().parse(myForm.getTotal()).intValue()+"":myForm.getTotal(), 
						    myForm.getTotal___() != null && !myForm.getTotal___().equals("") ? NumberFormat.getInstance().parse(myForm.getTotal___()).intValue()+"":myForm.getTotal___());
				}
				
				if (myForm.getSuccess() != null && !myForm.getSuccess().equals("")) {
				    inputNode.setSuccess(
				    		myForm.getSuccess() != null && !myForm.getSuccess().equals("") ? NumberFormat.getInstance().parse(myForm.getSuccess()).intValue()+"":myForm.getSuccess(), 
						    myForm.getSuccess___() != null && !myForm.getSuccess___().equals("") ? NumberFormat.getInstance().parse(myForm.getSuccess___()).intValue()+"":myForm.getSuccess___());
				}
				
				if (myForm.getFailed() != null && !myForm.getFailed().equals("")) {
				    inputNode.setFailed(
				    		myForm.getFailed() != null && !myForm.getFailed().equals("") ? NumberFormat.getInstance().parse(myForm.getFailed()).intValue()+"":myForm.getFailed(), 
						    myForm.getFailed___() != null && !myForm.getFailed___().equals("") ? NumberFormat.getInstance().parse(myForm.getFailed___()).intValue()+"":myForm.getFailed___());
				}

				// Total over all pages. It can exceed the ten rows returned by search below.
				int resultSize = InterfaceRecovered.searchCount(conn, inputNode);

				Map searchOptions1 = new HashMap();
				// Page numbers map to 1-based row offsets: page 4 starts at (4 - 1) * 10 + 1 = 31.
				searchOptions1.put("starting.index", new Integer((pageNumber - 1) * maxRows + 1));
				searchOptions1.put("max.number.results", new Integer(maxRows));
				searchOptions1.put("advanced", Boolean.TRUE);
						
				InterfaceRecovered[] result = InterfaceRecovered.search(conn, inputNode, searchOptions1);

				List<InterfaceRecovered> list = new ArrayList<InterfaceRecovered>();

				if (result == null || result.length <= 0) {
					errors.add("warning", new ActionMessage("search.results.empty"));
					saveErrors(request, errors);
					forward = "not-found";
				} else {
					for (int ii = 0; ii < result.length; ii++) {
						list.add(result[ii]);
					}

					// The tab key must be non-empty and either free or already holding a List.
					// Otherwise nothing is stored and the request fails with a warning.
					if (sessionId == null || sessionId.equals("")
							|| (request.getSession().getAttribute(sessionId) != null
								&& !(request.getSession().getAttribute(sessionId) instanceof List))) {
						errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
						saveErrors(request, errors);
						forward = FAILURE;

					} else {
						request.getSession().setAttribute(sessionId, list);
						request.setAttribute("resultSize", new Integer(resultSize));

						forward = SUCCESS;
					}
				}
			}
		} catch (SQLException ex) {
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// Newlines in the driver message are replaced with spaces. A null message becomes
			// "null".
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n',' '));
			forward = FAILURE;
		} finally {
			// Exceptions while closing are discarded so the forward chosen above stands.
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Exception ex1) {
			}
		}

		return (mapping.findForward(forward));
	}
}
