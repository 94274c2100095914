/*
 * Runs a paged search over NNMi configuration records, filtering on the id, protocol, host, port
 * and enable flags from a Struts form. A logged-in user and a named datasource are required. It
 * counts all matching records, then fetches one page of ten rows for the requested page number.
 * The page is stored in the session under the tab_name parameter and the total count is put in the
 * request as resultSize. The forward name (success, not-found, failure or nullSession) reports the
 * outcome, and the connection is closed in the finally block whatever path is taken after it
 * opens.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnm.common.NNMiConfiguration;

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

public class SearchCommitNNMiConfigurationAction extends Action implements NNMiConfigurationConstants
{
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException
	{		
		
		// The search runs only when the session holds a user attribute; otherwise the nullSession
		// forward is returned.
		if(request.getSession() == null || request.getSession().getAttribute("user") == null)
		{
			return mapping.findForward("nullSession");	
		}
		
		String forward = "failure";
		ActionMessages errors = new ActionMessages();
		Connection conn = null;
		
		// displaytag sends the page number under a name encoded from the table id, here
		// elementSearch, so this computes that name.
		String nb_pages = new ParamEncoder("elementSearch").encodeParameterName("p");
		int num_page;
		int num_results_page = 10;

		if (request.getParameter(nb_pages) == null){
			num_page = 1;
		}else{
			num_page = Integer.parseInt(request.getParameter(nb_pages));
		}

		NNMiConfiguration[] list = null;
		
        try
		{
	        NNMiConfigurationForm a_form = (NNMiConfigurationForm) form;
	        
	        getResources(request);
		
	        String datasource_name = request.getParameter("datasource");
	        
	        // This early return happens before conn is assigned, so the finally block closes
	        // nothing.
	        if (datasource_name == null || datasource_name.equals("")){
	        	forward = "failure";
	            request.setAttribute("ERROR_ACTION", request.getRequestURI());
	            request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
	            return mapping.findForward(forward);
	        }	        

	        String tab_name = request.getParameter("tab_name");
			
			DataSource ds = InventoryTreeServlet.getDatasource(datasource_name);
			
			if ( ds!= null)
			{
				conn = ds.getConnection();

				// The variable shares its class's name, so in expressions below, such as the
				// searchCount and search calls, it refers to this instance. SearchBean, an inner
				// class, is created through it with the qualified new.
				NNMiConfiguration NNMiConfiguration = new NNMiConfiguration();
				NNMiConfiguration.SearchBean cond = NNMiConfiguration.new SearchBean();
				
				
	            // Each of the eight form fields becomes a filter only when non-empty, so blank
	            // fields leave the condition unset for that field.
	            if (a_form.getId() != null && !a_form.getId().equals(""))
	            {
	            	cond.setId(a_form.getId());
	            }
	            if (a_form.getProtocol() != null && !a_form.getProtocol().equals(""))
	            {
	            	cond.setProtocol(a_form.getProtocol());
	            }
	            if (a_form.getHostname() != null && !a_form.getHostname().equals(""))
	            {
	            	cond.setHostname(a_form.getHostname());
	            }
	            if (a_form.getPort() != null && !a_form.getPort().equals(""))
	            {
	            	cond.setPort(a_form.getPort());
	            }
	            if (a_form.getRediscover_enable() != null && !a_form.getRediscover_enable().equals(""))
	            {
	            	cond.setRediscover_enable(a_form.getRediscover_enable());
	            }
	            if (a_form.getCustomattributes_enable() != null && !a_form.getCustomattributes_enable().equals(""))
	            {
	            	cond.setCustomattributes_enable(a_form.getCustomattributes_enable());
	            }
	            if (a_form.getInterfacegroup_enable() != null && !a_form.getInterfacegroup_enable().equals(""))
	            {
	            	cond.setInterfacegroup_enable(a_form.getInterfacegroup_enable());
	            }	           
	            if (a_form.getEnable_cl() != null && !a_form.getEnable_cl().equals(""))
	            {
	            	cond.setEnable_cl(a_form.getEnable_cl());
	            }
				
	            //get the nb of query results
        		int nb_results = NNMiConfiguration.searchCount(conn, cond);
				
				Map nc_criteria = new HashMap();
				// Start rows are 1-based: page 1 gives (1 - 1) * 10 + 1 = 1 and page 5 gives 41,
				// each page fetching at most 10 rows.
				nc_criteria.put("starting.index", (num_page - 1) * num_results_page + 1);
				nc_criteria.put("max.number.results", num_results_page);
				nc_criteria.put("advanced", true);
                
            	list = NNMiConfiguration.search(conn, cond, nc_criteria);
	            
            	List results = new ArrayList();
            	
            	// A null array and an empty one are both treated as no results.
            	if (list != null && list.length > 0){
            		for (int i=0; i<list.length; i++)
            		{
            			results.add(list[i]);
            		}
            		// The results list is stored only under a non-empty tab_name whose session
            		// value is absent or a List, so a value of another type is never replaced.
            		if (tab_name != null && !tab_name.equals("")
            				&& (request.getSession().getAttribute(tab_name) == null
            				|| request.getSession().getAttribute(tab_name) instanceof List)){
                        request.getSession().setAttribute(tab_name, results);
                        // resultSize is the total from searchCount, not the page length, so the
                        // view can size its pager.
                        request.setAttribute("resultSize", new Integer(nb_results));			
	            		forward = "success";
	            	}else{
	            		errors.add("warning", new ActionMessage("search.results.tab_name.empty"));
	            		saveErrors(request, errors);
	            		forward = "failure";
	            	}            		
            	}else{
            		errors.add("warning", new ActionMessage("search.results.empty"));
            		saveErrors(request, errors);
            		forward = "not-found";
            	}
		
			}
			else
			{
				forward =  "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			}

		}
		catch (SQLException e)
		{
			forward =  "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// A null message is rendered as the text null, and newlines are replaced with spaces
			// so the error view shows one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
		}
		finally {
			// Failures while closing are ignored so the forward chosen earlier is still returned.
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Exception e) {}
		}
		
		return mapping.findForward(forward);
	}
}
