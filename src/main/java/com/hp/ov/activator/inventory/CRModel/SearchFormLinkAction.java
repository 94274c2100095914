/*
 * Decides whether the link search form can be shown and returns the matching Struts forward. A
 * request with no user attribute in its session goes to nullSession. For the others, the
 * datasource parameter names a DataSource, which InventoryTreeServlet.getDatasource resolves, and
 * a connection is opened on it and closed again in the finally block. Success needs that
 * connection to open. Any other checked outcome forwards to failure and leaves ERROR_ACTION and
 * ERROR_MESSAGE request attributes for the error page.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Link;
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
 * This is the controller for the Struts Action LinkAction
 *
 */
public class SearchFormLinkAction extends Action implements LinkConstants{

    /**
     * This cares about forwarding the correct Action.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        // Verify that there is a Logged in User in the session Context. If Not just leave.
        if ((request.getSession()==null) || (request.getSession().getAttribute("user") == null)) {
            return mapping.findForward("nullSession");
        }
        // The forward starts as failure, so only a path that reaches the end of the try block can
        // turn it into success.
        String forward_action = "failure";               
        
        // cast the form passed as parameter
        LinkForm inputForm = (LinkForm)form;
        
        // used to manage internalization
        getResources(request);
        
        // connection to the datasource selected by the request
		Connection conn = null;
        
        try {
            String customer = request.getParameter("datasource");
            // An empty value is rejected like a missing one, and this is checked before any lookup
            // is attempted.
            if (customer == null || customer.equals("")) {
                forward_action = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward_action);
            }
			
        	// A name that resolves to no DataSource gives null here, which leads to a different
        	// message key from the empty case.
        	DataSource ds=InventoryTreeServlet.getDatasource(customer);
            if (ds==null) {
                forward_action = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward(forward_action);
            }
			// Opening the connection is the step that can throw SQLException, sending control to
			// the catch.
			conn=ds.getConnection();
            
            
            Link link = new Link();
            
            // display the form
            forward_action = "success";
        } catch (SQLException sqlEx) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // Newlines in the driver message are replaced with spaces, and a null message becomes
            // the text "null" through String.valueOf.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlEx.getMessage()).replace('\n',' '));
            forward_action = "failure";
        } finally {
            try {
                // Runs even on the early returns, where conn is still null; any exception from
                // close is ignored and leaves forward_action as it was.
                if(conn!=null)
                   conn.close();
            }
            catch(Exception e) {}
        }
        
        // Here the forward is success when the connection opened and failure after a SQLException.
        return mapping.findForward(forward_action);
    }
}
