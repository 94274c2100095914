package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Link;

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
public class DeleteCommitDL_LinkAction extends Action implements DL_LinkConstants {

    /**
     * Deletes the DL_Link row given by "_pk_", falling back to the form's nnmi id when that
     * parameter is missing or empty. Everything from lookup to post-deletion hook shares one
     * connection, so an exception anywhere rolls back the delete.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

        // Without a "user" attribute in the session the request goes to "nullSession" and touches
        // no database.
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null)) {
            return mapping.findForward("nullSession");
        }

        String forward = "failure";
        Connection connection = null;
        boolean automaticCommit = false;

        // read primary key
        String pk_nnmi_id = request.getParameter("_pk_");

        try {
            // A form of another class throws here; the catch then sends "error" without a
            // rollback, as no connection is open yet.
            DL_LinkForm mainForm = (DL_LinkForm) form; // mandatory to cast the generic ActionForm to the actual class to be used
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
            // Autocommit off means the delete takes effect only at the commit after the
            // post-deletion hook.
            connection.setAutoCommit(automaticCommit);

            // Now with the connection created, do our work
            if (pk_nnmi_id == null || pk_nnmi_id.equals("")) {
                // Empty "_pk_" counts as absent, the same as null.
                pk_nnmi_id = mainForm.getNnmi_id();
            }

	        // Delete the bean using the helper class
            DL_Link toDelete = DL_Link.findByPrimaryKey(connection, pk_nnmi_id);

            if (toDelete == null) {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                // No delete has happened; the opened connection is still closed by the finally
                // block.
                return mapping.findForward("not-found");
            }

            // Perform GUI deletion
            executeGuiDeletion(connection, request, response, toDelete, mainForm);

            // Comes after executeGuiDeletion so an override can delete dependent rows first in the
            // same transaction.
            toDelete.delete(connection);

            // Perform GUI post deletion
            executeGuiPostDeletion(connection, request, response, toDelete, mainForm);

            // all seems ok to commit
            connection.commit();
            // Set only after commit returns, so a failed delete never refreshes the tree.
            request.setAttribute("___refreshTree", "true");
            forward = "success";

        } catch (Exception ex) {
            if (connection != null) {
                try {
                    // A rollback failure is ignored so the original exception still reaches the
                    // error page.
                    connection.rollback();
                } catch (SQLException e) {
                   // Ignore
                }
            }
            
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
            String message = ex.getMessage();
            // Line breaks turn into spaces, e.g. "p\nq" shows as "p q"; a null message falls back
            // to the exception's toString.
            request.setAttribute("EXCEPTION_MESSAGE", message != null ? message.replace('\n',' ') : ex.toString());
            forward = "error";
        } finally {
            try {
                if (connection != null) {
                    // Covers every path that obtained a connection, including the not-found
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
            DL_Link bean, DL_LinkForm form) throws Exception {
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
            DL_Link bean, DL_LinkForm form) throws Exception {
        
    }


}
