package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_VendorMapping;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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
 * This class deletes a <b>DL_VendorMapping.java</b> from the database.
 */

public class DeleteCommitDL_VendorMappingAction
		extends
			Action implements DL_VendorMappingConstants {
	/**
	 * Deletes one row, chosen by "_pk_" or the form key, in a single transaction. A session
	 * without a "user" attribute goes to "nullSession" and the database is not touched.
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
			DL_VendorMapping dL_VendorMapping = null; // temporary data access
														// object used for
														// database
														// interaction

			// ////////////////////////////////////////////////////////////////////
			// ////////// Modify variables block - GUI /////////
			// ////////////////////////////////////////////////////////////////////
			String pkUnique = request.getParameter("_pk_");
			DL_VendorMappingForm dL_VendorMappingForm = null; // cast from
																// actionForm
			try {
				// A form of another type throws ClassCastException, which the catch turns into the
				// "error" forward.
				dL_VendorMappingForm = (DL_VendorMappingForm) actForm;
				// ////////////////////////////////////////////////
				// get the datasource
				// ///////////////////////////////////////////////////
				this.getResources(request);
				datasource = request.getParameter("datasource");

				// Returns before a connection is opened, so the finally block sees null and closes
				// nothing.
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
					// The form's nnmi_vendor field is used only when "_pk_" is absent or empty.
					if (pkUnique == null || pkUnique.equals("")) {
						// use form field value
						pkUnique = dL_VendorMappingForm.getNnmi_vendor();
					}
					dL_VendorMapping = DL_VendorMapping.findByPrimaryKey(
							connection, pkUnique);
					// A missing row leaves the database unchanged, so the return below needs no
					// rollback. The finally block still closes the connection.
					if (dL_VendorMapping != null) {
						// hook executed before the entity is deleted
						executeGuiDeletion(connection, request, response,
								dL_VendorMapping, dL_VendorMappingForm);
						dL_VendorMapping.delete(connection);
						// hook executed after delete, before the commit
						executeGuiPostDeletion(connection, request, response,
								dL_VendorMapping, dL_VendorMappingForm);
						// The commit comes after the post-deletion hook, so an exception in either
						// hook undoes the delete.
						connection.commit();
						// This is set only after the delete is committed.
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
				// When getMessage() is null, toString() still supplies the exception class name.
				String message = exc.getMessage() != null
						? exc.getMessage()
						: exc.toString();
				// Newlines become spaces so the message stays on one line.
				message = message.replace('\n', ' ');
				request.setAttribute("EXCEPTION_MESSAGE", message);

				forward = "error";
				return mapping.findForward(forward);
			} finally {
				// Close errors are swallowed so they cannot override the chosen forward.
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
	 * Pre-delete hook, empty here. It runs inside the open transaction, and an exception from it
	 * rolls back and gives "error".
	 */
	public void executeGuiDeletion(Connection connection,
			HttpServletRequest request, HttpServletResponse response,
			DL_VendorMapping currEntity,
			DL_VendorMappingForm dl_VendorMappingForm) throws Exception {

	}
	/**
	 * Post-delete hook, empty here. It sees the row deleted but uncommitted, and an exception
	 * rolls the delete back.
	 */
	public void executeGuiPostDeletion(Connection connection,
			HttpServletRequest request, HttpServletResponse response,
			DL_VendorMapping currEntity,
			DL_VendorMappingForm dl_VendorMappingForm) throws Exception {

	}
}
