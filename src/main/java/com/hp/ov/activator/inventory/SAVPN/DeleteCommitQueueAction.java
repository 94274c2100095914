package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Queue;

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
 * <code>Queue</code> record from the inventory database.
 */
public class DeleteCommitQueueAction  extends Action implements QueueConstants {

    /**
     * Deletes the selected record within a database transaction.
     * @param mapping The ActionMapping used to select the mapping instance that dispatched to this Action instance
     * @param form The ActionForm bean for this request (if any)
     * @param request The HTTP request we are processing
     * @param response The HTTP response we are creating
     * @return The forward to continue with
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    
        // Checked before any parameter is read or any connection opened. Without a "user" session
        // attribute the request goes to "nullSession" and no data is touched.
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
          return mapping.findForward("nullSession");
        }

      	// Stays "failure" only when the named datasource cannot be resolved. Every other path
      	// overwrites it or returns early.
      	String forwardName = "failure";
      	Connection conn = null;
      	DataSource ds = null;
        // A non-empty "_pk_" request parameter takes precedence over the form's name field.
        String pk = request.getParameter("_pk_");
        try {
            // The cast is inside the try, so a form of another type ends in the "error" forward.
            // conn is still null then, so no rollback is attempted.
            QueueForm queueForm = (QueueForm)form;
            getResources(request);
            
            // get the datasource from the request and then obtain a connection from it
            String datasource = request.getParameter("datasource");
            
            // Returns before any connection exists, so the finally block has nothing to close.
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
		        // With auto-commit off, the pre-delete hook, the delete and the post-delete hook
		        // commit or roll back as one unit.
		        conn.setAutoCommit(false); // for deletion it will be a transaction 

		
            	// This fallback key is used only when "_pk_" is missing or empty.
            	if ((pk == null) || (pk.equals(""))) {
            		 pk = queueForm.getName();	
	            }
	            	
	            // find the record in the database	
                Queue record = Queue.findByPrimaryKey(conn, pk);
                
                if (record != null) {
					// execute the common delete (before)
					executeGuiDeletion(conn, request, response, record, queueForm);

					// delete the record
					record.delete(conn);
					
					// perform any gui delete (after)     
					executeGuiPostDeletion(conn, request, response, record, queueForm);
					// Committed only after both hooks return. An exception from either hook or
					// from delete goes to the catch block and is rolled back.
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
				    
    		    	// Returns without a commit. The finally block still closes the connection.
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
        	// conn is null when the failure came before getConnection, such as a bad form cast or
        	// a failing datasource lookup. A failed rollback is ignored so the error forward is
        	// still returned.
        	if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException e1) {
				} 
			}
        	request.setAttribute("ERROR_ACTION", request.getRequestURI());
        	request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
        	// Newlines become spaces so the message fits on one line. For example, "a\nb" becomes
        	// "a b". A null message stays null.
        	request.setAttribute("EXCEPTION_MESSAGE", e.getMessage() == null ? null : e.getMessage().replace('\n', ' '));
	        forwardName = "error";
				
        }
        finally {
        	// Runs on every path after a connection was obtained, including the not-found return,
        	// so the connection is released each time.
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
	 * @param queueForm The ActionForm bean for this request (if any)
	 */
    public void executeGuiDeletion(Connection conn, HttpServletRequest request, HttpServletResponse response, Queue record, QueueForm queueForm) throws Exception {}

	/**
	 * This method is called immediately after the actual database record is deleted 
	 * from the database, useful if you wanted to have a custom delete method defined for
	 * this entity everytime a delete was performed.  
	 *
	 * @param conn The current database connection
	 * @param request The HTTP request we are processing
	 * @param response The HTTP response we are creating
	 * @param record the object that was deleted in the database
	 * @param queueForm The ActionForm bean for this request (if any)
	 */
    public void executeGuiPostDeletion(Connection conn, HttpServletRequest request, HttpServletResponse response, Queue record, QueueForm queueForm) throws Exception {}
}
