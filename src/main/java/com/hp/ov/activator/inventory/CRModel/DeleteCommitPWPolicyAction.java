/*
 * Deletes one PWPolicy record through a Struts action, with auto-commit turned off so the work is
 * one transaction. execute rejects requests without a session user, then opens a connection from
 * the datasource named in the request. The record is found by the _pk_ parameter, or by the form's
 * pwpolicyid when that parameter is absent. The record is removed between the executeGuiDeletion
 * and executeGuiPostDeletion hooks and committed once. Failures roll back and are reported through
 * request attributes and a forward name.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.PWPolicy;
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
 * Deletes a cr.inventory.PWPolicy
 */

public class DeleteCommitPWPolicyAction extends Action implements PWPolicyConstants {

	/**
	 * Picks a forward name from the path taken; ERROR_ACTION and ERROR_MESSAGE are set on every
	 * non-success path except nullSession.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
			throws IOException, ServletException {
		//If there's no session the request is rejected
		if(request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession");
		// Initial value; each branch overwrites it, so the final forward never depends on this
		// default alone.
		String returnValue = "failure";
		Connection con = null;
		
		// Pull in the primary key, if present
		String pk = request.getParameter("_pk_");
		
		// Everything from the form cast to the commit is guarded, so any exception, including a
		// failed cast or a failed lookup, lands in the catch below.
		try{
			PWPolicyForm _form = (PWPolicyForm) form;
			//  to provide the resources for the messages
			this.getResources(request);
			
			// Identify data source
			// & Create a database connection
			String datasourceName = request.getParameter("datasource");
			if(datasourceName == null || datasourceName.equals("")) {
				returnValue = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				// The message is a resource key, not display text; the page resolves it.
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(returnValue);	
			}
			DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
			// An unknown datasource name yields a null here and the "failure" forward, with no
			// connection opened.
			if(ds != null){
				con = ds.getConnection();
				// Must run before any hook or delete so that none of them commits on its own.
				con.setAutoCommit(false);
	
				//Fall back to the primary key held by the form
				if(pk == null || pk.equals(""))
					pk = _form.getPwpolicyid();
				
				// Find the PWPolicy by its primary key
				PWPolicy dObj = PWPolicy.findByPrimaryKey(con, pk);
	
				// A null lookup result means no matching key; the connection is closed without a
				// commit.
				if(dObj == null){
					returnValue = "not-found";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				} else {
					executeGuiDeletion(con ,request, response, dObj, _form);
					// The deletion sits between the two hooks; if the post hook throws, this
					// delete is rolled back too.
					dObj.delete(con);
					executeGuiPostDeletion(con, request, response, dObj, _form);
					con.commit();
					// Set only after the commit succeeds, signalling the page to redraw the
					// inventory tree.
					request.setAttribute("___refreshTree", "true");
					returnValue = "success";
				}
			} else {
				returnValue = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			}
		} catch(Exception e) {
			// Only attempted when a connection was opened; a rollback error is swallowed so
			// reporting continues.
			if(con != null) try{ con.rollback(); }catch(SQLException sqle1){}
			returnValue = "error";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
			// Falls back to toString for exceptions without a message, and replaces newlines with
			// spaces so the text stays on one line.
			request.setAttribute("EXCEPTION_MESSAGE", (e.getMessage() != null ? e.getMessage() : e.toString()).replace('\n', ' '));
		} finally {
			// Closes the connection on every path, including the early return; close errors are
			// ignored.
			try { if(con != null) con.close();} catch(Exception e) {}
		}
		return mapping.findForward(returnValue);
	}
	
	/**
	 * No-op hook called before the delete on the open transaction; an override that throws aborts
	 * the deletion.
	 */
	public void executeGuiDeletion(Connection con, HttpServletRequest request,HttpServletResponse response, PWPolicy dObj, PWPolicyForm form) throws Exception{
		// Override to do something
	}
	
	/**
	 * No-op hook called after the delete but before the commit, sharing its transaction.
	 */
	public void executeGuiPostDeletion(Connection con, HttpServletRequest request,HttpServletResponse response, PWPolicy dObj, PWPolicyForm form) throws Exception{
		// Override to do something
	}	

}
