/*
 * Loads one Layer 3 access flow service record by its service id and exposes it to the view as a
 * request attribute. execute gates on a logged-in session, resolves the DataSource named by the
 * "datasource" request parameter, opens a connection, looks the record up by primary key and
 * returns one of the forwards "nullSession", "failure", "not-found" or "success". Error paths
 * record the request URI and a message key in ERROR_ACTION and ERROR_MESSAGE, plus the SQL message
 * on database errors. Any connection opened is closed in the finally block before the forward is
 * returned.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3AccessFlow;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewFormSh_L3AccessFlowAction extends ViewFormSh_AccessFlowAction implements Sh_L3AccessFlowConstants {


	public ViewFormSh_L3AccessFlowAction() {
	}

	/**
	 * Returns a forward whose name reflects how far the lookup got, storing the record in the
	 * request only on success.
	 */
	@Override
	public ActionForward execute (ActionMapping mapping, ActionForm form,
	  HttpServletRequest request,	HttpServletResponse response) throws IOException, ServletException {
		HttpSession session;
		session = request.getSession();
		// Missing session or missing "user" attribute short-circuits to "nullSession" before
		// anything touches the database.
		if (session == null || session.getAttribute("user") == null) {
      return (mapping.findForward("nullSession"));
		}
		DataSource ds = null;

	    // Default outcome; only a found record changes it to "success".
	    String target = "failure";
		Connection connection = null;

		Sh_L3AccessFlowForm sfm = (Sh_L3AccessFlowForm) form;
		getResources(request);
		
		try {
			String datasourceName = request.getParameter("datasource");
			// Empty or missing datasource name fails fast, before any connection exists.
			if(datasourceName==null || datasourceName.equals("")) {
				target = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return (mapping.findForward(target));
			}
			// A null DataSource leaves target as "failure" and skips the lookup entirely.
			ds = InventoryTreeServlet.getDatasource(datasourceName);
			if (ds == null) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				target = "failure";
			} else {
				connection = ds.getConnection();

				// The "ServiceId" request attribute takes priority; for example, attribute null
				// and form service id "S42" means the lookup uses "S42", and an empty string
				// attribute is treated the same as null.
				java.lang.String serviceid = (String) request.getAttribute("ServiceId");
				if (serviceid == null || serviceid.equals(""))
					serviceid = sfm.getServiceid();

				// A missing record yields "not-found"; the early return still passes through
				// finally, so the connection is closed.
				Sh_L3AccessFlow accessFlow = Sh_L3AccessFlow.findByPrimaryKey(connection,serviceid);
				if(accessFlow==null) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					target = "not-found";
					return (mapping.findForward(target));
				}
				java.lang.String serviceId =  accessFlow.getServiceid();
				java.lang.String customerId =  accessFlow.getCustomerid();
				java.lang.String serviceName =  accessFlow.getServicename();
				java.lang.String initiationDate =  accessFlow.getInitiationdate();
				java.lang.String activationDate =  accessFlow.getActivationdate();
				java.lang.String modificationDate =  accessFlow.getModificationdate();
				java.lang.String state =  accessFlow.getState();
				java.lang.String type =  accessFlow.getType();
				java.lang.String contactPerson =  accessFlow.getContactperson();
				java.lang.String comments =  accessFlow.getComments();
				java.lang.String marker =  accessFlow.getMarker();
				java.lang.String uploadStatus =  accessFlow.getUploadstatus();
				java.lang.String dbPrimaryKey =  accessFlow.getDbprimarykey();
				java.lang.String siteId =  accessFlow.getSiteid();
				java.lang.String vlanId =  accessFlow.getVlanid();
				java.lang.String peStatus =  accessFlow.getPe_status();
				java.lang.String ceStatus =  accessFlow.getCe_status();
				java.lang.String accessnwStatus =  accessFlow.getAccessnw_status();
				java.lang.String ipNet =  accessFlow.getIpnet();
				java.lang.String netmask =  accessFlow.getNetmask();
				java.lang.String domainId =  accessFlow.getDomain_id();
				java.lang.String mdtData =  accessFlow.getMdtdata();
				java.lang.String loopbackAddress =  accessFlow.getLoopaddr();
				java.lang.String rp =  accessFlow.getRp();
				boolean ceBasedQos =  accessFlow.getCe_based_qos();
				java.lang.String addressFamily =  accessFlow.getAddressfamily();
				// Every field read above is set back onto the same accessFlow instance, including
				// the boolean ce_based_qos flag.
				accessFlow.setServiceid(serviceId);
				accessFlow.setCustomerid(customerId);
				accessFlow.setServicename(serviceName);
				accessFlow.setInitiationdate(initiationDate);
				accessFlow.setActivationdate(activationDate);
				accessFlow.setModificationdate(modificationDate);
				accessFlow.setState(state);
				accessFlow.setType(type);
				accessFlow.setContactperson(contactPerson);
				accessFlow.setComments(comments);
				accessFlow.setMarker(marker);
				accessFlow.setUploadstatus(uploadStatus);
				accessFlow.setDbprimarykey(dbPrimaryKey);
				accessFlow.setSiteid(siteId);
				accessFlow.setVlanid(vlanId);
				accessFlow.setPe_status(peStatus);
				accessFlow.setCe_status(ceStatus);
				accessFlow.setAccessnw_status(accessnwStatus);
				accessFlow.setIpnet(ipNet);
				accessFlow.setNetmask(netmask);
				accessFlow.setDomain_id(domainId);
				accessFlow.setMdtdata(mdtData);
				accessFlow.setLoopaddr(loopbackAddress);
				accessFlow.setRp(rp);
				accessFlow.setCe_based_qos(ceBasedQos);
				accessFlow.setAddressfamily(addressFamily);
				// The view reads the record from the "Sh_L3AccessFlow" attribute.
				request.setAttribute("Sh_L3AccessFlow", accessFlow);
				target = "success";
			}
		} catch(SQLException ex) {
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n',' '));
			target = "failure";
		} finally {
			// Any exception on close is ignored, so cleanup never overrides the chosen forward.
			try {
				if (connection != null) {
					connection.close();
					connection = null;
				}
			} catch (Exception ee) {}
		}
		return mapping.findForward(target);

	}
}
