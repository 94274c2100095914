/*
 * Saves edits from a form to an L3Parameters row, which is keyed by name and holds a name, a
 * boolean value and a description. execute checks that a user is logged in, looks up the named
 * DataSource, opens a connection with auto-commit off, loads the row and rejects the edit if the
 * submitted __HASH_CODE differs from the row's hash. Otherwise the three fields are copied, and
 * the pre-update hook, update and post-update hook run before a single commit. Failures roll back
 * and are reported through forward names and ERROR_* request attributes; the connection is closed
 * in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L3Parameters;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Extends the plain Struts Action directly; the field values come from L3ParametersConstants.
 */
public class UpdateCommitL3ParametersAction
	extends  Action
	implements L3ParametersConstants {

	public UpdateCommitL3ParametersAction() {
		super();
	}

	/**
	 * Possible forwards are "nullSession", "failure", "error", "not-found" and "success";
	 * exceptions that are not SQLExceptions and occur outside the update block leave this method.
	 */
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception {

		// Requests whose session has no "user" attribute stop here.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}

		String forward = "failure";
		Connection connection = null;
		// The _pk_ parameter wins; the form's name is used as the key only if _pk_ is absent or
		// empty.
		String pkey = request.getParameter("_pk_");
		String hashCode = request.getParameter("__HASH_CODE");

		try {
			L3ParametersForm f = (L3ParametersForm)form;
			getResources(request);

			// -----------------------------------------------------------
			// Retrieving the DataSource object by name
			// -----------------------------------------------------------
			String dsName = request.getParameter("datasource");
			// A missing datasource name returns "failure" with datasource.empty.errorMessage.
			if ((dsName == null) || (dsName.equals(""))) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return mapping.findForward(forward);
			}
			DataSource ds = InventoryTreeServlet.getDatasource(dsName);

			if (ds == null) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				forward = "failure";
				return mapping.findForward(forward);
			}

			// -----------------------------------------------------------
			// Creating a JDBC Connection
			// -----------------------------------------------------------
			connection = ds.getConnection();
			// Auto-commit is disabled so the hooks and the update form one unit of work.
			connection.setAutoCommit(false);

			// -----------------------------------------------------------
			// Retrieve the L3Parameters by primary key
			// -----------------------------------------------------------
			if ((pkey == null) || (pkey.equals(""))) {
				pkey = f.getName();
			}

			L3Parameters bean = L3Parameters.findByPrimaryKey(connection, pkey);

			// Both values come from the same loaded row; with a null row the check below is
			// skipped by short-circuit evaluation.
			int oldHashCode = ActivatorUtils.calculateHashValue(bean);
			int newHashCode = ActivatorUtils.calculateHashValue(bean);
				// -----------------------------------------------------------
				// Hash Value Validation
				// -----------------------------------------------------------
			if( bean != null && (Integer.parseInt(hashCode) != oldHashCode) && (Integer.parseInt(hashCode) != newHashCode) ) {
				// A hash mismatch means the row changed since it was shown, so the edit is
				// rejected before any field is set.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
				return mapping.findForward("error");
			}

			
			if (bean != null) {
				// -----------------------------------------------------------
				// Setting the values on the row object
				// -----------------------------------------------------------
				bean.setName(f.getName());
				// The form value is wrapped in a Boolean object before it is stored as the
				// parameter's value.
				bean.setValue(new Boolean(f.getValue()));
				bean.setDescription(f.getDescription());

				// Exceptions from either hook, the update or the commit are handled here instead
				// of by the outer handler.
				try {

					//-- Custom additional actions before updating the bean
					this.executeGuiUpdate(connection, request, response, bean, f);

					//-- Call the update() method in order to save the object in the Database
					bean.update(connection);

					//-- Custom additional actions after updating the bean
					this.executeGuiPostUpdate(connection, request, response, bean, f);

					connection.commit();

				} catch (Exception e) {

					if (connection != null) {
						try {
							// Rolls back the partial transaction; a rollback failure is ignored so
							// that the original cause is still reported.
							connection.rollback();
						} catch (SQLException ignored) {
						}
					}

					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					// A null message becomes "null", and newlines are flattened to spaces.
					String eMessage = e.getMessage();
					if (eMessage == null)
						eMessage = "null";
					eMessage = eMessage.replace('\n', ' ');
					request.setAttribute("EXCEPTION_MESSAGE", eMessage);

					return mapping.findForward("error");
				}

				// -------------------------------------
				// Store the Name object as a request attribute.
				// -------------------------------------
				request.setAttribute("Name", "" + bean.getName());
				// Triggers a reload of the inventory tree.
				request.setAttribute("___refreshTree", "true");

				forward = "success";
			} else {
				// -----------------------------------------------------------
				// the RowObject was not found in the Database
				// -----------------------------------------------------------
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				return mapping.findForward("not-found");
			}
		} catch (SQLException ex) {

			// Handles SQLExceptions from connecting or loading the row, giving
			// jsp.sql.update.error.
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));

			forward = "error";

		} finally {
			// Closes the connection on every exit from the try block; errors raised while closing
			// are ignored.
			try {
				if (connection != null) {
					connection.close();
				}
			} catch (Exception ex) {
			}
		}

		return mapping.findForward(forward);
	}

	/**
	 * Empty hook run before update inside the transaction; if it throws, the update is rolled
	 * back.
	 */
	public void executeGuiUpdate(
		Connection connection,
        HttpServletRequest request, HttpServletResponse response,
		L3Parameters currentObject, L3ParametersForm f)
		throws Exception {}

	/**
	 * Empty hook run after update and before commit, so it shares the update's transaction.
	 */
	public void executeGuiPostUpdate(
		Connection connection,
        HttpServletRequest request, HttpServletResponse response,
		L3Parameters currentObject, L3ParametersForm f)
		throws Exception {}
}
