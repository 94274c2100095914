/*
 * Prepares the edit form for one service mapping row holding actionname, service_name,
 * workflow_name and autoundo. After the session and data source checks it loads the mapping by key
 * and stores a hash of it. Each non-empty form value then overrides the stored one, and the merged
 * values are copied into both the mapping object and the form. The object is published in request
 * and session scope with the "success" forward.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.ServiceMapping;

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

public class UpdateFormServiceMappingAction extends Action implements ServiceMappingConstants {

	public ActionForward execute(	ActionMapping mapping,
									ActionForm form,
									HttpServletRequest request,
									HttpServletResponse response)	throws
																	IOException,
																	ServletException, ParseException {

		// A missing "user" session attribute sends the request to "nullSession" first.
		if ( ( request.getSession() == null ) || ( request.getSession().getAttribute("user") == null ) ) {
			return mapping.findForward("nullSession");
		}

		String statusMessage = "failure";
		ServiceMapping bean	= null;
		Connection connection = null;


		
		DataSource dataSource = null;
		String dsName		  = null;
		String primaryKey   = request.getParameter("_pk_");

		try {
			
			ServiceMappingForm aForm = (ServiceMappingForm) form;
			getResources(request);

			dsName = request.getParameter("datasource");
			if ( ( dsName == null ) || dsName.equals("") ) {
				statusMessage = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				return ( mapping.findForward(statusMessage) );
			}
			
			// A null data source ends the request with the not_found_in_session message before any
			// connection is opened.
			dataSource = InventoryTreeServlet.getDatasource(dsName);

			if ( dataSource != null ) {
				connection=dataSource.getConnection();
			} else {
				statusMessage = "failure";
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
				return ( mapping.findForward(statusMessage) );
			}

			// without a _pk_ parameter the composite key is built from the form
			if((primaryKey == null) || primaryKey.equals("")) primaryKey = aForm.getActionname() + "||" + aForm.getService_name();

			// With form values "activate" and "L3VPN" the key passed here is "activate||L3VPN"; a
			// null form field is concatenated as the text "null".
			bean = ServiceMapping.findByPrimaryKey(connection, primaryKey );

			// The hash reflects the mapping as read, before merging, and is stored before the null
			// check.
			String valueToCalculateHashCode = String.valueOf ( ActivatorUtils.calculateHashValue ( bean ) );
			request.setAttribute ("__HASH_CODE", valueToCalculateHashCode);

			if ( bean  == null )
			{
				request.setAttribute ("ERROR_ACTION", request.getRequestURI());
				request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
				statusMessage = "not-found";
				return ( mapping.findForward (statusMessage) );
			}

			String actionname= bean.getActionname();
			String service_name= bean.getService_name();
			String workflow_name= bean.getWorkflow_name();
			String autoundo= bean.getAutoundo();
						
			// A form value replaces the stored one only when it is non-null and non-empty, so an
			// empty autoundo field keeps the stored autoundo. The two key fields can be replaced
			// too, leaving the object with values other than the ones it was found by.
			try { actionname = (aForm.getActionname() != null && !aForm.getActionname().equals("") ) ? (aForm.getActionname()) : actionname; } catch ( Exception e ) { }
			try { service_name = (aForm.getService_name() != null && !aForm.getService_name().equals("") ) ? (aForm.getService_name()) : service_name; } catch ( Exception e ) { }
			try { workflow_name = (aForm.getWorkflow_name() != null && !aForm.getWorkflow_name().equals("") ) ? (aForm.getWorkflow_name()) : workflow_name; } catch ( Exception e ) { }
			try { autoundo = (aForm.getAutoundo() != null && !aForm.getAutoundo().equals("") ) ? (aForm.getAutoundo()) : autoundo; } catch ( Exception e ) { }

			// Copying the merged values back into the form makes fields left empty on the page
			// show their stored values.
			bean.setActionname( actionname );
			if ( actionname  != null ) {
				aForm.setActionname(actionname + "");
			} else {
				aForm.setActionname( null ); }

			bean.setService_name( service_name );
			if ( service_name  != null ) {
				aForm.setService_name(service_name + "");
			} else {
				aForm.setService_name( null ); }

			bean.setWorkflow_name( workflow_name );
			if ( workflow_name  != null ) {
				aForm.setWorkflow_name(workflow_name + "");
			} else {
				aForm.setWorkflow_name( null ); }

			bean.setAutoundo( autoundo );
			if ( autoundo  != null ) {
				aForm.setAutoundo(autoundo + "");
			} else {
				aForm.setAutoundo( null ); }


			// The merged mapping is not saved here; it is only passed on in request and session
			// scope as "ServiceMapping".
			statusMessage = "success";

			request.setAttribute("ServiceMapping", bean );
			request.getSession().setAttribute("ServiceMapping", bean );
			return (mapping.findForward(statusMessage));

		} catch(SQLException e) {

			// Report the error in the specified page
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));

			return ( mapping.findForward("failure")  );

		} finally {
			// The connection is closed on every exit after it is obtained; closing errors are
			// ignored.
			try { if ( connection != null ) connection.close(); } catch ( Exception e ) { }
		}

	}

}
