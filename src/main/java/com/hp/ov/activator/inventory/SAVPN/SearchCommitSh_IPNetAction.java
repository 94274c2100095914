/*
 * Searches Sh_IPNet records one ten-row page at a time and hands the outcome to a Struts forward.
 * After checking that a user is logged in, it resolves the datasource named in the request and
 * opens a connection. It builds a SearchBean from the non-blank form fields and uses that key
 * twice: once for the total match count and once for the requested page. On success the page is
 * placed in the session under the "tab_name" request parameter, and the count is placed in the
 * request as "resultSize". Failures are reported through request attributes or saved
 * ActionMessages, and the connection is always closed before returning.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_IPNet;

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

public class SearchCommitSh_IPNetAction extends Action implements
		Sh_IPNetConstants {
	

	/**
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
	 *      org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException
	{
		// A missing session or missing "user" attribute sends the caller to "nullSession" before
		// any parameter is read.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
		String forwardString = "failure";
		ActionMessages errors = new ActionMessages();
		Connection connection = null;
		int resultSize = 0;
		// Uses the page parameter name the display table with id "elementSearch" puts in its
		// paging links.
		String p = new ParamEncoder("elementSearch").encodeParameterName("p");
		int numberOfRows = 10;
		int offset = 1;
		String pageNumber = "1";
		// With no page parameter the first page is used; a value such as "abc" makes parseInt
		// throw NumberFormatException out of execute, since only SQLException is caught.
		if (request.getParameter(p) != null) {
			pageNumber = request.getParameter(p);
			offset = Integer.parseInt(pageNumber);
		}
		
		Sh_IPNet[] elements = null;
		
		try {
			Sh_IPNetForm sh_ipnetForm = (Sh_IPNetForm) form;
			
			getResources(request);
			String datasourceName = request.getParameter("datasource");

			// An absent or empty datasource name, or one that resolves to no DataSource, returns
			// "failure" with ERROR_ACTION and ERROR_MESSAGE set for the error view.
			if (datasourceName == null || datasourceName.equals("")) {
				
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(forwardString);
			}
			
			String tab_name = request.getParameter("tab_name");
			
			DataSource datasource = InventoryTreeServlet.getDatasource(datasourceName);
			if (datasource == null) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				return mapping.findForward(forwardString);
			}
			connection = datasource.getConnection();
			// SearchBean is an inner class, so an enclosing Sh_IPNet instance is created just to
			// construct it.
			Sh_IPNet.SearchBean searchKey = new Sh_IPNet().new SearchBean();
			
			
			// Every field check below follows one rule: only non-null, non-empty form values are
			// set on the key, and the others are left untouched.
			if ( sh_ipnetForm.getIpnetaddr() != null &&
				!sh_ipnetForm.getIpnetaddr().equals("") ){
				
				searchKey.setIpnetaddr(sh_ipnetForm.getIpnetaddr());
				
			}
			
			
			if ( sh_ipnetForm.getPe1_ipaddr() != null &&
				!sh_ipnetForm.getPe1_ipaddr().equals("") ){
				
				searchKey.setPe1_ipaddr(sh_ipnetForm.getPe1_ipaddr());
				
			}
			
			
			if ( sh_ipnetForm.getCe1_ipaddr() != null &&
				!sh_ipnetForm.getCe1_ipaddr().equals("") ){
				
				searchKey.setCe1_ipaddr(sh_ipnetForm.getCe1_ipaddr());
				
			}
			
			
			if ( sh_ipnetForm.getPe2_ipaddr() != null &&
				!sh_ipnetForm.getPe2_ipaddr().equals("") ){
				
				searchKey.setPe2_ipaddr(sh_ipnetForm.getPe2_ipaddr());
				
			}
			
			
			if ( sh_ipnetForm.getCe2_ipaddr() != null &&
				!sh_ipnetForm.getCe2_ipaddr().equals("") ){
				
				searchKey.setCe2_ipaddr(sh_ipnetForm.getCe2_ipaddr());
				
			}
			
			
			if ( sh_ipnetForm.getNetmask() != null &&
				!sh_ipnetForm.getNetmask().equals("") ){
				
				searchKey.setNetmask(sh_ipnetForm.getNetmask());
				
			}
			
			
			if ( sh_ipnetForm.getHostmask() != null &&
				!sh_ipnetForm.getHostmask().equals("") ){
				
				searchKey.setHostmask(sh_ipnetForm.getHostmask());
				
			}
			
			
			if ( sh_ipnetForm.getPoolname() != null &&
				!sh_ipnetForm.getPoolname().equals("") ){
				
				searchKey.setPoolname(sh_ipnetForm.getPoolname());
				
			}
			
			
			if ( sh_ipnetForm.getIpnetaddrstr() != null &&
				!sh_ipnetForm.getIpnetaddrstr().equals("") ){
				
				searchKey.setIpnetaddrstr(sh_ipnetForm.getIpnetaddrstr());
				
			}
			
			
			if ( sh_ipnetForm.getMarker() != null &&
				!sh_ipnetForm.getMarker().equals("") ){
				
				searchKey.setMarker(sh_ipnetForm.getMarker());
				
			}
			
			
			if ( sh_ipnetForm.getUploadstatus() != null &&
				!sh_ipnetForm.getUploadstatus().equals("") ){
				
				searchKey.setUploadstatus(sh_ipnetForm.getUploadstatus());
				
			}
			
			
			if ( sh_ipnetForm.getDbprimarykey() != null &&
				!sh_ipnetForm.getDbprimarykey().equals("") ){
				
				searchKey.setDbprimarykey(sh_ipnetForm.getDbprimarykey());
				
			}
			
			
			
			// The total is counted with the unpaged key, so it can exceed the ten rows fetched;
			// the view uses it to size its pager.
			resultSize = Sh_IPNet.searchCount(connection, searchKey);
			Map searchEnv = new HashMap();
			// Page 1 starts at index (1 - 1) * 10 + 1 = 1, and page 4 starts at 31, each asking
			// for at most 10 rows.
			searchEnv.put("starting.index",Integer.valueOf((offset - 1) * numberOfRows + 1));
    		searchEnv.put("max.number.results", numberOfRows);
    		searchEnv.put("advanced", true);
			elements = Sh_IPNet.search(connection, searchKey, searchEnv);
			List currentList = new ArrayList();
			// The array is copied into an ArrayList because the session stores the page as a List,
			// which the tab check below also tests for.
			if (!(elements == null || elements.length <= 0)) {
				for (int i = 0; i < elements.length; i++) {
					currentList.add(elements[i]);
				}
				// A blank tab_name, or one that already holds a non-List session attribute, is
				// refused with the "search.results.tab_name.empty" warning and "failure", leaving
				// that attribute as it was.
				if (tab_name == null || tab_name.equals("")
						|| (request.getSession().getAttribute(tab_name) != null
							&& !(request.getSession().getAttribute(tab_name) instanceof List))) {
					errors.add("warning", new ActionMessage("search.results.tab_name.empty"));					
					saveErrors(request, errors);					
					forwardString = "failure";
				} else {
					// Replaces any previous List under the same key, so the session keeps only the
					// latest page for that tab.
					request.getSession().setAttribute(tab_name, currentList);
					request.setAttribute("resultSize", new Integer(resultSize));
					forwardString = "success";
				}
			} else {
				// A null or empty page yields "not-found" with a warning, which can also happen
				// for a page number beyond the last match.
				errors.add("warning", new ActionMessage("search.results.empty"));					
				saveErrors(request, errors);
				forwardString = "not-found";
			}
		} catch (SQLException sqle) {
			// The SQL message is flattened to one line, and a null message becomes "null"; the
			// forward remains "failure".
			String detailMsg = String.valueOf(sqle.getMessage()).replace('\n', ' ');
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", detailMsg);
		}
		finally{
			// The close is attempted on every path, and any exception it raises is swallowed so
			// the forward chosen above is still returned.
			try{if (connection != null) connection.close();}catch(Exception ee){}
		}
		return mapping.findForward(forwardString);
	}
}
