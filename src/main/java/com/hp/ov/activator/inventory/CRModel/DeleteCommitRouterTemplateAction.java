/*
 * Deletes one RouterTemplate record through a Struts action in a single transaction. execute
 * requires a session user, opens a connection on the datasource named by the request, and turns
 * auto-commit off. Its key is the _pk_ parameter or, failing that, a composite built from three
 * form fields. The record is deleted between the executeGuiDeletion and executeGuiPostDeletion
 * hooks, then committed once. Any exception rolls everything back and is reported through request
 * attributes and the "error" forward.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.RouterTemplate;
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
 * Deletes a cr.inventory.RouterTemplate
 */

public class DeleteCommitRouterTemplateAction extends Action implements RouterTemplateConstants {

	/**
	 * Outcome is a forward name (nullSession, failure, not-found, success or error); only success
	 * involves a commit.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
			throws IOException, ServletException {
		//If there's no session the request is rejected
		if(request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession");
		// Default value; every later branch assigns its own.
		String returnValue = "failure";
		// Null until opened so the cleanup code knows whether a connection exists.
		Connection con = null;
		
		// Pull in the primary key, if present
		String pk = request.getParameter("_pk_");
		
		// The cast, the lookup and the delete are all inside this try, so their exceptions become
		// the "error" forward.
		try{
			RouterTemplateForm _form = (RouterTemplateForm) form;
			//  to provide the resources for the messages
			this.getResources(request);
			
			// Identify data source
			// & Create a database connection
			String datasourceName = request.getParameter("datasource");
			// Without a datasource name the action stops here, before any connection is opened.
			if(datasourceName == null || datasourceName.equals("")) {
				returnValue = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(returnValue);	
			}
			DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
			if(ds != null){
				con = ds.getConnection();
				// Turning off auto-commit keeps the hooks and the delete in one transaction.
				con.setAutoCommit(false);
	
				//Fall back to the composite primary key built from the form
				if(pk == null || pk.equals(""))
					pk = _form.getElementtypegroupname() + "||" + _form.getOsversiongroup() + "||" + _form.getName();
				
				// Find the RouterTemplate by its primary key
				RouterTemplate dObj = RouterTemplate.findByPrimaryKey(con, pk);
	
				// When _pk_ is absent the key is the three form fields joined by "||", e.g. group
				// "G", OS version "V" and name "N" give "G||V||N"; a null key means no match.
				if(dObj == null){
					returnValue = "not-found";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				} else {
					executeGuiDeletion(con ,request, response, dObj, _form);
					// If the post hook after this delete throws, the delete is rolled back with
					// it.
					dObj.delete(con);
					executeGuiPostDeletion(con, request, response, dObj, _form);
					con.commit();
					// Set only once the commit has succeeded, asking the page to refresh the
					// inventory tree.
					request.setAttribute("___refreshTree", "true");
					returnValue = "success";
				}
			} else {
				// Covers a datasource name that resolves to nothing.
				returnValue = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			}
		} catch(Exception e) {
			// Undoes the hooks and the delete together; a failing rollback is ignored so reporting
			// goes on.
			if(con != null) try{ con.rollback(); }catch(SQLException sqle1){}
			returnValue = "error";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
			// Message text, or toString if there is none, flattened to one line by turning
			// newlines into spaces.
			request.setAttribute("EXCEPTION_MESSAGE", (e.getMessage() != null ? e.getMessage() : e.toString()).replace('\n', ' '));
		} finally {
			// Runs after every outcome, including the early return; close errors are discarded.
			try { if(con != null) con.close();} catch(Exception e) {}
		}
		return mapping.findForward(returnValue);
	}
	
	/**
	 * Does nothing here; an override runs before the delete on the open transaction and can throw
	 * to prevent it.
	 */
	public void executeGuiDeletion(Connection con, HttpServletRequest request,HttpServletResponse response, RouterTemplate dObj, RouterTemplateForm form) throws Exception{
		// Override to do something
	}
	
	/**
	 * Does nothing here; an override runs after the delete and before the commit, in the same
	 * transaction.
	 */
	public void executeGuiPostDeletion(Connection con, HttpServletRequest request,HttpServletResponse response, RouterTemplate dObj, RouterTemplateForm form) throws Exception{
		// Override to do something
	}	

}
