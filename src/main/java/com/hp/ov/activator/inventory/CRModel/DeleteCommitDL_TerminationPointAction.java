package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_TerminationPoint;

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
 * This class deletes a <b>DL_TerminationPoint.java</b> from the database.
 */

public class DeleteCommitDL_TerminationPointAction
		extends
			Action implements DL_TerminationPointConstants {
	/**
	 * Deletes one row, chosen by "_pk_" or the form key, in a single transaction. Requests whose
	 * session lacks a "user" attribute go to "nullSession" before any database access.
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
			DL_TerminationPoint dL_TerminationPoint = null; // temporary data
															// access object
															// used for
															// database
															// interaction

			// ////////////////////////////////////////////////////////////////////
			// ////////// Modify variables block - GUI /////////
			// ////////////////////////////////////////////////////////////////////
			String pkUnique = request.getParameter("_pk_");
			DL_TerminationPointForm dL_TerminationPointForm = null; // cast from
																	// actionForm
			try {
				// A form of the wrong type throws ClassCastException here, and the catch maps it
				// to "error".
				dL_TerminationPointForm = (DL_TerminationPointForm) actForm;
				// ////////////////////////////////////////////////
				// get the datasource
				// ///////////////////////////////////////////////////
				this.getResources(request);
				datasource = request.getParameter("datasource");

				// Early return before any connection exists, so the finally block closes nothing.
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
					// Auto-commit is off so the delete and both hooks commit or roll back as one
					// unit.
					connection.setAutoCommit(false);
					// A non-empty "_pk_" parameter takes precedence over the form's nnmi_id field.
					if (pkUnique == null || pkUnique.equals("")) {
						// use form field value
						pkUnique = dL_TerminationPointForm.getNnmi_id();
					}
					dL_TerminationPoint = DL_TerminationPoint.findByPrimaryKey(
							connection, pkUnique);
					// A missing row means nothing changed, so the return below skips rollback. The
					// finally block still closes the connection.
					if (dL_TerminationPoint != null) {
						// hook executed before the entity is deleted
						executeGuiDeletion(connection, request, response,
								dL_TerminationPoint, dL_TerminationPointForm);
						dL_TerminationPoint.delete(connection);
						// hook executed after delete, before the commit
						executeGuiPostDeletion(connection, request, response,
								dL_TerminationPoint, dL_TerminationPointForm);
						// The commit is placed after the post-deletion hook so that an exception
						// from either hook reverts the delete.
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
						// A rollback failure is ignored so the original exception stays the
						// reported one.
						connection.rollback();
					} catch (SQLException e) {
					}
				}
				// Exception occured while deleting the entry from the
				// database
				// Set context and forward appriopriately
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
				// getMessage() can be null; toString() then still gives the exception class name.
				String message = exc.getMessage() != null
						? exc.getMessage()
						: exc.toString();
				// Newlines are turned into spaces so the message stays on a single line.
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
	 * Pre-delete hook, empty here. It runs in the open transaction, and any exception it throws
	 * rolls back and yields "error".
	 */
	public void executeGuiDeletion(Connection connection,
			HttpServletRequest request, HttpServletResponse response,
			DL_TerminationPoint currEntity,
			DL_TerminationPointForm dl_TerminationPointForm) throws Exception {

	}
	/**
	 * Post-delete hook, empty here. The row is already deleted but not committed, and an exception
	 * rolls the delete back.
	 */
	public void executeGuiPostDeletion(Connection connection,
			HttpServletRequest request, HttpServletResponse response,
			DL_TerminationPoint currEntity,
			DL_TerminationPointForm dl_TerminationPointForm) throws Exception {

	}
}
