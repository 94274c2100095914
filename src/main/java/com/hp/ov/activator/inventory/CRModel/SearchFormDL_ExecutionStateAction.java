/*
 * Implements this type's search form action in Struts. After a user-session check, it reads the
 * "datasource" parameter, resolves that datasource, opens one connection and closes it, and maps
 * the outcome to the "success", "failure" or "nullSession" forward. Failures set ERROR_ACTION to
 * the request URI and ERROR_MESSAGE to a message key. SQL failures also set EXCEPTION_MESSAGE.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_ExecutionState;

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

public class SearchFormDL_ExecutionStateAction extends Action implements DL_ExecutionStateConstants{
	

   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
	   
	   // Do nothing without a valid user session
	   if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
		   // With no "user" attribute in the session, no form or datasource work is attempted.
		   return mapping.findForward("nullSession");
	   }

	   // The default forward is failure, changed only by the success branch below.
	   String forwardName = "failure";
	    
	   Connection	conn = null;
	   DataSource   ds = null;
	   
	   try{
		   
	        // Expects the mapping to pass this form class. A different type throws
	        // ClassCastException, which is not handled here.
	        DL_ExecutionStateForm DL_ExecutionStateForm = (DL_ExecutionStateForm) form;
	        
	        getResources(request);
	        
	        String datasource = request.getParameter("datasource");
	    	// An absent or empty parameter returns right away. The finally block still runs with
	    	// conn still null.
	    	if ( (datasource == null) || (datasource.equals(""))){
	     		forwardName = "failure";
	     		request.setAttribute("ERROR_ACTION", request.getRequestURI());
	    		request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
	     		return mapping.findForward(forwardName);
	     	}
	    	
	    	ds = InventoryTreeServlet.getDatasource(datasource);
			if(ds != null)	{			
			    	// A SQLException thrown here skips the success assignment and leads into the
			    	// catch.
			    	conn = ds.getConnection();
			    	
			    	DL_ExecutionState DL_ExecutionState = new DL_ExecutionState();	        
			        
			        forwardName = "success";		
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
	            forwardName = "failure";
			}
			
	   } catch (SQLException e){
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
			// For a null message String.valueOf stores "null", and line breaks are turned into
			// spaces so the text stays on one line.
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n', ' '));
			forwardName = "failure";
	   } finally {
		   try{
			   // Closing in finally frees a connection opened earlier even when an exception
			   // followed. A failing close is ignored so the chosen forward is kept.
			   if (conn != null)
				   conn.close();
		   }catch(Exception ex){}
	   }	        
        return mapping.findForward(forwardName);
    }
}
