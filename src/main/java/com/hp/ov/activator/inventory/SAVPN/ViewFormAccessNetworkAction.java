/*
 * Loads one access network by its id for display, in the same sequence as the access link view:
 * user check, datasource lookup, connection, then fetch by primary key. Region and parent network
 * id are each resolved through a lookup map whose value goes into both bean and form and whose
 * label and choice list become request attributes. The other fields are kept as loaded. The bean
 * is exposed as "AccessNetwork", and the result is the forward "nullSession", "failure",
 * "not-found" or "success", with the connection closed in finally.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.inventory.CRModel.ViewFormNetworkAction;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.AccessNetwork;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormAccessNetworkAction extends ViewFormNetworkAction
		implements AccessNetworkConstants {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {

		if ((request.getSession() == null)
				|| (request.getSession().getAttribute("user") == null)) {
			return (mapping.findForward("nullSession"));
		}

		Connection con = null;
		String forward = "failure";

		try {

			AccessNetworkForm accessNetworkForm = (AccessNetworkForm) form;
			getResources(request);

			// Validate the datasource parameter
			String datasource = request.getParameter("datasource");
			// A missing or empty datasource returns at once; finally still runs but finds con
			// null.
			if (datasource == null || datasource.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.empty.errorMessage");
				return (mapping.findForward(forward));
			}

			DataSource ds = InventoryTreeServlet.getDatasource(datasource);
			if (ds != null) {

				con = ds.getConnection();

				// A "NetworkId" request attribute wins over the form's networkid, which is used
				// only when the attribute is null or empty.
				String networkId = (String) request.getAttribute("NetworkId");

				if (networkId == null || networkId.equals("")) {
					networkId = accessNetworkForm.getNetworkid();
				}

				AccessNetwork accessNetwork = AccessNetwork.findByPrimaryKey(con, networkId);

				// A null result from findByPrimaryKey leads to "not-found"; database errors are
				// handled by the catch block.
				if (accessNetwork == null) {
					forward = "not-found";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"jsp.sql.notfound.error");
				} else {
					// Propagate the properties of the AccessNetwork bean to
					// the ActionForm bean

					String networkid = accessNetwork.getNetworkid();
					String name = accessNetwork.getName();
					String type = accessNetwork.getType();
					String asn = accessNetwork.getAsn();
					String region = accessNetwork.getRegion();
					String parentnetworkid = accessNetwork.getParentnetworkid();
					String state = accessNetwork.getState();
					String managementvlans = accessNetwork.getManagementvlans();

					accessNetwork.setNetworkid(networkid);
					accessNetwork.setName(name);
					accessNetwork.setType(type);
					accessNetwork.setAsn(asn);


					// The lookup map is read by "value", "label" and "listOfValues"; the returned
					// value replaces region in both bean and form.
					HashMap hmregion = AccessNetwork.regionListOfValuesByPrimaryKey(con, region);
					region = (String) hmregion.get("value");
					String regionShowValue = (String) hmregion.get("label");
					ArrayList regionListOfValues = (ArrayList) hmregion
							.get("listOfValues");
					accessNetwork.setRegion(region);
					accessNetworkForm.setRegion(region);
					request.setAttribute("RegionShowValue", regionShowValue);
					request.setAttribute("RegionListOfValues",
						regionListOfValues);

					// Parent network id uses the same map keys; its request attributes are named
					// with "ParentNetworkId" and must match the names the view reads.
					HashMap hmparentnetworkid = AccessNetwork.parentnetworkidListOfValuesByPrimaryKey(con, parentnetworkid);
					parentnetworkid = (String) hmparentnetworkid.get("value");
					String parentnetworkidShowValue = (String) hmparentnetworkid.get("label");
					ArrayList parentnetworkidListOfValues = (ArrayList) hmparentnetworkid.get("listOfValues");
					accessNetwork.setParentnetworkid(parentnetworkid);
					accessNetworkForm.setParentnetworkid(parentnetworkid);
					request.setAttribute("ParentNetworkIdShowValue", parentnetworkidShowValue);
					request.setAttribute("ParentNetworkIdListOfValues",
						parentnetworkidListOfValues);

					accessNetwork.setState(state);
					accessNetwork.setManagementvlans(managementvlans);
					request.setAttribute("AccessNetwork", accessNetwork);

					forward = "success";

				} // end else AccessNetwork != null

			} else {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.not_found_in_session.errorMessage");
			}

		} catch (SQLException e) {
			forward = "failure";
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf makes a null message into "null" instead of failing, and newlines
			// become spaces.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace(
					'\n', ' '));

		} finally {
			// Close failures are swallowed so the forward already chosen stands.
			try {
				if (con != null)
					con.close();
			} catch (Exception e1) {
			}
		}

		return (mapping.findForward(forward));

	}

}
