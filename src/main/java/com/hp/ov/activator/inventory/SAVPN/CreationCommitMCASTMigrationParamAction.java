/*
 * Handles the submit of a form that creates an MCASTMigrationParam record. It holds an identifier
 * and a maximum number of migration jobs that the form supplies as text. After checking for a
 * logged-in user and a known datasource, it parses the job count into an int, with blank meaning
 * 0. It stores the record in one transaction framed by pre- and post-storage hooks. The resulting
 * Struts forward name and request attributes report success or the error encountered.
 */
package com.hp.ov.activator.inventory.SAVPN;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.vpn.inventory.MCASTMigrationParam;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreationCommitMCASTMigrationParamAction extends Action implements MCASTMigrationParamConstants
{
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException, ParseException, Exception
    {
        // A session lacking a "user" attribute is forwarded to "nullSession" before the form or
        // database is touched.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null)
        {
            return mapping.findForward("nullSession");
        }
        String _fwdName = "failure";
        // Declared before the try so finally can close it; it stays null unless a datasource was
        // found.
        Connection _conn = null;
        try
        {
            MCASTMigrationParamForm _form = (MCASTMigrationParamForm)form;
            getResources(request);
            String _ds = request.getParameter("datasource");
            // An absent or empty datasource name returns "failure" at once, with no connection
            // opened.
            if (_ds == null || _ds.equals(""))
            {
                _fwdName = "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                return mapping.findForward(_fwdName);
            }
            // Null here means the named datasource is unknown, giving "failure" without any
            // parsing or storing.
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
                // Auto-commit is disabled so the record and the hooks' writes are committed
                // together by the single commit below.
                _conn.setAutoCommit(false);
                MCASTMigrationParam _mcastmigrationparam_o = new MCASTMigrationParam();
                
                _mcastmigrationparam_o.setIdname(_form.getIdname());
                // A null or empty job count is stored as 0 instead of being parsed.
                if (_form.getMaxmigrationjobs() != null && !_form.getMaxmigrationjobs().equals(""))
                {
                    // NumberFormat uses the default locale and parses only the leading number, so
                    // in an English locale "1,000" gives 1000, "12abc" gives 12 and "3.7" becomes
                    // 3 after intValue. Text with no leading number throws ParseException, which
                    // is not an SQLException, so it escapes both catches and leaves execute. The
                    // finally block still closes the connection, and nothing has been written yet.
                    _mcastmigrationparam_o.setMaxmigrationjobs(NumberFormat.getInstance().parse(_form.getMaxmigrationjobs()).intValue());
                }
                else
                {
                    _mcastmigrationparam_o.setMaxmigrationjobs(0);
                }
                try
                {
                    // The pre-storage hook runs after parsing, so it sees the parsed job count and
                    // can change it before store writes the record.
                    executeGuiStorage(_conn, request, response, _mcastmigrationparam_o, _form);
                    _mcastmigrationparam_o.store(_conn);
                    executeGuiPostStorage(_conn, request, response, _mcastmigrationparam_o, _form);
                    _conn.commit();
                    // The identifier is passed on as a string; a null identifier becomes "null".
                    request.setAttribute("IDName", "" + _mcastmigrationparam_o.getIdname());
                    // Signals the next page to refresh the inventory tree.
                    request.setAttribute("___refreshTree", "true");
                    _fwdName = "success";
                }
                catch (Exception sqlException)
                {
                    // Any exception from the hooks, store or commit is caught here. A failing
                    // rollback is ignored so the original error is what reaches the error page.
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
                    // A null message is replaced by "null" before the newline replacement below.
                    String _message = sqlException.getMessage();
                    if (_message == null)
                    {
                        _message = "null";
                    }
                    // Newlines are changed to spaces so the message attribute stays on one line.
                    request.setAttribute("EXCEPTION_MESSAGE", _message.replace('\n', ' '));
                    _fwdName = "error";
                }
            }
        }
        catch (SQLException _sql_except)
        {
            // Handles SQL failures from getConnection or setAutoCommit, which occur outside the
            // inner try; String.valueOf maps a null message to "null".
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
            request.setAttribute("EXCEPTION_MESSAGE", String.valueOf(_sql_except.getMessage()).replace('\n', ' '));
            _fwdName = "error";
        }
        finally
        {
            try
            {
                // Closes the connection on every path through the try, including an escaping
                // ParseException, and ignores errors on close.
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
     * No-op hook called inside the open transaction before store; throwing here cancels the save
     * and rolls back.
     */
    public void executeGuiStorage(Connection connection, HttpServletRequest request,
                                  HttpServletResponse response, MCASTMigrationParam migrationparam, MCASTMigrationParamForm form) throws Exception
    {
    }
    
    /**
     * No-op hook called after store and before commit; its writes share the record's transaction.
     */
    public void executeGuiPostStorage(Connection connection, HttpServletRequest request,
                                      HttpServletResponse response, MCASTMigrationParam migrationparam, MCASTMigrationParamForm form) throws Exception
    {
    }
}
