/*
 * Prepares the edit form for one queue record by merging what the user submitted over the row
 * stored in the database. The record is looked up by a key from the request, or by the form's name
 * field if that key is absent. Each text field keeps its stored value when the form value is null
 * or empty, and the numeric sleep time is parsed from the form text with the same fallback. The
 * merged values go into both the Queue object and the form, and the object is then stored in the
 * request and the session. Errors set message attributes and return a named forward, and the
 * connection is closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Queue;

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
 * <p>
 * Performs the search which forwards to the select form with the appropriate
 * page information loaded.
 * </p>
 */
public class UpdateFormQueueAction extends Action implements QueueConstants {

	/**
	 * Overrides the execute method of the Action class
	 * 
	 * @param mapping
	 *            The ActionMapping used to select this instance.
	 * @param form
	 *            The ActionForm bean for this request (if any).
	 * @param request
	 *            The HTTP request we are processing.
	 * @param response
	 *            The HTTP response we are creating.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {
		// Without a logged-in "user" in the session, the action stops before touching the
		// database.
		if (request.getSession() == null
				|| request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");

		}
		String forward = "failure";
		Connection con = null;

		String _pk_ = request.getParameter("_pk_");
		try {

			QueueForm frm = (QueueForm) form;
			getResources(request);

			String datasource = request.getParameter("datasource");
			if (datasource == null || datasource.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.empty.errorMessage");
				return mapping.findForward(forward);
			}
			DataSource ds = InventoryTreeServlet.getDatasource(datasource);

			if (ds != null) {
				con = ds.getConnection();
				// When "_pk_" is absent or empty, the queue name from the form is used as the
				// lookup key.
				if (_pk_ == null || _pk_.equals(""))
					_pk_ = frm.getName();

				Queue obj = Queue.findByPrimaryKey(con, _pk_);

				// Set before the null check below, so this attribute exists even on the not-found
				// path.
				request.setAttribute("__HASH_CODE", String
						.valueOf(ActivatorUtils.calculateHashValue(obj)));

				// Set a message indicating the item was not found
				if (obj == null) {
					request
							.setAttribute("ERROR_ACTION", request
									.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"jsp.sql.notfound.error");
					return mapping.findForward("not-found");
				}

				// Stored values taken from the database row; each one is the fallback for its form
				// field.
				String _name_hold = obj.getName();
				String _type_hold = obj.getType();
				String _state_hold = obj.getState();
				String _emailserver_hold = obj.getEmailserver();
				String _nb_service_hold = obj.getNb_service();
				int _sleeptime_hold = obj.getSleeptime();

				String _name_;
				String _type_;
				String _state_;
				String _emailserver_;
				String _nb_service_;
				int _sleeptime_;

				// The form value is used unless it is null or "", and any exception from the
				// getter also keeps the stored value.
				try {
					_name_ = frm.getName() == null
							|| frm.getName().equals("") ? _name_hold : frm
							.getName();

				} catch (Exception e) {
					_name_ = _name_hold;
				}

				try {
					_type_ = frm.getType() == null
							|| frm.getType().equals("") ? _type_hold : frm
							.getType();

				} catch (Exception e) {
					_type_ = _type_hold;
				}

				try {
					_state_ = frm.getState() == null
							|| frm.getState().equals("") ? _state_hold : frm
							.getState();

				} catch (Exception e) {
					_state_ = _state_hold;
				}

				try {
					_emailserver_ = frm.getEmailserver() == null
							|| frm.getEmailserver().equals("") ? _emailserver_hold
							: frm.getEmailserver();

				} catch (Exception e) {
					_emailserver_ = _emailserver_hold;
				}

				try {
					_nb_service_ = frm.getNb_service() == null
							|| frm.getNb_service().equals("") ? _nb_service_hold
							: frm.getNb_service();

				} catch (Exception e) {
					_nb_service_ = _nb_service_hold;
				}

				// The form text is parsed with the default locale's NumberFormat and truncated by
				// intValue. For example, "2.7" gives 2, "" keeps the stored value, and text that
				// cannot be parsed from its start raises ParseException, which the catch turns
				// into the stored value.
				try {
					_sleeptime_ = (frm.getSleeptime() == null
							|| frm.getSleeptime().equals("") ? _sleeptime_hold
							: NumberFormat.getInstance().parse(
									frm.getSleeptime()).intValue());

				} catch (Exception e) {
					_sleeptime_ = _sleeptime_hold;
				}

				obj.setName(_name_);

				if (_name_ != null)
					frm.setName("" + _name_);
				else {
					frm.setName(null);
				}
				obj.setType(_type_);

				if (_type_ != null)
					frm.setType("" + _type_);
				else {
					frm.setType(null);
				}
				obj.setState(_state_);

				if (_state_ != null)
					frm.setState("" + _state_);
				else {
					frm.setState(null);
				}
				obj.setEmailserver(_emailserver_);

				if (_emailserver_ != null)
					frm.setEmailserver("" + _emailserver_);
				else {
					frm.setEmailserver(null);
				}
				obj.setNb_service(_nb_service_);

				if (_nb_service_ != null)
					frm.setNb_service("" + _nb_service_);
				else {
					frm.setNb_service(null);
				}
				obj.setSleeptime(_sleeptime_);

				// Sleep time is an int and can never be null, so unlike the text fields the form
				// always gets its decimal string, for example "30".
				frm.setSleeptime("" + _sleeptime_);

				request.setAttribute("Queue", obj);
				// The merged object is stored in both scopes under the same key "Queue".
				request.getSession().setAttribute("Queue", obj);

				forward = "success";
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.not_found_in_session.errorMessage");
				forward = "failure";
			}

		} catch (SQLException s) {
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// Line breaks in the driver message are flattened to spaces for single-line display,
			// and a null message becomes "null".
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(s.getMessage()).replace(
					'\n', ' '));
			forward = "failure";

		} finally {
			// Also closes the connection opened before the not-found return; a failure while
			// closing is deliberately ignored.
			try {
				if (con != null)
					con.close();

			} catch (Exception e) {
			}

		}
		return mapping.findForward(forward);

	}

}
