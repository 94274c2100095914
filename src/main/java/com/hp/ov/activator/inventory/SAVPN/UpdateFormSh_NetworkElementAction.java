/*
 * Prepares the edit form for one network element record, running only for a session that holds a
 * "user" attribute. It resolves a named DataSource, loads the record by key and lays any non-empty
 * form values over the stored ones. The merged values are then written back into both the entity
 * and the form, and the entity is published to request and session. Nothing is written to the
 * database here. The result is a forward: "success", "failure", "not-found" or "nullSession", and
 * the connection opened along the way is closed in the finally block.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Sh_NetworkElement;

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
 * updateForm action for Sh_NetworkElement table
 */
public class UpdateFormSh_NetworkElementAction extends Action implements Sh_NetworkElementConstants {

	/**
	 * The result starts as "failure" and becomes "success" only after a record is found and
	 * merged. Only SQLException is caught; any other exception, such as a failed form cast, leaves
	 * the method after the finally block has run.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException  {
		String result = "failure";
		Connection con = null;

		// getSession() with no argument creates a session when none exists, so this gate really
		// turns on the "user" attribute. A request without it goes straight to "nullSession" and
		// opens no connection.
		if(request.getSession() != null && request.getSession().getAttribute("user") != null) {
			try {
				Sh_NetworkElementForm frm = (Sh_NetworkElementForm) form;
				getResources(request);

				// A non-empty "_pk_" request parameter takes precedence over the key held in the
				// form.
				String _pk_ = request.getParameter("_pk_");

				String datasourceName = request.getParameter("datasource");
				// A null or empty datasource name fails before any lookup. The error attributes
				// carry the request URI and a message key, not literal text.
				if(datasourceName == null || datasourceName.equals("")) {
					result = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					return mapping.findForward(result);
				}

				// The DataSource is looked up by name; a name that resolves to nothing fails the
				// same way as an empty one.
				DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
				if(ds == null) {
					result = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
					return mapping.findForward(result);
				}

				// The connection is opened only after both checks pass. The early returns above
				// leave con null, so the finally block has nothing to close for them.
				con = ds.getConnection();

				// Fallback key example: a request with no "_pk_" but a form networkelementid of
				// "NE1" loads record "NE1".
				if(_pk_ == null || _pk_.equals("")) {
					_pk_ = frm.getNetworkelementid();
				}

				// A null result sends the request to the "not-found" branch below.
				Sh_NetworkElement ent = Sh_NetworkElement.findByPrimaryKey(con, _pk_);
				// The hash is computed from the entity as it was loaded, before the overlay below
				// changes any field. Moving this line after the setters would hash the merged
				// values instead.
				request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(ent)));

				if(ent != null) {
					// Stored values are copied into locals so each one can be replaced by its form
					// value independently.
					String networkelementid = ent.getNetworkelementid();
					String networkid = ent.getNetworkid();
					String name = ent.getName();
					String description = ent.getDescription();
					String location = ent.getLocation();
					String ip = ent.getIp();
					String management_ip = ent.getManagement_ip();
					String managementinterface = ent.getManagementinterface();
					boolean usernameenabled = ent.getUsernameenabled();
					String username = ent.getUsername();
					String password = ent.getPassword();
					String enablepassword = ent.getEnablepassword();
					String vendor = ent.getVendor();
					String osversion = ent.getOsversion();
					String elementtype = ent.getElementtype();
					String serialnumber = ent.getSerialnumber();
					String role = ent.getRole();
					String state = ent.getState();
					String lifecyclestate = ent.getLifecyclestate();
					boolean backup = ent.getBackup();
					String schpolicyname = ent.getSchpolicyname();
					String rocommunity = ent.getRocommunity();
					String rwcommunity = ent.getRwcommunity();
					String managed = ent.getManaged();
					String present = ent.getPresent();
					String marker = ent.getMarker();
					String uploadstatus = ent.getUploadstatus();
					String dbprimarykey = ent.getDbprimarykey();

					// Non-empty form values take precedence over the stored ones
					try {networkelementid = (frm.getNetworkelementid() == null || frm.getNetworkelementid().equals(""))? networkelementid:frm.getNetworkelementid();}catch(Exception ex){}
					// An empty string counts the same as null here, so this action can never blank
					// a stored field. Any exception from a getter is swallowed, and the stored
					// value stays in place.
					try {networkid = (frm.getNetworkid() == null || frm.getNetworkid().equals(""))? networkid:frm.getNetworkid();}catch(Exception ex){}
					try {name = (frm.getName() == null || frm.getName().equals(""))? name:frm.getName();}catch(Exception ex){}
					try {description = (frm.getDescription() == null || frm.getDescription().equals(""))? description:frm.getDescription();}catch(Exception ex){}
					try {location = (frm.getLocation() == null || frm.getLocation().equals(""))? location:frm.getLocation();}catch(Exception ex){}
					try {ip = (frm.getIp() == null || frm.getIp().equals(""))? ip:frm.getIp();}catch(Exception ex){}
					try {management_ip = (frm.getManagement_ip() == null || frm.getManagement_ip().equals(""))? management_ip:frm.getManagement_ip();}catch(Exception ex){}
					try {managementinterface = (frm.getManagementinterface() == null || frm.getManagementinterface().equals(""))? managementinterface:frm.getManagementinterface();}catch(Exception ex){}
					// For booleans, only null means the field is absent. new Boolean(String)
					// yields true only for "true" in any letter case, so "yes" or "" turns a
					// stored true into false.
					try {usernameenabled = (frm.getUsernameenabled() == null)? usernameenabled:new Boolean(frm.getUsernameenabled()).booleanValue();}catch(Exception ex){}
					try {username = (frm.getUsername() == null || frm.getUsername().equals(""))? username:frm.getUsername();}catch(Exception ex){}
					try {password = (frm.getPassword() == null || frm.getPassword().equals(""))? password:frm.getPassword();}catch(Exception ex){}
					try {enablepassword = (frm.getEnablepassword() == null || frm.getEnablepassword().equals(""))? enablepassword:frm.getEnablepassword();}catch(Exception ex){}
					try {vendor = (frm.getVendor() == null || frm.getVendor().equals(""))? vendor:frm.getVendor();}catch(Exception ex){}
					try {osversion = (frm.getOsversion() == null || frm.getOsversion().equals(""))? osversion:frm.getOsversion();}catch(Exception ex){}
					try {elementtype = (frm.getElementtype() == null || frm.getElementtype().equals(""))? elementtype:frm.getElementtype();}catch(Exception ex){}
					try {serialnumber = (frm.getSerialnumber() == null || frm.getSerialnumber().equals(""))? serialnumber:frm.getSerialnumber();}catch(Exception ex){}
					try {role = (frm.getRole() == null || frm.getRole().equals(""))? role:frm.getRole();}catch(Exception ex){}
					try {state = (frm.getState() == null || frm.getState().equals(""))? state:frm.getState();}catch(Exception ex){}
					try {lifecyclestate = (frm.getLifecyclestate() == null || frm.getLifecyclestate().equals(""))? lifecyclestate:frm.getLifecyclestate();}catch(Exception ex){}
					// Same rule as usernameenabled: any non-null value other than "true" (any
					// case) sets backup to false.
					try {backup = (frm.getBackup() == null)? backup:new Boolean(frm.getBackup()).booleanValue();}catch(Exception ex){}
					try {schpolicyname = (frm.getSchpolicyname() == null || frm.getSchpolicyname().equals(""))? schpolicyname:frm.getSchpolicyname();}catch(Exception ex){}
					try {rocommunity = (frm.getRocommunity() == null || frm.getRocommunity().equals(""))? rocommunity:frm.getRocommunity();}catch(Exception ex){}
					try {rwcommunity = (frm.getRwcommunity() == null || frm.getRwcommunity().equals(""))? rwcommunity:frm.getRwcommunity();}catch(Exception ex){}
					try {managed = (frm.getManaged() == null || frm.getManaged().equals(""))? managed:frm.getManaged();}catch(Exception ex){}
					try {present = (frm.getPresent() == null || frm.getPresent().equals(""))? present:frm.getPresent();}catch(Exception ex){}
					try {marker = (frm.getMarker() == null || frm.getMarker().equals(""))? marker:frm.getMarker();}catch(Exception ex){}
					try {uploadstatus = (frm.getUploadstatus() == null || frm.getUploadstatus().equals(""))? uploadstatus:frm.getUploadstatus();}catch(Exception ex){}
					try {dbprimarykey = (frm.getDbprimarykey() == null || frm.getDbprimarykey().equals(""))? dbprimarykey:frm.getDbprimarykey();}catch(Exception ex){}


					// Each merged value goes to both the entity and the form. The null branch
					// matters because "" + null would put the literal text "null" into the form.
					ent.setNetworkelementid(networkelementid);
					if(networkelementid != null) frm.setNetworkelementid("" + networkelementid);
					else frm.setNetworkelementid(null);

					ent.setNetworkid(networkid);
					if(networkid != null) frm.setNetworkid("" + networkid);
					else frm.setNetworkid(null);

					ent.setName(name);
					if(name != null) frm.setName("" + name);
					else frm.setName(null);

					ent.setDescription(description);
					if(description != null) frm.setDescription("" + description);
					else frm.setDescription(null);

					ent.setLocation(location);
					if(location != null) frm.setLocation("" + location);
					else frm.setLocation(null);

					ent.setIp(ip);
					if(ip != null) frm.setIp("" + ip);
					else frm.setIp(null);

					ent.setManagement_ip(management_ip);
					if(management_ip != null) frm.setManagement_ip("" + management_ip);
					else frm.setManagement_ip(null);

					ent.setManagementinterface(managementinterface);
					if(managementinterface != null) frm.setManagementinterface("" + managementinterface);
					else frm.setManagementinterface(null);

					// A primitive boolean cannot be null, so the form always receives "true" or
					// "false" here.
					ent.setUsernameenabled(usernameenabled);
					frm.setUsernameenabled("" + usernameenabled);

					ent.setUsername(username);
					if(username != null) frm.setUsername("" + username);
					else frm.setUsername(null);

					ent.setPassword(password);
					if(password != null) frm.setPassword("" + password);
					else frm.setPassword(null);

					ent.setEnablepassword(enablepassword);
					if(enablepassword != null) frm.setEnablepassword("" + enablepassword);
					else frm.setEnablepassword(null);

					ent.setVendor(vendor);
					if(vendor != null) frm.setVendor("" + vendor);
					else frm.setVendor(null);

					ent.setOsversion(osversion);
					if(osversion != null) frm.setOsversion("" + osversion);
					else frm.setOsversion(null);

					ent.setElementtype(elementtype);
					if(elementtype != null) frm.setElementtype("" + elementtype);
					else frm.setElementtype(null);

					ent.setSerialnumber(serialnumber);
					if(serialnumber != null) frm.setSerialnumber("" + serialnumber);
					else frm.setSerialnumber(null);

					ent.setRole(role);
					if(role != null) frm.setRole("" + role);
					else frm.setRole(null);

					ent.setState(state);
					if(state != null) frm.setState("" + state);
					else frm.setState(null);

					ent.setLifecyclestate(lifecyclestate);
					if(lifecyclestate != null) frm.setLifecyclestate("" + lifecyclestate);
					else frm.setLifecyclestate(null);

					// As with usernameenabled, the form receives "true" or "false".
					ent.setBackup(backup);
					frm.setBackup("" + backup);

					ent.setSchpolicyname(schpolicyname);
					if(schpolicyname != null) frm.setSchpolicyname("" + schpolicyname);
					else frm.setSchpolicyname(null);

					ent.setRocommunity(rocommunity);
					if(rocommunity != null) frm.setRocommunity("" + rocommunity);
					else frm.setRocommunity(null);

					ent.setRwcommunity(rwcommunity);
					if(rwcommunity != null) frm.setRwcommunity("" + rwcommunity);
					else frm.setRwcommunity(null);

					ent.setManaged(managed);
					if(managed != null) frm.setManaged("" + managed);
					else frm.setManaged(null);

					ent.setPresent(present);
					if(present != null) frm.setPresent("" + present);
					else frm.setPresent(null);

					ent.setMarker(marker);
					if(marker != null) frm.setMarker("" + marker);
					else frm.setMarker(null);

					ent.setUploadstatus(uploadstatus);
					if(uploadstatus != null) frm.setUploadstatus("" + uploadstatus);
					else frm.setUploadstatus(null);

					// Like networkelementid, dbprimarykey is overwritten by any non-empty form
					// value, so the entity's key fields can differ from the key used in the
					// lookup.
					ent.setDbprimarykey(dbprimarykey);
					if(dbprimarykey != null) frm.setDbprimarykey("" + dbprimarykey);
					else frm.setDbprimarykey(null);


					// The merged entity is stored under the same name in request and session. The
					// session copy stays until something replaces or removes it, and it reflects
					// the form overlay, not necessarily the database row.
					request.setAttribute("Sh_NetworkElement", ent);
					request.getSession().setAttribute("Sh_NetworkElement", ent);
					// "success" is set only here, after every field has been merged.
					result = "success";
				} else {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					// This return still passes through the finally block, which closes the
					// connection opened above.
					return mapping.findForward("not-found");
				}
			} catch (SQLException e) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// String.valueOf turns a null message into "null". Newlines are replaced by spaces
				// so the text stays on one line.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
				result = "failure";
			} finally {
				try {
					// Errors from close are ignored, so the chosen forward is never replaced by a
					// close failure.
					if(con != null) con.close();
				} catch (Exception ex) {}
			}
		} else {
			// This is the only path that uses "nullSession"; it is taken when there is no "user"
			// in the session.
			return mapping.findForward("nullSession");
		}

		// Only "success" or "failure" can reach this point; the other forwards return earlier.
		return mapping.findForward(result);
	}
}
