/*
 * Processes this type's search form as a Struts action. The request passes a user-session check,
 * then the "datasource" parameter names a datasource from which one connection is opened and later
 * closed; the outcome selects the "success", "failure" or "nullSession" forward. Errors are
 * reported through request attributes: ERROR_ACTION (request URI), ERROR_MESSAGE (message key)
 * and, for SQL errors, EXCEPTION_MESSAGE.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_ElementTypeMapping;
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

public class SearchFormDL_ElementTypeMappingAction extends Action implements DL_ElementTypeMappingConstants{
	

   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
	   
	   // Do nothing without a valid user session
	   if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
		   // No "user" attribute in the session returns this forward before the form or datasource
		   // is used.
		   return mapping.findForward("nullSession");
	   }

	   // Starting at failure means any path that does not reach the success assignment falls back
	   // to the failure forward.
	   String forwardName = "failure";
	    
	   Connection	conn = null;
	   DataSource   ds = null;
	   
	   try{
		   
	        // Requires the mapping to supply this form class. Another type causes a
	        // ClassCastException that this method does not catch.
	        DL_ElementTypeMappingForm DL_ElementTypeMappingForm = (DL_ElementTypeMappingForm) form;
	        
	        getResources(request);
	        
	        String datasource = request.getParameter("datasource");
	    	// An absent or empty name ends the action early. The finally block then finds no
	    	// connection to close.
	    	if ( (datasource == null) || (datasource.equals(""))){
	     		forwardName = "failure";
	     		request.setAttribute("ERROR_ACTION", request.getRequestURI());
	    		request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
	     		return mapping.findForward(forwardName);
	     	}
	    	
	    	ds = InventoryTreeServlet.getDatasource(datasource);
			if(ds != null)	{			
			    	// A SQLException from getConnection bypasses the success assignment and is
			    	// handled by the catch.
			    	conn = ds.getConnection();
			    	
			    	DL_ElementTypeMapping DL_ElementTypeMapping = new DL_ElementTypeMapping();	        
			        
			        forwardName = "success";		
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
	            forwardName = "failure";
			}
			
	   } catch (SQLException e){
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
			// A null message is stored as the text "null", and newlines become spaces, so the text
			// fits on one line.
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n', ' '));
			forwardName = "failure";
	   } finally {
		   try{
			   // Releases a connection opened before any later exception. Any error during close
			   // is discarded so the chosen forward is still returned.
			   if (conn != null)
				   conn.close();
		   }catch(Exception ex){}
	   }	        
        return mapping.findForward(forwardName);
    }
}
