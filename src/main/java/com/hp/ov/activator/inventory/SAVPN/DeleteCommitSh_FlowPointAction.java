package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_FlowPoint;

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
 * Deletes a Sh_FlowPoint and commits the change
 */
public class DeleteCommitSh_FlowPointAction extends Action  implements Sh_FlowPointConstants {

    /**
     * execute is called by Struts when the user requests this page of the web component
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                 HttpServletResponse response) throws IOException, ServletException {

        // Without a "user" attribute in the session, forward to "nullSession" before any parameter
        // is read or any connection is opened.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null) return mapping.findForward("nullSession");

        Connection connection = null;
        String destination = "failure";
        String _pk_ = null;
        // The "_pk_" parameter takes precedence; the form's terminationpointid is used only when
        // this parameter is missing or empty.
        _pk_ = request.getParameter("_pk_");

        try {

            Sh_FlowPointForm f = (Sh_FlowPointForm) form;
            getResources(request);

            String datasource = request.getParameter("datasource");
            if ((datasource == null) || (datasource.equals(""))) {
                destination = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(destination);
            }

            DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds != null) {

                connection = ds.getConnection();
                // Auto-commit is off so both GUI hooks and the delete share one transaction; an
                // exception from any of them is rolled back in the catch block.
                connection.setAutoCommit(false);

                // check if object exists
                if (_pk_ == null || _pk_.equals("")) _pk_ = f.getTerminationpointid();

                // On null, the "not-found" return leaves the connection uncommitted with nothing
                // written, and the finally block closes it.
                Sh_FlowPoint instance = Sh_FlowPoint.findByPrimaryKey(connection, _pk_);
                if (instance == null) {
                    destination = "not-found";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward(destination);
                }

                // custom GUI listener hook
                executeGuiDeletion(connection, request, response, instance, f);

                instance.delete(connection);

                // custom GUI listener hook
                executeGuiPostDeletion(connection, request, response, instance, f);

                // Committed only after the post-deletion hook returns, so an exception thrown by
                // that hook still undoes the delete.
                connection.commit();

                // Set only after a successful commit, so the inventory tree is refreshed only when
                // the flow point is really gone.
                request.setAttribute("___refreshTree", "true");
                destination = "success";
            } else {
                destination = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
            }

        } catch (Exception e) {
            destination = "error";
            if (connection != null) {
                // A failed rollback is ignored so the error attributes below are still set.
                try { connection.rollback(); } catch (SQLException ex) {}
            }
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
        } finally {
            // Runs on every exit from the try block, including the early returns; errors while
            // closing are ignored.
            try { if (connection != null) connection.close(); } catch (Exception ex2) {}
        }

        return mapping.findForward(destination);

    }

    /**
     * Hook delete mechanism to implement custom GUI listeners.
     *
     * Be aware of the following data objects:
     *   request - the HttpServletRequest
     *   response - the HttpServletResponse
     *   f - the ActionForm containing request parameters
     *   instance - the Sh_FlowPoint that will be deleted
     */
    public void executeGuiDeletion(Connection connection, HttpServletRequest request,
                                   HttpServletResponse response, Sh_FlowPoint instance,
                                   Sh_FlowPointForm f) throws Exception {
    }

    /**
     * Hook delete mechanism to implement custom GUI listeners.
     *
     * Be aware of the following data objects:
     *   request - the HttpServletRequest
     *   response - the HttpServletResponse
     *   f - the ActionForm containing request parameters
     *   instance - the Sh_FlowPoint that has been deleted
     */
    public void executeGuiPostDeletion(Connection connection, HttpServletRequest request,
                                       HttpServletResponse response, Sh_FlowPoint instance,
                                       Sh_FlowPointForm f) throws Exception {
    }

}//end class
