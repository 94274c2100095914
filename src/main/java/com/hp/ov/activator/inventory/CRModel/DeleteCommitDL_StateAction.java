package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_State;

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
 * This class deletes a <b>DL_State.java</b> from the database.
 */

public class DeleteCommitDL_StateAction
		extends
			Action implements DL_StateConstants {
	/**
	 * Deletes one row, chosen by "_pk_" or the form key, in a single transaction. Without a "user"
	 * session attribute it forwards to "nullSession" and skips the database.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm actForm,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		// ////////////////////////////////////////////////////////////////////
		// check session - GUI
		// ////////////////////////////////////////////////////////////////////
		if (request.getSession() != null
				&& request.getSession().getAttribute("user") != null) {
			// ////////////////////////////////////////////////////////////////////
			// //////// Declare variable block - GUI ///////
			// ////////////////////////////////////////////////////////////////////
			String forward = "failure"; // default forward value
			String datasource; // name of datasource
			DataSource dataSource; // reference to the datasource to be used
			Connection connection = null; // connection variable, needed for
											// data
											// access
			DL_State dL_State = null; // temporary data access object used for
										// database interaction

			// ////////////////////////////////////////////////////////////////////
			// ////////// Modify variables block - GUI /////////
			// ////////////////////////////////////////////////////////////////////
			String pkUnique = request.getParameter("_pk_");
			DL_StateForm dL_StateForm = null; // cast from actionForm
			try {
				// A form of another type throws ClassCastException, which the catch turns into the
				// "error" forward.
				dL_StateForm = (DL_StateForm) actForm;
				// ////////////////////////////////////////////////
				// get the datasource
				// ///////////////////////////////////////////////////
				this.getResources(request);
				datasource = request.getParameter("datasource");

				// Returns before a connection is opened, so the finally block finds it null.
				if (datasource == null || datasource.equals("")) {
					// empty datasource
					forward = "failure";
					request.setAttribute("ERROR_ACTION",
							request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"datasource.empty.errorMessage");
					return mapping.findForward(forward);
				} else {
					// get the dataSource
					dataSource = InventoryTreeServlet.getDatasource(datasource);
				}
				if (dataSource != null) {
					connection = dataSource.getConnection();
					// Auto-commit is off so the delete and both hooks commit or roll back
					// together.
					connection.setAutoCommit(false);
					// The form's statename field is used only when "_pk_" is absent or empty.
					if (pkUnique == null || pkUnique.equals("")) {
						// use form field value
						pkUnique = dL_StateForm.getStatename();
					}
					dL_State = DL_State.findByPrimaryKey(connection, pkUnique);
					// If no row matches, nothing has changed, so the return below needs no
					// rollback. The finally block still closes the connection.
					if (dL_State != null) {
						// hook executed before the entity is deleted
						executeGuiDeletion(connection, request, response,
								dL_State, dL_StateForm);
						dL_State.delete(connection);
						// hook executed after delete, before the commit
						executeGuiPostDeletion(connection, request, response,
								dL_State, dL_StateForm);
						// Committing after the post-deletion hook lets an exception from either
						// hook undo the delete.
						connection.commit();
						// This is set only once the delete is committed.
						request.setAttribute("___refreshTree", "true");

						forward = "success";
					} else {
						// Entry not found in the database
						// Set context and forward appriopriately
						request.setAttribute("ERROR_ACTION",
								request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE",
								"jsp.sql.notfound.error");
						forward = "not-found";
						return mapping.findForward(forward);
					}

				} else {
					// DataSource not found
					// Set context and forward approriately
					request.setAttribute("ERROR_ACTION",
							request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"datasource.not_found_in_session.errorMessage");
					// Execution falls through to the final findForward with "failure".
					forward = "failure";
				}
			} catch (Exception exc) {
				if (connection != null) {
					try {
						// A rollback failure is ignored so the original exception is reported.
						connection.rollback();
					} catch (SQLException e) {
					}
				}
				// Exception occured while deleting the entry from the
				// database
				// Set context and forward appriopriately
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
				// toString() is the fallback when getMessage() is null and still names the
				// exception class.
				String message = exc.getMessage() != null
						? exc.getMessage()
						: exc.toString();
				// Newlines become spaces so the message stays on one line.
				message = message.replace('\n', ' ');
				request.setAttribute("EXCEPTION_MESSAGE", message);

				forward = "error";
				return mapping.findForward(forward);
			} finally {
				// Close errors are swallowed so they cannot change the chosen forward.
				try {
					if (connection != null)
						connection.close();
				} catch (Exception exc) {
				}
			}
			return mapping.findForward(forward);
		} else { // null session
			return mapping.findForward("nullSession");
		}
	}

	/**
	 * Pre-delete hook, empty here. It shares the open transaction, and an exception from it rolls
	 * back and gives "error".
	 */
	public void executeGuiDeletion(Connection connection,
			HttpServletRequest request, HttpServletResponse response,
			DL_State currEntity, DL_StateForm dl_StateForm) throws Exception {

	}
	/**
	 * Post-delete hook, empty here. It sees the row deleted but uncommitted, and an exception
	 * rolls the delete back.
	 */
	public void executeGuiPostDeletion(Connection connection,
			HttpServletRequest request, HttpServletResponse response,
			DL_State currEntity, DL_StateForm dl_StateForm) throws Exception {

	}
}
