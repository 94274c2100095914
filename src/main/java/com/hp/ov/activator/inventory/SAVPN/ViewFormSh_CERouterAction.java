/*
 * Struts action that shows one CE router: it looks up a network element record by id and publishes
 * it as request attribute "Sh_CERouter" for the view page. The flow is session check, datasource
 * lookup through InventoryTreeServlet, one JDBC connection, key selection from the request or the
 * form, then findByPrimaryKey. Failures set ERROR_ACTION and ERROR_MESSAGE and forward to
 * "failure" or "not-found", and SQL errors also store EXCEPTION_MESSAGE. The connection opened
 * here is closed in the finally block however execute exits after obtaining it.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_CERouter;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Extends ViewFormSh_NetworkElementAction but supplies its own execute and does not delegate to
 * the parent's.
 */
public class ViewFormSh_CERouterAction extends ViewFormSh_NetworkElementAction
    implements Sh_CERouterConstants {

	public ViewFormSh_CERouterAction() {
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		// Without a session holding a "user" attribute the else branch returns "nullSession", and
		// no form cast or database access happens.
		if (request.getSession() != null
				&& request.getSession().getAttribute("user") != null) {
			String nextPage = "failure";
			Connection connection = null;
			try {
				// Requires a Sh_CERouterForm from the mapping; the cast throws ClassCastException
				// otherwise, and that exception is not caught by this method.
				Sh_CERouterForm viewCephForm = (Sh_CERouterForm) form;
				getResources(request);
				String datasourceName = request.getParameter("datasource");
				// An absent or empty "datasource" parameter stops the request before any lookup,
				// with the forward "failure".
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
				// From here on the connection is non-null, so the finally block will close it on
				// every later return or exception.
				connection = dataSource.getConnection();
				// A NetworkElementID attribute already on the request takes precedence; the form's
				// network element id is the fallback when that attribute is null or empty.
				String selectedNeIdName = (String) request
						.getAttribute("NetworkElementID");
				if (selectedNeIdName == null || selectedNeIdName.equals("")) {
					selectedNeIdName = viewCephForm.getNetworkelementid();
				}
				Sh_CERouter current = Sh_CERouter.findByPrimaryKey(connection,
						selectedNeIdName);
				// A null result means no row has this key and leads to "not-found"; a SQL failure
				// during the lookup goes to the catch block and "failure" instead.
				if (current == null) {
					request.setAttribute("ERROR_ACTION", request
							.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"jsp.sql.notfound.error");
					return mapping
							.findForward("not-found");
				}
				// Reads all twenty-nine fields, including the credential and SNMP community fields
				// and the two boolean flags usernameenabled and backup, which are copied as
				// primitives.
				String networkelementid = current.getNetworkelementid();
				String networkid = current.getNetworkid();
				String name = current.getName();
				String description = current.getDescription();
				String location = current.getLocation();
				String ip = current.getIp();
				String management_ip = current.getManagement_ip();
				String managementinterface = current.getManagementinterface();
				boolean usernameenabled = current.getUsernameenabled();
				String username = current.getUsername();
				String password = current.getPassword();
				String enablepassword = current.getEnablepassword();
				String vendor = current.getVendor();
				String osversion = current.getOsversion();
				String elementtype = current.getElementtype();
				String serialnumber = current.getSerialnumber();
				String role = current.getRole();
				String state = current.getState();
				String lifecyclestate = current.getLifecyclestate();
				boolean backup = current.getBackup();
				String schpolicyname = current.getSchpolicyname();
				String rocommunity = current.getRocommunity();
				String rwcommunity = current.getRwcommunity();
				String managed = current.getManaged();
				String present = current.getPresent();
				String marker = current.getMarker();
				String uploadstatus = current.getUploadstatus();
				String dbprimarykey = current.getDbprimarykey();
				String ce_loopbackpool = current.getCe_loopbackpool();
				// Writes each value read above back through its matching setter, in the same
				// order, before the object is placed on the request.
				current.setNetworkelementid(networkelementid);
				current.setNetworkid(networkid);
				current.setName(name);
				current.setDescription(description);
				current.setLocation(location);
				current.setIp(ip);
				current.setManagement_ip(management_ip);
				current.setManagementinterface(managementinterface);
				current.setUsernameenabled(usernameenabled);
				current.setUsername(username);
				current.setPassword(password);
				current.setEnablepassword(enablepassword);
				current.setVendor(vendor);
				current.setOsversion(osversion);
				current.setElementtype(elementtype);
				current.setSerialnumber(serialnumber);
				current.setRole(role);
				current.setState(state);
				current.setLifecyclestate(lifecyclestate);
				current.setBackup(backup);
				current.setSchpolicyname(schpolicyname);
				current.setRocommunity(rocommunity);
				current.setRwcommunity(rwcommunity);
				current.setManaged(managed);
				current.setPresent(present);
				current.setMarker(marker);
				current.setUploadstatus(uploadstatus);
				current.setDbprimarykey(dbprimarykey);
				current.setCe_loopbackpool(ce_loopbackpool);
				// The view page reads the router under this attribute name, which is set only when
				// the lookup succeeds.
				request.setAttribute("Sh_CERouter", current);
				nextPage = "success";
				return mapping.findForward(nextPage);
			} catch (SQLException sqle) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// String.valueOf guards against a null message, giving "null", and replacing
				// newlines with spaces keeps the text on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage())
						.replace('\n', ' '));
				nextPage = "failure";
				return mapping.findForward(nextPage);
			} finally {
				// Close errors are swallowed so they cannot override the forward already returned
				// from the try or catch block.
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
