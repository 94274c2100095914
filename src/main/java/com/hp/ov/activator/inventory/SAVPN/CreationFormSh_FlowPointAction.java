/*
 * Prepares an Sh_FlowPoint bean from the submitted flow point form, carrying its termination
 * point, attachment, inbound and outbound QoS profiles and rate limits, marker, upload status and
 * primary key. After the "user" session check and a successful lookup of the datasource named by
 * the request parameter, it fills the bean and stores it under "Sh_FlowPoint" in the request and
 * the session. Errors set ERROR_ACTION and ERROR_MESSAGE (plus EXCEPTION_MESSAGE for SQL failures)
 * and forward to "failure".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_FlowPoint;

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

public class CreationFormSh_FlowPointAction extends Action implements
		Sh_FlowPointConstants {

	public CreationFormSh_FlowPointAction() {
		super();
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		// Checked first, so an unauthenticated request never reaches the datasource lookup.
		if ((request.getSession() == null)
				|| (request.getSession().getAttribute("user") == null)) {
			return (mapping.findForward("nullSession"));
		}

		String send = "failure";
		Connection con = null;

		try {

			Sh_FlowPointForm formBean = (Sh_FlowPointForm) form;
			// With no form bound, an empty form supplies the values, so the bean is still built.
			if (formBean == null) {
				formBean = new Sh_FlowPointForm();
			}

			getResources(request);

			String datasourceName = request.getParameter("datasource");
			// Missing and blank datasource names fail alike, and the request URI is recorded as
			// the failing action.
			if ((datasourceName == null) || (datasourceName.equals(""))) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.empty.errorMessage");
				send = "failure";
			} else {

				DataSource _ds = InventoryTreeServlet
						.getDatasource(datasourceName);
				if (_ds != null) {

					// Getting this connection is what can throw SQLException; it is released in
					// finally.
					con = _ds.getConnection();

					// Each value, rate limits included, is passed to the bean as the form supplies
					// it, with no parsing or validation here.
					String terminationpointid_ = (formBean)
							.getTerminationpointid();
					String attachmentid_ = (formBean)
							.getAttachmentid();
					String qosprofile_in_ = (formBean)
							.getQosprofile_in();
					String qosprofile_out_ = (formBean)
							.getQosprofile_out();
					String ratelimit_in_ = (formBean)
							.getRatelimit_in();
					String ratelimit_out_ = (formBean)
							.getRatelimit_out();
					String marker_ = formBean.getMarker();
					String uploadstatus_ = (formBean)
							.getUploadstatus();
					String dbprimarykey_ = (formBean)
							.getDbprimarykey();

					Sh_FlowPoint fpBean = new Sh_FlowPoint();

					fpBean.setTerminationpointid(terminationpointid_);
					fpBean.setAttachmentid(attachmentid_);
					fpBean.setQosprofile_in(qosprofile_in_);
					fpBean.setQosprofile_out(qosprofile_out_);
					fpBean.setRatelimit_in(ratelimit_in_);
					fpBean.setRatelimit_out(ratelimit_out_);
					fpBean.setMarker(marker_);
					fpBean.setUploadstatus(uploadstatus_);
					fpBean.setDbprimarykey(dbprimarykey_);

					// The request attribute feeds this forward; the session attribute keeps the
					// same bean for later requests and overwrites a previous "Sh_FlowPoint".
					request.setAttribute("Sh_FlowPoint", fpBean);
					request.getSession().setAttribute("Sh_FlowPoint", fpBean);

					send = "success";

				} else {
					request.setAttribute("ERROR_ACTION", request
							.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"datasource.not_found_in_session.errorMessage");
					send = "failure";
				}
			}

		} catch (SQLException e) {
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf guards a null message, and newlines are flattened so "x\ny" is stored
			// as "x y".
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace(
					'\n', ' '));
			send = "failure";
		} finally {
			// Exceptions from close are swallowed, so the forward already chosen stands.
			try {
				if (con != null)
					con.close();
			} catch (Exception ex) {
			}
		}

		return (mapping.findForward(send));
	}

}
