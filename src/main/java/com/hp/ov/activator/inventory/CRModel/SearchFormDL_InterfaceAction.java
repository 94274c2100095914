/*
 * Serves this type's search form as a Struts action. It requires a "user" attribute in the
 * session, resolves the datasource named by the "datasource" request parameter, opens one
 * connection from it and closes it in finally, and returns "success", "failure" or "nullSession".
 * Errors are handed to the view as ERROR_ACTION (request URI), ERROR_MESSAGE (message key) and,
 * for SQL errors, EXCEPTION_MESSAGE.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Interface;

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

public class SearchFormDL_InterfaceAction extends Action implements DL_InterfaceConstants{
	

   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
	   
	   // Do nothing without a valid user session
	   if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
		   // Returns before any other step when the session has no "user" attribute.
		   return mapping.findForward("nullSession");
	   }

	   String forwardName = "failure";
	    
	   Connection	conn = null;
	   DataSource   ds = null;
	   
	   try{
		   
	        // The mapping must supply this form class. Any other class throws ClassCastException,
	        // left uncaught by this method.
	        DL_InterfaceForm DL_InterfaceForm = (DL_InterfaceForm) form;
	        
	        getResources(request);
	        
	        String datasource = request.getParameter("datasource");
	    	// A missing or empty name returns at once with the error attributes set. No connection
	    	// exists yet for the finally block.
	    	if ( (datasource == null) || (datasource.equals(""))){
	     		forwardName = "failure";
	     		request.setAttribute("ERROR_ACTION", request.getRequestURI());
	    		request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
	     		return mapping.findForward(forwardName);
	     	}
	    	
	    	ds = InventoryTreeServlet.getDatasource(datasource);
			if(ds != null)	{			
			    	// If this throws SQLException, control skips the success assignment and goes
			    	// to the catch, which sets the failure forward.
			    	conn = ds.getConnection();
			    	
			    	DL_Interface DL_Interface = new DL_Interface();	        
			        
			        forwardName = "success";		
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
	            forwardName = "failure";
			}
			
	   } catch (SQLException e){
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
			// A null message becomes the string "null", and newlines are swapped for spaces so the
			// attribute holds one line.
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n', ' '));
			forwardName = "failure";
	   } finally {
		   try{
			   // conn is non-null only after a successful getConnection. Exceptions from close are
			   // swallowed so the forward picked above is returned.
			   if (conn != null)
				   conn.close();
		   }catch(Exception ex){}
	   }	        
        return mapping.findForward(forwardName);
    }
}
