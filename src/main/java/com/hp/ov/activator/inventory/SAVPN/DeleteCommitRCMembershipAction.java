package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.RCMembership;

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
 * <code>RCMembership</code> record from the inventory database.
 */
public class DeleteCommitRCMembershipAction  extends Action implements RCMembershipConstants {

    /**
     * Deletes the selected record within a database transaction.
     * @param mapping The ActionMapping used to select the mapping instance that dispatched to this Action instance
     * @param form The ActionForm bean for this request (if any)
     * @param request The HTTP request we are processing
     * @param response The HTTP response we are creating
     * @return The forward to continue with
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    
        // Evaluated first. A session lacking "user" goes to "nullSession" before any parameter is
        // read or connection opened.
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
          return mapping.findForward("nullSession");
        }

      	// Stays "failure" only if the datasource name does not resolve. Other paths reassign it or
      	// return.
      	String forwardName = "failure";
      	Connection conn = null;
      	DataSource ds = null;
        // A non-empty "_pk_" parameter is used as the key instead of the composite built from the
        // form.
        String pk = request.getParameter("_pk_");
        try {
            // The cast is inside the try, so a wrong form type ends in "error". conn is still
            // null, so no rollback is tried.
            RCMembershipForm rCMembershipForm = (RCMembershipForm)form;
            getResources(request);
            
            // get the datasource from the request and then obtain a connection from it
            String datasource = request.getParameter("datasource");
            
            // Leaves before any connection is opened, so finally closes nothing.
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
		        // With auto-commit off, both hooks and the delete commit or roll back together.
		        conn.setAutoCommit(false); // for deletion it will be a transaction 

		
            	// The form parts are joined with "||". For example, rcname "rc1", vrfname "v1" and
            	// ne_id "7" give "rc1||v1||7". A null field is concatenated as the text "null".
            	if ((pk == null) || (pk.equals(""))) {
            		 // composite key built from the form fields
            		 pk = rCMembershipForm.getRcname() + "||" + rCMembershipForm.getVrfname() + "||" + rCMembershipForm.getNe_id();
	            }
	            	
	            // find the record in the database	
                RCMembership record = RCMembership.findByPrimaryKey(conn, pk);
                
                if (record != null) {
					// execute the common delete (before)
					executeGuiDeletion(conn, request, response, record, rCMembershipForm);

					// delete the record
					record.delete(conn);
					
					// perform any gui delete (after)     
					executeGuiPostDeletion(conn, request, response, record, rCMembershipForm);
					// Commit happens after the post-delete hook. Any exception from a hook or from
					// delete reaches the catch block and is rolled back.
					conn.commit();
							
					// data is successfully deleted set a flag so that the inventory tree is
					// re-loaded (if the user has the inventory tree open)
					request.setAttribute("___refreshTree", "true");
		            // "success" is assigned only after a completed commit.
		            forwardName = "success";
                }
                else {
					// record did not exist in database already when you did the delete and confirm
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				    forwardName = "not-found";
				    
    		    	// Returns with nothing committed. The finally block still closes the
    		    	// connection.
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
        	// conn is null if the failure came before getConnection. A failing rollback is ignored
        	// so the error forward still goes out.
        	if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException e1) {
				} 
			}
        	request.setAttribute("ERROR_ACTION", request.getRequestURI());
        	request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
        	// '\n' becomes a space, so "a\nb" turns into "a b". A null message remains null.
        	request.setAttribute("EXCEPTION_MESSAGE", e.getMessage() == null ? null : e.getMessage().replace('\n', ' '));
	        forwardName = "error";
				
        }
        finally {
        	// Runs on every path once a connection exists, including the not-found return.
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
	 * @param rCMembershipForm The ActionForm bean for this request (if any)
	 */
    public void executeGuiDeletion(Connection conn, HttpServletRequest request, HttpServletResponse response, RCMembership record, RCMembershipForm rCMembershipForm) throws Exception {}

	/**
	 * This method is called immediately after the actual database record is deleted 
	 * from the database, useful if you wanted to have a custom delete method defined for
	 * this entity everytime a delete was performed.  
	 *
	 * @param conn The current database connection
	 * @param request The HTTP request we are processing
	 * @param response The HTTP response we are creating
	 * @param record the object that was deleted in the database
	 * @param rCMembershipForm The ActionForm bean for this request (if any)
	 */
    public void executeGuiPostDeletion(Connection conn, HttpServletRequest request, HttpServletResponse response, RCMembership record, RCMembershipForm rCMembershipForm) throws Exception {}
}
