/*
 * Runs a paged search for ISP inventory records based on the fields of an ISPForm and hands one
 * page of results to the view. It first checks that the session has a user. It then reads the page
 * number and the datasource id from the request, opens a connection from the datasource that
 * InventoryTreeServlet returns, and copies each non-empty form field into an ISP.SearchBean. ISP
 * is asked for the total match count and for one page of ten rows. The page is stored in the
 * session under the tab_name parameter, and the total is stored in the request.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ISP;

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
 * Searches for ISP objects
 *
 */

public class SearchCommitISPAction extends Action implements ISPConstants {
	
	/**
	 * Returns "nullSession" without a logged-in user, and "failure" for a missing datasource, a
	 * bad tab_name or an SQL error. Returns "not-found" for an empty page and "success" otherwise.
	 * A ParseException from number parsing is declared and propagates to the caller instead of
	 * becoming a forward.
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

		// ParamEncoder derives the page parameter name from the table id "elementSearch", so
		// paging links carry the page number only if the result table uses that same id.
		String pageParameterName = (new ParamEncoder("elementSearch")).encodeParameterName("p");
		int maxRows = 10;
		int pageNumber = 1;
		
		// Without the parameter the first page is shown. A non-numeric value makes
		// Integer.parseInt throw NumberFormatException, which the SQLException handler below does
		// not catch.
		if (request.getParameter(pageParameterName) != null) {
			pageNumber = Integer.parseInt(request.getParameter(pageParameterName));
		}

		DataSource jndiDataSource = null;

		try {

			ISPForm myForm = (ISPForm) form;

			getResources(request);

			String dataSourceId = request.getParameter("datasource");
			// The return happens before any connection is opened, so the finally block finds conn
			// null and closes nothing.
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

				// Closed in the finally block whatever branch is taken after this point.
				conn = jndiDataSource.getConnection();
				
				// create new node for search on
				ISP node = new ISP();
				ISP.SearchBean inputNode = node.new SearchBean();
				
				// Only non-empty fields are copied, so a blank form field leaves that criterion
				// unset on the search bean.
				if (myForm.getIdname() != null && !myForm.getIdname().equals("")) {
				    inputNode.setIdname(myForm.getIdname());
				}
				
				if (myForm.getSpname() != null && !myForm.getSpname().equals("")) {
				    inputNode.setSpname(myForm.getSpname());
				}
				
				if (myForm.getIp() != null && !myForm.getIp().equals("")) {
				    inputNode.setIp(myForm.getIp());
				}
				
				if (myForm.getBackupdirectory() != null && !myForm.getBackupdirectory().equals("")) {
				    inputNode.setBackupdirectory(myForm.getBackupdirectory());
				}
				
				if (myForm.getAsn() != null && !myForm.getAsn().equals("")) {
				    inputNode.setAsn(myForm.getAsn());
				}
				
				if (myForm.getAdminvpnenabled() != null && !myForm.getAdminvpnenabled().equals("")) {
				    inputNode.setAdminvpnenabled(myForm.getAdminvpnenabled());
				}
				
				if (myForm.getErrorqueue() != null && !myForm.getErrorqueue().equals("")) {
				    inputNode.setErrorqueue(myForm.getErrorqueue());
				}
				
				if (myForm.getNotificationqueue() != null && !myForm.getNotificationqueue().equals("")) {
				    inputNode.setNotificationqueue(myForm.getNotificationqueue());
				}
				
				if (myForm.getConfirmationqueue() != null && !myForm.getConfirmationqueue().equals("")) {
				    inputNode.setConfirmationqueue(myForm.getConfirmationqueue());
				}
				
				if (myForm.getTimedservicequeue() != null && !myForm.getTimedservicequeue().equals("")) {
				    inputNode.setTimedservicequeue(myForm.getTimedservicequeue());
				}
				
				// Timeout is parsed with the default-locale NumberFormat and truncated to an int
				// string. In an English locale "1,500" becomes "1500" and "12.7" becomes "12". The
				// companion value from getTimeout___ is converted the same way when non-empty and
				// is passed unchanged otherwise. Unparseable text throws ParseException out of
				// execute.
				if (myForm.getTimeout() != null && !myForm.getTimeout().equals("")) {
				    inputNode.setTimeout(
				    		myForm.getTimeout() != null && !myForm.getTimeout().equals("") ? NumberFormat.getInstance().parse(myForm.getTimeout()).intValue()+"":myForm.getTimeout(), 
						    myForm.getTimeout___() != null && !myForm.getTimeout___().equals("") ? NumberFormat.getInstance().parse(myForm.getTimeout___()).intValue()+"":myForm.getTimeout___());
				}
				
				if (myForm.getVersion() != null && !myForm.getVersion().equals("")) {
				    inputNode.setVersion(myForm.getVersion());
				}
				
				if (myForm.getDemomode() != null && !myForm.getDemomode().equals("")) {
				    inputNode.setDemomode(myForm.getDemomode());
				}
				
				if (myForm.getNaparentgroupname() != null && !myForm.getNaparentgroupname().equals("")) {
				    inputNode.setNaparentgroupname(myForm.getNaparentgroupname());
				}

				// The count covers all matches, while search returns at most one page, so
				// resultSize can exceed the list length.
				int resultSize = ISP.searchCount(conn, inputNode);

				Map searchOptions1 = new HashMap();
				// The starting index is 1-based: page 3 gives (3 - 1) * 10 + 1 = 21, meaning rows
				// 21 to 30.
				searchOptions1.put("starting.index", new Integer((pageNumber - 1) * maxRows + 1));
				searchOptions1.put("max.number.results", new Integer(maxRows));
				searchOptions1.put("advanced", Boolean.TRUE);
						
				ISP[] result = ISP.search(conn, inputNode, searchOptions1);

				List<ISP> list = new ArrayList<ISP>();

				if (result == null || result.length <= 0) {
					errors.add("warning", new ActionMessage("search.results.empty"));
					saveErrors(request, errors);
					forward = "not-found";
				} else {
					for (int ii = 0; ii < result.length; ii++) {
						list.add(result[ii]);
					}

					// The session key named by tab_name must be non-empty and either unused or
					// already holding a List. Any other object stored under it is left untouched,
					// and the search reports failure.
					if (sessionId == null || sessionId.equals("")
							|| (request.getSession().getAttribute(sessionId) != null
								&& !(request.getSession().getAttribute(sessionId) instanceof List))) {
						errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
						saveErrors(request, errors);
						forward = FAILURE;

					} else {
						// Replaces any earlier result list stored under this tab key.
						request.getSession().setAttribute(sessionId, list);
						request.setAttribute("resultSize", new Integer(resultSize));

						forward = SUCCESS;
					}
				}
			}
		} catch (SQLException ex) {
			// Failures from connecting, counting or searching become request attributes for the
			// error view. Line breaks in the driver message are flattened to spaces, and
			// String.valueOf turns a null message into "null".
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n',' '));
			forward = FAILURE;
		} finally {
			// Exceptions from close are swallowed so they cannot override the forward already
			// chosen.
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
