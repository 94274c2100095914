/*
 * Deletes one LSPParameters inventory record in a single database transaction and picks the Struts
 * forward that reports the result. execute checks for a logged-in user, resolves a DataSource from
 * the datasource request parameter, and finds the record by the _pk_ parameter or, failing that,
 * the form's idname. It then runs executeGuiDeletion, delete and executeGuiPostDeletion, followed
 * by one commit. Any exception in those steps rolls all of them back, so work that a subclass adds
 * in the two hooks succeeds or fails together with the delete.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.LSPParameters;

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

public class DeleteCommitLSPParametersAction extends Action implements LSPParametersConstants {
    public DeleteCommitLSPParametersAction() {
        super();
    }
	
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		// A missing session, or a session without a user attribute, ends the request before any
		// database access.
		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
			return (mapping.findForward("nullSession"));
		}

		// Each branch below overwrites this value, and it is used as the forward name at the end.
		String retval = "failure";
		Connection conn = null;
		// The request parameter takes precedence; the form's key is used only when this is null or
		// empty.
		String pk = request.getParameter("_pk_");
				
		try {
			LSPParametersForm myForm = (LSPParametersForm) form;
			getResources(request);
			
			String dskey = request.getParameter("datasource");			
			if ((dskey != null) && !(dskey.equals(""))) {
				DataSource ds = InventoryTreeServlet.getDatasource(dskey);	
				if (ds != null) {
					conn = ds.getConnection();
					// Autocommit is off so that the hooks, the delete and the commit form one unit
					// that the catch block can roll back.
					conn.setAutoCommit(false);
					if (pk == null || pk.equals("")) {
						pk = myForm.getIdname();
					}
								
					LSPParameters LSPParametersDo = LSPParameters.findByPrimaryKey(conn, pk);
					if (LSPParametersDo != null) {
							this.executeGuiDeletion(conn, request, response, LSPParametersDo, myForm);
							LSPParametersDo.delete(conn);
							this.executeGuiPostDeletion(conn, request, response, LSPParametersDo, myForm);
							conn.commit();
							retval = "success";
							// Set only after the commit succeeds, so the result page redraws the
							// tree only when the record is really gone.
							request.setAttribute("___refreshTree", "true");
					}
					else {
						// A missing record is not an exception, so nothing is rolled back; the
						// finally block still closes the connection.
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
			// conn is still null if the failure came before a connection was obtained, for example
			// from the form cast, so rollback is attempted only when one exists.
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
			// Newlines become spaces so the text stays on one line; an exception without a message
			// falls back to its toString.
			request.setAttribute("EXCEPTION_MESSAGE", message != null ? message.replace('\n',' ') : e.toString());
		}
		finally {
			try {
				// Runs on every path, including success and not-found, so each request releases
				// its connection.
				if (conn != null) 
					conn.close();
			} catch (Exception e) {
                // close failure is ignored
			}	
		}
		// The possible forward names are nullSession, success, not-found, failure and error.
		return (mapping.findForward(retval));
    }
	
	/**
	 * Hook called inside the transaction before the record is deleted; empty by default.
	 */
	public void executeGuiDeletion(Connection dbConn, HttpServletRequest request, HttpServletResponse response, LSPParameters LSPParametersDo, LSPParametersForm myForm) throws Exception {
	}

	/**
	 * Hook called inside the transaction after the record is deleted, before commit; empty by default.
	 */
	public void executeGuiPostDeletion(Connection dbConn, HttpServletRequest request, HttpServletResponse response, LSPParameters LSPParametersDo, LSPParametersForm myForm) throws Exception {
	}
}
