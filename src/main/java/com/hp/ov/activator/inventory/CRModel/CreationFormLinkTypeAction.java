/*
 * Prepares the create form for a link type. For a logged-in session it resolves the data source
 * named by the datasource parameter, opens a connection and copies the submitted name and
 * description from the LinkTypeForm into a new LinkType. The LinkType is placed in the request and
 * the session under "LinkType", and the success forward is returned. An empty or unknown data
 * source name or an SQLException selects failure, and a session with no user selects nullSession.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.LinkType;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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

public class CreationFormLinkTypeAction extends Action implements LinkTypeConstants {
	public CreationFormLinkTypeAction() {
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException, ParseException {
		// Only sessions with a logged-in user may proceed
		if ((request.getSession() != null) && (request.getSession().getAttribute("user") != null)) {
			String forward = "failure";
			/* to call the right struts-config.xml in result processing */
			Connection con = null;

			try {
				LinkTypeForm linkTypeForm = (LinkTypeForm) form;
				if (linkTypeForm == null) {
					linkTypeForm = new LinkTypeForm();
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
					// No query runs in this action, but the connection is still opened, so an
					// unreachable database raises SQLException and the request ends in failure
					// rather than success.
					con = dataSource.getConnection();

					String OldName = linkTypeForm.getName();
					String OldDescription = linkTypeForm.getDescription();

					LinkType linkType = new LinkType();
					linkType.setName(OldName);
					linkType.setDescription(OldDescription);

					request.setAttribute("LinkType", linkType);
					request.getSession().setAttribute("LinkType", linkType);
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
				// A null exception message is rendered as the text null by String.valueOf, and
				// newlines are flattened to spaces.
				request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(ex.getMessage()).replace('\n', ' '));
			} finally {
				// The connection is closed on every exit from the try, and a close error is
				// swallowed so the forward already chosen stands.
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
