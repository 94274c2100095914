/*
 * Handles a Struts request that deletes one LSP connection row from the inventory database named
 * by the "datasource" request parameter. It checks the session user, resolves the DataSource,
 * opens a connection with auto-commit off and finds the row by primary key. The primary key comes
 * from "_pk_" or is built from four form fields. The pre-deletion hook, the delete and the
 * post-deletion hook then run on that connection before one commit. Any exception rolls back and
 * forwards to "error", and the connection is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.LSPConnection;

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

public class DeleteCommitLSPConnectionAction  extends Action 
implements LSPConnectionConstants
{

	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	throws IOException, ServletException
	{

		LSPConnection		inv		= null;
		Connection			con		= null;

		// Default outcome, kept when the DataSource lookup fails without returning early.
		String				strForward	= "failure";
		DataSource			ds = null;
    	
	    // A missing session, or one with no "user" attribute, ends the request before any database
	    // work.
	    if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
	        return mapping.findForward("nullSession");
	    }
		
		String	_pk_ = request.getParameter("_pk_");

		try  {

			// The cast through Object compiles whatever the static types are; a form of the wrong
			// class still throws ClassCastException at run time, which the catch block reports as
			// "error".
			LSPConnectionForm	myForm
			= (LSPConnectionForm)(Object)form;

			getResources(request);

			String	datasource = request.getParameter("datasource");

			if( null == datasource || datasource.equals("") )
			{
				strForward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				
				return mapping.findForward(strForward);
			}

			ds	=InventoryTreeServlet.getDatasource(datasource);

			// This branch does not return, so control falls through to the final forward with
			// "failure".
			if( null == ds )
			{
				strForward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

			} else {
				con	= ds.getConnection();
				con.setAutoCommit(false);

	            if (null == _pk_ || _pk_.equals("")) {
		    		// The key joins head PE, tail PE, usage mode and VPN id with "||"; for example
		    		// "PE1", "PE2", "M", "V1" give "PE1||PE2||M||V1".
		    		_pk_ = myForm.getHeadpe()+"||"+myForm.getTailpe()+"||"+myForm.getUsagemode()+"||"+myForm.getVpnid();
				}
	            
	            //	Retrieve the inventory row to be deleted
				inv	= com.hp.ov.activator.vpn.inventory.LSPConnection.findByPrimaryKey
				(con, _pk_);

				//	No row found for the primary key
				if( null == inv )
				{
					// Record an application error			
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					
					return mapping.findForward("not-found");
				}
				
				// Hooks and delete share one connection and transaction, so a failure in any of
				// them undoes all three.
				executeGuiDeletion(con,request,response,inv,myForm);
				inv.delete(con);
				executeGuiPostDeletion(con,request,response,inv,myForm);
				con.commit();
				
				request.setAttribute("___refreshTree", "true");
				strForward = "success";

			}

		}
		catch (Exception e)
		{
			if( null != con )
			{
				try {
					con.rollback();
				} catch( SQLException e1 ) {
					// ignore
				}
			}
			strForward = "error";

			// Report the error using an application error
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
			// Falls back to toString() when the exception has no message, so the attribute is
			// never null.
			request.setAttribute("EXCEPTION_MESSAGE", (e.getMessage() != null ? e.getMessage() : e.toString()).replace('\n', ' '));
			
		} finally {
			try {
				if( null != con ) { con.close(); }
			} catch( Exception e ) { }
		}

		// Forward control to the appropriate 'exit' page
		return( mapping.findForward(strForward) );

	}

	/**
	 * Runs before the delete; throwing here skips the delete and triggers a rollback.
	 */
	public void executeGuiDeletion(
			Connection con,
			HttpServletRequest request,
			HttpServletResponse response,
			LSPConnection inv,
			LSPConnectionForm myForm
	) throws Exception
	{
	}

	/**
	 * Runs after the delete and before commit; throwing here rolls the delete back.
	 */
	public void executeGuiPostDeletion(
			Connection con,
			HttpServletRequest request,
			HttpServletResponse response,
			LSPConnection inv,
			LSPConnectionForm myForm
	) throws Exception
	{
	}

}
