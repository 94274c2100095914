package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_NetworkAttachment;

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
public class DeleteCommitDL_NetworkAttachmentAction extends Action implements DL_NetworkAttachmentConstants {

    /**
     * Deletes one DL_NetworkAttachment row found by "_pk_", or by a key built from the form when
     * "_pk_" is missing or empty. Lookup, both hooks and delete share one connection, so an
     * exception in any step undoes the whole unit.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

        // A request whose session lacks "user" is sent to "nullSession" before any database
        // access.
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            return mapping.findForward("nullSession");
        }

        String forward = "failure";
        Connection connection = null;
        boolean automaticCommit = false;

        // read primary key
        String pk_nnmi_id = request.getParameter("_pk_");

        try {
            // A form of another type throws here and ends in the catch with "error"; the
            // connection is still null, so no rollback runs.
            DL_NetworkAttachmentForm mainForm = (DL_NetworkAttachmentForm) form; // mandatory to cast the generic ActionForm to the actual class to be used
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
                // Returns before a connection is opened, so the finally block closes nothing.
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
            // Autocommit off keeps the delete pending until the commit after the post-deletion
            // hook.
            connection.setAutoCommit(automaticCommit);

            // Now with the connection created, do our work
            if (pk_nnmi_id == null || pk_nnmi_id.equals("")) {
                // The key is two parts joined by "||", e.g. ne_nnmi_id "12" and network "netA"
                // give "12||netA". A null part is concatenated as the text "null".
                pk_nnmi_id = mainForm.getNe_nnmi_id()+"||"+mainForm.getNetwork();
            }

	        // Delete the bean using the helper class
            DL_NetworkAttachment toDelete = DL_NetworkAttachment.findByPrimaryKey(connection, pk_nnmi_id);

            if (toDelete == null) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                // No delete has run; the finally block still closes the opened connection on this
                // return.
                return mapping.findForward("not-found");
            }

            // Perform GUI deletion
            executeGuiDeletion(connection, request, response, toDelete, mainForm);

            // Follows executeGuiDeletion so an override can delete dependent rows first in the
            // same transaction.
            toDelete.delete(connection);

            // Perform GUI post deletion
            executeGuiPostDeletion(connection, request, response, toDelete, mainForm);

            // all seems ok to commit
            connection.commit();
            // Set only after commit returns, so a rolled-back delete does not refresh the tree.
            request.setAttribute("___refreshTree", "true");
            forward = "success";

        } catch (Exception ex) {
            if (connection != null) {
                try {
                    // A failing rollback is ignored so the original exception still reaches the
                    // error page.
                    connection.rollback();
                } catch (SQLException e) {
                   // Ignore
                }
            }
            
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
            String message = ex.getMessage();
            // Line breaks are replaced by spaces, e.g. "u\nv" shows as "u v"; with a null message
            // the exception's toString is used.
            request.setAttribute("EXCEPTION_MESSAGE", message != null ? message.replace('\n',' ') : ex.toString());
            forward = "error";
        } finally {
            try {
                if (connection != null) {
                    // Reached on every path that opened a connection, including the not-found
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
            DL_NetworkAttachment bean, DL_NetworkAttachmentForm form) throws Exception {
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
            DL_NetworkAttachment bean, DL_NetworkAttachmentForm form) throws Exception {
        
    }


}
