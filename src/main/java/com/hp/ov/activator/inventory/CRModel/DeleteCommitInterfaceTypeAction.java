/*
 * Deletes one interface type row, chosen by a request key or the form, inside a single JDBC
 * transaction and returns the Struts forward that names the outcome. After the session and
 * datasource checks, the pre-deletion hook, the delete and the post-deletion hook all run on one
 * connection, and the commit comes only after all three. Any exception along the way rolls back
 * and routes to "error", and an opened connection is closed on every path.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.InterfaceType;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

import java.io.IOException;
import java.sql.Connection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The Class DeleteCommitInterfaceTypeAction.
 *
 */
public class DeleteCommitInterfaceTypeAction extends Action implements InterfaceTypeConstants {

	/* (non-Javadoc)
	 * @see org.apache.struts.action.Action#execute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
	throws IOException, ServletException {

		// getSession() with no argument creates a session when none exists, so the missing "user"
		// attribute is what usually sends the request to "nullSession".
		if (request.getSession() == null || request.getSession().getAttribute("user") == null) {
			return mapping.findForward("nullSession");
		}
		String strForward = "failure";
		java.sql.Connection con = null;
		InterfaceType delInterfaceType = null;
		String pk = request.getParameter("_pk_");
		try {
			// A form of another type throws ClassCastException here, which the catch turns into
			// "error" with no connection to roll back.
			InterfaceTypeForm frm = (InterfaceTypeForm) form;
			getResources(request);
			String datasourceName = request.getParameter("datasource");

			// An absent or empty name returns "failure" before any connection exists.
			if((datasourceName == null) || datasourceName.equals("")) {
				strForward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
				return (mapping.findForward(strForward));
			}
			DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);
			if(ds != null) {
				con = ds.getConnection();
				con.setAutoCommit(false);

				// Example: no "_pk_" parameter and a form holding "eth0" give the key "eth0".
				if (pk == null || pk.equals("")) {
					String pkValue=null;
					pkValue = frm.getInterfacetypename();
					pk = pkValue;
				}
				delInterfaceType = InterfaceType.findByPrimaryKey(con, pk);

				// This return still runs the finally block, so the connection is closed; nothing
				// has been deleted yet.
				if (delInterfaceType == null ) {
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
					return mapping.findForward("not-found");
				}
				// The hooks share the delete's connection, so their statements commit or roll back
				// with it.
				executeGuiDeletion(con, request, response, delInterfaceType, frm);
				delInterfaceType.delete(con);
				executeGuiPostDeletion(con, request, response, delInterfaceType, frm);
				con.commit();
				// Set only after the commit succeeds.
				request.setAttribute("___refreshTree", "true");
				strForward = "success";
			} else {
				strForward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
			}
		} catch (Exception e) {
			if (con != null) {
				try {
					con.rollback();
				} catch (java.sql.SQLException ex) {
				}
			}
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
			// Uses toString() when the message is null and turns newlines into spaces, e.g.
			// "bad\nkey" becomes "bad key".
			request.setAttribute("EXCEPTION_MESSAGE", (e.getMessage() != null ? e.getMessage() : e.toString()).replace('\n', ' '));
			strForward = "error";
		}
		finally {
			// Close errors are ignored so they cannot change the forward already chosen.
			try {
				if (con != null) {
					con.close();
				}
			} catch (Exception e) {
			}
		}
		return(mapping.findForward(strForward));

	}

	/**
	 * Execute gui deletion.
	 *
	 * @param connection the connection
	 * @param request the request
	 * @param response the response
	 * @param interfaceType the interface type
	 * @param interfaceTypeForm the interface type form
	 *
	 * @throws Exception the exception
	 */
	public void executeGuiDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, InterfaceType interfaceType, InterfaceTypeForm interfaceTypeForm) throws Exception {

	}

	/**
	 * Execute gui post deletion.
	 *
	 * @param connection the connection
	 * @param request the request
	 * @param response the response
	 * @param interfaceType the interface type
	 * @param interfaceTypeForm the interface type form
	 *
	 * @throws Exception the exception
	 */
	public void executeGuiPostDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response, InterfaceType interfaceType, InterfaceTypeForm interfaceTypeForm) throws Exception {

	}

}
