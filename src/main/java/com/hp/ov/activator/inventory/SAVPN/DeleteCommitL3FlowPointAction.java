package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3FlowPoint;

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
 * Deletes one L3FlowPoint by key within a single transaction.
 */
public class DeleteCommitL3FlowPointAction 
	extends    Action 
	implements L3FlowPointConstants
    {
    public ActionForward execute
		( ActionMapping      mapping
		, ActionForm         form
		, HttpServletRequest request
		, HttpServletResponse response
		) throws IOException, ServletException
		{
		// get the session
		// get the user from the session
		// if the user is not in the session (user is logged out)
		//   - forward to nullSession
		if (request.getSession() == null || request.getSession().getAttribute("user") == null)
			{
			// Reached when no user is stored in the session, before any database work.
			return mapping.findForward("nullSession");
			}
		String result = "failure";
		Connection con  = null;
		String pk = request.getParameter("_pk_");
		try
			{
			L3FlowPointForm frm = (L3FlowPointForm) form;
			this.getResources( request );
		
			/* 1- get DataSource object by name
				* 2 - check for error
				* 3 - get a Connection from this DataSource object
				* 4 - check for error
				* 5 - set the auto-commit to false
				*/
			String dsName =  request.getParameter("datasource");
			if ( dsName == null || dsName.equals("") )
				{	// the name of the ds is missing or empty
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				// Early return. The finally block still runs, but no connection exists yet.
				return mapping.findForward("failure");
				}
			
			// look up the DataSource by name
			DataSource ds = InventoryTreeServlet.getDatasource(dsName);
			if ( ds != null )
				{   // we have it 
				con = ds.getConnection();
				// Auto-commit is off so the hooks and the delete commit or roll back together.
				con.setAutoCommit(false);
				
				// Falls back to the form's termination point id when _pk_ is absent or empty.
				if ( pk == null || pk.equals("") )
					pk = frm.getTerminationpointid();
				
				L3FlowPoint toDelete = L3FlowPoint.findByPrimaryKey( con, pk );
				if ( toDelete != null )
					{
					// execute actions that are required BEFORE the deletion
					executeGuiDeletion( con, request, response, toDelete, frm );
					// do the deletion
					toDelete.delete(con);
					// execute actions that are required AFTER the deletion
					executeGuiPostDeletion( con, request, response, toDelete, frm );
					
					// Committed only after both hooks succeed. An earlier exception leads to
					// rollback instead.
					con.commit();
					// tell the tree to refresh
					request.setAttribute("___refreshTree", "true");
					result= "success";
					}
				else
					{
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					result = "not-found";
					}
				}
			else
				{   // no DataSource found for this name
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				result = "failure";
				}
			}
		catch(Exception ex)
			{		// there was an error
			// rollback the operations
			if ( con != null )
				{
				try
					{
					// A failed rollback is ignored so the original exception is the one reported.
					con.rollback();
					}
				catch(SQLException sqlex)
					{
					// nothing to do ... at least we tried
					}
				}
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
			// Newlines become spaces. A null message is stored as "".
			request.setAttribute("EXCEPTION_MESSAGE", ex.getMessage() == null ? "" : ex.getMessage().replace('\n',' '));
			result = "error";
			}
		finally
			{   // make sure the connection is closed to avoid resource leaks
			try
				{	// regardless of the outcome, we'll close the connection if it still exists
				if ( con != null )
					{
					con.close();
					}
				}
			catch(Exception e)
				{	// failed to close the connection	
				// just eat the exception as we nothing can be done
				}
			}
		return mapping.findForward(result);
		}
	
	/**
	 * No-op hook on the same connection before the delete. An override that throws aborts and
	 * rolls back.
	 */
	public void executeGuiDeletion( Connection conn, HttpServletRequest request, HttpServletResponse response, L3FlowPoint toDelete, L3FlowPointForm frm ) throws Exception 
		{
		// do nothing by default
		}
	
	/**
	 * Runs after the delete but before the commit, so a throw also undoes the delete.
	 */
	public void executeGuiPostDeletion( Connection conn, HttpServletRequest request, HttpServletResponse response, L3FlowPoint toDelete, L3FlowPointForm frm ) throws Exception 
		{
		// do nothing by default
		}
		
	}
