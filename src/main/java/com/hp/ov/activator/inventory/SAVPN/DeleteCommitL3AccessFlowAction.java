package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.WFManager;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.L3AccessFlow;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Deletes one L3AccessFlow in a single transaction. When issync is "true" it runs the
 * SyncMulticastConfig workflow instead and deletes nothing.
 */
public class DeleteCommitL3AccessFlowAction 
	extends    Action 
	implements L3AccessFlowConstants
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
			return mapping.findForward("nullSession");
			}
		String result = "failure";
		Connection con  = null;
		String pk = request.getParameter("_pk_");
		try
			{
			L3AccessFlowForm frm = (L3AccessFlowForm) form;
			this.getResources( request );
			// A missing issync becomes "empty", so only the exact text "true" takes the workflow
			// branch.
			String issync = request.getParameter("issync") == null ? "empty" : request.getParameter("issync");
		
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
				return mapping.findForward("failure");
				}
			
			// look up the DataSource by name
			DataSource ds = InventoryTreeServlet.getDatasource(dsName);
			if ( ds != null )
				{   // we have it 
				con = ds.getConnection();
				// Auto-commit is off so the pre-hook, the delete and the post-hook commit or roll
				// back as one unit.
				con.setAutoCommit(false);
				
				// Falls back to the form's service id when _pk_ is absent or empty.
				if ( pk == null || pk.equals("") )
					pk = frm.getServiceid();
				
				L3AccessFlow toDelete = L3AccessFlow.findByPrimaryKey( con, pk );
				if ( toDelete != null )
					{
					if("true".equals(issync)){
						
						HttpSession session = request.getSession(); 
						// If "mwfm_session" is missing, the null manager throws and the request
						// ends on "error".
						WFManager manager = (WFManager)session.getAttribute("mwfm_session");
						HashMap args = new HashMap();
						long workflow_return_code;
						String workflowName = "SyncMulticastConfig"; // This is starting workflow
						args.put("attachment_id", pk);
						
						// Blocks until the workflow finishes. A missing or non-Long return_code
						// throws into the catch block.
						HashMap returnAttr = manager.startAndWaitForJob(workflowName, args);
						workflow_return_code = ((Long)returnAttr.get("return_code")).longValue();
						System.out.println("SyncMulticastConfig workflow return " + workflow_return_code);
						// String.valueOf turns a missing entry into the text "null", never a null
						// reference.
						String activation_identifier = String.valueOf(returnAttr.get("activation_identifier"));
						String error_info = String.valueOf(returnAttr.get("error_info"));
						
						// Both outcomes forward to DeleteCommitInput. The page tells them apart by
						// sync_completed versus activation_failed.
						if (workflow_return_code == 0) {
							result = "DeleteCommitInput";
							
							request.setAttribute("___refreshTree", "true");
							request.setAttribute("L3AccessFlow", toDelete);
							request.setAttribute("sync_completed", "true");
						} else {
							result = "DeleteCommitInput";
							request.setAttribute("activation_failed", "true");
							request.setAttribute("activation_identifier", activation_identifier);
							request.setAttribute("error_info", error_info);
						}
						
					} else {
					// execute actions that are required BEFORE the deletion
					executeGuiDeletion( con, request, response, toDelete, frm );
					// do the deletion
					toDelete.delete(con);
					// execute actions that are required AFTER the deletion
					executeGuiPostDeletion( con, request, response, toDelete, frm );
					// Reached only if both hooks and the delete succeed. Any exception before this
					// is rolled back.
					con.commit();
					// tell the tree to refresh
					request.setAttribute("___refreshTree", "true");
					result= "success";
					}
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
					con.rollback();
					}
				catch(SQLException sqlex)
					{
					// nothing to do ... at least we tried
					}
				}
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
			// Newlines become spaces so the message stays on one line. A null message is stored as
			// "".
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
	 * Hook run on the same connection before the delete; it does nothing here. An override that
	 * throws aborts the request and rolls back.
	 */
	public void executeGuiDeletion( Connection conn, HttpServletRequest request, HttpServletResponse response, L3AccessFlow toDelete, L3AccessFlowForm frm ) throws Exception 
		{
		// do nothing by default
		}
	
	/**
	 * Runs after the delete but before the commit, so a throw here also undoes the delete.
	 */
	public void executeGuiPostDeletion( Connection conn, HttpServletRequest request, HttpServletResponse response, L3AccessFlow toDelete, L3AccessFlowForm frm ) throws Exception 
		{
		// do nothing by default
		}
		
	}
