package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.Vendor;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;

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

/**
 * Struts action that stores a new Vendor built from the submitted form in a single transaction.
 * Overridable hooks run before and after the insert.
 */
public class CreationCommitVendorAction extends Action implements VendorConstants {

    /**
     * Creates a new Vendor object in Inventory database and forwards to the success page
     */
    public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws IOException,ServletException, ParseException, Exception {

        // Check that the user is logged in
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            return mapping.findForward("nullSession");

        }
        // Stays "failure" unless the commit succeeds or an exception sets "error".
        String forward = "failure";

        // Extract attributes and parameters we will need
        VendorForm myform = (VendorForm) form;
        getResources(request);
        Connection conn = null;
        DataSource ds = null;
        // Get the JDBC connection
        try {
            // A missing or empty datasource name returns at once. conn is still null then, so the
            // finally block does nothing.
            String datasourceJndiName = request.getParameter("datasource");
            if ((datasourceJndiName == null) || (datasourceJndiName.equals(""))) {
                forward = "failure";

                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                return mapping.findForward(forward);

            }

            ds = InventoryTreeServlet.getDatasource(datasourceJndiName);

            // An unknown datasource name gets its own message key, separate from the one for an
            // empty name.
            if (ds!=null) {
                conn = ds.getConnection();
                // Turn autocommit off.
                conn.setAutoCommit(false);
                // Create a new Vendor
                Vendor vendor = new Vendor();
                // Set the Vendor properties that are associated with the corresponding input fields, if any
                vendor.setVendorname(myform.getVendorname());

                // If any, perform a custom gui action
                try {
                    // Both hooks share the connection and transaction of the store. An exception
                    // from either one also rolls back the new Vendor.
                    executeGuiStorage(conn,request,response,vendor,myform);

                    // Store the new Vendor into the database
                    vendor.store(conn);

                    // After successful database operation, if any, perform a custom gui action
                    executeGuiPostStorage(conn,request,response,vendor,myform);

                    // Commit the transaction
                    conn.commit();
                    // Set the primary key attributes of Vendor being created
                    request.setAttribute("VendorName","" + vendor.getVendorname());
                    // Flag read by the success page to reload the inventory tree.
                    request.setAttribute("___refreshTree","true");
                    forward = "success";
                } catch(Exception ex) {
                    // Rollback errors are dropped so the exception that caused the rollback is the
                    // one shown.
                    try { if (conn!=null) {
                            conn.rollback();
                        }
                    } catch(SQLException rollbackSqle) { }
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
                    String exceptionMessage = ex.getMessage();
                    // A null message is replaced by the text "null" before the newline
                    // replacement.
                    if (exceptionMessage==null) {
                        exceptionMessage = "null";

                    }
                    request.setAttribute("EXCEPTION_MESSAGE",exceptionMessage.replace('\n',' '));
                    forward = "error";
                }
            } else {
                forward = "failure";

                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
            }
        } catch(SQLException ex) {
            // Covers SQL errors raised before the inner try, for example by getConnection or
            // setAutoCommit. Nothing has been stored by this request at that point.
            request.setAttribute("ERROR_ACTION",request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(ex.getMessage()).replace('\n',' '));
            forward = "error";
        } finally {
            // Close failures are ignored so they cannot change the returned forward.
            try {
                if (conn!=null) {
                    conn.close();
                }
            } catch(Exception e) { }
        }
        return (mapping.findForward(forward));
    }

    /**
     * Hook called before the Vendor is stored
     */
    public void executeGuiStorage(Connection conn,HttpServletRequest request,HttpServletResponse response,Vendor vendor,VendorForm myform) throws Exception {
    }

    /**
     * Hook called after the Vendor is stored
     */
    public void executeGuiPostStorage(Connection conn,HttpServletRequest request,HttpServletResponse response,Vendor vendor,VendorForm myform) throws Exception {
    }
}
