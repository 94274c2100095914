/*
 * Guards the display of the NA configuration search form and chooses where Struts sends the
 * request. Without a user attribute in the session it returns nullSession at once. With one, it
 * reads the datasource parameter, finds the DataSource by that name through
 * InventoryTreeServlet.getDatasource, and opens a connection, which the finally block closes. A
 * connection that opens gives success. A missing name, an unknown name or a SQLException gives
 * failure, with ERROR_ACTION and ERROR_MESSAGE set for the error page.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.na.common.NAConfiguration;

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

/**
 * This is the controller for the Struts Action NAConfigurationAction
 *
 */
public class SearchFormNAConfigurationAction extends Action implements NAConfigurationConstants{

    /**
     * This cares about forwarding the correct Action.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        // Verify that there is a Logged in User in the session Context. If Not just leave.
        if ((request.getSession()==null) || (request.getSession().getAttribute("user") == null)) {
            // The user attribute is checked before the form cast or any datasource work.
            return mapping.findForward("nullSession");
        }
        // Stays failure unless the try block runs to its end.
        String forward_action = "failure";
        
        // cast the form passed as parameter
        NAConfigurationForm inputForm = (NAConfigurationForm)form;
        
        // used to manage internalization
        getResources(request);
        
        // connection to the datasource selected by the request
		Connection conn = null;
        try {
            String customer = request.getParameter("datasource");
            // The parameter is compared as it stands, so only null and the exact empty string are
            // caught here.
            if (customer == null || customer.equals("")) {
                forward_action = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward_action);
            }
			
        	// A null DataSource means the name did not resolve, and it gets its own message key.
        	DataSource ds=InventoryTreeServlet.getDatasource(customer);
            if (ds==null) {
                forward_action = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward(forward_action);
            }
			// SQLException from here is turned into a failure forward by the catch below.
			conn=ds.getConnection();
            
            NAConfiguration naServer = new NAConfiguration();
            
            
            // display the form
            forward_action = "success";
        } catch (SQLException sqlEx) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // Newlines become spaces, so "x\ny" is stored as "x y"; String.valueOf stores a null
            // message as "null".
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlEx.getMessage()).replace('\n',' '));
            forward_action = "failure";
        } finally {
            try {
                // Closes only a connection that was opened; the early returns reach here with conn
                // null, and close errors are ignored.
                if(conn!=null)
                   conn.close();
            }
            catch(Exception e) {}
        }
        // Returns success when the connection opened, otherwise failure from the catch.
        return mapping.findForward(forward_action);
    }
}
