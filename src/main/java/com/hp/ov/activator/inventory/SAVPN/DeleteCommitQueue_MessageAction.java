package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Queue_Message;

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
 * <code>Queue_Message</code> record from the inventory database.
 */
public class DeleteCommitQueue_MessageAction  extends Action implements Queue_MessageConstants {

    /**
     * Deletes the selected record within a database transaction.
     * @param mapping The ActionMapping used to select the mapping instance that dispatched to this Action instance
     * @param form The ActionForm bean for this request (if any)
     * @param request The HTTP request we are processing
     * @param response The HTTP response we are creating
     * @return The forward to continue with
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    
        // Checked before any parameter is read or any connection opened. A session without a
        // "user" attribute is sent to "nullSession".
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
          return mapping.findForward("nullSession");
        }

      	// Remains "failure" only if the datasource name does not resolve. All other paths reassign
      	// it or return directly.
      	String forwardName = "failure";
      	Connection conn = null;
      	DataSource ds = null;
        // A non-empty "_pk_" request parameter overrides the message id held in the form.
        String pk = request.getParameter("_pk_");
        try {
            // The cast sits inside the try, so a wrong form type produces the "error" forward.
            // Since conn is still null, no rollback is tried.
            Queue_MessageForm queue_MessageForm = (Queue_MessageForm)form;
            getResources(request);
            
            // get the datasource from the request and then obtain a connection from it
            String datasource = request.getParameter("datasource");
            
            // Leaves before a connection is opened, so the finally block closes nothing.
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
		        // Auto-commit is off so both hooks and the delete succeed or fail together.
		        conn.setAutoCommit(false); // for deletion it will be a transaction 

		
            	// The form's message id is used only when "_pk_" is absent or empty.
            	if ((pk == null) || (pk.equals(""))) {
            		 pk = queue_MessageForm.getMessageid();	
	            }
	            	
	            // find the record in the database	
                Queue_Message record = Queue_Message.findByPrimaryKey(conn, pk);
                
                if (record != null) {
					// execute the common delete (before)
					executeGuiDeletion(conn, request, response, record, queue_MessageForm);

					// delete the record
					record.delete(conn);
					
					// perform any gui delete (after)     
					executeGuiPostDeletion(conn, request, response, record, queue_MessageForm);
					// Commit follows the post-delete hook. Any exception thrown by a hook or by
					// delete is rolled back in the catch block.
					conn.commit();
							
					// data is successfully deleted set a flag so that the inventory tree is
					// re-loaded (if the user has the inventory tree open)
					request.setAttribute("___refreshTree", "true");
		            // "success" is set only after the commit returned.
		            forwardName = "success";
                }
                else {
					// record did not exist in database already when you did the delete and confirm
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				    forwardName = "not-found";
				    
    		    	// Leaves without committing. The finally block still closes the connection.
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
        	// conn is null if the exception happened before getConnection. Rollback errors are
        	// swallowed so the original error is still reported.
        	if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException e1) {
				} 
			}
        	request.setAttribute("ERROR_ACTION", request.getRequestURI());
        	request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
        	// '\n' is replaced by a space, so "x\ny" becomes "x y". A null message is kept as
        	// null.
        	request.setAttribute("EXCEPTION_MESSAGE", e.getMessage() == null ? null : e.getMessage().replace('\n', ' '));
	        forwardName = "error";
				
        }
        finally {
        	// Executes on every path, early returns included, so an opened connection is not left
        	// open.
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
	 * @param queue_MessageForm The ActionForm bean for this request (if any)
	 */
    public void executeGuiDeletion(Connection conn, HttpServletRequest request, HttpServletResponse response, Queue_Message record, Queue_MessageForm queue_MessageForm) throws Exception {}

	/**
	 * This method is called immediately after the actual database record is deleted 
	 * from the database, useful if you wanted to have a custom delete method defined for
	 * this entity everytime a delete was performed.  
	 *
	 * @param conn The current database connection
	 * @param request The HTTP request we are processing
	 * @param response The HTTP response we are creating
	 * @param record the object that was deleted in the database
	 * @param queue_MessageForm The ActionForm bean for this request (if any)
	 */
    public void executeGuiPostDeletion(Connection conn, HttpServletRequest request, HttpServletResponse response, Queue_Message record, Queue_MessageForm queue_MessageForm) throws Exception {}
}
