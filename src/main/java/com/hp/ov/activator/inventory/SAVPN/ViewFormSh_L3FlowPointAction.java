/*
 * Looks up one Layer 3 flow point record by termination point id and places it in the request for
 * the display page. execute first requires a session holding a "user" attribute, then resolves a
 * DataSource from the "datasource" parameter, opens a connection and runs the primary-key lookup.
 * The outcome is a Struts forward: "nullSession", "failure", "not-found" or "success", with
 * ERROR_ACTION and ERROR_MESSAGE set on the error paths. The finally block closes the connection
 * whenever one was opened.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3FlowPoint;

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

public class ViewFormSh_L3FlowPointAction extends ViewFormSh_FlowPointAction implements Sh_L3FlowPointConstants {


	public ViewFormSh_L3FlowPointAction() {
	}

	/**
	 * Picks the forward step by step; only a record found in the database produces "success".
	 */
	@Override
	public ActionForward execute (ActionMapping mapping, ActionForm form,
	  HttpServletRequest request,	HttpServletResponse response) throws IOException, ServletException {
		HttpSession session;
		session = request.getSession();
		// Requests from a session lacking "user" never reach the database.
		if (session == null || session.getAttribute("user") == null) {
      return (mapping.findForward("nullSession"));
		}
		DataSource ds = null;

	    // Unchanged unless the lookup succeeds, so unexpected paths end in "failure".
	    String target = "failure";
		Connection connection = null;

		Sh_L3FlowPointForm sfm = (Sh_L3FlowPointForm) form;
		getResources(request);
		
		try {
			String datasourceName = request.getParameter("datasource");
			// Returns before a connection is opened, so no cleanup is needed on this path.
			if(datasourceName==null || datasourceName.equals("")) {
				target = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return (mapping.findForward(target));
			}
			// No DataSource under that name means failure without a lookup.
			ds = InventoryTreeServlet.getDatasource(datasourceName);
			if (ds == null) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
				target = "failure";
			} else {
				connection = ds.getConnection();

				// Key order: a non-empty "TerminationPointID" request attribute first, otherwise
				// the form's termination point id; attribute "" with form "FP7" looks up "FP7".
				java.lang.String termination_point = (String) request.getAttribute("TerminationPointID");
				if (termination_point == null || termination_point.equals(""))
					termination_point = sfm.getTerminationpointid();

				// Null means no row for that key, giving "not-found"; finally still closes the
				// connection after this return.
				Sh_L3FlowPoint flowPoint = Sh_L3FlowPoint.findByPrimaryKey(connection,termination_point);
				if(flowPoint==null) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					target = "not-found";
					return (mapping.findForward(target));
				}
				java.lang.String terminationPointId =  flowPoint.getTerminationpointid();
				java.lang.String attachmentId =  flowPoint.getAttachmentid();
				java.lang.String qosProfileIn =  flowPoint.getQosprofile_in();
				java.lang.String qosProfileOut =  flowPoint.getQosprofile_out();
				java.lang.String rateLimitIn =  flowPoint.getRatelimit_in();
				java.lang.String rateLimitOut =  flowPoint.getRatelimit_out();
				java.lang.String marker =  flowPoint.getMarker();
				java.lang.String uploadStatus =  flowPoint.getUploadstatus();
				java.lang.String dbPrimaryKey =  flowPoint.getDbprimarykey();
				java.lang.String protocol =  flowPoint.getProtocol();
				int maximumPrefix =  flowPoint.getMaximum_prefix();
				java.lang.String staticRoutes =  flowPoint.getStaticroutes();
				java.lang.String ospfId =  flowPoint.getOspf_id();
				java.lang.String ripId =  flowPoint.getRip_id();
				java.lang.String vrfname =  flowPoint.getVrfname();
				java.lang.String peInterfaceIp =  flowPoint.getPe_interfaceip();
				java.lang.String ceInterfaceIp =  flowPoint.getCe_interfaceip();
				java.lang.String mcar =  flowPoint.getMcar();
				java.lang.String mcos =  flowPoint.getMcos();
				java.lang.String loopbackId =  flowPoint.getLoopbackid();
				boolean sooConfigured =  flowPoint.getSoo_configured();
				// All values just read, including the int maximum_prefix and the boolean
				// soo_configured, are set back onto the same flowPoint.
				flowPoint.setTerminationpointid(terminationPointId);
				flowPoint.setAttachmentid(attachmentId);
				flowPoint.setQosprofile_in(qosProfileIn);
				flowPoint.setQosprofile_out(qosProfileOut);
				flowPoint.setRatelimit_in(rateLimitIn);
				flowPoint.setRatelimit_out(rateLimitOut);
				flowPoint.setMarker(marker);
				flowPoint.setUploadstatus(uploadStatus);
				flowPoint.setDbprimarykey(dbPrimaryKey);
				flowPoint.setProtocol(protocol);
				flowPoint.setMaximum_prefix(maximumPrefix);
				flowPoint.setStaticroutes(staticRoutes);
				flowPoint.setOspf_id(ospfId);
				flowPoint.setRip_id(ripId);
				flowPoint.setVrfname(vrfname);
				flowPoint.setPe_interfaceip(peInterfaceIp);
				flowPoint.setCe_interfaceip(ceInterfaceIp);
				flowPoint.setMcar(mcar);
				flowPoint.setMcos(mcos);
				flowPoint.setLoopbackid(loopbackId);
				flowPoint.setSoo_configured(sooConfigured);
				// Published under "Sh_L3FlowPoint" for the success view.
				request.setAttribute("Sh_L3FlowPoint", flowPoint);
				target = "success";
			}
		} catch(SQLException ex) {
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n',' '));
			target = "failure";
		} finally {
			// Close failures are discarded so the forward already chosen is still returned.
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
