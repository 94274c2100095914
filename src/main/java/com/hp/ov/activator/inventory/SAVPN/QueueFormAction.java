/*
 * Handles a Struts request that changes a Queue record's state, either by storing the new state or
 * by clearing the queue's messages. execute checks for a logged-in session, resolves a DataSource
 * from the datasource parameter, loads the Queue row by key and then branches on the action
 * parameter. All of this work is committed or rolled back on one connection with auto-commit
 * turned off. Outcomes are reported as Struts forwards plus request attributes that carry error
 * keys, exception text or a tree-refresh flag, and once the connection is opened the finally block
 * closes it.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.WFManager;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Queue;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This is the Action class to store the changes of the tuple in the Queue table.
 * It looks for the correspondent attributes in the form, find the correspondent
 * tuple row and do an UPDATE with the information form the form.
 *
 *
 */
public class QueueFormAction extends Action
                        implements QueueConstants {

  public ActionForward execute(ActionMapping mapping,
                                 ActionForm form,
			                     HttpServletRequest request,
                                 HttpServletResponse response)
                          throws IOException,
                                 ServletException, ParseException, Exception
  {
    	String forward = FAILURE;
        // Without a USER attribute in the session, nothing is read or written and the request goes
        // to the nullSession forward.
        if(request.getSession() != null && request.getSession().getAttribute(USER) != null){
    		Connection con = null;
	
	        	
    		// Key of the queue to change; when it is blank, the form's Name is used instead (see
    		// below).
    		String pk = request.getParameter("_pk_");
    		
    	try {
	    	QueueForm queueForm = (QueueForm) form;

	    	
		       getResources(request);
	    	
	    	String datasource = request.getParameter(DATASOURCE);
	    	String action = request.getParameter("action");
	    	// The action parameter doubles as the new state: it is copied into the form and later
	    	// into the loaded bean, so "active" is both the stored state and the trigger for the
	    	// job below.
	    	queueForm.setState(action);
              
	    	// Checked before any connection is opened, so these early returns have nothing to
	    	// close.
	    	if(datasource == null || datasource.equals("")){
		    	forward = FAILURE;
		    	
		    	request.setAttribute(ERROR_ACTION, request.getRequestURI());
	        	request.setAttribute(ERROR_MESSAGE, "datasource.empty.errorMessage");

	        	return mapping.findForward(forward);
	    	}
	    	
	    	DataSource ds = InventoryTreeServlet.getDatasource(datasource);
    		if(ds == null){
    			request.setAttribute(ERROR_ACTION, request.getRequestURI());
	        	request.setAttribute(ERROR_MESSAGE, "datasource.not_found_in_session.errorMessage");
	        	
	        	return mapping.findForward(FAILURE);
	    	}
    		
    		con = ds.getConnection();
    			
                // Auto-commit is off so that each branch decides when its work is committed and a
                // failure can be rolled back.
                con.setAutoCommit(false);
	    	
	    	if(pk == null || pk.equals(""))
	    		pk = queueForm.getName();
    		
    		// A missing row returns null and leads to the NOT_FOUND forward; SQL failures here
    		// reach the outer catch.
    		Queue bean = Queue.findByPrimaryKey(con, pk);
    		
    		if(bean != null){
    			bean.setState(queueForm.getState());

                            try{
                            	     
                            	 
                            	// deleteMessages is compared case-insensitively and only removes
                            	// the queue's rows from V_Queue_Message; bean.update is not called
                            	// in this branch, so the state set above is not written.
                            	if ("deleteMessages".equalsIgnoreCase(action))
                            	{
                            		
        	                        String msg_delete = "delete from V_Queue_Message where queueName = ? ";
        	                        PreparedStatement ps_del = null;
        	                        try {
        	                        ps_del=con.prepareStatement(msg_delete);
        	                       
        	                        ps_del.setString(1,pk);  
        	                        ps_del.executeUpdate();  
        	
        	                    	con.commit();
        	                        } finally {
        	                    	// Closing in finally releases the statement even when the
        	                    	// delete or the commit throws.
        	                    	if (ps_del != null) ps_del.close();
        	                        }
                            	}
                            	else
                            	{
                            		
                    			// The update is committed before the job starts, so the
                    			// DequeueVPNInfo job runs against the stored state; if starting
                    			// the job fails afterwards, the rollback below has nothing left to
                    			// undo.
                    			bean.update(con);
                    			con.commit();
                            	if ("active".equalsIgnoreCase(action))
                            	{
                    				HashMap proc_data = new HashMap();  
                    				proc_data.put("queueName", pk);
    
    
                    				// Uses the workflow manager kept in the session under
                    				// mwfm_session and passes the queue key as queueName in the
                    				// job data.
                    				WFManager wfmanager = (WFManager)request.getSession().getAttribute("mwfm_session");
                    				wfmanager.startJob("DequeueVPNInfo", proc_data);
                            	}
                            	}
                            } catch (Exception e) {
                                // Any failure in the branch work rolls back uncommitted changes
                                // and records the request URI, a store-error key and the exception
                                // text with newlines turned into spaces. It then returns the ERROR
                                // forward, and the finally block below still closes the
                                // connection.
                                if (con != null ) {
                                        try {
                                                System.out.println("inside rollback"+e);
                                                con.rollback();
                                        } catch ( SQLException rollbackex ) {}
                                }
                                request.setAttribute(ERROR_ACTION, request.getRequestURI());
                                request.setAttribute(ERROR_MESSAGE, "jsp.sql.store.error");
                                request.setAttribute(EXCEPTION_MESSAGE, String.valueOf(e.getMessage()).replace('\n', ' ')); 
                                forward = ERROR;
                                return mapping.findForward( forward );
                            }        
		// On success, exposes the stored bean's name and sets REFRESH_TREE to "true" before the
		// SUCCESS forward.
		request.setAttribute("Name", ""+bean.getName());
	    		request.setAttribute(REFRESH_TREE, "true");

	    		forward = SUCCESS;
    		} else {
    		
	    		request.setAttribute(ERROR_ACTION, request.getRequestURI());
	    		request.setAttribute(ERROR_MESSAGE, "jsp.sql.notfound.error");
	    	
	    		
	    		return mapping.findForward(NOT_FOUND);
    		}
    		
    		} catch (SQLException e)
		{
			
			// SQLExceptions from getting the connection, setting auto-commit or the lookup land
			// here with an update-error key; other exception types leave execute, since it
			// declares throws Exception.
			request.setAttribute(ERROR_ACTION, request.getRequestURI());
			request.setAttribute(ERROR_MESSAGE, "jsp.sql.update.error");
	    	request.setAttribute(EXCEPTION_MESSAGE, String.valueOf(e.getMessage()).replace('\n', ' '));
			
			forward = ERROR;
			
		} finally {
	        // Runs on every path after the try, including the early returns inside it, and ignores
	        // close failures.
	        if (con != null)
	        try {
	            con.close();
	        }
	        catch (Exception ignoreIt) {}
		}
    	
		
	return mapping.findForward(forward);

        } else {
		return mapping.findForward("nullSession");
	}
    	
  }
}
