/*
 * Handles the search form for this inventory type as a Struts action. It requires a logged-in
 * user, looks up the datasource named by the "datasource" parameter and opens one connection from
 * it, then closes that connection and forwards to "success", "failure" or "nullSession". On
 * failure, ERROR_ACTION holds the request URI, ERROR_MESSAGE a message key, and EXCEPTION_MESSAGE
 * (SQL errors only) the exception text.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_ElementCompTypeMapping;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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

public class SearchFormDL_ElementCompTypeMappingAction extends Action implements DL_ElementCompTypeMappingConstants{
	

   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
	   
	   // Do nothing without a valid user session
	   if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
		   // No "user" attribute in the session means the action stops before touching the form or
		   // the datasource.
		   return mapping.findForward("nullSession");
	   }

	   // Defaulting to failure means only a fully successful lookup and connection can switch the
	   // forward to success.
	   String forwardName = "failure";
	    
	   Connection	conn = null;
	   DataSource   ds = null;
	   
	   try{
		   
	        // This cast needs the mapping to supply this form class. A different class raises
	        // ClassCastException, which escapes this method.
	        DL_ElementCompTypeMappingForm DL_ElementCompTypeMappingForm = (DL_ElementCompTypeMappingForm) form;
	        
	        getResources(request);
	        
	        String datasource = request.getParameter("datasource");
	    	// An absent or empty parameter returns immediately. The finally block still runs, with
	    	// no connection to close.
	    	if ( (datasource == null) || (datasource.equals(""))){
	     		forwardName = "failure";
	     		request.setAttribute("ERROR_ACTION", request.getRequestURI());
	    		request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
	     		return mapping.findForward(forwardName);
	     	}
	    	
	    	ds = InventoryTreeServlet.getDatasource(datasource);
			if(ds != null)	{			
			    	// A SQLException here jumps to the catch, leaving forwardName as failure.
			    	conn = ds.getConnection();
			    	
			    	DL_ElementCompTypeMapping DL_ElementCompTypeMapping = new DL_ElementCompTypeMapping();	        
			        
			        forwardName = "success";		
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
	            forwardName = "failure";
			}
			
	   } catch (SQLException e){
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
			// A null exception message becomes the string "null", and each newline becomes a
			// space, keeping the text on one line.
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n', ' '));
			forwardName = "failure";
	   } finally {
		   try{
			   // Closing happens in finally so a connection opened before an exception is still
			   // released. Errors from close are ignored so they cannot replace the forward.
			   if (conn != null)
				   conn.close();
		   }catch(Exception ex){}
	   }	        
        return mapping.findForward(forwardName);
    }
}
