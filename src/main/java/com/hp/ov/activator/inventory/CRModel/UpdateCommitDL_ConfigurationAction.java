/*
 * Applies an edited DL_Configuration form to its database row during a Struts request. execute
 * checks for a logged-in user, resolves the named DataSource and opens a connection with
 * auto-commit off. It then reloads the row by primary key and compares its hash with the submitted
 * __HASH_CODE before copying the form onto it. The empty hooks executeGuiUpdate and
 * executeGuiPostUpdate run around the update in the same transaction. Each outcome is reported
 * through request attributes and one of the forwards success, failure, error, not-found or
 * nullSession.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
import com.hp.ov.activator.nnmi.dl.inventory.DL_Configuration;
import com.hp.ov.activator.util.ActivatorUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateCommitDL_ConfigurationAction extends Action implements DL_ConfigurationConstants
{

    /**
     * back starts as failure and each branch overwrites it. Exceptions other than SQLException
     * thrown outside the inner try, such as NumberFormatException from parsing the hash, leave
     * execute uncaught.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
        HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException, ParseException, Exception
    {
        HttpSession session = request.getSession();
        // Without a user attribute in the session nothing is read or written, and the request goes
        // straight to nullSession.
        if ((session != null) && (session.getAttribute("user") != null))
        {
            String back = "failure";

            Connection connection = null;
            // The key is taken from _pk_ first; a missing or empty value falls back to the form's
            // key further down.
            String requestedKey = request.getParameter("_pk_");
            String hash = request.getParameter("__HASH_CODE");
            try
            {
                DL_ConfigurationForm dL_ConfigurationForm =
                    (DL_ConfigurationForm) form;
                getResources(request);
                /* look up the requested datasource */
                String DataSourceName = request.getParameter("datasource");
                DataSource dataSource = null;
                // A missing datasource name and an unknown one both end in the failure forward,
                // each with its own ERROR_MESSAGE, before any connection is opened.
                if ((DataSourceName == null) || (DataSourceName.equals("")))
                {
                    String ErrorMessage = "datasource.empty.errorMessage";
                    request.setAttribute("ERROR_ACTION",
                        request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE", ErrorMessage);
                    back = "failure";
                    return mapping.findForward(back);
                }
                else
                {
                    dataSource =
                        InventoryTreeServlet.getDatasource(DataSourceName);
                    if (dataSource == null)
                    {
                        String ErrorMessage = "datasource.not_found_in_session.errorMessage";
                        request.setAttribute("ERROR_ACTION",
                            request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE", ErrorMessage);
                        back = "failure";
                        return mapping.findForward(back);
                    }
                }
                connection = dataSource.getConnection();

                // With auto-commit off, the pre-hook, the update and the post-hook commit or roll
                // back together.
                connection.setAutoCommit(false);

                if ((requestedKey == null) || (requestedKey.equals(""))) requestedKey =
                    dL_ConfigurationForm.getKey();
                DL_Configuration dL_Configuration =
                    DL_Configuration.findByPrimaryKey(connection,
                        requestedKey);

                // A missing row hashes to 0 here, but the check below skips it, so it ends in
                // not-found rather than a hash error.
                int hashcode1 = (dL_Configuration == null) ? 0 : ActivatorUtils.calculateHashValue(dL_Configuration);

                int hashcode2 = 0;
                hashcode2 = (dL_Configuration == null) ? 0 : ActivatorUtils.calculateHashValue(dL_Configuration);
                // The update only goes ahead when the submitted hash equals the current row's
                // hash. With 12345 submitted and a row hashing to 67890, the request ends in error
                // with hashcodeerror and nothing is written. A null or non-numeric __HASH_CODE
                // makes Integer.parseInt throw here.
                if ((dL_Configuration != null) && (Integer.parseInt(hash) != hashcode1) && (Integer.parseInt(hash) != hashcode2))
                {
                    back = "error";
                    request.setAttribute("ERROR_ACTION",
                        request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",
                        "jsp.sql.updatecommit.hashcodeerror");
                    return mapping.findForward(back);
                }
                if (dL_Configuration != null)
                {
                    // The key written back is the form's key, which need not equal the
                    // requestedKey used for the lookup.
                    dL_Configuration.setKey(dL_ConfigurationForm.getKey());
                    dL_Configuration.setValue(dL_ConfigurationForm.getValue());
                    try
                    {
                        // The pre-hook sees the form values already applied, and the post-hook
                        // sees the written row. Commit happens only after all three steps succeed.
                        executeGuiUpdate(connection, request, response,
                            dL_Configuration, dL_ConfigurationForm);
                        dL_Configuration.update(connection);
                        executeGuiPostUpdate(connection, request, response,
                            dL_Configuration, dL_ConfigurationForm);
                        connection.commit();
                    }
                    catch (Exception ex)
                    {
                        // Any exception from the hooks, the update or the commit rolls back. A
                        // failing rollback is ignored so that the original error is still
                        // reported.
                        if (connection != null)
                        {
                            try
                            {
                                connection.rollback();
                            }
                            catch (SQLException ex1)
                            {
                            }
                        }
                        back = "error";
                        request.setAttribute("ERROR_ACTION",
                            request.getRequestURI());
                        request.setAttribute("ERROR_MESSAGE",
                            "jsp.sql.store.error");
                        // Newlines become spaces so the exception text stays on one line, and a
                        // null message is stored as the text null.
                        String message = ex.getMessage();
                        if (message == null) message = "null";
                        message = message.replace('\n', ' ');
                        request.setAttribute("EXCEPTION_MESSAGE", message);
                        return mapping.findForward(back);
                    }
                    back = "success";
                    request.setAttribute("Key",
                        "" + dL_Configuration.getKey());
                    request.setAttribute("___refreshTree", "true");
                }
                else
                {
                    back = "not-found";
                    request.setAttribute("ERROR_ACTION",
                        request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",
                        "jsp.sql.notfound.error");
                    return mapping.findForward(back);
                }
            }
            catch (SQLException ex)
            {
                // SQLExceptions from getConnection, setAutoCommit or findByPrimaryKey end up here,
                // before anything is written. They fall through to the final return with back set
                // to error.
                back = "error";
                request.setAttribute("ERROR_ACTION", request.getRequestURI());
                request.setAttribute("ERROR_MESSAGE", "jsp.sql.update.error");
                String message = ex.getMessage();
                if (message == null) message = "null";
                message = message.replace('\n', ' ');
                request.setAttribute("EXCEPTION_MESSAGE", message);
            }
            finally
            {
                try
                {
                    // The finally block runs on every exit from the try, early returns included,
                    // so the connection is closed once. Close errors are ignored.
                    if (connection != null) connection.close();
                }
                catch (Exception ex2)
                {
                }
            }
            return mapping.findForward(back);
        }
        else
        {
            String back = "nullSession";
            return mapping.findForward(back);
        }
    }

    /**
     * Empty extension point called just before the row is written, inside the open transaction.
     * Throwing from it rolls the update back.
     */
    public void executeGuiUpdate(Connection connection,
        HttpServletRequest request, HttpServletResponse response,
        DL_Configuration dl_Configuration, DL_ConfigurationForm form)
        throws Exception
    {
        return;
    }

    /**
     * Empty extension point called after the row is written but before commit. Throwing from it
     * still undoes the update.
     */
    public void executeGuiPostUpdate(Connection connection,
        HttpServletRequest request, HttpServletResponse response,
        DL_Configuration dl_Configuration, DL_ConfigurationForm form)
        throws Exception
    {
        return;
    }
}
