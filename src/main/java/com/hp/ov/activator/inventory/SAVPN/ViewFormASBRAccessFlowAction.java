/*
 * Struts action that loads one ASBR access flow record by key and passes it, with the two network
 * records it points to, to the view chosen by a forward name. It first checks for a logged-in
 * user, then opens a connection from the datasource named by the "datasource" request parameter.
 * It takes the key from a request attribute, or from the form when that attribute is unset, and
 * stores the results as request attributes. Once a connection is opened, the finally block closes
 * it on every path.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.cr.inventory.Network;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.ASBRAccessFlow;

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

public class ViewFormASBRAccessFlowAction extends Action 
implements ASBRAccessFlowConstants
{
	//  Action service
	public ActionForward execute(ActionMapping  mapping,
			ActionForm         form,
			HttpServletRequest  request,
			HttpServletResponse response)
	throws IOException, ServletException {

		// Requests whose session has no "user" attribute go to the nullSession forward before any
		// database work is done.
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return (mapping.findForward("nullSession"));
		}

		// Stays "failure" unless a record is found, so an empty or unknown datasource name and any
		// SQLException all end at the failure forward, with ERROR_MESSAGE set to say which case
		// occurred.
		String forward = "failure";
		// Extract attributes we will need
		Connection con = null;

		ActionForward actionForward;

		try {

			// The cast assumes the mapping supplies an ASBRAccessFlowForm; any other form type
			// raises ClassCastException, which the SQLException handler below does not catch.
			ASBRAccessFlowForm aform = (ASBRAccessFlowForm)form;
			getResources(request);

			//open the parameter "datasource"
			String connName = request.getParameter("datasource");

			if (connName != null && !connName.equals("")) {
				DataSource datasource = InventoryTreeServlet.getDatasource(connName);
				if (datasource != null) {
					// The only place a connection is acquired; from here on the finally block owns
					// closing it.
					con = datasource.getConnection();

					// the key falls back to the form when no request attribute is set
					String primaryKey = (String)request.getAttribute("ASBRServiceId");
					// An empty attribute counts as absent, so the key comes from the form's
					// asbrserviceid both when ASBRServiceId is unset and when it is "".
					if (primaryKey == null || primaryKey.equals("")) {
						primaryKey = aform.getAsbrserviceid();
					}

					ASBRAccessFlow indBean = ASBRAccessFlow.findByPrimaryKey(con, primaryKey);
					// A missing row goes to the not-found forward; returning from inside try still
					// runs finally, so the connection is closed here too.
					if (indBean == null) {
						request.setAttribute("ERROR_ACTION", request.getRequestURI());
						request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
						actionForward = mapping.findForward("not-found");
						return actionForward;			
					} else {
						primaryKey = indBean.getAsbrserviceid();

						String connectionId      = indBean.getConnectionid();
						String vpnId             = indBean.getVpnid();
						String networkId1        = indBean.getNetworkid1();
						String topology1         = indBean.getTopology1();
						String networkId2        = indBean.getNetworkid2();
						String topology2         = indBean.getTopology2();
						String vlanId            = indBean.getVlanid();
						String iPNet             = indBean.getIpnet();
						String netmask           = indBean.getNetmask();
						String status            = indBean.getStatus();

						indBean.setAsbrserviceid(primaryKey);
						indBean.setConnectionid(connectionId);
						indBean.setVpnid(vpnId);
						indBean.setNetworkid1(networkId1);
						indBean.setTopology1(topology1);
						indBean.setNetworkid2(networkId2);
						indBean.setTopology2(topology2);
						indBean.setVlanid(vlanId);
						indBean.setIpnet(iPNet);
						indBean.setNetmask(netmask);
						indBean.setStatus(status);

						//find related NW IDs
						Network nwNW1 = Network.findByPrimaryKey(con, indBean.getNetworkid1());
						// Both network lookups reuse the open connection, so they must run before
						// finally closes it.
						Network nwNW2 = Network.findByPrimaryKey(con, indBean.getNetworkid2());

						//Set request attributes and return

						request.setAttribute("ASBRAccessFlow", indBean);
						request.setAttribute("Network1", nwNW1);
						request.setAttribute("Network2", nwNW2);

						forward = "success";
					}

				} else {
					// report error
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				}
			} else {
				// report error
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
			}  
		} catch (SQLException sqle) {
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			// String.valueOf turns a null message into the text "null", and newlines become
			// spaces, so a message "bad\nquery" is stored as "bad query".
			request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(sqle.getMessage()).replace('\n',' '));
			forward = "failure";
		} finally {
			try {
				// Errors from close are swallowed so they cannot replace the forward already
				// chosen or an exception already on its way out.
				if (con != null) con.close();
			} catch (Exception ignoreIt) {}
		}

		// Forward control to the resolved target
		actionForward = mapping.findForward(forward);
		return (actionForward);
	}

}
