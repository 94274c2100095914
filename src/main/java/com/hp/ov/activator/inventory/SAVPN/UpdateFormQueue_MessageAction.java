/*
 * Builds the edit view for one queued message by reading its stored row and applying any non-empty
 * values submitted in the form. The message id comes from the "_pk_" parameter, or from the form
 * if that parameter is missing. Each of the six text fields prefers the form value and keeps the
 * database value when the form value is null, empty or throws. The merged result is copied back
 * into both the Queue_Message object and the form, and the object is stored in the request and the
 * session. Every error path sets error attributes and a forward, and the connection is closed in
 * finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Queue_Message;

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
 * <p>
 * Performs the search which forwards to the select form with the appropriate
 * page information loaded.
 * </p>
 */
public class UpdateFormQueue_MessageAction extends Action implements
		Queue_MessageConstants {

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
		// Checks for a logged-in session first; without a "user" attribute the action ends here
		// with "nullSession".
		if (request.getSession() == null
				|| request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");

		}
		String forward = "failure";
		Connection con = null;

		String _pk_ = request.getParameter("_pk_");
		try {

			Queue_MessageForm frm = (Queue_MessageForm) form;
			getResources(request);

			String datasource = request.getParameter("datasource");
			// Rejects an empty data source name before any lookup; nothing has been opened yet, so
			// returning directly needs no cleanup.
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
				// The form's message id is used as the key only when the request does not carry a
				// non-empty "_pk_".
				if (_pk_ == null || _pk_.equals(""))
					_pk_ = frm.getMessageid();

				Queue_Message obj = Queue_Message.findByPrimaryKey(con, _pk_);

				// Stored as a string attribute before the not-found check, so it is set whether or
				// not a row was found.
				request.setAttribute("__HASH_CODE", String
						.valueOf(ActivatorUtils.calculateHashValue(obj)));

				// Set a message indicating the item was not found
				if (obj == null) {
					request
							.setAttribute("ERROR_ACTION", request
									.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"jsp.sql.notfound.error");
					// Returns from inside the try block; the finally block still closes the
					// connection opened above.
					return mapping.findForward("not-found");
				}

				// The database values are kept so each form field can fall back to them.
				String _messageid_hold = obj.getMessageid();
				String _queuename_hold = obj.getQueuename();
				String _messagestate_hold = obj.getMessagestate();
				String _destination_hold = obj.getDestination();
				String _messagename_hold = obj.getMessagename();
				String _message_hold = obj.getMessage();

				String _messageid_;
				String _queuename_;
				String _messagestate_;
				String _destination_;
				String _messagename_;
				String _message_;

				// Same merge rule for all six fields: for example, a form message state of null
				// with a stored "NEW" yields "NEW", while "DONE" in the form yields "DONE".
				try {
					_messageid_ = frm.getMessageid() == null
							|| frm.getMessageid().equals("") ? _messageid_hold
							: frm.getMessageid();

				} catch (Exception e) {
					_messageid_ = _messageid_hold;
				}

				try {
					_queuename_ = frm.getQueuename() == null
							|| frm.getQueuename().equals("") ? _queuename_hold
							: frm.getQueuename();

				} catch (Exception e) {
					_queuename_ = _queuename_hold;
				}

				try {
					_messagestate_ = frm.getMessagestate() == null
							|| frm.getMessagestate().equals("") ? _messagestate_hold
							: frm.getMessagestate();

				} catch (Exception e) {
					_messagestate_ = _messagestate_hold;
				}

				try {
					_destination_ = frm.getDestination() == null
							|| frm.getDestination().equals("") ? _destination_hold
							: frm.getDestination();

				} catch (Exception e) {
					_destination_ = _destination_hold;
				}

				try {
					_messagename_ = frm.getMessagename() == null
							|| frm.getMessagename().equals("") ? _messagename_hold
							: frm.getMessagename();

				} catch (Exception e) {
					_messagename_ = _messagename_hold;
				}

				try {
					_message_ = frm.getMessage() == null
							|| frm.getMessage().equals("") ? _message_hold
							: frm.getMessage();

				} catch (Exception e) {
					_message_ = _message_hold;
				}

				// Each merged value is written to both the object and the form, keeping the two in
				// step; null stays null on the form.
				obj.setMessageid(_messageid_);

				if (_messageid_ != null)
					frm.setMessageid("" + _messageid_);
				else {
					frm.setMessageid(null);
				}
				obj.setQueuename(_queuename_);

				if (_queuename_ != null)
					frm.setQueuename("" + _queuename_);
				else {
					frm.setQueuename(null);
				}
				obj.setMessagestate(_messagestate_);

				if (_messagestate_ != null)
					frm.setMessagestate("" + _messagestate_);
				else {
					frm.setMessagestate(null);
				}
				obj.setDestination(_destination_);

				if (_destination_ != null)
					frm.setDestination("" + _destination_);
				else {
					frm.setDestination(null);
				}
				obj.setMessagename(_messagename_);

				if (_messagename_ != null)
					frm.setMessagename("" + _messagename_);
				else {
					frm.setMessagename(null);
				}
				obj.setMessage(_message_);

				if (_message_ != null)
					frm.setMessage("" + _message_);
				else {
					frm.setMessage(null);
				}

				// The merged object is stored under the same key in the request and the session.
				request.setAttribute("Queue_Message", obj);
				request.getSession().setAttribute("Queue_Message", obj);

				forward = "success";
			} else {
				// Reached when the data source name does not resolve; this failure gets its own
				// message key, unlike the empty-name case.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.not_found_in_session.errorMessage");
				forward = "failure";
			}

		} catch (SQLException s) {
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// Newlines in the SQL error message become spaces, and a null message is rendered as
			// "null".
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(s.getMessage()).replace(
					'\n', ' '));
			forward = "failure";

		} finally {
			// Closes the connection on every path once it is opened; exceptions from close are
			// swallowed so the selected forward is still returned.
			try {
				if (con != null)
					con.close();

			} catch (Exception e) {
			}

		}
		// Returns "success" only after a record was found and merged; otherwise it returns
		// "failure".
		return mapping.findForward(forward);

	}

}
