/*
 * Prepares the create form for a network. A logged-in session's datasource parameter is resolved
 * to a DataSource, a connection is opened, and the submitted NetworkForm fields are copied into a
 * new Network. Id, name, type and ASN are copied directly. Region and parent network id are each
 * resolved through a list-of-values call whose returned map supplies the value stored on the
 * Network and the form, plus the label and list exposed as request attributes. The Network is then
 * kept in the request and the session under "Network" and success is returned, with failure and
 * nullSession forwards for the other outcomes.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Network;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationFormNetworkAction extends Action implements NetworkConstants {
	public CreationFormNetworkAction() {
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException {
		// Only sessions with a logged-in user may proceed
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {
			String forward = "failure";
			// to call the right struts-config.xml in result processing.
			Connection con = null;

			try {
				NetworkForm networkForm = (NetworkForm) form;
				if (networkForm == null) {
					networkForm = new NetworkForm();
				}

				getResources(request);

				String sDataSource = request.getParameter("datasource");
				if ((sDataSource == null) || sDataSource.equals("")) {
					forward = "failure";

					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
					ActionForward returned;
					returned = mapping.findForward(forward);
					return returned;
				}

				DataSource dataSource;
				dataSource = InventoryTreeServlet.getDatasource(sDataSource);
				if (dataSource != null) {
					con = dataSource.getConnection();

					String OldNetworkId = networkForm.getNetworkid();
					String OldName = networkForm.getName();
					String OldType = networkForm.getType();
					String OldASN = networkForm.getAsn();
					String OldRegion = networkForm.getRegion();
					String OldParentNetworkId = networkForm.getParentnetworkid();

					// The local variable has the same name as its class, so
					// Network.regionListOfValues and Network.parentnetworkidListOfValues below are
					// reached through this variable rather than the type.
					Network Network = new Network();
					Network.setNetworkid(OldNetworkId);
					Network.setName(OldName);
					Network.setType(OldType);
					Network.setAsn(OldASN);

					// Region is resolved from the submitted value alone. The value entry becomes
					// the region on both the Network and the form, and the label and listOfValues
					// become RegionShowValue and RegionListOfValues.
					HashMap regionHashMap = Network.regionListOfValues(con, OldRegion);
					String regionShowValue = (String) (regionHashMap.get("value"));
					String regionLabelToDisplay = (String) (regionHashMap.get("label"));
					ArrayList regionTreeMap = (ArrayList) (regionHashMap.get("listOfValues"));
					Network.setRegion(regionShowValue);
					networkForm.setRegion(regionShowValue);
					request.setAttribute("RegionShowValue", regionLabelToDisplay);
					request.setAttribute("RegionListOfValues", regionTreeMap);

					// Parent network id follows the same pattern, and the resolved value is
					// written back so the form redisplays the resolved choice.
					HashMap parentnetworkidHashMap = Network.parentnetworkidListOfValues(con, OldParentNetworkId);
					String parentNetworkIdShowValue = (String) (parentnetworkidHashMap.get("value"));
					String parentNetworkIdLabelToDisplay = (String) (parentnetworkidHashMap.get("label"));
					ArrayList parentNetworkIdTreeMap = (ArrayList) (parentnetworkidHashMap.get("listOfValues"));
					Network.setParentnetworkid(parentNetworkIdShowValue);
					networkForm.setParentnetworkid(parentNetworkIdShowValue);
					request.setAttribute("ParentNetworkIdShowValue", parentNetworkIdLabelToDisplay);
					request.setAttribute("ParentNetworkIdListOfValues", parentNetworkIdTreeMap);

					request.setAttribute("Network", Network);
					request.getSession().setAttribute("Network", Network);
					forward = "success";
				} else {
					forward = "failure";
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				}
			} catch (SQLException ex) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// A null message becomes the text null through String.valueOf, and line breaks
				// become spaces.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));
			} finally {
				// The connection opened above is closed on every path out of the try, and a close
				// failure is discarded.
				try {
					if (con != null)
						con.close();
				} catch (Exception exc) {
				}
			}
			ActionForward returned;
			returned = mapping.findForward(forward);
			return returned;
		}
		return mapping.findForward("nullSession");
	}
}
