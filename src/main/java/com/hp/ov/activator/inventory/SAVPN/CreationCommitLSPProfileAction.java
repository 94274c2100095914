/*
 * Handles the submit of a form that creates an LSPProfile record. After confirming a logged-in
 * user and a known datasource, it copies eight form fields (name, type, ct, bandwidth allocation
 * and algorithm, cos, filter and version) onto a new LSPProfile. It then saves the profile with
 * auto-commit off. A pre-storage hook, the store call, a post-storage hook and the commit run in
 * that order on one connection, and any failure among them rolls back. The chosen Struts forward
 * name and request attributes tell the next page whether the save succeeded and why not.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.LSPProfile;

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

public class CreationCommitLSPProfileAction extends Action implements LSPProfileConstants
{
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException, Exception
    {
        // Without a "user" attribute in the session, the request goes straight to "nullSession";
        // no form field or datasource is looked at.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null)
        {
            return mapping.findForward("nullSession");
        }
        String _fwdName = "failure";
        // Kept outside the try so finally can close it; it remains null unless a datasource was
        // found.
        Connection _conn = null;
        try
        {
            LSPProfileForm _form = (LSPProfileForm)form;
            getResources(request);
            String _ds = request.getParameter("datasource");
            // A missing or empty "datasource" parameter ends the request with "failure" and an
            // error key, before any connection is opened.
            if (_ds == null || _ds.equals(""))
            {
                _fwdName = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(_fwdName);
            }
            // The datasource is looked up by the name sent with the request; an unknown name gives
            // null and a "failure" forward.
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
                // Auto-commit is switched off so the profile row and anything the hooks write are
                // committed together or not at all.
                _conn.setAutoCommit(false);
                LSPProfile _lspprofile_o = new LSPProfile();
                
                // The form values are copied as the getters return them; no parsing or defaulting
                // is done here.
                _lspprofile_o.setLspprofilename(_form.getLspprofilename());
                _lspprofile_o.setType(_form.getType());
                _lspprofile_o.setCt(_form.getCt());
                _lspprofile_o.setBwallocation(_form.getBwallocation());
                _lspprofile_o.setBwalgorithm(_form.getBwalgorithm());
                _lspprofile_o.setCos(_form.getCos());
                _lspprofile_o.setLspfilter(_form.getLspfilter());
                _lspprofile_o.setLspprofileversion(_form.getLspprofileversion());
                try
                {
                    // The pre-storage hook runs before store so it can still adjust the profile;
                    // the post-storage hook runs after, on the same open transaction.
                    executeGuiStorage(_conn, request, response, _lspprofile_o, _form);
                    _lspprofile_o.store(_conn);
                    executeGuiPostStorage(_conn, request, response, _lspprofile_o, _form);
                    _conn.commit();
                    // The profile name is passed on as a string for the success page; a null name
                    // becomes "null" through the concatenation.
                    request.setAttribute("LSPProfileName", "" + _lspprofile_o.getLspprofilename());
                    // Asks the next page to refresh the inventory tree so the new profile appears.
                    request.setAttribute("___refreshTree", "true");
                    _fwdName = "success";
                }
                catch (Exception sqlException)
                {
                    // Any exception from the hooks, store or commit lands here. The rollback
                    // undoes partial writes, and its own failure is ignored so the store error is
                    // what gets reported.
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
                    // A null message is replaced by "null" so the newline replacement below always
                    // has a string.
                    String _message = sqlException.getMessage();
                    if (_message == null)
                    {
                        _message = "null";
                    }
                    request.setAttribute("EXCEPTION_MESSAGE", _message.replace('\n', ' '));
                    _fwdName = "error";
                }
            }
        }
        catch (SQLException _sql_except)
        {
            // Covers SQL failures raised before the inner try, such as getConnection or
            // setAutoCommit; a null message shows as "null".
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(_sql_except.getMessage()).replace('\n', ' '));
            _fwdName = "error";
        }
        finally
        {
            try
            {
                // Closes the connection on every path through the try, ignoring close errors so
                // they do not override the outcome.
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
     * Empty by default and called inside the open transaction just before store. An exception
     * thrown here prevents the save and leads to rollback and "error".
     */
    public void executeGuiStorage(Connection connection, HttpServletRequest request,
                                  HttpServletResponse response, LSPProfile profile, LSPProfileForm form) throws Exception
    {
    }
    
    /**
     * Empty by default and called after store but before commit. Work done here shares the
     * profile's transaction.
     */
    public void executeGuiPostStorage(Connection connection, HttpServletRequest request,
                                      HttpServletResponse response, LSPProfile profile, LSPProfileForm form) throws Exception
    {
    }
}
