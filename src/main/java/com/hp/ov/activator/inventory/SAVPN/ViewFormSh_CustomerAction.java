/*
 * Struts action that loads one customer record by customer id and exposes it to the view page as
 * request attribute "Sh_Customer". It checks for a logged-in session, resolves the datasource
 * named by the "datasource" parameter through InventoryTreeServlet, opens a connection and looks
 * the customer up. Errors set ERROR_ACTION and ERROR_MESSAGE and forward to "failure" or
 * "not-found", and the finally block closes the connection once one has been obtained.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_Customer;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Extends the Struts Action base class directly, so getResources below is the Struts method.
 */
public class ViewFormSh_CustomerAction extends Action
    implements Sh_CustomerConstants {

	public ViewFormSh_CustomerAction() {
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		// A missing session or "user" attribute skips all work and returns "nullSession" from the
		// else branch.
		if (request.getSession() != null
				&& request.getSession().getAttribute("user") != null) {
			String nextPage = "failure";
			Connection connection = null;
			try {
				// The form must be a Sh_CustomerForm; otherwise the cast throws a
				// ClassCastException that this method does not catch.
				Sh_CustomerForm viewCustomerForm = (Sh_CustomerForm) form;
				getResources(request);
				String datasourceName = request.getParameter("datasource");
				if (datasourceName == null || datasourceName.equals("")) {
					request.setAttribute("ERROR_ACTION", request
							.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"datasource.empty.errorMessage");
					return mapping
							.findForward("failure");
				}
				DataSource dataSource = InventoryTreeServlet
						.getDatasource(datasourceName);
				if (dataSource == null) {
					request.setAttribute("ERROR_ACTION", request
							.getRequestURI());
					request
							.setAttribute("ERROR_MESSAGE",
									"datasource.not_found_in_session.errorMessage");
					nextPage = "failure";
					return mapping.findForward(nextPage);
				}
				connection = dataSource.getConnection();
				// Despite its name, selectedNeIdName holds a customer id here. The CustomerId
				// request attribute is preferred, and the form's customer id is used when the
				// attribute is null or empty.
				String selectedNeIdName = (String) request
						.getAttribute("CustomerId");
				if (selectedNeIdName == null || selectedNeIdName.equals("")) {
					selectedNeIdName = viewCustomerForm.getCustomerid();
				}
				Sh_Customer current = Sh_Customer.findByPrimaryKey(connection,
						selectedNeIdName);
				// No matching row yields "not-found"; the finally block still closes the
				// connection.
				if (current == null) {
					request.setAttribute("ERROR_ACTION", request
							.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"jsp.sql.notfound.error");
					return mapping
							.findForward("not-found");
				}
				// Reads the five fields, and the setters below store each one back on the same
				// object with the value just read.
				String customerid = current.getCustomerid();
				String customername = current.getCustomername();
				String marker = current.getMarker();
				String uploadstatus = current.getUploadstatus();
				String dbprimarykey = current.getDbprimarykey();
				current.setCustomerid(customerid);
				current.setCustomername(customername);
				current.setMarker(marker);
				current.setUploadstatus(uploadstatus);
				current.setDbprimarykey(dbprimarykey);
				request.setAttribute("Sh_Customer", current);
				nextPage = "success";
				return mapping.findForward(nextPage);
			} catch (SQLException sqle) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// A null message becomes "null" through String.valueOf, and newlines are turned
				// into spaces for one-line display.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage())
						.replace('\n', ' '));
				nextPage = "failure";
				return mapping.findForward(nextPage);
			} finally {
				// Ignores any failure from close so the chosen forward is still returned.
				try {
					if (connection != null)
						connection.close();
				} catch (Exception exception) {
				}
			}
		} else {
			return mapping.findForward("nullSession");
		}
	}
}
