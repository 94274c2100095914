/*
 * Runs the search form for this inventory type as a Struts action. It checks for a logged-in user,
 * resolves the datasource named by the "datasource" request parameter, opens and closes one
 * connection from it, and picks a forward. Errors reach the view as request attributes:
 * ERROR_ACTION holds the request URI, ERROR_MESSAGE a message key, and EXCEPTION_MESSAGE the SQL
 * error text.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Configuration;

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

public class SearchFormDL_ConfigurationAction extends Action implements DL_ConfigurationConstants{
	

   public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
	   
	   // Do nothing without a valid user session
	   if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
		   // A session without a "user" attribute ends the request here, before the form cast or
		   // any datasource work.
		   return mapping.findForward("nullSession");
	   }

	   String forwardName = "failure";
	    
	   Connection	conn = null;
	   DataSource   ds = null;
	   
	   try{
		   
	        // The mapping must bind this form class. Any other type throws ClassCastException,
	        // which is not caught here.
	        DL_ConfigurationForm DL_ConfigurationForm = (DL_ConfigurationForm) form;
	        
	        getResources(request);
	        
	        String datasource = request.getParameter("datasource");
	    	if ( (datasource == null) || (datasource.equals(""))){
	     		forwardName = "failure";
	     		request.setAttribute("ERROR_ACTION", request.getRequestURI());
	    		request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
	     		return mapping.findForward(forwardName);
	     	}
	    	
	    	ds = InventoryTreeServlet.getDatasource(datasource);
			if(ds != null)	{			
			    	// If getConnection throws SQLException, the success assignment is skipped and
			    	// the catch sets the failure forward.
			    	conn = ds.getConnection();
			    	
			    	DL_Configuration DL_Configuration = new DL_Configuration();	        
			        
			        forwardName = "success";		
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
	            forwardName = "failure";
			}
			
	   } catch (SQLException e){
		    request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
			// String.valueOf turns a null message into the text "null", and line breaks become
			// spaces, so the stored text is one line.
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(e.getMessage()).replace('\n', ' '));
			forwardName = "failure";
	   } finally {
		   try{
			   // The finally block runs on every path, but conn is non-null only after
			   // getConnection succeeded. A failure while closing is swallowed so the chosen
			   // forward is still returned.
			   if (conn != null)
				   conn.close();
		   }catch(Exception ex){}
	   }	        
        return mapping.findForward(forwardName);
    }
}
