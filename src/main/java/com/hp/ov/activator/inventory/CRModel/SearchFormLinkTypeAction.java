/*
 * Prepares the link type search form by checking the session and the chosen datasource, then
 * returns a named Struts forward. A session with no user attribute gives nullSession. The
 * datasource request parameter is resolved through InventoryTreeServlet.getDatasource, and a
 * connection is taken from the result and released in the finally block. Opening that connection
 * is what decides between success and failure. Failures store the request URI and a message key as
 * request attributes.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.LinkType;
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
 * This is the controller for the Struts Action LinkTypeAction
 *
 */
public class SearchFormLinkTypeAction extends Action implements LinkTypeConstants{
    
    /**
     * This cares about forwarding the correct Action.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        // Verify that there is a Logged in User in the session Context. If Not just leave.
        if ((request.getSession()==null) || (request.getSession().getAttribute("user") == null)) {
            return mapping.findForward("nullSession");
        }
        // failure is the default, so reaching the end without setting success still shows the
        // error page.
        String forward_action = "failure";
        
        // cast the form passed as parameter
        LinkTypeForm inputForm = (LinkTypeForm)form;
        
        // used to manage internalization
        getResources(request);
        
        // connection to the datasource selected by the request
		Connection conn = null;
        try {
            String customer = request.getParameter("datasource");
            // Both null and "" fail this check, with datasource.empty.errorMessage as the key.
            if (customer == null || customer.equals("")) {
                forward_action = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward_action);
            }
			
        	// null here means no DataSource is known under that name; this is reported apart from
        	// the empty-parameter case.
        	DataSource ds=InventoryTreeServlet.getDatasource(customer);
            if (ds==null) {
                forward_action = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward(forward_action);
            }
			// A SQLException from this call skips the rest of the try block and makes the forward
			// failure.
			conn=ds.getConnection();
            
            LinkType linkType = new LinkType();
            
            // display the form
            forward_action = "success";
        } catch (SQLException sqlEx) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // EXCEPTION_MESSAGE holds the driver text on one line: "a\nb" is stored as "a b", and
            // a null message as "null".
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlEx.getMessage()).replace('\n',' '));
            forward_action = "failure";
        } finally {
            try {
                // Also runs after the two early returns with conn still null; close errors are
                // dropped and do not alter the chosen forward.
                if(conn!=null)
                   conn.close();
            }
            catch(Exception e) {}
        }
        
        // This value can only be success or failure; nullSession and the early failures returned
        // before this point.
        return mapping.findForward(forward_action);
    }
}
