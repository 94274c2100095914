/*
 * Prepares the edit form for one service parameter record, whose key joins a service id and an
 * attribute name. After checking for a user in the session and opening a connection from the named
 * datasource, it loads the record, lets each non-empty form field override the stored one, and
 * writes the merged values back to both the record and the form. The record goes into the request
 * and session, and control goes to a Struts forward named success, failure, not-found or
 * nullSession.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;
import com.hp.ov.activator.vpn.inventory.ServiceParameter;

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

public class UpdateFormServiceParameterAction extends Action implements ServiceParameterConstants {

    @Override()
	public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException, ParseException {

		// Without a "user" attribute in the session no database work happens and nullSession is
		// returned.
		if (request.getSession() != null && 
				   request.getSession().getAttribute("user") != null)
		{

		Connection con = null;
        String forward = "failure";
        String pk_value = null;

		try {
            ServiceParameterForm update_serviceParameterForm = (ServiceParameterForm) form;
			getResources(request);

			String datasourceName = request.getParameter("datasource");
			if (datasourceName == null || datasourceName.equals("")) {
				forward = "failure";
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
				return (mapping.findForward(forward));
			}

			DataSource dataSource = InventoryTreeServlet.getDatasource(datasourceName);

			if (dataSource != null) {
				// From here on the finally block closes this connection on every path, including
				// the not-found return.
				con = dataSource.getConnection();;
			

			pk_value = request.getParameter("_pk_");
			if (pk_value == null || pk_value.equals("")) {
					// Builds the composite key as service id, "||", attribute: "S1" and "mtu" give
					// "S1||mtu". A null part is concatenated as the text "null".
					pk_value = update_serviceParameterForm.getServiceid() + "||" + update_serviceParameterForm.getAttribute();
			}
			ServiceParameter serviceParameter = ServiceParameter.findByPrimaryKey(con, pk_value);

			// This is set before the not-found check, so the hash is taken of whatever the lookup
			// returned.
			request.setAttribute("__HASH_CODE", String.valueOf(ActivatorUtils.calculateHashValue(serviceParameter)));
			if (serviceParameter == null) {
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
				forward = "not-found";
				return (mapping.findForward(forward));		
			}

			String serviceid = null;
			serviceid = serviceParameter.getServiceid();

			String attribute = null;
			attribute = serviceParameter.getAttribute();

			String value = null;
			value = serviceParameter.getValue();

			    // A form value replaces the stored one only when it is neither null nor empty, and
			    // an exception from a getter leaves the stored value unchanged.
			    try{
                serviceid = (update_serviceParameterForm.getServiceid() == null || update_serviceParameterForm.getServiceid().equals(""))?serviceid:update_serviceParameterForm.getServiceid();
				}catch(Exception e){}
				try{
                attribute = (update_serviceParameterForm.getAttribute() == null || update_serviceParameterForm.getAttribute().equals(""))?attribute:update_serviceParameterForm.getAttribute();
				}catch(Exception e){}
				try{
                value = (update_serviceParameterForm.getValue() == null || update_serviceParameterForm.getValue().equals(""))?value:update_serviceParameterForm.getValue();
				}catch(Exception e){}

            // Each merged value goes to both the record and the form, so the page and the stored
            // object agree.
            serviceParameter.setServiceid(serviceid);
            if (serviceid != null)
				update_serviceParameterForm.setServiceid("" + serviceid);
			else
				update_serviceParameterForm.setServiceid(null);

            serviceParameter.setAttribute(attribute);
            if (attribute != null)
				update_serviceParameterForm.setAttribute("" + attribute);
			else
				update_serviceParameterForm.setAttribute(null);

            serviceParameter.setValue(value);
            if (value != null)
				update_serviceParameterForm.setValue("" + value);
			else
				update_serviceParameterForm.setValue(null);


            request.setAttribute("ServiceParameter", serviceParameter);
            request.getSession().setAttribute("ServiceParameter",serviceParameter);
						
            forward = "success";
		} else {
		
				// Reached when no datasource matches the name given.
				request.setAttribute("ERROR_ACTION", request.getRequestURI());
				request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
				forward = "failure";
			
			}

		} catch (SQLException e) {
            		// A null exception message becomes the text "null", and line breaks are
            		// replaced by spaces.
            		request.setAttribute("ERROR_ACTION", request.getRequestURI());
			request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
			request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));
	
			forward = "failure";
		} finally {
			try {
				if (con != null)
					con.close();
			} catch (Exception e){

            }
			
		}

			return (mapping.findForward(forward));

		} else { // session is null
			return (mapping.findForward("nullSession"));
		}
    }
}
