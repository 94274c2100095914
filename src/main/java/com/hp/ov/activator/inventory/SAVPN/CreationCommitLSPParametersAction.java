/*
 * Handles the submit of a form that creates an LSPParameters record. It checks for a logged-in
 * user and resolves the named datasource. It then copies the form's identifier and five enabled
 * flags onto a new LSPParameters and stores it in one transaction. The two empty hook methods run
 * inside that transaction on either side of store, so work added by overriding them commits or
 * rolls back together with the record. The result is a Struts forward name ("success", "failure",
 * "error" or "nullSession"), and error details are left as request attributes for the target page.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.LSPParameters;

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

public class CreationCommitLSPParametersAction extends Action implements LSPParametersConstants
{
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException, Exception
    {
        // A session without a "user" attribute is sent to "nullSession" before any parameter is
        // read or any connection is opened.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null)
        {
            return mapping.findForward("nullSession");
        }
        String _fwdName = "failure";
        // Declared outside the try so the finally block can close whatever connection was
        // obtained; it stays null on the early-return and unknown-datasource paths.
        Connection _conn = null;
        try
        {
            LSPParametersForm _form = (LSPParametersForm)form;
            getResources(request);
            // The datasource name comes from the request parameter, not from the form bean.
            String _ds = request.getParameter("datasource");
            if (_ds == null || _ds.equals(""))
            {
                _fwdName = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                // Returning here still runs the finally block, which finds no connection to close.
                return mapping.findForward(_fwdName);
            }
            // A null result means no datasource is known under that name, which leads to "failure"
            // without touching the database.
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
                // With auto-commit off, the pre-storage hook, store and post-storage hook form one
                // unit: nothing becomes visible until the commit below, and any exception rolls
                // all of it back.
                _conn.setAutoCommit(false);
                LSPParameters _lspparameters_o = new LSPParameters();
                
                _lspparameters_o.setIdname(_form.getIdname());
                _lspparameters_o.setLspenabled(new Boolean(_form.getLspenabled()));
                _lspparameters_o.setLsptierenabled(new Boolean(_form.getLsptierenabled()));
                _lspparameters_o.setMulticastlspenabled(new Boolean(_form.getMulticastlspenabled()));
                _lspparameters_o.setAggregatelspenabled(new Boolean(_form.getAggregatelspenabled()));
                _lspparameters_o.setAggregatelsptierenabled(new Boolean(_form.getAggregatelsptierenabled()));
                try
                {
                    // The pre-storage hook can still change the object before store writes it, and
                    // the post-storage hook works on the same uncommitted connection afterwards.
                    executeGuiStorage(_conn, request, response, _lspparameters_o, _form);
                    _lspparameters_o.store(_conn);
                    executeGuiPostStorage(_conn, request, response, _lspparameters_o, _form);
                    _conn.commit();
                    // Concatenating with "" makes the identifier a string for the success page, so
                    // a null identifier arrives as the text "null".
                    request.setAttribute("IDName", "" + _lspparameters_o.getIdname());
                    // Signals the next page to reload the inventory tree so the new entry shows
                    // up.
                    request.setAttribute("___refreshTree", "true");
                    _fwdName = "success";
                }
                catch (Exception sqlException)
                {
                    // Catches any exception from the hooks, store or commit, not only SQL ones. A
                    // failed rollback is ignored so the original error is still the one reported.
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
                    String _message = sqlException.getMessage();
                    // A missing exception message is reported as the text "null", so the replace
                    // below has a string to work on.
                    if (_message == null)
                    {
                        _message = "null";
                    }
                    // Newlines are turned into spaces so the message attribute stays on one line.
                    request.setAttribute("EXCEPTION_MESSAGE", _message.replace('\n', ' '));
                    _fwdName = "error";
                }
            }
        }
        catch (SQLException _sql_except)
        {
            // Reached when getConnection or setAutoCommit fails before the inner try.
            // String.valueOf turns a null message into "null".
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(_sql_except.getMessage()).replace('\n', ' '));
            _fwdName = "error";
        }
        finally
        {
            try
            {
                // Runs on every path through the try, including the early return and escaping
                // exceptions. Errors on close are swallowed so they cannot replace the chosen
                // forward or an exception already in flight.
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
     * Empty extension point, called with the open transactional connection after the form values
     * are copied and before store. Throwing here aborts the save and rolls back.
     */
    public void executeGuiStorage(Connection connection, HttpServletRequest request,
                                  HttpServletResponse response, LSPParameters parameters, LSPParametersForm form) throws Exception
    {
    }
    
    /**
     * Empty extension point, called after store and before commit on the same connection. Its
     * writes commit with the record, and throwing rolls both back.
     */
    public void executeGuiPostStorage(Connection connection, HttpServletRequest request,
                                      HttpServletResponse response, LSPParameters parameters, LSPParametersForm form) throws Exception
    {
    }
}
