/*
 * Deletes one next-tier link between two network elements for a Struts request. The request must
 * carry a logged-in session and a datasource name. The link is found by a key from _pk_ or built
 * from the form's two element ids. The hooks and the delete run in one transaction committed at
 * the end; any exception rolls back and forwards to "error". The connection is closed in finally
 * whenever one was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.NextTier;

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

public class DeleteCommitNextTierAction extends Action implements NextTierConstants
{
	public ActionForward execute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response ) throws IOException, ServletException
	{
		if( request.getSession() == null || request.getSession().getAttribute("user") == null  ) {
			return mapping.findForward("nullSession");
		}
	
		String forward= "failure";
		Connection conn= null;
		NextTier nextTier= null;
	
		String key= request.getParameter("_pk_");
	
		try {
			NextTierForm nextTierForm= (NextTierForm)form;
			getResources(request);
	
			String ds_name= request.getParameter("datasource");
	
			if (ds_name == null || ds_name.equals("")) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				// Returns before any connection exists, so there is nothing to roll back or close.
				return mapping.findForward("failure");
			}
	
			DataSource datasource= InventoryTreeServlet.getDatasource(ds_name);
			if( datasource == null ) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				forward= "failure";
			} else {
				conn= datasource.getConnection();
				// Auto-commit is off so the delete and both hooks succeed or fail as one unit.
				conn.setAutoCommit(false);
	
				if (key == null || key.equals("")) {
					// The fallback key joins origin and next-tier ids with "||", e.g. origin "PE1"
					// and next tier "P7" give "PE1||P7"; it is used only when _pk_ is null or
					// empty.
					key= nextTierForm.getOriginnetworkelementid() + "||" + nextTierForm.getNexttiernetworkelementid();
				}
	
				nextTier = NextTier.findByPrimaryKey(conn, key);
	
				if( nextTier == null ) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					// The finally block still closes the connection on this early return.
					return mapping.findForward("not-found");
				} else {
					executeGuiDeletion(conn, request, response, nextTier, nextTierForm );
	
					nextTier.delete( conn );
	
					executeGuiPostDeletion(conn, request, response, nextTier, nextTierForm );
	
					conn.commit();
	
					request.setAttribute("___refreshTree", "true");
					// Reached only after the commit succeeded, so the tree-refresh flag and
					// "success" never accompany a rolled-back delete.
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
			request.setAttribute("EXCEPTION_MESSAGE", e.getMessage() != null ? e.getMessage().replace( '\n', ' ' ) : e.toString() );
	
			return mapping.findForward("error");
		} finally {
			// Close errors are ignored so they cannot replace the forward already chosen.
			try { if( conn != null ) conn.close(); } catch( Exception e ) {}
		}
	
		return mapping.findForward(forward);
	}

	/**
	 * Empty hook run before the delete on the same connection; anything an override throws rolls
	 * the whole delete back.
	 */
	public void executeGuiDeletion( Connection conn, HttpServletRequest request, HttpServletResponse response, NextTier nextTier, NextTierForm nextTierForm ) throws Exception
	{
	}

	/**
	 * Empty hook run after the delete and before the commit; its writes share the delete's
	 * transaction.
	 */
	public void executeGuiPostDeletion( Connection conn, HttpServletRequest request, HttpServletResponse response, NextTier nextTier, NextTierForm nextTierForm ) throws Exception
	{
	}

}
