/*
 * Removes one Sh_AccessFlow record named by the request as a Struts action, returning the forward
 * that matches the outcome: "nullSession", "failure", "not-found", "success" or "error". After the
 * session and datasource checks it opens a connection with auto-commit off and finds the record.
 * It then calls executeGuiDeletion, delete and executeGuiPostDeletion in that order and commits
 * once. A thrown exception rolls the connection back, and the finally block closes it.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_AccessFlow;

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

public class DeleteCommitSh_AccessFlowAction extends Action
        implements Sh_AccessFlowConstants
{
    public ActionForward execute(ActionMapping mapping, ActionForm form, 
        HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        // Without a "user" attribute in the session the action stops before reading parameters or
        // opening a connection.
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
             return mapping.findForward("nullSession");

        ActionForward forward = null;
        String forwardName = "failure";
        Connection con = null;
        Sh_AccessFlowForm deleteForm = null;
        // Read before the try so that it can be replaced below by the form's service id when the
        // parameter is absent or empty.
        String pk = request.getParameter("_pk_");
        try {
            deleteForm = (Sh_AccessFlowForm) form;
            this.getResources(request);
            // Get the datasource

            String datasourceName = request.getParameter("datasource");
            if ((datasourceName == null) || (datasourceName.equals(""))) {
                // datasource name is empty
                forward = mapping.findForward(forwardName);
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return(forward);
            }
            // get datasource
            DataSource ds = InventoryTreeServlet.getDatasource(datasourceName);

            if (ds != null) {
                con = ds.getConnection();
                con.setAutoCommit(false);
                // Set before the lookup as the default for the rest of this branch; the not-found
                // return skips it and the catch replaces it with "error".
                forwardName = "success";

                if ((pk == null) || (pk.equals(""))) pk = deleteForm.getServiceid();
                Sh_AccessFlow obj = null;
                obj = Sh_AccessFlow.findByPrimaryKey(con, pk);

                if (obj == null) {
                    forward = mapping.findForward("not-found");
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return(forward);
                }

                executeGuiDeletion(con, request, response, obj, deleteForm);
                // The deletion happens between the two hooks, all on the same uncommitted
                // connection, so a failure in any of them undoes all of them.
                obj.delete(con);
                // update the gui
                executeGuiPostDeletion(con, request, response, obj, deleteForm);


                con.commit();
                // add a flag to request so that the inventorytree is refreshed
                request.setAttribute("___refreshTree", "true");

             } else {
                // datasource not found in session
                forwardName = "failure";
                // A name that resolves to no DataSource yields "failure" without any connection
                // ever being opened.
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
             }

        } catch (Exception e) {
            if (con != null) {
                // A failure while rolling back is swallowed so that the error forward is still
                // returned.
                try {con.rollback();} catch (SQLException sqle){}
            }
            forwardName = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
            // When getMessage is null the toString text is stored as it is; otherwise the message
            // is stored with each newline turned into a space.
            request.setAttribute("EXCEPTION_MESSAGE", e.getMessage() == null ? e.toString() : e.getMessage().replace('\n',' '));

        } finally {
            try {
                if (con != null) con.close();
            } catch (Exception ex) {}
        }
        forward = mapping.findForward(forwardName);
        return(forward);
    }

    public void executeGuiDeletion(Connection con, HttpServletRequest request, HttpServletResponse response, Sh_AccessFlow obj, Sh_AccessFlowForm deleteForm)
        throws Exception
    {
    }

    /**
     * Empty hook run after the delete but before the commit, so any work an override adds here
     * commits or rolls back together with it.
     */
    public void executeGuiPostDeletion(Connection con, HttpServletRequest request, HttpServletResponse response, Sh_AccessFlow obj, Sh_AccessFlowForm deleteForm)
        throws Exception
    {
    }

}
