package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_VRF;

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

public class CreationCommitSh_VRFAction extends Action implements Sh_VRFConstants
{

/*****************************************
  This action implements the business logic.
  Saves the page attributes into the bean.
******************************************/

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException, ParseException, Exception
    {

		// Anonymous sessions get "nullSession" before the form or datasource is touched.
		if( request.getSession() == null || request.getSession().getAttribute( "user" ) == null ) {
		  return mapping.findForward( "nullSession" );
		}
		
		String forward = "failure";
		Connection connection = null;
		
		try {

		  Sh_VRFForm localForm = (Sh_VRFForm)form;

			getResources(request);
			String dataSourceAlias = request.getParameter("datasource");
			// The early return still passes through the finally block, where connection is null
			// and nothing is closed.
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
				// Auto-commit is disabled so a failure in a hook, store or commit leaves no
				// partial rows after rollback.
				connection.setAutoCommit(false);

				Sh_VRF entity = new Sh_VRF();

				entity.setVrfname( localForm.getVrfname());
				entity.setNe_id( localForm.getNe_id());
				entity.setRd( localForm.getRd());
				entity.setMarker( localForm.getMarker());
				entity.setUploadstatus( localForm.getUploadstatus());
				entity.setDbprimarykey( localForm.getDbprimarykey());
				try {

        // The pre hook runs on the populated entity before store. The post hook runs only after
        // store returns normally, in the same transaction.
        executeGuiStorage(connection, request, response, entity, localForm);
					entity.store(connection);
        executeGuiPostStorage(connection, request, response, entity, localForm);

					// This is the only commit. Every exception before or during it goes to the
					// rollback below.
					connection.commit();



					// Set the keys in the request to be able to refresh the node in the tree
					request.setAttribute("VRFName", "" + entity.getVrfname());
					// Both parts of the key are set for the tree refresh; "" + turns a null into
					// "null".
					request.setAttribute("NE_ID", "" + entity.getNe_id());

					// Flag asking for the tree to be refreshed when returning to the inventory.
					request.setAttribute("___refreshTree","true");

					forward = "success";

				} catch (Exception ex) {
					if (connection != null) {
						try {
							// A rollback error is suppressed so the error page shows the store
							// exception, not the rollback one.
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
					
					// Newlines are flattened to spaces, so "p\nq" is stored as "p q". A null
					// message is stored as "null".
					exceptionMessage = exceptionMessage.replace('\n', ' ');
					
					request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage);
					forward = "error";
				}
			} else {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request
						.setAttribute("ERROR_MESSAGE",
								"datasource.not_found_in_session.errorMessage");
				// A failed alias lookup yields "failure" rather than "error", and no exception
				// message is set.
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
			// Connection setup SQL errors share the store error key and the "error" forward with
			// store failures.
			forward = "error";
		} finally {
			try {
				// This covers every exit after the connection was obtained; close errors never
				// change the returned forward.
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
			HttpServletResponse response, Sh_VRF entity, Sh_VRFForm localForm) 
	throws Exception 
	{		
	}
	
	/**
	 * This method allows connection manipulation after data is stored and after form is populated.
   * Will only execute if 'store' is ok.
	 */
	public void executeGuiPostStorage(Connection connection, HttpServletRequest request, 
			HttpServletResponse response, Sh_VRF entity, Sh_VRFForm localForm) 
	throws Exception 
	{		
	}

}
