/*
 * Runs a paged search for RateLimit records for a logged-in user and stores the current page of
 * hits as a List in the session under the tab_name request parameter. RateLimitForm supplies text
 * criteria (name, description, compliant) and three numeric ranges, burst maximum, burst normal
 * and average bandwidth. Each range is given by a pair of getters, the plain one and the one
 * ending in ___, and is turned into whole-number strings before it goes into a
 * RateLimit.SearchBean. The bean drives both a total count and a one-page search over a connection
 * from the named datasource, and the outcome is returned as a Struts forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RateLimit;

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

public class SearchCommitRateLimitAction extends Action implements RateLimitConstants {	
	
    public ActionForward execute(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
    throws IOException, ServletException, ParseException {
    	
		// Without a session user, the method ends before any parameter parsing or database access.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {	
			return mapping.findForward("nullSession");
		}	
    	
		// This holds the failure outcome until the full success path completes.
		String forward = "failure";
		ActionMessages errors = new ActionMessages();
		
		Connection con = null;
		
		// current page of the result table, taken from its paging parameter
		String pageParameterName = (new ParamEncoder("elementSearch")).encodeParameterName("p");
        // Ten rows per page, used for both the start offset and the row limit.
        int itemsPerPage = 10;
        int currentPage = 1;
        
        // A non-numeric page value throws NumberFormatException from here, outside the SQL
        // handler.
        if (request.getParameter (pageParameterName) != null)
        	currentPage = Integer.parseInt (request.getParameter (pageParameterName));
		
		
		try {
			RateLimitForm ratelimitForm = (RateLimitForm)form;
			this.getResources(request);

			// The datasource name is required; without it, the error page gets the request URI and
			// a message key.
			String datasource = request.getParameter("datasource");
			if (datasource == null || datasource.equals("")) {						
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    	request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
		    	return mapping.findForward("failure");
		    }
			
			
			String tabName = request.getParameter("tab_name");			
			// A null DataSource means the name was not found, so no connection is opened.
			DataSource ds = InventoryTreeServlet.getDatasource(datasource);
			if(ds != null) {
				con = ds.getConnection();
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    	request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
		    	return mapping.findForward("failure");				
			}
			
			RateLimit objbean = new RateLimit();
			// The inner SearchBean must be created through a RateLimit instance.
			RateLimit.SearchBean searchBean = objbean.new SearchBean();
			
				        
			
				// Text criteria are set only when the form field is non-null and non-empty.
				if(ratelimitForm.getRatelimitname()!=null && !ratelimitForm.getRatelimitname().equals("")){
					 searchBean.setRatelimitname(ratelimitForm.getRatelimitname());					 
				}				
				if(ratelimitForm.getDescription()!=null && !ratelimitForm.getDescription().equals("")){
					 searchBean.setDescription(ratelimitForm.getDescription());					 
				}				
				// A range is set only when its first bound is filled. Each filled bound is parsed
				// with the default-locale NumberFormat and cut to a long, so in an English locale
				// "1,500.7" becomes "1500". An empty second bound is passed through unchanged.
				// Unparseable text throws ParseException, which execute declares rather than
				// handles.
				if(ratelimitForm.getBurstmaximum()!=null && !ratelimitForm.getBurstmaximum().equals("")){
					 searchBean.setBurstmaximum(
							  ((ratelimitForm.getBurstmaximum() != null && !ratelimitForm.getBurstmaximum().equals("")) ? String.valueOf(NumberFormat.getInstance().parse(ratelimitForm.getBurstmaximum()).longValue()) : ratelimitForm.getBurstmaximum()), 
							  ((ratelimitForm.getBurstmaximum___() != null && !ratelimitForm.getBurstmaximum___().equals("")) ? String.valueOf(NumberFormat.getInstance().parse(ratelimitForm.getBurstmaximum___()).longValue()) : ratelimitForm.getBurstmaximum___()));
				}				
				// This is the same two-bound parsing as above, applied to burst normal.
				if(ratelimitForm.getBurstnormal()!=null && !ratelimitForm.getBurstnormal().equals("")){
					 searchBean.setBurstnormal(
							  ((ratelimitForm.getBurstnormal() != null && !ratelimitForm.getBurstnormal().equals("")) ? String.valueOf(NumberFormat.getInstance().parse(ratelimitForm.getBurstnormal()).longValue()) : ratelimitForm.getBurstnormal()), 
							  ((ratelimitForm.getBurstnormal___() != null && !ratelimitForm.getBurstnormal___().equals("")) ? String.valueOf(NumberFormat.getInstance().parse(ratelimitForm.getBurstnormal___()).longValue()) : ratelimitForm.getBurstnormal___()));
				}				
				// This is the same two-bound parsing, applied to average bandwidth.
				if(ratelimitForm.getAveragebw()!=null && !ratelimitForm.getAveragebw().equals("")){
					 searchBean.setAveragebw(
							  ((ratelimitForm.getAveragebw() != null && !ratelimitForm.getAveragebw().equals("")) ? String.valueOf(NumberFormat.getInstance().parse(ratelimitForm.getAveragebw()).longValue()) : ratelimitForm.getAveragebw()), 
							  ((ratelimitForm.getAveragebw___() != null && !ratelimitForm.getAveragebw___().equals("")) ? String.valueOf(NumberFormat.getInstance().parse(ratelimitForm.getAveragebw___()).longValue()) : ratelimitForm.getAveragebw___()));
				}				
				if(ratelimitForm.getCompliant()!=null && !ratelimitForm.getCompliant().equals("")){
					 searchBean.setCompliant(ratelimitForm.getCompliant());					 
				}				
			
			
			
			// The total count over all pages, using the same criteria as the page fetch.
			int totalRows = RateLimit.searchCount(con, searchBean);
            Map searchParameters = new HashMap();
            
            // 1-based offset: page 2 gives (2-1)*10+1 = 11, so the page asks for rows 11 to 20.
            searchParameters.put ("starting.index",  ( (currentPage - 1) * itemsPerPage) + 1 );
            searchParameters.put ("max.number.results", itemsPerPage);
            searchParameters.put ("advanced", true);
                       
			RateLimit[] pojoList = RateLimit.search(con, searchBean, searchParameters);
			
		    List list = new ArrayList();
			// No rows for this page gives not-found with a warning, even if rows exist on earlier
			// pages.
			if (pojoList == null || pojoList.length <= 0) {
				ActionMessage error = new ActionMessage("search.results.empty");
	            errors.add("warning", error);
	            saveErrors(request, errors);
	            return mapping.findForward("not-found");
			} 
				
	
			for(int tCount = 0; tCount < pojoList.length; tCount++) { 
				list.add(pojoList[tCount]);					
			}			
			// The session slot is written only if tab_name is given and the slot is empty or
			// already holds a List; otherwise the fetched rows are dropped and the method returns
			// failure.
			if(tabName == null || tabName.equals("")
					|| (request.getSession().getAttribute(tabName) != null
						&& !(request.getSession().getAttribute(tabName) instanceof List))) {
				ActionMessage error = new ActionMessage("search.results.tab_name.empty");
	            errors.add("warning", error);
	            saveErrors(request, errors);
	            return mapping.findForward("failure");
			}
			// The new page replaces whatever list was stored under this tab name.
			request.getSession().setAttribute(tabName, list);
			request.setAttribute("resultSize", new Integer(totalRows));
			forward = "success";	     
	
		} catch (SQLException excSQL) {
	    	// SQL failures from any step inside the try are reported with newlines flattened to
	    	// spaces.
	    	request.setAttribute("ERROR_ACTION", request.getRequestURI());	    	
		    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
		    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(excSQL.getMessage()).replace('\n', ' '));
		    return mapping.findForward("failure");
		} finally {
	    	// Closing happens on every path once a connection exists, and close errors are
	    	// ignored.
	    	try { if (con != null) { con.close(); } } catch(Exception ex) { }			    	
		}
		
		// Only the success path reaches this line, because every failure path returns earlier.
		return mapping.findForward(forward);
		   
    }   
}
