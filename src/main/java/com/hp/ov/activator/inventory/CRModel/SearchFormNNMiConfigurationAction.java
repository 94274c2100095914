/*
 * Checks the session and datasource before the NNMi configuration search form is shown, then
 * returns a Struts forward. A missing user attribute gives nullSession. The datasource request
 * parameter is passed to InventoryTreeServlet.getDatasource, a connection is opened on the
 * returned DataSource, and the finally block closes it. Only a connection that opens leads to
 * success. An empty or unknown datasource name or a SQLException leads to failure, with the
 * request URI and a message key stored as attributes for the error page.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnm.common.NNMiConfiguration;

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
 * This is the controller for the Struts Action NNMiConfigurationAction
 *
 */
public class SearchFormNNMiConfigurationAction extends Action implements NNMiConfigurationConstants{
    
    /**
     * This cares about forwarding the correct Action.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        // Verify that there is a Logged in User in the session Context. If Not just leave.
        if ((request.getSession()==null) || (request.getSession().getAttribute("user") == null)) {
            // Returns before the form is cast or a datasource is touched.
            return mapping.findForward("nullSession");
        }
        // Any path that does not reach the end of the try block keeps this failure value.
        String forward_action = "failure";
        
        // cast the form passed as parameter
        NNMiConfigurationForm inputForm = (NNMiConfigurationForm)form;
        
        // used to manage internalization
        getResources(request);
        
        // connection to the datasource selected by the request
		Connection conn = null;
        try {
            String customer = request.getParameter("datasource");
            // A null parameter and an empty string are handled alike and get
            // datasource.empty.errorMessage.
            if (customer == null || customer.equals("")) {
                forward_action = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward_action);
            }
			
        	// null means the name has no matching DataSource; this is reported under a different
        	// key from the SQL error.
        	DataSource ds=InventoryTreeServlet.getDatasource(customer);
            if (ds==null) {
                forward_action = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward(forward_action);
            }
			// If the connection cannot be opened, the SQLException goes to the catch and the
			// forward becomes failure.
			conn=ds.getConnection();
            
            NNMiConfiguration nnmiServer = new NNMiConfiguration();
            
            // display the form
            forward_action = "success";
        } catch (SQLException sqlEx) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // The message is kept on one line: "a\nb" becomes "a b", and a null message is stored
            // as "null".
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlEx.getMessage()).replace('\n',' '));
            forward_action = "failure";
        } finally {
            try {
                // Also runs on the early returns, where conn is null; an exception from close is
                // ignored so the forward stays as chosen.
                if(conn!=null)
                   conn.close();
            }
            catch(Exception e) {}
        }
        
        // The forward is success if the connection opened, otherwise the failure set by the catch.
        return mapping.findForward(forward_action);
    }
}
