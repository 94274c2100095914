package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Location;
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
 * This is the controller for the Struts Action LocationAction
 *
 */
public class SearchFormLocationAction extends Action implements LocationConstants{

    /**
     * This cares about forwarding the correct Action.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        // Verify that there is a Logged in User in the session Context. If Not just leave.
        if ((request.getSession()==null) || (request.getSession().getAttribute("user") == null)) {
            // No "user" attribute in the session sends the request to "nullSession" with nothing
            // else done.
            return mapping.findForward("nullSession");
        }
        // Any exit before the end of the try block keeps this "failure" value.
        String forward_action = "failure";
        
        // cast the form passed as parameter
        LocationForm inputForm = (LocationForm)form;
        
        // used to manage internalization
        getResources(request);
        
        // connection to the datasource selected by the request
		Connection conn = null;
        try {
            String customer = request.getParameter("datasource");
            // Null and empty are both rejected with the same message key.
            if (customer == null || customer.equals("")) {
                forward_action = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                // The finally block runs on this return too, with conn still null.
                return mapping.findForward(forward_action);
            }
			
        	// Looks up the datasource by customer name; null when there is none.
        	DataSource ds=InventoryTreeServlet.getDatasource(customer);
            if (ds==null) {
                forward_action = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward(forward_action);
            }
			// Can throw SQLException; the handler below then sets the error attributes.
			conn=ds.getConnection();
            
            Location location = new Location();
            
            // display the form
            forward_action = "success";
        } catch (SQLException sqlEx) {
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.query.error");
            // Replaces newlines with spaces, e.g. "a\nb" becomes "a b", so the text fits one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(sqlEx.getMessage()).replace('\n',' '));
            forward_action = "failure";
        } finally {
            try {
                // Closes the connection whenever one was opened; a close error is ignored so the
                // forward stays as chosen.
                if(conn!=null)
                   conn.close();
            }
            catch(Exception e) {}
        }
        
        // Here the forward is either Success or Failure
        return mapping.findForward(forward_action);
    }
}
