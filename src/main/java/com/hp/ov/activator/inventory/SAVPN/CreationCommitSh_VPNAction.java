/*
 * Handles a Struts form submission that creates a Sh_VPN inventory record. It sends requests
 * without a "user" session attribute to "nullSession", looks up a DataSource from the "datasource"
 * request parameter, and copies the form fields into a new Sh_VPN entity. The entity is stored
 * inside a manual transaction, between the executeGuiStorage and executeGuiPostStorage hooks,
 * which subclasses can override because they are public and empty here. A commit sets the
 * "success" forward and the tree-refresh request attributes. Otherwise ERROR_* request attributes
 * are set and the forward is "failure" or "error".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_VPN;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
  * Creation Commit action class. 
  */

public class CreationCommitSh_VPNAction extends CreationCommitSh_ServiceAction implements Sh_VPNConstants
{

/*****************************************
  This action implements the business logic.
  Saves the page attributes into the bean.
******************************************/

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception
    {

		// Runs before any datasource or connection work, so a session without a "user" attribute
		// returns with nothing to close.
		if( request.getSession() == null || request.getSession().getAttribute( "user" ) == null ) {
		  return mapping.findForward( "nullSession" );
		}
		
		// Stays "failure" for an empty alias or an unknown datasource; it is replaced only by
		// "success" or "error".
		String forward = "failure";
		Connection connection = null;
		
		try {

		  // A form of another type throws ClassCastException, which the SQLException catch below
		  // does not handle, so it leaves execute.
		  Sh_VPNForm localForm = (Sh_VPNForm)form;

			getResources(request);
			String dataSourceAlias = request.getParameter("datasource");
			// Returns before a connection is opened, so the finally block finds connection null
			// and closes nothing.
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
				// With auto-commit off, the pre-hook, store and post-hook writes form one unit:
				// they are committed together below or rolled back together in the catch.
				connection.setAutoCommit(false);

				Sh_VPN entity = new Sh_VPN();

				entity.setServiceid( localForm.getServiceid());
				entity.setCustomerid( localForm.getCustomerid());
				entity.setServicename( localForm.getServicename());
				entity.setInitiationdate( localForm.getInitiationdate());
				entity.setActivationdate( localForm.getActivationdate());
				entity.setModificationdate( localForm.getModificationdate());
				entity.setState( localForm.getState());
				entity.setType( localForm.getType());
				entity.setContactperson( localForm.getContactperson());
				entity.setComments( localForm.getComments());
				entity.setMarker( localForm.getMarker());
				entity.setUploadstatus( localForm.getUploadstatus());
				entity.setDbprimarykey( localForm.getDbprimarykey());
				entity.setVpntopologytype( localForm.getVpntopologytype());
				entity.setQosprofile_pe( localForm.getQosprofile_pe());
				entity.setQosprofile_ce( localForm.getQosprofile_ce());
				try {

        // Order matters: the pre-hook sees the populated entity before it is written, and the
        // post-hook runs only if store did not throw.
        executeGuiStorage(connection, request, response, entity, localForm);
					entity.store(connection);
        executeGuiPostStorage(connection, request, response, entity, localForm);

					connection.commit();



					// Set the keys in the request to be able to refresh the node in the tree
					request.setAttribute("ServiceId", "" + entity.getServiceid());

					// Flag asking for the tree to be refreshed when returning to the inventory.
					request.setAttribute("___refreshTree","true");

					// Set only after commit succeeds; any exception in the hooks, store or commit
					// goes to the catch instead.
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
					
					// A null message becomes the text "null", and newlines become spaces so
					// EXCEPTION_MESSAGE is one line, e.g. "a\nb" becomes "a b".
					String exceptionMessage = ex.getMessage();
					
					if (exceptionMessage == null) 
					{
					  exceptionMessage = "null";
					}
					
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
			// Reached when getConnection or setAutoCommit fails; SQL errors from store are already
			// handled by the inner catch.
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
				if (connection != null) {
					// Runs on every path once a connection exists, after commit or rollback; close
					// errors are swallowed so they cannot change the chosen forward.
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
			HttpServletResponse response, Sh_VPN entity, Sh_VPNForm localForm) 
	throws Exception 
	{		
	}
	
	/**
	 * This method allows connection manipulation after data is stored and after form is populated.
   * Will only execute if 'store' is ok.
	 */
	public void executeGuiPostStorage(Connection connection, HttpServletRequest request, 
			HttpServletResponse response, Sh_VPN entity, Sh_VPNForm localForm) 
	throws Exception 
	{		
	}

}
