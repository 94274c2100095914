package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_VPNFPMembership;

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

public class CreationCommitSh_VPNFPMembershipAction extends Action implements Sh_VPNFPMembershipConstants
{

/*****************************************
  This action implements the business logic.
  Saves the page attributes into the bean.
******************************************/

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception
    {

		// Without a "user" attribute in the session, nothing below runs and the "nullSession"
		// forward is returned.
		if( request.getSession() == null || request.getSession().getAttribute( "user" ) == null ) {
		  return mapping.findForward( "nullSession" );
		}
		
		String forward = "failure";
		Connection connection = null;
		
		try {

		  // A form of another type throws ClassCastException, which the SQLException handler below
		  // does not catch.
		  Sh_VPNFPMembershipForm localForm = (Sh_VPNFPMembershipForm)form;

			getResources(request);
			String dataSourceAlias = request.getParameter("datasource");
			// This returns the "failure" forward with no connection opened; the finally block then
			// has nothing to close.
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
				// With auto-commit off, nothing written by the hooks or by store becomes permanent
				// until the commit below.
				connection.setAutoCommit(false);

				Sh_VPNFPMembership entity = new Sh_VPNFPMembership();

				entity.setVpnid( localForm.getVpnid());
				entity.setFlowpointid( localForm.getFlowpointid());
				entity.setMarker( localForm.getMarker());
				entity.setUploadstatus( localForm.getUploadstatus());
				entity.setDbprimarykey( localForm.getDbprimarykey());
				try {

        // Both hooks get the same uncommitted connection. An exception from either hook, or from
        // store, undoes all work done so far.
        executeGuiStorage(connection, request, response, entity, localForm);
					entity.store(connection);
        executeGuiPostStorage(connection, request, response, entity, localForm);

					connection.commit();



					// Set the keys in the request to be able to refresh the node in the tree
					request.setAttribute("VPNId", "" + entity.getVpnid());
					// Keys are turned into strings with "" +, so a null value is placed in the
					// request as "null".
					request.setAttribute("FlowPointId", "" + entity.getFlowpointid());

					// Flag asking for the tree to be refreshed when returning to the inventory.
					request.setAttribute("___refreshTree","true");

					forward = "success";

				} catch (Exception ex) {
					if (connection != null) {
						try {
							// A rollback failure is ignored so the error page still gets the
							// original store exception.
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
					
					// This keeps the attribute on a single line; a null message was already
					// replaced by "null" above.
					exceptionMessage = exceptionMessage.replace('\n', ' ');
					
					request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage);
					forward = "error";
				}
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request
						.setAttribute("ERROR_MESSAGE",
								"datasource.not_found_in_session.errorMessage");
				// "failure" marks an alias that resolves to no datasource, as opposed to "error"
				// for a failed store.
				forward = "failure";
			}
		} catch (SQLException ex) {
			// Failure while obtaining or setting up the connection
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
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
				// The connection is closed whether the outcome was success, error or failure. A
				// close error is discarded.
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
			HttpServletResponse response, Sh_VPNFPMembership entity, Sh_VPNFPMembershipForm localForm) 
	throws Exception 
	{		
	}
	
	/**
	 * This method allows connection manipulation after data is stored and after form is populated.
   * Will only execute if 'store' is ok.
	 */
	public void executeGuiPostStorage(Connection connection, HttpServletRequest request, 
			HttpServletResponse response, Sh_VPNFPMembership entity, Sh_VPNFPMembershipForm localForm) 
	throws Exception 
	{		
	}

}
