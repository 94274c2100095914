/*
 * Loads one network element by primary key from a datasource named in the request and prepares it
 * for a view page. The session must hold a user, and the datasource name must be non-empty. The
 * key comes from a request attribute, or from the form when that attribute is blank. Each field is
 * read and set back on the entity. Six reference fields (network, location, password policy,
 * vendor, OS version, element type) go through list-of-values lookups, whose selected value, label
 * and options feed the form and request attributes. The entity is then published as NetworkElement
 * with a success forward; a missing datasource, unknown key or SQL error forwards to failure or
 * not-found with error attributes.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.NetworkElement;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts keeps one instance of an action and calls execute for every request, so all per-request
 * state here lives in locals rather than fields.
 */
public class ViewFormNetworkElementAction extends Action implements NetworkElementConstants {

	/**
	 * Returns the forward to render next: nullSession, failure, not-found or success. The form
	 * argument must be a NetworkElementForm, or the cast below throws ClassCastException.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

		// The session check runs before any datasource or database work, so a request without a
		// user touches nothing and gets the nullSession forward.
		if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {

			return mapping.findForward("nullSession");

		}

		NetworkElementForm netElementForm = (NetworkElementForm) form;
		NetworkElement netElement = null;
		String strNetElementId = null;
		Connection conn = null;
		ActionForward af = null;
		String strDatasourceName = null;

		// Only SQLException is caught below; any other exception escapes execute, but the finally
		// block still closes the connection if one was obtained.
		try {
			getResources(request);

			// The datasource name must come as a request parameter. A missing or empty name is
			// rejected here, before a connection exists, so the finally block finds conn null and
			// closes nothing.
			strDatasourceName = request.getParameter("datasource");
			if (strDatasourceName == null || strDatasourceName.equals("")) {
				af = mapping.findForward("failure");
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return af;
			}

			// A null return is treated as the datasource not being found and falls to the else
			// branch, which uses a different message key from the empty-name case above.
			DataSource ds = InventoryTreeServlet.getDatasource(strDatasourceName);

			if (ds != null) {
				// The primary-key lookup and all six list-of-values queries share this one
				// connection, so it must stay open until the entity and its lists are fully built.
				conn = ds.getConnection();

				// A non-empty NetworkElementId request attribute takes precedence over the form
				// field. For example, an empty attribute with form value NE7 looks up NE7, while
				// attribute NE3 ignores the form. If both are empty, the form value is passed on
				// as is, possibly null.
				strNetElementId = (String) request.getAttribute("NetworkElementId");
				if (strNetElementId == null || strNetElementId.equals("")) {
					strNetElementId = netElementForm.getNetworkelementid();
				}

				netElement = NetworkElement.findByPrimaryKey(conn, strNetElementId);

				// A null result from findByPrimaryKey is the not-found case; returning here still
				// runs the finally block, so the connection is closed.
				if (netElement == null) {
					af = mapping.findForward("not-found");
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return af;
				}

				// Every field is read into a local first and then set back on the same object. For
				// plain fields this leaves the value unchanged, while the six list-of-values
				// fields are replaced by whatever their lookup reports as the selected value.
				String S_networkelementid = netElement.getNetworkelementid();
				String S_networkid = netElement.getNetworkid();
				String S_name = netElement.getName();
				String S_description = netElement.getDescription();
				String S_location = netElement.getLocation();
				String S_ip = netElement.getIp();
				String S_management_ip = netElement.getManagement_ip();
				String S_managementinterface = netElement.getManagementinterface();
				boolean S_pwpolicyenabled = netElement.getPwpolicyenabled();
				String S_pwpolicy = netElement.getPwpolicy();
				boolean S_usernameenabled = netElement.getUsernameenabled();
				String S_username = netElement.getUsername();
				String S_password = netElement.getPassword();
				String S_enablepassword = netElement.getEnablepassword();
				boolean S_effectiveusernameenabled = netElement.getEffectiveusernameenabled();
				String S_effectiveusername = netElement.getEffectiveusername();
				String S_effectivepassword = netElement.getEffectivepassword();
				String S_effectiveenablepassword = netElement.getEffectiveenablepassword();
				String S_vendor = netElement.getVendor();
				String S_osversion = netElement.getOsversion();
				String S_elementtype = netElement.getElementtype();
				String S_serialnumber = netElement.getSerialnumber();
				String S_role = netElement.getRole();
				String S_adminstate = netElement.getAdminstate();
				String S_lifecyclestate = netElement.getLifecyclestate();
				String S_rocommunity = netElement.getRocommunity();
				String S_rwcommunity = netElement.getRwcommunity();
				String S_nnmi_uuid = netElement.getNnmi_uuid();
				String S_nnmi_id = netElement.getNnmi_id();
				// The last-update value is read in its Date form so it can be passed straight to
				// setNnmi_lastupdate further down.
				Date D_nnmi_lastupdate = netElement.getNnmi_lastupdate_as_date();
				String S_region = netElement.getRegion();
				int S_count = netElement.get__count();

				//  ************************************** Parse S_networkid  ***********************************************

				netElement.setNetworkelementid(S_networkelementid);

				// Each list-of-values lookup returns a map with three keys: value for the selected
				// key, label for its display text, and listOfValues for the options. The casts
				// below throw ClassCastException if the map holds other types.
				HashMap networkidLOVInfo = NetworkElement.networkidListOfValuesByPrimaryKey(conn, S_networkid);

				String selectedVal = (String) networkidLOVInfo.get("value");
				String selectedDesc = (String) networkidLOVInfo.get("label");
				ArrayList networkidLOV = (ArrayList) networkidLOVInfo.get("listOfValues");

				// The selected value goes to both the entity and the form, so the option the page
				// shows as selected matches the object it displays.
				netElement.setNetworkid(selectedVal);
				netElementForm.setNetworkid(selectedVal);
				// Label and options are published under attributes named after the field, here
				// NetworkIdShowValue and NetworkIdListOfValues; every lookup below follows the
				// same ShowValue and ListOfValues naming.
				request.setAttribute("NetworkIdShowValue", selectedDesc);
				request.setAttribute("NetworkIdListOfValues", networkidLOV);

				//  ************************************** Parse S_name  ***********************************************

				netElement.setName(S_name);

				//  ************************************** Parse S_description  ***********************************************

				netElement.setDescription(S_description);

				//  ************************************** Parse S_location  ***********************************************

				HashMap locationLOVInfo = NetworkElement.locationListOfValuesByPrimaryKey(conn, S_location);

				// selectedVal and selectedDesc are reused by each lookup block, so each block must
				// read and publish them before the next lookup overwrites them.
				selectedVal = (String) locationLOVInfo.get("value");
				selectedDesc = (String) locationLOVInfo.get("label");
				ArrayList locationLOV = (ArrayList) locationLOVInfo.get("listOfValues");

				netElement.setLocation(selectedVal);
				netElementForm.setLocation(selectedVal);
				request.setAttribute("LocationShowValue", selectedDesc);
				request.setAttribute("LocationListOfValues", locationLOV);

				//  ************************************** Parse S_ip  ***********************************************

				netElement.setIp(S_ip);

				//  ************************************** Parse S_management_ip  ***********************************************

				netElement.setManagement_ip(S_management_ip);

				//  ************************************** Parse S_managementinterface  ***********************************************

				netElement.setManagementinterface(S_managementinterface);

				//  ************************************** Parse S_pwpolicyenabled  ***********************************************

				netElement.setPwpolicyenabled(S_pwpolicyenabled);

				//  ************************************** Parse S_pwpolicy  ***********************************************

				HashMap pwpolicyLOVInfo = NetworkElement.pwpolicyListOfValuesByPrimaryKey(conn, S_pwpolicy);

				// Because the password policy also goes through a lookup, the pwpolicy stored on
				// the entity is the value the lookup selected, which need not equal the raw value
				// read earlier.
				selectedVal = (String) pwpolicyLOVInfo.get("value");
				selectedDesc = (String) pwpolicyLOVInfo.get("label");
				ArrayList pwpolicyLOV = (ArrayList) pwpolicyLOVInfo.get("listOfValues");

				netElement.setPwpolicy(selectedVal);
				netElementForm.setPwpolicy(selectedVal);
				request.setAttribute("PWPolicyShowValue", selectedDesc);
				request.setAttribute("PWPolicyListOfValues", pwpolicyLOV);

				//  ************************************** Parse S_usernameenabled  ***********************************************

				netElement.setUsernameenabled(S_usernameenabled);

				//  ************************************** Parse S_username  ***********************************************

				netElement.setUsername(S_username);

				//  ************************************** Parse S_password  ***********************************************

				netElement.setPassword(S_password);

				//  ************************************** Parse S_enablepassword  ***********************************************

				netElement.setEnablepassword(S_enablepassword);

				//  ************************************** Parse S_effectiveusernameenabled  ***********************************************

				netElement.setEffectiveusernameenabled(S_effectiveusernameenabled);

				//  ************************************** Parse S_effectiveusername  ***********************************************

				netElement.setEffectiveusername(S_effectiveusername);

				//  ************************************** Parse S_effectivepassword  ***********************************************

				netElement.setEffectivepassword(S_effectivepassword);

				//  ************************************** Parse S_effectiveenablepassword  ***********************************************

				netElement.setEffectiveenablepassword(S_effectiveenablepassword);

				//  ************************************** Parse S_vendor  ***********************************************

				HashMap vendorLOVInfo = NetworkElement.vendorListOfValuesByPrimaryKey(conn, S_vendor);

				// Vendor, OS version and element type are each looked up with only their own
				// stored key, so none of these lists is narrowed by another field's choice in this
				// action.
				selectedVal = (String) vendorLOVInfo.get("value");
				selectedDesc = (String) vendorLOVInfo.get("label");
				ArrayList vendorLOV = (ArrayList) vendorLOVInfo.get("listOfValues");

				netElement.setVendor(selectedVal);
				netElementForm.setVendor(selectedVal);
				request.setAttribute("VendorShowValue", selectedDesc);
				request.setAttribute("VendorListOfValues", vendorLOV);

				//  ************************************** Parse S_osversion  ***********************************************

				HashMap osversionLOVInfo = NetworkElement.osversionListOfValuesByPrimaryKey(conn, S_osversion);

				selectedVal = (String) osversionLOVInfo.get("value");
				selectedDesc = (String) osversionLOVInfo.get("label");
				ArrayList osversionLOV = (ArrayList) osversionLOVInfo.get("listOfValues");

				netElement.setOsversion(selectedVal);
				netElementForm.setOsversion(selectedVal);
				request.setAttribute("OSVersionShowValue", selectedDesc);
				request.setAttribute("OSVersionListOfValues", osversionLOV);

				//  ************************************** Parse S_elementtype  ***********************************************

				HashMap elementtypeLOVInfo = NetworkElement.elementtypeListOfValuesByPrimaryKey(conn, S_elementtype);

				selectedVal = (String) elementtypeLOVInfo.get("value");
				selectedDesc = (String) elementtypeLOVInfo.get("label");
				ArrayList elementtypeLOV = (ArrayList) elementtypeLOVInfo.get("listOfValues");

				netElement.setElementtype(selectedVal);
				netElementForm.setElementtype(selectedVal);
				request.setAttribute("ElementTypeShowValue", selectedDesc);
				request.setAttribute("ElementTypeListOfValues", elementtypeLOV);

				//  ************************************** Parse S_serialnumber  ***********************************************

				netElement.setSerialnumber(S_serialnumber);

				//  ************************************** Parse S_role  ***********************************************

				netElement.setRole(S_role);

				//  ************************************** Parse S_adminstate  ***********************************************

				netElement.setAdminstate(S_adminstate);

				//  ************************************** Parse S_lifecyclestate  ***********************************************

				netElement.setLifecyclestate(S_lifecyclestate);

				//  ************************************** Parse S_rocommunity  ***********************************************

				netElement.setRocommunity(S_rocommunity);

				//  ************************************** Parse S_rwcommunity  ***********************************************

				netElement.setRwcommunity(S_rwcommunity);

				//  ************************************** Parse S_nnmi_uuid  ***********************************************

				netElement.setNnmi_uuid(S_nnmi_uuid);

				//  ************************************** Parse S_nnmi_id  ***********************************************

				netElement.setNnmi_id(S_nnmi_id);

				//  ************************************** Parse D_nnmi_lastupdate  ***********************************************

				netElement.setNnmi_lastupdate(D_nnmi_lastupdate);

				//  ************************************** Parse S_region  ***********************************************

				netElement.setRegion(S_region);

				//  ************************************** Parse S_count  ***********************************************

				netElement.set__count(S_count);

				// The entity is published under NetworkElement only on this success path; the
				// error paths set ERROR_ACTION and ERROR_MESSAGE instead.
				request.setAttribute("NetworkElement", netElement);

				af = mapping.findForward("success");

			} else {

				// Reached when a non-empty datasource name resolved to null; no connection was
				// opened, so there is nothing to close.
				af = mapping.findForward("failure");
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");

			}

		} catch (SQLException e) {
			// SQL errors from opening the connection, the primary-key lookup or any list query all
			// land here and replace whatever forward af held.
			af = mapping.findForward("failure");
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf turns a null message into the text null instead of throwing, and
			// newlines become spaces, so the attribute holds a single line.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
		} finally {
			// Closing in finally covers every exit after the connection is opened, including the
			// early not-found return. A failure to close is swallowed, so it cannot replace the
			// forward already chosen.
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Exception e) {
			} // close failures are ignored
		}

		// Reached after the success, unresolved-datasource and SQL-error paths; the early returns
		// above skip this line but not the finally block.
		return af;
	}

}
