/*
 * Runs a paged search for RetrievalMethod records by retrieval name and description for a
 * logged-in user. Filled RetrievalMethodForm fields go into a RetrievalMethod.SearchBean, which is
 * first used to count all matches and then to fetch the page chosen by the table's paging
 * parameter. Both calls share one connection from the datasource named in the request. On success
 * the page is stored as a List in the session under tab_name, the total count is in resultSize,
 * and the success forward is returned; other outcomes use the nullSession, failure or not-found
 * forwards.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RetrievalMethod;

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

public class SearchCommitRetrievalMethodAction extends Action implements RetrievalMethodConstants {	
	
    public ActionForward execute(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)
    throws IOException, ServletException, ParseException {
    	
		// The session user check comes before any other work.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {	
			return mapping.findForward("nullSession");
		}	
    	
		// The default outcome is failure; it changes only at the end of the success path.
		String forward = "failure";
		ActionMessages errors = new ActionMessages();
		
		Connection con = null;
		
		// current page of the result table, taken from its paging parameter
		String pageParameterName = (new ParamEncoder("elementSearch")).encodeParameterName("p");
        // The fixed page size feeds both the start index and the maximum result count.
        int itemsPerPage = 10;
        int currentPage = 1;
        
        // An unparseable page number throws NumberFormatException, which is not caught here.
        if (request.getParameter (pageParameterName) != null)
        	currentPage = Integer.parseInt (request.getParameter (pageParameterName));
		
		
		try {
			RetrievalMethodForm retrievalmethodForm = (RetrievalMethodForm)form;
			this.getResources(request);

			String datasource = request.getParameter("datasource");
			// Without a datasource name, the error page receives the request URI and a message
			// key.
			if (datasource == null || datasource.equals("")) {						
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    	request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
		    	return mapping.findForward("failure");
		    }
			
			
			String tabName = request.getParameter("tab_name");			
			// A null DataSource means the name is unknown, and no connection is opened.
			DataSource ds = InventoryTreeServlet.getDatasource(datasource);
			if(ds != null) {
				con = ds.getConnection();
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
		    	request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
		    	return mapping.findForward("failure");				
			}
			
			RetrievalMethod objbean = new RetrievalMethod();
			// The inner SearchBean is created through a RetrievalMethod instance.
			RetrievalMethod.SearchBean searchBean = objbean.new SearchBean();
			
				        
			
				// Only non-empty form fields become search criteria.
				if(retrievalmethodForm.getRetrievalname()!=null && !retrievalmethodForm.getRetrievalname().equals("")){
					 searchBean.setRetrievalname(retrievalmethodForm.getRetrievalname());
				}				
				if(retrievalmethodForm.getDescription()!=null && !retrievalmethodForm.getDescription().equals("")){
					 searchBean.setDescription(retrievalmethodForm.getDescription());
				}				
			
			
			
			// This is the total over all pages, which is reported later as resultSize.
			int totalRows = RetrievalMethod.searchCount(con, searchBean);
            Map searchParameters = new HashMap();
            
            // Page 1 starts at index 1 and page 5 at (5-1)*10+1 = 41.
            searchParameters.put ("starting.index",  ( (currentPage - 1) * itemsPerPage) + 1 );
            searchParameters.put ("max.number.results", itemsPerPage);
            searchParameters.put ("advanced", true);
                       
			RetrievalMethod[] pojoList = RetrievalMethod.search(con, searchBean, searchParameters);
			
		    List list = new ArrayList();
			// No rows on the requested page leads to not-found, even when totalRows is non-zero.
			if (pojoList == null || pojoList.length <= 0) {
				ActionMessage error = new ActionMessage("search.results.empty");
	            errors.add("warning", error);
	            saveErrors(request, errors);
	            return mapping.findForward("not-found");
			} 
				
	
			for(int tCount = 0; tCount < pojoList.length; tCount++) { 
				list.add(pojoList[tCount]);					
			}			
			// The search has already run at this point; a missing tab_name, or a non-List value in
			// that session slot, discards the results and returns failure.
			if(tabName == null || tabName.equals("")
					|| (request.getSession().getAttribute(tabName) != null
						&& !(request.getSession().getAttribute(tabName) instanceof List))) {
				ActionMessage error = new ActionMessage("search.results.tab_name.empty");
	            errors.add("warning", error);
	            saveErrors(request, errors);
	            return mapping.findForward("failure");
			}
			// This overwrites any earlier list under this tab name.
			request.getSession().setAttribute(tabName, list);
			request.setAttribute("resultSize", new Integer(totalRows));
			forward = "success";	     
	
		} catch (SQLException excSQL) {
	    	// Any SQLException from connecting, counting or searching ends here with a flattened
	    	// message.
	    	request.setAttribute("ERROR_ACTION", request.getRequestURI());	    	
		    request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
		    request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(excSQL.getMessage()).replace('\n', ' '));
		    return mapping.findForward("failure");
		} finally {
	    	// The connection is closed on every path once it exists, and close errors are ignored.
	    	try { if (con != null) { con.close(); } } catch(Exception ex) { }			    	
		}
		
		// Only the success path gets here; every failure returns earlier.
		return mapping.findForward(forward);
		   
    }   
}
