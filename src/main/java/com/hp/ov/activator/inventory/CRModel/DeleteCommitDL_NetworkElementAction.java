package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_NetworkElement;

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
 * This class deletes a <b>DL_NetworkElement.java</b> from the database.
 */

public class DeleteCommitDL_NetworkElementAction
		extends
			Action implements DL_NetworkElementConstants {
	/**
	 * Deletes one row, chosen by "_pk_" or the form key, in a single transaction. A request whose
	 * session has no "user" attribute goes to "nullSession" and never touches the database.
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
			DL_NetworkElement dL_NetworkElement = null; // temporary data access
														// object used for
														// database interaction

			// ////////////////////////////////////////////////////////////////////
			// ////////// Modify variables block - GUI /////////
			// ////////////////////////////////////////////////////////////////////
			String pkUnique = request.getParameter("_pk_");
			DL_NetworkElementForm dL_NetworkElementForm = null; // cast from
																// actionForm
			try {
				// A form of another type throws ClassCastException here, and the catch below turns
				// it into the "error" forward.
				dL_NetworkElementForm = (DL_NetworkElementForm) actForm;
				// ////////////////////////////////////////////////
				// get the datasource
				// ///////////////////////////////////////////////////
				this.getResources(request);
				datasource = request.getParameter("datasource");

				// This returns before any connection is opened, so the finally block sees a null
				// connection and closes nothing.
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
					// A non-empty "_pk_" parameter always wins over the form's nnmi_id field.
					if (pkUnique == null || pkUnique.equals("")) {
						// use form field value
						pkUnique = dL_NetworkElementForm.getNnmi_id();
					}
					dL_NetworkElement = DL_NetworkElement.findByPrimaryKey(
							connection, pkUnique);
					// A missing row means nothing was changed, so the return below needs no
					// rollback. The finally block still closes the connection.
					if (dL_NetworkElement != null) {
						// hook executed before the entity is deleted
						executeGuiDeletion(connection, request, response,
								dL_NetworkElement, dL_NetworkElementForm);
						dL_NetworkElement.delete(connection);
						// hook executed after delete, before the commit
						executeGuiPostDeletion(connection, request, response,
								dL_NetworkElement, dL_NetworkElementForm);
						// The commit comes only after the post-deletion hook, so a hook that
						// throws undoes the delete.
						connection.commit();
						// This is set only after a committed delete.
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
					// There is no early return here, so execution falls through to the last
					// findForward with "failure".
					forward = "failure";
				}
			} catch (Exception exc) {
				if (connection != null) {
					try {
						// A rollback failure is ignored so the original exception is the one
						// reported.
						connection.rollback();
					} catch (SQLException e) {
					}
				}
				// Exception occured while deleting the entry from the
				// database
				// Set context and forward appriopriately
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
				// getMessage() may be null; toString() then gives at least the exception class
				// name.
				String message = exc.getMessage() != null
						? exc.getMessage()
						: exc.toString();
				// Newlines become spaces so the message stays on one line in the request
				// attribute.
				message = message.replace('\n', ' ');
				request.setAttribute("EXCEPTION_MESSAGE", message);

				forward = "error";
				return mapping.findForward(forward);
			} finally {
				// Close errors are swallowed so they cannot replace the forward already chosen.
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
	 * Pre-delete hook, empty here. It runs inside the open transaction, and any exception it
	 * throws rolls back and gives "error".
	 */
	public void executeGuiDeletion(Connection connection,
			HttpServletRequest request, HttpServletResponse response,
			DL_NetworkElement currEntity,
			DL_NetworkElementForm dl_NetworkElementForm) throws Exception {

	}
	/**
	 * Post-delete hook, empty here. It sees the row deleted but not committed, and an exception
	 * rolls the delete back.
	 */
	public void executeGuiPostDeletion(Connection connection,
			HttpServletRequest request, HttpServletResponse response,
			DL_NetworkElement currEntity,
			DL_NetworkElementForm dl_NetworkElementForm) throws Exception {

	}
}
