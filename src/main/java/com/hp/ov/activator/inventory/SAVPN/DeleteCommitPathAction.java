/*
 * Deletes one path record for a Struts request after checking the session and resolving a
 * DataSource from the datasource parameter. The path is looked up by _pk_, or by the form's path
 * id when _pk_ is null or empty. executeGuiDeletion, the delete and executeGuiPostDeletion then
 * run on one non-autocommit connection, committed once at the end. An exception rolls back and
 * forwards to "error", and the connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Path;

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

public class DeleteCommitPathAction extends Action implements PathConstants
{
	public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response ) throws IOException, ServletException
	{
		if( request.getSession() == null || request.getSession().getAttribute("user") == null  ) {
			return mapping.findForward("nullSession");
		}
	
		// Remains "failure" only when the datasource lookup returns null; other outcomes return
		// early or set "success".
		String forward= "failure";
		Connection conn= null;
		Path path= null;
	
		String key= request.getParameter("_pk_");
	
		try {
			// A wrongly typed form throws inside the try and ends in the "error" forward.
			PathForm pathForm= (PathForm)form;
			getResources(request);
	
			String ds_name= request.getParameter("datasource");
	
			if (ds_name == null || ds_name.equals("")) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward("failure");
			}
	
			DataSource datasource= InventoryTreeServlet.getDatasource(ds_name);
			if( datasource == null ) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				forward= "failure";
			} else {
				conn= datasource.getConnection();
				// Auto-commit is off so both hooks and the delete commit or roll back together.
				conn.setAutoCommit(false);
	
				if (key == null || key.equals("")) {
					key= pathForm.getPathid();
				}
	
				path = Path.findByPrimaryKey(conn, key);
	
				if( path == null ) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					// The finally block still closes the connection on this return; no rows have
					// changed yet.
					return mapping.findForward("not-found");
				} else {
					executeGuiDeletion(conn, request, response, path, pathForm );
	
					path.delete( conn );
	
					executeGuiPostDeletion(conn, request, response, path, pathForm );
	
					conn.commit();
	
					request.setAttribute("___refreshTree", "true");
					forward= "success";
				}
			}
		} catch( Exception e ) {
			if( conn != null ) {
				try {
					conn.rollback();
				} catch( SQLException se ) {}
			}
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
			// Newlines become spaces so the message stays on one line; an exception with no
			// message falls back to toString.
			request.setAttribute("EXCEPTION_MESSAGE", e.getMessage() != null ? e.getMessage().replace( '\n', ' ' ) : e.toString() );
	
			return mapping.findForward("error");
		} finally {
			try { if( conn != null ) conn.close(); } catch( Exception e ) {}
		}
	
		return mapping.findForward(forward);
	}

	/**
	 * Empty hook run before the delete on the open transaction; an exception from an override
	 * cancels the delete.
	 */
	public void executeGuiDeletion( Connection conn, HttpServletRequest request, HttpServletResponse response, Path path, PathForm pathForm ) throws Exception
	{
	}

	/**
	 * Empty hook run after the delete but before the commit, so its changes share the delete's
	 * outcome.
	 */
	public void executeGuiPostDeletion( Connection conn, HttpServletRequest request, HttpServletResponse response, Path path, PathForm pathForm ) throws Exception
	{
	}

}
