/*
 * Deletes one MCASTProfileMembership record, which ties a multicast profile to an attachment,
 * within a single transaction and reports the outcome as a Struts forward. execute checks for a
 * session user, resolves the DataSource named by the datasource parameter, and uses _pk_ as the
 * key or builds one from the form's mcastprofileid and attachmentid. The executeGuiDeletion hook,
 * the delete and the executeGuiPostDeletion hook run on one connection before a single commit. An
 * exception anywhere in them rolls everything back and records the error for the result page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MCASTProfileMembership;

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

public class DeleteCommitMCASTProfileMembershipAction extends Action implements MCASTProfileMembershipConstants {
    public DeleteCommitMCASTProfileMembershipAction() {
        super();
    }
	
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		// Requests without a user in the session stop here with the nullSession forward.
		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
			return (mapping.findForward("nullSession"));
		}

		// Every branch below assigns this, and the final findForward resolves it.
		String retval = "failure";
		Connection conn = null;
		// A non-empty _pk_ parameter is used directly instead of the form fields.
		String pk = request.getParameter("_pk_");
				
		try {
			MCASTProfileMembershipForm myForm = (MCASTProfileMembershipForm) form;
			getResources(request);
			
			String dskey = request.getParameter("datasource");			
			if ((dskey != null) && !(dskey.equals(""))) {
				DataSource ds = InventoryTreeServlet.getDatasource(dskey);	
				if (ds != null) {
					conn = ds.getConnection();
					// Autocommit is off, so a failure in a hook after the delete still undoes the
					// delete through rollback.
					conn.setAutoCommit(false);
					// Fields are joined with ||, so mcastprofileid P1 and attachmentid 42 give
					// P1||42; a null field is written as the text null.
					if (pk == null || pk.equals("")) {
						// no primary key given, so build it from the record's key columns
					   pk= myForm.getMcastprofileid()+"||"+myForm.getAttachmentid();
					}
								
					MCASTProfileMembership MCASTProfileMembershipDo = MCASTProfileMembership.findByPrimaryKey(conn, pk);
					if (MCASTProfileMembershipDo != null) {
							this.executeGuiDeletion(conn, request, response, MCASTProfileMembershipDo, myForm);
							MCASTProfileMembershipDo.delete(conn);
							this.executeGuiPostDeletion(conn, request, response, MCASTProfileMembershipDo, myForm);
							conn.commit();
							retval = "success";
							// Set only once the commit has succeeded, so the tree refreshes only
							// after a real delete.
							request.setAttribute("___refreshTree", "true");
					}
					else {
						// A missing record leaves the database untouched, so no rollback is done.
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
			// Rollback is attempted only when a connection was obtained before the exception.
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
			// The message is flattened to one line, with toString used when getMessage returns
			// null.
			request.setAttribute("EXCEPTION_MESSAGE", message != null ? message.replace('\n',' ') : e.toString());
		}
		finally {
			try {
				// Close runs for every outcome, and its failure is ignored so the forward is still
				// returned.
				if (conn != null) 
					conn.close();
			} catch (Exception e) {
                // close failure is ignored
			}	
		}
		// The forward names are nullSession, success, not-found, failure and error.
		return (mapping.findForward(retval));
    }
	
	/**
	 * Hook called inside the transaction before the record is deleted; empty by default.
	 */
	public void executeGuiDeletion(Connection dbConn, HttpServletRequest request, HttpServletResponse response, MCASTProfileMembership MCASTProfileMembershipDo, MCASTProfileMembershipForm myForm) throws Exception {
	}

	/**
	 * Hook called inside the transaction after the record is deleted, before commit; empty by default.
	 */
	public void executeGuiPostDeletion(Connection dbConn, HttpServletRequest request, HttpServletResponse response, MCASTProfileMembership MCASTProfileMembershipDo, MCASTProfileMembershipForm myForm) throws Exception {
	}
}
