/*
 * Checks a request for the interface type search form and picks its Struts forward. A missing user
 * attribute in the session leads to nullSession. Otherwise the datasource request parameter is
 * looked up through InventoryTreeServlet.getDatasource, and a connection is opened and then closed
 * on it. The result is success only if that connection opens; the other checked paths go to
 * failure, with ERROR_ACTION set to the request URI and ERROR_MESSAGE set to a message key.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.InterfaceType;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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
 * This is the controller for the Struts Action InterfaceTypeAction
 *
 */
public class SearchFormInterfaceTypeAction extends Action implements InterfaceTypeConstants{

    
    /**
     * This cares about forwarding the correct Action.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        // Verify that there is a Logged in User in the session Context. If Not just leave.
        if ((request.getSession()==null) || (request.getSession().getAttribute("user") == null)) {
            return mapping.findForward("nullSession");
        }
        String forward_action = "failure";
        
        // cast the form passed as parameter
        InterfaceTypeForm inputForm = (InterfaceTypeForm)form;
        
        // used to manage internalization
        getResources(request);
        
        // connection to the datasource selected by the request
		Connection conn = null;
        
        try {
            String customer = request.getParameter("datasource");
            // A null parameter and an empty string count the same; the value is not trimmed, so "
            // " passes here and goes on to the lookup.
            if (customer == null || customer.equals("")) {
                forward_action = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward_action);
            }
        	// A null result means the name is not known to InventoryTreeServlet, and the request
        	// ends with its own message key rather than a SQL error.
        	DataSource ds=InventoryTreeServlet.getDatasource(customer);
            if (ds==null) {
                forward_action = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward(forward_action);
            }
			// If this call throws SQLException, the catch below sets failure and the form is not
			// shown.
			conn=ds.getConnection();
            
            InterfaceType interfaceType = new InterfaceType();
            
            // display the form
            forward_action = "success";
        } catch (SQLException sqlEx) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // String.valueOf turns a null message into the text "null", and newlines become
            // spaces, so "bad\nlogin" is stored as "bad login".
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlEx.getMessage()).replace('\n',' '));
            forward_action = "failure";
        } finally {
            try {
                // The finally block also runs after the early returns, where conn is still null;
                // close errors are swallowed so they cannot change the chosen forward.
                if(conn!=null)
                   conn.close();
            }
            catch(Exception e) {}
        }
        return mapping.findForward(forward_action);
    }
}
