/*
 * Turns a submitted CE router form into an Sh_CERouter bean for the next step of a creation flow.
 * After the login check and the parent action's own processing, it resolves the named datasource,
 * copies every form field onto a new bean and publishes that bean under "Sh_CERouter" in both the
 * request and the session. The result is reported only through the forward name: "success",
 * "failure" with error attributes set, or "nullSession".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_CERouter;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormSh_CERouterAction extends
		CreationFormSh_NetworkElementAction implements Sh_CERouterConstants {

	public CreationFormSh_CERouterAction() {
		super();
	}

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException {

		// A session with no "user" attribute goes straight to "nullSession", before the parent
		// runs or any datasource is touched.
		if ((request.getSession() == null)
				|| (request.getSession().getAttribute("user") == null)) {
			return (mapping.findForward("nullSession"));
		}

		// The parent's forward is ignored, so only the send value worked out below decides the
		// target. An exception from the parent leaves this method before the try block.
		super.execute(mapping, form, request, response);

		// Starts as "failure", so any path that does not reach the end of the success branch
		// forwards there.
		String send = "failure";
		Connection con = null;

		try {

			Sh_CERouterForm formBean = (Sh_CERouterForm) form;
			// A missing form is replaced by an empty one, so the bean is built from that form's
			// default values instead of failing.
			if (formBean == null) {
				formBean = new Sh_CERouterForm();
			}

			getResources(request);

			String datasourceName = request.getParameter("datasource");
			// Null and "" are treated the same, and the message key is left for the error page to
			// resolve.
			if ((datasourceName == null) || (datasourceName.equals(""))) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.empty.errorMessage");
				send = "failure";
			} else {

				DataSource _ds = InventoryTreeServlet
						.getDatasource(datasourceName);
				if (_ds != null) {

					// Opening the connection is the step here that can throw SQLException; the
					// finally block closes it whatever the outcome.
					con = _ds.getConnection();

					String networkelementid_ = (formBean)
							.getNetworkelementid();
					String networkid_ = (formBean)
							.getNetworkid();
					String name_ = formBean.getName();
					String description_ = (formBean)
							.getDescription();
					String location_ = (formBean)
							.getLocation();
					String ip_ = formBean.getIp();
					String management_ip_ = (formBean)
							.getManagement_ip();
					String managementinterface_ = (formBean)
							.getManagementinterface();
					boolean usernameenabled_ = (new Boolean(
							formBean.getUsernameenabled()))
							.booleanValue();
					String username_ = (formBean)
							.getUsername();
					String password_ = (formBean)
							.getPassword();
					String enablepassword_ = (formBean)
							.getEnablepassword();
					String vendor_ = formBean.getVendor();
					String osversion_ = (formBean)
							.getOsversion();
					String elementtype_ = (formBean)
							.getElementtype();
					String serialnumber_ = (formBean)
							.getSerialnumber();
					String role_ = formBean.getRole();
					String state_ = formBean.getState();
					String lifecyclestate_ = (formBean)
							.getLifecyclestate();
					boolean backup_ = (new Boolean(
							formBean.getBackup()))
							.booleanValue();
					// The schedule policy name is always "-none-" and is never read from the form.
					String schpolicyname_ = "-none-";
					String rocommunity_ = (formBean)
							.getRocommunity();
					String rwcommunity_ = (formBean)
							.getRwcommunity();
					String managed_ = (formBean)
							.getManaged();
					String present_ = (formBean)
							.getPresent();
					String marker_ = formBean.getMarker();
					String uploadstatus_ = (formBean)
							.getUploadstatus();
					String dbprimarykey_ = (formBean)
							.getDbprimarykey();
					String ce_loopbackpool_ = formBean.getCe_loopbackpool();

					Sh_CERouter rBean = new Sh_CERouter();

					rBean.setNetworkelementid(networkelementid_);
					rBean.setNetworkid(networkid_);
					rBean.setName(name_);
					rBean.setDescription(description_);
					rBean.setLocation(location_);
					rBean.setIp(ip_);
					rBean.setManagement_ip(management_ip_);
					rBean.setManagementinterface(managementinterface_);
					rBean.setUsernameenabled(usernameenabled_);
					rBean.setUsername(username_);
					rBean.setPassword(password_);
					rBean.setEnablepassword(enablepassword_);
					rBean.setVendor(vendor_);
					rBean.setOsversion(osversion_);
					rBean.setElementtype(elementtype_);
					rBean.setSerialnumber(serialnumber_);
					rBean.setRole(role_);
					rBean.setState(state_);
					rBean.setLifecyclestate(lifecyclestate_);
					rBean.setBackup(backup_);
					rBean.setSchpolicyname(schpolicyname_);
					rBean.setRocommunity(rocommunity_);
					rBean.setRwcommunity(rwcommunity_);
					rBean.setManaged(managed_);
					rBean.setPresent(present_);
					rBean.setMarker(marker_);
					rBean.setUploadstatus(uploadstatus_);
					rBean.setDbprimarykey(dbprimarykey_);
					rBean.setCe_loopbackpool(ce_loopbackpool_);

					// The request copy serves this request's forward target. The session copy,
					// under the same key, stays available to later requests and replaces any
					// earlier one.
					request.setAttribute("Sh_CERouter", rBean);
					request.getSession().setAttribute("Sh_CERouter", rBean);

					send = "success";

				} else {
					// A name that getDatasource cannot resolve gets its own message key, distinct
					// from the empty-name case.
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
			// String.valueOf turns a null message into "null", and newlines become spaces, so
			// "bad\nquery" is stored as "bad query" on one line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace(
					'\n', ' '));
			send = "failure";
		} finally {
			// Errors while closing are swallowed so they cannot replace the forward already
			// chosen.
			try {
				if (con != null)
					con.close();
			} catch (Exception ex) {
			}
		}

		return (mapping.findForward(send));
	}

}
