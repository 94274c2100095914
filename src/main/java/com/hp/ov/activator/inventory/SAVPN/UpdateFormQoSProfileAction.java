/*
 * Loads one QoS profile row for an edit form and merges it with the values the user submitted. It
 * reads the key from the request or the form, looks the row up through the named data source, and
 * takes each of the ten fields from the form unless that field is null or empty. The merged values
 * are written into both the inventory object and the form. The object is then placed in the
 * request and the session under the same key. Every failure path sets error attributes and chooses
 * a named forward, and the connection is closed on every exit after it is opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.QoSProfile;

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
public class UpdateFormQoSProfileAction extends Action implements
		QoSProfileConstants {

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
		// Requests without a "user" attribute in the session go straight to the "nullSession"
		// forward, before any parameter is read or any connection is opened.
		if (request.getSession() == null
				|| request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");

		}
		// Defaults to "failure", so any path that does not reach the success assignment falls
		// through to the failure forward.
		String forward = "failure";
		Connection con = null;

		// The key comes from the request parameter first and from the form only if the parameter
		// is missing or empty, so a stale form value cannot override an explicit key.
		String _pk_ = request.getParameter("_pk_");
		try {

			QoSProfileForm frm = (QoSProfileForm) form;
			getResources(request);

			String datasource = request.getParameter("datasource");
			// A missing or empty data source name returns at once; no connection has been opened
			// yet, so the finally block has nothing to close.
			if (datasource == null || datasource.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.empty.errorMessage");
				return mapping.findForward(forward);
			}
			DataSource ds = InventoryTreeServlet.getDatasource(datasource);

			// A name that resolves to no data source is reported with its own message key, which
			// keeps it distinct from the empty-name case above.
			if (ds != null) {
				con = ds.getConnection();
				// Falls back to the profile name held in the form, for example when the form is
				// posted back without a "_pk_" parameter.
				if (_pk_ == null || _pk_.equals(""))
					_pk_ = frm.getQosprofilename();

				QoSProfile obj = QoSProfile.findByPrimaryKey(con, _pk_);

				// The hash attribute is set before the not-found check, so it is present on both
				// the found and not-found paths.
				request.setAttribute("__HASH_CODE", String
						.valueOf(ActivatorUtils.calculateHashValue(obj)));

				// Set a message indicating the item was not found
				if (obj == null) {
					request
							.setAttribute("ERROR_ACTION", request
									.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"jsp.sql.notfound.error");
					// This return happens inside the try block, so the finally block still closes
					// the open connection.
					return mapping.findForward("not-found");
				}

				// Stored values are captured first, so each form field can fall back to the value
				// read from the database.
				String _customerid_hold = obj.getCustomerid();
				String _qosprofilename_hold = obj.getQosprofilename();
				String _prefix_hold = obj.getPrefix();
				String _layer_hold = obj.getLayer();
				String _peqosprofilename_hold = obj.getPeqosprofilename();
				String _profilename_in_hold = obj.getProfilename_in();
				String _profilename_out_hold = obj.getProfilename_out();
				String _compliant_hold = obj.getCompliant();
				String _description_hold = obj.getDescription();
				String _addressfamily_hold = obj.getAddressfamily();

				String _customerid_;
				String _qosprofilename_;
				String _prefix_;
				String _layer_;
				String _peqosprofilename_;
				String _profilename_in_;
				String _profilename_out_;
				String _compliant_;
				String _description_;
				String _addressfamily_;

				// Merge rule for every field below: a non-empty form value wins, and null, "" or
				// any exception from the getter keeps the stored value. For example, a form
				// customer id of "" with a stored "C1" gives "C1", while a form value of "C2"
				// gives "C2".
				try {
					_customerid_ = frm.getCustomerid() == null || frm
							.getCustomerid().equals("") ? _customerid_hold : frm
							.getCustomerid();

				} catch (Exception e) {
					_customerid_ = _customerid_hold;
				}

				try {
					_qosprofilename_ = frm.getQosprofilename() == null
							|| frm.getQosprofilename().equals("") ? _qosprofilename_hold
							: frm.getQosprofilename();

				} catch (Exception e) {
					_qosprofilename_ = _qosprofilename_hold;
				}

				try {
					_prefix_ = frm.getPrefix() == null
							|| frm.getPrefix().equals("") ? _prefix_hold : frm
							.getPrefix();

				} catch (Exception e) {
					_prefix_ = _prefix_hold;
				}

				try {
					_layer_ = frm.getLayer() == null || frm
							.getLayer().equals("") ? _layer_hold : frm
							.getLayer();

				} catch (Exception e) {
					_layer_ = _layer_hold;
				}

				try {
					_peqosprofilename_ = frm.getPeqosprofilename() == null
							|| frm.getPeqosprofilename().equals("") ? _peqosprofilename_hold
							: frm.getPeqosprofilename();

				} catch (Exception e) {
					_peqosprofilename_ = _peqosprofilename_hold;
				}

				try {
					_profilename_in_ = frm.getProfilename_in() == null
							|| frm.getProfilename_in().equals("") ? _profilename_in_hold
							: frm.getProfilename_in();

				} catch (Exception e) {
					_profilename_in_ = _profilename_in_hold;
				}

				try {
					_profilename_out_ = frm.getProfilename_out() == null
							|| frm.getProfilename_out().equals("") ? _profilename_out_hold
							: frm.getProfilename_out();

				} catch (Exception e) {
					_profilename_out_ = _profilename_out_hold;
				}

				try {
					_compliant_ = frm.getCompliant() == null
							|| frm.getCompliant().equals("") ? _compliant_hold
							: frm.getCompliant();

				} catch (Exception e) {
					_compliant_ = _compliant_hold;
				}

				try {
					_description_ = frm.getDescription() == null
							|| frm.getDescription().equals("") ? _description_hold
							: frm.getDescription();

				} catch (Exception e) {
					_description_ = _description_hold;
				}

				try {
					_addressfamily_ = frm.getAddressfamily() == null
							|| frm.getAddressfamily().equals("") ? _addressfamily_hold
							: frm.getAddressfamily();

				} catch (Exception e) {
					_addressfamily_ = _addressfamily_hold;
				}

				// The object and the form each receive the same merged value, so the page shows
				// exactly what the object now holds.
				obj.setCustomerid(_customerid_);

				// Concatenating with "" leaves the text unchanged; a null value is passed to the
				// form as null rather than becoming the string "null".
				if (_customerid_ != null)
					frm.setCustomerid("" + _customerid_);
				else {
					frm.setCustomerid(null);
				}
				obj.setQosprofilename(_qosprofilename_);

				if (_qosprofilename_ != null)
					frm.setQosprofilename("" + _qosprofilename_);
				else {
					frm.setQosprofilename(null);
				}
				obj.setPrefix(_prefix_);

				if (_prefix_ != null)
					frm.setPrefix("" + _prefix_);
				else {
					frm.setPrefix(null);
				}
				obj.setLayer(_layer_);

				if (_layer_ != null)
					frm.setLayer("" + _layer_);
				else {
					frm.setLayer(null);
				}
				obj.setPeqosprofilename(_peqosprofilename_);

				if (_peqosprofilename_ != null)
					frm.setPeqosprofilename("" + _peqosprofilename_);
				else {
					frm.setPeqosprofilename(null);
				}
				obj.setProfilename_in(_profilename_in_);

				if (_profilename_in_ != null)
					frm.setProfilename_in("" + _profilename_in_);
				else {
					frm.setProfilename_in(null);
				}
				obj.setProfilename_out(_profilename_out_);

				if (_profilename_out_ != null)
					frm.setProfilename_out("" + _profilename_out_);
				else {
					frm.setProfilename_out(null);
				}
				obj.setCompliant(_compliant_);

				if (_compliant_ != null)
					frm.setCompliant("" + _compliant_);
				else {
					frm.setCompliant(null);
				}
				obj.setDescription(_description_);

				if (_description_ != null)
					frm.setDescription("" + _description_);
				else {
					frm.setDescription(null);
				}
				obj.setAddressfamily(_addressfamily_);

				if (_addressfamily_ != null)
					frm.setAddressfamily("" + _addressfamily_);
				else {
					frm.setAddressfamily(null);
				}

				// The merged object is stored in both scopes under the same key, so it is still
				// available after this request ends.
				request.setAttribute("QoSProfile", obj);
				request.getSession().setAttribute("QoSProfile", obj);

				forward = "success";
			} else {
				// Reached when a data source name was given but no data source was found for it.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.not_found_in_session.errorMessage");
				forward = "failure";
			}

		} catch (SQLException s) {
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// Line breaks in the driver message are replaced with spaces so it displays on one
			// line; String.valueOf turns a null message into "null" instead of throwing.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(s.getMessage()).replace(
					'\n', ' '));
			forward = "failure";

		} finally {
			// Runs on every exit after the try starts, including the early returns; a failure
			// while closing is ignored so it cannot replace the chosen forward.
			try {
				if (con != null)
					con.close();

			} catch (Exception e) {
			}

		}
		// Returns "success" only when the object was found and merged, and "failure" otherwise.
		return mapping.findForward(forward);

	}

}
