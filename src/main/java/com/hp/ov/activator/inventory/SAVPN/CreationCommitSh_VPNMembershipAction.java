package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_VPNMembership;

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

/**
  * Creation Commit action class. 
  */

public class CreationCommitSh_VPNMembershipAction extends Action implements Sh_VPNMembershipConstants
{

/*****************************************
  This action implements the business logic.
  Saves the page attributes into the bean.
******************************************/

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception
    {

		// Missing session users are turned away before the form is cast or any connection is
		// taken.
		if( request.getSession() == null || request.getSession().getAttribute( "user" ) == null ) {
		  return mapping.findForward( "nullSession" );
		}
		
		String forward = "failure";
		Connection connection = null;
		
		try {

		  // The form must be a Sh_VPNMembershipForm. Any other type escapes execute as a
		  // ClassCastException.
		  Sh_VPNMembershipForm localForm = (Sh_VPNMembershipForm)form;

			getResources(request);
			String dataSourceAlias = request.getParameter("datasource");
			// A null or empty "datasource" parameter ends the request with "failure" and
			// ERROR_ACTION set to this URI.
			if (dataSourceAlias == null || dataSourceAlias.equals("")) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE",
						"datasource.empty.errorMessage");
				return mapping.findForward(forward);
			}
			DataSource dataSource = InventoryTreeServlet
					.getDatasource(dataSourceAlias);
			if (dataSource != null) {
				connection = dataSource.getConnection();
				// This makes the hooks, store and commit one unit. On any exception, the catch
				// below rolls back everything written.
				connection.setAutoCommit(false);

				Sh_VPNMembership entity = new Sh_VPNMembership();

				entity.setVpnid( localForm.getVpnid());
				entity.setSiteid( localForm.getSiteid());
				entity.setSitename( localForm.getSitename());
				entity.setVpnname( localForm.getVpnname());
				entity.setMarker( localForm.getMarker());
				entity.setUploadstatus( localForm.getUploadstatus());
				entity.setDbprimarykey( localForm.getDbprimarykey());
				try {

        // The pre hook can still veto by throwing, in which case store is never called. The post
        // hook runs only after a successful store.
        executeGuiStorage(connection, request, response, entity, localForm);
					entity.store(connection);
        executeGuiPostStorage(connection, request, response, entity, localForm);

					// If commit throws, the exception is handled like a store failure: rollback,
					// then the "error" forward.
					connection.commit();



					// Set the keys in the request to be able to refresh the node in the tree
					request.setAttribute("VPNId", "" + entity.getVpnid());
					// VPNId and SiteId together identify the node to refresh; a null key value
					// becomes "null".
					request.setAttribute("SiteId", "" + entity.getSiteid());

					// Flag asking for the tree to be refreshed when returning to the inventory.
					request.setAttribute("___refreshTree","true");

					forward = "success";

				} catch (Exception ex) {
					if (connection != null) {
						try {
							connection.rollback();
						} catch (SQLException ex1) {
							// ignore exceptions rolling back
						}
					}
					request.setAttribute("ERROR_ACTION", request.getRequestURI());
					request
							.setAttribute("ERROR_MESSAGE",
									"jsp.sql.store.error");
					
					String exceptionMessage = ex.getMessage();
					
					if (exceptionMessage == null) 
					{
					  exceptionMessage = "null";
					}
					
					// For example, "x\ny" becomes "x y". A null message has already become the
					// literal "null".
					exceptionMessage = exceptionMessage.replace('\n', ' ');
					
					request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage);
					forward = "error";
				}
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request
						.setAttribute("ERROR_MESSAGE",
								"datasource.not_found_in_session.errorMessage");
				forward = "failure";
			}
		} catch (SQLException ex) {
			// Failure while obtaining or setting up the connection
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			// Only SQLExceptions from getConnection or setAutoCommit arrive here, so the message
			// still uses the store error key.
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
			String exceptionMessage = ex.getMessage();
			if (exceptionMessage == null) {
			  exceptionMessage = "null";
			}
			exceptionMessage = exceptionMessage.replace('\n', ' ');
			request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage);
			forward = "error";
		} finally {
			try {
				// Closing happens on every exit, including the early datasource return, and close
				// errors are swallowed.
				if (connection != null) {
					connection.close();
				}
			} catch (Exception e) {
				// ignore errors in closing connections
			}
		}
		return mapping.findForward(forward);
	}
	
	/**
	 * This method allows connection manipulation before data is stored and after form is populated 
	 */
	public void executeGuiStorage(Connection connection, HttpServletRequest request, 
			HttpServletResponse response, Sh_VPNMembership entity, Sh_VPNMembershipForm localForm) 
	throws Exception 
	{		
	}
	
	/**
	 * This method allows connection manipulation after data is stored and after form is populated.
   * Will only execute if 'store' is ok.
	 */
	public void executeGuiPostStorage(Connection connection, HttpServletRequest request, 
			HttpServletResponse response, Sh_VPNMembership entity, Sh_VPNMembershipForm localForm) 
	throws Exception 
	{		
	}

}
