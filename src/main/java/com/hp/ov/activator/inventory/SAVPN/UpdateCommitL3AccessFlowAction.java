/*
 * Saves edits from a form to an existing L3AccessFlow row in the database. execute checks that a
 * user is logged in, looks up the named DataSource, opens a connection with auto-commit off, loads
 * the row by key and compares the client's __HASH_CODE with the hash of the loaded row. If they
 * match, it copies the form fields onto the row and runs executeGuiUpdate, update and
 * executeGuiPostUpdate in one transaction. The result is reported by forward name plus ERROR_*
 * request attributes, and the finally block closes any connection that was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L3AccessFlow;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action for the L3 access flow edit form; the field values come from L3AccessFlowConstants
 * and the behaviour from UpdateCommitAccessFlowAction.
 */
public class UpdateCommitL3AccessFlowAction
	extends  UpdateCommitAccessFlowAction
	implements L3AccessFlowConstants {

	public UpdateCommitL3AccessFlowAction() {
		super();
	}

	/**
	 * Returns "nullSession", "failure", "error", "not-found" or "success". SQLExceptions become
	 * "error", and any other exception thrown outside the inner update block leaves this method.
	 */
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception {

		// A session that has no "user" attribute is sent away before any database work.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}

		// Stays "failure" unless the update commits ("success") or the outer SQLException handler
		// sets "error".
		String forward = "failure";
		Connection connection = null;
		// The request's _pk_ takes precedence; the form's service id is used only when _pk_ is
		// missing or empty.
		String pkey = request.getParameter("_pk_");
		// Hash of the row as the client last saw it; used to detect that the row changed since the
		// edit page was built.
		String hashCode = request.getParameter("__HASH_CODE");

		try {
			L3AccessFlowForm f = (L3AccessFlowForm)form;
			getResources(request);

			// -----------------------------------------------------------
			// Retrieving the DataSource object by name
			// -----------------------------------------------------------
			String dsName = request.getParameter("datasource");
			// A missing or empty datasource name ends the request with "failure" before a
			// connection is opened, so the finally block has nothing to close.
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
			// Auto-commit is off so that the pre-update hook, the update and the post-update hook
			// commit or roll back together.
			connection.setAutoCommit(false);

			// -----------------------------------------------------------
			// Retrieve the L3AccessFlow by primary key
			// -----------------------------------------------------------
			if ((pkey == null) || (pkey.equals(""))) {
				pkey = f.getServiceid();
			}

			// A null result means no row has this key, which leads to "not-found" below.
			L3AccessFlow bean = L3AccessFlow.findByPrimaryKey(connection, pkey);

			// Both values are computed from the same freshly loaded bean. When bean is null the
			// check below is skipped entirely because of the short-circuit.
			int oldHashCode = ActivatorUtils.calculateHashValue(bean);
			int newHashCode = ActivatorUtils.calculateHashValue(bean);
				// -----------------------------------------------------------
				// Hash Value Validation
				// -----------------------------------------------------------
			if( bean != null && (Integer.parseInt(hashCode) != oldHashCode) && (Integer.parseInt(hashCode) != newHashCode) ) {
				// The submitted hash differs from the current row's hash, so the row is treated as
				// changed by someone else, and the edit is dropped without writing.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
				return mapping.findForward("error");
			}

			
			if (bean != null) {
				// -----------------------------------------------------------
				// Setting the values on the row object
				// -----------------------------------------------------------
				bean.setServiceid(f.getServiceid());
				bean.setCustomerid(f.getCustomerid());
				bean.setCustomer(f.getCustomer());
				bean.setServicename(f.getServicename());
				bean.setName(f.getName());
				bean.setVpnname(f.getVpnname());
				bean.setInitiationdate(f.getInitiationdate());
				bean.setActivationdate(f.getActivationdate());
				bean.setModificationdate(f.getModificationdate());
				bean.setState(f.getState());
				bean.setType(f.getType());
				bean.setAddressfamily(f.getAddressfamily());
				bean.setContactperson(f.getContactperson());
				bean.setComments(f.getComments());
				bean.setSiteid(f.getSiteid());
				bean.setVlanid(f.getVlanid());
				bean.setPe_status(f.getPe_status());
				bean.setCe_status(f.getCe_status());
				bean.setAccessnw_status(f.getAccessnw_status());
				bean.setAsbr_status(f.getAsbr_status());
				bean.setIpnet(f.getIpnet());
				bean.setNetmask(f.getNetmask());
				bean.setSecondaryipnet(f.getSecondaryipnet());
				bean.setSecondarynetmask(f.getSecondarynetmask());
				bean.setDomain_id(f.getDomain_id());
				bean.setMdtdata(f.getMdtdata());
				bean.setLoopaddr(f.getLoopaddr());
				bean.setRp(f.getRp());
				// The form value is wrapped in a Boolean object before it is stored.
				bean.setCe_based_qos(new Boolean(f.getCe_based_qos()));	

				// Any exception from the hooks, the update or the commit is caught here, not by
				// the outer SQLException handler, and becomes "error" with jsp.sql.store.error.
				try {

					//-- Custom additional actions before updating the bean
					this.executeGuiUpdate(connection, request, response, bean, f);

					//-- Call the update() method in order to save the object in the Database
					bean.update(connection);

					//-- Custom additional actions after updating the bean
					this.executeGuiPostUpdate(connection, request, response, bean, f);

					// Nothing written by this transaction is permanent until this commit.
					connection.commit();

				} catch (Exception e) {

					if (connection != null) {
						try {
							// Undoes whatever the hooks or update wrote. A failure of the rollback
							// itself is ignored so that the original error is still reported.
							connection.rollback();
						} catch (SQLException ignored) {
						}
					}

					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					// A null exception message is turned into the text "null" before newlines are
					// flattened.
					String eMessage = e.getMessage();
					if (eMessage == null)
						eMessage = "null";
					// Newlines are replaced with spaces so the message fits on one line when it is
					// displayed.
					eMessage = eMessage.replace('\n', ' ');
					request.setAttribute("EXCEPTION_MESSAGE", eMessage);

					return mapping.findForward("error");
				}

				// -------------------------------------
				// Store the ServiceId object as a request attribute.
				// -------------------------------------
				request.setAttribute("ServiceId", "" + bean.getServiceid());
				// Asks the inventory tree to reload so that it shows the edited values.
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

			// Reached for SQLExceptions thrown while connecting, disabling auto-commit or loading
			// the row.
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
			// String.valueOf turns a null message into "null", so replace cannot fail here.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));

			forward = "error";

		} finally {
			// Runs on every return inside the try, including the early error forwards. Errors
			// raised while closing are ignored.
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
	 * Hook called inside the transaction before update; it does nothing here, and if it throws,
	 * the transaction is rolled back.
	 */
	public void executeGuiUpdate(
		Connection connection,
        HttpServletRequest request, HttpServletResponse response,
		L3AccessFlow currentObject, L3AccessFlowForm f)
		throws Exception {}

	/**
	 * Hook called after update but before commit, so its database work is committed or rolled back
	 * along with the update.
	 */
	public void executeGuiPostUpdate(
		Connection connection,
        HttpServletRequest request, HttpServletResponse response,
		L3AccessFlow currentObject, L3AccessFlowForm f)
		throws Exception {}
}
