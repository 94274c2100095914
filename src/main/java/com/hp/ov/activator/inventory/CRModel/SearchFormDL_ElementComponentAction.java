/*
 * Acts as the Struts action behind this type's search form. It rejects requests with no logged-in
 * user, finds the datasource named by the "datasource" parameter, and opens then closes one
 * connection from it to choose between the "success" and "failure" forwards. Failure details go
 * into request attributes: ERROR_ACTION is the request URI, ERROR_MESSAGE a message key, and
 * EXCEPTION_MESSAGE the SQL message.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_ElementComponent;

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

public class SearchFormDL_ElementComponentAction extends Action implements DL_ElementComponentConstants{
	

   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
	   
	   // Do nothing without a valid user session
	   if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
		   // A session without a "user" attribute is sent to "nullSession" before any other step.
		   return mapping.findForward("nullSession");
	   }

	   // The forward starts as failure, so only a path that reaches the success assignment changes
	   // it.
	   String forwardName = "failure";
	    
	   Connection	conn = null;
	   DataSource   ds = null;
	   
	   try{
		   
	        // The mapping has to provide this form class. Any other form type throws
	        // ClassCastException, uncaught here.
	        DL_ElementComponentForm DL_ElementComponentForm = (DL_ElementComponentForm) form;
	        
	        getResources(request);
	        
	        String datasource = request.getParameter("datasource");
	    	// Missing or empty datasource names return at once, with the error attributes already
	    	// set.
	    	if ( (datasource == null) || (datasource.equals(""))){
	     		forwardName = "failure";
	     		request.setAttribute("ERROR_ACTION", request.getRequestURI());
	    		request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
	     		return mapping.findForward(forwardName);
	     	}
	    	
	    	ds = InventoryTreeServlet.getDatasource(datasource);
			if(ds != null)	{			
			    	// When getConnection throws SQLException, control skips the success assignment
			    	// and reaches the catch below.
			    	conn = ds.getConnection();
			    	
			    	DL_ElementComponent DL_ElementComponent = new DL_ElementComponent();	        
			        
			        forwardName = "success";		
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
	            forwardName = "failure";
			}
			
	   } catch (SQLException e){
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
			// String.valueOf yields "null" for a null message, and newlines are replaced by
			// spaces, so the attribute holds a single line.
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n', ' '));
			forwardName = "failure";
	   } finally {
		   try{
			   // Runs on every exit path. conn is set only after a successful getConnection, and
			   // any exception from close is swallowed so the forward decided above stands.
			   if (conn != null)
				   conn.close();
		   }catch(Exception ex){}
	   }	        
        return mapping.findForward(forwardName);
    }
}
