package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Interface;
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
 * This is the controller for the Struts Action InterfaceAction
 *
 */
public class SearchFormInterfaceAction extends Action implements InterfaceConstants{

    /**
     * This cares about forwarding the correct Action.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        // Verify that there is a Logged in User in the session Context. If Not just leave.
        if ((request.getSession()==null) || (request.getSession().getAttribute("user") == null)) {
            // Without a "user" session attribute, leave through "nullSession" before reading
            // parameters or opening a connection.
            return mapping.findForward("nullSession");
        }
        String forward_action = "failure";
        
        // cast the form passed as parameter
        InterfaceForm inputForm = (InterfaceForm)form;
        
        // used to manage internalization
        getResources(request);
        
        // connection to the datasource selected by the request
        Connection conn = null;
        
        try {
            // Names the customer datasource; a missing or empty value goes straight to "failure".
            String customer = request.getParameter("datasource");
            if (customer == null || customer.equals("")) {
                forward_action = "failure";
                // The failure page reads these attributes; ERROR_MESSAGE holds a resource key, not
                // display text.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward_action);
            }
            
            // Null when no datasource is known under this name.
            DataSource ds=InventoryTreeServlet.getDatasource(customer);
            if (ds==null) {
                forward_action = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward(forward_action);
            }
            // A connection error here is handled below and gives "failure".
            conn=ds.getConnection();
            
            Interface inventoryInterface = new Interface();
            
            // display the form
            forward_action = "success";
        } catch (SQLException sqlEx) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // Newlines become spaces so the message stays on one line, e.g. "a\nb" shows as "a b".
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlEx.getMessage()).replace('\n',' '));
            forward_action = "failure";
        } finally {
            try {
            	 // Runs on every path, early returns included; a close error is ignored so the
            	 // chosen forward stands.
            	 if(conn!=null)
                   conn.close();
            }
            catch(Exception e) {}
        }
        
        // Here the forward is either Success or Failure
        return mapping.findForward(forward_action);
    }
}
