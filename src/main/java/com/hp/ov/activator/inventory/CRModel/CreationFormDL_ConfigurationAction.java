/*
 * Builds an unsaved DL_Configuration bean from the submitted key and value so the creation page
 * can show it. The action first requires a session user and a non-empty datasource request
 * parameter, then resolves that name through InventoryTreeServlet and opens a connection that the
 * finally block closes. The bean goes into both the request and the session under the same name.
 * Each outcome is reported as a forward name: nullSession, failure or success.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Configuration;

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

public class CreationFormDL_ConfigurationAction extends Action implements DL_ConfigurationConstants {

    /**
     * Prepares a new DL_Configuration bean from the form values for the creation page.
     */
    public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws IOException, ServletException, ParseException {
        // Check that the user is logged in
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            // getSession() creates a session when none exists, so in practice a missing user
            // attribute is what sends the request here, before any form or datasource work.
            return mapping.findForward("nullSession");

        }
        // Starts as failure so that only the complete datasource branch can reach success.
        String forward = "failure";
        DL_ConfigurationForm myform = (DL_ConfigurationForm) form;
        getResources(request);
        Connection conn = null;
        DataSource ds = null;
        try {
            // For a new creation form it creates and initializes the form data
            if (myform==null) {
                // A fresh form lets the getters below run without a null check on each field.
                myform= new DL_ConfigurationForm();

            }
            String datasourceJndiName = request.getParameter("datasource");
            // A missing parameter and an empty one are treated alike: the error attributes are set
            // and the method returns; the finally block still runs but has no connection to close.
            if ((datasourceJndiName == null) || (datasourceJndiName.equals(""))) {
                forward = "failure";

                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                return mapping.findForward(forward);

            }

            // A null result is handled by the else branch below rather than by an exception.
            ds = InventoryTreeServlet.getDatasource(datasourceJndiName);

            if (ds!=null) {
                // Get the JDBC connection
                conn = ds.getConnection();
                // Extract the form values

                String key= myform.getKey();

                String value= myform.getValue();

                // Create a new DL_Configuration bean.
                DL_Configuration dl_configuration = new DL_Configuration();
                // Set the empty attributes to the retrieved ones.

                dl_configuration.setKey(key);

                dl_configuration.setValue(value);

                // Initialize the JSP variables
                request.setAttribute("DL_Configuration",dl_configuration);
                // Also stored in the session so the bean outlives this single request.
                request.getSession().setAttribute("DL_Configuration",dl_configuration);
                forward = "success";
            } else {
                forward = "failure";

                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
            }
        } catch(SQLException ex) {
            request.setAttribute("ERROR_ACTION",request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE","jsp.sql.query.error");
            request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(ex.getMessage()).replace('\n',' '));
            // A SQL error, such as a failed getConnection, goes to failure; String.valueOf turns a
            // null message into the text null, and newlines become spaces so the message fits on
            // one line.
            forward = "failure";
        } finally {
            try {
                if (conn!=null) {
                    // Runs on every path, including the early return; errors on close are
                    // swallowed so they cannot replace the chosen forward.
                    conn.close();
                }
            } catch(Exception e) { }
        }
        return (mapping.findForward(forward));
    }
}
