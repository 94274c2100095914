/*
 * Pages through DL_ElementCompTypeMapping records that match up to five optional criteria from the
 * submitted form and hands one page to a display table. After checking for a logged-in user it
 * derives the row offset from the DisplayTag page parameter and opens a connection from the data
 * source named in the request. It fills a search bean, counts all matches, then fetches one page
 * with that same bean. The page is stored in the session under "tab_name" with the total in the
 * request as "resultSize", the forward name set along the way picks the next view, and the
 * connection is closed whatever the outcome.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_ElementCompTypeMapping;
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

public class SearchCommitDL_ElementCompTypeMappingAction extends Action implements DL_ElementCompTypeMappingConstants{

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException, ParseException {

		// Without a session holding a "user" attribute the search is skipped and "nullSession" is
		// returned.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession");

		ActionMessages errors = new ActionMessages();
		ActionForward af = null;
		// Standard return value if no errors
		String forward = "success";
		Connection conn = null;

		//Paging via DisplayTag attributes
		//use ParamEncoder to calculate the "page" variable,
		//which will be used to identify the page (this is needed 
		// in case more than one tag is used)
		ParamEncoder encoder = new ParamEncoder("elementSearch");
		// Must match the id of the DisplayTag table in the view, or the page number sent back will
		// not be found and page 1 is always shown.
		String pageParam = encoder.encodeParameterName(("p"));
		int defaultPageSize = Integer.parseInt("10");
		int maxNumberResults = defaultPageSize;
		int index=1;
		if (request.getParameter(pageParam) != null)
			index = Integer.parseInt(request.getParameter(pageParam));
		// Page 1 starts at row 1 and page 2 at row (2 - 1) * 10 + 1 = 11; the page size also caps
		// the number of rows fetched.
		int startingIndex = ((index - 1) * defaultPageSize) + 1;

		try{
			DL_ElementCompTypeMappingForm mgnt_form = (DL_ElementCompTypeMappingForm) form;
			getResources(request);

			String dsName = request.getParameter("datasource");
			if (dsName == null || dsName.equals("")){
				// Returns before any connection is opened; the finally block runs with nothing to
				// close.
				af = mapping.findForward("failure");
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				return af;
			} 

			String fTabName = request.getParameter("tab_name");
			DataSource ds = InventoryTreeServlet.getDatasource(dsName);
			if (ds != null) {
				conn = ds.getConnection();
				DL_ElementCompTypeMapping.SearchBean P = (new DL_ElementCompTypeMapping()).new SearchBean();
				// Only criteria with a non-empty value are copied to the bean; a blank form field
				// leaves that property unset, so an empty form passes a bean with none of the five
				// set.
				if ( mgnt_form.getId() != null && !mgnt_form.getId().equals("")  ){
					P.setId(mgnt_form.getId());					
				} 
 
				if ( mgnt_form.getCardtype() != null && !mgnt_form.getCardtype().equals("")  ){
                    P.setCardtype(mgnt_form.getCardtype());
                } 
                if ( mgnt_form.getElementcomptype() != null && !mgnt_form.getElementcomptype().equals("")  ){
                    P.setElementcomptype(mgnt_form.getElementcomptype());
                } 
				if ( mgnt_form.getElementtypegroupname() != null && !mgnt_form.getElementtypegroupname().equals("")  ){
                    P.setElementtypegroupname(mgnt_form.getElementtypegroupname());
                } 
				if ( mgnt_form.getEctype() != null && !mgnt_form.getEctype().equals("")  ){
                    P.setEctype(mgnt_form.getEctype());
                } 

				// Counted with the same bean as the search, so "resultSize" is the full number of
				// matches while the session list holds at most ten of them.
				int size = DL_ElementCompTypeMapping.searchCount( conn, P );
				Map opts = new HashMap();
				opts.put("starting.index", new Integer(startingIndex));
				opts.put("max.number.results", new Integer(maxNumberResults));
				opts.put("advanced", new Boolean(true));
				DL_ElementCompTypeMapping[] candidates = 
					DL_ElementCompTypeMapping.search( conn, P, opts );
				DL_ElementCompTypeMapping[] paged_results = null;
				List search_results = new ArrayList();

				// A null or empty array leads to "not-found" with a warning, and the session entry
				// under the tab name is left as it was.
				if (candidates != null && candidates.length > 0) {
					// the search already returns only the requested page
					paged_results = candidates;
					for (int cp = 0; cp < paged_results.length; cp++) {
						search_results.add(paged_results[cp]);	
					}
					// Writes only into a free slot or one already holding a List, so an unrelated
					// session object under that name is never replaced; a missing or blank tab
					// name, or a clash, forwards to "failure" and drops the rows.
					if (fTabName != null && !fTabName.equals("")
							&& (request.getSession().getAttribute(fTabName) == null
							|| request.getSession().getAttribute(fTabName) instanceof List)){
						request.getSession().setAttribute(fTabName, search_results);
						request.setAttribute("resultSize",new Integer(size));						
					} else { 
						forward = "failure";
						errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
						saveErrors(request, errors);
					} 
					
				} else {
					forward = "not-found"; 
					errors.add("warning", new ActionMessage("search.results.empty"));
					saveErrors(request, errors);

				} // end if			
			} else{
				forward = "failure";
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
			} // end if

		} catch (SQLException e) {
			// Covers failures in getting the connection, counting and searching; newlines in the
			// driver message become spaces before it is stored for the error view.
			forward = "failure";
			request.setAttribute("ERROR_ACTION",request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n',' '));
		} finally {
			try{
				// Reached on every exit from the try, including the early return; errors from
				// close are swallowed so the forward already chosen still applies.
				if (conn != null) conn.close();
			}catch (Exception e2){}
		} // end finally

		af = mapping.findForward(forward);
		return af;
	}
}
