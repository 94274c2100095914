/*
 * Saves an edited DL_ElementCompTypeMapping form back to its database row for a logged-in user.
 * The request names a DataSource, and a connection from it is opened with auto-commit off. The row
 * is reloaded by primary key and its hash must equal the submitted __HASH_CODE. The form's id,
 * cardtype, elementcomptype, elementtypegroupname and ectype are then copied onto it and written
 * between the two empty hooks, all in one transaction. Results travel to the next view as request
 * attributes plus a named forward.
 */
package com.hp.ov.activator.inventory.CRModel;

import com.hp.ov.activator.cr.inventory.DL_ElementCompTypeMapping;
import com.hp.ov.activator.mwfm.servlet.inventory.inventorytree.InventoryTreeServlet;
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

public class UpdateCommitDL_ElementCompTypeMappingAction extends Action implements DL_ElementCompTypeMappingConstants
{

    /**
     * Only SQLExceptions from the outer try are caught. A malformed __HASH_CODE or any other
     * runtime failure outside the inner try escapes execute, as its throws clause permits.
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
        HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException, ParseException, Exception
    {
        HttpSession session = request.getSession();
        // A session without a user attribute skips all database work and returns nullSession.
        if ((session != null) && (session.getAttribute("user") != null))
        {
            String back = "failure";

            Connection connection = null;
            // _pk_ selects the row. If it is absent or empty, the form's id is used instead.
            String requestedKey = request.getParameter("_pk_");
            String hash = request.getParameter("__HASH_CODE");
            try
            {
                DL_ElementCompTypeMappingForm dL_ElementCompTypeMappingForm =
                    (DL_ElementCompTypeMappingForm) form;
                getResources(request);
                /* look up the requested datasource */
                String DataSourceName = request.getParameter("datasource");
                DataSource dataSource = null;
                // Both datasource checks return failure without opening a connection. An empty
                // name and an unknown name set different ERROR_MESSAGE values.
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

                // Turning auto-commit off lets a failure in either hook undo the update as well.
                connection.setAutoCommit(false);

                if ((requestedKey == null) || (requestedKey.equals(""))) requestedKey =
                    dL_ElementCompTypeMappingForm.getId();
                DL_ElementCompTypeMapping dL_ElementCompTypeMapping =
                    DL_ElementCompTypeMapping.findByPrimaryKey(connection,
                        requestedKey);

                int hashcode1 = ActivatorUtils.calculateHashValue(dL_ElementCompTypeMapping);

                int hashcode2 = 0;
                hashcode2 = ActivatorUtils.calculateHashValue(dL_ElementCompTypeMapping);
                // The two hashes come from identical calls, so the test passes only when the
                // submitted value equals the row's current hash. Submitting 42 for a row that now
                // hashes to 43 returns error with hashcodeerror and leaves the row untouched.
                // Integer.parseInt throws NumberFormatException for a null or non-numeric
                // parameter.
                if ((Integer.parseInt(hash) != hashcode1) && (Integer.parseInt(hash) != hashcode2))
                {
                    back = "error";
                    request.setAttribute("ERROR_ACTION",
                        request.getRequestURI());
                    request.setAttribute("ERROR_MESSAGE",
                        "jsp.sql.updatecommit.hashcodeerror");
                    return mapping.findForward(back);
                }
                // A null result from findByPrimaryKey leads to the not-found forward with
                // jsp.sql.notfound.error.
                if (dL_ElementCompTypeMapping != null)
                {
                    // All five fields are overwritten from the form, including the id, which may
                    // differ from the requestedKey the row was found by.
                    dL_ElementCompTypeMapping.setId(dL_ElementCompTypeMappingForm.getId());
                    dL_ElementCompTypeMapping.setCardtype(dL_ElementCompTypeMappingForm.getCardtype());
                    dL_ElementCompTypeMapping.setElementcomptype(dL_ElementCompTypeMappingForm.getElementcomptype());
                    dL_ElementCompTypeMapping.setElementtypegroupname(dL_ElementCompTypeMappingForm.getElementtypegroupname());
                    dL_ElementCompTypeMapping.setEctype(dL_ElementCompTypeMappingForm.getEctype());
                    try
                    {
                        // The steps run in a fixed order: pre-hook on the updated object, the
                        // database write, post-hook, then commit. Commit is reached only when none
                        // of them throws.
                        executeGuiUpdate(connection, request, response,
                            dL_ElementCompTypeMapping, dL_ElementCompTypeMappingForm);
                        dL_ElementCompTypeMapping.update(connection);
                        executeGuiPostUpdate(connection, request, response,
                            dL_ElementCompTypeMapping, dL_ElementCompTypeMappingForm);
                        connection.commit();
                    }
                    catch (Exception ex)
                    {
                        // Rolling back here discards whatever the hooks or update did in this
                        // transaction. An SQLException from the rollback itself is dropped so that
                        // jsp.sql.store.error is still reported.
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
                        // A null message is stored as the text null, and newlines turn into spaces
                        // so EXCEPTION_MESSAGE is a single line.
                        String message = ex.getMessage();
                        if (message == null) message = "null";
                        message = message.replace('\n', ' ');
                        request.setAttribute("EXCEPTION_MESSAGE", message);
                        return mapping.findForward(back);
                    }
                    // After commit, the saved id and a tree refresh flag are placed on the
                    // request, and control falls through to the finally block.
                    back = "success";
                    request.setAttribute("Id",
                        "" + dL_ElementCompTypeMapping.getId());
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
                // This catch covers SQLExceptions raised before the update, while opening the
                // connection or looking up the row. Unlike the other error paths it does not
                // return, so the final findForward uses error.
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
                    // The connection is closed on every path that got past the try's start,
                    // including each early return. An exception from close is ignored.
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
     * Empty hook run after the form values are copied and before the row is written. An exception
     * thrown here rolls back the transaction and ends in the error forward.
     */
    public void executeGuiUpdate(Connection conn,
        HttpServletRequest request, HttpServletResponse response,
        DL_ElementCompTypeMapping dL_ElementCompTypeMapping, DL_ElementCompTypeMappingForm dL_ElementCompTypeMappingForm)
        throws Exception
    {
        return;
    }

    /**
     * Empty hook run after the write and before commit. Its exceptions also cause a rollback and
     * jsp.sql.store.error.
     */
    public void executeGuiPostUpdate(Connection conn,
        HttpServletRequest request, HttpServletResponse response,
        DL_ElementCompTypeMapping dL_ElementCompTypeMapping, DL_ElementCompTypeMappingForm dL_ElementCompTypeMappingForm)
        throws Exception
    {
        return;
    }
}
