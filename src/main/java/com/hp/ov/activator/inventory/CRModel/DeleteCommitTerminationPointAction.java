/*
 * Deletes one TerminationPoint record through a Struts action as one database transaction. execute
 * checks for a session user, resolves the datasource named by the request and opens a connection
 * with auto-commit off. It finds the record by the _pk_ parameter or the form's
 * terminationpointid. It calls executeGuiDeletion, deletes the record, calls
 * executeGuiPostDeletion and commits. Exceptions cause a rollback and an "error" forward with the
 * exception text stored on the request.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.TerminationPoint;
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
 * Deletes a cr.inventory.TerminationPoint
 */

public class DeleteCommitTerminationPointAction extends Action implements TerminationPointConstants {

	/**
	 * Chooses one of the forwards nullSession, failure, not-found, success or error; changes are
	 * committed only for success.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
			throws IOException, ServletException {
		//If there's no session the request is rejected
		if(request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession");
		// Starting outcome, overwritten on every path that follows.
		String returnValue = "failure";
		// Remains null until a connection is obtained, which the catch and finally blocks rely on.
		Connection con = null;
		
		// Pull in the primary key, if present
		String pk = request.getParameter("_pk_");
		
		try{
			// Cast inside the try, so a mismatched form type is reported as "error".
			TerminationPointForm _form = (TerminationPointForm) form;
			//  to provide the resources for the messages
			this.getResources(request);
			
			// Identify data source
			// & Create a database connection
			String datasourceName = request.getParameter("datasource");
			// Both a missing and an empty datasource parameter end the request here, without a
			// connection.
			if(datasourceName == null || datasourceName.equals("")) {
				returnValue = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(returnValue);	
			}
			DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
			// A null here means no datasource is registered under that name.
			if(ds != null){
				con = ds.getConnection();
				// Required before the hooks run so that they, the delete and the commit form one
				// unit.
				con.setAutoCommit(false);
	
				//Fall back to the primary key held by the form
				if(pk == null || pk.equals(""))
					pk = _form.getTerminationpointid();
				
				// Find the TerminationPoint by its primary key
				TerminationPoint dObj = TerminationPoint.findByPrimaryKey(con, pk);
	
				// A null lookup result means no record has that key; nothing is changed.
				if(dObj == null){
					returnValue = "not-found";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				} else {
					// Uses the same connection as the delete, so work done here is undone if
					// anything later fails.
					executeGuiDeletion(con ,request, response, dObj, _form);
					dObj.delete(con);
					executeGuiPostDeletion(con, request, response, dObj, _form);
					con.commit();
					// Set only after the commit has succeeded, so the tree is refreshed only when
					// a record was really removed.
					request.setAttribute("___refreshTree", "true");
					returnValue = "success";
				}
			} else {
				returnValue = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			}
		} catch(Exception e) {
			// Rolls back when a connection exists; a rollback error is ignored so the error
			// attributes below still get set.
			if(con != null) try{ con.rollback(); }catch(SQLException sqle1){}
			returnValue = "error";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
			// Falls back to toString when getMessage is null, and replaces each newline with a
			// space, so "a\nb" becomes "a b".
			request.setAttribute("EXCEPTION_MESSAGE", (e.getMessage() != null ? e.getMessage() : e.toString()).replace('\n', ' '));
		} finally {
			// Runs after every path, including the early return; close failures are dropped.
			try { if(con != null) con.close();} catch(Exception e) {}
		}
		return mapping.findForward(returnValue);
	}
	
	/**
	 * Empty by default; an override runs before the delete in the open transaction and can throw
	 * to stop it.
	 */
	public void executeGuiDeletion(Connection con, HttpServletRequest request,HttpServletResponse response, TerminationPoint dObj, TerminationPointForm form) throws Exception{
		// Override to do something
	}
	
	/**
	 * Empty by default; an override runs after the delete and before the commit, so its changes
	 * share the deletion's outcome.
	 */
	public void executeGuiPostDeletion(Connection con, HttpServletRequest request,HttpServletResponse response, TerminationPoint dObj, TerminationPointForm form) throws Exception{
		// Override to do something
	}	

}
