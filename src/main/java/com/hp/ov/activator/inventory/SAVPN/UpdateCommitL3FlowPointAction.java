/*
 * Saves edits from a form to an existing L3FlowPoint row, using the same steps as the other
 * update-commit actions: session check, DataSource lookup, transactional connection, load by key,
 * hash comparison, copy form fields, hooks plus update, then commit. Most form fields are copied
 * as they are, but maximum_prefix, priority and vrrp_group_id are text that is parsed into
 * integers, and boolean flags are wrapped in Boolean objects. The outcome is given by the forward
 * name and ERROR_* request attributes, and the finally block closes the connection.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.L3FlowPoint;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action for the L3 flow point edit form, based on UpdateCommitFlowPointAction.
 */
public class UpdateCommitL3FlowPointAction
	extends UpdateCommitFlowPointAction
	implements L3FlowPointConstants {

	public UpdateCommitL3FlowPointAction() {
		super();
	}

	/**
	 * A ParseException from the number fields is not an SQLException, so it leaves this method
	 * without the error attributes being set; the connection is still closed by finally.
	 */
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception {

		// A session that has no "user" attribute goes to "nullSession" before any database work.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}

		String forward = "failure";
		Connection connection = null;
		// When _pk_ is missing or empty, the form's termination point id is used as the key.
		String pkey = request.getParameter("_pk_");
		// Client copy of the row hash, checked below against the hash of the current row.
		String hashCode = request.getParameter("__HASH_CODE");

		try {
			L3FlowPointForm f = (L3FlowPointForm)form;
			getResources(request);

			// -----------------------------------------------------------
			// Retrieving the DataSource object by name
			// -----------------------------------------------------------
			String dsName = request.getParameter("datasource");
			// An empty datasource name ends the request with "failure" before any connection
			// exists.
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
			// Auto-commit is turned off so the hooks and the update share one transaction.
			connection.setAutoCommit(false);

			// -----------------------------------------------------------
			// Retrieve the L3FlowPoint by primary key
			// -----------------------------------------------------------
			if ((pkey == null) || (pkey.equals(""))) {
				pkey = f.getTerminationpointid();
			}

			L3FlowPoint bean = L3FlowPoint.findByPrimaryKey(connection, pkey);
			// Both hashes come from the same loaded bean; when the bean is null the comparison
			// below is skipped and the "not-found" branch handles it.
			int oldHashCode = ActivatorUtils.calculateHashValue(bean);
			int newHashCode = ActivatorUtils.calculateHashValue(bean);
				// -----------------------------------------------------------
				// Hash Value Validation
				// -----------------------------------------------------------
			if( bean != null && (Integer.parseInt(hashCode) != oldHashCode) && (Integer.parseInt(hashCode) != newHashCode) ) {
				// The row hash changed since the client read it, so nothing is written and the
				// request goes to "error".
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
				return mapping.findForward("error");
			}

			
			if (bean != null) {
				// -----------------------------------------------------------
				// Setting the values on the row object
				// -----------------------------------------------------------
				bean.setTerminationpointid(f.getTerminationpointid());
				bean.setAttachmentid(f.getAttachmentid());
				bean.setVrfname(f.getVrfname());
				bean.setPe_interfaceip(f.getPe_interfaceip());
				bean.setPe_interfacesecondaryip(f.getPe_interfacesecondaryip());
				bean.setCe_interfaceip(f.getCe_interfaceip());
				bean.setCe_interfacesecondaryip(f.getCe_interfacesecondaryip());
				bean.setProtocol(f.getProtocol());
				bean.setOspf_id(f.getOspf_id());
				bean.setRip_id(f.getRip_id());
				// A null or empty value is stored as 0. Otherwise the value is parsed with the
				// default locale's NumberFormat and truncated by intValue: for example "12" gives
				// 12 and "3.7" gives 3, and in an English locale "1,500" gives 1500.
				if ((f.getMaximum_prefix() != null) && (!f.getMaximum_prefix().equals(""))) {
					bean.setMaximum_prefix(NumberFormat.getInstance().parse(f.getMaximum_prefix()).intValue());
				} else {
					bean.setMaximum_prefix(0);
				}
				bean.setStaticroutes(f.getStaticroutes());
				// Both boolean flags are wrapped in Boolean objects before they are stored.
				bean.setSoo_configured(new Boolean(f.getSoo_configured()));	
				bean.setRatelimit_in(f.getRatelimit_in());
				bean.setQosprofile_in(f.getQosprofile_in());
				bean.setRatelimit_out(f.getRatelimit_out());
				bean.setQosprofile_out(f.getQosprofile_out());
				bean.setQoschildenabled(new Boolean(f.getQoschildenabled()));	
				bean.setMcar(f.getMcar());
				bean.setMcos(f.getMcos());
				bean.setLoopbackid(f.getLoopbackid());
				bean.setMaster(f.getMaster());
				// Same rule as maximum_prefix: an empty value becomes 0, otherwise the text is
				// parsed by locale and truncated to an int.
				if ((f.getPriority() != null) && (!f.getPriority().equals(""))) {
					bean.setPriority(NumberFormat.getInstance().parse(f.getPriority()).intValue());
				} else {
					bean.setPriority(0);
				}
				// VRRP group id follows the same empty-to-0 and locale-parse rule.
				if ((f.getVrrp_group_id() != null) && (!f.getVrrp_group_id().equals(""))) {
					bean.setVrrp_group_id(NumberFormat.getInstance().parse(f.getVrrp_group_id()).intValue());
				} else {
					bean.setVrrp_group_id(0);
				}
				bean.setUsagemode(f.getUsagemode());

				// Exceptions from the hooks, the update or the commit are handled here, with a
				// rollback and jsp.sql.store.error.
				try {

					//-- Custom additional actions before updating the bean
					this.executeGuiUpdate(connection, request, response, bean, f);

					//-- Call the update() method in order to save the object in the Database
					bean.update(connection);

					//-- Custom additional actions after updating the bean
					this.executeGuiPostUpdate(connection, request, response, bean, f);

					// The only point where this request's changes become permanent.
					connection.commit();

				} catch (Exception e) {

					if (connection != null) {
						try {
							// A failed rollback is ignored so that the original exception message
							// is still reported.
							connection.rollback();
						} catch (SQLException ignored) {
						}
					}

					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
					// A null message becomes "null"; newlines become spaces.
					String eMessage = e.getMessage();
					if (eMessage == null)
						eMessage = "null";
					eMessage = eMessage.replace('\n', ' ');
					request.setAttribute("EXCEPTION_MESSAGE", eMessage);

					return mapping.findForward("error");
				}

				// -------------------------------------
				// Store the TerminationPointId object as a request attribute.
				// -------------------------------------
				request.setAttribute("TerminationPointId", "" + bean.getTerminationpointid());
				// Tells the inventory tree to reload.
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

			// Reached for SQLExceptions thrown during connection setup or while loading the row.
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));

			forward = "error";

		} finally {
			// Closes the connection on every exit from the try; errors raised while closing are
			// ignored.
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
	 * Pre-update hook run inside the transaction; it is empty here, and if it throws, the update
	 * is rolled back.
	 */
	public void executeGuiUpdate(
		Connection connection,
        HttpServletRequest request, HttpServletResponse response,
		L3FlowPoint currentObject, L3FlowPointForm f)
		throws Exception {}

	/**
	 * Post-update hook that runs before commit, so its writes are committed or rolled back
	 * together with the row update.
	 */
	public void executeGuiPostUpdate(
		Connection connection,
        HttpServletRequest request, HttpServletResponse response,
		L3FlowPoint currentObject, L3FlowPointForm f)
		throws Exception {}
}
