/*
 * Looks up Sh_Identifiers records through a paged search and chooses a Struts forward from the
 * outcome. A logged-in user, a named datasource and its connection are needed before the search
 * key is built from the two form fields that are not blank. The key drives a total count and then
 * a fetch of one ten-row page. A non-empty page is stored in the session under the request's
 * "tab_name", and the total is stored in the request as "resultSize".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Identifiers;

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

public class SearchCommitSh_IdentifiersAction extends Action implements
		Sh_IdentifiersConstants {
	

	/**
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping,
	 *      org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException
	{
		// No session or no "user" attribute ends the request on "nullSession" without touching the
		// database.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
		String forwardString = "failure";
		ActionMessages errors = new ActionMessages();
		Connection connection = null;
		int resultSize = 0;
		// Name of the display table's page-number parameter for the table with id "elementSearch".
		String p = new ParamEncoder("elementSearch").encodeParameterName("p");
		int numberOfRows = 10;
		int offset = 1;
		String pageNumber = "1";
		// Defaults to page 1; a non-numeric page value throws NumberFormatException out of
		// execute, since only SQLException is caught.
		if (request.getParameter(p) != null) {
			pageNumber = request.getParameter(p);
			offset = Integer.parseInt(pageNumber);
		}
		
		Sh_Identifiers[] elements = null;
		
		try {
			Sh_IdentifiersForm sh_identifiersForm = (Sh_IdentifiersForm) form;
			
			getResources(request);
			String datasourceName = request.getParameter("datasource");

			// Both datasource failures return "failure" early with error attributes set and no
			// connection opened.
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
			Sh_Identifiers.SearchBean searchKey = new Sh_Identifiers().new SearchBean();
			
			
			// Each of the two fields is copied to the key only when it is non-null and non-empty.
			if ( sh_identifiersForm.getMax_serviceid() != null &&
				!sh_identifiersForm.getMax_serviceid().equals("") ){
				
				searchKey.setMax_serviceid(sh_identifiersForm.getMax_serviceid());
				
			}
			
			
			if ( sh_identifiersForm.getMax_customerid() != null &&
				!sh_identifiersForm.getMax_customerid().equals("") ){
				
				searchKey.setMax_customerid(sh_identifiersForm.getMax_customerid());
				
			}
			
			
			
			// Counts all matches for the key, independent of paging, so resultSize can exceed the
			// ten rows fetched.
			resultSize = Sh_Identifiers.searchCount(connection, searchKey);
			Map searchEnv = new HashMap();
			// Page 2 gives a starting index of (2 - 1) * 10 + 1 = 11, with at most 10 results.
			searchEnv.put("starting.index",Integer.valueOf((offset - 1) * numberOfRows + 1));
    		searchEnv.put("max.number.results", numberOfRows);
    		searchEnv.put("advanced", true);
			elements = Sh_Identifiers.search(connection, searchKey, searchEnv);
			List currentList = new ArrayList();
			if (!(elements == null || elements.length <= 0)) {
				for (int i = 0; i < elements.length; i++) {
					currentList.add(elements[i]);
				}
				// A blank tab_name, or one already bound to a non-List session value, stores
				// nothing and ends on "failure" with a warning.
				if (tab_name == null || tab_name.equals("")
						|| (request.getSession().getAttribute(tab_name) != null
							&& !(request.getSession().getAttribute(tab_name) instanceof List))) {
					errors.add("warning", new ActionMessage("search.results.tab_name.empty"));					
					saveErrors(request, errors);					
					forwardString = "failure";
				} else {
					request.getSession().setAttribute(tab_name, currentList);
					request.setAttribute("resultSize", new Integer(resultSize));
					forwardString = "success";
				}
			} else {
				// No rows on the requested page gives "not-found", even if the total count is
				// non-zero.
				errors.add("warning", new ActionMessage("search.results.empty"));					
				saveErrors(request, errors);
				forwardString = "not-found";
			}
		} catch (SQLException sqle) {
			// The detail message has newlines replaced by spaces, a null message becomes "null",
			// and forwardString keeps "failure".
			String detailMsg = String.valueOf(sqle.getMessage()).replace('\n', ' ');
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", detailMsg);
		}
		finally{
			// Closes the connection on every exit path and ignores any error from the close.
			try{if (connection != null) connection.close();}catch(Exception ee){}
		}
		return mapping.findForward(forwardString);
	}
}
