/*
 * Saves an edited OS version group form onto its stored record in a single transaction and returns
 * a Struts forward for the result. execute proceeds only when the session has a user and the
 * requested datasource resolves. It loads the group by key and compares a hash sent with the form
 * against the hash of the current record before anything is changed. After copying the form's
 * name, vendor and description, it runs the pre-update hook, update, post-update hook and commit
 * in sequence. It rolls back if any step throws, and finally closes the connection on every path
 * that opened one.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.OSVersionGroup;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.util.ActivatorUtils;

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

public class UpdateCommitOSVersionGroupAction extends Action implements OSVersionGroupConstants {

    public UpdateCommitOSVersionGroupAction() {
    }

    public ActionForward execute (ActionMapping mapping,
                                  ActionForm form,
                                  HttpServletRequest request,
                                  HttpServletResponse response) throws IOException, ServletException, ParseException, Exception {

        // A missing session or missing "user" attribute short-circuits to "nullSession" before any
        // database work is done.
        if (request.getSession() == null || request.getSession().getAttribute("user") == null)
        {
            return (mapping.findForward("nullSession"));
        }
        ActionForward forward = null;
        String forwardString;
        Connection con = null;
        String key = request.getParameter("_pk_");
        String previousHashCode = request.getParameter("__HASH_CODE");
        // This default survives only on the path where the datasource name resolves to null,
        // because that path sets error attributes without returning.
        forwardString= "failure";
        try
        {
            OSVersionGroupForm thisForm = (OSVersionGroupForm) form;
            getResources(request);

            String datasource = request.getParameter("datasource");
            // A null or empty datasource parameter returns the "failure" forward straight away,
            // with con still null.
            if (datasource == null || datasource.equals(""))
            {
                forwardString= "failure";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.empty.errorMessage");
                forward = mapping.findForward(forwardString);
                return forward;
            }
            DataSource ds = InventoryTreeServlet.getDatasource(datasource);
            if (ds == null)
            {
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "datasource.not_found_in_session.errorMessage");
                forwardString= "failure";
            }
            else
            {
                con = ds.getConnection();
                // Disabling auto-commit groups the update and whatever the hooks write into one
                // transaction that the code commits or rolls back explicitly.
                con.setAutoCommit(false);

                // The "_pk_" parameter wins when present; when it is missing or empty, the group
                // name from the form becomes the lookup key.
                if (key == null || key.equals(""))
                {
                    key = thisForm.getOsversiongroupname();
                }

                OSVersionGroup osVersionGroup = OSVersionGroup.findByPrimaryKey(con, key);
                // Both values are computed from the same loaded record, so the check passes when
                // "__HASH_CODE" parses to that hash. If "__HASH_CODE" is absent or not an integer,
                // parseInt throws NumberFormatException, which the outer handler does not catch;
                // finally still closes the connection before it propagates.
                int thisHashCode = ActivatorUtils.calculateHashValue(osVersionGroup);
                int thisNewHashCode = ActivatorUtils.calculateHashValue(osVersionGroup);
                // Reject the update if the record changed since the form was loaded
                if (osVersionGroup != null && Integer.parseInt(previousHashCode) != thisHashCode && Integer.parseInt(previousHashCode) != thisNewHashCode)
                {
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.updatecommit.hashcodeerror");
                    forward = mapping.findForward("error");
                    return forward;
                }
                if (osVersionGroup != null)
                {
                    // The key field itself is overwritten with the form's group name before the
                    // update runs.
                    osVersionGroup.setOsversiongroupname(thisForm.getOsversiongroupname());
                    osVersionGroup.setVendor(thisForm.getVendor());
                    osVersionGroup.setDescription(thisForm.getDescription());
                    try
                    {
                        // Every step in this block shares con and auto-commit is off, so a throw
                        // from any of them, commit included, leaves nothing committed once the
                        // catch rolls back.
                        this.executeGuiUpdate(con, request, response, osVersionGroup, thisForm);

                        osVersionGroup.update(con);

                        this.executeGuiPostUpdate(con, request, response, osVersionGroup, thisForm);

                        con.commit();
                    }
                    catch (Exception processException)
                    {
                        if (con != null)
                        {
                            try
                            {
                                // An exception from rollback is discarded so that the failure
                                // reported is the one from the update sequence.
                                con.rollback();
                            }
                            catch (SQLException ex)
                            {
                            }
                        }
                        request.setAttribute("ERROR_ACTION", request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", "jsp.sql.store.error");
                        String exceptionMessage = processException.getMessage();
                        // A null message becomes the literal "null", and newlines are replaced
                        // with spaces before the message is stored as EXCEPTION_MESSAGE.
                        if (exceptionMessage == null)
                        {
                            exceptionMessage = "null";
                        }
                        request.setAttribute("EXCEPTION_MESSAGE", exceptionMessage.replace('\n',' '));
                        forward = mapping.findForward("error");
                        return forward;
                    }
                    // This attribute is set only after commit succeeds; concatenating with ""
                    // turns a null group name into "null".
                    request.setAttribute("OSVersionGroupName", ""+osVersionGroup.getOsversiongroupname());
                    request.setAttribute("___refreshTree", "true");
                    forwardString= "success";
                }
                else
                {
                    // No record matched the key, so nothing was written and "not-found" is
                    // returned.
                    request.setAttribute("ERROR_ACTION", request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", "jsp.sql.notfound.error");
                    forward = mapping.findForward("not-found");
                    return forward;
                }
            }
        }
        catch (SQLException sqlException)
        {
            // SQLExceptions from opening the connection, switching auto-commit or the lookup land
            // here and produce the "error" forward; those raised inside the update sequence are
            // already handled by the inner catch.
            request.setAttribute("ERROR_ACTION", request.getRequestURI());
            request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
            String sqlMessage = sqlException.getMessage();
            if (sqlMessage == null)
            {
                sqlMessage = "null";
            }
            request.setAttribute("EXCEPTION_MESSAGE", sqlMessage.replace('\n',' '));
            forwardString= "error";
        }
        finally
        {
            try
            {
                // The finally block runs on every return inside the try as well, so the connection
                // is closed on all paths that opened it, and any close failure is ignored.
                if (con != null)
                {
                    con.close();
                }
            }
            catch (Exception ignore)
            {
            }
        }
        return mapping.findForward(forwardString);
    }

    /**
     * Runs with the form values already copied onto osVersionGroup but before update(con);
     * throwing here skips the update and triggers the rollback and the "error" forward.
     */
    public void executeGuiUpdate(Connection con, HttpServletRequest request,
                                 HttpServletResponse response,
                                 OSVersionGroup osVersionGroup,
                                 OSVersionGroupForm form) throws Exception {
        // Hook run before the update; empty by default
    }

    /**
     * Runs after update(con) but before commit, on the same connection, so its writes share the
     * record's commit or rollback.
     */
    public void executeGuiPostUpdate(Connection con, HttpServletRequest request,
                                     HttpServletResponse response,
                                     OSVersionGroup osVersionGroup,
                                     OSVersionGroupForm form) throws Exception {
        // Hook run after the update, before the commit; empty by default
    }
}
