package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Network;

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
 * <p>It performs DELETE action.</p>
 * <p>You may extend this class and override Java method: execute.</p>
 */
public class DeleteCommitDL_NetworkAction extends Action implements DL_NetworkConstants {

    /**
     * Deletes one DL_Network row picked by "_pk_", or by the form's id when "_pk_" is missing or
     * empty. One connection with autocommit off carries lookup, hooks and delete, so any exception
     * among them rolls everything back.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

        // A session without the "user" attribute goes to "nullSession" before any database work.
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            return mapping.findForward("nullSession");
        }

        String forward = "failure";
        Connection connection = null;
        boolean automaticCommit = false;

        // read primary key
        String pk_nnmi_id = request.getParameter("_pk_");

        try {
            // A wrong form type throws here and reaches the catch with "error"; no connection
            // exists, so no rollback is attempted.
            DL_NetworkForm mainForm = (DL_NetworkForm) form; // mandatory to cast the generic ActionForm to the actual class to be used
            getResources(request);

            // get the data source
            String datasource = request.getParameter("datasource");

            //
            // The JSP must always pass a datasource parameter.
            // If we come here without it, it means the user tampered with
            // the current URL or that the application is misconfigured.
            //
            if ((datasource == null) || datasource.equals("")) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                // Exits before a connection is opened, leaving nothing for the finally block to
                // close.
                return mapping.findForward("failure");
            }

            DataSource ds = InventoryTreeServlet.getDatasource(datasource);

            //
            // The datasource is not empty or null and should have been previously
            // stored into the session. If we did not find it, it means the user
            // tampered with the URL or an unexpected error occurred.
            //
            if (ds == null) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                return mapping.findForward("failure");
            }

            connection = ds.getConnection();
            // The delete stays uncommitted until the commit that follows executeGuiPostDeletion.
            connection.setAutoCommit(automaticCommit);

            // Now with the connection created, do our work
            if (pk_nnmi_id == null || pk_nnmi_id.equals("")) {
                // An empty "_pk_" is handled like a missing one; the form's id is used instead.
                pk_nnmi_id = mainForm.getId();
            }

	        // Delete the bean using the helper class
            DL_Network toDelete = DL_Network.findByPrimaryKey(connection, pk_nnmi_id);

            if (toDelete == null) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                // Nothing has been deleted yet; the finally block still closes the opened
                // connection on this return.
                return mapping.findForward("not-found");
            }

            // Perform GUI deletion
            executeGuiDeletion(connection, request, response, toDelete, mainForm);

            // Placed after executeGuiDeletion so an override can remove dependent rows first in
            // the same transaction.
            toDelete.delete(connection);

            // Perform GUI post deletion
            executeGuiPostDeletion(connection, request, response, toDelete, mainForm);

            // all seems ok to commit
            connection.commit();
            // Set only once the commit succeeds, so a rolled-back delete never refreshes the tree.
            request.setAttribute("___refreshTree", "true");
            forward = "success";

        } catch (Exception ex) {
            if (connection != null) {
                try {
                    // A rollback error is swallowed so the page shows the exception that caused
                    // the failure.
                    connection.rollback();
                } catch (SQLException e) {
                   // Ignore
                }
            }
            
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
            String message = ex.getMessage();
            // Newlines become spaces, e.g. "m\nn" shows as "m n"; a null message falls back to the
            // exception's toString.
            request.setAttribute("EXCEPTION_MESSAGE", message != null ? message.replace('\n',' ') : ex.toString());
            forward = "error";
        } finally {
            try {
                if (connection != null) {
                    // Runs on each path after the connection was obtained, including the not-found
                    // return.
                    connection.close();
                }
            } catch (Exception e) {
                // Ignore error on closing the connection
            }
        }
        return mapping.findForward(forward);

    }


    // -----------------------------------------------------------------
    // ********* Some methods you can override if *************************
    // ********* needed to have custom behavior ***************************
    // -----------------------------------------------------------------

    /**
     * This executes when front end deleting an object. 
     * <pre>
     * Override this method to execute your own GUI delete
     * before the object is actually deleted from the DB.
     *
     * For example, you might want to delete associated values for a
     * many-to-many mapping or some child elements in a parent-child
     * relationship.
     * </pre>
     * 
     * @param connection  The SQL connection (autocommit off)
     * @param request     The HTTP request
     * @param response    The HTTP response
     * @param bean        Object to be deleted
     * @param form        Action form to display 
     *
     * @throws Exception In case of any failure. Aborts the deletion, connection rollback.
     */
    public void executeGuiDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response,
            DL_Network bean, DL_NetworkForm form) throws Exception {
    }
    
    
    /**
     * This executes just after the delete. 
     * <pre>
     * Override this method to execute your own GUI delete
     * after the object is actually deleted from the DB.
     * </pre>
     * 
     * @param connection  The SQL connection (autocommit off)
     * @param request     The HTTP request
     * @param response    The HTTP response
     * @param bean        Object that was deleted
     * @param form        Action form to display
     * 
     * @throws Exception In case of any failure. Aborts the deletion, connection rollback.
     *
     */
    public void executeGuiPostDeletion(Connection connection, HttpServletRequest request, HttpServletResponse response,
            DL_Network bean, DL_NetworkForm form) throws Exception {
        
    }


}
