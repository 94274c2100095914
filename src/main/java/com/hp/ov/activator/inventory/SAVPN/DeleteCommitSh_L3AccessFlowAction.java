/*
 * Deletes one Sh_L3AccessFlow inventory record inside a single database transaction for a
 * logged-in user. execute resolves the datasource named by the "datasource" parameter and finds
 * the record by "_pk_", or else by the form's service id. It then calls executeGuiDeletion, the
 * bean's delete and executeGuiPostDeletion in that order on one connection, and commits. The
 * outcome is returned as a named forward, with message keys left in request attributes for the
 * target page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.Sh_L3AccessFlow;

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
* Delete Commit action of Sh_L3AccessFlow
**/

public class DeleteCommitSh_L3AccessFlowAction extends Action implements Sh_L3AccessFlowConstants
{
    public ActionForward execute(ActionMapping mapping, 
                                ActionForm form, 
                                HttpServletRequest request, 
                                HttpServletResponse response) throws IOException, ServletException
    {
        // A session without a "user" attribute goes to "nullSession" before any parameter is read
        // or any connection is opened.
        if ((request.getSession() == null) || (request.getSession().getAttribute("user") == null))
        {
            return mapping.findForward("nullSession");
        }

        String forward = "failure";
        Connection con = null;
        Sh_L3AccessFlow bean = null;

        // The request key takes precedence; the form is consulted only when this is null or empty.
        String pk = request.getParameter("_pk_");

        try
        {
            Sh_L3AccessFlowForm Sh_L3AccessFlowForm = (Sh_L3AccessFlowForm) form;
            getResources(request);

            String datasource = request.getParameter("datasource");

            if ((datasource == null) || (datasource.equals("")))
            {
                request.setAttribute("ERROR_ACTION",  request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(forward);
            }

            DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds != null)
            {
                con = ds.getConnection();
                // With auto-commit off, the hooks and the delete form one unit: they become
                // visible together at commit or are undone together by the rollback in the catch.
                con.setAutoCommit(false);

                if ((pk == null) || (pk.equals("")))
                {
                    pk = Sh_L3AccessFlowForm.getServiceid();
                }
                bean = Sh_L3AccessFlow.findByPrimaryKey(con, pk);

                // A missing record returns "not-found" without a commit; nothing has changed yet,
                // and finally still closes the connection.
                if (bean == null)
                {
                    request.setAttribute("ERROR_ACTION",  request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    return mapping.findForward("not-found");
                }

                // Runs before the delete on the same uncommitted connection, so an exception from
                // an override aborts the delete through the rollback below.
                executeGuiDeletion(con, request, response, bean, Sh_L3AccessFlowForm);

                // execute the deletion
                bean.delete(con);

                executeGuiPostDeletion(con, request, response, bean, Sh_L3AccessFlowForm);

                con.commit();
                request.setAttribute("___refreshTree", "true");
                forward = "success";
            }
            else
            {
                request.setAttribute("ERROR_ACTION",  request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forward = "failure";
            }
        }
        catch (Exception e)
        {
            if (con != null)
            {
                try { con.rollback(); } catch (SQLException e2) {}
            }
            request.setAttribute("ERROR_ACTION",  request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
            // Falls back to toString when the exception has no message, then turns newlines into
            // spaces so the text stays on one line.
            String msg = (e.getMessage() != null) ? e.getMessage() : e.toString();
            request.setAttribute("EXCEPTION_MESSAGE", msg.replace('\n',' '));
            forward = "error";
        }
        finally
        {
            try { if (con != null) {con.close();} } catch (Exception e1) {}
        }

        return mapping.findForward(forward);
    }


    /**
     * Empty hooks meant to be overridden; both receive the open connection, the loaded bean and
     * the form, and run inside the transaction.
     */
    public void executeGuiDeletion(Connection con, HttpServletRequest request, HttpServletResponse response, Sh_L3AccessFlow bean, Sh_L3AccessFlowForm Sh_L3AccessFlowForm) throws Exception { }
    public void executeGuiPostDeletion(Connection con, HttpServletRequest request, HttpServletResponse response, Sh_L3AccessFlow bean, Sh_L3AccessFlowForm Sh_L3AccessFlowForm) throws Exception { }
}
