/*
 * Prepares the edit form for one service row. After checking the session user and resolving the
 * data source named in the request, it loads the service by key and stores a hash of it. For each
 * of its eleven text fields, a non-empty form value replaces the stored one, and the result is
 * copied into both the service object and the form. The merged object is published in request and
 * session scope with the "success" forward; failures set ERROR_ACTION and ERROR_MESSAGE and return
 * "failure" or "not-found".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.Service;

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

public class UpdateFormServiceAction extends Action implements ServiceConstants {

	public ActionForward execute(	ActionMapping mapping,
									ActionForm form,
									HttpServletRequest request,
									HttpServletResponse response)	throws
																	IOException,
																	ServletException, ParseException {

		// Without a "user" session attribute the request goes to "nullSession" before any database
		// work.
		if ( ( request.getSession() == null ) || ( request.getSession().getAttribute("user") == null ) ) {
			return mapping.findForward("nullSession");
		}

		String statusMessage = "failure";
		Service bean	= null;
		Connection connection = null;


		
		DataSource dataSource = null;
		String dsName		  = null;
		// The _pk_ request parameter takes priority; the form's service id is used only when it is
		// missing or empty.
		String primaryKey   = request.getParameter("_pk_");

		try {
			
			ServiceForm aForm = (ServiceForm) form;
			getResources(request);

			dsName = request.getParameter("datasource");
			if ( ( dsName == null ) || dsName.equals("") ) {
				statusMessage = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				return ( mapping.findForward(statusMessage) );
			}
			
			// The data source is resolved by name for each request; a null result ends with the
			// not_found_in_session message and no connection is opened.
			dataSource = InventoryTreeServlet.getDatasource(dsName);

			if ( dataSource != null ) {
				connection=dataSource.getConnection();
			} else {
				statusMessage = "failure";
				request.setAttribute("ERROR_ACTION",request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
				return ( mapping.findForward(statusMessage) );
			}

			// without a _pk_ parameter the key is taken from the form
			if((primaryKey == null) || primaryKey.equals("")) primaryKey = aForm.getServiceid();

			bean = Service.findByPrimaryKey(connection, primaryKey );

			// The hash is computed from the service as read, before any form value is merged in,
			// and is set even before the null check below.
			String valueToCalculateHashCode = String.valueOf ( ActivatorUtils.calculateHashValue ( bean ) );
			request.setAttribute ("__HASH_CODE", valueToCalculateHashCode);

			if ( bean  == null )
			{
				request.setAttribute ("ERROR_ACTION", request.getRequestURI());
				request.setAttribute ("ERROR_MESSAGE", "jsp.sql.notfound.error");
				statusMessage = "not-found";
				return ( mapping.findForward (statusMessage) );
			}

			// The stored values are captured first so that each can serve as the fallback when the
			// matching form field is empty.
			String serviceid= bean.getServiceid();
			String customerid= bean.getCustomerid();
			String customer= bean.getCustomer();
			String contactperson= bean.getContactperson();
			String servicename= bean.getServicename();
			String initiationdate = bean.getInitiationdate();
			String activationdate = bean.getActivationdate();
			String modificationdate = bean.getModificationdate();
			String state= bean.getState();
			String type= bean.getType();
			String comments= bean.getComments();
						
			// A form value replaces the stored one only when it is non-null and non-empty. For
			// example, a stored servicename "Gold" with an empty form field stays "Gold", while a
			// form value "Silver" replaces it. The service id is included, so the object can end
			// up with an id other than the key it was loaded by.
			try { serviceid = (aForm.getServiceid() != null && !aForm.getServiceid().equals("") ) ? (aForm.getServiceid()) : serviceid; } catch ( Exception e ) { }
			try { customerid = (aForm.getCustomerid() != null && !aForm.getCustomerid().equals("") ) ? (aForm.getCustomerid()) : customerid; } catch ( Exception e ) { }
			try { customer = (aForm.getCustomer() != null && !aForm.getCustomer().equals("") ) ? (aForm.getCustomer()) : customer; } catch ( Exception e ) { }
			try { contactperson = (aForm.getContactperson() != null && !aForm.getContactperson().equals("") ) ? (aForm.getContactperson()) : contactperson; } catch ( Exception e ) { }
			try { servicename = (aForm.getServicename() != null && !aForm.getServicename().equals("") ) ? (aForm.getServicename()) : servicename; } catch ( Exception e ) { }
			// The three date fields are handled as plain strings and are not parsed or checked
			// here.
			try { initiationdate = (aForm.getInitiationdate() != null && !aForm.getInitiationdate().equals("") ) ? (aForm.getInitiationdate()) : initiationdate; } catch ( Exception e ) { }
			try { activationdate = (aForm.getActivationdate() != null && !aForm.getActivationdate().equals("") ) ? (aForm.getActivationdate()) : activationdate; } catch ( Exception e ) { }
			try { modificationdate = (aForm.getModificationdate() != null && !aForm.getModificationdate().equals("") ) ? (aForm.getModificationdate()) : modificationdate; } catch ( Exception e ) { }
			try { state = (aForm.getState() != null && !aForm.getState().equals("") ) ? (aForm.getState()) : state; } catch ( Exception e ) { }
			try { type = (aForm.getType() != null && !aForm.getType().equals("") ) ? (aForm.getType()) : type; } catch ( Exception e ) { }
			try { comments = (aForm.getComments() != null && !aForm.getComments().equals("") ) ? (aForm.getComments()) : comments; } catch ( Exception e ) { }

			// Writing the merged value back into the form as well means fields left empty on the
			// page are redisplayed with their stored values.
			bean.setServiceid( serviceid );
			if ( serviceid  != null ) {
				aForm.setServiceid(serviceid + "");
			} else {
				aForm.setServiceid( null ); }

			bean.setCustomerid( customerid );
			if ( customerid  != null ) {
				aForm.setCustomerid(customerid + "");
			} else {
				aForm.setCustomerid( null ); }

			bean.setCustomer( customer );
			if ( customer  != null ) {
				aForm.setCustomer(customer + "");
			} else {
				aForm.setCustomer( null ); }

			bean.setContactperson( contactperson );
			if ( contactperson  != null ) {
				aForm.setContactperson(contactperson + "");
			} else {
				aForm.setContactperson( null ); }

			bean.setServicename( servicename );
			if ( servicename  != null ) {
				aForm.setServicename(servicename + "");
			} else {
				aForm.setServicename( null ); }

			bean.setInitiationdate ( initiationdate );
			if ( initiationdate != null ) {
				aForm.setInitiationdate ( initiationdate + "" );
			} else {
				aForm.setInitiationdate( null ); }

			bean.setActivationdate ( activationdate );
			if ( activationdate != null ) {
				aForm.setActivationdate ( activationdate + "" );
			} else {
				aForm.setActivationdate( null ); }

			bean.setModificationdate ( modificationdate );
			if ( modificationdate != null ) {
				aForm.setModificationdate ( modificationdate + "" );
			} else {
				aForm.setModificationdate( null ); }

			bean.setState( state );
			if ( state  != null ) {
				aForm.setState(state + "");
			} else {
				aForm.setState( null ); }

			bean.setType( type );
			if ( type  != null ) {
				aForm.setType(type + "");
			} else {
				aForm.setType( null ); }

			bean.setComments( comments );
			if ( comments  != null ) {
				aForm.setComments(comments + "");
			} else {
				aForm.setComments( null ); }


			// The merged service is not written to the database here; it is handed on in request
			// and session scope under the name "Service".
			statusMessage = "success";

			request.setAttribute("Service", bean );
			request.getSession().setAttribute("Service", bean );
			return (mapping.findForward(statusMessage));

		} catch(SQLException e) {

			// Report the error in the specified page
			request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
			// Newlines in the driver message are replaced with spaces, and a null message becomes
			// the text "null" through String.valueOf.
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));

			return ( mapping.findForward("failure")  );

		} finally {
			// Closing errors are swallowed so they cannot override the forward already returned.
			try { if ( connection != null ) connection.close(); } catch ( Exception e ) { }
		}

	}

}
