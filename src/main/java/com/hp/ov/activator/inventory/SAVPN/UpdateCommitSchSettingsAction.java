/*
 * Commits an edit of one settings record: it checks for a session user, resolves the named
 * datasource, loads the row by key, compares the submitted hash with the row's current hash,
 * copies the form's key and value onto the bean, and writes it in one transaction. The two public
 * hooks run inside that transaction, before and after the write. Each outcome is a Struts forward
 * (nullSession, failure, error, not-found or success), with error details left as request
 * attributes.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.SchSettings;

import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitSchSettingsAction extends Action implements SchSettingsConstants {
	/**
	 *  This method commits update data
	 */
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm  form,
			HttpServletRequest request,
			HttpServletResponse response) throws
				java.io.IOException,
				javax.servlet.ServletException, java.text.ParseException,
		Exception {
		HttpSession session = request.getSession();
		if (session == null || session.getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
		String forward     = "failure";
		Connection con     = null;
		String requestURI  = null;
		String pk  = request.getParameter("_pk_");
		String hashCode = request.getParameter("__HASH_CODE");
		try {
			SchSettingsForm detailForm = (SchSettingsForm) form;
			getResources(request);
			String datasourceName = request.getParameter("datasource");
			if ((datasourceName == null) || (datasourceName.equals("")) ) {
				forward = "failure";
				requestURI = request.getRequestURI();
				request.setAttribute("ERROR_ACTION",requestURI);
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				return mapping.findForward(forward);
			}
			javax.sql.DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
			if (ds == null) {
				forward = "failure";
				requestURI = request.getRequestURI();
				request.setAttribute("ERROR_ACTION",requestURI);
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
				return mapping.findForward(forward);
			}
            // Auto-commit is off so the update and both hooks succeed or fail together; from here
            // on, the finally block closes the connection on every return.
            con = ds.getConnection();
			con.setAutoCommit(false);
			// An absent or empty _pk_ parameter falls back to the key held in the form.
			if ((pk == null) || (pk.equals(""))) {
				pk = detailForm.getKey();
			}//if
			SchSettings detail = SchSettings.findByPrimaryKey(con, pk);
			// When a row is found, __HASH_CODE must parse as an int; a missing or non-numeric
			// value throws NumberFormatException, which is not an SQLException and leaves execute.
			// Example: the form sent 1234 and the row now hashes to 1234, so the edit proceeds;
			// any other number forwards to error.
			int oldHashCode = ActivatorUtils.calculateHashValue(detail);
			int _oldHashCode = 0;
			_oldHashCode = ActivatorUtils.calculateHashValue(detail);
			// reject the update if the record changed since the form was loaded
		  	if ( detail != null && !(( Integer.parseInt(hashCode) == oldHashCode ) || (Integer.parseInt(hashCode)== _oldHashCode )) ) {
				forward = "error";
				requestURI = request.getRequestURI();
				request.setAttribute("ERROR_ACTION",requestURI);
				request.setAttribute("ERROR_MESSAGE","jsp.sql.updatecommit.hashcodeerror");				
				return mapping.findForward(forward);
		  	}
			if (detail != null) {
				// key
				detail.setKey( detailForm.getKey() );
				// value
				detail.setValue( detailForm.getValue() );

				// Any exception from the hooks, the update or the commit is rolled back and
				// reported as jsp.sql.store.error; a failing rollback is ignored.
				try {
					// Hook to include users custom code before bean update operation
					executeGuiUpdate(con, request, response, detail, detailForm);
					detail.update(con);
					// Hook to include users custom code after bean update operation BEFORE commit
					executeGuiPostUpdate(con, request, response, detail, detailForm);
					con.commit();
				} catch (Exception e) {
					if (con != null) {
						try { con.rollback(); } catch (SQLException ex) { }
					}	// if

					forward = "error";
					requestURI = request.getRequestURI();
					request.setAttribute("ERROR_ACTION",requestURI);
					request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
					String message = e.getMessage();
					if (message == null) {
						message = "null"; }
					request.setAttribute( "EXCEPTION_MESSAGE", message.replace('\n',' ') );
					return mapping.findForward(forward);
				}	// catch

				// A null key becomes the string null through the concatenation.
				request.setAttribute( "key", "" + detail.getKey() );
				request.setAttribute( "___refreshTree", "true" ); // mark the tree for refresh
				forward = "success";
				return mapping.findForward(forward);
			}	// if
			else {
				forward = "not-found";
				requestURI = request.getRequestURI();
				request.setAttribute("ERROR_ACTION",requestURI);
				request.setAttribute("ERROR_MESSAGE","jsp.sql.notfound.error");
				return mapping.findForward(forward);
			}	// else
		} 	// try statement
		catch (SQLException sqle) {
			// Catches SQLExceptions raised before the update block, such as from getConnection,
			// setAutoCommit or the lookup.
			forward = "error";
			requestURI = request.getRequestURI();
			request.setAttribute("ERROR_ACTION",requestURI);
			request.setAttribute("ERROR_MESSAGE","jsp.sql.update.error");
			String message = sqle.getMessage();
			if (message == null) {
				message = "null";
			}
			request.setAttribute("EXCEPTION_MESSAGE",message.replace('\n',' '));
			return mapping.findForward(forward);
		}
		finally {
			try {
				if (con != null) { con.close(); }
			} catch (Exception e) { }
		}
	}	// end execute method

	/**
	 * Empty hook run just before detail.update on the same uncommitted connection; an override
	 * that throws aborts the whole edit.
	 */
	public void executeGuiUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, SchSettings detail, SchSettingsForm detailForm) throws Exception {}

	/**
	 * Empty hook run after detail.update but before commit, so work done here on con shares the
	 * transaction, and a throw also rolls back the update.
	 */
	public void executeGuiPostUpdate(Connection con, HttpServletRequest request, HttpServletResponse response, SchSettings detail, SchSettingsForm detailForm) throws Exception {}
}	//  end class UpdateCommitSchSettingsAction
