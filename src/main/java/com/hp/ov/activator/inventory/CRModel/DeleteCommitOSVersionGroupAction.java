/*
 * Deletes one OSVersionGroup record as a Struts action, inside a single database transaction.
 * execute checks for a session user and resolves the datasource named by the request. It finds the
 * record by the _pk_ parameter or the form's group name, then runs executeGuiDeletion, the delete
 * and executeGuiPostDeletion before one commit. Any exception rolls the whole transaction back.
 * Every outcome is reported as a forward name plus ERROR_* request attributes for the page to
 * show.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.OSVersionGroup;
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

/**
 * Deletes a cr.inventory.OSVersionGroup
 */

public class DeleteCommitOSVersionGroupAction extends Action implements OSVersionGroupConstants {

	/**
	 * The result is one of the forward names nullSession, failure, not-found, success or error,
	 * and only the success path commits.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
			throws IOException, ServletException {
		//If there's no session the request is rejected
		if(request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession");
		// Default outcome; every branch below sets its own value before the final forward.
		String returnValue = "failure";
		// Stays null until a connection is opened, so the catch and finally blocks can tell
		// whether there is anything to roll back or close.
		Connection con = null;
		
		// Pull in the primary key, if present
		String pk = request.getParameter("_pk_");
		
		// The form cast sits inside the try, so a form of another type ends in the "error" forward
		// rather than escaping.
		try{
			OSVersionGroupForm _form = (OSVersionGroupForm) form;
			//  to provide the resources for the messages
			this.getResources(request);
			
			// Identify data source
			// & Create a database connection
			String datasourceName = request.getParameter("datasource");
			// A missing or empty datasource parameter returns at once; finally still runs but has
			// no connection to close.
			if(datasourceName == null || datasourceName.equals("")) {
				returnValue = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(returnValue);	
			}
			DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
			if(ds != null){
				con = ds.getConnection();
				// With auto-commit off, both hooks and the delete form one unit: either all their
				// writes commit together or the catch rolls all of them back.
				con.setAutoCommit(false);
	
				//Fall back to the primary key held by the form
				if(pk == null || pk.equals(""))
					pk = _form.getOsversiongroupname();
				
				// Find the OSVersionGroup by its primary key
				OSVersionGroup dObj = OSVersionGroup.findByPrimaryKey(con, pk);
	
				// When no record matches the key, nothing is deleted or committed, and the page
				// gets the not-found message.
				if(dObj == null){
					returnValue = "not-found";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				} else {
					// The pre-deletion hook runs on the same uncommitted connection, so an
					// exception from it stops the delete and triggers the rollback.
					executeGuiDeletion(con ,request, response, dObj, _form);
					dObj.delete(con);
					executeGuiPostDeletion(con, request, response, dObj, _form);
					con.commit();
					// Set only after a successful commit, telling the page to reload the inventory
					// tree.
					request.setAttribute("___refreshTree", "true");
					returnValue = "success";
				}
			} else {
				returnValue = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			}
		} catch(Exception e) {
			// A rollback failure is ignored so that the error attributes below are still set.
			if(con != null) try{ con.rollback(); }catch(SQLException sqle1){}
			returnValue = "error";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
			// Uses toString when the exception has no message and turns newlines into spaces, so
			// "bad\nrow" becomes "bad row".
			request.setAttribute("EXCEPTION_MESSAGE", (e.getMessage() != null ? e.getMessage() : e.toString()).replace('\n', ' '));
		} finally {
			// Runs on every path, including the early return for an empty datasource; errors from
			// close are dropped.
			try { if(con != null) con.close();} catch(Exception e) {}
		}
		return mapping.findForward(returnValue);
	}
	
	/**
	 * Empty hook called before the delete; a subclass can override it to do extra work in the same
	 * transaction, or throw to abort the deletion.
	 */
	public void executeGuiDeletion(Connection con, HttpServletRequest request,HttpServletResponse response, OSVersionGroup dObj, OSVersionGroupForm form) throws Exception{
		// Override to do something
	}
	
	/**
	 * Empty hook called after the delete and before the commit, so whatever an override writes
	 * commits or rolls back with the deletion.
	 */
	public void executeGuiPostDeletion(Connection con, HttpServletRequest request,HttpServletResponse response, OSVersionGroup dObj, OSVersionGroupForm form) throws Exception{
		// Override to do something
	}	

}
