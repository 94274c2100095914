/*
 * Builds an Sh_Customer bean from the submitted customer form for the next page of a creation
 * flow. Once the session user and the datasource name pass their checks and the datasource
 * resolves, it copies the id, name, marker, upload status and primary key onto the bean and stores
 * it under "Sh_Customer" in the request and the session. The forward name ("success", "failure" or
 * "nullSession") carries the outcome.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Customer;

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

public class CreationFormSh_CustomerAction extends Action implements
		Sh_CustomerConstants {

	public CreationFormSh_CustomerAction() {
		super();
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		// Nothing else runs without a "user" session attribute.
		if ((request.getSession() == null)
				|| (request.getSession().getAttribute("user") == null)) {
			return (mapping.findForward("nullSession"));
		}

		String send = "failure";
		Connection con = null;

		try {
			Sh_CustomerForm formBean = (Sh_CustomerForm) form;
			// With no form, a blank one is used, so the bean gets that form's default values.
			if (formBean == null) {
				formBean = new Sh_CustomerForm();
			}

			getResources(request);

			String datasourceName = request.getParameter("datasource");
			// Both a missing and an empty parameter lead to the "datasource.empty.errorMessage"
			// key.
			if ((datasourceName == null) || (datasourceName.equals(""))) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.empty.errorMessage");
				send = "failure";
			} else {

				DataSource _ds = InventoryTreeServlet
						.getDatasource(datasourceName);
				if (_ds != null) {

					// Only this call can raise the SQLException handled below; the connection is
					// closed in finally.
					con = _ds.getConnection();

					String customerid_ = (formBean)
							.getCustomerid();
					String customername_ = (formBean)
							.getCustomername();
					String marker_ = formBean.getMarker();
					String uploadstatus_ = (formBean)
							.getUploadstatus();
					String dbprimarykey_ = (formBean)
							.getDbprimarykey();

					Sh_Customer cBean = new Sh_Customer();

					cBean.setCustomerid(customerid_);
					cBean.setCustomername(customername_);
					cBean.setMarker(marker_);
					cBean.setUploadstatus(uploadstatus_);
					cBean.setDbprimarykey(dbprimarykey_);

					// The same bean goes into the request for this forward and into the session
					// for later requests.
					request.setAttribute("Sh_Customer", cBean);
					request.getSession().setAttribute("Sh_Customer", cBean);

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
			// A null message becomes "null", and line breaks become spaces so the text stays on
			// one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace(
					'\n', ' '));
			send = "failure";
		} finally {
			try {
				// Close failures are ignored and leave send unchanged.
				if (con != null)
					con.close();
			} catch (Exception ex) {
			}
		}

		return (mapping.findForward(send));
	}

}
