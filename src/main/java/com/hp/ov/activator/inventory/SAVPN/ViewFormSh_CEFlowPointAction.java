/*
 * Struts action that loads one CE flow-point record by its termination point id and passes it to
 * the view page as request attribute "Sh_CEFlowPoint". It requires a logged-in session, resolves
 * the datasource named by the "datasource" parameter, opens a connection, picks the lookup key and
 * forwards to "success" once the record is found. Error cases set ERROR_ACTION and ERROR_MESSAGE
 * and forward to "failure" or "not-found", while a missing login forwards to "nullSession". The
 * connection is closed in the finally block on every path that opened it.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_CEFlowPoint;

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
 * Overrides execute from ViewFormSh_FlowPointAction completely, without calling the parent's
 * version.
 */
public class ViewFormSh_CEFlowPointAction extends ViewFormSh_FlowPointAction
    implements Sh_CEFlowPointConstants {

	public ViewFormSh_CEFlowPointAction() {
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		// Both checks must pass; otherwise the else branch returns "nullSession" without touching
		// the form or the database.
		if (request.getSession() != null
				&& request.getSession().getAttribute("user") != null) {
			String nextPage = "failure";
			Connection connection = null;
			try {
				// The cast requires the mapping to supply a Sh_CEFlowPointForm; any other form
				// type throws a ClassCastException that is not caught here.
				Sh_CEFlowPointForm viewCepForm = (Sh_CEFlowPointForm) form;
				getResources(request);
				String datasourceName = request.getParameter("datasource");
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
				// An unknown datasource name is reported with a different message key than an
				// empty one, so the error page can tell the two cases apart.
				if (dataSource == null) {
					request.setAttribute("ERROR_ACTION", request
							.getRequestURI());
					request
							.setAttribute("ERROR_MESSAGE",
									"datasource.not_found_in_session.errorMessage");
					nextPage = "failure";
					return mapping.findForward(nextPage);
				}
				connection = dataSource.getConnection();
				// The TerminationPointID request attribute wins over the form value. An empty
				// string counts as absent, so the form's termination point id is used in that case
				// too.
				String selectedTerminationPointIdName = (String) request
						.getAttribute("TerminationPointID");
				if (selectedTerminationPointIdName == null
						|| selectedTerminationPointIdName.equals("")) {
					selectedTerminationPointIdName = viewCepForm
							.getTerminationpointid();
				}
				Sh_CEFlowPoint current = Sh_CEFlowPoint.findByPrimaryKey(
						connection, selectedTerminationPointIdName);
				// No matching row gives the "not-found" forward; the connection is still closed by
				// the finally block.
				if (current == null) {
					request.setAttribute("ERROR_ACTION", request
							.getRequestURI());
					request.setAttribute("ERROR_MESSAGE",
							"jsp.sql.notfound.error");
					return mapping
							.findForward("not-found");
				}
				// Copies all ten fields, with the network element id held in ce_pe_NE, and the
				// following lines set each one back on the same object unchanged before the record
				// is published.
				String terminationpointid = current.getTerminationpointid();
				String attachmentid = current.getAttachmentid();
				String qosprofile_in = current.getQosprofile_in();
				String qosprofile_out = current.getQosprofile_out();
				String ratelimit_in = current.getRatelimit_in();
				String ratelimit_out = current.getRatelimit_out();
				String marker = current.getMarker();
				String uploadstatus = current.getUploadstatus();
				String dbprimarykey = current.getDbprimarykey();
				String ce_pe_NE = current.getNe_id();
				current.setTerminationpointid(terminationpointid);
				current.setAttachmentid(attachmentid);
				current.setQosprofile_in(qosprofile_in);
				current.setQosprofile_out(qosprofile_out);
				current.setRatelimit_in(ratelimit_in);
				current.setRatelimit_out(ratelimit_out);
				current.setMarker(marker);
				current.setUploadstatus(uploadstatus);
				current.setDbprimarykey(dbprimarykey);
				current.setNe_id(ce_pe_NE);
				request.setAttribute("Sh_CEFlowPoint", current);
				nextPage = "success";
				return mapping.findForward(nextPage);
			} catch (SQLException sqle) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
				// A null SQL message becomes the text "null", and newlines are replaced by spaces
				// before the message is stored for display.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqle.getMessage())
						.replace('\n', ' '));
				nextPage = "failure";
				return mapping.findForward(nextPage);
			} finally {
				// Any exception from close is ignored so the forward returned from the try or
				// catch block stands.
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
