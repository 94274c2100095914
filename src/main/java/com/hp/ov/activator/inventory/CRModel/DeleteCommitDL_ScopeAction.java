package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Scope;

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
 * This class deletes a <b>DL_Scope.java</b> from the database.
 */

public class DeleteCommitDL_ScopeAction
		extends
			Action implements DL_ScopeConstants {
	/**
	 * Deletes one row, chosen by "_pk_" or the form key, in a single transaction. Without a "user"
	 * session attribute the request goes to "nullSession" and no connection is opened.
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
			DL_Scope dL_Scope = null; // temporary data access object used for
										// database interaction

			// ////////////////////////////////////////////////////////////////////
			// ////////// Modify variables block - GUI /////////
			// ////////////////////////////////////////////////////////////////////
			String pkUnique = request.getParameter("_pk_");
			DL_ScopeForm dL_ScopeForm = null; // cast from actionForm
			try {
				// A form of the wrong type throws ClassCastException, which the catch maps to the
				// "error" forward.
				dL_ScopeForm = (DL_ScopeForm) actForm;
				// ////////////////////////////////////////////////
				// get the datasource
				// ///////////////////////////////////////////////////
				this.getResources(request);
				datasource = request.getParameter("datasource");

				// Early return before a connection exists, so the finally block has nothing to
				// close.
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
					// Auto-commit is off so the delete and both hooks form one unit of work.
					connection.setAutoCommit(false);
					// The form's name field is used only when "_pk_" is absent or empty.
					if (pkUnique == null || pkUnique.equals("")) {
						// use form field value
						pkUnique = dL_ScopeForm.getName();
					}
					dL_Scope = DL_Scope.findByPrimaryKey(connection, pkUnique);
					// A missing row leaves the database unchanged, so the return below needs no
					// rollback. The finally block still closes the connection.
					if (dL_Scope != null) {
						// hook executed before the entity is deleted
						executeGuiDeletion(connection, request, response,
								dL_Scope, dL_ScopeForm);
						dL_Scope.delete(connection);
						// hook executed after delete, before the commit
						executeGuiPostDeletion(connection, request, response,
								dL_Scope, dL_ScopeForm);
						// The commit follows the post-deletion hook, so an exception from either
						// hook undoes the delete.
						connection.commit();
						// This is set only after a successful commit.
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
					// No return here, so the method ends at the last findForward with "failure".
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
				// If getMessage() is null, toString() still yields the exception class name.
				String message = exc.getMessage() != null
						? exc.getMessage()
						: exc.toString();
				// Newlines are replaced by spaces to keep the message on one line.
				message = message.replace('\n', ' ');
				request.setAttribute("EXCEPTION_MESSAGE", message);

				forward = "error";
				return mapping.findForward(forward);
			} finally {
				// Close errors are swallowed so the forward already chosen stands.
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
	 * Pre-delete hook, empty here. It runs in the open transaction, and a thrown exception rolls
	 * back and gives "error".
	 */
	public void executeGuiDeletion(Connection connection,
			HttpServletRequest request, HttpServletResponse response,
			DL_Scope currEntity, DL_ScopeForm dl_ScopeForm) throws Exception {

	}
	/**
	 * Post-delete hook, empty here. The row is deleted but uncommitted, and an exception rolls the
	 * delete back.
	 */
	public void executeGuiPostDeletion(Connection connection,
			HttpServletRequest request, HttpServletResponse response,
			DL_Scope currEntity, DL_ScopeForm dl_ScopeForm) throws Exception {

	}
}
