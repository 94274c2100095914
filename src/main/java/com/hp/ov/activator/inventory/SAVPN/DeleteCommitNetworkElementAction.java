/*
 * Deletes one network element from the inventory database for a Struts request and picks the
 * result page by forward name. execute checks the session, resolves a DataSource from the
 * datasource parameter, opens a connection with auto-commit off and looks the element up by key.
 * It then runs executeGuiDeletion, the delete and executeGuiPostDeletion, and commits once at the
 * end. Any exception rolls back and forwards to "error", and the finally block closes any
 * connection that was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.NetworkElement;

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

public class DeleteCommitNetworkElementAction extends Action implements NetworkElementConstants
{
	public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response ) throws IOException, ServletException
	{
		if( request.getSession() == null || request.getSession().getAttribute("user") == null  ) {
			return mapping.findForward("nullSession");
		}
	
		// Stays "failure" only when the datasource lookup returns null; every other path returns
		// directly or sets "success".
		String forward= "failure";
		Connection conn= null;
		NetworkElement networkElement= null;
	
		// An explicit _pk_ parameter takes priority; the form's network element id is used only
		// when _pk_ is null or empty.
		String key= request.getParameter("_pk_");
	
		try {
			// The cast sits inside the try, so a form of another type ends in the "error" forward
			// instead of escaping execute.
			NetworkElementForm networkElementForm= (NetworkElementForm)form;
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
				// With auto-commit off, both hooks and the delete share one transaction that the
				// commit below ends.
				conn.setAutoCommit(false);
	
				if (key == null || key.equals("")) {
					key= networkElementForm.getNetworkelementid();
				}
	
				networkElement = NetworkElement.findByPrimaryKey(conn, key);
	
				if( networkElement == null ) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					// Returning from inside the try still runs the finally block, so the
					// connection is closed; this method has written nothing yet.
					return mapping.findForward("not-found");
				} else {
					executeGuiDeletion(conn, request, response, networkElement, networkElementForm );
	
					networkElement.delete( conn );
	
					executeGuiPostDeletion(conn, request, response, networkElement, networkElementForm );
	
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
	 * Runs in the open transaction before the row is deleted and does nothing here; an exception
	 * from an override aborts the delete and rolls back.
	 */
	public void executeGuiDeletion( Connection conn, HttpServletRequest request, HttpServletResponse response, NetworkElement networkElement, NetworkElementForm networkElementForm ) throws Exception
	{
	}

	/**
	 * Runs after the delete but before the commit, so an override's writes commit or roll back
	 * together with the delete.
	 */
	public void executeGuiPostDeletion( Connection conn, HttpServletRequest request, HttpServletResponse response, NetworkElement networkElement, NetworkElementForm networkElementForm ) throws Exception
	{
	}

}
