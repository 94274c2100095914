/*
 * Handles the submit of a form that creates an LSPVPNMembership record, the link between a VPN id
 * and an LSP id. It requires a logged-in user and a resolvable datasource, then copies the two ids
 * onto a new membership. The membership is saved inside one transaction framed by the pre- and
 * post-storage hooks. On success both ids are handed to the next page; on any failure the
 * transaction is rolled back and an error key plus the exception text are set as request
 * attributes. The outcome is expressed as a Struts forward name.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.LSPVPNMembership;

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

public class CreationCommitLSPVPNMembershipAction extends Action implements LSPVPNMembershipConstants
{
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException, Exception
    {
        // No "user" in the session means the request is redirected to "nullSession" and nothing
        // else is done.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null)
        {
            return mapping.findForward("nullSession");
        }
        String _fwdName = "failure";
        // The connection lives outside the try so the finally block can release it on any exit.
        Connection _conn = null;
        try
        {
            LSPVPNMembershipForm _form = (LSPVPNMembershipForm)form;
            getResources(request);
            String _ds = request.getParameter("datasource");
            // Both null and empty datasource names count as missing and give "failure"
            // immediately.
            if (_ds == null || _ds.equals(""))
            {
                _fwdName = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(_fwdName);
            }
            // An unregistered datasource name yields null here, which produces "failure" with a
            // not-found message and no database access.
            DataSource _ds_o = InventoryTreeServlet.getDatasource(_ds);
            if (_ds_o == null)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                _fwdName = "failure";
            }
            else
            {
                _conn = _ds_o.getConnection();
                // Turning auto-commit off makes the membership insert and any hook writes a single
                // transaction, finished only by the commit below.
                _conn.setAutoCommit(false);
                LSPVPNMembership _lspvpnmembership_o = new LSPVPNMembership();
                
                // Only the two ids are copied; the pair is what the membership stores.
                _lspvpnmembership_o.setVpnid(_form.getVpnid());
                _lspvpnmembership_o.setLspid(_form.getLspid());
                try
                {
                    // The pre-storage hook, store and post-storage hook must run in this order,
                    // all before commit, so that a failure in any of them can still be rolled
                    // back.
                    executeGuiStorage(_conn, request, response, _lspvpnmembership_o, _form);
                    _lspvpnmembership_o.store(_conn);
                    executeGuiPostStorage(_conn, request, response, _lspvpnmembership_o, _form);
                    _conn.commit();
                    // Both ids go to the success page as strings; a null id shows up as "null"
                    // because of the concatenation.
                    request.setAttribute("VPNId", "" + _lspvpnmembership_o.getVpnid());
                    request.setAttribute("LSPId", "" + _lspvpnmembership_o.getLspid());
                    // Lets the next page know it should reload the inventory tree.
                    request.setAttribute("___refreshTree", "true");
                    _fwdName = "success";
                }
                catch (Exception sqlException)
                {
                    // Handles every exception from the hooks, store or commit. Rollback errors are
                    // swallowed so the original failure is the one reported, under the "error"
                    // forward.
                    if (_conn != null)
                    {
                        try
                        {
                            _conn.rollback();
                        }
                        catch (SQLException sqle1) {}
                    }
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                    // A null exception message is reported as the word "null" so the replace below
                    // has something to act on.
                    String _message = sqlException.getMessage();
                    if (_message == null)
                    {
                        _message = "null";
                    }
                    // Line breaks in the message become spaces so the attribute holds a single
                    // line.
                    request.setAttribute("EXCEPTION_MESSAGE", _message.replace('\n', ' '));
                    _fwdName = "error";
                }
            }
        }
        catch (SQLException _sql_except)
        {
            // Catches SQL errors thrown before the inner try, from getConnection or setAutoCommit;
            // String.valueOf copes with a null message.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(_sql_except.getMessage()).replace('\n', ' '));
            _fwdName = "error";
        }
        finally
        {
            try
            {
                // Releases the connection on every path through the try, with close errors
                // silently dropped.
                if (_conn != null)
                {
                    _conn.close();
                }
            }
            catch (Exception e) {}
        }
        return mapping.findForward(_fwdName);
    }
    
    /**
     * No-op hook run in the transaction right before store; throwing from it cancels the
     * membership save.
     */
    public void executeGuiStorage(Connection connection, HttpServletRequest request,
                                  HttpServletResponse response, LSPVPNMembership membership, LSPVPNMembershipForm form) throws Exception
    {
    }
    
    /**
     * No-op hook run after store and before commit; anything it writes commits or rolls back with
     * the membership.
     */
    public void executeGuiPostStorage(Connection connection, HttpServletRequest request,
                                      HttpServletResponse response, LSPVPNMembership membership, LSPVPNMembershipForm form) throws Exception
    {
    }
}
