/*
 * Deletes one IPHost record, keyed by the request's "_pk_" value or else the form's IP field, and
 * answers with a Struts forward. A logged-in user is required; the named datasource is then
 * resolved and a connection opened with auto-commit off. The pre-deletion hook, the delete and the
 * post-deletion hook run in sequence under that one transaction and are committed together. Errors
 * set a message key in the request and forward to "failure", "not-found" or "error", the last
 * after a rollback.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.IPHost;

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

public class DeleteCommitIPHostAction extends Action implements IPHostConstants {

    public DeleteCommitIPHostAction() {}

    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

        // getSession() makes a new session when needed, so the check that matters is whether
        // "user" is stored in it.
        if (request.getSession() != null && request.getSession().getAttribute("user") != null)
        {
            IPHostForm formBean;
            Connection conn;
            IPHost bean;
            String pk;
            String target;
            String datasource;
            DataSource datasourceDS;

            target = "failure";
            conn = null;
            bean = null;
            formBean = null;
            // Taken before the try block so a request key overrides the IP from the form.
            pk = request.getParameter("_pk_");

            try
{
                // An unexpected form type fails this cast and is caught as an "error" before any
                // connection opens.
                formBean = (IPHostForm)form;
                getResources(request);
    
                datasource = request.getParameter("datasource");
                if (datasource == null || datasource.equals(""))
                {
                    target = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                    // finally still executes on this return, finding conn null.
                    return mapping.findForward(target);
                }
    
                datasourceDS = InventoryTreeServlet.getDatasource(datasource);
                if (datasourceDS != null)
                {
                    conn = datasourceDS.getConnection();
                    // Auto-commit is disabled so the hooks and the delete commit or roll back as
                    // one unit.
                    conn.setAutoCommit(false);
    
                    if (pk == null || pk.equals(""))
                    {
                        // Used when "_pk_" is missing or empty, e.g. "_pk_=" deletes the host
                        // whose IP the form holds.
                        pk = formBean.getIp();
                    }
    
                    bean = IPHost.findByPrimaryKey(conn, pk);
    
                    if (bean == null)
                    {
                        target = "not-found";
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                        return mapping.findForward(target);
                    }
    
                    // Runs before the row is removed; an exception here means no delete and a
                    // rollback.
                    executeGuiDeletion(conn, request, response, bean, formBean);
    
                    bean.delete(conn);
    
                    executeGuiPostDeletion(conn, request, response, bean, formBean);
    
                    // Reached only if both hooks and the delete completed without throwing.
                    conn.commit();
    
                    // refresh tree upon success
                    request.setAttribute("___refreshTree", "true");
    
                    target = "success";
                }
                else
                {
                    target = "failure";
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                }
            }
            catch (Exception e)
            {
                if (conn != null)
                {
                    try
                    {
                        // A failing rollback is ignored so the error forward and messages are
                        // still set.
                        conn.rollback();
                    }
                    catch (SQLException se) {}
                }
                target = "error";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.delete.error");
        		// String.valueOf yields "null" when the exception carries no message; newlines are
        		// replaced so the stored text is one line.
        		request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(e.getMessage()).replace('\n', ' '));
            }
            finally
            {
                // Close failures are discarded so the forward chosen above is returned.
                try
                {
                    if (conn != null)
                    {
                        conn.close();
                    }
                }
                catch (Exception dummy) { }
            }
    
            return mapping.findForward(target);
        }
        else
        {
            return mapping.findForward("nullSession");
        }
    }

    /**
     * Empty hook executed inside the transaction before the delete, available for subclasses to
     * override.
     */
    public void executeGuiDeletion(Connection conn, HttpServletRequest request, HttpServletResponse response, IPHost bean, IPHostForm formBean)  throws Exception
    {
    }

    /**
     * Empty hook executed after the delete and before commit; any exception from an override rolls
     * the delete back.
     */
    public void executeGuiPostDeletion(Connection conn, HttpServletRequest request, HttpServletResponse response, IPHost bean, IPHostForm formBean)  throws Exception
    {
    }


}
