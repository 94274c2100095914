package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.InterfaceRecovered;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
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
 * Prepares an InterfaceRecovered update page. It loads the stored object by key and lays every
 * non-empty form value over it. The merged values go back into the form, and the object is exposed
 * under "InterfaceRecovered" in both the request and the session.
 */
public class UpdateFormInterfaceRecoveredAction extends Action implements InterfaceRecoveredConstants {
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException, ParseException {

		//** Checks the user session **//
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {
			// Any path that does not reach a found object ends on "failure" unless it returns
			// early.
			String forward_action = "failure";
			Connection db = null;

			String primary_key = null;
			// A non-empty "_pk_" request parameter takes precedence over the key held by the form.
			// An empty string counts as absent.
			String _pk_ = request.getParameter("_pk_");
			if ((_pk_ != null) && !_pk_.equals("")) {
				primary_key = _pk_;
			} //** End of if ((_pk_ != null) && !_pk_.equals("")) **//

			try {
				InterfaceRecoveredForm ifrecForm = (InterfaceRecoveredForm)form;
				getResources(request);

				String datasource = request.getParameter("datasource");
				if ((datasource == null) || datasource.equals("")) {
					forward_action = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward(forward_action);
				}

				DataSource dataSource = InventoryTreeServlet.getDatasource(datasource);
				if (dataSource != null) {
					db = dataSource.getConnection();

					//** Falls back to the key held by the form **//
					if ((primary_key == null) || primary_key.equals("")) {
						// Used only when "_pk_" is missing or empty.
						primary_key = ifrecForm.getSourcetpid();
					} //** End of if ((primary_key == null) || primary_key.equals("")) **//

					//** Searches the requested object in the datastore **//
					InterfaceRecovered interfaceRecovered = null;
					interfaceRecovered = InterfaceRecovered.findByPrimaryKey(db, primary_key);
					// The hash is taken before any form values are merged, so it reflects the
					// object as stored.
					request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(interfaceRecovered)));
					//** End of searching the requested object in the datastore **//

					if (interfaceRecovered != null) {
						String sourcetpid = interfaceRecovered.getSourcetpid();
						String targettpid = interfaceRecovered.getTargettpid();
						int total = interfaceRecovered.getTotal();
						int success = interfaceRecovered.getSuccess();
						int failed = interfaceRecovered.getFailed();

						try {
							// A null or empty form value keeps the stored value, so this form
							// cannot clear a field to empty.
							sourcetpid = ((ifrecForm.getSourcetpid() != null) && !ifrecForm.getSourcetpid().equals("")) ? ifrecForm.getSourcetpid() : sourcetpid;
						} catch (Exception ignore) {} //** End of try **//
						try {
							targettpid = ((ifrecForm.getTargettpid() != null) && !ifrecForm.getTargettpid().equals("")) ? ifrecForm.getTargettpid() : targettpid;
						} catch (Exception ignore) {} //** End of try **//
						try {
							// The parse follows the default locale and stops at the first
							// character it cannot read. For example, "12abc" gives 12 and "3.7"
							// truncates to 3. Text with no leading number throws, is swallowed,
							// and leaves the stored count in place.
							total = ((ifrecForm.getTotal() != null) && !ifrecForm.getTotal().equals("")) ? NumberFormat.getInstance().parse(ifrecForm.getTotal()).intValue() : total;
						} catch (Exception ignore) {} //** End of try **//
						try {
							success = ((ifrecForm.getSuccess() != null) && !ifrecForm.getSuccess().equals("")) ? NumberFormat.getInstance().parse(ifrecForm.getSuccess()).intValue() : success;
						} catch (Exception ignore) {} //** End of try **//
						try {
							failed = ((ifrecForm.getFailed() != null) && !ifrecForm.getFailed().equals("")) ? NumberFormat.getInstance().parse(ifrecForm.getFailed()).intValue() : failed;
						} catch (Exception ignore) {} //** End of try **//

						interfaceRecovered.setSourcetpid(sourcetpid);
						if (sourcetpid != null) {
							ifrecForm.setSourcetpid("" + sourcetpid);
						} //** End of if (sourcetpid != null) **//
						else {
							ifrecForm.setSourcetpid(null);
						} //** End of else **//

						interfaceRecovered.setTargettpid(targettpid);
						if (targettpid != null) {
							ifrecForm.setTargettpid("" + targettpid);
						} //** End of if (targettpid != null) **//
						else {
							ifrecForm.setTargettpid(null);
						} //** End of else **//

						interfaceRecovered.setTotal(total);
						// The form gets the parsed number back, so "12abc" is redisplayed as "12".
						ifrecForm.setTotal("" + total);

						interfaceRecovered.setSuccess(success);
						ifrecForm.setSuccess("" + success);

						interfaceRecovered.setFailed(failed);
						ifrecForm.setFailed("" + failed);

						request.setAttribute("InterfaceRecovered", interfaceRecovered);
						// Also kept in the session under the same name, so later requests can
						// reach the merged object.
						request.getSession().setAttribute("InterfaceRecovered", interfaceRecovered);

						forward_action = "success";
					} //** End of if (interfaceRecovered != null) **//
					else {
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
						// Returns directly, but the finally block still closes the connection.
						return mapping.findForward("not-found");
					} //** End of else **//
				} //** End of if (dataSource != null) **//
				else {
					forward_action = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				} //** End of else **//
			} catch (SQLException e) {
				forward_action = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// Newlines are flattened so the message stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
			} finally {
				// A failure while closing is ignored so it cannot replace the forward already
				// chosen.
				try {
				if (db != null) {
					db.close();
				} //** End of if (db != null) **//
				} catch (Exception ignore) {} //** End of try **//
			} //** End of finally **//

			return mapping.findForward(forward_action);
		}
		else {
			//** User session is missing, do nothing **//
			return mapping.findForward("nullSession");
		} //** End of else **//
	} //** End of execute(ActionMapping, ActionForm, HttpServletRequest, HttpServletResponse) **//
} //** End of class UpdateFormInterfaceRecoveredAction **//
