/*
 * Deletes one LSPVPNMembership record, which links a VPN and an LSP, as one transaction and
 * selects the Struts forward for the result. execute checks the session user, resolves the
 * DataSource named by the datasource parameter, and takes the key from _pk_ or builds it from the
 * form's vpnid and lspid. The executeGuiDeletion hook, the delete and the executeGuiPostDeletion
 * hook share one connection and commit together. Any exception rolls them all back and stores
 * message keys for the error page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.LSPVPNMembership;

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

public class DeleteCommitLSPVPNMembershipAction extends Action implements LSPVPNMembershipConstants {
    public DeleteCommitLSPVPNMembershipAction() {
        super();
    }
	
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		// The user session attribute must be present, or the request goes to the nullSession
		// forward with no database work.
		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
			return (mapping.findForward("nullSession"));
		}

		// Each branch replaces this, and the final findForward uses it as the forward name.
		String retval = "failure";
		Connection conn = null;
		// An explicit _pk_ parameter is used as is; only a null or empty value makes the code
		// build a key from the form.
		String pk = request.getParameter("_pk_");
				
		try {
			LSPVPNMembershipForm myForm = (LSPVPNMembershipForm) form;
			getResources(request);			
			String dskey = request.getParameter("datasource");			
			if ((dskey != null) && !(dskey.equals(""))) {
				DataSource ds = InventoryTreeServlet.getDatasource(dskey);	
				if (ds != null) {
					conn = ds.getConnection();
					// Turning off autocommit lets the catch block undo the delete together with
					// any work done in the hooks.
					conn.setAutoCommit(false);
					
					// The composite key joins the two fields with ||, so vpnid A and lspid 7 give
					// A||7; a null field becomes the text null in the key.
					if (pk == null || pk.equals("")) {
					  // no primary key given, so build it from the record's key columns
					   pk= myForm.getVpnid()+"||"+myForm.getLspid();
					}
								
					LSPVPNMembership LSPVPNMembershipDo = LSPVPNMembership.findByPrimaryKey(conn, pk);
					if (LSPVPNMembershipDo != null) {
							this.executeGuiDeletion(conn, request, response, LSPVPNMembershipDo, myForm);
							LSPVPNMembershipDo.delete(conn);
							this.executeGuiPostDeletion(conn, request, response, LSPVPNMembershipDo, myForm);
							conn.commit();
							retval = "success";
							// Set only after a successful commit, so the tree is refreshed only
							// when the row is gone.
							request.setAttribute("___refreshTree", "true");
					}
					else {
						// A lookup miss changes nothing in the database, so no rollback happens
						// here.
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
			// The null check skips rollback when the exception came before a connection was
			// opened.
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
			// Replacing newlines keeps the message on one line; if getMessage is null, toString is
			// shown instead.
			request.setAttribute("EXCEPTION_MESSAGE", message != null ? message.replace('\n',' ') : e.toString());
		}
		finally {
			try {
				// Runs on every path, and close errors are ignored so the chosen forward is still
				// returned.
				if (conn != null) 
					conn.close();
			} catch (Exception e) {
                // close failure is ignored
			}	
		}
		// The forward names used are nullSession, success, not-found, failure and error.
		return (mapping.findForward(retval));
    }
	
	/**
	 * Hook called inside the transaction before the record is deleted; empty by default.
	 */
	public void executeGuiDeletion(Connection dbConn, HttpServletRequest request, HttpServletResponse response, LSPVPNMembership LSPVPNMembershipDo, LSPVPNMembershipForm myForm) throws Exception {
	}

	/**
	 * Hook called inside the transaction after the record is deleted, before commit; empty by default.
	 */
	public void executeGuiPostDeletion(Connection dbConn, HttpServletRequest request, HttpServletResponse response, LSPVPNMembership LSPVPNMembershipDo, LSPVPNMembershipForm myForm) throws Exception {
	}
}
