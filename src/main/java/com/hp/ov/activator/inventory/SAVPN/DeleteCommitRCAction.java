package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RC;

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

/**
 * The purpose of this class is to handle the confirmed deletion of a
 * <code>RC</code> record from the inventory database.
 */
public class DeleteCommitRCAction  extends Action implements RCConstants {

    /**
     * Deletes the selected record within a database transaction.
     * @param mapping The ActionMapping used to select the mapping instance that dispatched to this Action instance
     * @param form The ActionForm bean for this request (if any)
     * @param request The HTTP request we are processing
     * @param response The HTTP response we are creating
     * @return The forward to continue with
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    
        // Runs before anything else. Without a "user" session attribute the request goes to
        // "nullSession" and no data is touched.
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
          return mapping.findForward("nullSession");
        }

      	// Used as is only when the datasource lookup returns null.
      	String forwardName = "failure";
      	Connection conn = null;
      	DataSource ds = null;
        // Read outside the try. If non-empty, this "_pk_" parameter is used instead of the form's
        // rcname.
        String pk = request.getParameter("_pk_");
        try {
            // Inside the try, so a form of another type ends in "error". No rollback happens
            // because conn is still null.
            RCForm rCForm = (RCForm)form;
            getResources(request);
            
            // get the datasource from the request and then obtain a connection from it
            String datasource = request.getParameter("datasource");
            
            // Returns before a connection exists, so finally has nothing to close.
            if ((datasource == null) || (datasource.equals(""))) {
				forwardName = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(forwardName);
            }
            
            // get the data source and then a connection
            ds = InventoryTreeServlet.getDatasource(datasource);
			if (ds != null) {
				conn = ds.getConnection();
		        // Auto-commit off makes the two hooks and the delete one transaction.
		        conn.setAutoCommit(false); // for deletion it will be a transaction 

		
            	// The rcname fallback applies only when "_pk_" is missing or empty.
            	if ((pk == null) || (pk.equals(""))) {
            		 pk = rCForm.getRcname();	
	            }
	            	
	            // find the record in the database	
                RC record = RC.findByPrimaryKey(conn, pk);
                
                if (record != null) {
					// execute the common delete (before)
					executeGuiDeletion(conn, request, response, record, rCForm);

					// delete the record
					record.delete(conn);
					
					// perform any gui delete (after)     
					executeGuiPostDeletion(conn, request, response, record, rCForm);
					// Only reached after both hooks and the delete return normally. Otherwise the
					// catch rolls the work back.
					conn.commit();
							
					// data is successfully deleted set a flag so that the inventory tree is
					// re-loaded (if the user has the inventory tree open)
					request.setAttribute("___refreshTree", "true");
		            forwardName = "success";
                }
                else {
					// record did not exist in database already when you did the delete and confirm
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				    forwardName = "not-found";
				    
    		    	// No commit on this path. The connection is still closed in finally.
    		    	return mapping.findForward(forwardName);
                }
			}
			else {
		    	request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				forwardName = "failure";
			}
        }
        catch ( Exception e ) {
        	// conn stays null when the cast or the datasource lookup fails. A rollback failure is
        	// ignored so the error forward is still used.
        	if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException e1) {
				} 
			}
        	request.setAttribute("ERROR_ACTION", request.getRequestURI());
        	request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
        	// Newlines are replaced by spaces, so "p\nq" becomes "p q". A null message stays null.
        	request.setAttribute("EXCEPTION_MESSAGE", e.getMessage() == null ? null : e.getMessage().replace('\n', ' '));
	        forwardName = "error";
				
        }
        finally {
        	// Covers every path after getConnection, including the not-found return.
        	try {
	        	if (conn != null) {
    	        	conn.close();
        	    }
        	} catch (Exception e) {
        		// unable to close the connection, its okay, ignore this
        	}			
        }
               
        return mapping.findForward(forwardName);
   	}
	
	/**
	 * This method is called immediately before the actual database record is deleted 
	 * from the database, useful if you wanted to have a custom delete method defined for
	 * this entity everytime a delete was performed.  
	 *
	 * @param conn The current database connection
	 * @param request The HTTP request we are processing
	 * @param response The HTTP response we are creating
	 * @param record the object that will be deleted in the database AFTER this method
	 * @param rCForm The ActionForm bean for this request (if any)
	 */
    public void executeGuiDeletion(Connection conn, HttpServletRequest request, HttpServletResponse response, RC record, RCForm rCForm) throws Exception {}

	/**
	 * This method is called immediately after the actual database record is deleted 
	 * from the database, useful if you wanted to have a custom delete method defined for
	 * this entity everytime a delete was performed.  
	 *
	 * @param conn The current database connection
	 * @param request The HTTP request we are processing
	 * @param response The HTTP response we are creating
	 * @param record the object that was deleted in the database
	 * @param rCForm The ActionForm bean for this request (if any)
	 */
    public void executeGuiPostDeletion(Connection conn, HttpServletRequest request, HttpServletResponse response, RC record, RCForm rCForm) throws Exception {}
}
