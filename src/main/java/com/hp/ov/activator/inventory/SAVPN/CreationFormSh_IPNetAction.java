/*
 * Assembles an Sh_IPNet bean from the submitted IP network form: the network address, the PE and
 * CE addresses for two pairs, the netmask, hostmask, pool name, marker, upload status and primary
 * key. After the "user" session check and the datasource lookup, it stores the bean under
 * "Sh_IPNet" in request and session and forwards to "success". A missing or unknown datasource or
 * an SQLException sets error attributes and forwards to "failure", and a request with no user
 * forwards to "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_IPNet;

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

public class CreationFormSh_IPNetAction extends Action implements
		Sh_IPNetConstants {

	public CreationFormSh_IPNetAction() {
		super();
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		// Returns "nullSession" before any other work when the session lacks "user".
		if ((request.getSession() == null)
				|| (request.getSession().getAttribute("user") == null)) {
			return (mapping.findForward("nullSession"));
		}

		String send = "failure";
		Connection con = null;

		try {
			Sh_IPNetForm formBean = (Sh_IPNetForm) form;
			if (formBean == null) {
				// If no form is bound, a new empty form is used, so all fields take its defaults.
				formBean = new Sh_IPNetForm();
			}

			getResources(request);

			String datasourceName = request.getParameter("datasource");
			// Null or "" names end with the empty-datasource key and "failure".
			if ((datasourceName == null) || (datasourceName.equals(""))) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.empty.errorMessage");
				send = "failure";
			} else {

				DataSource _ds = InventoryTreeServlet
						.getDatasource(datasourceName);
				if (_ds != null) {

					// This is where the SQLException handled below can arise; finally always
					// closes the connection when it was opened.
					con = _ds.getConnection();

					String ipnetaddr_ = formBean.getIpnetaddr();
					String pe1_ipaddr_ = (formBean)
							.getPe1_ipaddr();
					String ce1_ipaddr_ = (formBean)
							.getCe1_ipaddr();
					String pe2_ipaddr_ = (formBean)
							.getPe2_ipaddr();
					String ce2_ipaddr_ = (formBean)
							.getCe2_ipaddr();
					String netmask_ = formBean.getNetmask();
					String hostmask_ = formBean.getHostmask();
					String poolname_ = formBean.getPoolname();
					// Set to this fixed literal, not derived from the form's address.
					String ipnetaddrstr_ = "field:IPNetAddr";
					String marker_ = formBean.getMarker();
					String uploadstatus_ = (formBean)
							.getUploadstatus();
					String dbprimarykey_ = (formBean)
							.getDbprimarykey();

					Sh_IPNet iBean = new Sh_IPNet();

					iBean.setIpnetaddr(ipnetaddr_);
					iBean.setPe1_ipaddr(pe1_ipaddr_);
					iBean.setCe1_ipaddr(ce1_ipaddr_);
					iBean.setPe2_ipaddr(pe2_ipaddr_);
					iBean.setCe2_ipaddr(ce2_ipaddr_);
					iBean.setNetmask(netmask_);
					iBean.setHostmask(hostmask_);
					iBean.setPoolname(poolname_);
					iBean.setIpnetaddrstr(ipnetaddrstr_);
					iBean.setMarker(marker_);
					iBean.setUploadstatus(uploadstatus_);
					iBean.setDbprimarykey(dbprimarykey_);

					// Stored under "Sh_IPNet" twice: in the request for this forward and in the
					// session, replacing any bean left there by an earlier request.
					request.setAttribute("Sh_IPNet", iBean);
					request.getSession().setAttribute("Sh_IPNet", iBean);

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
			// A null message is recorded as "null", and each newline is replaced by a space.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace(
					'\n', ' '));
			send = "failure";
		} finally {
			// Errors on close are ignored so the chosen forward is kept.
			try {
				if (con != null)
					con.close();
			} catch (Exception ex) {
			}
		}

		return (mapping.findForward(send));
	}

}
