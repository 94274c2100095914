/*
 * Deletes one LSPProfile inventory record inside a single transaction and chooses the Struts
 * forward for the outcome. execute requires a session user, looks up a DataSource by the
 * datasource request parameter, and finds the record by _pk_ or, when that is absent, by the
 * form's lspprofilename. The executeGuiDeletion hook, the delete and the executeGuiPostDeletion
 * hook all run on the same connection before one commit. An exception in any of them triggers a
 * rollback, and error keys are left in request attributes for the result page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.LSPProfile;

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

public class DeleteCommitLSPProfileAction extends Action implements LSPProfileConstants {
    public DeleteCommitLSPProfileAction() {
        super();
    }

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		// Without a session user the action returns before touching the database.
		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
			return (mapping.findForward("nullSession"));
		}

		// Holds the outcome name that mapping.findForward resolves at the end.
		String retval = "failure";
		Connection conn = null;
		// A non-empty _pk_ parameter wins over the form field read below.
		String pk = request.getParameter("_pk_");
				
		try {
			LSPProfileForm myForm = (LSPProfileForm) form;
			getResources(request);
			
			String dskey = request.getParameter("datasource");			
			if ((dskey != null) && !(dskey.equals(""))) {
				DataSource ds = InventoryTreeServlet.getDatasource(dskey);
				
				if (ds != null) {
					conn = ds.getConnection();
					// With autocommit off, the delete and both hooks can be undone together by the
					// rollback in the catch block.
					conn.setAutoCommit(false);
					if (pk == null || pk.equals("")) {
						pk = myForm.getLspprofilename();
					}
								
					LSPProfile LSPProfileDo = LSPProfile.findByPrimaryKey(conn, pk);
					if (LSPProfileDo != null) {
							this.executeGuiDeletion(conn, request, response, LSPProfileDo, myForm);
							LSPProfileDo.delete(conn);
							this.executeGuiPostDeletion(conn, request, response, LSPProfileDo, myForm);
							conn.commit();
							retval = "success";
							// Only reached after a successful commit, telling the page to refresh
							// the inventory tree.
							request.setAttribute("___refreshTree", "true");
					}
					else {
						// No rollback is needed here because nothing was changed; the connection
						// is closed in finally.
						retval = "not-found";
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					}
				}
				else {
					retval = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				}
			}
			else {
				retval = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");			
			}
		}
		catch(Exception e) {
			// The connection exists only if the failure happened after getConnection, so rollback
			// is guarded by this null check.
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException e1) {
					// rollback failure is ignored
				}
			}		
			retval = "error";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
			String message = e.getMessage();
			// The message is flattened to one line; when getMessage is null, toString supplies the
			// exception class name instead.
			request.setAttribute("EXCEPTION_MESSAGE", message != null ? message.replace('\n',' ') : e.toString());
		}
		finally {
			try {
				// Closing happens on every outcome, and a failure to close is swallowed so it
				// cannot replace the chosen forward.
				if (conn != null) 
					conn.close();
			} catch (Exception e) {
                // close failure is ignored
			}	
		}
		// Returns one of nullSession, success, not-found, failure or error.
		return (mapping.findForward(retval));
    }
	
	/**
	 * Hook called inside the transaction before the record is deleted; empty by default.
	 */
	public void executeGuiDeletion(Connection dbConn, HttpServletRequest request, HttpServletResponse response, LSPProfile LSPProfileDo, LSPProfileForm myForm) throws Exception {
	}

	/**
	 * Hook called inside the transaction after the record is deleted, before commit; empty by default.
	 */
	public void executeGuiPostDeletion(Connection dbConn, HttpServletRequest request, HttpServletResponse response, LSPProfile LSPProfileDo, LSPProfileForm myForm) throws Exception {
	}
}
