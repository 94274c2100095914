/*
 * Deletes one Region record from the inventory through a Struts action, all in a single
 * transaction. After the session check, execute opens a non-auto-commit connection on the
 * datasource named by the request. It then finds the Region by the _pk_ parameter, or by the
 * form's name if that parameter is empty. The two hook methods surround the delete, and one commit
 * covers all three. An exception anywhere rolls back and yields the "error" forward with the
 * exception text attached to the request.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Region;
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
 * Deletes a cr.inventory.Region
 */

public class DeleteCommitRegionAction extends Action implements RegionConstants {

	/**
	 * Returns the forward nullSession, failure, not-found, success or error; the database changes
	 * only when the result is success.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) 
			throws IOException, ServletException {
		//If there's no session the request is rejected
		if(request.getSession() == null || request.getSession().getAttribute("user") == null)
			return mapping.findForward("nullSession");
		// Fallback outcome, replaced by each branch below.
		String returnValue = "failure";
		// Null until the datasource yields a connection; the catch and finally blocks check it
		// before using it.
		Connection con = null;
		
		// Pull in the primary key, if present
		String pk = request.getParameter("_pk_");
		
		try{
			// A form of the wrong class throws here inside the try and becomes the "error"
			// forward.
			RegionForm _form = (RegionForm) form;
			//  to provide the resources for the messages
			this.getResources(request);
			
			// Identify data source
			// & Create a database connection
			String datasourceName = request.getParameter("datasource");
			// Treats null and "" alike; the early return skips the connection, and finally sees a
			// null connection.
			if(datasourceName == null || datasourceName.equals("")) {
				returnValue = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(returnValue);	
			}
			DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
			if(ds != null){
				con = ds.getConnection();
				// Makes the pre hook, the delete and the post hook commit together or not at all.
				con.setAutoCommit(false);
	
				//Fall back to the primary key held by the form
				if(pk == null || pk.equals(""))
					pk = _form.getName();
				
				// Find the Region by its primary key
				Region dObj = Region.findByPrimaryKey(con, pk);
	
				// No Region matches the key: nothing has been changed, so nothing is committed.
				if(dObj == null){
					returnValue = "not-found";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				} else {
					// Runs before the delete on the same connection; its exception skips the
					// delete and leads to rollback.
					executeGuiDeletion(con ,request, response, dObj, _form);
					dObj.delete(con);
					executeGuiPostDeletion(con, request, response, dObj, _form);
					con.commit();
					request.setAttribute("___refreshTree", "true");
					// Reached only after commit returns normally.
					returnValue = "success";
				}
			} else {
				// Reached when no datasource is registered under the given name.
				returnValue = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			}
		} catch(Exception e) {
			// Rolls back every uncommitted change from the hooks and the delete; a rollback error
			// is ignored.
			if(con != null) try{ con.rollback(); }catch(SQLException sqle1){}
			returnValue = "error";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
			// Uses the exception message, or toString when the message is null, with each newline
			// replaced by a space, e.g. "x\ny" becomes "x y".
			request.setAttribute("EXCEPTION_MESSAGE", (e.getMessage() != null ? e.getMessage() : e.toString()).replace('\n', ' '));
		} finally {
			// Always releases the connection, even after the early return or an exception; close
			// errors are swallowed.
			try { if(con != null) con.close();} catch(Exception e) {}
		}
		return mapping.findForward(returnValue);
	}
	
	/**
	 * Empty pre-deletion hook; an override runs inside the open transaction and can throw to
	 * cancel the delete.
	 */
	public void executeGuiDeletion(Connection con, HttpServletRequest request,HttpServletResponse response, Region dObj, RegionForm form) throws Exception{
		// Override to do something
	}
	
	/**
	 * Empty post-deletion hook, called before the commit so its changes share the deletion's
	 * transaction.
	 */
	public void executeGuiPostDeletion(Connection con, HttpServletRequest request,HttpServletResponse response, Region dObj, RegionForm form) throws Exception{
		// Override to do something
	}	

}
