package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.TerminationPoint;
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
 * Struts action that stores a new TerminationPoint built from the submitted form in one
 * transaction. Subclasses can override the two hooks to add work inside that same transaction.
 */
public class CreationCommitTerminationPointAction extends Action implements TerminationPointConstants {

    /**
     * Creates a new Termination Point object in Inventory database and forwards to the success page
     */
    public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request,HttpServletResponse response) throws IOException,ServletException, ParseException, Exception {

        // Check that the user is logged in
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            return mapping.findForward("nullSession");

        }
        // Default outcome. Any path that neither commits nor sets "error" ends on this forward.
        String forward = "failure";

        // Extract attributes and parameters we will need
        TerminationPointForm myform = (TerminationPointForm) form;
        getResources(request);
        Connection conn = null;
        DataSource ds = null;
        // Get the JDBC connection
        try {
            // The datasource is chosen per request by its JNDI name. An absent or empty name
            // returns before any connection is opened, so the finally block has nothing to close.
            String datasourceJndiName = request.getParameter("datasource");
            if ((datasourceJndiName == null) || (datasourceJndiName.equals(""))) {
                forward = "failure";

                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.empty.errorMessage");
                return mapping.findForward(forward);

            }

            // A null result means the name is not known to the inventory tree servlet. That case
            // is reported as a failure, not an error.
            ds = InventoryTreeServlet.getDatasource(datasourceJndiName);

            if (ds!=null) {
                conn = ds.getConnection();
                // Turn autocommit off.
                conn.setAutoCommit(false);
                // Create a new TerminationPoint
                TerminationPoint terminationpoint = new TerminationPoint();
                // Set the TerminationPoint properties that are associated with the corresponding input fields, if any
                terminationpoint.setTerminationpointid(myform.getTerminationpointid());
                terminationpoint.setName(myform.getName());
                terminationpoint.setNe_id(myform.getNe_id());
                terminationpoint.setEc_id(myform.getEc_id());
                terminationpoint.setState(myform.getState());

                // If any, perform a custom gui action
                try {
                    // The pre-storage hook runs on the same connection with autocommit off, so
                    // whatever it writes is committed or rolled back together with the new row.
                    executeGuiStorage(conn,request,response,terminationpoint,myform);

                    // Store the new TerminationPoint into the database
                    terminationpoint.store(conn);

                    // After successful database operation, if any, perform a custom gui action
                    executeGuiPostStorage(conn,request,response,terminationpoint,myform);

                    // Commit the transaction
                    conn.commit();
                    // Set the primary key attributes of TerminationPoint being created
                    request.setAttribute("TerminationPointId","" + terminationpoint.getTerminationpointid());
                    // Tells the success page to reload the inventory tree so the new entry
                    // appears.
                    request.setAttribute("___refreshTree","true");
                    forward = "success";
                } catch(Exception ex) {
                    // Any exception from the hooks, the store or the commit undoes the whole
                    // transaction. A failing rollback is ignored so that the original exception is
                    // still the one reported.
                    try { if (conn!=null) {
                            conn.rollback();
                        }
                    } catch(SQLException rollbackSqle) { }
                    request.setAttribute("ERROR_ACTION",request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
                    String exceptionMessage = ex.getMessage();
                    // getMessage can return null. The text "null" is used so the replace below
                    // does not throw.
                    if (exceptionMessage==null) {
                        exceptionMessage = "null";

                    }
                    // Newlines become spaces so the message shows on one line in the error page.
                    request.setAttribute("EXCEPTION_MESSAGE",exceptionMessage.replace('\n',' '));
                    forward = "error";
                }
            } else {
                forward = "failure";

                request.setAttribute("ERROR_ACTION",request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE","datasource.not_found_in_session.errorMessage");
            }
        } catch(SQLException ex) {
            // Reached for SQL errors raised outside the inner try, such as from getConnection or
            // setAutoCommit.
            request.setAttribute("ERROR_ACTION",request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE","jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE",String.valueOf(ex.getMessage()).replace('\n',' '));
            forward = "error";
        } finally {
            // Closing is attempted on every path and its errors are swallowed, so a close failure
            // never changes the forward already chosen.
            try {
                if (conn!=null) {
                    conn.close();
                }
            } catch(Exception e) { }
        }
        return (mapping.findForward(forward));
    }

    /**
     * Hook called before the TerminationPoint is stored
     */
    public void executeGuiStorage(Connection conn,HttpServletRequest request,HttpServletResponse response,TerminationPoint terminationpoint,TerminationPointForm myform) throws Exception {
    }

    /**
     * Hook called after the TerminationPoint is stored
     */
    public void executeGuiPostStorage(Connection conn,HttpServletRequest request,HttpServletResponse response,TerminationPoint terminationpoint,TerminationPointForm myform) throws Exception {
    }
}
