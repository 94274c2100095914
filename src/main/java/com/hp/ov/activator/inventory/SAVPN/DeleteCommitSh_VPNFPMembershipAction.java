/*
 * Deletes one VPN flow-point membership record from the inventory database named by the
 * "datasource" request parameter, as a Struts action. execute first checks for a logged-in user.
 * It then opens a connection with auto-commit off and works out the primary key. It loads the
 * record and runs executeGuiDeletion, the delete and executeGuiPostDeletion on that one connection
 * before committing. Each outcome becomes a named forward (success, not-found, failure, error or
 * nullSession), and failures leave error details in request attributes for the view.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_VPNFPMembership;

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

public class DeleteCommitSh_VPNFPMembershipAction extends Action
	implements Sh_VPNFPMembershipConstants {
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws IOException, ServletException {
		String target = "failure";
		
		// checking session variables
		boolean sessionExist = false;
		
		// A request counts as logged in only when its session holds a "user" attribute; without it
		// no database work is done.
		if (request.getSession() != null) {
			
			if (request.getSession().getAttribute("user") != null) {
				sessionExist = true;
			}
		}
		
		if (sessionExist) {
			javax.sql.DataSource dataSource = null;
			Connection conn = null;
			Sh_VPNFPMembership entity = null;
			// A non-empty "_pk_" parameter takes precedence over the key built from the form
			// fields below.
			String primaryKey = request.getParameter("_pk_");
			
			try {
				// A form of another type throws ClassCastException here, which reaches the catch
				// block with no connection open and gives the error forward.
				Sh_VPNFPMembershipForm detailForm =
					(Sh_VPNFPMembershipForm) form;
				
				getResources(request);
				
				String datasource = request.getParameter("datasource");
				
				if ((datasource != null) && !datasource.equals("")) {
					dataSource = InventoryTreeServlet.getDatasource(datasource);
					
					if (dataSource != null) {
						conn = dataSource.getConnection();
						// With auto-commit off, both hooks and the delete form one transaction
						// that is either committed below or rolled back in the catch block.
						conn.setAutoCommit(false);
						
						// Calculate the primary key if it was not received
						// already as a parameter
						if ((primaryKey == null)
							|| (primaryKey.equals(""))) {
							// The fields are joined with "||": vpnid "V1" and flowpointid "FP7"
							// give "V1||FP7".
							primaryKey = detailForm.getVpnid()
							 + "||" + detailForm.getFlowpointid()
							;
						}
						
						// Look up the entity and delete it
						entity =
							Sh_VPNFPMembership.findByPrimaryKey(
								conn,
								primaryKey);
						
						if (entity != null) {
							executeGuiDeletion(
								conn,
								request,
								response,
								entity,
								detailForm);
							// An exception from either hook or from delete skips the commit and is
							// rolled back in the catch block.
							entity.delete(conn);
							executeGuiPostDeletion(
								conn,
								request,
								response,
								entity,
								detailForm);
							conn.commit();
							
							// Deletion done ! Refresh tree
							request.setAttribute("___refreshTree", "true");
							target = "success";
						}
						else {
							// Entity not found
							request.setAttribute(
								"ERROR_ACTION",
								request.getRequestURI());
							request.setAttribute(
								"ERROR_MESSAGE",
								"jsp.sql.notfound.error");
							
							// Returning here still runs the finally block, so the connection is
							// closed; no commit or rollback is issued on this path.
							return mapping.findForward("not-found");
						}
					}
					else {
						// The datasource name did not resolve, so no connection was opened and
						// nothing needs rolling back.
						target = "failure";
						request.setAttribute(
							"ERROR_ACTION",
							request.getRequestURI());
						request.setAttribute(
							"ERROR_MESSAGE",
							"datasource.not_found_in_session.errorMessage");
					}
				}
				else {
					target = "failure";
					request.setAttribute(
						"ERROR_ACTION",
						request.getRequestURI());
					request.setAttribute(
						"ERROR_MESSAGE",
						"datasource.empty.errorMessage");
				}
			}
			catch (Exception e) {
				target = "error";
				
				if (conn != null) {
					try {
						// A failed rollback is swallowed so that the error attributes below are
						// still set.
						conn.rollback();
					}
					catch (SQLException sqle) {
					}
				}
				
				request.setAttribute(
					"ERROR_ACTION",
					request.getRequestURI());
				request.setAttribute(
					"ERROR_MESSAGE",
					"jsp.sql.delete.error");
				// Newlines become spaces to keep the message on one line; a null message turns
				// into the text "null" through String.valueOf.
				request.setAttribute(
					"EXCEPTION_MESSAGE",
					String.valueOf(e.getMessage()).replace('\n', ' '));
			}
			finally {
				try {
					// Closing here covers every exit from the try, including the early not-found
					// return; errors on close are ignored.
					if (conn != null) {
						conn.close();
					}
				}
				catch (Exception e) {
					// Ignored
				}
			}
		}
		else {
			target = "nullSession";
		}
		
		return mapping.findForward(target);
	}
	
	
	/**
	 * Hook run before the entity is deleted; does nothing by default.
	 */
	public void executeGuiDeletion(Connection conn, HttpServletRequest request, HttpServletResponse response, Sh_VPNFPMembership entity, Sh_VPNFPMembershipForm detailForm)
		throws Exception {
	}
	
	
	/**
	 * Hook run after the entity is deleted; does nothing by default.
	 */
	public void executeGuiPostDeletion(Connection conn, HttpServletRequest request, HttpServletResponse response, Sh_VPNFPMembership entity, Sh_VPNFPMembershipForm detailForm)
		throws Exception {
	}
}
