/*
 * Deletes one Sh_CEFlowPoint record for a Struts request and chooses the forward from the outcome.
 * The key comes from the "_pk_" parameter or, failing that, the form's termination point id, and
 * the DataSource is looked up by the "datasource" parameter. The lookup, the pre-deletion hook,
 * the delete and the post-deletion hook share one connection with auto-commit off and are
 * committed together. An exception rolls them back and forwards to "error".
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_CEFlowPoint;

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

public class DeleteCommitSh_CEFlowPointAction extends Action
        implements Sh_CEFlowPointConstants
{
    public ActionForward execute(ActionMapping mapping, ActionForm form, 
        HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
             return mapping.findForward("nullSession");

        ActionForward forward = null;
        String forwardName = "failure";
        Connection con = null;
        Sh_CEFlowPointForm deleteForm = null;
        String pk = request.getParameter("_pk_");
        try {
            deleteForm = (Sh_CEFlowPointForm) form;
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
                forwardName = "success";

                // An empty or missing "_pk_" falls back to the form, e.g. no parameter and
                // terminationpointid "TP1" looks up "TP1".
                if ((pk == null) || (pk.equals(""))) pk = deleteForm.getTerminationpointid();
                Sh_CEFlowPoint obj = null;
                obj = Sh_CEFlowPoint.findByPrimaryKey(con, pk);

                // No matching row forwards to "not-found"; the return leaves the transaction
                // uncommitted and the finally block closes the connection.
                if (obj == null) {
                    forward = mapping.findForward("not-found");
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return(forward);
                }

                executeGuiDeletion(con, request, response, obj, deleteForm);
                obj.delete(con);
                // update the gui
                executeGuiPostDeletion(con, request, response, obj, deleteForm);


                // Reached only when the lookup, both hooks and the delete all completed without
                // throwing.
                con.commit();
                // add a flag to request so that the inventorytree is refreshed
                request.setAttribute("___refreshTree", "true");

             } else {
                // datasource not found in session
                forwardName = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
             }

        } catch (Exception e) {
            // con is still null when the failure happened before a connection was obtained, such
            // as a form of the wrong type failing its cast.
            if (con != null) {
                try {con.rollback();} catch (SQLException sqle){}
            }
            forwardName = "error";
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
            // String.valueOf turns a null message into the text "null", so the attribute is always
            // set; newlines become spaces to keep it on one line.
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n',' '));

        } finally {
            try {
                // Closing errors are ignored so they cannot replace the chosen forward.
                if (con != null) con.close();
            } catch (Exception ex) {}
        }
        forward = mapping.findForward(forwardName);
        return(forward);
    }

    /**
     * Empty hook called with the row still present and the transaction open; an override that
     * throws prevents the delete.
     */
    public void executeGuiDeletion(Connection con, HttpServletRequest request, HttpServletResponse response, Sh_CEFlowPoint obj, Sh_CEFlowPointForm deleteForm)
        throws Exception
    {
    }

    public void executeGuiPostDeletion(Connection con, HttpServletRequest request, HttpServletResponse response, Sh_CEFlowPoint obj, Sh_CEFlowPointForm deleteForm)
        throws Exception
    {
    }

}
