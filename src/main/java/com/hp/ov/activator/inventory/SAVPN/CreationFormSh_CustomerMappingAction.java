/*
 * Creates an Sh_CustomerMapping bean that pairs an Sh customer id with a customer id taken from
 * the submitted form. It follows the same sequence as the other creation actions: session user
 * check, datasource lookup by the "datasource" parameter, bean population, then storage under
 * "Sh_CustomerMapping" in request and session. The returned forward is "success", "failure" or
 * "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_CustomerMapping;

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

public class CreationFormSh_CustomerMappingAction extends Action implements
		Sh_CustomerMappingConstants {

	public CreationFormSh_CustomerMappingAction() {
		super();
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		// Returns "nullSession" at once when no "user" is in the session.
		if ((request.getSession() == null)
				|| (request.getSession().getAttribute("user") == null)) {
			return (mapping.findForward("nullSession"));
		}

		String send = "failure";
		Connection con = null;

		try {
			Sh_CustomerMappingForm formBean = (Sh_CustomerMappingForm) form;
			// A null form is swapped for a new empty one, so both ids come from its defaults.
			if (formBean == null) {
				formBean = new Sh_CustomerMappingForm();
			}

			getResources(request);

			String datasourceName = request.getParameter("datasource");
			// A name that is absent or "" stops here with "failure" and the empty-datasource
			// message key.
			if ((datasourceName == null) || (datasourceName.equals(""))) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.empty.errorMessage");
				send = "failure";
			} else {

				DataSource _ds = InventoryTreeServlet
						.getDatasource(datasourceName);
				if (_ds != null) {

					// The SQLException caught below can only come from obtaining this connection,
					// which the finally block closes.
					con = _ds.getConnection();

					String sh_customerid_ = (formBean)
							.getSh_customerid();
					String customerid_ = (formBean)
							.getCustomerid();

					Sh_CustomerMapping cmBean = new Sh_CustomerMapping();

					cmBean.setSh_customerid(sh_customerid_);
					cmBean.setCustomerid(customerid_);

					// Published twice under one key: in the request for the immediate forward, and
					// in the session where it replaces any earlier mapping bean.
					request.setAttribute("Sh_CustomerMapping", cmBean);
					request.getSession().setAttribute("Sh_CustomerMapping",
							cmBean);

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
			// Null messages become "null" and each '\n' becomes a space.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace(
					'\n', ' '));
			send = "failure";
		} finally {
			// Any exception from close is discarded.
			try {
				if (con != null)
					con.close();
			} catch (Exception ex) {
			}
		}

		return (mapping.findForward(send));
	}

}
