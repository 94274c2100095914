/*
 * Backs the search form for this inventory type as a Struts action. It verifies a logged-in user,
 * resolves the datasource named by the "datasource" parameter, opens one connection from it and
 * closes it in a finally block, then returns a forward. Errors go into request attributes for the
 * view: ERROR_ACTION (request URI), ERROR_MESSAGE (message key) and EXCEPTION_MESSAGE (SQL error
 * text).
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Enrichment;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SearchFormDL_EnrichmentAction extends Action implements DL_EnrichmentConstants{
	

   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
	   
	   // Do nothing without a valid user session
	   if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
		   // A request whose session lacks a "user" attribute ends here, before the form cast and
		   // datasource lookup.
		   return mapping.findForward("nullSession");
	   }

	   String forwardName = "failure";
	    
	   Connection	conn = null;
	   // The mapping must deliver this form class. Any other type raises ClassCastException, which
	   // propagates out of execute.
	   DataSource   ds = null;
	   
	   try{
		   
	        DL_EnrichmentForm DL_EnrichmentForm = (DL_EnrichmentForm) form;
	        
	        getResources(request);
	        
	        String datasource = request.getParameter("datasource");
	    	// Missing or empty names return immediately with the error attributes set, so no
	    	// lookup runs.
	    	if ( (datasource == null) || (datasource.equals(""))){
	     		forwardName = "failure";
	     		request.setAttribute("ERROR_ACTION", request.getRequestURI());
	    		request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
	     		return mapping.findForward(forwardName);
	     	}
	    	
	    	ds = InventoryTreeServlet.getDatasource(datasource);
			if(ds != null)	{			
			    	// On SQLException the success assignment below is not reached and the catch
			    	// marks the request as failed.
			    	conn = ds.getConnection();
			    	
			    	DL_Enrichment DL_Enrichment = new DL_Enrichment();	        
			        
			        forwardName = "success";		
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
	            forwardName = "failure";
			}
			
	   } catch (SQLException e){
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
			// String.valueOf makes a null message the text "null", and replacing newlines with
			// spaces keeps the attribute on a single line.
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n', ' '));
			forwardName = "failure";
	   } finally {
		   try{
			   // Runs on every exit, closing the connection only if getConnection succeeded.
			   // Exceptions from close are swallowed so the forward is unaffected.
			   if (conn != null)
				   conn.close();
		   }catch(Exception ex){}
	   }	        
        return mapping.findForward(forwardName);
    }
}
